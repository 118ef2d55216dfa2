/*
 * Describes one coin purchase record; createTime is read as epoch milliseconds and formatted into
 * a month header label and a full display time.
 */
package com.obvavex.fund.model

import com.obvavex.base.model.entity.IEntity
import com.obvavex.base.util.DateUtil
import java.util.Date

data class KCoinUseEntity(
    val createTime: Long,
    val id: Long,
    val productUserId: Long,
    val subUserId: Long,
    val applicationId: Long,
    val outOrderId: Long,
    val moneyFen: Int,
    val purchaseStatus: String,
    val goodsList: List<GoodBuyEntity>
) : IEntity {

    /**
     * Recomputed on every read because the getter has no backing field.
     */
    val headerTime: String get() = DateUtil.date2Str(Date(createTime), "yyyy年MM月")

    val showTime: String get() = DateUtil.date2Str(Date(createTime), "yyyy年MM月dd日HH:mm:ss")
}
