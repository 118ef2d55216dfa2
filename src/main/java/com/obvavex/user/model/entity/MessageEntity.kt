/*
 * Holds one system message with its creation time in seconds; isSee is true only when seen equals
 * 1.
 */
package com.obvavex.user.model.entity

import com.obvavex.base.model.entity.IEntity

/**
 * 系统消息
 */
data class MessageEntity(
    val id: Long = 0,
    val title: String = "",
    val content: String = "",
    /**
     * 创建时间（秒）
     */
    val createTimeStamp: Long = 0,
    /**
     * 1 已读
     */
    var seen: Int = 0
) : IEntity {
    val isSee: Boolean
        get() = seen == 1
}
