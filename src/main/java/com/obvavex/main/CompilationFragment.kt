/*
 * Shows one home tab: a header with section tags and a banner carousel above a grid of
 * compilations that pages in from CompilationApi. The "index" argument picks a one-based group in
 * HomeVideoManager.groupList, and that group's first section is selected by default. On the first
 * onResume, initViews builds the grid and header, initSectionTags fills the tag row, refreshBanner
 * loads the carousel and loadCompilations fetches the first page; the later steps use views and
 * adapters the earlier ones create. Tag clicks, pull-to-refresh and load-more share the paging
 * state (loadedCount, lastId, sortId) and reset it before a fresh load. After each page, a
 * background task prefetches video data and reports show events.
 */
package com.obvavex.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ValueHolder
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.BannerIEntity
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SectionCompilationEntity
import com.obvavex.base.model.entity.SectionEntity
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.adapter.BannerNewAdapter
import com.obvavex.main.databinding.HomeFragmentComilationBinding
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import api.CompilationApi
import app.home.video.HomeVideoManager
import java.util.concurrent.CopyOnWriteArrayList

/**tab合集分类页*/
class CompilationFragment : BaseFragment() {
    /**
     * Grid adapter whose single header is headerView, the view holding the tag row and the banner.
     */
    private var compilationAdapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null
    /**
     * Makes onResume run setup and the first load only once per fragment instance.
     */
    private var initialized = false
    /**
     * Count of compilations shown so far; 0 means the next response replaces the grid and
     * load-more requests are ignored.
     */
    private var loadedCount = 0
    /**
     * Carousel taken from the header; it is null until initViews inflates the header, and
     * refreshBanner returns early while it is null.
     */
    private var banner: Banner<BannerIEntity, BannerNewAdapter>? = null
    private var headerView: View? = null
    /**
     * When true, the next successful response rebuilds the grid's layout manager and reattaches
     * the header; a tag click sets it when the new section's style differs.
     */
    private var listReady = false
    /**
     * One-based group position from the arguments; only group 1 can show the banner.
     */
    private var groupIndex = 1
    private var name = ""
    private val binding by lazy { HomeFragmentComilationBinding.inflate(layoutInflater) }
    private var bannerList: MutableList<BannerIEntity> = ArrayList()
    /**
     * Last-id cursor sent with each request; -1 for the very first load, 0 after a refresh or tag
     * switch, then the response's nextId.
     */
    private var lastId = -1L
    /**
     * Section whose compilations are shown; it also decides between 2 and 3 columns and is the
     * column value sent with analytics.
     */
    private var selectedSection: SectionEntity? = null
    /**
     * Sort cursor from the previous response; it is only sent once loadedCount is nonzero.
     */
    private var sortId: String? = null
    private var sectionTagAdapter: BaseQuickAdapter<SectionEntity, BaseViewHolder>? = null
    private var tagRecyclerView: RecyclerView? = null

