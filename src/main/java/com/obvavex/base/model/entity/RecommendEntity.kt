/*
 * Groups RecommendItemEntity contents under a named, id'd block tied to a sectionGroupId; @Keep
 * preserves it under shrinking.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class RecommendEntity(
    val id: Long,
    val name: String,
    val sectionGroupId: Long,
    val contents: List<RecommendItemEntity>
) : IEntity
