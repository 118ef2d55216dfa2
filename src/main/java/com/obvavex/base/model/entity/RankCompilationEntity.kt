/*
 * Same shape as PlayRankVideoEntity: a section id and name plus a Compilation list.
 */
package com.obvavex.base.model.entity

data class RankCompilationEntity(
    var sectionId: Long,
    var sectionName: String,
    val compilationsList: List<Compilation>
) : IEntity
