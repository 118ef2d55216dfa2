/*
 * Holds a section whose name and selection can change; a style of 0 marks tree style.
 */
package com.obvavex.base.model.entity

data class SectionEntity(
    var sectionName: String,
    val sectionId: Long,
    val style: Int,
    var select: Boolean
) : IEntity {
    fun isTreeStyle(): Boolean {
        return style == 0
    }
}
