/*
 * Plays the compilations of one ranked section in a horizontal ViewPager, with a single
 * TTVideoEngine and one SurfaceView that are moved into whichever page is selected. loadRank
 * fetches the section, rebuilds the pager entries with a placeholder at each end, and schedules
 * playItem. playItem resolves the page's video through HomeVideoManager, wires that page's buttons
 * and starts playback. When the user lands on a placeholder, a neighbouring section is loaded
 * instead. For non-VIP users, a feed ad banner is shown and refreshed by a ValueAnimator
 * countdown. A touch overlay and toggleExpand slide the layout between an expanded list view and a
 * collapsed player view.
 */
package com.obvavex.main

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PlayRankVideoEntity
import com.obvavex.base.model.entity.RankPlayEntity
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.Video
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.DateUtils
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.fund.RechargeActivity
import com.obvavex.main.adapter.RankPlayAdapter
import com.obvavex.main.databinding.HomeActivityRankPlayBinding
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.utils.Error
import advert.AdvertLoader
import advert.AdvertManager
import ads.events.AppInitializer
import api.CompilationApi
import app.home.video.HomeVideoManager
import app.home.video.VideoPreloader

/**
 * Lifecycle hooks keep the engine, the ad countdown and the float view in step: onPause and
 * onResume pause and resume playback, onStop and onRestart pause and resume the countdown, and
 * onDestroy releases everything.
 */
class RankPlayActivity : BaseActivity() {

    /**
     * Action row of the page now playing; toggleExpand hides it while expanded and shows it again
     * on collapse.
     */
    private var currentItemView: LinearLayout? = null

    /**
     * Set only in the end actions of toggleExpand's animations, so it changes after the slide
     * finishes, not when it starts.
     */
    private var isExpanded = false

    /**
     * Starts as the intent extra, then is replaced by the sectionId the server returns, so later
     * loads are relative to the section that is shown.
     */
    private var sectionId = 0L

    /**
     * Readable from outside but assigned only in initPlayer and cleared in onDestroy.
     */
    var videoEngine: TTVideoEngine? = null
        private set


    lateinit var binding: HomeActivityRankPlayBinding

    private var pagerAdapter: RankPlayAdapter? = null

    /**
     * Pager entries: a placeholder at index 0, one entry per compilation, and a placeholder at the
     * last index.
     */
    private var entries: ArrayList<RankPlayEntity> = arrayListOf()

    /**
     * Starts at 1, the first compilation, because index 0 is the leading placeholder.
     */
    private var currentIndex = 1

    private var sectionName: String = ""

    /**
     * The one render surface for the engine; playItem re-parents it into the selected page's
     * container.
     */
    private var surfaceView: SurfaceView? = null

    /**
     * Compilation whose page is bound; the error callback, the ICP label and the VIP recharge
     * button read it.
     */
    private var currentCompilation: Compilation? = null

    // Video of the next entry, preloaded while the current one plays
    private var currentVideo: Video? = null

    /**
     * Set by onPause and cleared by onResume; playItem and the PLAYING state callback pause the
     * engine while it is true.
     */
    private var isPaused = false
    /**
     * Raised by the REFRESH_EVENT observer, consumed once in onResume to reload the ad and the
     * ranking.
     */
    private var needsReload = false

