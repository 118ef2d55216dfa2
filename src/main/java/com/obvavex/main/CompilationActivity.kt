/*
 * Plays a compilation of short episodes in a vertical ViewPager whose pages are episode entries,
 * draw-advert entries and possibly a final entry that leads to the next compilation. onCreate
 * builds the binding, the CompilationPresenter and one TTVideoEngine with one SurfaceView, then
 * handleIntent asks the presenter to refresh and uses the result to pick the start page before
 * calling initPager. Page changes and completions go through playEpisode, the presenter's
 * onPageChanged and then onPlayPageChanged. That last step either fetches the episode's video and
 * plays it in onVideoReady, by moving the shared SurfaceView into the selected holder, or binds a
 * draw ad whose countdown locks paging. The current compilation, episode and video are shared
 * through HomeVideoManager, while entities and currentIndex track the page. Lifecycle callbacks
 * pause and resume the engine, upload playback time and save watch history.
 */
package com.obvavex.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PlayReporter
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.CompilationEntity
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.model.entity.HistoryVideo
import com.obvavex.base.model.entity.NotificationCompilationEntity
import com.obvavex.base.model.entity.Video
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.SpanUtils
import com.obvavex.base.util.WebpLoader
import com.obvavex.fund.RechargeActivity
import com.obvavex.main.adapter.CompilationAdapter
import com.obvavex.main.databinding.HomeActivityCompilationBinding
import com.obvavex.main.dialog.SetSpeedDialog
import com.obvavex.main.dialog.VideoListDialog
import com.obvavex.main.player.TikTokView
import com.obvavex.main.presenter.CompilationPresenter
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.utils.Error
import advert.AdvertConfig
import advert.AdvertLoader
import advert.AdvertManager
import api.CompilationApi
import app.config.ConfigManager
import app.home.video.HomeVideoManager
import app.home.video.VideoPreloader
import com.obvavex.user.R as UserR

/**
 * Works with CompilationPresenter, which receives this activity and the binding and reads and
 * updates the public fields below. Every video page plays through the single videoEngine, so
 * starting a page first stops whatever was playing on another page.
 */
class CompilationActivity : BaseActivity() {

    /**
     * These three runnables are built once in init and kept as fields, so the same instance that
     * was posted can later be passed to CommUtil.removeMainCallback to cancel it.
     */
    private var hideControlsRunnable: Runnable
    private var refreshRunnable: Runnable
    private var effectivePlayRunnable: Runnable
    /**
     * A draw ad fetched ahead of time. onPlayPageChanged promotes it to currentAd when currentAd
     * has no view, and onDestroy hands it to HomeVideoManager.drawAd instead of destroying it.
     */
    private var pendingAd: TTDrawFeedAd? = null
    /**
     * The 1-based sequence last reported by reportEffectivePlay. A report for the same sequence is
     * skipped by comparing against this value.
     */
    var lastSequence = 0
    /**
     * Created once in initVideoEngine and moved between page holders by onVideoReady.
     * VideoPreloader.removeFromParent detaches it before each move.
     */
    private var surfaceView: SurfaceView? = null
    /**
     * Set to null in onDestroy. onPlayPageChanged does nothing while it is null, and onResume
     * finishes the activity in that case.
     */
    var videoEngine: TTVideoEngine? = null
        private set
    /**
     * Key of the compilation, used for watch counts, watch positions and the notification entity.
     * A blank value read in handleIntent finishes the activity.
     */
    var fakeId = ""
    /**
     * Pages backing the adapter. Entries with an episode are video pages, others are advert pages
     * or a final next-compilation page. After the reward ad grants ad-free time, the list is
     * replaced by one that has no advert entries.
     */
    var entities = ArrayList<CompilationEntity>()
    private lateinit var compilationPresenter: CompilationPresenter
    private var isStopped = false
    private var adapter: CompilationAdapter? = null
    /**
     * Page index into entities, not an episode index. handleIntent and playEpisode derive it from
     * an episode id, and onCompletion moves it forward by one. onVideoReady only plays a fetched
     * video if its index still equals this value.
     */
    var currentIndex = 0
    /**
     * Episode index into the compilation's episodicDramas list, read from the intent. handleIntent
     * can replace it with watchNum - 1 or with the saved watch position.
     */
    private var position = 0
    /**
     * Sent as the source of VideoExposure events. It is set to 11 when playback moves on to the
     * next compilation.
     */
    var sourceFrom = 0
    /**
     * When true, initPager skips the early loadNextCompilation call and opens the episode list
     * dialog shortly after the pager is set up.
     */
    private var showTotal = false
    /**
     * Set while the pause ad dialog is open, so onResume does not restart playback underneath it.
     * It is cleared when the dialog reports false.
     */
    private var isSeekPending = false
    private var isBuffering = false
    /**
     * Holds "id-title" of the compilation that was playing before playEpisode switched to the next
     * one. It is sent as the recommend value of play events.
     */
    var statsTag = ""
        private set
    /**
     * The compilation whose speed was last applied in the PLAYING state. When
     * HomeVideoManager.compilation has a different fakeId, the saved speed is reloaded from
     * HostConfig.
     */
    private var compilation: Compilation? = null
    /**
     * Updated in both onStart and onRestart with the current wall-clock time.
     */
    var lastStartTime = 0L
    /**
     * Set by onNewIntent. It delays the first playEpisode to 500 ms, lengthens the showTotal
     * dialog delay, and blocks the auto-play in onResume.
     */
    private var isNewIntent = false
    /**
     * Milliseconds to seek to the first time the engine reports PLAYING. It is then reset to 0, so
     * later PLAYING states do not seek again.
     */
    private var currentTime = 0L
    /**
     * Set by the REFRESH_ON_RESUME event and consumed once by onResume, which may then schedule
     * loadMoreEpisodes.
     */
    private var resumeCheck = false
    var currentAd: TTDrawFeedAd? = null

    /**
     * Countdown of the draw ad page. cancelCountDown clears it and also releases the pager's
     * scroll lock.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * True between onPause and onResume. The pause ad is not offered while it is set.
     */
    private var isPaused = false
    /**
     * Last video handed to the engine. onCompletion reports playback events only when this is
     * non-null, and stores its videoId as the completed video.
     */
    private var currentVideo: Video? = null
    // The index whose video already came back null once, so a second null is not fetched again.
    private var refetchedIndex = -1
    /**
     * Video of the next episode page, fetched in onPlayPageChanged. One page is skipped when the
     * next entry has no episode. It is preloaded at 1 to 2 s of playback and again when buffering
     * reaches 100.
     */
    private var nextVideo: Video? = null
    /**
     * bottomLayout, tiktokView, adCountLayout and advertCountView are borrowed from the holder of
     * the playing page in onVideoReady. setControlsHidden then shows, hides and rebinds them.
     */
    private var bottomLayout: LinearLayout? = null
    private var tiktokView: TikTokView? = null
    private var adCountLayout: LinearLayout? = null
    private var isControlsHidden = false
    private var advertCountView: TextView? = null
    /**
     * The ICP label of the playing holder. onCurrentPlaybackTimeUpdate shows it during the first
     * 6000 ms when the compilation has a non-blank icpNumber.
     */
    private var icpNumberView: TextView? = null
    private var playerUrl: String? = ""
    /**
     * Becomes true after any completion and is saved into HistoryVideo in onPause.
     */
    private var isAutoPlay = false
    /**
     * The collect button of the playing holder. It is refreshed from
     * HomeVideoManager.subscribedIds when the episode list dialog reports back.
     */
    private var collectButton: TextView? = null
    private var speedDialog: SetSpeedDialog? = null
    /**
     * Speed as text. It is parsed with toFloat for PlaybackParams, and "1" selects the plain label
     * in updateSpeedLabel instead of the "X" label.
     */
    private var playbackSpeed = "1"
    /**
     * True when the last page change moved to a lower index. bindAdvertView then skips the
     * countdown and scroll lock if the draw config's sliderSwitch is on.
     */
    private var isSliderEnabled = false
    lateinit var binding: HomeActivityCompilationBinding

