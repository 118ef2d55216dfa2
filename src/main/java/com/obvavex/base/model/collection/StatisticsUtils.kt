/*
 * Gives named entry points for specific statistics events.
 */
package com.obvavex.base.model.collection

object StatisticsUtils {

    /**
     * Returns the object itself for callers that expect an instance.
     */
    val instance get() = this

    /** 首页分享点击 */
    fun homeShare(title: String, compilationsId: Long, videoNumber: Int, source: Int) =
        VideoEventType.ContentShareClick.collect(title, compilationsId, videoNumber, source)
}
