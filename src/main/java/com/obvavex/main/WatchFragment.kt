/*
 * Shows a watch tab: a vertical list of subscribed compilations whose header holds a horizontal
 * strip of viewing history. initView, run from onCreate, builds the header and both adapters.
 * onLazyLoad and pull-to-refresh reset the shared page counter to 1 and then call loadHeadRecords
 * and loadWatchPage. Load-more calls loadWatchPage again with whatever page the last successful
 * response left behind. The history strip uses selectedIndex, which loadHeadRecords sets, to
 * decide which card shows its extra link.
 */
package com.obvavex.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.video.HomeVideoManager
import app.module.AppNavigator
import api.CompilationApi
import com.obvavex.account.LoginActivity
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.dialog.BaseBottomSheetDialog
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.collection.TrackEvent
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.databinding.HomeDialogMoreBinding
import com.obvavex.main.databinding.HomeFragmentWatchBinding
import com.obvavex.view.ss.SuperTextView

class WatchFragment : BaseFragment() {

    /**
     * Lazy, so the layout is inflated on first access, which happens inside initView during
     * onCreate; every later onCreateView returns that same root.
     */
    private val binding by lazy {
        HomeFragmentWatchBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which works only because binding inflates on demand here;
        // listeners and adapters are attached to views that onCreateView later hands back.
        initView()
    }

    private var subscribeAdapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null
    private var recordAdapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null
    private var noWatchView: TextView? = null
    private var watchRecyclerView: RecyclerView? = null
    /**
     * Position in the history strip whose llMorePublic link is shown; loadHeadRecords sets it to
     * the last index before it replaces the data.
     */
    var selectedIndex = 0

    private fun initView() {
        binding.swipeRefresh.setOnRefreshListener {
            // The next loadWatchPage must request page 1, so that it clears and replaces the
            // subscription list.
            page = 1
            // The spinner is hidden at once rather than when the requests return.
            binding.swipeRefresh.isRefreshing = false
            loadHeadRecords()
            loadWatchPage()
        }
        binding.tvWatch.setOnClickListener {
            AppNavigator.openMainTab(1)
        }
        // Inflated without a parent; it becomes part of the list only through addHeaderView
        // further down.
        val headView = View.inflate(baseActivity!!, R.layout.home_watch_head, null)

        watchRecyclerView = headView.findViewById(R.id.rcWatch)
        // Keeps the horizontal history strip from losing gestures to the containing vertical list
        // and refresh layout by asking the parent not to intercept.
        watchRecyclerView!!.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private var startX = 0f
            private var startY = 0f

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // 当手指触摸RecyclerView时，我们不允许父容器拦截事件，
                        // 这可以保证我们可以正常地滑动RecyclerView，而不会触发父容器的事件逻辑
                        startX = e.x
                        startY = e.y
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // 横向滑动为主时不允许父容器拦截事件，这可以保证我们可以正常地横向滑动RecyclerView
                        val deltaX = e.x - startX
                        val deltaY = e.y - startY
                        // Horizontal movement must dominate: deltaX 30 against deltaY 10 re-sends
                        // the request, while deltaX 5 against deltaY 20 leaves the flag as
                        // ACTION_DOWN set it.
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 当手指离开时，我们允许父容器随时拦截事件
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Never consumes events, so the strip's own scrolling and item clicks still happen
                // normally.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })

        noWatchView = headView.findViewById(R.id.ivNoWatch)
        recordAdapter =
            object :
                BaseQuickAdapter<Compilation, BaseViewHolder>(watchRecyclerView, R.layout.home_item_watch_record, null) {
                override fun convert(
                    helper: BaseViewHolder?,
                    item: Compilation?,
                    position: Int,
                    isScrolling: Boolean
                ) {
                    if (helper != null && item != null) {
                        val ivPoster = helper.getView<ImageView>(R.id.ivCover)
                        // Only one card shows the link; with 5 records selectedIndex is 4, so only
                        // the last card shows it.
                        helper.setVisible(R.id.llMorePublic, position == selectedIndex)
                        AppUtils.loadVideoCover(item.coverImgUrl, ivPoster)
                        helper.setText(R.id.tvWatch, "看到${item.watchNum}集")
                        helper.setText(R.id.tvTitle, item.title)
                        val llMorePublic = helper.getView<LinearLayout>(R.id.llMorePublic)
                        llMorePublic.setOnClickListener {
                            TrackEvent.ViewingRecordShowEvent.report()
                            WatchRecordActivity.start(baseActivity!!)
                        }
                        item.addCompilationSate(helper.getView<SuperTextView>(R.id.tvState))

                        helper.itemView.setOnClickListener {
                            VideoEventType.ViewingRecordClick.collect(
                                item.title,
                                item.id
                            )
                            // Opens one less than watchNum as the position argument, so watchNum 3
                            // passes 2; history cards pass sourceFrom 3 and subscription cards
                            // pass 4.
                            CompilationActivity.start(
                                baseActivity!!,
                                item.fakeId,
                                item.watchNum - 1,
                                sourceFrom = 3,
                                compilation = item
                            )
                        }
                    }
                }
            }
        watchRecyclerView?.layoutManager = LinearLayoutManager(baseActivity!!, LinearLayoutManager.HORIZONTAL, false)
        watchRecyclerView?.adapter = recordAdapter
        //订阅
        subscribeAdapter =
            object : BaseQuickAdapter<Compilation, BaseViewHolder>(
                binding.rcContent, R.layout.home_item_subscribe, null
            ) {
                override fun convert(
                    helper: BaseViewHolder?,
                    item: Compilation?,
                    position: Int,
                    isScrolling: Boolean
                ) {
                    if (helper != null && item != null) {
                        val ivCover = helper.getView<ImageView>(R.id.ivCover)
                        AppUtils.loadVideoCover(item.coverImgUrl, ivCover)
                        helper.setText(R.id.tvTitle, item.title)
                        helper.setText(R.id.tvWatch, "观看至第${item.watchNum}集")
                        helper.setText(R.id.tvUpdate, item.showNumberText)
                        item.addCompilationSate(helper.getView<SuperTextView>(R.id.tvState))
                        helper.itemView.setOnClickListener {
                            VideoEventType.MyFavoriteShow.collect(
                                item.title, item.id
                            )
                            // Same launch as the history cards, with sourceFrom 4 instead of 3.
                            CompilationActivity.start(
                                baseActivity!!,
                                item.fakeId,
                                item.watchNum - 1,
                                sourceFrom = 4,
                                compilation = item
                            )
                        }
                        val ivMore = helper.getView<ImageView>(R.id.ivMore)
                        ivMore.setOnClickListener {
                            // A new bottom sheet is built on each tap. Its own binding field
                            // shadows the fragment's binding inside this object.
                            object : BaseBottomSheetDialog(baseActivity!!) {
                                /**
                                 * Lateinit, so onContentReady relies on createView having already
                                 * assigned it.
                                 */
                                private lateinit var binding: HomeDialogMoreBinding
                                override fun createView(context: Context?): View {
                                    binding = HomeDialogMoreBinding.inflate(LayoutInflater.from(context))
                                    return binding.root
                                }

                                override fun onContentReady(view: View?) {
                                    binding.tvCancel.setOnClickListener { dismiss() }
                                    binding.tvDelete.setOnClickListener {
                                        // After dismissing, the unsubscribe callback looks the
                                        // item up by identity in the current data instead of using
                                        // the bound position, which may have shifted. An index of
                                        // -1 means the row is already gone, and nothing is
                                        // removed.
                                        dismiss()
                                        // 取消订阅后移除该订阅项
                                        HomeVideoManager.setBingeState(
                                            false,
                                            item.id
                                        ) { data.indexOf(item).takeIf { it >= 0 }?.let(::removeAt) }
                                    }
                                }
                            }.show()
                        }
                    }
                }
            }

        binding.rcContent.layoutManager = LinearLayoutManager(baseActivity)
        binding.rcContent.adapter = subscribeAdapter
        // The header goes in after the adapter is set, so the history strip sits above every
        // subscription row.
        subscribeAdapter?.addHeaderView(headView)
        // Each load-more request uses the page value that the last successful response advanced
        // to.
        subscribeAdapter!!.setOnLoadMoreListener {
            loadWatchPage()
        }
    }