    init {
        hideControlsRunnable = Runnable { this.hideControls() }
        this.refreshRunnable = Runnable { this.compilationPresenter.loadAllEpisodes(false) }
        this.effectivePlayRunnable = Runnable { this.reportEffectivePlay() }
    }

    /**
     * Stopping the countdown always comes with releasing the pager lock that bindAdvertView set.
     * This keeps a video page from staying unscrollable.
     */
    private fun cancelCountDown() {
        this.countDownTimer?.cancel()
        this.countDownTimer = null
        this.binding.viewPager.release()
    }

    /**
     * Resolves the starting episode and page. Example: position 0 with watchNum 5 gives position
     * 4. A saved watch position of 7 then replaces it unless isSureNumber is set or the saved
     * value is 0. The page chosen is the first entity whose episode id equals
     * episodicDramas[position], with position clamped to the last episode.
     */
    private fun handleIntent(intent: Intent?) {
        val stringExtra = intent?.getStringExtra("fakeId") ?: ""
        this.fakeId = stringExtra
        if (stringExtra.isBlank()) {
            showToast("该合集不存在")
            finish()
        }
        this.position = intent?.getIntExtra("position", 0) ?: 0
        this.currentTime = intent?.getLongExtra("currentTime", 0L) ?: 0L
        this.sourceFrom = intent?.getIntExtra("sourceFrom", 0) ?: 0
        this.showTotal = intent?.getBooleanExtra("showTotal", false) ?: false
        val booleanExtra = intent?.getBooleanExtra("isSureNumber", false) ?: false
        // Clears the previous episode so nothing from an earlier screen is reported before
        // onPlayPageChanged sets the new one.
        HomeVideoManager.episode = null
        // Everything after this runs in the refresh callback, because it reads
        // HomeVideoManager.compilation and entities only after the presenter has refreshed.
        this.compilationPresenter.refreshCompilation {
            val compilationActivity = this@CompilationActivity
            val watchPosition = HomeVideoManager.getWatchPosition(compilationActivity.fakeId)
            if (compilationActivity.position == 0) {
                compilationActivity.position = HomeVideoManager.compilation!!.watchNum - 1
            }
            if (compilationActivity.position != watchPosition && !booleanExtra && watchPosition != 0) {
                compilationActivity.position = watchPosition
            }
            CompilationApi.followUpCompilation(HomeVideoManager.compilation!!.id)
            // An empty page list after the refresh ends the screen with a toast, before any index
            // lookup.
            if (compilationActivity.entities.isEmpty()) {
                compilationActivity.showToast("该合集加载失败，请重新进入")
                compilationActivity.finish()
                return@refreshCompilation
            }
            // Page index and episode index differ because advert pages sit between episodes.
            // Example: 12 episodes and position 20 clamp to episode 11, and currentIndex becomes
            // the page that holds that episode's id.
            val arrayList = ArrayList<CompilationEntity>()
            for (compilationEntity in compilationActivity.entities) {
                val episode = compilationEntity.episode
                val matches = episode != null && HomeVideoManager.compilation!!.episodicDramas
                    .get(if (compilationActivity.position >= HomeVideoManager.compilation!!.episodicDramas.size) HomeVideoManager.compilation!!.episodicDramas.size - 1 else compilationActivity.position).id == episode.id
                if (matches) {
                    arrayList.add(compilationEntity)
                }
            }
            compilationActivity.currentIndex =
                compilationActivity.entities.indexOf(arrayList.get(0))
            val lastOrNull: CompilationEntity? =
                compilationActivity.entities.getOrNull(compilationActivity.currentIndex)
            if (lastOrNull != null) {
                // Reports stage "2" with the 1-based sequence. The last flag is true when the
                // episode cannot be played.
                PlayReporter.reportPlay(
                    "2",
                    lastOrNull.episode!!.sequence + 1,
                    !lastOrNull.episode!!.canPlay
                )
            }
            compilationActivity.initPager()
        }
    }

    private fun hideControls() {
        setControlsHidden(true)
    }

    // Reports an effective play once per episode
    private fun reportEffectivePlay() {
        // Runs 20 s after PLAYING is posted, and pause or completion removes it, so only 20 s of
        // play without a pause gets here. Example: episode sequence 3 reports 4 and stores 4, and
        // a second run for that episode finds 4 and does nothing.
        if ((HomeVideoManager.episode?.sequence ?: 0) + 1 != this.lastSequence) {
            this.lastSequence = (HomeVideoManager.episode?.sequence ?: 0) + 1
            AppEventManger.reportEvent("EFFECTIVE_PLAY")
            VideoEventType.EffectiveVideoPlayback.collect(
                HomeVideoManager.compilation?.title ?: "",
                HomeVideoManager.compilation?.id ?: 0L,
                (HomeVideoManager.episode?.sequence ?: 0) + 1,
                speed = playbackSpeed,
                recommend = statsTag
            )
        }
    }

