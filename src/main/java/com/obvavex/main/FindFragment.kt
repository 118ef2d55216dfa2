/*
 * Runs a vertical, paged discovery feed of compilations with draw-ad pages mixed in, and plays
 * only the current page through one shared TTVideoEngine and one SurfaceView that moves from page
 * to page. Compilations come in cursor-paged batches: loadCompilations gathers them through
 * fetchSection, and appendEntities inserts ad placeholder entries before adding them to the
 * entities list that FindAdapter reads. Selecting a page calls showPage, which stops playback,
 * rebinds the matching view holder and either starts the compilation's video or binds a draw ad
 * whose countdown locks scrolling. initPlayer must run before the first batch arrives, because
 * setupPager hands player!! to the adapter. Lifecycle callbacks toggle the shared paused flag,
 * which the engine callback and the insert-ad timer both check before acting.
 */
package com.obvavex.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.FindEntity
import com.obvavex.base.model.entity.SectionCompilationEntity
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.Video
import com.obvavex.base.util.ClipboardUtils
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.SpanUtils
import com.obvavex.base.util.WebpLoader
import com.obvavex.main.adapter.FindAdapter
import com.obvavex.main.databinding.HomeFragmentFindBinding
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.utils.Error
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import advert.AdvertLoader
import advert.AdvertManager
import api.CompilationApi
import app.config.ConfigManager
import app.home.video.HomeVideoManager
import app.home.video.VideoPreloader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

class FindFragment : BaseFragment() {

    /**
     * Inflated on first use; onCreateView returns its root, so every view reference in the
     * fragment goes through this one binding.
     */
    internal val binding by lazy { HomeFragmentFindBinding.inflate(layoutInflater) }
    /**
     * The adapter holds a reference to this list, so each time it is replaced with a new ArrayList
     * a new FindAdapter must also be set on the pager. Compilation entries use type 2 and ad
     * placeholders use FindEntity(1).
     */
    private var entities = ArrayList<FindEntity>()
    /**
     * Incremented on every successful fetch and set back to 1 whenever the paging cursor is reset.
     */
    private var page = 1
    /**
     * Together with cursorSortId this forms the cursor sent to getCompilationsList; 0 and an empty
     * sort id request the list from its start.
     */
    private var nextId: Long = 0
    private var currentVideo: Video? = null
    private var openDetail = false
    /**
     * Interval subscription that repeatedly tries to show the insert ad. It is replaced on each
     * onLazyLoad and disposed in onDestroy; onPageReady disposes it only when speedType is not 0.
     */
    private var showDisposable: Disposable? = null

    /**
     * A single engine shared by all pages; showPage moves surfaceView into the selected page's
     * container and points the engine at that page's video.
     */
    private var player: TTVideoEngine? = null
    private var surfaceView: SurfaceView? = null
    private var adapter: FindAdapter? = null
    /**
     * Index into entities of the page being shown; showPage clamps it to the last valid index.
     */
    private var currentIndex = 0
    /**
     * Video of the next compilation page. It is preloaded 1–2 s into the current playback, or
     * straight away when an ad page is shown.
     */
    private var upcomingVideo: Video? = null
    private var nextPreloadIndex = 0
    private var adsLoaded = false
    /**
     * True while the next batch should get the initial ad placement (first ad at
     * episodicDramaIndexShow); set false after the first insertion and back to true on
     * pull-to-refresh.
     */
    private var adInsertable = true
    /**
     * Draw ad bound to the current ad page; preloadedAd holds the next one, loaded in advance and
     * promoted into pageAd on the following ad page.
     */
    private var pageAd: TTDrawFeedAd? = null
    private var preloadedAd: TTDrawFeedAd? = null
    private var currentCompilation: Compilation? = null
    private var adCountDown: CountDownTimer? = null

    /**
     * Set through setHasHotData; when true, tvExpand is shown on compilation pages.
     */
    private var expanded = false
    /**
     * Set in onPageSelected; a backward move onto an ad page with sliderSwitch on skips the ad
     * countdown.
     */
    private var scrollingBackward = false
    /**
     * Changes only in the end action of toggleExpand's animation, so during the animation it still
     * holds the previous state. While true, page action layouts stay hidden.
     */
    private var fullVideoMode = false
    private var currentActionLayout: LinearLayout? = null
    private var currentIcpText: TextView? = null
    private var cursorSortId: String = ""
    /**
     * Set by the two refresh events or by a change in VIP status; onLazyLoad consumes it only when
     * speedType is 0.
     */
    private var needsRefresh = false
    private var wasVip = false
    private var paused = false
    /**
     * Set from the insert-ad callback; once true, the interval timer stops trying to show the ad.
     */
    private var insertAdShown = false
    /**
     * A seek is applied only when this flag and a nonzero HomeVideoManager seekPosition both hold;
     * both are cleared once the seek is done.
     */
    private var pendingSeek = false

