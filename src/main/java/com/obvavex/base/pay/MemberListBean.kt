package com.obvavex.base.pay

import com.obvavex.base.model.entity.IEntity

/** 会员套餐：金额单位为分 */
data class MemberListBean(
    val id: Long = 0L,
    val name: String = "",
    val moneyFen: Int = 0,
    val nowMoneyFen: Int = 0,
    val introduce: String = "",
    val isLabel: Boolean = false,
    val labelTip: String = "",
    val isShowOnlyAli: Boolean = false,
    val isShowAllPay: Boolean = false
) : IEntity
