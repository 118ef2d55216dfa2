/*
 * Plays a compilation's episodes full screen, one per ViewPager page, with a single TTVideoEngine
 * and a single SurfaceView that is moved into whichever page is current. onCreate builds the
 * engine and surface, then loadCompilation reads fakeId from the intent and chains two requests:
 * the compilation, then its episodes. EpisodesLoadCallback fills entities and calls setupPager.
 * From then on, page selection, episode completion and the episode dialog all go through
 * playEpisodeAt, which stops playback, prefetches the next episode, finds the visible ViewHolder
 * and fetches its video for attachVideo to play. currentIndex is the shared guard that makes late
 * callbacks for other pages do nothing, and controlsHidden with hideControlsTask drives the
 * auto-hiding controls.
 */
package com.obvavex.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import api.CompilationApi
import app.home.video.HomeVideoManager
import app.home.video.VideoPreloader
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.CompilationEntity
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.Video
import com.obvavex.base.util.CommUtil
import com.obvavex.main.databinding.HomeActivityTeenPlayBinding
import com.obvavex.main.player.TikTokView
import com.obvavex.main.teen.TeenCompilationAdapter
import com.obvavex.main.teen.TeenVideoListDialog
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback

class TeenPlayActivity : BaseActivity() {
    /**
     * One entry per pager page, read by index throughout; a page whose entry has no episode is
     * skipped by the prefetch and dialog logic.
     */
    val entities = ArrayList<CompilationEntity>()
    private lateinit var adapter: TeenCompilationAdapter
    private var compilation: Compilation? = null
    private var loadedVideo: Video? = null
    /**
     * Shared by every page; null after onDestroy, which makes playEpisodeAt and attachVideo return
     * early.
     */
    var videoEngine: TTVideoEngine? = null
        private set
    private var surfaceView: SurfaceView? = null
    private var tikTokView: TikTokView? = null
    private var topPanel: LinearLayout? = null
    private var bottomPanel: LinearLayout? = null
    private var seeTotalView: TextView? = null
    /**
     * Index of the page that should be playing; attachVideo drops any fetched video whose index no
     * longer matches, so a slow fetch for a page already scrolled away is ignored.
     */
    var currentIndex = 0
    private var currentVideo: Video? = null
    /**
     * Remembered so attachVideo can apply the same visibility to the panels of the newly attached
     * page.
     */
    private var controlsHidden = false
    private var scrollingBack = false
    private var paused = false
    var fakeId = ""
        private set

    private var icpNumberView: TextView? = null

    lateinit var binding: HomeActivityTeenPlayBinding

    /**
     * A single Runnable instance, so removeMainCallback cancels exactly the auto-hide posted
     * earlier.
     */
    private val hideControlsTask = Runnable { hideControls() }

