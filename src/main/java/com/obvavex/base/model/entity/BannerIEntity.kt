/*
 * Describes one banner's target, image and link, and tells video banners apart.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep
import com.obvavex.base.util.StringUtil

@Keep
data class BannerIEntity(
    val id: Long,
    val forwardType: Int,
    val contentId: Long,
    val fakeId: String,
    val url: String,
    val name: String,
    val imgUrl: String,
) : IEntity {
    /**
     * A banner counts as a video exactly when StringUtil.isEmpty reports fakeId as not empty.
     */
    fun isVideo(): Boolean {
        return !StringUtil.isEmpty(fakeId)
    }
}
