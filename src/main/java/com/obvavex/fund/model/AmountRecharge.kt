package com.obvavex.fund.model

import com.obvavex.base.model.entity.IEntity

/**
 * 提现页充值档位列表的条目
 */
class AmountRecharge : IEntity
