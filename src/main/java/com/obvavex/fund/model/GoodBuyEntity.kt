package com.obvavex.fund.model

import com.obvavex.base.model.entity.IEntity

/**
 * K币消耗记录中的一件商品：moneyFen 为花费的K币数
 */
data class GoodBuyEntity(val moneyFen: Int = 0, val goodsDesc: String = "") : IEntity
