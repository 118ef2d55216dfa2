/*
 * Describes a VIP recharge record whose createTime string is parsed by DateUtil.str2Date before
 * each header or detail label is formatted.
 */
package com.obvavex.fund.model

import com.obvavex.base.model.entity.IEntity
import com.obvavex.base.util.DateUtil

data class VipRechargeHistoryEntity(
    val createTime: String,
    val id: Long,
    val price: String?,
    val title: String
) : IEntity {

    val headerTime: String get() = DateUtil.date2Str(DateUtil.str2Date(createTime), "yyyy年MM月")

    val showTime: String get() = DateUtil.date2Str(DateUtil.str2Date(createTime), "yyyy年MM月dd日HH:mm:ss")
}