    /**
     * Central switch for the overlay controls. Callers hide them on a timer, on advert pages, and
     * when a new page adopts the current hidden state.
     */
    private fun setControlsHidden(hidden: Boolean) {
        this.isControlsHidden = hidden
        if (hidden) {
            this.speedDialog?.dismiss()
        }
        // Every control tracked here is shown or hidden together with the speed button.
        this.binding.llSpeed.visibility = if (!hidden) View.VISIBLE else View.GONE
        this.bottomLayout?.visibility = if (!hidden) View.VISIBLE else View.GONE
        this.adCountLayout?.visibility = if (!hidden) View.VISIBLE else View.GONE
        this.advertCountView?.visibility = if (hidden) View.GONE else View.VISIBLE
        // The click listener is bound again on each call, so it acts on the latest value. When hidden,
        // a tap shows the controls and restarts the 3-second auto-hide. When shown, a tap toggles
        // play and pause.
        this.tiktokView?.setOnClickListener {
            if (hidden) {
                setControlsHidden(false)
                CommUtil.removeMainCallback(this.hideControlsRunnable)
                CommUtil.postDelayedOnMain(3000L, this.hideControlsRunnable)
            } else {
                if (videoEngine?.isShouldPlay == true) {
                    videoEngine?.pause()
                    AnalyticsEvent.PauseVideoPlayEvent.report()
                } else {
                    videoEngine?.play()
                    AnalyticsEvent.VideoPlaybackSuccessfulEvent.report()
                }
            }
        }
        // The pause ad needs all of these: the pause config is open, the user is not VIP, the
        // activity is not paused, the next allowed time has passed, and the page is a video whose
        // episode is not locked. Example: displayTimeShow 60 sets the next allowed time to now +
        // 60000 ms.
        this.tiktokView?.onClickPauseListener = object : TikTokView.PauseListener {
            override fun onPause() {
                if (AdvertConfig.getPauseConfig().advertisementOpen) {
                    if (!AccountManager.memberInfo.isVIP && !isPaused && System.currentTimeMillis() > AdvertConfig.getPauseAdNextTime()) {
                        if (entities.getOrNull(currentIndex)?.isTypeVideo() == true) {
                            val episode = entities.getOrNull(currentIndex)?.episode
                            if (episode != null && !episode.needUnLock) {
                                AdvertConfig.setPauseAdNextTime(System.currentTimeMillis() + AdvertConfig.getPauseConfig().displayTimeShow * 1000)
                                isSeekPending = true
                                AdvertManager.showAdUnlockDialog(
                                    ad = AdvertConfig.getPauseConfig(),
                                    callback = { b ->
                                        if (!b) {
                                            videoEngine?.play()
                                            isSeekPending = false
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
        // Opens the episode list. isIntervalElapsed with the "home_tvSeeTotal" key keeps rapid
        // repeated taps from opening it twice.
        this.advertCountView?.setOnClickListener {
            if (!CommUtil.isIntervalElapsed("home_tvSeeTotal")) {
                return@setOnClickListener
            }
            compilationPresenter.showAds()
            run {
                val getLastOrNull: CompilationEntity? =
                    entities.getOrNull(currentIndex)
                // On an advert page the previous page's episode sequence is used as the dialog's
                // current episode.
                val sequence: Int? = if (getLastOrNull?.episode == null) {
                    entities.getOrNull(currentIndex - 1)?.episode?.sequence
                } else {
                    entities.getOrNull(currentIndex)?.episode?.sequence
                }

                // The chosen episode index is mapped back to a page by episode id. When no page
                // matches, the pager goes to page 0.
                VideoListDialog(this).showEpisodes(sequence ?: 0, { index ->
                    val arrayList = ArrayList<CompilationEntity>()
                    for (compilationEntity in entities) {
                        val chosenId: Long? =
                            HomeVideoManager.compilation?.episodicDramas?.getOrNull(index)?.id

                        val episode = compilationEntity.episode
                        val episodeId: Long? = episode?.id

                        if (chosenId == episodeId) {
                            arrayList.add(compilationEntity)
                        }
                    }
                    val first = arrayList.getOrNull(0)
                    val size = if (first != null) entities.indexOf(first) else 0
                    binding.viewPager.setCurrentItem(size)
                }, {
                    // The second callback re-reads subscription state after the dialog closes, so
                    // a change made inside it is shown on the collect button.
                    collectButton?.run {
                        isSelected = HomeVideoManager.subscribedIds
                            .contains(HomeVideoManager.compilation?.id ?: 0L)
                        text = if (isSelected) "已收藏" else "收藏"
                    }
                })
            }
        }
    }

    /**
     * Must run before handleIntent, because the refresh callback leads to playEpisode and
     * onPlayPageChanged, and those need a non-null engine.
     */
    private fun initVideoEngine() {
        this.videoEngine = TTVideoEngine(this, 0)
        VideoPreloader.configurePlayer(this.videoEngine!!)
        this.videoEngine!!.setVideoEngineCallback(object : VideoEngineCallback {

            override fun onBufferStart(i: Int, i2: Int, i3: Int) {
                super.onBufferStart(i, i2, i3)
                CommUtil.logDebugDefault("onBufferStart$i, $i2, $i3")
            }

            override fun onBufferingUpdate(engine: TTVideoEngine?, i: Int) {
                super.onBufferingUpdate(engine, i)
                // A value of 100 is taken as buffering complete, and the upcoming videos are
                // preloaded with the default size.
                if (i == 100) {
                    preloadVideos()
                }
            }

            // Uploads playback time and reports completion, then advances. The effective-play
            // runnable is removed, so an episode shorter than 20 s is not reported as an effective
            // play.
            override fun onCompletion(engine: TTVideoEngine?) {
                super.onCompletion(engine)
                compilationPresenter.uploadPlaybackTime()
                if (binding.normalTaskFloatView.isShown) {
                    binding.normalTaskFloatView.pauseAnimation()
                }
                if (currentVideo != null) {
                    // The reported count is sequence + 1 capped at totalOfEpisodes. Example:
                    // sequence 29 with 30 episodes gives 30, and sequence 35 also gives 30.
                    val totalOfEpisodes =
                        if ((HomeVideoManager.episode?.sequence ?: 0) + 1 > HomeVideoManager.compilation!!.totalOfEpisodes
                        ) HomeVideoManager.compilation!!.totalOfEpisodes else (HomeVideoManager.episode?.sequence
                            ?: 0) + 1
                    PlayReporter.reportPlay(
                        "4",
                        (HomeVideoManager.episode?.sequence ?: 0) + 1,
                        !(HomeVideoManager.episode?.canPlay ?: false)
                    )
                    VideoEventType.VideoPlayback.collect(
                        HomeVideoManager.compilation?.title ?: "",
                        HomeVideoManager.compilation!!.id,
                        totalOfEpisodes,
                        speed = playbackSpeed,
                        recommend = statsTag
                    )
                }
                AppEventManger.reportEvent("PLAY_BACK")
                HomeVideoManager.completedVideoId = currentVideo?.videoId
                isAutoPlay = true
                CommUtil.removeMainCallback(effectivePlayRunnable)
                // currentIndex > size - 2 means the last page. Example: with 10 pages, index 9
                // calls play again on the same engine instead of moving on.
                if (currentIndex > entities.size - 2) {
                    videoEngine?.play()
                } else {
                    currentIndex = currentIndex + 1
                    val entity = entities.getOrNull(currentIndex)
                    // Moving onto the next-compilation page needs a loaded next compilation.
                    // Without one, the index is stepped back and the current video plays again.
                    if (entity != null && entity.isNextCompilation()) {
                        if (compilationPresenter.getCompilation() == null) {
                            currentIndex = currentIndex - 1
                            videoEngine?.play()
                        } else {
                            binding.viewPager.scrollToItem(currentIndex, true)
                            playEpisode(currentIndex)
                        }
                    } else {
                        binding.viewPager.scrollToItem(currentIndex, true)
                        playEpisode(currentIndex)
                    }
                }
                binding.slNxt.visibility = View.GONE
            }

            // i is the current playback time in milliseconds.
            override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine, i: Int) {
                if (i < 6000 && !HomeVideoManager.compilation!!.icpNumber.isNullOrBlank()) {
                    icpNumberView?.visibility = View.VISIBLE
                    icpNumberView?.text = HomeVideoManager.compilation!!.icpNumber
                } else {
                    icpNumberView?.visibility = View.GONE
                }
                // The banner shows in the last 3000 ms of a video longer than 3 s, and only on the
                // page just before the final one when a next compilation is loaded. Example:
                // duration 60000 at i 57500 leaves 2500, so it shows.
                if (i > 3000 && (videoEngine?.duration ?: 0) - i <= 3000) {
                    if (compilationPresenter.getCompilation() != null && currentIndex == entities.size - 2) {
                        binding.tvNext.setText("即将为您播放《" + compilationPresenter.getCompilation()!!.title + "》")
                        binding.slNxt.visibility = View.VISIBLE
                    } else {
                        binding.slNxt.visibility = View.GONE
                    }
                } else {
                    binding.slNxt.visibility = View.GONE
                }
                // Preloads nextVideo once during the 1000 to 2000 ms window of each video.
                if (1000 <= i && i < 2001) {
                    VideoPreloader.preload(nextVideo)
                }
            }

            // Stores the compilation id in HostConfig.activityStart and the episode id in
            // HostConfig.reminderTime. The error description is sent only when it is not blank.
            override fun onError(error: Error?) {
                super.onError(error)
                binding.normalTaskFloatView.pauseAnimation()
                HostConfig.activityStart = HomeVideoManager.compilation?.id ?: 0L
                HostConfig.reminderTime = HomeVideoManager.episode?.id ?: 0L
                if (!error?.description.isNullOrBlank()) {
                    PlayReporter.reportError(error!!.description)
                }
                VideoEventType.PlayFailureShow.collect(
                    HomeVideoManager.compilation?.title ?: "",
                    HomeVideoManager.compilation?.id ?: 0L,
                    (HomeVideoManager.episode?.sequence ?: 0) + 1,
                    type = error?.code ?: 0,
                    name = error?.description ?: ""
                )
            }

            override fun onPlaybackStateChanged(engine: TTVideoEngine?, state: Int) {
                super.onPlaybackStateChanged(engine, state)
                // Stopped only clears the loading view. Playing does the setup below. Paused
                // stops the auto-hide and effective-play timers.
                if (state == TTVideoEngine.PLAYBACK_STATE_STOPPED) {
                    if (binding.normalTaskFloatView.isShown) {
                        binding.normalTaskFloatView.pauseAnimation()
                    }
                } else if (state == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
                    if (binding.normalTaskFloatView.isShown) {
                        binding.normalTaskFloatView.resumeAnimation()
                    }
                    binding.normalTaskFloatView.updateVisibility()
                    // If the presenter has not loaded locks yet, the episode list is reloaded 3 s
                    // after playback starts.
                    if (!compilationPresenter.locksLoaded) {
                        CommUtil.postDelayedOnMain(3000L, refreshRunnable)
                    }
                    if (compilation?.fakeId != HomeVideoManager.compilation?.fakeId) {
                        playbackSpeed = HostConfig.loadMainSpeedPlay()
                    }
                    // The label is updated before compilation is reassigned, so a reloaded speed
                    // from the fakeId check above is shown.
                    updateSpeedLabel()
                    compilation = HomeVideoManager.compilation
                    val playbackParams = PlaybackParams()
                    playbackParams.setSpeed(playbackSpeed.toFloat())
                    videoEngine?.setPlaybackParams(playbackParams)
                    tiktokView?.hideLoading()
                    // Applies the start offset from the intent once, then clears it.
                    if (currentTime != 0L) {
                        videoEngine?.seekTo(currentTime.toInt(), null)
                    }
                    currentTime = 0L
                    // Playing restarts both timers: controls hide after 3 s, and an effective play
                    // is reported after 20 s.
                    CommUtil.postDelayedOnMain(3000L, hideControlsRunnable)
                    CommUtil.postDelayedOnMain(20000L, effectivePlayRunnable)
                    // Playback continues only when isActive is true, the lock overlay is hidden
                    // and the page holds an episode. In any other case the engine is paused as
                    // soon as it starts.
                    if (isActive && binding.flLock.visibility != View.VISIBLE && entities.getOrNull(currentIndex)?.episode != null) {
                        return
                    }
                    videoEngine?.pause()
                } else if (state == TTVideoEngine.PLAYBACK_STATE_PAUSED) {
                    // A pause uploads playback time and cancels both timers, which the next
                    // PLAYING state posts again.
                    compilationPresenter.uploadPlaybackTime()
                    CommUtil.removeMainCallback(hideControlsRunnable)
                    CommUtil.removeMainCallback(effectivePlayRunnable)
                    if (binding.normalTaskFloatView.isShown) {
                        binding.normalTaskFloatView.pauseAnimation()
                    }
                }
            }
        })
        // The surface is created once here and reused for every episode.
        val view = SurfaceView(this).also { this.surfaceView = it }
        this.videoEngine?.setDisplayMode(view, 2)
        this.videoEngine?.setSurfaceHolder(this.surfaceView?.holder)
        this.surfaceView?.keepScreenOn = true
        // Applies the saved speed label at startup. The same branching is repeated in
        // updateSpeedLabel for later changes.
        this.playbackSpeed = HostConfig.loadMainSpeedPlay()
        if (HostConfig.loadMainSpeedPlay() == "1") {
            this.binding.tvSpeedNormal.visibility = View.VISIBLE
            this.binding.tvSpeed.visibility = View.GONE
        } else {
            this.binding.tvSpeedNormal.visibility = View.GONE
            this.binding.tvSpeed.visibility = View.VISIBLE
            this.binding.tvSpeed.setText(HostConfig.loadMainSpeedPlay() + "X")
        }
        // A tap on the speed button restarts the 3 s auto-hide, so the controls stay while the
        // dialog is used.
        this.binding.llSpeed.setOnClickListener {
            CommUtil.removeMainCallback(this.hideControlsRunnable)
            CommUtil.postDelayedOnMain(3000L, this.hideControlsRunnable)
            if (this.speedDialog == null) {
                this.speedDialog = SetSpeedDialog()
            }
            val setSpeedDialog = this.speedDialog
            if (setSpeedDialog != null) {
                // The chosen speed is applied to the running engine right away and kept in
                // playbackSpeed for the next PLAYING state.
                setSpeedDialog.showWithSpeed(supportFragmentManager, this.playbackSpeed) { str ->
                    this@CompilationActivity.playbackSpeed =
                        str
                    val playbackParams = PlaybackParams()
                    playbackParams.setSpeed(this.playbackSpeed.toFloat())
                    this.videoEngine?.setPlaybackParams(playbackParams)
                    showToast("倍速已切换至 " + str + "X倍")
                    this.updateSpeedLabel()
                }
            }
        }
    }

    private fun updateSpeedLabel() {
        if (this.playbackSpeed == "1") {
            this.binding.tvSpeedNormal.visibility = View.VISIBLE
            this.binding.tvSpeed.visibility = View.GONE
            return
        }
        this.binding.tvSpeedNormal.visibility = View.GONE
        this.binding.tvSpeed.visibility = View.VISIBLE
        this.binding.tvSpeed.setText(this.playbackSpeed + "X")
    }

    /**
     * Sets up the adapter, the paging listener and the overlay buttons, then starts the first
     * episode. It runs from handleIntent's refresh callback.
     */
    private fun initPager() {
        // The guide animation shows only the first time, and it is hidden after 3 s or as soon as
        // the user scrolls.
        if (UserSession.isFirstShow("CompilationActivity_guide")) {
            this.binding.llGuide.visibility = View.VISIBLE
            WebpLoader.loadWebp(
                this.binding.gifNoAd,
                R.drawable.compilation_no_ad_animation,
                3
            )
            CommUtil.postDelayedOnMain(3000L) { binding.llGuide.visibility = View.GONE }
        }
        if (!this.showTotal) {
            compilationPresenter.loadNextCompilation { }
        }
        // HomeVideoManager.enabled is set before the adapter is built from the current entities.
        HomeVideoManager.enabled = true
        this.adapter = CompilationAdapter(this.entities, this)
        this.binding.viewPager.adapter = this.adapter
        // Up to 15 pages on each side are kept alive, so a view holder found by position stays
        // attached while nearby pages are played.
        this.binding.viewPager.offscreenPageLimit = 15
        this.binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        this.binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // The toast check runs 300 ms after the state change. isIntervalElapsed throttles
                // it to once per 3000 ms.
                CommUtil.postDelayedOnMain(300L) {
                    if (entities.getOrNull(currentIndex)?.isTypeAdvert() == true && state == 3
                        && CommUtil.isIntervalElapsed("compilation_stop_scroll", 3000L)
                    ) {
                        showToast("广告倒计时内禁止上下滑动")
                    }
                }
            }

            // Any scroll away from the playing page hides the guide.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == currentIndex) {
                    return
                }
                binding.llGuide.visibility = View.GONE
            }

            // Leaving an advert page destroys its ad and any shared HomeVideoManager.drawAd.
            // Moving to a lower index sets isSliderEnabled, for example from page 5 to page 4. The
            // play call is posted and clamped to the last page.
            override fun onPageSelected(position: Int) {
                if (position == currentIndex) {
                    return
                }
                this@CompilationActivity.isSliderEnabled = position < currentIndex
                val adEntities =
                    this@CompilationActivity.entities.getOrNull(
                        this@CompilationActivity.currentIndex
                    )
                if (adEntities?.isTypeAdvert() == true) {
                    // The ad view is detached from its parent before destroy, so a later addView
                    // of an ad view finds it with no parent.
                    if (this@CompilationActivity.currentAd?.adView != null) {
                        if (this@CompilationActivity.currentAd?.adView!!.parent != null) {
                            val parent =
                                this@CompilationActivity.currentAd?.adView!!.parent as ViewGroup
                            parent.removeView(this@CompilationActivity.currentAd?.adView)
                        }
                    }
                    this@CompilationActivity.currentAd?.destroy()
                    this@CompilationActivity.currentAd = null
                    if (HomeVideoManager.drawAd != null) {
                        HomeVideoManager.drawAd?.destroy()
                        HomeVideoManager.drawAd = null
                    }
                }
                this@CompilationActivity.binding.viewPager.post {
                    playEpisode(if (position >= entities.size) entities.size - 1 else position)
                }
            }

        })
        // The listener is attached before this assignment. The first episode is still started
        // explicitly just below.
        this.binding.viewPager.currentItem = this.currentIndex
        if (this.isNewIntent) {
            // A new intent waits 500 ms before playing, while a first launch plays on the next
            // frame.
            this.binding.viewPager.postDelayed(
                { playEpisode(currentIndex) },
                500L
            )
        } else {
            this.binding.viewPager.post {
                playEpisode(currentIndex)
            }
        }
        // Opens the episode list after 300 ms on a new intent, else 100 ms. The dialog's callbacks
        // map an episode index back to a page the same way as the list button does.
        if (this.showTotal) {
            this.binding.viewPager.postDelayed(
                {
                    compilationPresenter.showAds()
                    run {
                        VideoListDialog(this).showEpisodes(
                            position,
                            { index ->
                                val arrayList =
                                    ArrayList<CompilationEntity>()
                                for (compilationEntity in entities) {
                                    val chosenId: Long? =
                                        HomeVideoManager.compilation
                                            ?.episodicDramas?.getOrNull(index)?.id

                                    val episode = compilationEntity.episode
                                    val episodeId: Long? = episode?.id

                                    if (chosenId == episodeId) {
                                        arrayList.add(compilationEntity)
                                    }
                                }
                                val first = arrayList.getOrNull(0)
                                val size = if (first != null) entities.indexOf(first) else 0
                                binding.viewPager.setCurrentItem(size)
                            },
                            {
                                collectButton?.run {
                                    isSelected =
                                        HomeVideoManager.subscribedIds
                                            .contains(HomeVideoManager.compilation?.id ?: 0L)
                                    text = if (isSelected) "已收藏" else "收藏"
                                }
                            })
                    }
                },
                if (this.isNewIntent) 300L else 100L
            )
        }
        // Opens recharge with the current compilation and episode ids, each 0 when absent.
        this.binding.LlVip.setOnClickListener {
            AnalyticsEvent.DrawMemberClickEvent.report()
            RechargeActivity.start(
                this@CompilationActivity,
                HomeVideoManager.compilation?.id ?: 0L,
                HomeVideoManager.episode?.id ?: 0L
            )
        }
        // The reward ad grants ad-free time, for example freeMinute 5 gives now + 300000 ms. Then
        // all advert pages are removed and the adapter is rebuilt. j is an episode sequence used
        // as the page index in the new list: on an ad page it is the next episode if that one is
        // unlocked, else the previous one. On an episode page it is the previous page's episode.
        this.binding.tvTime.setOnClickListener {
            // CommUtil.checkInterval with 3000 keeps repeated taps within that window from
            // starting another reward ad.
            if (!CommUtil.checkInterval(3000)) {
                return@setOnClickListener
            }
            AnalyticsEvent.DrawAdFreeClickEvent.report(2)
            AdvertLoader.showRewardAd(
                AdvertConfig.getRewardConfig(),
                onReward = { },
                onClose = { close ->
                    if (close) {
                        if (!AccountManager.memberInfo.isVIP && !this.entities.none { it.isTypeAdvert() }) {
                            showToast("恭喜获得该广告位" + AdvertConfig.getDrawConfig().freeMinute + "分钟免广告权益")
                            AdvertConfig.setAdFreeUntil(System.currentTimeMillis() + (AdvertConfig.getDrawConfig().freeMinute * 60 * 1000))
                            val entity = this.entities.getOrNull(this.currentIndex)
                            val j = if (entity?.episode == null) {
                                val entity2 = this.entities.getOrNull(this.currentIndex + 1)
                                if (entity2?.episode != null && !entity2.episode!!.needUnLock) {
                                    entities.getOrNull(currentIndex + 1)?.episode?.sequence ?: 0
                                } else {
                                    entities.getOrNull(currentIndex - 1)?.episode?.sequence ?: 0
                                }
                            } else {
                                entities.getOrNull(currentIndex - 1)?.episode?.sequence ?: 0
                            }
                            val arrayList = ArrayList<CompilationEntity>()
                            for (next in this.entities) {
                                if (!next.isTypeAdvert()) {
                                    arrayList.add(next)
                                }
                            }
                            this.entities = ArrayList()
                            this.entities.addAll(arrayList)
                            binding.viewPager.adapter = CompilationAdapter(entities, this)
                            binding.viewPager.setCurrentItem(j)
                            binding.viewPager.postDelayed(
                                { playEpisode(j) },
                                500L
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Rebuilds pages after returning from elsewhere. A VIP user gets the current episode's
     * sequence, or the next page's on an ad page, and the feed ads are destroyed. Other users keep
     * currentIndex. After the refresh, the adapter is rebuilt and that index plays after 1 s.
     */
    private fun loadMoreEpisodes() {
        val currentCompilation = HomeVideoManager.compilation
        val episodicDramas = currentCompilation?.episodicDramas
        if (episodicDramas == null || episodicDramas.isEmpty()) {
            return
        }
        val orientation =
            entities.getOrNull(currentIndex)
        val sequence = if (AccountManager.memberInfo.isVIP) {
            if (orientation?.episode == null) entities.getOrNull(currentIndex + 1)?.episode?.sequence ?: 0 else orientation.episode!!.sequence
        } else {
            currentIndex
        }
        if (AccountManager.memberInfo.isVIP) {
            compilationPresenter.destroyFeedAds()
        }
        this.compilationPresenter.refreshCompilation(true) {
            this.binding.viewPager.adapter = CompilationAdapter(this.entities, this)
            this.binding.viewPager.setCurrentItem(sequence)
            this.binding.viewPager.postDelayed(
                { this.playEpisode(sequence) },
                1000L
            )
            this.compilationPresenter.loadNextCompilation()
        }
    }

    /**
     * preloadSize is passed through to VideoPreloader.preload. The pages two and three ahead are
     * fetched and preloaded only if they are unlocked or playable.
     */
    private fun preloadVideos(preloadSize: Int = 800) {
        val video = this.nextVideo
        if (video != null) {
            VideoPreloader.preload(video, preloadSize)
        }
        val nextEntity = entities.getOrNull(this.currentIndex + 2)
        val episode = nextEntity?.episode
        val followingEntity = this.entities.getOrNull(this.currentIndex + 3)
        val nextNextEpisode = followingEntity?.episode
        if (episode != null && (!episode.needUnLock || episode.canPlay)) {
            HomeVideoManager.fetchVideo(
                episode.id,
                episode.videoFakeId
            ) { VideoPreloader.preload(it, preloadSize) }
        }
        if (nextNextEpisode != null && (!nextNextEpisode.needUnLock || nextNextEpisode.canPlay)) {
            HomeVideoManager.fetchVideo(
                nextNextEpisode.id,
                nextNextEpisode.videoFakeId
            ) { VideoPreloader.preload(it, preloadSize) }
        }
    }

    /**
     * Stops the engine, detaches the surface and cancels preloads before anything else, so two
     * pages never play together.
     */
    fun playEpisode(i: Int, playContinue: Boolean = false) {
        binding.normalTaskFloatView.compilation = HomeVideoManager.compilation
        videoEngine?.stop()
        VideoPreloader.removeFromParent(surfaceView)
        VideoPreloader.cancelAllPreloads()
        binding.tvTime.visibility = View.GONE
        val vip = AccountManager.memberInfo.isVIP
        // Ads are inserted on demand when ads are open, there is no VIP, ad-free time has expired,
        // no advert page exists yet, and the episode count exceeds episodicDramaIndexShow. In that
        // case the presenter rebuilds the pages and this method is called again after 500 ms.
        if (!vip && AdvertConfig.getDrawConfig().advertisementOpen && System.currentTimeMillis() > AdvertConfig.getAdFreeUntil()) {
            if (entities.none { it.isTypeAdvert() }) {
                if (HomeVideoManager.compilation!!.episodicDramas.size > AdvertConfig.getDrawConfig().episodicDramaIndexShow) {
                    this.compilationPresenter.loadEpisodesDone {
                        val arrayList = ArrayList<CompilationEntity>()
                        for (compilationEntity in entities) {
                            val episode = compilationEntity.episode
                            val episodicDramas = HomeVideoManager.compilation!!.episodicDramas
                            // The requested index is clamped to the last episode before its id is
                            // looked up.
                            val index = if (i >= HomeVideoManager.compilation!!.episodicDramas.size) HomeVideoManager.compilation!!.episodicDramas.size - 1 else i
                            if (episode != null && episodicDramas.get(index).id == episode.id) {
                                arrayList.add(compilationEntity)
                            }
                        }
                        currentIndex = entities.indexOf(arrayList.get(0))
                        binding.viewPager.adapter = CompilationAdapter(entities, this)
                        binding.viewPager.setCurrentItem(currentIndex)
                        binding.viewPager.postDelayed({ playEpisode(currentIndex) }, 500L)
                    }
                    return
                }
            }
        }
        val nextEntity = entities.getOrNull(i)
        // The next-compilation page swaps the shared compilation. statsTag is taken from the old
        // compilation first, the new one is refreshed, and the pager resumes at its watchNum - 1.
        // Without a next compilation the pager steps back one page.
        if (nextEntity != null && nextEntity.isNextCompilation()) {
            if (this.compilationPresenter.getCompilation() != null) {
                this.statsTag =
                    HomeVideoManager.compilation!!.id.toString() + "-" + HomeVideoManager.compilation!!.title
                this.compilationPresenter.uploadPlaybackTime()
                this.sourceFrom = 11
                HomeVideoManager.compilation = this.compilationPresenter.getCompilation()
                this.fakeId = HomeVideoManager.compilation!!.fakeId
                this.compilationPresenter.isFirstUnlock = false
                showLoading(true)
                this.compilationPresenter.refreshCompilation(true) {
                    hideLoading()
                    binding.viewPager.adapter = CompilationAdapter(entities, this)
                    binding.viewPager.setCurrentItem(HomeVideoManager.compilation!!.watchNum - 1)
                    CommUtil.postDelayedOnMain(500L) {
                        binding.viewPager.post {
                            playEpisode(HomeVideoManager.compilation!!.watchNum - 1)
                        }
                    }
                    compilationPresenter.loadNextCompilation()
                }
            } else {
                binding.viewPager.setCurrentItem(i - 1)
            }
            return
        }
        // The presenter decides whether the page is locked. A true result stops onPlayPageChanged
        // from playing it.
        this.compilationPresenter.onPageChanged(
            i,
            !playContinue
        ) { it -> onPlayPageChanged(i, it == true) }
    }

    /**
     * Records the watch for episode pages. It counts the view, saves the position and updates the
     * notification, and prefetches the next episode's video, skipping one advert page. Then it
     * finds the attached child whose holder position is selectedIndex and either plays the episode
     * or shows an ad.
     */
    private fun onPlayPageChanged(selectedIndex: Int, locked: Boolean) {
        if (locked || this.videoEngine == null) {
            return
        }
        val myCompilationEntity =
            entities.getOrNull(currentIndex)
        if (myCompilationEntity?.episode != null) {
            val map = HomeVideoManager.watchCounts

            map[this.fakeId] = (HomeVideoManager.watchCounts
                .get(this.fakeId) ?: 0) + 1

            HomeVideoManager.setWatchPosition(
                this.fakeId,
                myCompilationEntity.episode!!.sequence
            )
            HomeVideoManager.episode = myCompilationEntity.episode!!
            AppEventManger.updateNotificationEntity(
                NotificationCompilationEntity(
                    HomeVideoManager.compilation!!.coverImgUrl,
                    HomeVideoManager.compilation!!.title + "%看至第" + (myCompilationEntity.episode!!.sequence + 1) + "集",
                    this.fakeId,
                    HomeVideoManager.compilation!!.id
                )
            )
        }
        val list: Episode? = if (entities.getOrNull(currentIndex + 1)?.episode == null) {
            entities.getOrNull(
                currentIndex + 2
            )?.episode
        } else {
            entities.getOrNull(
                currentIndex + 1
            )?.episode
        }
        if (list != null && (!list.needUnLock || list.canPlay)) {
            HomeVideoManager.fetchVideo(
                list.id,
                list.videoFakeId
            ) { nextVideo = it }
        }
        // When the final entry is the next-compilation page, the last child is left out of the
        // scan.
        val childCount = if ((entities.last()).isNextCompilation()) {
            binding.viewPager.childCount - 1
        } else {
            binding.viewPager.childCount
        }
        for (i in 0 until childCount) {
            val childAt: View = binding.viewPager.getChildAt(i)
            val holder = childAt.tag as CompilationAdapter.ViewHolder
            if (holder.position == selectedIndex) {
                holder.llAdBottom.visibility = View.GONE
                binding.tvCountTxt.visibility = View.GONE
                holder.tvCountTxt.visibility = View.GONE
                holder.llAnimation.visibility = View.GONE
                if (myCompilationEntity?.episode != null) {
                    // A video page hides the ad views and cancels any countdown. The fetched video
                    // goes to onVideoReady, which checks again that the page is still current.
                    this.compilationPresenter.updateAdvertView(true)
                    cancelCountDown()
                    HomeVideoManager.fetchVideo(
                        myCompilationEntity.episode!!.id,
                        myCompilationEntity.episode!!.videoFakeId
                    ) { video -> onVideoReady(selectedIndex, myCompilationEntity, holder, video) }
                    return
                }
                // Advert path: upcoming videos are preloaded, the ad-free offer label is shown
                // when freeMinute is above 0, and the controls are hidden.
                preloadVideos()
                this.compilationPresenter.setPaused(false)
                this.compilationPresenter.updateAdvertView(false)
                if (AdvertConfig.getDrawConfig().freeMinute > 0) {
                    binding.tvTime.visibility = View.VISIBLE
                    SpanUtils.with(binding.tvTime).append("免")
                        .append(AdvertConfig.getDrawConfig().freeMinute.toString() + "分钟")
                        .setForegroundColor(AppUtils.getColor(UserR.color.color_FFB25F))
                        .append("广告").create()
                }
                setControlsHidden(true)
                holder.flAdvert.removeAllViews()
                // Promotes the queued ad, then asks for a new one when the queue is empty, so the
                // next advert page can bind at once.
                if (this.currentAd?.adView == null && pendingAd?.adView != null) {
                    currentAd = pendingAd
                    pendingAd = null
                }
                if (pendingAd == null) {
                    AdvertManager.getFindDrawAd(AdvertConfig.getDrawConfig()) { ad ->
                        pendingAd = ad
                    }
                }
                if (currentAd?.adView != null) {
                    bindAdvertView(holder)
                    return
                }
                // Without a ready ad, one is requested and bound when it arrives.
                AdvertManager.getFindDrawAd(AdvertConfig.getDrawConfig()) { ad ->
                    currentAd = ad
                    bindAdvertView(holder)
                }
                return
            }
        }
    }

    /**
     * Called when a fetched video arrives. It plays only if the engine and compilation still exist
     * and i is still currentIndex, so late fetches for pages left behind are dropped.
     */
    private fun onVideoReady(
        i: Int,
        entity: CompilationEntity,
        holder: CompilationAdapter.ViewHolder,
        video: Video?
    ) {
        if (videoEngine != null && HomeVideoManager.compilation != null && i == currentIndex) {
            if (video == null) {
                // A null video tries the same index again with playContinue set, once.
                if (refetchedIndex == i) return
                refetchedIndex = i
                playEpisode(currentIndex, true)
                return
            }
            // A successful video resets the retry marker so the next null can retry again.
            refetchedIndex = -1
            HomeVideoManager.setSelectedId(
                entity.episode!!.videoId,
                entity.episode!!.id
            )
            HomeVideoManager.video = video
            compilationPresenter.setPaused(true)
            icpNumberView = holder.tvICP
            HomeVideoManager.episode = entity.episode!!
            // Reports stage "3" when the video is ready to play, with the 1-based sequence.
            PlayReporter.reportPlay(
                "3",
                entity.episode!!.sequence + 1,
                !entity.episode!!.canPlay
            )
            AppEventManger.reportEvent("PLAY_PAGE_PLAY")
            VideoEventType.VideoExposure.collect(
                HomeVideoManager.compilation?.title ?: "",
                HomeVideoManager.compilation!!.id,
                entity.episode!!.sequence + 1,
                source = sourceFrom,
                speed = playbackSpeed,
                recommend = statsTag
            )
            holder.tvLike.setText(video.likeString)
            holder.tvLike.isSelected = video.isLike
            // The like event is collected only when the video is not yet liked. The toggle itself
            // is done by HomeVideoManager.onLikeClicked.
            holder.tvLike.setOnClickListener {
                if (!video.isLike) {
                    VideoEventType.GiveLikeClick.collect(
                        HomeVideoManager.compilation!!.title,
                        HomeVideoManager.compilation!!.id,
                        (HomeVideoManager.episode?.sequence ?: 0) + 1
                    )
                }
                HomeVideoManager.onLikeClicked(
                    false,
                    video,
                    holder.tvLike,
                    holder.gifLike
                )
            }
            holder.tvBinge.setOnClickListener {
                VideoEventType.AddDramaClick.collect(
                    HomeVideoManager.compilation!!.title,
                    HomeVideoManager.compilation!!.id,
                    (HomeVideoManager.episode?.sequence ?: 0) + 1
                )
                HomeVideoManager.onBingeClicked(
                    false,
                    !holder.tvBinge.isSelected,
                    HomeVideoManager.compilation?.id ?: 0L,
                    holder.tvBinge,
                    holder.gifBinge
                )
            }
            // The detail icon and the title both open the detail screen at the current playback
            // time, with event type 1 and 2 respectively.
            holder.ivDetail.setOnClickListener {
                if (HomeVideoManager.compilation == null) {
                    return@setOnClickListener
                }
                VideoEventType.PlayDetailsEntryClick.collect(
                    HomeVideoManager.compilation!!.title,
                    HomeVideoManager.compilation!!.id,
                    (HomeVideoManager.episode?.sequence ?: 0) + 1,
                    type = 1
                )
                VideoDetailActivity.start(
                    this@CompilationActivity,
                    HomeVideoManager.episode?.sequence ?: 0,
                    HomeVideoManager.compilation!!.fakeId,
                    videoEngine?.currentPlaybackTime ?: 0L
                )
            }
            holder.tvName.setOnClickListener {
                if (HomeVideoManager.compilation == null) {
                    return@setOnClickListener
                }
                VideoEventType.PlayDetailsEntryClick.collect(
                    HomeVideoManager.compilation!!.title,
                    HomeVideoManager.compilation!!.id,
                    (HomeVideoManager.episode?.sequence ?: 0) + 1,
                    type = 2
                )
                VideoDetailActivity.start(
                    this@CompilationActivity,
                    HomeVideoManager.episode?.sequence ?: 0,
                    HomeVideoManager.compilation!!.fakeId,
                    videoEngine?.currentPlaybackTime ?: 0L
                )
            }
            // The collect state comes from the local subscribed ids first, then from the
            // compilation's own subscribe flag.
            if (HomeVideoManager.subscribedIds
                    .contains(HomeVideoManager.compilation?.id ?: 0L)
            ) {
                holder.tvBinge.isSelected = true
            } else {
                holder.tvBinge.isSelected =
                    HomeVideoManager.compilation?.subscribe ?: false
            }
            holder.tvBinge.text =
                if (holder.tvBinge.isSelected) "已收藏" else "收藏"
            holder.tvBinge.visibility = View.VISIBLE
            // Takes over this holder's controls and reapplies the current hidden state, so the
            // click listeners act on the new page.
            bottomLayout = holder.llBottom
            tiktokView = holder.tiktokView
            collectButton = holder.tvBinge
            advertCountView = holder.tvSeeTotal
            adCountLayout = holder.llOther
            setControlsHidden(isControlsHidden)
            currentVideo = video
            // The surface is added at index 0 of the container, so it is drawn beneath the
            // holder's other children.
            VideoPreloader.removeFromParent(surfaceView)
            holder.container.addView(surfaceView, 0)
            playerUrl = video.playerUrl
            holder.tiktokView.bindVideo(videoEngine!!, video.videoId)
            // The engine gets a strategy source and starts only when VideoPreloader can build one
            // from the video.
            if (VideoPreloader.buildUrlSource(video) != null) {
                videoEngine!!.setStrategySource(VideoPreloader.buildUrlSource(video))
                videoEngine!!.play()
            }
        }
    }

    /**
     * Binds the ad into the holder. When the global flAdvert banner is visible, the count text and
     * VIP button of the activity layout are used instead of the holder's. Returns at once if the
     * current page has become a video.
     */
    private fun bindAdvertView(holder: CompilationAdapter.ViewHolder) {
        if (entities.getOrNull(currentIndex)?.isTypeVideo() == true) {
            return
        }
        if (currentAd?.adView != null) {
            if (binding.flAdvert.visibility != View.VISIBLE) {
                holder.llAdBottom.visibility = View.VISIBLE
            }
            if (currentAd?.adView!!.parent != null) {
                val parent = currentAd?.adView!!.parent as ViewGroup
                parent.removeView(currentAd?.adView)
            }
            holder.flAdvert.addView(currentAd?.adView)
            // Fetches member pricing and shows it in yuan from the fen amount.
            HomeVideoManager.fetchMember { bean ->
                if (bean != null) {
                    holder.tvPrice.text = CommUtil.formatCents(bean.nowMoneyFen) + "元"
                }
            }
            if (AdvertConfig.getDrawConfig().displayTime > 0) {
                (if (binding.flAdvert.visibility == View.VISIBLE) binding.tvCountTxt else holder.tvCountTxt).visibility = View.VISIBLE
                // After a backward scroll with sliderSwitch on, the hint is shown with no
                // countdown and no scroll lock.
                if (isSliderEnabled && AdvertConfig.getDrawConfig().sliderSwitch) {
                    (if (binding.flAdvert.visibility == View.VISIBLE) binding.tvCountTxt else holder.tvCountTxt).text =
                        "继续上滑观看短剧内容"
                    return
                }
                holder.flAdvert.setIntercept(true)
                binding.viewPager.lockScroll()
                // Each tick shows the remaining seconds. Example: displayTime 5 shows 4 after one
                // tick, and when times reaches 5 the lock is released. If the page turned into a
                // video, the tick only releases the lock.
                countDownTimer = CommUtil.startCountDown(1000L, AdvertConfig.getDrawConfig().displayTime) { times ->
                    if (entities.getOrNull(currentIndex)?.isTypeVideo() == true) {
                        binding.viewPager.release()
                    } else {
                        binding.viewPager.lockScroll()
                        val textView = if (binding.flAdvert.visibility == View.VISIBLE) binding.tvCountTxt else holder.tvCountTxt
                        textView.text = (AdvertConfig.getDrawConfig().displayTime - times).toString() + "秒后可继续上滑观看短剧内容"
                        if (times >= AdvertConfig.getDrawConfig().displayTime) {
                            cancelCountDown()
                            (if (binding.flAdvert.visibility == View.VISIBLE) binding.tvCountTxt else holder.tvCountTxt).text =
                                "继续上滑观看短剧内容"
                            binding.viewPager.release()
                        }
                    }
                }
            }
            (if (binding.flAdvert.visibility == View.VISIBLE) binding.LlVip else holder.llVip).visibility = View.VISIBLE
        } else {
            // With no ad view, the no-ad animation is played in the holder instead.
            if (binding.flAdvert.visibility == View.VISIBLE) {
                binding.LlVip.visibility = View.VISIBLE
            }
            holder.llAnimation.visibility = View.VISIBLE
            WebpLoader.loadWebp(holder.gifNoAd, R.drawable.compilation_no_ad_animation, 3)
        }
    }

    /**
     * Back shows the presenter's recommendation instead of leaving when the config is open and
     * either the second type is set, or the first type with the global recommend flag, or the
     * third type with the per-fakeId flag.
     */
    override fun onBackPressed() {
        if (ConfigManager.config.open && ConfigManager.config.isFirstType() && UserSession.getBoolean(
                "home_compilation_recommend"
            )
        ) {
            this.compilationPresenter.showRecommend()
        } else if (ConfigManager.config.open && ConfigManager.config.isSecondType()) {
            this.compilationPresenter.showRecommend()
        } else if (ConfigManager.config.open && ConfigManager.config.isThirdType() && UserSession.getBoolean(
                "home_compilation_recommend" + this.fakeId
            )
        ) {
            this.compilationPresenter.showRecommend()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The binding must exist before the presenter and engine, which use its views. The engine is
     * built before handleIntent starts loading.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = HomeActivityCompilationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        compilationPresenter = CompilationPresenter(this, binding)
        setStatusBarAlphaForView(binding.vEmpty)
        setNavBarColor(R.color.black)
        this.initVideoEngine()
        this.handleIntent(intent)
        // Component events mark a resume refresh and pause or resume the engine from outside.
        observeId(ComponentHub.REFRESH_ON_RESUME) { id, arguments ->
            this.resumeCheck = true
        }
        observeId(ComponentHub.RESUME_PLAYBACK) { id, arguments ->
            this.isBuffering = false
            this.videoEngine?.play()
        }
        observeId(ComponentHub.PAUSE_PLAYBACK) { id, arguments ->
            this.isBuffering = true
            this.videoEngine?.pause()
        }
        binding.ivBack.setOnClickListener { view ->
            this.onBackPressed()
        }
    }

    /**
     * Releases the engine asynchronously and clears every posted runnable and countdown. The ad on
     * the current advert page is destroyed, while a queued pendingAd is kept in
     * HomeVideoManager.drawAd.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.videoEngine?.releaseAsync()
        this.videoEngine = null
        VideoPreloader.removeFromParent(this.surfaceView)
        this.surfaceView = null
        cancelCountDown()
        CommUtil.removeMainCallback(this.hideControlsRunnable)
        CommUtil.removeMainCallback(this.refreshRunnable)
        CommUtil.removeMainCallback(this.effectivePlayRunnable)
        this.compilationPresenter.destroyFeedAds()
        if (this.entities.getOrNull(this.currentIndex)?.isTypeAdvert() == true) {
            this.currentAd?.destroy()
        }
        this.compilationPresenter.onDestroy()
        val ad = this.pendingAd
        if (ad != null) {
            HomeVideoManager.drawAd = ad
        }
    }

    /**
     * Reuses the running activity. isNewIntent changes play delays and blocks onResume's
     * auto-play.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.isNewIntent = true
        this.handleIntent(intent)
    }

    /**
     * Saves dwell time, the watched sequence and a HistoryVideo entry. The entry includes whether
     * any episode finished on its own.
     */
    override fun onPause() {
        super.onPause()
        this.isPaused = true
        this.videoEngine?.pause()
        HomeVideoManager.dwellTime = this.videoEngine?.currentPlaybackTime ?: 0L
        if (HomeVideoManager.episode != null && HomeVideoManager.compilation != null) {
            HomeVideoManager.compilation?.alreadyWatchSequence =
                HomeVideoManager.episode!!.sequence
        }
        if (HomeVideoManager.episode != null && HomeVideoManager.compilation != null) {
            HomeVideoManager.historyVideo = HistoryVideo(
                HomeVideoManager.episode!!.sequence,
                HomeVideoManager.compilation!!.title,
                this.videoEngine?.currentPlaybackTime ?: 0L,
                HomeVideoManager.compilation!!.coverImgUrl,
                HomeVideoManager.compilation!!.fakeId,
                HomeVideoManager.compilation!!.id,
                this.isAutoPlay
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        this.lastStartTime = System.currentTimeMillis()
    }

    /**
     * Resumes playback only when there is no lock overlay, the page is an episode, no pause ad is
     * pending, the engine has a direct URL, and this is not a new intent. A pending resumeCheck
     * then schedules loadMoreEpisodes unless the lock and banner are hidden and the page is an
     * episode or missing.
     */
    override fun onResume() {
        super.onResume()
        this.isPaused = false
        if (this.videoEngine == null) {
            finish()
        }
        // The banner overlay is turned on for users who are not VIP when banner ads are open.
        if (!AccountManager.memberInfo.isVIP && AdvertConfig.getBannerConfig().advertisementOpen) {
            this.binding.flAdvert.visibility = View.VISIBLE
        }
        if (this.binding.flLock.visibility != View.VISIBLE && this.entities.getOrNull(this.currentIndex)?.episode != null
            && !this.isSeekPending && !this.videoEngine?.directUrl.isNullOrBlank() && !this.isNewIntent
        ) {
            this.videoEngine?.play()
        }
        if (!this.resumeCheck) {
            return
        }
        this.resumeCheck = false
        if (this.binding.flLock.visibility != View.VISIBLE && this.binding.flAdvert.visibility != View.VISIBLE) {
            if (this.entities.getOrNull(this.currentIndex) == null) {
                return
            }
            if (this.entities.getOrNull(this.currentIndex)?.episode != null) {
                return
            }
        }
        CommUtil.postDelayedOnMain(1000L) { loadMoreEpisodes() }
    }

    /**
     * Marks the presenter as playing when returning to a video page with no lock overlay.
     */
    override fun onStart() {
        super.onStart()
        this.isStopped = false
        this.lastStartTime = System.currentTimeMillis()
        if (this.binding.flLock.visibility != View.VISIBLE && this.entities.getOrNull(this.currentIndex)?.isTypeVideo() == true) {
            this.compilationPresenter.setPaused(true)
        }
    }

    /**
     * Uploads playback time and tells the presenter it is no longer playing.
     */
    override fun onStop() {
        super.onStop()
        this.isStopped = true
        this.compilationPresenter.uploadPlaybackTime()
        this.compilationPresenter.setPaused(false)
    }

    companion object {
        /**
         * Stores a given compilation in HomeVideoManager before launching, and passes the rest as
         * extras that handleIntent reads back by the same keys.
         */
        fun start(
            context: Context,
            fakeId: String = "",
            position: Int = 0,
            currentTime: Long = 0L,
            sourceFrom: Int = 0,
            showTotal: Boolean = false,
            isSureNumber: Boolean = false,
            compilation: Compilation? = null
        ) {
            if (compilation != null) {
                HomeVideoManager.compilation = compilation
            }
            val intent = Intent(context, CompilationActivity::class.java).apply {
                putExtra("fakeId", fakeId)
                putExtra("position", position)
                putExtra("currentTime", currentTime)
                putExtra("sourceFrom", sourceFrom)
                putExtra("showTotal", showTotal)
                putExtra("isSureNumber", isSureNumber)
            }
            context.startActivity(intent)
        }
    }
}
