/*
 * Forwards each launch-source event to its VideoEventType.
 */
package com.obvavex.base.model.collection

/**
 * 启动来源事件：转到对应的 VideoEventType 上报
 */
sealed class ReportEvent(private val event: VideoEventType) {
    /** 点击常驻通知栏启动 */
    object NotificationStart : ReportEvent(VideoEventType.ResidentNotificationBarClick)

    /**
     * Only the title and the compilation id are passed on.
     */
    fun report(title: String, compilationId: Long) = event.collect(title, compilationId)
}