    companion object Starter {
        /**
         * A null sectionId stores a null extra, which getLongExtra reads back as the default 0, so
         * onCreate shows its toast and returns.
         */
        fun start(context: Context, sectionId: Long?) {
            val intent = Intent(context, RankPlayActivity::class.java)
            intent.putExtra("sectionId", sectionId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeId(ComponentHub.REFRESH_EVENT) { _, _ ->
            needsReload = true
        }
        binding = HomeActivityRankPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Returns before the player and views are set up when there is no section, so the later
        // setup steps run only for a real sectionId.
        sectionId = intent?.getLongExtra("sectionId", 0L) ?: 0L
        if (sectionId == 0L) {
            showToast("当前播单不存在")
            return
        }

        // Order matters: the engine must exist before loadRank builds the adapter, because the
        // adapter is given videoEngine and the build is skipped when it is null.
        setupTransparentStatusBar()
        initPlayer()
        initViews()
        loadRank()

        loadInfoAd()

    }

    private var adView: View? = null

    /**
     * Ad object from AdvertLoader's second callback, kept so that it can be destroyed on the next
     * load or in onDestroy.
     */
    private var feedAd: TTFeedAd? = null

    /**
     * Read and cleared only in the PLAYING state callback, together with
     * HomeVideoManager.seekPosition.
     */
    private var seekPending = false



    /**
     * Countdown that triggers the next ad refresh; it is cancelled before each restart and in
     * onDestroy.
     */
    private var adAnimator: ValueAnimator? = null

    /**
     * Count of ad refreshes, stored in UserSession under a key that includes DateUtils.dayKey();
     * whenever that key changes, the count reads as 0 again.
     */
    private var infoAdPosition: Int
        get() {
            return UserSession.getInt("rank_infoAdPosition" + DateUtils.dayKey(), 0)
        }
        set(value) {
            UserSession.putInt("rank_infoAdPosition" + DateUtils.dayKey(), value)
        }

    /**
     * Refreshes the member value and the ad banner; the countdown calls it again when it expires,
     * so it runs repeatedly while the screen lives.
     */
    private fun loadInfoAd() {
        // Throttled per key by CommUtil.isIntervalElapsed; when that returns false, nothing below
        // runs, including the click listeners.
        if (!CommUtil.isIntervalElapsed("rankPLay-addInfoAd")) return

        HomeVideoManager.fetchMember(callback = {
            if (it != null) {
                // nowMoneyFen is formatted by CommUtil.formatCents and shown with a unit suffix; a
                // null member leaves the old text in place.
                binding.tvVipnNumber.text = CommUtil.formatCents(it.nowMoneyFen) + "元"
            }
        })

        // Only non-VIP users get the ad, and only when the playlist ad slot is open; otherwise the
        // container is hidden and any held ad is destroyed.
        if (!AccountManager.memberInfo.isVIP&&AdvertManager.playlistInfoAd.advertisementOpen) {
            binding.flAdvert.visibility = View.VISIBLE
            feedAd?.destroy()
            // The countdown is restarted before the ad request, so the next refresh is timed from
            // this call and not from when the ad arrives.
            startAdCountdown()
            AdvertLoader.show(AdvertManager.playlistInfoAd, {
                binding.flAdInfo.removeAllViews()
                if (adView?.parent != null) {
                    (it!!.parent as ViewGroup).removeView(it)
                }
                // A non-null view replaces the banner content and hides the VIP panel; a null view
                // hides the banner and shows the VIP panel instead.
                if (it != null) {
                    if (it.parent != null) {
                        (it.parent as ViewGroup).removeView(it)
                    }
                    binding.flAdInfo.addView(it)
                    binding.flAdInfo.visibility = View.VISIBLE
                    binding.ivCloseAd.visibility = View.VISIBLE
                    binding.LlVip.visibility = View.GONE

                } else {
                    binding.flAdInfo.visibility = View.GONE
                    binding.ivCloseAd.visibility = View.GONE
                    binding.LlVip.visibility = View.VISIBLE

                }

                // Remembered so the next load can detach it from its parent first.
                adView = it
            }, {
                feedAd = it
            })
        } else {
            binding.flAdvert.visibility = View.GONE
            adView = null

            feedAd?.destroy()

        }


        // Closing hides only the banner; the countdown keeps running, so a later loadInfoAd can
        // show an ad again.
        binding.ivCloseAd.setOnClickListener {
            binding.flAdInfo.visibility = View.GONE
            binding.ivCloseAd.visibility = View.GONE
            binding.LlVip.visibility = View.VISIBLE

        }



        binding.LlVip.setOnClickListener {
            // Falls back to 0 for both ids when no compilation has been bound yet.
            RechargeActivity.start(this, currentCompilation?.id ?: 0,currentCompilation?.videoResponseDTO?.episodicDrama?.id?:0)
        }



    }

    override fun onDestroy() {
        super.onDestroy()
      // Release runs asynchronously; the field is cleared at once so callbacks that check
      // videoEngine for null do nothing.
      videoEngine?.releaseAsync()
        videoEngine = null
        VideoPreloader.removeFromParent(surfaceView)
        surfaceView = null

        adAnimator?.cancel()
        adView=null
        feedAd?.destroy()
    }

    private fun toggleExpand() {
        // Debounced to one toggle per 500 ms through CommUtil.checkInterval, so a gesture that
        // reaches both the MOVE and UP branches cannot toggle twice in quick succession.
        if (!CommUtil.checkInterval(500)) return
        if (isExpanded) {
            // Collapse: everything slides back to 0 and the touch overlay is removed once
            // swipeRefresh finishes, giving touches back to the pager.
            binding.swipeRefresh.animate().translationY(0f).withEndAction {
                isExpanded = false
                binding.vTouch.visibility = View.GONE
                binding.tvExpand.text = "查看播单列表"
                binding.tvExpand.isSelected = false
                currentItemView?.visibility = View.VISIBLE
                binding.tvRankTitle1.visibility = View.VISIBLE
            }.start()
            binding.tvExpand.animate().translationY(0f).start()
            binding.ivMark.animate().translationY(0f).start()
            binding.tvICP.animate().translationY(0f).start()

        } else {
            // Expand: swipeRefresh and the lower labels move down 265 dp, tvExpand 205 dp, and
            // vTouch is made visible to catch gestures over the moved content.
            binding.tvRankTitle1.visibility = View.GONE
            binding.tvExpand.animate().translationY(AppUtils.dpToPx(205f).toFloat()).start()
            binding.ivMark.animate().translationY(AppUtils.dpToPx(265f).toFloat()).start()
            binding.tvICP.animate().translationY(AppUtils.dpToPx(265f).toFloat()).start()
            binding.swipeRefresh.animate().translationY(AppUtils.dpToPx(265f).toFloat()).withEndAction {
                currentItemView?.visibility = View.GONE
                isExpanded = true
                binding.vTouch.visibility = View.VISIBLE
                binding.tvExpand.text = "上滑查看完整视频"
                binding.tvExpand.isSelected = true
            }.start()
        }

    }




    /**
     * type 0 reloads the current section; -1 or 1, taken from a placeholder entry, asks for the
     * neighbouring section and shows a toast naming it.
     */
    private fun loadRank(type: Int = 0) {
        CompilationApi.getPlayRankDetail(type, this.sectionId, object : ApiCallback<SimpleResult<PlayRankVideoEntity>>() {
            override fun onSuccess(result: SimpleResult<PlayRankVideoEntity>) {
                val compilationsList = result.data?.compilationsList
                // An empty or missing list leaves entries, the adapter and sectionId unchanged and
                // only shows a toast.
                if (!compilationsList.isNullOrEmpty()) {
                    if (type != 0) {
                        showToast("已为您切换至" + result.data!!.sectionName + "系列")
                    }
                    this@RankPlayActivity.sectionId = result.data!!.sectionId
                    sectionName = result.data!!.sectionName
                    binding.tvRankTitle1.text = result.data!!.sectionName
                    binding.tvRankTitle2.text = result.data!!.sectionName
                    // Horizontal strip of the same compilations; a tap logs ListOfPlaylistsClick
                    // and opens CompilationActivity at watchNum - 1.
                    binding.rcHot.adapter = object : BaseQuickAdapter<Compilation?, BaseViewHolder>(binding.rcHot, R.layout.home_rank_top_item,
                        result.data!!.compilationsList
                    ) {
                        @SuppressLint("SetTextI18n")
                        override fun convert(
                            holder: BaseViewHolder?,
                            item: Compilation?,
                            position: Int,
                            isScrolling: Boolean
                        ) {
                            if (holder == null || item == null) return
                            AppUtils.loadVideoCover(item.coverImgUrl, holder.getView(R.id.ivCover))
                            holder.setText(R.id.tvTitle, item.title)
                            holder.setText(R.id.tvHotValue, item.rankValue)
                            holder.convertView.setOnClickListener {
                                VideoEventType.ListOfPlaylistsClick.collect(item.title, item.id, classification = result.data!!.sectionName)
                                CompilationActivity.start(
                                    this@RankPlayActivity,
                                    item.fakeId,
                                    item.watchNum - 1,
                                    sourceFrom = 12, compilation = item
                                )
                            }
                        }
                    }
                    // Pager entries: a leading (-1) and trailing (1) placeholder around the compilations
                    entries = ArrayList()
                    // With 3 compilations this gives 5 entries: types -1, 0, 0, 0, 1, where index
                    // 1 is the first compilation.
                    entries.add(RankPlayEntity(-1, null))
                    for (comp in result.data!!.compilationsList) {
                        entries.add(RankPlayEntity(0, comp))
                    }
                    entries.add(RankPlayEntity(1, null))
                    // The adapter takes the shared engine; when it is null the whole rebuild stops
                    // here, after entries has been replaced.
                    pagerAdapter = RankPlayAdapter(entries, this@RankPlayActivity, videoEngine ?: return)
                    binding.viewPager.adapter = pagerAdapter
                    // A limit equal to the entry count keeps every page instantiated, so the child
                    // scan in playItem can find the holder for any index.
                    binding.viewPager.offscreenPageLimit = entries.size
                    binding.viewPager.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                    binding.viewPager.currentItem = 1
                    // Posted with a 500 ms delay so the pager has created its child views before
                    // playItem scans them.
                    binding.viewPager.postDelayed({ playItem(currentIndex) }, 500)
                } else {
                    showToast("当前播单不存在")
                }
            }

        })
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        // isExpanded starts false, so this first call runs the expand branch and the screen opens
        // expanded.
        toggleExpand()
        binding.tvExpand.setOnClickListener { toggleExpand() }

        // Gesture state shared by the touch listener's calls; each ACTION_DOWN resets it.
        var inputStartY = 0f
        var inMovingY = 0f
        var swiped = false
        binding.vTouch.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    inputStartY = event.rawY
                    inMovingY = event.rawY
                    swiped = false
                }

                MotionEvent.ACTION_MOVE -> {
                    inMovingY = event.rawY
                    // The first move of more than 30 px toggles the layout, once per gesture. A
                    // gesture that ends with less than 30 px of total movement counts as a tap and
                    // also toggles it.
                    if (!swiped && Math.abs(inputStartY - inMovingY) > 30) {
                        swiped = true

                        toggleExpand()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // Less than 30 px of total travel with no earlier swipe counts as a tap.
                    if (!swiped && Math.abs(inputStartY - inMovingY) < 30) {

                        toggleExpand()
                    }
                }
            }

            // Every event is consumed, so nothing under the overlay gets touches while it is
            // visible.
            true
        }


        binding.rcHot.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)


