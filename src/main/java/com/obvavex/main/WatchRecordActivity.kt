/*
 * Shows the user's paged watch history in a list and lets them open an entry, toggle its favourite
 * state, or switch to an edit mode where rows can be selected and deleted in a batch. Pages are
 * fetched through CompilationApi, and a shared page counter decides whether a result replaces the
 * list or is appended to it. Edit mode lives in the selected flag of the edit button, which each
 * row reads when it is bound. The ids of selected rows are kept in selectedIds, which the
 * select-all, delete and delete-callback paths all read or change. A successful delete resets the
 * edit UI and reloads from page one.
 */
package com.obvavex.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.databinding.HomeActivityWatchRecordBinding
import com.obvavex.view.ss.SuperTextView
import api.CompilationApi
import app.home.video.HomeVideoManager

class WatchRecordActivity : BaseActivity() {

    lateinit var binding: HomeActivityWatchRecordBinding
    /**
     * Next page to request, starting at 1; it goes up after every successful response, including
     * an empty one, so a value of 1 means the first page has not come back yet.
     */
    private var page = 1
    private var adapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null
    /**
     * Ids of the rows picked in edit mode. It is kept in step with each Compilation's isSelected
     * flag and is the list sent to the batch delete.
     */
    private val selectedIds = ArrayList<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityWatchRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(Color.WHITE)

