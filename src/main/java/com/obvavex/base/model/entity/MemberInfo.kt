/*
 * Describes a membership package, its type and expiry; the all-default instance is not real and
 * not VIP.
 */
package com.obvavex.base.model.entity

import com.obvavex.base.util.DateUtils

data class MemberInfo(
    val packageId: Long = 0,
    val title: String = "",
    val desc: String = "",
    val expirationTime: Long = 0L,
    val cashDiscount: Double = 0.0,
    val memberType: MemberType = MemberType.COMMON,
) : IEntity {

    /**
     * Builds a localized label around the formatted expirationTime.
     */
    val vipDate: String
        get() = "会员${DateUtils.formatDate(expirationTime)}到期"

    val isContinueVIP: Boolean
        get() = memberType == MemberType.CONTINUOUS
    val isLongVip: Boolean
        get() = memberType == MemberType.PERMANENT
    /**
     * Checks against the current clock on every read, so the result can flip from true to false
     * over time.
     */
    val isVIP: Boolean
        get() = expirationTime > System.currentTimeMillis()

    /**
     * A packageId of 0, the default, marks a placeholder.
     */
    val isReal: Boolean
        get() = packageId > 0

}
