/*
 * Extends BaseQuickAdapter with section entries. Header entries get sectionViewType and are drawn
 * through convertSectionHeader, and every other entry goes through convert to convertSectionItem.
 * Expansion state lives on each SectionEntity. When sectionClickable is set, a header click flips
 * that state, asks the base adapter to expand or collapse the entries after the header, and then
 * redraws the header.
 */
package com.obvavex.base.view.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import section.SectionEntity

/**
 * Adapter that groups items under section headers; when headers are clickable,
 * a click expands or collapses the items of that section.
 */
abstract class BaseSectionQuickAdapter<T, K : BaseViewHolder> protected constructor() :
    BaseQuickAdapter<SectionEntity<T>, K>(null) {
    private var sectionClickable: Boolean = false
    private var sectionLayoutId: Int = 0
    private var sectionViewType = 0
    private var sectionKeys = mutableListOf<String>()
    private var sectionMap = mutableMapOf<String, SectionEntity<T>>()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): K {
        return if (viewType == sectionViewType) {
            // Header holders are built from sectionLayoutId and cast to K unchecked.
            createBaseViewHolder(getItemView(sectionLayoutId, parent)) as K
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: K, position: Int) {
        when (holder.itemViewType) {
            sectionViewType -> {
                setFullSpan(holder)
                // Turns the layout position into an mData index by subtracting the header views
                // counted by getHeaderLayoutCount.
                val item = mData[holder.layoutPosition - getHeaderLayoutCount()]
                if (sectionClickable) {
                    // Each bind replaces the listener, and the new one captures this entry, so a
                    // recycled holder toggles the section it now shows.
                    holder.itemView.setOnClickListener {
                        toggleSection(item, holder, it)
                    }
                }
                convertSectionHeader(holder, item.item, item.isExpanded)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun clearData() {
        sectionKeys.clear()
        sectionMap.clear()
        super.clearData()
    }

    override fun getDefItemViewType(position: Int): Int {
        // Header entries map to sectionViewType and everything else to sectionViewType + 1. The
        // !! throws on a null entry.
        return when (mData[position]!!.isHeader) {
            true -> sectionViewType
            false -> sectionViewType + 1
        }
    }

    override fun convert(helper: K, item: SectionEntity<T>, position: Int, expanded: Boolean) {
        convertSectionItem(helper, item.item, position, expanded)
    }

    private fun toggleSection(section: SectionEntity<T>, holder: BaseViewHolder, view: View) {
        // Flips the state, applies it to the entries below the header, then redraws the header
        // with the new state.
        section.isExpanded = !section.isExpanded
        setSectionExpanded(section.isExpanded, section)
        convertSectionHeader(holder, section.item, section.isExpanded)
    }

    fun setSectionExpanded(expanded: Boolean, section: SectionEntity<T>) {
        section.isExpanded = expanded
        // The first child sits right after the header, and an indexOf result of -1 gives 0, which
        // skips the update. For example, a header at index 4 with 3 children expands with
        // expandItems(5, 3), while collapsing passes collapsedCount from 5.
        val position = getData().indexOf(section) + 1

        if (position >= 1 && section.childCount() > 0) {
            if (expanded) {
                expandItems(position, section.childCount())
            } else {
                collapseItems(position, section.collapsedCount)
            }
        }
    }

    protected abstract fun convertSectionItem(helper: K, item: T, position: Int, expanded: Boolean)

    protected abstract fun convertSectionHeader(
        helper: BaseViewHolder,
        item: T,
        expanded: Boolean
    )

}
