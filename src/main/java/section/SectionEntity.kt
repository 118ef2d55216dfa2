package section

/**
 * One row of a sectioned list: a header holding its children, or a child item.
 */
open class SectionEntity<T>(
    val item: T,
    val isHeader: Boolean = false,
    val children: List<SectionEntity<T>> = emptyList()
) {
    /**
     * Sections start expanded. collapsedCount counts direct children only, not deeper rows.
     */
    var isExpanded = true

    /** rows removed when the section collapses */
    val collapsedCount: Int get() = children.size

    fun childCount(): Int = children.size
}
