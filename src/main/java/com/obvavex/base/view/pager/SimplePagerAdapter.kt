/*
 * Binds a fixed list to ViewPager2 pages and reports two events to subclasses: onPageBound when a
 * new view lands at a position, and onPageShown when that page is the current one. bindPage stores
 * each bound view in views. PageChangeCallback is registered on the pager when the adapter is
 * built; it reads those views and currentPosition to fire onPageShown on selection.
 * currentPosition keeps the same page from being reported twice in a row.
 */
package com.obvavex.base.view.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder

abstract class SimplePagerAdapter<K>(
    private val viewPager: ViewPager2,
    private val items: List<K>,
    @LayoutRes private val layoutId: Int = -1
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Starts at 0, so when page 0 is bound while it is current, bindPage reports it and the later
     * onPageSelected(0) is skipped.
     */
    private var currentPosition: Int = 0

    /**
     * One slot per item, empty until that page is bound.
     */
    private val views: MutableList<View?> = MutableList(items.size) { null }

    init {
        // The cast lets the non-generic nested callback hold the adapter; it only passes the
        // adapter's own items back into its hooks.
        @Suppress("UNCHECKED_CAST")
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this as SimplePagerAdapter<Any>))
    }

    open val customView: View?
        get() = null

    open val customLayoutId: Int
        get() = -1

    override fun getItemCount() = items.size

    open fun onPageShown(itemView: View, item: K, position: Int) {}

    open fun onPageBound(itemView: View, item: K, position: Int) {}

    protected open fun bindPage(holder: BaseViewHolder, item: K, position: Int) {
        val view = holder.itemView

        // Hooks fire only when a different view fills this slot, so rebinding the same view at the
        // same position does nothing. A page that is already current when it is bound is reported
        // here, because onPageSelected skips positions that have no view yet.
        if (views.getOrNull(position) != view) {
            views[position] = view

            onPageBound(view, item, position)

            if (position == viewPager.currentItem) {
                currentPosition = position
                onPageShown(view, items[position], position)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindPage(holder, items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val custom = customView
        val customLayout = customLayoutId
        val view = custom
            ?: when {
                customLayout > 0 -> LayoutInflater.from(parent.context).inflate(customLayout, parent, false)
                layoutId > 0 -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                else -> null
            } ?: throw Exception("必须指定一个View")

        return BaseViewHolder(view)
    }

    class PageChangeCallback(private val adapter: SimplePagerAdapter<Any>) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            val v = adapter.views.getOrNull(position)

            // A selected page with no bound view is skipped here; bindPage reports it once its
            // view arrives.
            if (adapter.currentPosition != position && v != null) {
                adapter.currentPosition = position

                adapter.onPageShown(v, adapter.items[position], position)
            }
        }
    }

}
