/*
 * Pairs a recommended compilation with its content id and order position.
 */
package com.obvavex.base.model.entity

data class RecommendItemEntity(val sequence: Int,
                               val contentId: Long,
                               val contentInfo: Compilation) : IEntity
