package com.obvavex.fund.model

import com.obvavex.base.model.entity.IEntity

/**
 * K币充值档位：moneyFen 为价格（分），extra 为赠送的K币数
 */
data class RechargeConfigEntity(
    val id: Long = 0,
    val moneyFen: Int = 0,
    val extra: Int = 0,
    val isLabel: Boolean = false,
    val isShowOnlyAli: Boolean = false,
    val isShowAllPay: Boolean = false
) : IEntity
