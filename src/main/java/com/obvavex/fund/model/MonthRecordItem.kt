/*
 * Models one monthly income and expense record for display. Constructor fields feed equality and
 * copy, while body properties expose unified names and derived date labels. The timestamp is
 * parsed from updateTime on first read, and monthKey, monthDesc and timeDesc are each built from
 * it once and cached in their backing fields.
 */
package com.obvavex.fund.model

import com.obvavex.base.model.entity.IEntity
import com.obvavex.base.util.DateUtil
import java.util.Date

/**
 * 月收支记录模型类
 */
data class MonthRecordItem(
    val coin: Int = 0,  // 隆币数量
    val freeCoin: Int = 0,  // 免费隆币数量
    val amount: Float = 0f,  // 积分数量
    val desctxt: String = "",  // 描述文本
    val targetNickname: String = "",  // 昵称
    val targetPhoto: String = "",  // 头像URL
    val updateTime: String = ""  // 更新时间
) : IEntity {
    
    // 统一字段
    val coinAmount: Int get() = coin + freeCoin  // 总隆币数量
    val pointAmount: Float get() = amount  // 积分数量
    val avatar: String get() = targetPhoto  // 头像
    val title: String get() = desctxt  // 标题
    
    // 时间戳，为 0 时从 updateTime 解析
    var timestamp: Long = 0L
        get() {
            // Zero means not yet parsed, so a preset nonzero value skips parsing and the labels
            // use it instead.
            if (field == 0L) {
                field = DateUtil.toMillis(updateTime, "yyyy-MM-dd HH:mm:ss")
            }
            return field
        }
    
    // 月份key，用于分组
    var monthKey: String = ""
        get() {
            // Stays cached once nonblank, so a later change to timestamp does not refresh this
            // key.
            if (field.isBlank()) {
                field = DateUtil.date2Str(Date(timestamp), "yyyy-MM")
            }
            return field
        }
    
    // 月份的描述字符串
    var monthDesc: String = ""
        get() {
            if (field.isBlank()) {
                field = DateUtil.getYearMonthText(timestamp)
            }
            return field
        }
    
    // 格式化的时间描述字符串，显示为"MM月DD日 HH:mm:ss"
    var timeDesc: String = ""
        get() {
            if (field.isBlank()) {
                field = DateUtil.date2Str(
                    Date(timestamp),
                    "MM月dd日 HH:mm:ss"
                )
            }
            return field
        }
    
    // 可选字段，用于计算每个月的收支情况
    var monthIncome: Int = 0
    /**
     * These counters are declared in the body, like the cached labels, so equals, hashCode,
     * toString and copy leave them out.
     */
    var monthExpend: Int = 0
}
