/*
 * Shows a list's items as pages of a single view type: onCreateViewHolder picks a view and wraps
 * it in a BaseViewHolder, and onBindViewHolder passes each holder, item and position to the
 * subclass's convertItem.
 */
package com.obvavex.base.view.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder

abstract class QuickPagerAdapter<K>(
    list: MutableList<K>? = null,
    @LayoutRes private val layoutId: Int = -1
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Keeps the passed list instance itself, so later changes to that list change the count and
     * the binding; null starts an empty ArrayList.
     */
    private var items = list ?: ArrayList()

    open val customView: View?
        get() = null

    open val customLayoutId: Int
        get() = -1

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convertItem(holder, items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val custom = customView
        val customLayout = customLayoutId
        // Picks customView first, then customLayoutId, then layoutId, skipping ids at or below 0;
        // if none is left, an Exception is thrown. Both getters are read again for every holder
        // created.
        val view = custom
            ?: when {
                customLayout > 0 -> LayoutInflater.from(parent.context).inflate(customLayout, parent, false)
                layoutId > 0 -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                else -> null
            } ?: throw Exception("必须指定一个View")

        return BaseViewHolder(view)
    }

    protected abstract fun convertItem(holder: BaseViewHolder, item: K, position: Int)

}
