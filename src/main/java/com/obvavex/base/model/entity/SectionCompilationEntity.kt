/*
 * Groups a nullable, replaceable compilation list with a sort id and an optional next id.
 */
package com.obvavex.base.model.entity

data class SectionCompilationEntity(
    var compilations: List<Compilation>?,
    val sortId: String,
    val nextId: Long?
) : IEntity