    /**
     * Next subscription page to request; 1 means a fresh load that clears the list. It is shared
     * by refresh, onLazyLoad and load-more.
     */
    private var page = 1
    private fun loadWatchPage() {
        CompilationApi.getSubscribedCompilations(page, object : ApiCallback<PageResult<Compilation>>() {
            override fun onSuccess(result: PageResult<Compilation>) {
                // Returning here also skips page++, so the same page is requested next time.
                if (!isViewActive()) return
                if (page == 1) subscribeAdapter?.clearData()
                // With no data, load-more is ended. Only a first page also shows the empty-state
                // views, and rcContent is left as it was.
                if (!result.notEmpty) {
                    // 当无数据，设置空布局
                    subscribeAdapter?.loadMoreEnd(true)
                    if (page == 1) {
                        binding.tvWatch.visibility = View.VISIBLE
                        binding.tvNoContent.visibility = View.VISIBLE
                        binding.tvUpdateTip.visibility = View.VISIBLE
                    }
                } else {
                    if (page == 1) {
                        binding.rcContent.visibility = View.VISIBLE
                        binding.tvWatch.visibility = View.GONE
                        binding.tvNoContent.visibility = View.GONE
                        binding.tvUpdateTip.visibility = View.GONE
                        binding.tvWatch.visibility = View.GONE
                        binding.tvNoContent.visibility = View.GONE
                        binding.tvUpdateTip.visibility = View.GONE
                        // A first page replaces the list and later pages append. Page 1 calls
                        // setNewData and page becomes 2; the next load-more fetches page 2 and
                        // calls addData.
                        subscribeAdapter?.setNewData(result.data!!)
                    } else {
                        subscribeAdapter?.addData(result.data!!)
                    }
                }
                // Advances after empty results as well, so a later load-more asks for the
                // following page.
                page++
            }
        })
    }

    private fun loadHeadRecords() {
        // Always fetches page 1 of history; the strip shows only that page.
        CompilationApi.getUserHistory(1, object : ApiCallback<PageResult<Compilation>>() {
            override fun onSuccess(result: PageResult<Compilation>) {
                if (result.notEmpty) {
                    noWatchView?.visibility = View.GONE
                    watchRecyclerView?.visibility = View.VISIBLE
                    // Set before setNewData so that the binding pass already sees it: 6 records
                    // give selectedIndex 5.
                    selectedIndex = result.data!!.size - 1
                    recordAdapter!!.setNewData(result.data)
                } else {
                    noWatchView?.visibility = View.VISIBLE
                    watchRecyclerView?.visibility = View.GONE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onLazyLoad() {
        // Nothing loads unless CommUtil.checkInterval() returns true.
        if (CommUtil.checkInterval()) {
            if (!AccountManager.isLoggedIn) {
                // A logged-out user is sent to login with toPosition 3, and neither list is
                // loaded.
                LoginActivity.start(baseActivity!!, toPosition = 3)
            } else {
                // Resets paging so that the subscription list is rebuilt from page 1 along with
                // the history strip.
                page = 1
                loadHeadRecords()
                loadWatchPage()
            }
        }
    }
}