    /**
     * Shows the banner only for group 1, and only when that group has exactly one section or its
     * first tag is selected. Example: group 1 with three sections and the second tag selected
     * hides the banner without a request.
     */
    private fun refreshBanner() {
        val banner = banner ?: return
        if (groupIndex == 1) {
            val groups = HomeVideoManager.groupList
            // Reads index 0 directly; inside this branch groupIndex is 1, so it is the group this
            // fragment shows.
            val sections = groups?.get(0)?.sections
            var match = false
            if (groups != null && sections != null && sections.size == 1) {
                match = true
            }
            if (!match) {
                val adapter = sectionTagAdapter
                val first = adapter?.getData()?.get(0)
                // With several sections, the banner belongs to the first tag only; refreshBanner
                // reads the select flags that the tag click sets.
                if (adapter == null || first == null || !first.select) {
                    banner.visibility = View.GONE
                    return
                }
            }
            CompilationApi.getBannerList(object : ApiCallback<PageResult<BannerIEntity>>() {
                override fun onSuccess(result: PageResult<BannerIEntity>) {
                    if (result.data.isNullOrEmpty()) {
                        banner.visibility = View.GONE
                    } else {
                        banner.visibility = View.VISIBLE
                        // The whole list is replaced with each non-empty response, and a new
                        // BannerNewAdapter is built over it.
                        bannerList = result.data as ArrayList<BannerIEntity>
                        banner.setBannerGalleryEffect(8, 10, 1f)
                        banner.setAdapter(BannerNewAdapter(bannerList))
                            .addBannerLifecycleObserver(requireActivity())
                            .setIndicator(CircleIndicator(requireContext()))
                            .setIndicatorHeight(12)
                            .setIndicatorNormalColor(AppUtils.getColor(R.color.gray_aeaeae))
                            .setIndicatorSelectedColor(AppUtils.getColor(R.color.white))
                            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                            .setBannerRound(10f)
                        // Autoplay starts only after the adapter and indicator are configured.
                        banner.start()
                    }
                }
            })
        } else {
            // Groups other than 1 never show a banner and make no banner request.
            banner.visibility = View.GONE
            compilationAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds the horizontal tag row for the current group and makes its first section the selected
     * one. A missing or empty section list returns early and keeps the selection from onCreate.
     * With one section, the row is not made visible here and no tag adapter exists, which
     * refreshBanner treats as the single-section case.
     */
    private fun initSectionTags() {
        val groups = HomeVideoManager.groupList
        val sections = groups?.get(groupIndex - 1)?.sections?.takeIf { it.isNotEmpty() } ?: return
        val size = sections.size
        // Only sets the default section; which tag is highlighted comes from each section's own
        // select flag.
        selectedSection = HomeVideoManager.groupList?.get(groupIndex - 1)?.sections?.get(0)
        if (size > 1) {
            tagRecyclerView?.visibility = View.VISIBLE
            sectionTagAdapter = object : BaseQuickAdapter<SectionEntity, BaseViewHolder>(
                tagRecyclerView,
                R.layout.home_tag_item,
                null
            ) {
                @SuppressLint("SuspiciousIndentation")
                override fun convert(
                    holder: BaseViewHolder?,
                    item: SectionEntity?,
                    position: Int,
                    isRefresh: Boolean
                ) {
                    if (holder == null || item == null) return
                    holder.setText(R.id.tvTag, item.sectionName)
                    if (item.select) {
                        holder.setTextColor(R.id.tvTag, AppUtils.getColor(R.color.ff3000))
                        holder.setBackgroundRes(R.id.llBg, R.drawable.home_round_tag_selected)
                    } else {
                        holder.setTextColor(R.id.tvTag, AppUtils.getColor(R.color.home_a8a8a8))
                        holder.setBackgroundRes(R.id.llBg, R.drawable.home_round_tag_unselect)
                    }
                    holder.itemView.setOnClickListener {
                        // A false result from CommUtil.checkInterval(500) drops the tap before any
                        // state changes.
                        if (!CommUtil.checkInterval(500)) return@setOnClickListener
                        AnalyticsEvent.ColumnClickEvent.report(
                            column = item.sectionName
                        )
                        // Resets paging so the next response replaces the grid: loadedCount 0
                        // makes the request send an empty sortId, with lastId 0.
                        loadedCount = 0
                        lastId = 0
                        sortId = null
                        // Compared while selectedSection is still the old section, because
                        // selectedSection is only replaced when the response arrives; a switch
                        // from a 2-column to a 3-column section sets this and rebuilds the grid
                        // then.
                        listReady = selectedSection?.style != item.style
                        // Only the tapped position keeps select true; refreshBanner, called next,
                        // reads these flags.
                        sectionTagAdapter?.getData()?.forEachIndexed { idx, section -> section.select = (idx == position) }
                        refreshBanner()
                        loadCompilations(item)
                        sectionTagAdapter?.notifyDataSetChanged()
                    }
                }
            }
            val layoutManager = LinearLayoutManager(requireContext())
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            tagRecyclerView?.layoutManager = layoutManager
            tagRecyclerView?.adapter = sectionTagAdapter
            sectionTagAdapter?.setNewData(HomeVideoManager.groupList?.get(groupIndex - 1)?.sections)
            // Turns pull-to-refresh off while a finger is on the tag row so horizontal swipes
            // there cannot start a refresh, and back on at release or cancel. Returning false
            // leaves the gesture to the row.
            tagRecyclerView!!.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            binding.swipeRefresh.isEnabled = false
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            binding.swipeRefresh.isEnabled = true
                        }
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
    }

    /**
     * Requests one page for the given section with the current cursors and merges the result into
     * the grid; a null section does nothing.
     */
    private fun loadCompilations(section: SectionEntity?) {
        if (section == null) return
        // The first page always sends an empty sortId, whatever sortId holds.
        val sid = if (loadedCount == 0) "" else sortId
        val lid = lastId
        CompilationApi.getSectionCompilations(
            section.sectionId,
            sid,
            lid,
            object : ApiCallback<SimpleResult<SectionCompilationEntity>>() {
                override fun onSuccess(result: SimpleResult<SectionCompilationEntity>) {
                    // Any response cancels the pending fallback that would end the load-more
                    // spinner after 3 s.
                    CommUtil.removeMainCallback(refreshRunnable)
                    // Assigned on response, so item binding and analytics use the new section from
                    // here on.
                    selectedSection = section
                    if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
                    if (listReady) {
                        compilationAdapter?.removeAllHeaderView()
                        if (selectedSection != null && selectedSection!!.isTreeStyle()) {
                            // 3列样式
                            binding.rcContent.setLayoutManager(
                                GridLayoutManager(
                                    baseActivity,
                                    3
                                )
                            )
                        } else {
                            // 默认2列
                            binding.rcContent.setLayoutManager(
                                GridLayoutManager(
                                    baseActivity,
                                    2
                                )
                            )
                        }
                        // The header is removed and added again around the layout manager swap, so
                        // it stays as the first row of the rebuilt grid.
                        compilationAdapter?.addHeaderView(headerView)
                        binding.rcContent.adapter = compilationAdapter
                        listReady = false
                    }
                    // A positive nextId means more pages exist, and the cursors advance before the
                    // list changes. Example: a first page with nextId 57 and 10 items calls
                    // setNewData, loadedCount becomes 10, lastId becomes 57, and load-more is
                    // marked complete so scrolling can ask for more.
                    if (result.notEmpty && (result.data!!.nextId ?: 0L) > 0) {
                        sortId = result.data!!.sortId
                        lastId = result.data!!.nextId ?: 0
                        // A page with a cursor but no items is skipped by requesting again after
                        // 500 ms; loadedCount stays unchanged, so on the first page the retry
                        // still sends an empty sortId with the advanced lastId.
                        if (result.data!!.compilations.isNullOrEmpty()) {
                            CommUtil.postDelayedOnMain(500) {
                                loadCompilations(section)
                            }
                            return
                        }
                        if (loadedCount == 0) {
                            compilationAdapter?.setNewData(result.data!!.compilations)
                        } else {
                            compilationAdapter?.addData(result.data!!.compilations)
                        }
                        loadedCount += result.data!!.compilations!!.size
                        // Prefetching and show events for this page start 1.2 s later on a worker
                        // thread.
                        CommUtil.postDelayedOnMain(1200) {
                            updateCompilationList(result.data!!.compilations!!)
                        }
                        compilationAdapter?.loadMoreComplete()
                    } else {
                        if (!result.data?.compilations.isNullOrEmpty()) {
                            if (loadedCount == 0) {
                                compilationAdapter?.setNewData(result.data!!.compilations)
                            } else {
                                compilationAdapter?.addData(result.data!!.compilations)
                            }
                        }
                        compilationAdapter?.loadMoreEnd()
                    }
                }
            })
    }

    /**
     * Creates the header, refresh and back-to-top handling, grid adapter, load-more and scroll
     * listener. It must run before initSectionTags and refreshBanner, which use the
     * tagRecyclerView and banner assigned here.
     */
    private fun initViews() {
        AnalyticsEvent.TheaterPageEvent.report(
            name = name,
            column = selectedSection?.sectionName ?: ""
        )
        headerView =
            View.inflate(baseActivity!!, R.layout.home_fragment_comilation_header, null).also {
                tagRecyclerView = it.findViewById(R.id.rcTag)
                banner = it.findViewById(R.id.banner)
            }
        binding.swipeRefresh.setOnRefreshListener {
            baseActivity?.clearObservers()
            // Refresh resets the cursors like a tag switch, then reloads the banner and the
            // current section from the first page.
            loadedCount = 0
            lastId = 0
            sortId = null
            refreshBanner()
            loadCompilations(selectedSection)
        }
        binding.ivRollback.setOnClickListener {
            binding.rcContent.scrollToPosition(0)
            binding.swipeRefresh.isEnabled = true
        }
        // The initial column count comes from the default section; later tag switches change it in
        // loadCompilations.
        if (selectedSection != null && selectedSection!!.isTreeStyle()) {
            // 3列样式
            binding.rcContent.setLayoutManager(GridLayoutManager(baseActivity, 3))
        } else {
            // 默认2列
            binding.rcContent.setLayoutManager(GridLayoutManager(baseActivity, 2))
        }
        compilationAdapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(
            binding.rcContent,
            R.layout.home_theater_play_two_item,
            null
        ) {
            override fun convert(
                holder: BaseViewHolder?,
                item: Compilation?,
                position: Int,
                isRefresh: Boolean
            ) {
                if (holder == null || item == null) return
                val layout = holder.getView(R.id.clContent) as ConstraintLayout
                val ivCover = holder.getView(R.id.ivCover) as ImageView
                // The cast requires clContent's parent to be a LinearLayout.
                val params = layout.layoutParams as LinearLayout.LayoutParams
                holder.setVisible(R.id.vThree, false)
                holder.setVisible(R.id.vTwo, false)
                if (selectedSection != null && selectedSection!!.isTreeStyle()) {
                    // 3列样式
                    holder.setVisible(R.id.vThree, true)
                    // Margins depend on the column from the position. Example: positions 0, 1 and
                    // 2 give 1, 2 and 0, so the left item gets 15dp on the left, the middle one
                    // 7.5dp on each side, and the right one 15dp on the right.
                    val pos = (position + 1) % 3
                    if (pos == 1) {
                        params.rightMargin = AppUtils.dpToPx(0f)
                        params.leftMargin = AppUtils.dpToPx(15f)
                    } else if (pos == 2) {
                        params.rightMargin = AppUtils.dpToPx(7.5f)
                        params.leftMargin = AppUtils.dpToPx(7.5f)
                    } else {
                        params.rightMargin = AppUtils.dpToPx(15f)
                        params.leftMargin = AppUtils.dpToPx(0f)
                    }
                } else {
                    // 默认 2列
                    holder.setVisible(R.id.vTwo, true)
                    // Position 0 gives 1, the left column with 15dp left and 4.5dp right; position
                    // 1 gives 0, the mirror for the right column.
                    val pos = (position + 1) % 2
                    if (pos == 1) {
                        params.rightMargin = AppUtils.dpToPx(4.5f)
                        params.leftMargin = AppUtils.dpToPx(15f)
                    } else {
                        params.rightMargin = AppUtils.dpToPx(15f)
                        params.leftMargin = AppUtils.dpToPx(4.5f)
                    }
                }
                layout.layoutParams = params
                holder.setText(R.id.tvTotalEp, item.showNumberText)
                item.addCompilationSate(holder.getView(com.obvavex.user.R.id.tvTag))
                ivCover.tag = position
                AppUtils.loadImage(item.coverImgUrl, ivCover)
                holder.setText(R.id.tvWatchTotal, CommUtil.formatCount(item.appPlayNum))
                holder.setText(R.id.title, item.title)
                // An empty subtitle is set explicitly so a recycled view does not keep a previous
                // item's label.
                if (!item.getLabel(1).isBlank()) {
                    holder.setText(R.id.tvSubTitle, item.getLabel(1))
                } else {
                    holder.setText(R.id.tvSubTitle, "")
                }
                holder.itemView.setOnClickListener {
                    CompilationActivity.start(
                        baseActivity!!,
                        item.fakeId,
                        item.watchNum - 1,
                        sourceFrom = 1
                    )
                    VideoEventType.TheaterCollectionClick.collectColumn(
                        item.title,
                        name,
                        if (selectedSection != null && selectedSection!!.isTreeStyle()) {
                            // Style code 1 means three columns and 2 means two, the same mapping
                            // the tracking task uses.
                            1
                        } else {
                            2
                        },
                        selectedSection?.sectionName ?: "",
                        item.id
                    )
                }
            }
        }.apply { addHeaderView(headerView) }
        // Load-more acts only after a first page is shown. It also posts refreshRunnable as a 3 s
        // fallback that ends the spinner if no response comes; a response removes it.
        compilationAdapter?.setOnLoadMoreListener {
            if (loadedCount != 0) {
                loadCompilations(selectedSection)
                CommUtil.postDelayedOnMain(3000, refreshRunnable)
            }
        }
        binding.rcContent.adapter = compilationAdapter
        binding.rcContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastFirstVisible = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Broadcasts idle versus scrolling through ComponentHub on every scroll-state
                // change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ComponentHub.getInstance().dispatch(ComponentHub.SCROLL_IDLE)
                } else {
                    ComponentHub.getInstance().dispatch(ComponentHub.SCROLLING)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because both layout managers set here are GridLayoutManager, a
                // LinearLayoutManager subclass.
                lastFirstVisible =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // SHOW_ROLLBACK is dispatched only when the back-to-top button goes from hidden to
                // shown, that is, when the first visible position passes 6.
                if (binding.ivRollback.visibility != View.VISIBLE &&
                    lastFirstVisible > 6
                ) {
                    ComponentHub.getInstance().dispatch(ComponentHub.SHOW_ROLLBACK)
                }
                binding.ivRollback.visibility = if (lastFirstVisible <= 6) View.GONE else View.VISIBLE
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default of 1 applies only when arguments is null; a bundle without "index" gives 0,
        // and the getOrNull calls below then find no group.
        groupIndex = this.arguments?.getInt("index") ?: 1
        name = this.arguments?.getString("name", "") ?: ""
        // getOrNull leaves selectedSection null when the group or section is missing, and
        // loadCompilations then does nothing.
        selectedSection = HomeVideoManager.groupList?.getOrNull(groupIndex - 1)?.sections?.getOrNull(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated lazily once, so every call returns the same root view.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Setup order matters: views first, then tags (which set the default section), then the
        // banner (which reads tag flags), then the first page.
        if (!initialized) {
            initialized = true
            initViews()
            initSectionTags()
            refreshBanner()
            loadCompilations(selectedSection)
        }
    }

    /**
     * Reports the page event each time lazy loading runs, with the section selected at that
     * moment.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        AnalyticsEvent.TheaterPageEvent.report(
            name = name,
            column = selectedSection?.sectionName ?: ""
        )
    }

    /**
     * Ends the load-more state; the same instance is posted as the fallback and removed on
     * response, so removal works on this exact object.
     */
    private var refreshRunnable: Runnable = Runnable { compilationAdapter?.loadMoreComplete() }
    /**
     * Passes the page to a worker thread for prefetching and show reporting.
     */
    fun updateCompilationList(listTemp: List<Compilation>) {
        CommUtil.runOnWorkThread(CompilationTrackingTask(listTemp, this))
    }

    /**
     * Runs through CommUtil.runOnWorkThread; getValue does the work and returns true in every
     * path, and setValue ignores its input.
     */
    class CompilationTrackingTask(
        private val compilations: List<Compilation>,
        private val fragment: CompilationFragment
    ) : ValueHolder<Boolean> {
        override fun getValue(): Boolean {
            try {
                // Work happens only when the current activity's simple class name is MainActivity
                // and HostConfig.speedType is 1; otherwise the task returns at once.
                if (AppUtils.currentActivity != null && AppUtils.currentActivity!!.javaClass.simpleName == "MainActivity" && HostConfig.speedType == 1) {

                    // Iterates over a copy of the page rather than the caller's list.
                    val listTemp = CopyOnWriteArrayList<Compilation>().also {
                        it.addAll(compilations)
                    }
                    listTemp.forEach { compilation ->
                        HomeVideoManager.fetchCompilationVideo(compilation) {

                        }
                        HomeVideoManager.fetchEpisodes(compilation.fakeId) {

                        }
                        // One show event per compilation, using the fragment's name and the
                        // section selected when the task runs.
                        VideoEventType.TheaterCollectionShow.collectColumn(
                            compilation.title,
                            fragment.name,
                            if (fragment.selectedSection != null && fragment.selectedSection!!.isTreeStyle()) 1 else 2,
                            fragment.selectedSection?.sectionName ?: "",
                            compilation.id
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions are printed, and the task still returns true.
                e.printStackTrace()
            }
            return true
        }

        override fun setValue(data: Boolean) {}
    }

    /**
     * Builds the fragment with the "index" and "name" arguments that onCreate reads.
     */
    companion object Factory {
        fun newInstance(index: Int, name: String) = CompilationFragment().also {
            val args = Bundle()
            args.putInt("index", index)
            args.putString("name", name)
            it.arguments = args
        }
    }
}
