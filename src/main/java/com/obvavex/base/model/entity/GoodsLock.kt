/*
 * Groups a compilation id, a starting episode sequence (inclusive) and a releaseWay string.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class GoodsLock(
    val beginWithEpisodicSequence: Int, // 大于等于
    val compilationsId: Int,
    val releaseWay: String
) : IEntity
