/*
 * Shows a three-column grid of videos the user liked within a start and end time, loading them
 * page by page from CompilationApi. newInstance stores the time range in the arguments, and
 * onCreate reads it back. The first onResume builds the adapter and requests page 1. Later pages
 * come from the adapter's load-more callback. Each successful response fills the grid and advances
 * the shared page counter. An empty first page swaps the list for the empty view.
 */
package com.obvavex.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import api.CompilationApi
import app.module.AppNavigator
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.Video
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.databinding.HomeFragmentLikeBinding

class MyLikeFragment : BaseFragment() {

/**
 * Set on the first onResume so setupList and the first loadPage run only once, not every time the
 * fragment resumes.
 */
private var initialized = false
    private val binding: HomeFragmentLikeBinding by lazy { HomeFragmentLikeBinding.inflate(layoutInflater) }

    private var startTime = 0L
    private var endTime = 0L
    /**
     * The next page to request. It starts at 1 and increments after every successful response,
     * including empty ones.
     */
    private var page = 1
    private var adapter: BaseQuickAdapter<Video, BaseViewHolder>? = null

    companion object {
        fun newInstance(startTime: Long, endTime: Long): MyLikeFragment {
        val args = Bundle()
        args.putLong("startTime", startTime)
        args.putLong("endTime", endTime)
            val fragment = MyLikeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // If the arguments are missing, both bounds fall back to 0.
            startTime = arguments?.getLong("startTime") ?: 0L
        endTime = arguments?.getLong("endTime") ?: 0L
    }

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            initialized = true
            setupList()
        loadPage()
        }
    }

    private fun setupList() {
        binding.rcList.layoutManager = GridLayoutManager(baseActivity, 3)
        adapter = object : BaseQuickAdapter<Video, BaseViewHolder>(binding.rcList, R.layout.home_item_like, null) {
            override fun convert(helper: BaseViewHolder?, item: Video?, position: Int, isScrolling: Boolean) {
                if (helper == null || item == null) return
                helper.itemView.setOnClickListener {
                    // Clicking a cover opens the compilation at this video's episode sequence.
                    CompilationActivity.start(baseActivity!!, item.episodicDrama.compilationsFakeId, item.episodicDrama.sequence, sourceFrom = 5)
                }
                val ivCover = helper.getView<ImageView>(R.id.ivCover)
                // The height set below, traced with a 1080 px screen and 36 dp = 108 px: (1080 -
                // 108) / 3 = 324, then 324 / 3 * 4 = 432 px. Integer division truncates at each
                // step.
                val layoutParams = ivCover.layoutParams as LinearLayout.LayoutParams
                // Three columns with a 3:4 cover
                layoutParams.height = (AppUtils.getScreenWidth() - AppUtils.dpToPx(36f)) / 3 / 3 * 4
                ivCover.layoutParams = layoutParams
                helper.setText(R.id.tvName, item.episodicDrama.compilationsName)
                val coverPath = item.coverImageUrl
                AppUtils.loadVideoCover(coverPath, ivCover)
                // The sequence is shown plus one, so sequence 0 is labelled as episode 1.
                helper.setText(R.id.tvNumber, "第${item.episodicDrama.sequence + 1}集")
            }
        }
        binding.rcList.adapter = adapter
        // Scrolling to the end calls the same loadPage, which requests whatever page the counter
        // now holds.
        adapter?.setOnLoadMoreListener { loadPage() }
        binding.tvWatch.setOnClickListener { onViewAllClick(it) }
    }

    private fun loadPage() {
        // No request is sent before setupList has created the adapter, because the callback uses
        // adapter!!.
        if (adapter == null) return
        CompilationApi.getLikedVideos(page, startTime, endTime, object : ApiCallback<PageResult<Video>>() {
            override fun onSuccess2(result: PageResult<Video>) {
                val localAdapter = adapter!!
                localAdapter.loadMoreComplete()
                val data = result.data
                if (data == null || data.isEmpty()) {
                    // Only an empty first page means there are no likes at all. An empty later
                    // page just stops paging through loadMoreEnd.
                    if (page == 1) {
                        binding.rcList.setVisibility(android.view.View.GONE)
                        binding.llEmpty.setVisibility(android.view.View.VISIBLE)
                    }
                    localAdapter.loadMoreEnd(true)
                } else {
                    if (page == 1) {
                        binding.rcList.setVisibility(android.view.View.VISIBLE)
                        binding.llEmpty.setVisibility(android.view.View.GONE)
                    }
                    localAdapter.addData(data)
                }
                // The counter advances only after the result is applied, so the page == 1 checks
                // above refer to the page just loaded.
                page++
            }
        })
    }

    /**
     * Opens main tab 1. The clicked view is not used.
     */
    private fun onViewAllClick(view: android.view.View) { AppNavigator.openMainTab(1) }
}
