/*
 * Carries one ranked section: its id, name, cover image, play count and read-only totalCount.
 */
package com.obvavex.base.model.entity

data class PlayRankEntity(
    var sectionId: Long,
    var coverImgUrl: String,
    var sectionName: String,
    var playCount: Long,
    val totalCount: Int
) : IEntity
