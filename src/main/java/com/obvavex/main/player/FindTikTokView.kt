/*
 * Draws tap-to-pause and seek controls over one video and keeps them in step with a TTVideoEngine.
 * attachEngine binds the view to an engine and a video id and registers a PlaybackListener. That
 * listener toggles the thumbnail and play button and drives seek bar progress, but only for events
 * whose vid matches. Taps found in onTouchEvent go to performClick, which pauses or starts the
 * engine. A seek bar drag previews the target time, seeks on release and reports start and stop to
 * onSeekbarTouchListener.
 */
package com.obvavex.main.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.SeekBar
import com.obvavex.base.library.AppUtils
import com.obvavex.base.util.CommUtil
import com.obvavex.main.databinding.HomeLayoutFindControllerBinding
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import kotlin.math.abs

class FindTikTokView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var engine: TTVideoEngine? = null
    private val binding by lazy {
        HomeLayoutFindControllerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var seeking: Boolean = false
    private var seekProgress: Int = -1
    private var downX = 0
    private var downY = 0
    private var touchSlop: Int = 0
    /**
     * Starts at 0. attachEngine skips rebinding only when the id matches and an engine is already
     * held.
     */
    private var videoId: Long = 0
    private var playbackListener: PlaybackListener? = null

    init {
        setOnClickListener {
            CommUtil.logDebugDefault("onClick")
            // With no engine attached, both calls are skipped and a tap does nothing.
            if (engine?.isShouldPlay == true) {
                engine?.pause()
            } else {
                engine?.start()
            }
        }
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // A duration of 1 stands for "no engine" and disables the preview. Multiplying
                // before dividing keeps integer precision; for example, duration 60000, progress
                // 50 and max 100 give newPosition 30000.
                val duration = engine?.duration ?: 1
                if (fromUser && duration != 1) {
                    val newPosition = duration * progress / binding.seekBar.max
                    binding.currTime.setText(CommUtil.formatDuration(newPosition))
                    binding.totalTime.setText(CommUtil.formatDuration(engine?.duration ?: 1))
                    seekProgress = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                onSeekbarTouchListener?.onSeekStart()
                seekProgress = seekBar?.progress ?: 0
                binding.llTip.visibility = VISIBLE
                // Enlarges the bar and lifts it 8 dp while dragging; onStopTrackingTouch undoes
                // both.
                binding.seekBar.animate()
                    .scaleY(2.6f)
                    .translationY(AppUtils.instance.dpToPx(-8f).toFloat())
                    .start()
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                onSeekbarTouchListener?.onSeekStop()
                binding.llTip.visibility = GONE
                binding.seekBar.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .translationY(0f)
                    .start()
                val duration = engine?.duration ?: 1
                // Returns before any seek when no engine duration is known.
                if (duration == 1) return
                // Uses the bar's final progress scaled by duration over max, not seekProgress.
                val newPosition = duration * seekBar!!.progress / binding.seekBar.max
                engine?.seekTo(newPosition, null)
                seeking = false
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN returns true so the view keeps receiving the gesture. ACTION_UP counts as a
        // tap only if the finger moved less than touchSlop on both axes; for example, with a slop
        // of 8, a 5 px drift still clicks.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                return true
            }

            MotionEvent.ACTION_UP -> {
                val x: Int = event.x.toInt()
                val y: Int = event.y.toInt()
                if (abs(x - downX) < touchSlop && abs(y - downY) < touchSlop) this.performClick()
            }
        }

        return false
    }

    fun attachEngine(controlWrapper: TTVideoEngine, id: Long) {
        // Binding the same video again to a view that already holds an engine does nothing, so
        // listeners do not stack.
        if (id == videoId && engine != null) return
        // The old listener is removed from the old engine before switching, so this view keeps at
        // most one listener that it registered itself.
        playbackListener?.let { engine?.removeVideoEngineCallback(it) }
        videoId = id
        engine = controlWrapper
        // This view's earlier listener is removed; listeners of other views on a shared engine
        // are filtered by the vid checks.
        val listener = PlaybackListener(id, this)
        playbackListener = listener
        controlWrapper.addVideoEngineCallback(listener)
    }

    var onSeekbarTouchListener: OnSeekbarTouchListener? = null

    class PlaybackListener(
        private val videoId: Long,
        private val view: FindTikTokView
    ) : VideoEngineCallback {
        /**
         * Playing hides both the thumbnail and the play button, paused shows only the play button,
         * and stopped shows only the thumbnail; any other state changes nothing.
         */
        override fun onPlaybackStateChanged(engine: TTVideoEngine?, playBackState: Int) {
            when (playBackState) {
                TTVideoEngine.PLAYBACK_STATE_PLAYING -> {
                    if (engine?.strategySource?.vid() != videoId.toString()) return
                    view.binding.ivThumb.visibility = View.GONE
                    view.binding.playBtn.visibility = View.GONE
                }

                // A stop of this listener's video shows the thumbnail again.
                TTVideoEngine.PLAYBACK_STATE_STOPPED -> {
                    if (engine?.strategySource?.vid() != videoId.toString()) return
                    view.binding.ivThumb.visibility = View.VISIBLE
                }

                TTVideoEngine.PLAYBACK_STATE_PAUSED -> {
                    if (engine?.strategySource?.vid() != videoId.toString()) return
                    view.binding.playBtn.visibility = View.VISIBLE
                }
            }
        }

        override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine?, mCurrentPos: Int) {
            if (engine?.strategySource?.vid() != videoId.toString()) return
            // Float division gives a percentage of the view's engine duration, so it does not
            // truncate to 0; for example, position 15000 of 60000 gives progress 25.
            view.binding.seekBar.progress =
                (mCurrentPos.toFloat() / view.engine!!.duration * 100).toInt()
        }
    }

    interface OnSeekbarTouchListener {
        fun onSeekStop()
        fun onSeekStart()
    }
}
