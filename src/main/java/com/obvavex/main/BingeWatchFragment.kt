/*
 * Builds a binge-watch tab in which a 2-column grid of recommended compilations carries, as its
 * header, a 3-column grid of subscribed compilations with an empty-state label. setupViews wires
 * both adapters once from onCreate. The binding is inflated lazily, so onCreateView simply returns
 * that same root. loadBingeList and loadRecommendList each fetch page 1 through CompilationApi and
 * cap results at 9 and 20 items. onResume runs the first load once, pull-to-refresh reloads both
 * lists, and onLazyLoad reloads only subscriptions or routes a logged-out user to login.
 */
package com.obvavex.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.igexin.sdk.PushManager
import com.obvavex.account.LoginActivity
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.databinding.HomeFragmentWatchBindgeBinding
import com.obvavex.view.ss.SuperTextView

import api.CompilationApi

import kotlin.math.abs

/**
 * 追剧页面
 */
class BingeWatchFragment : BaseFragment() {

    // 推荐布局适配器
    private var recommendAdapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null

    // 列表布局适配器
    private var bingeAdapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null

    //当前页面滚动的偏移量
    private var scrollOffset = 0
    /**
     * Set on the first onResume so later resumes skip reloading; pull-to-refresh and onLazyLoad
     * load without checking it.
     */
    private var dataLoaded = false

    /**
     * Both views come from the header layout, not the binding, so they stay null until setupViews
     * has inflated the header.
     */
    private var emptyView: TextView? = null
    private var bingeRecyclerView: RecyclerView? = null

    /**
     * The lazy value lives as long as the fragment, so setupViews in onCreate and every
     * onCreateView call share one inflated view tree.
     */
    private val bindingLazy: HomeFragmentWatchBindgeBinding by lazy {
        HomeFragmentWatchBindgeBinding.inflate(layoutInflater)
    }

    private val binding: HomeFragmentWatchBindgeBinding
        get() = bindingLazy

