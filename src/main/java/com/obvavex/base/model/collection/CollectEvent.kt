/*
 * Forwards each collection event to its VideoEventType.
 */
package com.obvavex.base.model.collection

/**
 * 榜单合集事件：转到对应的 VideoEventType 上报
 */
sealed class CollectEvent(private val event: VideoEventType) {
    object ListCollectionClick : CollectEvent(VideoEventType.ListCollectionClick)

    /**
     * The section name is passed as the event's name argument.
     */
    fun collect(title: String, short_id: Long, sectionName: String) = event.collect(title, short_id, name = sectionName)
}