    companion object {
        /**
         * A null fakeId is stored as an empty extra value, which loadCompilation treats as blank
         * and closes the screen.
         */
        fun start(context: Context, fakeId: String?) {
            val intent = Intent(context, TeenPlayActivity::class.java).apply {
                putExtra("fakeId", fakeId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Uses compilation!!, so it must only be passed after compilation has been assigned, as
     * loadCompilation does.
     */
    class EpisodesLoadCallback(private val activity: TeenPlayActivity) :
        ApiCallback<PageResult<Episode>>() {

        override fun onSuccess(result: PageResult<Episode>) {
            activity.compilation!!.apply {
                // An empty page keeps the compilation's existing episodicDramas; each episode is
                // appended, so a second call would duplicate pages.
                if (result.notEmpty) episodicDramas = result.data!!
                for (episode in episodicDramas) {
                    activity.entities.add(CompilationEntity(2, episode))
                }
            }
            activity.currentIndex = 0
            activity.setupPager()
        }
    }

    /**
     * The episode request is sent only after the compilation arrives with a non-blank fakeId; a
     * blank fakeId shows a message and closes the screen.
     */
    private fun loadCompilation(intent: Intent?) {
        fakeId = intent?.getStringExtra("fakeId") ?: ""
        if (fakeId.isBlank()) {
            showToast("该合集不存在")
            finish()
            return
        }
        CompilationApi.getCompilationV2(fakeId, object : ApiCallback<SimpleResult<Compilation>>() {
            override fun onSuccess(result: SimpleResult<Compilation>) {
                if (result.data?.fakeId.isNullOrBlank()) {
                    showToast("合集为空，请稍后重试")
                    finish()
                } else {
                    compilation = result.data!!
                    CompilationApi.getDramaEpisodes(
                        fakeId, EpisodesLoadCallback(this@TeenPlayActivity)
                    )
                }
            }
        })
    }

    /**
     * The tap listener is rebound on every call because its lambda captures hidden, so the tap
     * behaviour always matches the last state set here.
     */
    private fun setControlsHidden(hidden: Boolean) {
        controlsHidden = hidden
        topPanel?.visibility = if (hidden) View.GONE else View.VISIBLE
        bottomPanel?.visibility = if (hidden) View.GONE else View.VISIBLE
        seeTotalView?.visibility = if (hidden) View.GONE else View.VISIBLE
        tikTokView?.setOnClickListener {
            if (hidden) {
                // Tapping while hidden brings the controls back and re-arms the auto-hide timer
                setControlsHidden(false)
                CommUtil.removeMainCallback(hideControlsTask)
                CommUtil.postDelayedOnMain(3000L, hideControlsTask)
            } else {
                val engine = videoEngine
                // A null engine counts as not playing, so the else branch runs and its calls on
                // the null engine do nothing.
                val shouldPlay = engine?.isShouldPlay ?: false
                if (shouldPlay) {
                    engine?.pause()
                    AnalyticsEvent.PauseVideoPlayEvent.report()
                } else {
                    engine?.play()
                    AnalyticsEvent.VideoPlaybackSuccessfulEvent.report()
                }
            }
        }
        seeTotalView?.setOnClickListener {
            // Taps within the throttle interval for this key are dropped.
            if (!CommUtil.isIntervalElapsed("home_tvSeeTotal")) return@setOnClickListener
            // The current page may not hold an episode; fall back to the previous one
            val position = if (entities.getOrNull(currentIndex)?.episode == null) {
                entities.getOrNull(currentIndex - 1)?.episode?.sequence
            } else {
                entities.getOrNull(currentIndex)?.episode?.sequence
            }
            // The dialog opens at the episode's sequence, or 0 when none is found; choosing an
            // entry moves the pager, and onPageSelected then starts playback.
            TeenVideoListDialog(this).show(position ?: 0, compilation!!) { index ->
                binding.viewPager.setCurrentItem(index)
            }
        }
    }

    /**
     * Runs in onCreate before any page exists, so the engine and surface are ready when
     * playEpisodeAt first runs.
     */
    private fun initPlayer() {
        val engine = TTVideoEngine(this, 0).also {
            videoEngine = it
            // With looping off, onCompletion fires at the end of each episode and can advance to
            // the next one.
            it.isLooping = false
            it.setIntOption(602, 1000)
            it.setVideoEngineCallback(object : VideoEngineCallback {
                override fun onBufferStart(reason: Int, afterFirstFrame: Int, action: Int) {
                    super.onBufferStart(reason, afterFirstFrame, action)
                    CommUtil.logDebugDefault("onBufferStart$reason, $afterFirstFrame, $action")
                }

                override fun onCompletion(engine: TTVideoEngine?) {
                    super.onCompletion(engine)
                    // On the last episode, replay instead of advancing
                    if (currentIndex > entities.size - 2) {
                        videoEngine?.play()
                        return
                    }
                    // Incremented before the scroll so that onPageSelected sees position equal to
                    // currentIndex and returns, leaving this call as the only playEpisodeAt.
                    currentIndex++
                    binding.viewPager.scrollToItem(currentIndex, true)
                    playEpisodeAt(currentIndex)
                }

                override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine, time: Int) {
                    // Show the ICP number during the first six seconds of playback
                    if (time < 6000 && !compilation!!.icpNumber.isNullOrBlank()) {
                        icpNumberView?.visibility = View.VISIBLE
                        icpNumberView?.text = compilation!!.icpNumber
                        return
                    }
                    icpNumberView?.visibility = View.GONE
                }

                override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
                    super.onPlaybackStateChanged(engine, playbackState)
                    when (playbackState) {
                        // Playing schedules auto-hide of the controls 3 seconds later; paused
                        // cancels that pending hide.
                        TTVideoEngine.PLAYBACK_STATE_PLAYING -> {
                            CommUtil.postDelayedOnMain(3000L, hideControlsTask)
                        }

                        TTVideoEngine.PLAYBACK_STATE_PAUSED -> {
                            CommUtil.removeMainCallback(hideControlsTask)
                        }
                    }
                }

            })
        }
        // Created once and reparented into each page by attachVideo; keepScreenOn applies while it
        // is attached to a window.
        surfaceView = SurfaceView(this).apply {
            engine.setDisplayMode(this, 2)
            engine.setSurfaceHolder(this.holder)
            this.keepScreenOn = true
        }
    }

    private fun setupPager() {
        adapter = TeenCompilationAdapter(entities, compilation!!)
        binding.viewPager.adapter = adapter
        // Keeps up to 10 pages on each side alive, so playEpisodeAt can find the target ViewHolder
        // among the pager's children.
        binding.viewPager.offscreenPageLimit = 10
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A repeat selection of the playing page, including the one caused by
                // onCompletion's own scroll, does not restart playback.
                if (position == currentIndex) return
                scrollingBack = position < currentIndex
                binding.viewPager.post {
                    // Out-of-range positions are clamped; with 7 entries, position 7 plays index
                    // 6.
                    playEpisodeAt(if (position >= entities.size) entities.size - 1 else position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.viewPager.setCurrentItem(currentIndex)
        // Posted so the pager has created its child views before playEpisodeAt searches them.
        binding.viewPager.post {
            playEpisodeAt(currentIndex)
        }
    }

    private fun hideControls() {
        setControlsHidden(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityTeenPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentStatusBarForView(binding.vEmpty, true)
        setNavBarColor(R.color.black)
        initPlayer()
        loadCompilation(intent)
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoEngine?.releaseAsync()
        videoEngine = null
        VideoPreloader.removeFromParent(surfaceView)
        surfaceView = null
        // Cancels a pending auto-hide so it cannot touch the views after destroy.
        CommUtil.removeMainCallback(hideControlsTask)
    }

    override fun onPause() {
        super.onPause()
        paused = true
        videoEngine?.pause()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Resumes only once the engine reports a non-blank directUrl, so nothing plays before a
        // source has been set.
        if (videoEngine == null) finish()
        if (videoEngine?.directUrl?.isBlank() == false) {
            videoEngine?.play()
        }
    }

    /**
     * A null video triggers one refetch with forceFetch true; a second null stops in
     * playEpisodeAt's callback, so this cannot loop.
     */
    private fun attachVideo(index: Int, holder: TeenCompilationAdapter.ViewHolder, video: Video?) {
        val engine = videoEngine ?: return
        if (index != currentIndex) return
        if (video == null) {
            playEpisodeAt(currentIndex, true)
            return
        }
        icpNumberView = holder.icpText
        currentVideo = video
        // A View can have only one parent, so the surface is detached from the previous page
        // first; index 0 places it beneath the page's other children.
        VideoPreloader.removeFromParent(surfaceView)
        holder.container.addView(surfaceView, 0)
        holder.tiktokView.bindVideo(engine, video.videoId)
        // When no source can be built, no new source is given to the engine before play.
        if (VideoPreloader.buildUrlSource(video) != null) {
            engine.setStrategySource(VideoPreloader.buildUrlSource(video))
        }
        engine.play()
        tikTokView = holder.tiktokView
        seeTotalView = holder.seeTotalText
        bottomPanel = holder.bottomLayout
        // Reapplies the current hidden state to the new page's panels and rebinds their listeners.
        setControlsHidden(controlsHidden)
    }

    fun playEpisodeAt(index: Int, forceFetch: Boolean = false) {
        // Stopping, detaching and cancelling preloads come before currentIndex changes, so
        // callbacks from the previous page fail attachVideo's index check.
        videoEngine?.stop()
        VideoPreloader.removeFromParent(surfaceView)
        VideoPreloader.cancelAllPreloads()
        currentIndex = index
        // After onDestroy the index is still updated, but nothing is fetched.
        if (videoEngine == null) return
        val current = entities.getOrNull(index)
        val next1 = entities.getOrNull(currentIndex + 1)
        // Prefetch the next playable episode, skipping a non-episode page
        val next2 = if (next1?.episode == null) entities.getOrNull(currentIndex + 2)?.episode else entities.getOrNull(currentIndex + 1)?.episode
        // Locked episodes are prefetched only when they can already be played; the result is kept
        // in loadedVideo.
        if (next2 != null && (!next2.needUnLock || next2.canPlay)) {
            HomeVideoManager.fetchVideo(next2.id, next2.videoFakeId) { this.loadedVideo = it }
        }
        // When the last entry is the next-compilation page, one fewer child is scanned.
        val count =
            if (entities.lastOrNull()?.isNextCompilation() == true) binding.viewPager.childCount - 1 else binding.viewPager.childCount
        for (i in 0 until count) {
            // Every scanned child's tag must be a ViewHolder; any other tag makes this cast throw.
            val tag = binding.viewPager.getChildAt(i).tag as TeenCompilationAdapter.ViewHolder
            // If no laid-out child matches the index, nothing is fetched and the engine stays
            // stopped.
            if (tag.position == index) {
                // A page without an episode leaves the engine stopped and the surface detached.
                val episode = current?.episode ?: return
                HomeVideoManager.fetchVideo(episode.id, episode.videoFakeId) { v ->
                    // A forced refetch that still yields no video is not retried again.
                    if (v == null && forceFetch) return@fetchVideo
                    attachVideo(index, tag, v)
                }
                return
            }
        }
    }
}