    private fun setupViews() {

        binding.rcContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset is the running sum of dy, so scrolling down 30 and back up 28 leaves
                // 2 and refresh is enabled again, since only offsets within 5 pixels of the start
                // allow it.
                scrollOffset += dy
                binding.swipeRefresh.isEnabled = abs(scrollOffset) <= 5
            }

        })
        // 下拉刷新
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for the two requests, which run
            // independently and report back through their callbacks.
            binding.swipeRefresh.isRefreshing = false
            loadBingeList()
            loadRecommendList()
        }

        //头部追剧
        val headerBinge: View = View.inflate(baseActivity!!, R.layout.home_watch_head_bindge, null)

        bingeRecyclerView = headerBinge.findViewById(R.id.rcBinge)
        headerBinge.findViewById<TextView>(R.id.tvMoreEPs)
            .setOnClickListener {
                BingeWatchDetailsActivity.start(baseActivity!!)//追剧详情页面
            }
        emptyView = headerBinge.findViewById(R.id.tvNoBinge)

        // This adapter feeds the header's grid; every bind, including rebinding of recycled rows,
        // sends another show event.
        bingeAdapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(
            bingeRecyclerView,
            R.layout.home_binge_item,
            null
        ) {
            override fun convert(
                helper: BaseViewHolder?,
                data: Compilation?,
                oldViewType: Int,
                newViewType: Boolean
            ) {
                // A missing holder or item skips the bind entirely, leaving that row's views as
                // they were.
                if (helper == null || data == null) return

                VideoEventType.CollectCollectionShow.collect(videoName = data.title, compilationsId = data.id, videoNumber = data.watchNum)

                val ivCover = helper.getView<ImageView>(R.id.ivCover)
                val tvTag = helper.getView<SuperTextView>(R.id.tvTag)
                data.addCompilationSate(tvTag)
                helper.setText(R.id.tvTotalEp, data.showNumberText)
                //加载封面图片
                AppUtils.loadVideoCover(data.coverImgUrl, ivCover)
                //标题
                helper.setText(R.id.title, data.title)
                helper.setText(
                    R.id.tvSubTitle,
                    "上次看到" + data.watchNum + "集"
                )

                helper.itemView.setOnClickListener {
                    VideoEventType.CollectCollectionClick.collect(videoName = data.title, compilationsId = data.id, videoNumber = data.watchNum)
                    // Opens the player with watchNum minus one, so a compilation last watched at
                    // episode 5 passes 4.
                    CompilationActivity.start(baseActivity!!, data.fakeId, data.watchNum - 1, 0L, 4, false, true, data)
                }
            }
        }
        // Three columns match the cap of 9 in loadBingeList, giving at most three full rows.
        bingeRecyclerView?.layoutManager = GridLayoutManager(requireContext(), 3)
        bingeRecyclerView?.adapter = bingeAdapter

        //设置adapter
        recommendAdapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(
            binding.rcContent,
            R.layout.home_like_binge_recommed_item,
            null
        ) {
            override fun convert(
                helper: BaseViewHolder?,
                data: Compilation?,
                oldViewType: Int,
                newViewType: Boolean
            ) {
                if (helper == null || data == null) return

                // As with the subscription grid, a show event is sent on every bind of a
                // recommended item.
                VideoEventType.CollectRecommendedShow.collect(videoName = data.title, compilationsId = data.id, videoNumber = data.watchNum)

                val ivCover = helper.getView<ImageView>(R.id.ivCover)
                val tvTag = helper.getView<SuperTextView>(R.id.tvTag)
                data.addCompilationSate(tvTag)
                helper.setText(R.id.tvTotalEp, data.showNumberText)//总集数
                //加载封面图片
                AppUtils.loadVideoCover(data.coverImgUrl, ivCover)
                //播放次数
                helper.setText(
                    R.id.tvWatchTotal,
                    CommUtil.formatCount(data.appPlayNum)
                )
                //标题
                helper.setText(R.id.title, data.title)
                // The subtitle shows the label, or is cleared when the label is blank, so a
                // recycled view does not keep the previous item's subtitle.
                if (data.getLabel(1).isNotBlank()) {
                    helper.setText(R.id.tvSubTitle, data.getLabel(1))
                } else {
                    helper.setText(R.id.tvSubTitle, "")
                }


                helper.itemView.setOnClickListener {
                    VideoEventType.CollectRecommendedClick.collect(videoName = data.title, compilationsId = data.id, videoNumber = data.watchNum)
                    // Unlike the subscription click, only the id, the episode value and the
                    // compilation are passed, leaving the remaining parameters at their defaults.
                    CompilationActivity.start(baseActivity!!, data.fakeId, data.watchNum - 1, compilation = data)
                }
            }
        }
        //布局管理器
        binding.rcContent.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rcContent.adapter = recommendAdapter

        // Adding the subscription grid as a header makes it scroll as the first item of the
        // recommendation list, so one scroll offset governs both.
        recommendAdapter?.addHeaderView(headerBinge)
    }

    /**
     * 初始化数据
     */
    private fun loadBingeList() {
        CompilationApi.getSubscribedCompilations(
            1,
            object : ApiCallback<PageResult<Compilation>>() {
                override fun onSuccess(result: PageResult<Compilation>) {
                    // Clearing before the branch means an empty result leaves no stale
                    // subscriptions behind the empty label.
                    bingeAdapter?.clearData()

                    if (result.notEmpty) {
                        bingeRecyclerView?.visibility = View.VISIBLE
                        emptyView?.visibility = View.GONE
                        if (result.data?.size!! > 9) {
                            // A result of 14 subscriptions shows items 0 through 8 only.
                            bingeAdapter?.setNewData(result.data!!.subList(0, 9))

                        } else {
                            bingeAdapter?.setNewData(result.data!!)
                        }
                    } else {
                        // With no subscriptions the grid is hidden and the empty label takes its
                        // place.
                        bingeRecyclerView?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * 推荐列表
     */
    private fun loadRecommendList() {
        CompilationApi.getHotList(1, object : ApiCallback<PageResult<Compilation>>() {
            override fun onSuccess(result: PageResult<Compilation>) {

                // An empty result leaves the recommendations already shown in place, since this
                // adapter is never cleared.
                if (result.notEmpty) {
                    if (result.data?.size!! > 20) {
                        // A result of 35 items keeps the first 20.
                        recommendAdapter?.setNewData(result.data!!.subList(0, 20))
                    } else {
                        recommendAdapter?.setNewData(result.data)
                    }

                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are wired here, before onCreateView, which works because reading binding triggers
        // the lazy inflation.
        setupViews()
        baseActivity?.setTransparentStatusBarForView(binding.vEmpty, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The prompt appears on every resume while notifications are off and the stored flag is
        // true; the callback opens notification settings only when the user confirms.
        if (!PushManager.getInstance().areNotificationsEnabled(context) &&
            PublicPreferences.getBoolean("home_notificationWatch")
        ) {
            showConfirmDialog("开启", "取消",
                "开启通知权限用于接收短剧更新状态") {
                    if (it) {
                        PushManager.getInstance().openNotification(context)
                    }
                }
        }

        // Only the first resume loads data; the login check and prompt above still run each time.
        if (dataLoaded) {
            return
        }
        dataLoaded = true
        loadBingeList()
        loadRecommendList()
    }


    override fun onLazyLoad() {
        // A logged-out user is sent to login and no request is made.
        if (!AccountManager.isLoggedIn) {
            LoginActivity.start(baseActivity!!, false, 3)
            return
        }
        // Only the subscription list is reloaded here; recommendations are left as they are.
        loadBingeList()
    }


}
