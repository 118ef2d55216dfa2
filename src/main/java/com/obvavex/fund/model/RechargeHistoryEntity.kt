/*
 * Describes one recharge payment record; createTime is read as epoch milliseconds and formatted
 * into a month header and a full display time.
 */
package com.obvavex.fund.model

import com.obvavex.base.model.entity.IEntity
import com.obvavex.base.util.DateUtil
import java.util.Date

data class RechargeHistoryEntity(
    val createTime: Long,
    val id: Long,
    val moneyFen: Int,
    val payType: String,
    val payTypeName:String,
    val payViewStr: String,
    val payUseName: String,
    val payUse: String,
    val totalMoneyFen:Int
) : IEntity {

    /**
     * Recomputed on each read because the getter has no backing field.
     */
    val headerTime: String get() = DateUtil.date2Str(Date(createTime), "yyyy年MM月")

    val showTime: String get() = DateUtil.date2Str(Date(createTime), "yyyy年MM月dd日HH:mm:ss")
}
