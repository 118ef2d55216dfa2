/*
 * Shows one compilation's detail page. onCreate reads position, fakeId and playback time from the
 * launch intent and fetches the compilation. Only when the result has a non-blank fakeId does it
 * store it in HomeVideoManager.compilation and call initView. Every later step reads that shared
 * compilation with !!, so initView and all click handlers depend on it being set first. initView
 * fills the header, binds a horizontal episode strip whose lock state is loaded in pages of 30,
 * and fills a three-column recommendation grid paged through fetchRelatedCompilations; each way
 * into playback opens CompilationActivity and finishes this page.
 */
package com.obvavex.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.ShapeUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.databinding.HomeActivityVideoDetailBinding
import com.obvavex.view.ss.SuperTextView
import api.CompilationApi
import app.home.video.HomeVideoManager

/**
 * 剧集详情页。
 * 展示剧集信息、集数选择、收藏操作、以及推荐合集列表。
 */
class VideoDetailActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any other use, so every later method can touch it without a
     * check.
     */
    lateinit var binding: HomeActivityVideoDetailBinding

    /** 当前播放的剧集位置 */
    private var position = 0
    /**
     * Stays null until initView runs, so fetchRelatedCompilations called earlier would update
     * nothing because of the safe call.
     */
    private var likeAdapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null
    /**
     * Playback progress taken from the intent and only passed on by onPlayClick.
     */
    private var currentTime: Long = 0
    /**
     * Next recommendation page to request: it starts at 1 and fetchRelatedCompilations advances it
     * after each response, so the first load asks for page 1 and the first "换一批" tap asks for page
     * 2.
     */
    private var page = 1

    companion object Launcher {
        /**
         * 启动视频详情页。
         *
         * @param context 上下文
         * @param position 指定剧集位置
         * @param fakeId 合集唯一标识
         * @param currentTime 播放进度
         */
        fun start(context: Context, position: Int = -1, fakeId: String, currentTime: Long = 0) {
            // The extra keys written here must match the keys onCreate reads. With the default
            // position of -1 no episode adapter position matches, so no item in the strip is
            // highlighted.
            val intent = Intent(context, VideoDetailActivity::class.java).apply {
                putExtra("position", position)
                putExtra("fakeId", fakeId)
                putExtra("currentTime", currentTime)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentStatusBarForView(binding.vEmpty, true)
        setNavBarColor(R.color.black)

        // A missing intent or extra falls back to 0, the first episode, while an explicit -1 from
        // start passes through unchanged.
        position = intent?.getIntExtra("position", 0) ?: 0
        val fakeId = intent?.getStringExtra("fakeId")
        currentTime = intent?.getLongExtra("currentTime", 0) ?: 0

        // A null or blank fakeId sends no request, so initView never runs and the page stays
        // unbound.
        if (!fakeId.isNullOrBlank()) {
            CompilationApi.getCompilationV2(fakeId, object : ApiCallback<SimpleResult<Compilation>>() {
                override fun onSuccess2(result: SimpleResult<Compilation>) {
                    // A null data or a blank fakeId is treated as an empty compilation: the user
                    // sees a toast and the page closes instead of binding.
                    if (result.data?.fakeId.isNullOrBlank()) {
                        showToast("合集为空，请稍后重试")
                        finish()
                    } else {
                        HomeVideoManager.compilation = result.data!!
                        initView()
                    }
                }
            })
        }
    }

    /**
     * 展示合集分类标签（最多4个）。
     */
    private fun showLabels() {
        // Without labels the container is hidden so it takes no space.
        if (HomeVideoManager.compilation!!.getLabelList().isEmpty()) {
            binding.flLabel.visibility = View.GONE
            return
        }

        binding.flLabel.visibility = View.VISIBLE
        for ((i, label) in HomeVideoManager.compilation!!.getLabelList().withIndex()) {
            // Only indices 0 to 3 are added, so at most four labels show; later ones are skipped,
            // not truncated.
            if (i >= 4) continue
            val typeView = TextView(AppUtils.getCurrentActivity()).apply {
                setPadding(
                    AppUtils.dpToPx(11f), AppUtils.dpToPx(2f),
                    AppUtils.dpToPx(11f), AppUtils.dpToPx(2f)
                )
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                background = ShapeUtil.createGradientDrawable(
                    4f,
                    colors = intArrayOf(ShapeUtil.parseColor("#26FFFFFF"))
                )
                setTextColor(AppUtils.getColor(com.obvavex.base.R.color.white))
                text = label
            }
            binding.flLabel.addView(typeView)
        }
    }

    /** 获取推荐合集列表 */
    private fun fetchRelatedCompilations() {
        CompilationApi.getRecommendList(page, HomeVideoManager.compilation!!.id, object : ApiCallback<PageResult<Compilation>>() {
            override fun onSuccess2(result: PageResult<Compilation>) {
                // Also clears the loading indicator that onChangeClick shows before calling here.
                hideLoading()
                // A non-empty page replaces the whole grid rather than appending, which is what
                // makes "换一批" swap the batch.
                if (result.notEmpty) {
                    likeAdapter?.setNewData(result.data)
                } else if (page == 1) {
                    // 无推荐内容，隐藏推荐区域
                    binding.rcList.visibility = View.GONE
                    binding.tvChange.visibility = View.GONE
                    binding.tvLike.visibility = View.GONE
                } else {
                    // 当页无数据，回到第一页
                    page = 1
                    fetchRelatedCompilations()
                }
                page++
            }
        })
    }

    /** 根据收藏状态刷新收藏按钮 */
    private fun updateCollectButton() {
        // Either source counts: an id in the local subscribedIds set or the compilation's own
        // subscribe flag marks it as collected.
        if (HomeVideoManager.subscribedIds.contains(HomeVideoManager.compilation!!.id) || HomeVideoManager.compilation!!.subscribe) {
            // 已收藏
            binding.llBinge.setColorNormal(AppUtils.getColor(R.color.color_4E4E4E))
            binding.llBinge.setBorderColor(AppUtils.getColor(R.color.color_4E4E4E))
            binding.ivBinge.setImageResource(R.mipmap.home_ic_has_binge)
            binding.tvBinge.text = "已收藏"
            binding.tvBinge.setTextColor(AppUtils.getColor(R.color.color_949494))
        } else {
            // 未收藏
            binding.llBinge.setColorNormal(AppUtils.getColor(R.color.color_202020))
            binding.llBinge.setBorderColor(AppUtils.getColor(R.color.ff3000))
            binding.ivBinge.setImageResource(R.mipmap.home_ic_no_binge)
            binding.tvBinge.text = "收藏"
            binding.tvBinge.setTextColor(AppUtils.getColor(R.color.ff3000))
        }
    }

    /**
     * 绑定合集数据到页面所有布局：基础信息、背景图、剧集列表、推荐列表等。
     */
    private fun initView() {
        val compilation = HomeVideoManager.compilation ?: return

        showLabels()

        // 上报页面浏览事件
        VideoEventType.CollectionDetailsPageShow.collect(
            HomeVideoManager.compilation!!.title,
            HomeVideoManager.compilation!!.id,
            type = if (HomeVideoManager.compilation!!.isUpdate()) 2 else 1
        )

        // 封面与背景图
        AppUtils.loadVideoCover(HomeVideoManager.compilation!!.coverImgUrl, binding.ivCover)
        AppUtils.loadVideoCover(HomeVideoManager.compilation!!.coverImgUrl, binding.ivBg)

        // Listeners are attached only here, after the compilation is loaded, so taps before the
        // response arrives do nothing.
        binding.ivBack.setOnClickListener(this::onBackClick)

        // 状态标签
        compilation.addCompilationSate(binding.tvState)

        binding.tvTitleName.text = HomeVideoManager.compilation!!.title
        binding.tvNameTitle.text = HomeVideoManager.compilation!!.title
        binding.tvIntroduce.text = HomeVideoManager.compilation!!.introduce
        binding.tvSubscribePeople.text = CommUtil.formatCount(HomeVideoManager.compilation!!.appFollowUpNum) + "人在收藏"

        updateCollectButton()

        binding.llBinge.visibility = View.VISIBLE
        binding.llBinge.setOnClickListener(this::onCollectClick)

        binding.tvGoWatch.setOnClickListener(this::onPlayClick)

        binding.tvUpdateState.text = (if (HomeVideoManager.compilation!!.isUpdate()) "更新中" else "已完结") +
                " | " +
                HomeVideoManager.compilation!!.showNumberText
        binding.tvUpdateState.setOnClickListener(this::onEpisodeListClick)

        // 剧集编号横向列表
        binding.rcNumberList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val adapter = object : BaseQuickAdapter<Episode, BaseViewHolder>(
            binding.rcNumberList, R.layout.home_item_video, null
        ) {
            override fun convert(
                holder: BaseViewHolder?,
                item: Episode?,
                position: Int,
                isFling: Boolean
            ) {
                if (holder != null && item != null) {
                    val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
                    // Only the item whose index equals the current episode shows the play icon,
                    // red number and bordered background; every other item gets the dim style.
                    holder.setVisible(R.id.ivPlay, this@VideoDetailActivity.position == position)
                    if (this@VideoDetailActivity.position == position) {
                        holder.setImageResource(R.id.ivPlay, R.drawable.home_ic_play)
                        // The cast assumes home_ic_play inflates to an AnimationDrawable; any
                        // other drawable type would throw here.
                        val ad = ivPlay.drawable as AnimationDrawable
                        ad.start()
                        holder.getView<TextView>(R.id.tvNumber).setTextColor(AppUtils.getColor(R.color.ff3000))
                        holder.setBackgroundRes(R.id.clItem, R.drawable.home_round_5b5b5b_border)
                    } else {
                        holder.getView<TextView>(R.id.tvNumber).setTextColor(AppUtils.getColor(R.color.white_trans_66))
                        holder.setBackgroundRes(R.id.clItem, R.drawable.home_round_949494)
                    }
                    // Numbers are shown 1-based, so index 0 is labelled "1".
                    holder.setText(R.id.tvNumber, (position + 1).toString())
                    holder.setVisible(R.id.ivLock, item.needUnLock)
                    // Tapping an episode opens the player at that index with isSureNumber set and
                    // closes this page.
                    holder.itemView.setOnClickListener { v ->
                        CompilationActivity.start(
                            this@VideoDetailActivity,
                            HomeVideoManager.compilation!!.fakeId,
                            position,
                            isSureNumber = true,
                            compilation = HomeVideoManager.compilation
                        )
                        finish()
                    }
                }
            }
        }
        // The episode list is reused when its first episode already has isInitLock set; otherwise
        // the episodes and their lock pages are requested.
        binding.rcNumberList.adapter = adapter
        // 已有初始化解锁信息则直接使用，否则通过接口查询
        if (HomeVideoManager.compilation!!.episodicDramas.isNullOrEmpty() || !HomeVideoManager.compilation!!.episodicDramas.first().isInitLock) {
            CompilationApi.getDramaEpisodes(HomeVideoManager.compilation!!.fakeId, object : ApiCallback<PageResult<Episode>>() {
                override fun onSuccess2(result: PageResult<Episode>) {
                    if (result.notEmpty) {
                        HomeVideoManager.compilation!!.episodicDramas = result.data!!
                        adapter.setNewData(HomeVideoManager.compilation!!.episodicDramas)
                        // Lock data comes in pages of 30, so for 45 episodes pageCount is 45 / 30
                        // + 1 = 2 and pages 1 and 2 are requested at once, with responses arriving
                        // in any order.
                        val pageCount = HomeVideoManager.compilation!!.episodicDramas.size / 30 + 1
                        // 按页查询各集的解锁信息
                        for (pageIndex in 1..pageCount) {
                            CompilationApi.getEpisodeLocks(HomeVideoManager.compilation!!.fakeId, pageIndex, object : ApiCallback<PageResult<Episode>>() {
                                override fun onSuccess2(result: PageResult<Episode>) {
                                    if (result.notEmpty) {
                                        result.data!!.forEachIndexed { index, episode ->
                                            // 每页30集，换算为完整剧集列表中的位置
                                            val listIndex = (pageIndex - 1) * 30 + index
                                            // Each entry maps back to the full list by page
                                            // offset, for example page 2 index 5 goes to 35.
                                            // getOrNull skips lock entries that fall beyond the
                                            // episode list.
                                            if (HomeVideoManager.compilation?.episodicDramas?.getOrNull(listIndex) != null) {
                                                HomeVideoManager.compilation?.episodicDramas?.getOrNull(listIndex)!!.initLockEpisode(episode)
                                            }
                                        }
                                    }
                                    // Only the first page's response schedules the 200 ms delayed
                                    // rebind and the scroll to the current episode; the other
                                    // pages update the shared episode objects in place.
                                    if (pageIndex == 1) {
                                        CommUtil.postDelayedOnMain(200L) {
                                            adapter.setNewData(HomeVideoManager.compilation!!.episodicDramas)
                                            binding.rcNumberList.scrollToPosition(position)
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            })
        } else {
            // Episodes that already carry lock state are shown directly without any request.
            adapter.setNewData(HomeVideoManager.compilation!!.episodicDramas)
        }

        // 推荐合集网格列表
        binding.rcList.layoutManager = object : GridLayoutManager(this, 3) {
            // Vertical scrolling is disabled so the grid itself never scrolls and shows all its
            // rows.
            override fun canScrollVertically(): Boolean = false
        }
        likeAdapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(
            binding.rcList, R.layout.home_like_compilation_item, null
        ) {
            override fun convert(
                holder: BaseViewHolder?,
                item: Compilation?,
                position: Int,
                isFling: Boolean
            ) {
                if (holder != null && item != null) {
                    val cover = holder.getView<ImageView>(R.id.ivCover)
                    val tTag = holder.getView<SuperTextView>(R.id.tvTag)
                    item.addCompilationSate(tTag)
                    holder.setText(R.id.tvTotalEp, item.showNumberText)
                    AppUtils.loadVideoCover(item.coverImgUrl, cover)
                    holder.setText(R.id.tvWatchTotal, CommUtil.formatCount(item.appPlayNum))
                    holder.setText(R.id.title, item.title)
                    // The subtitle shows label 1, or is cleared when it is blank, so a recycled
                    // holder does not keep its previous subtitle text.
                    if (item.getLabel(1).isNotBlank()) {
                        holder.setText(R.id.tvSubTitle, item.getLabel(1))
                    } else {
                        holder.setText(R.id.tvSubTitle, "")
                    }
                    holder.itemView.setOnClickListener { v ->
                        VideoEventType.ChaiLikeClick.collect(item.title, item.id)
                        // watchNum minus one is passed as the episode index, so watchNum 3 opens
                        // index 2; sourceFrom 10 and the item itself go along to the player.
                        CompilationActivity.start(
                            this@VideoDetailActivity,
                            item.fakeId,
                            item.watchNum - 1,
                            sourceFrom = 10,
                            compilation = item
                        )
                        finish()
                    }
                }
            }
        }
        binding.rcList.adapter = likeAdapter
        binding.tvChange.setOnClickListener(this::onChangeClick)
        // The first recommendation load starts here, using page 1.
        fetchRelatedCompilations()

        // 滚动监听：控制顶部浮动工具条的显示隐藏
        binding.nsScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    /** 点击返回按钮 */
    private fun onBackClick(view: View) = finish()

    /** 点击收藏按钮 */
    private fun onCollectClick(view: View) {
        // The button label decides the direction: "收藏" means not yet collected, so true asks
        // setBingeState to collect.
        val isHasSubscribe = binding.tvBinge.text == "收藏"
        // Inside the callback the label has not been redrawn yet, so subscribe becomes true
        // exactly when the label still read "收藏". updateCollectButton then redraws from the new
        // state.
        HomeVideoManager.setBingeState(isHasSubscribe, HomeVideoManager.compilation!!.id) { v ->
            HomeVideoManager.compilation!!.subscribe = binding.tvBinge.text == "收藏"
            updateCollectButton()
        }
    }

    /** 点击开始观看按钮（从当前播放位置进入播放） */
    private fun onPlayClick(view: View) {
        // Unlike the other entries this one also passes currentTime, so playback resumes at the
        // stored progress.
        CompilationActivity.start(this, HomeVideoManager.compilation!!.fakeId, position, currentTime, isSureNumber = true, compilation = HomeVideoManager.compilation)
        finish()
    }

    /** 点击集数信息进入播放页 */
    private fun onEpisodeListClick(view: View) {
        // Same target episode as onPlayClick but with showTotal set and no playback time.
        CompilationActivity.start(this, HomeVideoManager.compilation!!.fakeId, position, showTotal = true, isSureNumber = true, compilation = HomeVideoManager.compilation)
        finish()
    }

    /** 点击换一批，重新拉取推荐列表 */
    private fun onChangeClick(view: View) {
        // The event is reported on every tap, before the interval check.
        AnalyticsEvent.ChangeClickEvent.report()
        // Taps that fail checkInterval neither show loading nor fetch, so rapid taps cannot stack
        // requests.
        if (CommUtil.checkInterval()) {
            showLoading()
            fetchRelatedCompilations()
        }
    }

    /** 根据滚动距离切换顶部标题与浮动工具条 */
    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Within the first 50 px of scroll the inline title shows and the floating bar flTop is
        // hidden.
        if (scrollY < 50) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.flTop.visibility = View.GONE
        } else {
            // The swap happens only while the title is still visible, so scrolling from 40 to 120
            // switches once and later events past 50 leave the views untouched.
            if (binding.tvTitle.visibility == View.VISIBLE) {
                binding.tvTitle.visibility = View.GONE
                binding.flTop.visibility = View.VISIBLE
            }
        }
    }
}
