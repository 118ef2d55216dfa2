/*
 * Supplies pages to a RecyclerView and can repeat its list endlessly. Items are replaced
 * wholesale, and each replacement refreshes the whole adapter. In cyclic mode the adapter reports
 * a huge count, and getRealPosition folds each adapter position back into the list before bindItem
 * receives the item. Views come from getCustomView, or are inflated from getLayoutResId when it
 * returns null.
 */
package com.obvavex.base.view.pager

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder

abstract class CyclePagerAdapter<K> : RecyclerView.Adapter<BaseViewHolder>() {

    interface PagerListener {
    }

    private val items = mutableListOf<K>()
    private var cyclic = false

    // In cyclic mode a huge count lets the pager scroll endlessly; positions are mapped back via getRealPosition.
    override fun getItemCount(): Int = if (cyclic && items.size > 1) Int.MAX_VALUE else items.size

    /**
     * realPosition is the index in the list, and count is the list size, not getItemCount.
     */
    protected abstract fun bindItem(holder: BaseViewHolder, item: K, realPosition: Int, count: Int)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newData: List<K>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setCyclic(enable: Boolean) { cyclic = enable }

    fun getRealPosition(position: Int): Int {
        val n = items.size
        // With three items in cyclic mode, position 7 gives (7 + 3) % 3 = 1; an empty list yields
        // 0.
        return if (n == 0) 0 else if (cyclic) (position + n) % n else position
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val realPos = getRealPosition(position)
        val item = items[realPos]
        bindItem(holder, item, realPos, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val customView = getCustomView(viewType)
        val view = customView ?: LayoutInflater.from(parent.context).inflate(getLayoutResId(viewType), parent, false)
        return BaseViewHolder(view)
    }

    open fun getCustomView(viewType: Int): View? = null
    open fun getLayoutResId(viewType: Int): Int = -1
    fun setListener(listener: PagerListener?) { }
}
