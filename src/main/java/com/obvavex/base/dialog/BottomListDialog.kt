/*
 * Wraps a BottomSheetDialog holding a title, a RecyclerView, a divider and a cancel button
 * inflated from one layout, with subclasses supplying the row layout and binding each row in
 * convertItem. Construction inflates the views, gives the sheet a rounded top background and wires
 * cancel to dismiss. The first show call builds the adapter and applies the optional background,
 * layout manager, item decoration and margins; later calls only replace the data, then set the
 * title and show.
 */
package com.obvavex.base.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder

/**
 * 每行一个的列表Dialog
 */
abstract class BottomListDialog<T>(val context: Context) {

    /**
     * -1 means unset; only a value above 0 is applied.
     */
    private var backgroundRes = -1
    private var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Margins start at -1; the block in show runs if either is at least 0, but only a value above
     * 0 is written, so 0 keeps the layout's margin.
     */
    private var leftMargin = -1
    private var rightMargin = -1

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    abstract fun convertItem(view: View, item: T, position: Int)

    /**
     * Initializers run in declaration order before the init block, so rootView and its children
     * exist when init uses them.
     */
    private val dialog = BottomSheetDialog(context)
    private val rootView = View.inflate(context, R.layout.dialog_bottom_sheet_list, null)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.rvDialogList)
    private val titleView: TextView = rootView.findViewById(R.id.tvDialogTitle)
    private val cancelView: TextView = rootView.findViewById(R.id.tvDialogCancel)
    private val dividerView: View = rootView.findViewById(R.id.vLine)

    init {
        dialog.setContentView(rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        if (dialog.window != null) {
            dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackground(AppUtils.getDrawable(R.drawable.round_white_top_15dp))
        }
        rootView.findViewById<View>(R.id.tvDialogCancel).setOnClickListener { dismiss() }
    }


    fun dismiss() {
        dialog.dismiss()
    }

    fun show(title: String, list: List<T>?) {
        // A null or empty list returns without showing, and does not clear or hide a dialog
        // already on screen.
        if (!AppUtils.isActivityAlive(dialog.context) || list.isNullOrEmpty()) {
            return
        }
        // Reading the adapter back from the RecyclerView makes the setup below run only once; the
        // safe cast gives null for any other adapter type.
        adapter = recyclerView.adapter as? BaseQuickAdapter<T, BaseViewHolder>
        if (adapter == null) {
            if (backgroundRes > 0) {
                dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
                    ?.setBackgroundResource(backgroundRes)
                // Clearing the root background lets the container's custom background show
                // through.
                rootView.setBackgroundResource(0)
            }
            recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(context)
            itemDecoration?.apply {
                recyclerView.addItemDecoration(this)
            }
            adapter = object : BaseQuickAdapter<T, BaseViewHolder>(recyclerView, getItemLayoutId(), list) {
                override fun convert(holder: BaseViewHolder?, t: T, position: Int, isBinding: Boolean) {
                    // Rows whose item is null are left unbound.
                    if (holder != null && t != null) {
                        convertItem(holder.itemView, t, position)
                    }
                }
            }
            if (leftMargin >= 0 || rightMargin >= 0) {
                // Throws if the RecyclerView's parent does not use margin layout params.
                val layoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                if (leftMargin > 0) {
                    layoutParams.leftMargin = leftMargin
                }
                if (rightMargin > 0) {
                    layoutParams.rightMargin = rightMargin
                }
                recyclerView.layoutParams = layoutParams
            }
            recyclerView.adapter = adapter
        } else {
            // Background, layout manager, decoration and margins stay as set on the first show.
            adapter?.setNewData(list)
        }
        titleView.text = title
        dialog.show()
    }

}
