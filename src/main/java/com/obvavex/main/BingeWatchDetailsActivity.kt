/*
 * Shows the user's subscribed compilations as a paged three-column grid, with an edit mode for
 * choosing several and unsubscribing them in one batch. loadPage asks CompilationApi for the
 * current page, then replaces or appends the adapter data and advances page, and the adapter's
 * load-more listener calls it again for later pages. The edit mode lives in tvEdit's selected
 * state, which convert reads to show each row's checkbox, while selectedIds collects the ids
 * picked by row taps or select-all. Delete sends selectedIds to unsubscribeBatch, and
 * DeleteCallback keeps the unchosen rows, leaves edit mode, resets page to 1 and reloads.
 */
package com.obvavex.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import api.CompilationApi
import app.module.AppNavigator
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.databinding.HomeActivityBindgeWatchBinding
import com.obvavex.view.ss.SuperTextView

class BingeWatchDetailsActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
           val intent = Intent(context, BingeWatchDetailsActivity::class.java)
           context.startActivity(intent)
        }
    }
    lateinit var binding: HomeActivityBindgeWatchBinding
    private var adapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null
    /**
     * Number of the next page to request. It rises after every successful response, empty ones
     * too, so it is 2 once the first page has returned, and only DeleteCallback sets it back to 1.
     */
    private var page = 1
    /**
     * Kept in step with each item's isSelected flag. It is cleared whenever edit mode or
     * select-all is toggled.
     */
    private val selectedIds = arrayListOf<Long>()//选中的合集id

    private fun loadPage() {
        CompilationApi.getSubscribedCompilations(page, object : ApiCallback<PageResult<Compilation>>() {
            override fun onSuccess2(result: PageResult<Compilation>) {
                adapter?.loadMoreComplete()
                result.run {
                    if (result.notEmpty) {
                        // Page 1 replaces the whole list, as on the first load or the reload after
                        // a delete, and later pages append to it.
                        if (page == 1)
                            adapter?.setNewData(result.data!!)
                        else
                            adapter?.addData(result.data!!)
                    } else {
                        // An empty first page means there are no subscriptions, so the empty view
                        // shows and the edit button is hidden. An empty page of any number ends
                        // load-more through loadMoreEnd(true).
                        if (page == 1) {
                            binding.llEmpty.visibility = VISIBLE
                            binding.tvEdit.visibility = GONE
                        }

                        adapter?.loadMoreEnd(true)
                    }
                }
                page++
            }
        })
    }


    /**关闭页面*/
    private fun onCloseClick(view: View) {
        // Opens main tab 1 before finishing, so the user lands there rather than on whatever
        // screen was below.
        AppNavigator.openMainTab(1)
        finish()
    }

    /**上拉刷新*/
    private fun onLoadMore() {
        // While page is still 1 the first request has not answered yet, so a load-more trigger now
        // would send a second request for page 1.
        if (page == 1) {
            return
        }
        loadPage()
    }

    /**
     * tvEdit.isSelected is the edit-mode flag. Both branches clear every item flag and
     * selectedIds, so entering or leaving edit mode always starts with nothing chosen.
     */
    private fun toggleEditMode(view: View) {
        selectedIds.clear()
        if (binding.tvEdit.isSelected) {
            binding.tvSelect.setText("全选")
            binding.tvEdit.isSelected = false
            binding.tvEdit.setText("编辑")
            binding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(AppUtils.getDrawable(R.mipmap.home_bindge_icon),null,null,null)
            binding.ivBack.visibility = VISIBLE
            binding.group.visibility = GONE
            adapter?.getData()?.forEach {
                it.isSelected = false
            }
        } else {
            binding.tvEdit.isSelected = true
            binding.tvEdit.text = "取消"
            binding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            binding.ivBack.visibility = GONE
            binding.group.visibility = VISIBLE
            adapter?.getData()?.forEach {
                it.isSelected = false
            }
        }
        // A full refresh is needed because convert reads the edit flag to show or hide editGroup
        // on every row.
        adapter?.notifyDataSetChanged()
    }

    private fun toggleSelectAll(view: View) {
        selectedIds.clear()
        // The button's own label holds the state. "全选" means this tap selects every loaded item
        // and records its id; any other label clears all selections. Items not yet loaded are not
        // touched.
        val select = binding.tvSelect.text.toString()=="全选"
        if (select) {
            binding.tvSelect.setText("取消全选")
            adapter?.getData()?.forEach {
                it.isSelected = true
                selectedIds += it.id
            }
        } else {
            binding.tvSelect.setText("全选")
            adapter?.getData()?.forEach {
                it.isSelected = false
            }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**删除*/
    private fun onDeleteClick(view: View) {
        // Without a selection there is nothing to send, so a toast is shown instead of the dialog.
        if (selectedIds.isEmpty()) {
            showToast("请选择需要删除的内容")
            return
        }
        showConfirmDialog("确定", "再想想", "确认删除所选收藏记录吗？", true) {
            onDeleteConfirmed(it)
        }
    }

    private fun onDeleteConfirmed(confirm: Boolean) {
        // The selection and the network are checked again after confirmation. If either check
        // fails, no loading indicator appears and no request is made.
        if (confirm && selectedIds.isNotEmpty() && CommUtil.checkNetwork()) {
            showLoading()
            //取消订阅
            CompilationApi.unsubscribeBatch(selectedIds, DeleteCallback(this))
        }
    }

    /**
     * Holds the activity so that, on success, it can rebuild the list and UI state from the
     * activity's adapter and selectedIds.
     */
    class DeleteCallback(private val activity: BingeWatchDetailsActivity) : ApiCallback<BaseResult>() {
        override fun onSuccess2(result: BaseResult) {
            activity.hideLoading()
            // Keeps only the rows whose id was not selected, with their flags cleared. For
            // example, 5 loaded rows with 2 selected leave 3 on screen at once, before the reload
            // answers.
            var datas: ArrayList<Compilation> = arrayListOf()
            activity.adapter?.getData()?.forEach {
                if (!activity.selectedIds.contains(it.id)) {
                    it?.run {
                        isSelected = false
                        datas.add(it)
                    }

                }
            }
            // Puts the controls back the same way leaving edit mode does in toggleEditMode.
            activity.binding.tvEdit.isSelected = false
            activity.binding.tvEdit.text = "编辑"
            activity.binding.tvSelect.setText("全选")
            activity.binding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(AppUtils.getDrawable(R.mipmap.home_bindge_icon),null,null,null)
            activity.binding.ivBack.visibility = VISIBLE
            activity.binding.group.visibility = GONE
            // Because page is reset to 1, the reload's response replaces this provisional list
            // through setNewData instead of being appended to it.
            activity.page = 1
            activity.adapter?.setNewData(datas)
            //重新加载收藏列表
            activity.loadPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBindgeWatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentStatusBarForView(binding.vEmpty, false)
        AnalyticsEvent.MyCollectPageShowEvent.report()
        binding.tvGoWatch.setOnClickListener { onCloseClick(it) }
        // Binds one compilation to a grid cell. Every cell reads the activity's edit flag and
        // selectedIds.
        adapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(binding.rvList, R.layout.home_bindge_list_item, null) {
            override fun convert(holder: BaseViewHolder?, item: Compilation?, position: Int, isLoadMore: Boolean) {
                item?.let { it ->

                    holder?.let { holder ->
                        val ivCover = holder.getView<ImageView>(R.id.ivCover)
                        AppUtils.loadVideoCover(it.coverImgUrl,ivCover)

                        holder.setText(R.id.tvLastWatchRecord, "上次看到${it.watchNum}集")
                        holder.setText(R.id.title, it.title)
                        holder.setText(R.id.tvTotalEp, it.showNumberText)
                        // The selection overlay shows only while edit mode is on.
                        holder.setVisible(R.id.editGroup, binding.tvEdit.isSelected)
                        if (it.isSelected == true) {
                            holder.getView<ImageView>(R.id.ivSelect).setImageResource(R.mipmap.bindge_icon_select)
                        } else {
                            holder.getView<ImageView>(R.id.ivSelect).setImageResource(R.mipmap.bindge_icon_no_select)
                        }

                        it.addCompilationSate(holder.getView<SuperTextView>(R.id.tvTag))

                        // In edit mode a tap toggles the item's flag, its icon and its id in
                        // selectedIds. Otherwise it reports the click and opens the compilation.
                        holder.itemView.setOnClickListener { _ ->
                            if (binding.tvEdit.isSelected) {
                                if (it.isSelected == true) {
                                    holder.getView<ImageView>(R.id.ivSelect).setImageResource(R.mipmap.bindge_icon_no_select)
                                    it.isSelected = false
                                    selectedIds.remove(it.id)
                                } else {
                                    selectedIds.add(it.id)
                                    holder.getView<ImageView>(R.id.ivSelect).setImageResource(R.mipmap.bindge_icon_select)
                                    it.isSelected = true
                                }

                                // Uses the position captured when the cell was bound, to redraw
                                // that one cell.
                                adapter?.notifyItemChanged(position)
                                return@setOnClickListener
                            }

                            it.id.let { it2 ->
                                VideoEventType.ViewingRecordClick.collect(it.title, it2)
                            }

                            // The value passed is one less than the count shown on the row, so
                            // "上次看到3集" passes 2.
                            CompilationActivity.start(this@BingeWatchDetailsActivity, it.fakeId, it.watchNum - 1, sourceFrom = 4, isSureNumber = true, compilation = it)
                        }
                    }
                }
            }
        }

        // Three columns per row.
        binding.rvList.layoutManager = GridLayoutManager(this, 3)
        binding.rvList.adapter = adapter
        // The first page is requested here. The load-more listener is registered last, and
        // onLoadMore ignores triggers until this request has answered.
        loadPage()
        binding.tvEdit.setOnClickListener { toggleEditMode(it) }
        binding.tvSelect.setOnClickListener { toggleSelectAll(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvDelete.setOnClickListener { onDeleteClick(it) }
        adapter?.setOnLoadMoreListener { onLoadMore() }
    }
}