    /**
     * Last compilation entity shown. It is used to find the pager position again after the list is
     * rebuilt with ads added or removed.
     */
    private var lastEntity: FindEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both events only mark the feed as stale; the reload itself waits for the next
        // onLazyLoad.
        bindDelegate(ComponentHub.EVENT_REFRESH_A) { _, _ -> needsRefresh = true }
        bindDelegate(ComponentHub.EVENT_REFRESH_B) { _, _ -> needsRefresh = true }
        // Snapshot of VIP status, compared in onLazyLoad, because VIP status decides whether ad
        // placeholders belong in the list.
        wasVip = AccountManager.memberInfo.isVIP
    }

    override fun onPageReady() {
        super.onPageReady()
        // With speedType 0 the insert-ad timer keeps running here, but the paused flag stops its
        // ticks from showing anything.
        player?.pause()
        paused = true
        showDisposable?.apply {
            if (!isDisposed && HostConfig.instance.speedType != 0) {
                dispose()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Resumes only when speedType is 0 and the engine already has a direct URL, so an engine
        // with no source is not started.
        if (HostConfig.instance.speedType == 0) {
            if (player?.directUrl.isNullOrBlank().not()) player?.play()
        }
        // First visible resume with no adapter yet. The player is created first because
        // appendEntities reaches setupPager, which passes player!! to FindAdapter; onLazyLoad runs
        // once the first batch has been appended.
        if (adapter == null && isVisibleToUser()) {
            initPlayer()
            loadCompilations { onLazyLoad() }
            initHotView()
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        binding.normalTaskFloatView.resumeAnimation()
        // A change in VIP status forces a full reload so that ad placeholders are added or
        // dropped.
        val nowVip = AccountManager.memberInfo.isVIP
        if (wasVip != nowVip) {
            needsRefresh = true
            wasVip = nowVip
        }
        // Turning the spinner on tells appendEntities to replace entities instead of appending to
        // them; the cursor is reset so the reload starts from the beginning.
        if (needsRefresh && HostConfig.instance.speedType == 0) {
            binding.swipeRefresh.isRefreshing = true
            page = 1
            nextId = 0
            cursorSortId = ""
            loadCompilations()
            needsRefresh = false
        }
        baseActivity?.setupTransparentStatusBar()
        openDetail = false
        paused = false
        // Playback resumes only when the current page is a compilation; ad pages keep the engine
        // idle.
        val entity = entities.getOrNull(currentIndex)
        if (entity?.compilation != null && HostConfig.instance.speedType == 0) {
            if (player?.directUrl.isNullOrBlank().not()) player?.play()
        }
        // Insert-ad timer for non-VIP users. interval(0, n) ticks at once and then every n
        // seconds, and each tick is further gated by isIntervalElapsed with a window one second
        // shorter. For example, displayTimeShow 30 gives a tick every 30 s and a gate of 29 000
        // ms. A tick does nothing while paused or after the ad has been shown.
        if (!AccountManager.memberInfo.isVIP) {
            if (AdvertManager.findInsertAd.advertisementOpen && AdvertManager.findInsertAd.displayTimeShow > 0) {
                // Any earlier subscription is disposed first, so repeated lazy loads never leave
                // two timers running.
                showDisposable?.apply { if (isDisposed.not()) dispose() }
                showDisposable = Observable.interval(0, AdvertManager.findInsertAd.displayTimeShow.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe {
                        if (CommUtil.isIntervalElapsed("findInsertAd_show", (AdvertManager.findInsertAd.displayTimeShow-1).toLong() * 1000) &&
                            !paused && insertAdShown.not()) {
                            AdvertLoader.instance.showInsertAd(false, AdvertManager.findInsertAd, AdvertLoader.instance.fullScreenAd) {
                                insertAdShown = it
                            }
                        }
                    }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The paused flag makes the PLAYING callback and the ad timer back off until onResume or
        // onLazyLoad clears it.
        player?.pause()
        paused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the engine, detaches the shared surface from whichever page holds it, and stops
        // the insert-ad timer.
        player?.release()
        VideoPreloader.instance.removeFromParent(surfaceView)
        surfaceView = null
        showDisposable?.apply { if (isDisposed.not()) dispose() }
    }

    /**
     * Adds a batch to the feed, inserting ad placeholders for non-VIP users once the ad-free
     * period has ended. First batch example: 10 items, episodicDramaIndexShow 2,
     * displayIntervalShow 3. An ad goes in at 2; insertCount is (10-2)/3 = 2; i=0 gives index 6
     * and i=1 gives index 10, so ads sit at 2, 6 and 10 with three items between each pair. An
     * index past the end appends instead.
     */
    private fun appendEntities(result: List<FindEntity>, callback: ResultCallback<Void>?) {
        val addedList = ArrayList<FindEntity>()
        addedList.addAll(result)

        // 插入广告
        if (!AccountManager.memberInfo.isVIP && AdvertManager.findDrawAd.advertisementOpen
            && System.currentTimeMillis() > AdvertManager.findDrawAdFreeTime) {
            if (adInsertable && AdvertManager.findDrawAd.episodicDramaIndexShow < addedList.size) {
                addedList.add(AdvertManager.findDrawAd.episodicDramaIndexShow, FindEntity(1, null))
            }
            if (adInsertable) {
                val insertCount = (result.size - AdvertManager.findDrawAd.episodicDramaIndexShow) / AdvertManager.findDrawAd.displayIntervalShow
                insertCount.let {
                    repeat(it) { i ->
                        val itemIndex = (i + if (adInsertable) (AdvertManager.findDrawAd.episodicDramaIndexShow + 1) else 0) + ((AdvertManager.findDrawAd.displayIntervalShow) * (i + 1))
                        if (itemIndex < addedList.size) {
                            addedList.add(itemIndex, FindEntity(1))
                        } else {
                            addedList.add(FindEntity(1))
                        }
                    }
                }
            } else {
                val compilationEntities = ArrayList<FindEntity>()
                entities.forEach {
                    if (it.compilation != null) {
                        compilationEntities.add(it)
                    }
                }
                val totalCount = compilationEntities.size
                // For later batches, insertCount is the number of compilations already placed
                // after the last ad. Example: 10 compilations with ads at 2, 6 and 10 leave
                // (10-2)%3 = 2. A new batch of 10 then gets (10+2)/3 = 4 ads at 1, 5, 9 and,
                // appended, 13, which keeps the three-item spacing going across the batch
                // boundary.
                val insertCount = (totalCount - AdvertManager.findDrawAd.episodicDramaIndexShow) % AdvertManager.findDrawAd.displayIntervalShow
                val insertTotalCount = (addedList.size + insertCount) / AdvertManager.findDrawAd.displayIntervalShow
                insertTotalCount.let {
                    repeat(it) { i ->
                        val itemIndex = ((i+1) * AdvertManager.findDrawAd.displayIntervalShow) - insertCount + i
                        if (itemIndex < addedList.size) {
                            addedList.add(itemIndex, FindEntity(1))
                        } else {
                            addedList.add(FindEntity(1))
                        }
                    }
                }
            }

            // Later batches use the continuation formula above until pull-to-refresh sets the flag
            // back.
            adInsertable = false
        }

        // A showing spinner means this batch answers a refresh, so the old list is dropped and the
        // new one starts empty.
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
            entities = ArrayList()
        }

        // Runs on the first batch or after a refresh. setupPager builds the adapter over the
        // still-empty list, and the addAll below then fills that same list before notifying.
        if (entities.isEmpty()) {
            setupPager()
        }
        entities.addAll(addedList)
        adapter?.notifyDataSetChanged()
        callback?.onResult(null)
    }

    /**
     * Cancels the draw-ad countdown and unlocks the pager; called before a compilation starts and
     * when the countdown finishes.
     */
    private fun stopAdCountDown() {
        adCountDown?.cancel()
        adCountDown = null
        binding.viewPager.release()
    }

    fun setHasHotData(hasHotData: Boolean) {
        expanded = hasHotData
    }

    /**
     * Debounced to one call per 500 ms. The two branches slide the page list down by 265 dp
     * (tvExpand by 234 dp) or back to 0, and vTouch is visible only in the lowered state.
     */
    internal fun toggleExpand() {
        if (!CommUtil.checkInterval(500)) return
        if (fullVideoMode) {
            binding.swipeRefresh.animate().translationY(0f).withEndAction {
                fullVideoMode = false
                binding.vTouch.visibility = View.GONE
                binding.tvExpand.text = "查看热榜"
                binding.tvExpand.isSelected = false
                currentActionLayout?.visibility = View.VISIBLE
            }.start()
            binding.tvExpand.animate().translationY(0f).start()
            binding.ivMark.animate().translationY(0f).start()
        } else {
            // Reported only when moving into the lowered state, not on the way back.
            AnalyticsEvent.DiscoveryListCollectionShowEvent.report()

            binding.tvExpand.animate().translationY(AppUtils.dpToPx(234f).toFloat()).start()
            binding.ivMark.animate().translationY(AppUtils.dpToPx(265f).toFloat()).start()
            binding.swipeRefresh.animate().translationY(AppUtils.dpToPx(265f).toFloat()).withEndAction {
                currentActionLayout?.visibility = View.GONE
                fullVideoMode = true
                binding.vTouch.visibility = View.VISIBLE
                binding.tvExpand.text = "上滑查看完整视频"
                binding.tvExpand.isSelected = true
            }.start()
        }
    }

    /**
     * Delivers one combined batch to appendEntities with the callback. If the first section is
     * shorter than pageSize, the next one is fetched; if that comes back empty (fetchSection then
     * resets the cursor to the start), one more fetch is made from the beginning. Example with
     * pageSize 10: 4 items, then 0, then a fresh section of N items, giving 4+N entries. On error
     * no callback fires and nothing is appended.
     */
    private fun loadCompilations(callback: ResultCallback<Void>? = null) {
        fetchSection { result ->
            val addedList = ArrayList<FindEntity>()
            // 不足一页时继续拉取下一段，下一段为空时再拉取一次
            if (result.size < AdvertManager.findDrawAd.pageSize) {
                result.forEach {
                    addedList.add(FindEntity(type = 2, compilation = it))
                }
                fetchSection { restResult ->
                    if (restResult.isEmpty()) {
                        fetchSection { refreshedResult ->
                            refreshedResult.forEach {
                                addedList.add(FindEntity(type = 2, compilation = it))
                            }

                            appendEntities(addedList, callback)
                        }
                        // Ends the second callback, so only the third fetch's callback performs
                        // the single append.
                        return@fetchSection
                    }

                    restResult.forEach {
                        addedList.add(FindEntity(type = 2, compilation = it))
                    }

                    appendEntities(addedList, callback)
                }
            } else {
                result.forEach {
                    addedList.add(FindEntity(type = 2, compilation = it))
                }
                appendEntities(addedList, callback)
            }
        }
    }

    /**
     * Requests one section at the current cursor. An empty result resets the cursor and delivers
     * an empty list. A result with a positive nextId advances the cursor; otherwise the cursor
     * resets, so the next request starts over from the beginning. Errors show the empty view and
     * never call the callback.
     */
    private fun fetchSection(callback: ResultCallback<List<Compilation>>?) {
        CompilationApi.getCompilationsList(nextId, AdvertManager.findDrawAd.pageSize, cursorSortId, object : ApiCallback<SimpleResult<SectionCompilationEntity>>() {
            override fun handleError(code: String, e: Throwable) {
                super.handleError(code, e)
                binding.emptyBinding.rootContainer.visibility = View.VISIBLE
                // The reload starts as soon as ConfigManager.init is called, not from its
                // callback, so the reward-video check and the fetch run side by side.
                binding.emptyBinding.tvRefresh.setOnClickListener {
                    ConfigManager.init {
                        AdvertManager.rewardFindFreeAd?.apply {
                            if (advertisementOpen && AccountManager.memberInfo.isVIP.not()) {
                                AdvertLoader.instance.showRewardVideo(
                                    this, true, success = { }, complete = { }
                                )
                            }
                        }
                    }
                    loadCompilations { onLazyLoad() }
                }
            }

            override fun onSuccess2(result: SimpleResult<SectionCompilationEntity>) {
                page++
                val data = result.data
                if (data?.compilations.isNullOrEmpty()) {
                    page = 1
                    cursorSortId = ""
                    nextId = 0
                    callback?.onResult(ArrayList())
                } else {
                    binding.emptyBinding.rootContainer.visibility = View.GONE
                    // The positive check makes the non-null assertions below hold for nextId.
                    if ((data?.nextId ?: 0L) > 0L) {
                        nextId = data!!.nextId!!
                        cursorSortId = data.sortId
                    } else {
                        page = 1
                        cursorSortId = ""
                        nextId = 0
                    }
                    callback?.onResult(data!!.compilations!!)
                }
            }
        })
    }

    /**
     * One-shot per fragment, guarded by adsLoaded; it runs from the engine's first PLAYING state.
     */
    fun loadAds() {
        if (adsLoaded) return
        adsLoaded = true
        // Shows the insert ad at once only when displayTimeShow is 0 or less; positive values go
        // through the interval timer in onLazyLoad.
        if (AdvertManager.findInsertAd.advertisementOpen && AdvertManager.findInsertAd.displayTimeShow <= 0) {
            AdvertLoader.instance.showInsertAd(false, AdvertManager.findInsertAd, AdvertLoader.instance.fullScreenAd) {  }
        }
        if (!AccountManager.memberInfo.isVIP && AdvertManager.findDrawAd.advertisementOpen
            && System.currentTimeMillis() > AdvertManager.findDrawAdFreeTime) {
            AdvertLoader.instance.loadDrawAd(AdvertManager.findDrawAd) { pageAd = it }
        }
        AdvertManager.rewardFindFreeAd?.apply {
            if (advertisementOpen && AccountManager.memberInfo.isVIP.not()) {
                AdvertLoader.instance.showRewardVideo(
                    this, true, success = { }, complete = { }
                )
            }
        }
    }

    @SuppressLint("Recycle", "ClickableViewAccessibility")
    private fun initHotView() {
        // Without a rank config matching typeOne, the expand controls and the touch view are
        // hidden; otherwise the ranking list is requested through HotViewCallback.
        HomeVideoManager.instance.fetchRankConfigs { configs ->
            if (configs.isNullOrEmpty() || configs.find { it.rankType == HostConfig.instance.typeOne } == null) {
                binding.vTouch.visibility = View.GONE
                binding.tvExpand.visibility = View.GONE
            } else {
                CompilationApi.getRankingList(HostConfig.instance.typeOne, 0, HotViewCallback(this))
            }
        }
    }

    /**
     * Creates the shared engine once, and with it the single SurfaceView.
     */
    private fun initPlayer() {
        if (player != null) return
        player = TTVideoEngine(baseActivity, 0).also {
            VideoPreloader.instance.configurePlayer(it)
            it.setVideoEngineCallback(object : VideoEngineCallback {
                override fun onPlaybackStateChanged(engine: TTVideoEngine, state: Int) {
                    super.onPlaybackStateChanged(engine, state)
                    when (state) {
                        TTVideoEngine.PLAYBACK_STATE_STOPPED -> if (binding.normalTaskFloatView.isShown) binding.normalTaskFloatView.pauseAnimation()
                        TTVideoEngine.PLAYBACK_STATE_PLAYING -> {
                            loadAds()
                            ClipboardUtils.delay(20)
                            // Playback that starts when it should not (speedType nonzero, view
                            // inactive, fragment paused, or current page not a compilation) is
                            // paused right away.
                            if (HostConfig.instance.speedType != 0 || !isViewActive() || paused || entities.getOrNull(currentIndex)?.compilation == null) {
                                player?.pause()
                            }
                            if (binding.normalTaskFloatView.isShown) binding.normalTaskFloatView.resumeAnimation()
                            binding.normalTaskFloatView.updateVisibility()
                            // A stored seek position is applied once on the next PLAYING state and
                            // then cleared.
                            if (HomeVideoManager.instance.seekPosition != 0L && pendingSeek) {
                                player?.seekTo(HomeVideoManager.instance.seekPosition.toInt(), null)
                                HomeVideoManager.instance.seekPosition = 0L
                                pendingSeek = false
                            }
                        }
                        TTVideoEngine.PLAYBACK_STATE_PAUSED -> {
                            binding.normalTaskFloatView.pauseAnimation()
                        }
                    }
                }

                // The ICP number shows only during the first 6 000 ms of playback and only when it
                // is not blank. Each time update between 1 000 and 2 000 ms calls preload for
                // upcomingVideo.
                override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine, time: Int) {
                    val icp = currentCompilation?.icpNumber
                    if (time < 6_000 && icp.isNullOrBlank() == false) {
                        currentIcpText?.apply {
                            visibility = View.VISIBLE
                            text = currentCompilation?.icpNumber
                        }
                    } else {
                        currentIcpText?.visibility = View.GONE
                    }

                    if (time in 1_000..2_000) {
                        upcomingVideo?.let { VideoPreloader.instance.preload(it) }
                    }
                }

                // When an episode finishes on a visible, active compilation page, the full
                // compilation screen opens, with watchNum defaulting to 0.
                override fun onCompletion(engine: TTVideoEngine?) {
                    super.onCompletion(engine)
                    binding.normalTaskFloatView.pauseAnimation()
                    if (isVisibleToUser() && isViewActive() && entities.getOrNull(currentIndex)?.compilation != null) {
                        HostConfig.instance.pendingUrl = entities[currentIndex].compilation!!.fakeId
                        CompilationActivity.start(baseActivity!!, entities[currentIndex].compilation!!.fakeId, currentVideo?.watchNum?:0, 0, 2, false, true, entities[currentIndex].compilation!!)
                    }
                }

                // Records the failing compilation id in HostConfig, reports a non-blank error
                // description and collects a play-failure event.
                override fun onError(error: Error?) {
                    super.onError(error)
                    binding.normalTaskFloatView.pauseAnimation()
                    HostConfig.instance.activityStart = currentCompilation?.id?:0
                    error?.description?.let {
                        if (it.isNotBlank()) {
                            AppApi.instance.reportError(it)
                        }
                    }

                    VideoEventType.PlayFailureShow.collect(videoName = currentCompilation?.title?:"", compilationsId = currentCompilation?.id?:0, videoNumber = currentVideo?.watchNum?:0, name = error?.description?:"")
                }
            })

            // Only mdlhitcachesize info entries are handled, and only to log the cache hit.
            it.setVideoEngineInfoListener { infos ->
                infos?.let {
                    if (it.key == "mdlhitcachesize") {
                        val vid = it.usingMDLPlayTaskKey
                        val hitCacheSize = it.usingMDLHitCacheSize
                        CommUtil.logDebugDefault("命中缓存：${vid} , cacheSize: ${hitCacheSize}")
                    }
                }
            }
        }

        // The surface gets display mode 2 and keeps the screen on while attached; showPage moves
        // it between holders.
        surfaceView = SurfaceView(baseActivity).also {
            player?.setDisplayMode(it, 2)
            player?.setSurfaceHolder(it.holder)
            it.keepScreenOn = true
        }
    }

    /**
     * Pull-to-refresh resets the cursor and sets adInsertable, so the refreshed first batch gets
     * the initial ad placement again.
     */
    private fun setupPager() {
        binding.swipeRefresh.setOnRefreshListener {
            page = 1
            nextId = 0
            cursorSortId = ""
            adInsertable = true
            loadCompilations()
        }

        adapter = FindAdapter(entities, baseActivity!!, player!!)
        binding.viewPager.adapter = adapter
        // setupPager runs while entities is empty, so this passes 0, which ViewPager raises to its
        // default of 1.
        binding.viewPager.offscreenPageLimit = entities.size
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // 300 ms after a scroll state change, a toast is shown at most once every 3 s when the
            // current page is an ad and the state equals 3.
            override fun onPageScrollStateChanged(state: Int) {
                CommUtil.postDelayedOnMain(300) {
                    val entity = entities.getOrNull(currentIndex)
                    if (entity?.isTypeAdvert() == true && state == 3 && CommUtil.isIntervalElapsed("find_stop_scroll", 3_000L)) {
                        showToast("广告倒计时内禁止上下滑动")
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Reselecting the same page does nothing. When leaving an ad page, its view is
            // detached and pageAd destroyed, so the next ad page takes preloadedAd or loads a
            // fresh ad.
            override fun onPageSelected(position: Int) {
                if (position == currentIndex) return
                scrollingBackward = position < currentIndex
                entities.getOrNull(currentIndex)?.let {
                    if (it.isTypeAdvert()) {
                        if (pageAd?.adView != null && pageAd?.adView?.parent != null) {
                            (pageAd?.adView?.parent as ViewGroup).removeView(pageAd?.adView)
                        }
                        pageAd?.destroy()
                        pageAd = null
                    }
                }

                // Loading more triggers only on exactly the fourth page from the end (position 16
                // of 20 entries); a jump past that position does not load.
                if (entities.size - 4 == position) loadCompilations()
                showPage(position)
            }
        })

        // The 300 ms delay gives the pager time to create child views, which showPage finds
        // through their tags.
        binding.viewPager.currentItem = 0
        binding.viewPager.postDelayed({ showPage(0) }, 300)

        // Reward offer for an ad-free period, debounced to 3 s. On success, ads are blocked for
        // freeMinute minutes (5 gives 300 000 ms), ad entries are removed and a new adapter is set
        // over the filtered list.
        binding.tvTime.setOnClickListener {
            if (!CommUtil.checkInterval(3_000)) return@setOnClickListener

            AnalyticsEvent.DrawAdFreeClickEvent.report(1)

            AdvertLoader.instance.showRewardVideo(AdvertManager.rewardFindFreeAd, rewardAd = AdvertLoader.instance.rewardAd,
                success = {
                    if (it) {
                        if (entities.any { entity -> entity.isTypeAdvert() }) {
                            AdvertManager.findDrawAdFreeTime = System.currentTimeMillis() + (AdvertManager.findDrawAd.freeMinute * 60 * 1000)
                            val addedList = ArrayList<FindEntity>()
                            entities.forEach {
                                if (it.compilation != null) addedList.add(it)
                            }
                            entities = ArrayList()
                            entities.addAll(addedList)

                            adapter = FindAdapter(entities, baseActivity!!, player!!)
                            binding.viewPager.adapter = adapter
                        }
                    }
                },
                complete = { if (it) {
                    showToast("恭喜获得该广告位${AdvertManager.findDrawAd.freeMinute}分钟免广告权益")

                    // This local shadows the field; showPage sets the field itself. A lastEntity
                    // missing from the list gives indexOf -1, which the increment turns into 0.
                    var currentIndex = if (lastEntity != null) entities.indexOf(lastEntity) else 0
                    if (entities.size > currentIndex+1) {
                        currentIndex++
                    }
                    binding.viewPager.currentItem = currentIndex
                    binding.viewPager.postDelayed({
                        showPage(currentIndex)
                    }, 500)
                } })
        }
    }

    /**
     * Stops the engine and clears the previous page's surface and preloads before deciding what
     * the new page shows.
     */
    private fun showPage(position: Int) {
        if (entities.isEmpty()) return
        player?.stop()
        VideoPreloader.instance.removeFromParent(surfaceView)
        VideoPreloader.instance.cancelAllPreloads()
        binding.tvTime.visibility = View.GONE
        // When ads are due but the list holds none (for example after an ad-free period ends), the
        // list is rebuilt with placeholders, the pager returns to lastEntity's position and
        // showPage runs again after 300 ms.
        if (!AccountManager.memberInfo.isVIP && AdvertManager.findDrawAd.advertisementOpen
            && System.currentTimeMillis() > AdvertManager.findDrawAdFreeTime && entities.none{ it.isTypeAdvert() }
            && AdvertManager.findDrawAd.episodicDramaIndexShow <= entities.size) {
            val addedList = ArrayList(entities)
            AdvertManager.findDrawAd.let {
                // Example: 10 entities, index 2, interval 3. The first ad goes in at 2; count is
                // 10/3 = 3; the indexes are 6, 10 and 14, and 14 is past the end of the 13-item
                // list, so that ad is appended at 13.
                addedList.add(it.episodicDramaIndexShow, FindEntity(1))
                val count = entities.size / it.displayIntervalShow
                repeat(count) { i ->
                    val itemIndex = (AdvertManager.findDrawAd.episodicDramaIndexShow + 1) + (AdvertManager.findDrawAd.displayIntervalShow * (i+1)) + i
                    if (itemIndex < addedList.size) {
                        addedList.add(itemIndex, FindEntity(1))
                    } else {
                        addedList.add(FindEntity(1))
                    }
                }
            }

            entities = ArrayList(addedList)
            adapter = FindAdapter(entities, baseActivity!!, player!!)
            binding.viewPager.adapter = adapter
            val currentIndex = if (lastEntity != null) entities.indexOf(lastEntity) else 0
            binding.viewPager.currentItem = currentIndex
            binding.viewPager.postDelayed({
                showPage(currentIndex)
            }, 300)
            return
        }

        // Clamps to the last index; pull-to-refresh is enabled only on the first page.
        currentIndex = if (position > entities.size-1) entities.size-1 else position
        binding.swipeRefresh.isEnabled = currentIndex == 0
        CommUtil.logDebugDefault("mCurPos" + entities[currentIndex].type)
        val compilation = entities[currentIndex].compilation
        HostConfig.instance.compilation = compilation
        if (compilation != null) {
            lastEntity = entities[currentIndex]
        }

        // Picks the next compilation, skipping one placeholder directly after the current page.
        // With an ad at currentIndex+2, the sources become currentIndex+1 and currentIndex+3.
        val firstVideoSource: Compilation?
        if (entities.getOrNull(currentIndex + 1)?.compilation == null) {
            nextPreloadIndex = currentIndex + 2
            firstVideoSource = entities.getOrNull(currentIndex + 2)?.compilation
        } else {
            nextPreloadIndex = currentIndex + 1
            firstVideoSource = entities.getOrNull(currentIndex + 1)?.compilation
        }

        val secondVideoSource: Compilation?
        if (entities.getOrNull(currentIndex + 2)?.compilation == null) {
            nextPreloadIndex = currentIndex + 3
            secondVideoSource = entities.getOrNull(currentIndex + 3)?.compilation
        } else {
            nextPreloadIndex = currentIndex + 2
            secondVideoSource = entities.getOrNull(currentIndex + 2)?.compilation
        }
        // Only the first source's video is kept, as upcomingVideo; the second is just requested.
        firstVideoSource?.let {
            HomeVideoManager.instance.fetchCompilationVideo(it) { video ->
                  upcomingVideo = video
            }
        }
        secondVideoSource?.let { source ->
            HomeVideoManager.instance.fetchCompilationVideo(source) { _ ->
            }
        }

        // Finds the page view whose holder position equals the requested position, not the clamped
        // currentIndex.
        val count = binding.viewPager.childCount
        if (player == null) return
        for (i in 0 until count) {
            val child = binding.viewPager.getChildAt(i)
            val holder = child.tag as FindAdapter.ViewHolder
            if (holder.position != position) continue
            if (compilation != null) {
                binding.normalTaskFloatView.compilation = compilation

                if (fullVideoMode) {
                    holder.actionLayout.visibility = View.GONE
                }
                currentActionLayout = holder.actionLayout
                if (expanded) {
                    binding.tvExpand.visibility = View.VISIBLE
                }
                stopAdCountDown()
                currentCompilation = compilation
                // Asynchronous: a result whose compilationId differs from currentCompilation's id
                // is ignored, so a late answer for a page already left cannot take over the
                // player.
                HomeVideoManager.instance.fetchCompilationVideo(compilation) { watchedVideo ->
                    binding.ivMark.visibility = View.VISIBLE
                    watchedVideo?.let { video ->
                        if (video.compilationId != null && video.compilationId != currentCompilation!!.id) return@fetchCompilationVideo
                        VideoEventType.DiscoverCollectionShow.collect(videoName = compilation.title, compilationsId = compilation.id, videoNumber = video.watchNum)

                        currentVideo = video
                        currentIcpText = holder.icpText
                        // The engine is paused if the fragment became hidden or paused while the
                        // video was loading.
                        if (!isVisibleToUser() || paused) {
                            player?.pause()
                        }
                        holder.like.text = video.likeString
                        // Episode labels use watchNum directly, while the detail and compilation
                        // screens receive watchNum-1 together with the current playback time.
                        holder.number.text = "第" + video.watchNum + "集"
                        holder.like.isSelected = video.isLike
                        holder.like.setOnClickListener {
                            VideoEventType.DiscoverLikeClick.collect(videoName = compilation.title, compilationsId = compilation.id, videoNumber = video.watchNum)
                            HomeVideoManager.instance.onLikeClicked(true, video, holder.like, holder.likeGif)
                        }
                        holder.binge.setOnClickListener {
                            VideoEventType.DiscoverDramaClick.collect(videoName = compilation.title, compilationsId = compilation.id, videoNumber = video.watchNum)
                            HomeVideoManager.instance.onBingeClicked(true, !holder.binge.isSelected, compilation.id, holder.binge, holder.bingeGif)
                        }
                        holder.binge.isSelected = HomeVideoManager.instance.subscribedIds.contains(compilation.id) || compilation.subscribe
                        holder.binge.text = if (holder.binge.isSelected) "已收藏" else "收藏"
                        holder.binge.visibility = View.VISIBLE
                        holder.name.setOnClickListener {
                            VideoEventType.DiscoverDetailsEntryClick.collect(videoName = compilation.title, compilationsId = compilation.id, videoNumber = video.watchNum, source = 2)
                            VideoDetailActivity.start(baseActivity!!, video.watchNum-1, compilation.fakeId, player!!.currentPlaybackTime)
                        }
                        holder.updateLayout.setOnClickListener {
                            compilation.alreadyWatchSequence = video.watchNum-1
                            VideoEventType.DiscoverCollectionClick.collect(videoName = compilation.title, compilationsId = compilation.id, videoNumber = video.watchNum)
                            CompilationActivity.start(baseActivity!!, compilation.fakeId, video.watchNum-1, player!!.currentPlaybackTime, 2, false, true, compilation)
                        }
                        holder.seeTotal.setOnClickListener {
                            compilation.alreadyWatchSequence = video.watchNum-1
                            VideoEventType.DiscoverCollectionClick.collect(videoName = compilation.title, compilationsId = compilation.id, videoNumber = video.watchNum)
                            CompilationActivity.start(baseActivity!!, compilation.fakeId, video.watchNum-1, player!!.currentPlaybackTime, 2, false, true, compilation)
                        }
                        holder.detailImage.setOnClickListener {
                            VideoEventType.DiscoverDetailsEntryClick.collect(videoName = compilation.title, compilationsId = compilation.id, videoNumber = video.watchNum, source = 1)
                            VideoDetailActivity.start(baseActivity!!, video.watchNum-1, compilation.fakeId, player!!.currentPlaybackTime)
                        }

                        // A view can have only one parent, so the surface is detached before being
                        // added at index 0, beneath the page's overlays.
                        VideoPreloader.instance.removeFromParent(surfaceView)
                        holder.container.addView(surfaceView, 0)
                        holder.tiktokView.attachEngine(player!!, video.videoId)

                        // Playback starts only when a URL source can be built for the video.
                        if (VideoPreloader.instance.buildUrlSource(video) != null) {
                            player!!.setStrategySource(VideoPreloader.instance.buildUrlSource(video))
                            player!!.play()
                        }
                    }
                }
            } else { // advert
                // On ad pages the upcoming compilations are preloaded so that playback is ready
                // after the ad.
                preloadAround()
                binding.tvExpand.visibility = View.GONE
                binding.ivMark.visibility = View.GONE

                // The ad-free offer is shown only when the config grants a positive number of
                // minutes.
                if (AdvertManager.findDrawAd.freeMinute > 0) {
                    binding.tvTime.visibility = View.VISIBLE
                    SpanUtils.with(binding.tvTime)
                        .append("免")
                        .append("${AdvertManager.findDrawAd.freeMinute}分钟")
                        .setForegroundColor(AppUtils.getColor(com.obvavex.user.R.color.color_FFB25F))
                        .append("广告").create()
                }

                holder.advertLayout.visibility = View.VISIBLE
                holder.adBottomLayout.visibility = View.GONE
                holder.animationLayout.visibility = View.GONE
                holder.advertLayout.removeAllViews()

                // A preloaded ad replaces a missing page ad; a new preload starts whenever the
                // slot is empty, and binding happens now or after a fresh load.
                if (pageAd?.adView == null && preloadedAd?.adView != null) {
                    pageAd = preloadedAd
                    preloadedAd = null
                }
                if (preloadedAd == null) AdvertLoader.instance.loadDrawAd(AdvertManager.findDrawAd) { preloadedAd = it }
                if (pageAd?.adView != null) {
                    bindDrawAd(holder)
                } else {
                    AdvertLoader.instance.loadDrawAd(AdvertManager.findDrawAd) {
                        pageAd = it
                        bindDrawAd(holder)
                    }
                }
            }
            break
        }
    }

    /**
     * Preloads upcomingVideo and the videos of the compilations two and three pages ahead, using
     * the same preloadSize for each.
     */
    private fun preloadAround(preloadSize: Int = 800) {
        upcomingVideo?.let { VideoPreloader.instance.preload(it, preloadSize) }
        val secondNext = entities.getOrNull(currentIndex + 2)?.compilation
        val thirdNext = entities.getOrNull(currentIndex + 3)?.compilation
        secondNext?.let { HomeVideoManager.instance.fetchCompilationVideo(it) { video -> VideoPreloader.instance.preload(video, preloadSize) } }
        thirdNext?.let { HomeVideoManager.instance.fetchCompilationVideo(it) { video -> VideoPreloader.instance.preload(video, preloadSize) } }
    }

    /**
     * Moves the ad view into this page's ad container. With a positive displayTime it shows the
     * bottom bar, and unless the user arrived by scrolling backward with sliderSwitch on, it
     * starts a 1 s countdown that locks the pager.
     */
    private fun bindDrawAd(holder: FindAdapter.ViewHolder) {
        val adView = pageAd?.adView
        if (adView != null) {
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            holder.advertLayout.addView(adView)
            if (AdvertManager.findDrawAd.displayTime > 0) {
                holder.adBottomLayout.visibility = View.VISIBLE
                if (scrollingBackward && AdvertManager.findDrawAd.sliderSwitch) {
                    holder.countText.text = "继续上滑观看短剧内容"
                } else {
                    holder.advertLayout.setIntercept(true)
                    // The tick value is treated as elapsed seconds: with displayTime 5, a tick of
                    // 2 shows 3 seconds left, and at 5 the countdown stops and the pager unlocks.
                    // A tick that lands after the page has left the ad just unlocks the pager.
                    adCountDown = CommUtil.startCountDown(1000, AdvertManager.findDrawAd.displayTime) {
                        val entity = entities.getOrNull(currentIndex)
                        if (entity?.isTypeAdvert() == true) {
                            binding.viewPager.lockScroll()
                            holder.countText.text = "${(AdvertManager.findDrawAd.displayTime - it)}秒后可继续上滑观看短剧内容"
                            if (it >= AdvertManager.findDrawAd.displayTime) {
                                stopAdCountDown()
                                holder.countText.text = "继续上滑观看短剧内容"
                                binding.viewPager.release()
                            }
                        } else {
                            binding.viewPager.release()
                        }
                    }
                }
            }

        } else {
            // With no ad view available, a fallback animation is shown in place of the ad.
            holder.animationLayout.visibility = View.VISIBLE
            WebpLoader.loadWebp(holder.noAdGif, R.drawable.compilation_no_ad_animation, 3)
        }
    }
}
