/*
 * Pairs a section's id and name with a read-only list of Compilation items.
 */
package com.obvavex.base.model.entity

data class PlayRankVideoEntity(
    var sectionId: Long,
    var sectionName: String,
    val compilationsList: List<Compilation>
) : IEntity
