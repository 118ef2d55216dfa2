/*
 * Holds one tag's id and name, the element type of RankConfigEntity.tagList.
 */
package com.obvavex.base.model.entity

data class RankTagEntity(
    var tagId: Long,
    var tagName: String
) : IEntity