        // The adapter is anonymous so convert can reach binding and selectedIds directly. A row's
        // look depends on whether the edit button is selected, so anything that toggles edit mode
        // has to rebind every row.
        adapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(
            binding.rcList,
            R.layout.home_item_watch_record_list,
            null
        ) {
            @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
            override fun convert(
                viewHolder: BaseViewHolder?,
                compilation: Compilation?,
                position: Int,
                isLastOne: Boolean
            ) {
                viewHolder ?: return
                compilation ?: return
                val ivCover: ImageView = viewHolder.getView(R.id.ivCover)
                val tvBinge: TextView = viewHolder.getView(R.id.tvBinge)
                val ivSelect: ImageView = viewHolder.getView(R.id.ivSelect)
                val stvState: SuperTextView = viewHolder.getView(R.id.tvState)
                compilation.addCompilationSate(stvState)

                AppUtils.instance.loadVideoCover(compilation.coverImgUrl, ivCover)
                // The edit button's selected flag is the only edit-mode state. In edit mode the
                // favourite button becomes INVISIBLE, so it still takes up its space, and the
                // select icon is shown.
                if (binding.tvEdit.isSelected) {
                    tvBinge.visibility = View.INVISIBLE
                    ivSelect.visibility = View.VISIBLE
                } else {
                    tvBinge.visibility = View.VISIBLE
                    ivSelect.visibility = View.GONE
                }
                viewHolder.setText(R.id.tvTitle, compilation.title)
                viewHolder.setText(R.id.tvWatch, "上次观看至第${compilation.watchNum}集")
                viewHolder.setText(R.id.tvUpdate, compilation.showNumberText)
                if (compilation.isSelected == true) {
                    ivSelect.setImageResource(R.mipmap.home_ic_watch_select)
                } else {
                    ivSelect.setImageResource(R.mipmap.home_ic_watch_no_select)
                }
                // The click handler checks the select icon's visibility to tell edit mode from
                // normal mode. In edit mode it toggles selection. Otherwise it opens the
                // compilation.
                viewHolder.itemView.setOnClickListener {
                    if (ivSelect.visibility == View.VISIBLE) {
                        if (compilation.isSelected == true) {
                            ivSelect.setImageResource(R.mipmap.home_ic_watch_no_select)
                            compilation.isSelected = false
                            selectedIds.remove(compilation.id)
                        } else {
                            selectedIds.add(compilation.id)
                            ivSelect.setImageResource(R.mipmap.home_ic_watch_select)
                            compilation.isSelected = true
                        }
                        notifyItemChanged(position)
                        // The label switches to the deselect-all text only once every loaded row
                        // is selected, for example 5 ids for 5 loaded rows. Unselecting a row here
                        // does not switch it back.
                        val list = this@WatchRecordActivity.adapter?.data
                        if (list != null && selectedIds.size == list.size) {
                            binding.tvCancel.text = "取消全选"
                        }
                    } else {
                        AnalyticsEvent.RecordVideoClickEvent.report()
                        // The episode argument is one less than watchNum, so a record at episode 3
                        // passes 2.
                        CompilationActivity.start(
                            this@WatchRecordActivity,
                            compilation.fakeId,
                            compilation.watchNum - 1,
                            0L,
                            3, false, true, compilation
                        )
                    }
                }
                // The favourite button is selected when the compilation is not subscribed, so the
                // selected style goes with the add-to-favourites label.
                tvBinge.isSelected = !compilation.subscribe
                tvBinge.text = if (compilation.subscribe) "取消收藏" else "添加收藏"

                tvBinge.setOnClickListener {
                    // Asks for the opposite of the current subscription state. Only the callback
                    // flips the local flag and the label, so the UI changes only after the manager
                    // invokes it.
                    HomeVideoManager.instance.setBingeState(
                        !compilation.subscribe,
                        compilation.id
                    ) {
                        compilation.subscribe = !compilation.subscribe
                        tvBinge.isSelected = !compilation.subscribe
                        tvBinge.text = if (compilation.subscribe) "取消收藏" else "添加收藏"
                    }
                }
            }
        }
        binding.rcList.layoutManager = LinearLayoutManager(this)
        binding.rcList.adapter = adapter
        // Load-more goes through onLoadMore, which ignores requests until the first page has
        // arrived.
        adapter?.setOnLoadMoreListener { onLoadMore() }
        binding.tvBack.setOnClickListener { onBackClicked(it) }
        loadRecords()
        AnalyticsEvent.ViewingRecordShowEvent.report()
        binding.tvEdit.setOnClickListener { editRecord(it) }
        binding.tvCancel.setOnClickListener { onSelectClicked(it) }
        binding.tvDelete.setOnClickListener { onDeleteClicked(it) }
    }

    /**
     * Fetches the current page. On page 1, data replaces the list and an empty result shows the
     * empty view instead of the list. On later pages, data is appended and an empty result ends
     * load-more. The page is then incremented either way.
     */
    private fun loadRecords() {
        CompilationApi
            .getUserHistory(
                page, object : ApiCallback<PageResult<Compilation>>() {
                    override fun onSuccess2(result: PageResult<Compilation>) {
                        if (result.notEmpty) {
                            if (page == 1) {
                                adapter?.setNewData(result.data)
                            } else {
                                adapter?.addData(result.data)
                            }
                            adapter?.loadMoreComplete()
                        } else {
                            if (page == 1) {
                                binding.llEmpty.visibility = View.VISIBLE
                                binding.rcList.visibility = View.GONE
                            } else {
                                adapter?.loadMoreEnd(true)
                            }
                        }
                        page++
                    }
                }
            )
    }

    /**
     * Skips load-more while page is still 1, so the list never asks for more before the first
     * request has answered.
     */
    private fun onLoadMore() {
        if (page == 1) {
            return
        }
        loadRecords()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Toggles edit mode. Entering clears selectedIds, turns off load-more and adds a 44dp bottom
     * margin so the list sits above the now visible bottom bar. Leaving restores the margin, the
     * icon, load-more and the select-all label. Both paths clear every row's isSelected and rebind
     * all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun editRecord(view: View) {
        if (!binding.tvEdit.isSelected) {
            adapter?.setEnableLoadMore(false)
            selectedIds.clear()
            binding.tvEdit.isSelected = true
            binding.tvEdit.text = "取消"
            val layoutParams = binding.rcList.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = AppUtils.instance.dpToPx(44f)
            binding.rcList.layoutParams = layoutParams
            binding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            binding.vBottom.visibility = View.VISIBLE
            binding.llBottom.visibility = View.VISIBLE
            // Row flags are reset here along with selectedIds, so the two start edit mode in step.
            adapter?.data?.forEach {
                it.isSelected = false
            }
        } else {
            adapter?.setEnableLoadMore(true)
            binding.tvCancel.text = "全选"
            binding.tvEdit.isSelected = false
            binding.tvEdit.text = "编辑"
            val layoutParams = binding.rcList.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = AppUtils.instance.dpToPx(0f)
            binding.rcList.layoutParams = layoutParams
            binding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(
                AppUtils.instance.getDrawable(R.mipmap.home_bindge_icon),
                null,
                null,
                null
            )
            binding.vBottom.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
            // Leaving edit mode clears the row flags but leaves selectedIds as it is. The next
            // entry into edit mode clears it.
            adapter?.data?.forEach {
                it.isSelected = false
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The current label text picks the action. The select-all label selects every loaded row and
     * fills selectedIds with all of their ids. Any other label unselects every row. selectedIds is
     * cleared first in both cases, so select-all does not add duplicate ids.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onSelectClicked(view: View) {
        selectedIds.clear()
        if (binding.tvCancel.text.toString() == "全选") {
            binding.tvCancel.text = "取消全选"
            adapter?.data?.forEach {
                it.isSelected = true
                selectedIds.add(it.id)
            }
        } else {
            binding.tvCancel.text = "全选"
            adapter?.data?.forEach {
                it.isSelected = false
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * An empty selection shows a toast instead of the confirmation dialog.
     */
    private fun onDeleteClicked(view: View) {
        if (selectedIds.isEmpty()) {
            showToast("请选择需要删除的内容")
            return
        }
        showTitleDialog(
            "确认要删除这条记录吗？",
            "此操作无法撤销",
            callback = { onDeleteConfirmed(it) }
        )
    }

    /**
     * Sends the batch delete only if the dialog was confirmed, something is still selected, and
     * CommUtil.checkInterval allows it. A loading indicator stays up until DeleteCallback hides
     * it.
     */
    private fun onDeleteConfirmed(ok: Boolean) {
        if (!ok || selectedIds.isEmpty() || !CommUtil.checkInterval()) {
            return
        }
        showLoading()
        CompilationApi.deleteWatchHistoryBatch(
            selectedIds,
            DeleteCallback(this)
        )
    }

    /**
     * Holds the activity and reaches its private adapter, binding, selectedIds and page from
     * outside the anonymous callback style used for loading.
     */
    private class DeleteCallback(private val activity: WatchRecordActivity) : ApiCallback<BaseResult>() {

        /**
         * Keeps only the rows whose ids were not sent for deletion and resets the edit-mode UI to
         * the normal state. It then sets page back to 1, shows the kept rows at once and fetches
         * page 1, whose result replaces the list again.
         */
        public override fun onSuccess2(result: BaseResult) {
            activity.hideLoading()
            val list = ArrayList<Compilation>()
            activity.adapter?.data?.forEach {
                if (!activity.selectedIds.contains(it.id)) {
                    it.isSelected = false
                    list.add(it)
                }
            }
            activity.adapter?.setEnableLoadMore(true)
            val layoutParams = activity.binding.rcList.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = AppUtils.instance.dpToPx(0f)
            activity.binding.rcList.layoutParams = layoutParams
            activity.binding.tvEdit.isSelected = false
            activity.binding.tvEdit.text = "编辑"
            activity.binding.tvCancel.text = "全选"
            activity.binding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(
                AppUtils.instance.getDrawable(R.mipmap.home_bindge_icon),
                null,
                null,
                null
            )
            activity.binding.vBottom.visibility = View.GONE
            activity.binding.llBottom.visibility = View.GONE
            activity.page = 1
            activity.adapter?.setNewData(list)
            activity.loadRecords()
        }
    }

    companion object {

        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, WatchRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