        // On Huawei devices the ICP label turns white and its top margin is set to -86 dp.
        if (AppInitializer.isHuawei()) {
            binding.tvICP.setTextColor(AppUtils.getColor(R.color.white))
            val layoutParams = binding.tvICP.layoutParams
            (layoutParams as RelativeLayout.LayoutParams).topMargin = AppUtils.dpToPx(-86f)
            binding.tvICP.layoutParams = layoutParams

        }

        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var lastPage = 0
            private var scrolledLeft = false
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                if (position == lastPage) return
                scrolledLeft = position < lastPage
            }

            override fun onPageSelected(position: Int) {
                // A selection that equals currentIndex is ignored, so a programmatic
                // setCurrentItem to the page already recorded does not restart playback.
                if (position == currentIndex) return
                playItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The page is recorded when a drag begins; onPageScrolled compares against it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) lastPage = binding.viewPager.currentItem
            }
        })


    }

    @SuppressLint("SetTextI18n")
    private fun playItem(index: Int) {
        if (entries.isEmpty()) return
        videoEngine?.stop()
        VideoPreloader.removeFromParent(surfaceView)
        VideoPreloader.cancelAllPreloads()
        // Clamps an index past the end to the last compilation, for example 5 becomes 3 when there
        // are 5 entries.
        currentIndex = if (index > (entries.size - 1)) entries.size - 2 else index
        val compilation = entries[currentIndex].compilation
        // Published to HostConfig before the null check, so a placeholder sets it to null.
        HostConfig.taskCompilation = compilation
        if (compilation == null) {
            loadRank(entries[currentIndex].type)
            return
        }
        // The next entry's video is fetched into currentVideo so the time callback can preload it;
        // the trailing placeholder has no compilation, so nothing is fetched.
        var nextCompilation = entries.getOrNull(currentIndex + 1)?.compilation
        if (nextCompilation?.videoResponseDTO?.episodicDrama != null)
            HomeVideoManager.fetchVideo(
                nextCompilation.videoResponseDTO!!.episodicDrama.id,
                nextCompilation.videoResponseDTO!!.fakeId
            ) {
                currentVideo = it
            }

        val childCount = binding.viewPager.childCount
        // Without an engine the page is not bound, though the fetch of the next video above still
        // runs.
        if (videoEngine == null) return

        for (i in 0 until childCount) {
            val child = binding.viewPager.getChildAt(i)
            // Every pager child is expected to carry a RankPlayAdapter.ViewHolder as its tag; the
            // cast throws otherwise.
            val holder = child.tag as RankPlayAdapter.ViewHolder
            if (holder.position == index) {

                // While expanded, the new page's action row starts hidden to match the layout.
                if (isExpanded) holder.llAction.visibility = View.GONE
                currentItemView = holder.llAction
                binding.tvExpand.visibility = View.VISIBLE
                currentCompilation = compilation
                HomeVideoManager.fetchVideo(compilation.videoResponseDTO!!.episodicDrama.id, compilation.videoResponseDTO!!.fakeId) { video ->
                    binding.ivMark.visibility = View.VISIBLE

                    // Drops a late result when the engine is gone or the user has moved to another
                    // page since the request, compared by reference to the requested compilation.
                    if (video == null || videoEngine == null || entries.getOrNull(currentIndex)?.compilation !== compilation) return@fetchVideo

                    binding.normalTaskFloatView.compilation = compilation

                    // Pausing here stops playback while the activity is paused or isInteractive()
                    // returns false.
                    if (!isInteractive() || isPaused) {
                        videoEngine?.pause()
                    }

                    holder.tvLike.text = video.likeString
                    holder.tvNumber.text = "第" + compilation.watchNum + "集"
                    holder.tvLike.isSelected = video.isLike


                    holder.tvLike.setOnClickListener {
                        HomeVideoManager.onLikeClicked(true, video, holder.tvLike, holder.gifLike)
                    }

                    holder.tvBinge.setOnClickListener {
                        HomeVideoManager.onBingeClicked(
                            true,
                            !holder.tvBinge.isSelected,
                            compilation.id,
                            holder.tvBinge,
                            holder.gifBinge
                        )
                    }


                    // Shown as subscribed if HomeVideoManager.subscribedIds holds the id or the
                    // compilation itself is flagged.
                    holder.tvBinge.isSelected = HomeVideoManager.subscribedIds.contains(compilation.id) || compilation.subscribe

                    holder.tvBinge.text = if (holder.tvBinge.isSelected) "已收藏" else "收藏"
                    holder.tvBinge.visibility = View.VISIBLE

                    holder.tvName.setOnClickListener {

                        // Opens the detail screen at the current playback time so viewing
                        // continues from the same point.
                        VideoDetailActivity.start(
                            this@RankPlayActivity,
                            compilation.watchNum - 1,
                            compilation.fakeId, videoEngine!!.currentPlaybackTime
                        )


                    }

                    holder.llUpdate.setOnClickListener {
                        CompilationActivity.start(
                            this@RankPlayActivity,
                            compilation.fakeId, compilation.watchNum - 1, videoEngine!!.currentPlaybackTime,
                            12, isSureNumber = true, compilation = compilation
                        )
                    }

                    holder.tvSeeTotal.setOnClickListener {
                        CompilationActivity.start(
                            this@RankPlayActivity,
                            compilation.fakeId, compilation.watchNum - 1, videoEngine!!.currentPlaybackTime,
                            12, isSureNumber = true, compilation = compilation
                        )
                    }


                    holder.ivDetail.setOnClickListener {
                        VideoDetailActivity.start(
                            this@RankPlayActivity,
                            compilation.watchNum - 1,
                            compilation.fakeId, videoEngine!!.currentPlaybackTime
                        )
                    }

                    // surfaceView is the single shared render surface. It is detached from its
                    // previous parent here, so it can be inserted under the new page's views.
                    VideoPreloader.removeFromParent(surfaceView)
                    // Index 0 puts the surface beneath the page's other views, so buttons and
                    // labels stay on top.
                    holder.container.addView(surfaceView, 0)

                    holder.tiktokView.attachEngine(videoEngine!!, video.videoId)

                    // Playback starts only when a URL source can be built; otherwise the page is
                    // bound but stays silent.
                    if (VideoPreloader.buildUrlSource(video) != null) {
                        videoEngine!!.strategySource = VideoPreloader.buildUrlSource(video)
                        videoEngine!!.play()
                    }
                }
                break

            }
        }
    }

    private fun initPlayer() {
        // Creates the shared engine and its surface once; the callbacks below drive the float
        // view, the ICP label, preloading and auto-advance.
        videoEngine = TTVideoEngine(this, 0)
        VideoPreloader.configurePlayer(videoEngine!!)
        videoEngine!!.setVideoEngineCallback(object : VideoEngineCallback {

            override fun onError(error: Error?) {
                super.onError(error)

                binding.normalTaskFloatView.pauseAnimation()

                // Stores the failing compilation's ids in HostConfig, or 0 when none is bound.
                HostConfig.activityStart = currentCompilation?.id ?: 0
                HostConfig.reminderTime = currentCompilation?.videoResponseDTO?.episodicDrama?.id ?: 0
                // Reported only when the error has a non-blank description.
                if (!error?.description.isNullOrBlank())
                    AppApi.reportError(error!!.description)


                VideoEventType.PlayFailureShow.collect(
                    currentCompilation?.title ?: "",
                    currentCompilation?.id ?: 0,
                    currentCompilation?.watchNum ?: 0,
                    name = error?.description ?: ""
                )



            }

            override fun onCompletion(vid: TTVideoEngine?) {
                super.onCompletion(vid)

                binding.normalTaskFloatView.pauseAnimation()
                // On completion, opens the full compilation when the screen is interactive and
                // active; it passes watchNum, where the other launches pass watchNum - 1.
                if (isInteractive() && isActive)
                    CompilationActivity.start(
                        this@RankPlayActivity,
                        entries[currentIndex].compilation!!.fakeId, entries[currentIndex].compilation!!.watchNum,
                        sourceFrom = 12, isSureNumber = true, compilation = entries[currentIndex].compilation!!
                    )
            }

            override fun onCurrentPlaybackTimeUpdate(vid: TTVideoEngine, currentTime: Int) {
                // The ICP label shows for the first 6000 ms and only when the compilation has a
                // non-blank icpNumber.
                if (currentTime < 6000) {
                    if (!currentCompilation?.icpNumber.isNullOrBlank()) {
                        binding.tvICP.visibility = View.VISIBLE
                        binding.tvICP.text = currentCompilation?.icpNumber
                    }else{
                        binding.tvICP.visibility = View.GONE
                    }

                } else {
                    binding.tvICP.visibility = View.GONE
                }
                // Between 2000 and 3000 ms of playback, the next entry's video is preloaded, once
                // currentVideo has arrived from playItem's fetch.
                val shouldPreload = currentTime in 2000..3000
                val video = currentVideo
                if (shouldPreload && video != null) {
                    VideoPreloader.preload(video)
                }
            }

            override fun onPlaybackStateChanged(v: TTVideoEngine?, state: Int) {
                super.onPlaybackStateChanged(v, state)
                when (state) {
                    TTVideoEngine.PLAYBACK_STATE_PLAYING -> {
                        // Covers a play() that lands after onPause or when currentIndex has no
                        // entry: playback is paused again at once.
                        if (isPaused || entries.getOrNull(currentIndex) == null) {
                            videoEngine?.pause()
                        }
                        if (binding.normalTaskFloatView.isShown) {
                            binding.normalTaskFloatView.resumeAnimation()
                        }
                        binding.normalTaskFloatView.updateVisibility()
                        HomeVideoManager.let {
                            // The pending seek is applied once and then both markers are reset, so
                            // later PLAYING transitions do not seek again.
                            if (it.seekPosition != 0L && seekPending) {
                                videoEngine?.seekTo(it.seekPosition.toInt(), null)
                                it.seekPosition = 0L
                                seekPending = false
                            }
                        }
                    }


                    TTVideoEngine.PLAYBACK_STATE_PAUSED -> {
                        binding.normalTaskFloatView.pauseAnimation()
                    }
                    TTVideoEngine.PLAYBACK_STATE_STOPPED -> {
                        binding.normalTaskFloatView.pauseAnimation()
                    }
                }
            }
        })



        surfaceView = SurfaceView(this)
        // Surface is bound to the engine here; playItem only moves it between page containers.
        videoEngine?.setDisplayMode(surfaceView, 2)
        videoEngine?.setSurfaceHolder(surfaceView?.holder)
        surfaceView?.keepScreenOn = true
    }

    override fun onPause() {
        super.onPause()
        videoEngine?.pause()
        isPaused = true
    }

    override fun onStop() {
        super.onStop()
        // Pausing the countdown while stopped, and resuming it in onRestart, keeps the ad timer
        // from advancing in the background.
        adAnimator?.pause()

    }


    override fun onRestart() {
        super.onRestart()
        binding.normalTaskFloatView.resumeAnimation()
        adAnimator?.resume()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // Playback resumes only when videoEngine.directUrl is non-blank.
        if (!videoEngine?.directUrl.isNullOrBlank()) {
            videoEngine?.play()
        }

        // One reload per refresh event, however many events arrived while the screen was away.
        if (needsReload) {
            needsReload = false
            loadInfoAd()
            loadRank()
        }
    }


    /**
     * Runs a linear countdown of getInfoInterval(infoAdPosition) seconds and calls loadInfoAd when
     * it reaches the end; with an interval of 30, the duration is 30000 ms and the reload fires at
     * value 30.
     */
    private fun startAdCountdown() {

        // Raised before the interval is read, so each refresh asks for the interval of the next
        // position.
        infoAdPosition += 1
        adAnimator?.cancel()

        adAnimator = ValueAnimator.ofInt(AdvertManager.playlistInfoAd.getInfoInterval(infoAdPosition))
        adAnimator!!.interpolator = LinearInterpolator()
        adAnimator!!.duration = AdvertManager.playlistInfoAd.getInfoInterval(infoAdPosition) * 1000L

        adAnimator!!.addUpdateListener { animation ->
            val value = animation.animatedValue as Int

            // loadInfoAd restarts this countdown only if its CommUtil throttle lets it run.
            if (value >= AdvertManager.playlistInfoAd.getInfoInterval(infoAdPosition)) {
                loadInfoAd()

            }


        }
        adAnimator?.start()

    }
}
