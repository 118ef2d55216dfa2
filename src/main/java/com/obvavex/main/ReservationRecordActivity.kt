/*
 * Lists the user's subscribed compilations page by page and lets each row cancel its subscription.
 * loadPage fetches the page at pageIndex, appends the results and updates the adapter's load-more
 * state; the adapter's load-more listener calls it again for the following page. A cancel removes
 * the row only after the server confirms it. When the list is empty, either because the first page
 * is empty or after the last removal, the empty view replaces the list.
 */
package com.obvavex.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.nex3z.flowlayout.FlowLayout
import api.CompilationApi
import app.module.AppNavigator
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
import com.obvavex.main.databinding.HomeActivityReservationRecordBinding
import com.obvavex.view.ss.SuperTextView

class ReservationRecordActivity : BaseActivity() {
    //onCreate中初始化赋值
    lateinit var binding: HomeActivityReservationRecordBinding

    /**
     * Created in onCreate before the first loadPage; the network callbacks reach the list through
     * it.
     */
    private var adapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null

    /**
     * Next page to request, starting at 1. It increments after every successful response,
     * including empty ones.
     */
    private var pageIndex: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityReservationRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(-1)

        AnalyticsEvent.SubscribeToShowEvent.report()

        // Starts with no data; rows arrive only through addData in loadPage.
        adapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(binding.rcList, R.layout.home_item_reservation_record_list, null) {
            override fun convert(holder: BaseViewHolder?, item: Compilation?, position: Int, isScrolling: Boolean) {
                if (holder != null && item != null) {
                    holder.setText(R.id.tvTitle, item.title)
                    val flLabel: FlowLayout = holder.getView(R.id.flLabel)
                    val ivCover: ImageView = holder.getView(R.id.ivCover)
                    holder.setText(R.id.tvNumber, item.showNumberText)
                    AppUtils.instance.loadVideoCover(item.coverImgUrl, ivCover)
                    item.addCompilationSate(holder.getView<SuperTextView>(R.id.tvState))
                    holder.getView<TextView>(R.id.tvReservation).setOnClickListener {
                        // When CommUtil.checkInterval returns false the tap is ignored and no
                        // request is sent.
                        if (!CommUtil.checkInterval()) {
                            return@setOnClickListener
                        }
                        CompilationApi.unsubscribeRemind(item.id, object : ApiCallback<BaseResult>() {
                            override fun onSuccess(result: BaseResult) {
                                showToast("已取消预约")
                                // The row is found by its item, as rows may have moved since it
                                // was bound, and a row already removed by an earlier tap is skipped.
                                val index = adapter?.data?.indexOf(item) ?: -1
                                if (index >= 0) adapter?.removeAt(index)
                                if (adapter?.isEmpty == true) {
                                    binding.llEmpty.visibility = View.VISIBLE
                                    binding.rcList.visibility = View.GONE
                                }
                            }
                        })
                    }
                    // Opens the compilation using its fakeId and passes the item itself along.
                    holder.convertView.setOnClickListener { CompilationActivity.start(this@ReservationRecordActivity, item.fakeId, compilation = item) }
                }
            }
        }
        binding.rcList.layoutManager = LinearLayoutManager(this)
        binding.rcList.adapter = adapter
        // Each load-more request asks for the current pageIndex, which the previous response has
        // already advanced.
        adapter?.setOnLoadMoreListener { loadPage() }
        binding.tvGoVideo.setOnClickListener { AppNavigator.openMainTab(1) }

        loadPage()
    }

    private fun loadPage() {
        CompilationApi.getSubscribeRemindList(pageIndex, object : ApiCallback<PageResult<Compilation>>() {
            override fun onSuccess(result: PageResult<Compilation>) {
                // Three cases: data is appended; an empty first page shows the empty view; an
                // empty later page ends loading. Example: pages 1 and 2 return rows, page 3 is
                // empty, so loadMoreEnd(true) runs.
                if (result.notEmpty) {
                    adapter?.addData(result.data)
                    adapter?.loadMoreComplete()
                } else if (pageIndex == 1) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.rcList.visibility = View.GONE
                } else {
                    adapter?.loadMoreEnd(true)
                }
                // The index advances even on an empty response, so any further call asks for the
                // page after it.
                pageIndex += 1
            }
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ReservationRecordActivity::class.java))
        }
    }
}
