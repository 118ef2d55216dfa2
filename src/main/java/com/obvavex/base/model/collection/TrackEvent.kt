/*
 * Forwards each page-exposure event to its AnalyticsEvent.
 */
package com.obvavex.base.model.collection

/**
 * 页面曝光事件：转到对应的 AnalyticsEvent 上报
 */
sealed class TrackEvent(private val event: AnalyticsEvent) {
    object ViewingRecordShowEvent : TrackEvent(AnalyticsEvent.ViewingRecordShowEvent)

    fun report() = event.report()
}
