/*
 * Overlays a playback controller (thumbnail, play button and seek bar) on a TTVideoEngine video.
 * bindVideo ties the view to an engine and a video id by registering a PlaybackCallback. That
 * callback toggles the thumbnail and play button on state changes and moves the seek bar as time
 * advances. It ignores events whose engine vid differs from the bound id. Dragging the bar
 * previews the target time and seeks on release, and a tap notifies onClickPauseListener while the
 * play button shows.
 */
package com.obvavex.main.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.obvavex.base.util.CommUtil
import com.obvavex.main.databinding.HomeLayoutTiktokControllerBinding
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
class TikTokView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var downY: Int = 0
    private var downX: Int = 0
    /**
     * Set by bindVideo; while it is null, the seek code falls back to a duration of 1 and makes no
     * seek.
     */
    var mControlWrapper: TTVideoEngine? = null
    private var videoId: Long = 0
    private var playbackCallback: PlaybackCallback? = null

    /**
     * Inflated with attachToParent true on first access, which the init block triggers, so the
     * layout is attached during construction.
     */
    private val binding: HomeLayoutTiktokControllerBinding by lazy {
        HomeLayoutTiktokControllerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var onClickPauseListener: PauseListener? = null
    var onSeekbarTouchListener: SeekbarTouchListener? = null

    private var seeking = false
    private var lastProgress = 0

    /**
     * The system distance in pixels below which a press and release still count as a tap.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                // Returning true on down is what lets this view receive the matching up event.
                return true
            }

            MotionEvent.ACTION_UP -> {
                val upx: Int = event.x.toInt()
                val upy: Int = event.y.toInt()
                // Both axes must move less than touchSlop, e.g. down at (100,200) and up at
                // (104,203) with a slop of 8 counts as a tap.
                if (abs(upx - downX) < touchSlop && abs(upy - downY) < touchSlop) {
                    performClick()
                    // playBtn becomes visible when the bound video pauses, so this notifies the
                    // listener on a tap over a paused video.
                    if (binding.playBtn.isVisible) {
                        onClickPauseListener?.onPause()
                    }
                }
                return false // 需要返回false
            }

            else -> return false
        }
    }

    init {
        lastProgress = -1
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                bar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // A missing engine yields 1, and the check treats 1 as unknown, so the labels only
                // change once an engine is bound.
                val duration = mControlWrapper?.duration ?: 1
                if (fromUser && duration != 1) {
                    // Maps progress onto time through the bar's max, e.g. duration 60000, progress
                    // 30 and max 100 give 18000.
                    val newTime = duration * progress / binding.seekBar.max
                    binding.currTime.text = CommUtil.formatDuration(newTime)
                    binding.totalTime.text =
                        CommUtil.formatDuration(mControlWrapper?.duration ?: 1)
                    lastProgress = progress
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                onSeekbarTouchListener?.onSeekStart()
                lastProgress = bar?.progress ?: 0
                // The tip is visible only for the length of a drag and is hidden again on release.
                binding.llTip.visibility = View.VISIBLE
                seeking = true
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                onSeekbarTouchListener?.onSeekEnd()
                binding.llTip.visibility = View.GONE
                val duration = mControlWrapper?.duration ?: 1
                if (duration == 1) {
                    return
                }
                // Same mapping as the preview, so the engine seeks to the time last shown in the
                // labels.
                val newPosition = duration * bar!!.progress / binding.seekBar.max
                mControlWrapper?.seekTo(newPosition, null)
                seeking = false
            }
        })
    }

    fun bindVideo(controlWrapper: TTVideoEngine, videoId: Long) {
        // Rebinding the same id keeps the existing callback, even if a different engine is passed.
        if (videoId == this.videoId && this.mControlWrapper != null) {
            return
        }

        // 设置新的视频
        playbackCallback?.let { mControlWrapper?.removeVideoEngineCallback(it) }
        this.videoId = videoId
        this.mControlWrapper = controlWrapper
        // Each new binding replaces the callback registered by the previous one.
        val callback = PlaybackCallback(videoId, this)
        playbackCallback = callback
        controlWrapper.addVideoEngineCallback(callback)
    }

    fun hideLoading() {
        binding.ivThumb.visibility = View.GONE
    }

    class PlaybackCallback(
        private val videoId: Long, val owner: TikTokView
    ) : VideoEngineCallback {
        override fun onPlaybackStateChanged(p0: TTVideoEngine?, nowState: Int) {
            super.onPlaybackStateChanged(p0, nowState)
            when (nowState) {
                // Stopped shows the thumbnail when the engine's vid matches.
                TTVideoEngine.PLAYBACK_STATE_STOPPED -> {
                    // A null engine or vid compares unequal to the id string, so such events are
                    // dropped.
                    val playId = p0?.strategySource?.vid()
                    if (playId != videoId.toString()) {
                        return
                    }
                    owner.binding.ivThumb.visibility = View.VISIBLE
                }

                TTVideoEngine.PLAYBACK_STATE_PLAYING -> {
                    // One engine may serve several views, so playing and paused only touch this
                    // view when the engine's vid matches this callback's videoId.
                    val playId = p0?.strategySource?.vid()
                    if (playId != videoId.toString()) {
                        return
                    }
                    owner.binding.ivThumb.visibility = View.GONE
                    owner.binding.playBtn.visibility = View.GONE
                }

                TTVideoEngine.PLAYBACK_STATE_PAUSED -> {
                    val playId = p0?.strategySource?.vid()
                    if (playId != videoId.toString()) {
                        return
                    }
                    owner.binding.playBtn.visibility = View.VISIBLE
                }
            }
        }

        override fun onCurrentPlaybackTimeUpdate(p0: TTVideoEngine?, p1: Int) {
            super.onCurrentPlaybackTimeUpdate(p0, p1)
            if (p0?.strategySource?.vid() != videoId.toString()) return
            // Progress is a whole percentage of duration, e.g. time 2500 of 10000 gives 25. Below
            // 1 percent, the bar keeps its current value.
            if ((p1 / owner.mControlWrapper!!.duration.toFloat() * 100).toInt() > 0) {
                owner.binding.seekBar.progress =
                    (p1.toFloat() / owner.mControlWrapper!!.duration.toFloat() * 100f).toInt()
            }
            // The bar is revealed on every matching update, even when the progress above was left
            // unchanged.
            owner.binding.seekBar.visibility = View.VISIBLE
        }
    }

    interface PauseListener {
        fun onPause()
    }

    /**
     * Brackets a user drag. onSeekEnd fires before the seek is issued, and it still fires when no
     * seek follows.
     */
    interface SeekbarTouchListener {
        fun onSeekEnd()
        fun onSeekStart()
    }
}
