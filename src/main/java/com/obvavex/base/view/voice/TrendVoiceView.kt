/*
 * Plays a recorded voice clip as a tappable bubble with a remaining-seconds label, a wave
 * animation and optional background animation, delete button and restart button. Tapping the
 * bubble starts playback through the shared MediaManager. Once playback has started, further taps
 * pause and resume it. A CountDownTimer ticks every 500 ms and writes the remaining time into the
 * label. The player's stop and error callbacks and the timer's finish all end in resetPlayState.
 * The remaining time lives in the companion object, so every instance reads and writes one value.
 */
package com.obvavex.base.view.voice

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obvavex.base.R
import com.obvavex.base.components.MediaCallback
import com.obvavex.base.components.MediaManager
import com.obvavex.base.databinding.ViewTrendVoiceBinding
import com.obvavex.base.library.AppUtils
import com.obvavex.base.util.StringUtil
import kotlin.math.ceil

/**
 * 语音播放控件
 */
class TrendVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTrendVoiceBinding = ViewTrendVoiceBinding.inflate(LayoutInflater.from(context), this)

    private var playing = false // 是否在播放
    private var fixedWidth = false // 固定宽度

    /**
     * Always a whole number of seconds times 1000, as set by setDuration.
     */
    private var durationMillis = 0 // 总时长(ms)

    private var durationSeconds = 0 // 总时长(s)

    /**
     * 背景样式类型
     */
    private var bgMode = 0
    var voicePath = "" //播放的地址
    private var showRestart = false //是否显示重新播放按钮
    private var showDelete = false //是否显示删除按钮

    private var bgAnimating = false
    private var countDownTimer: CountDownTimer? = null

    private fun setBgAnimStart(start: Boolean) {
        // Only background mode 2 drives the background AnimationDrawable; other modes, or a
        // background of another type, are left alone.
        if (bgMode == 2) {
            bgAnimating = start
            val drawable = binding.llPlayContent.background
            if (drawable is AnimationDrawable) {
                if (start) {
                    drawable.start()
                } else {
                    drawable.stop()
                }
            }
        }
    }

    var maxWidth = 0
        get() {
            // Any stored width below the collapsed 76 dp, including the default 0, is replaced on
            // read by three fifths of the screen width, e.g. 648 px on a 1080 px screen.
            if (field < collapsedWidth) {
                field = AppUtils.getScreenWidth() * 3 / 5
            }
            return field
        }

    fun setDuration(duration: Int) {
        var duration = duration
        // Values above 1000 are taken as milliseconds and rounded up to whole seconds, e.g. 10200
        // becomes 11; values of 1000 or less are kept as seconds.
        if (duration > 1000) {
            // 10000ms -> 10s
            duration = ceil(duration / 1000f).toInt()
        }
        durationSeconds = duration
        durationMillis = duration * 1000
        // While the view is narrower than the collapsed width, it wraps its content and the bubble
        // gets the fixed 76 dp width.
        if (width < collapsedWidth) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.llPlayContent.layoutParams.width = collapsedWidth
            requestLayout()
        }
    }

    private fun setShowDelete(show: Boolean) {
        showDelete = show
        if (showDelete) {
            binding.btnPlayDelete.visibility = VISIBLE
            // Deleting releases the shared player and hides this whole view.
            binding.btnPlayDelete.setOnClickListener {
                MediaManager.release()
                this@TrendVoiceView.visibility = GONE
            }
        } else {
            binding.btnPlayDelete.visibility = GONE
        }
    }

    private fun setShowRestart(show: Boolean) {
        showRestart = show
        if (showRestart) {
            binding.btnPlayInit.visibility = VISIBLE
            binding.btnPlayInit.setOnClickListener { startPlay() }
        } else {
            binding.btnPlayInit.visibility = GONE
        }
    }

    private fun resetPlayState() {
        playing = false
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        binding.ivPlayStart.isSelected = false

        // The cast throws unless the wave image holds an AnimationDrawable.
        val animationDrawable = binding.ivPlayWave.drawable as AnimationDrawable
        animationDrawable.stop();
        // Shows the full length again, e.g. 11000 ms as 11s.
        binding.tvPlayLength.text = (ceil(durationMillis / 1000f).toInt().toString() + "s")
        // 恢复背景动画
        setBgAnimStart(false)
    }

    /**
     * 暂停或播放
     */
    private fun togglePlay(isPause: Boolean) {
        // The old timer is dropped in both directions, so a null countDownTimer means paused; the
        // bubble's click handler relies on this.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
        if (!isPause) {
            // Resuming starts a fresh timer from the shared remainingMillis saved by the last
            // tick.
            startCountDown(remainingMillis)
        }
        binding.ivPlayStart.isSelected = !isPause
        val animationDrawable = binding.ivPlayWave.drawable as AnimationDrawable
        if (isPause) {
            animationDrawable.stop()
        } else {
            animationDrawable.start()
        }
        MediaManager.setPaused(isPause)
        // 暂停或播放动画
        setBgAnimStart(!isPause)
    }

    private fun startPlay() {
        // Clips of 60000 ms or more are passed to MediaManager.play with the big flag set.
        val isBigVoice = durationMillis >= 60000
        MediaManager.play(
            voicePath,
            false,
            false,
            object : MediaCallback {
                override fun onStart() {
                    // The playing flag, the wave and the countdown start only once the player
                    // reports that it has started.
                    playing = true
                    listener
                    binding.ivPlayStart.isSelected = true
                    val animationDrawable = binding.ivPlayWave.drawable as AnimationDrawable
                    animationDrawable.start()
                    startCountDown(durationMillis.toLong())
                    // 开启播放背景动画
                    setBgAnimStart(true)
                }

                override fun onStop(isComplete: Boolean) {
                    // Zeroing the shared remaining time makes the next bubble tap start a new
                    // playback instead of toggling pause.
                    remainingMillis = 0
                    resetPlayState()
                }

                override fun onError(e: Exception) {
                    remainingMillis = 0
                    resetPlayState()
                }
            }, null, isBigVoice
        )
    }

    private fun startCountDown(duration: Long) {
        // Set before the timer starts, so a pause right away still has the full duration to resume
        // from.
        remainingMillis = duration
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = Countdown(duration, this)
        countDownTimer!!.start()
    }

    var listener: Listener?
        get() = null
        set(value) {}

    abstract class Listener

    /**
     * Runs whenever a child is removed; with voicePath cleared, later bubble taps do nothing until
     * a path is set again.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        durationMillis = 0
        voicePath = ""
        resetPlayState()
    }

    /**
     * Ticks every 500 ms for the given number of milliseconds.
     */
    private class Countdown(duration: Long, private val view: TrendVoiceView) : CountDownTimer(duration, 500) {
        override fun onTick(millisUntilFinished: Long) {
            if (AppUtils.isActivityAlive(view.context)) {
                // Under 500 ms left counts as 0, so a tap in that last half second starts a new
                // playback rather than resuming. Otherwise the label rounds up, e.g. 7300 ms shows
                // 8s.
                remainingMillis = if (millisUntilFinished < 500) 0 else millisUntilFinished
                view.binding.tvPlayLength.text = (ceil(remainingMillis / 1000f).toInt()
                    .toString() + "s")
            } else {
                // Once the host activity is gone, the timer cancels itself without touching the
                // views.
                if (view.countDownTimer != null) {
                    view.countDownTimer!!.cancel()
                }
            }
        }

        override fun onFinish() {
            view.resetPlayState()
        }
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        // The attribute array is recycled at the end of this block, after all values are read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TrendVoiceView)
        maxWidth = a.getDimension(R.styleable.TrendVoiceView_maxWidth, 0f).toInt()
        fixedWidth = a.getBoolean(R.styleable.TrendVoiceView_fixedWidth, false)
        setShowDelete(a.getBoolean(R.styleable.TrendVoiceView_showDelete, false))
        // The restart button is shown unless the layout turns it off.
        setShowRestart(a.getBoolean(R.styleable.TrendVoiceView_showRestart, true))
        binding.llPlayContent.setOnClickListener {
            if (playing && remainingMillis > 0) {
                // A running timer means playback is active, so the tap pauses; a null timer means
                // paused, so it resumes.
                val isPlaying = countDownTimer != null
                togglePlay(isPlaying)
            } else {
                if (StringUtil.isNotEmpty(voicePath)) {
                    startPlay()
                }
            }
        }
        a.recycle()
    }

    companion object {
        /**
         * Shared by every TrendVoiceView, so a tick on one bubble changes what another resumes
         * from.
         */
        private var remainingMillis: Long = 0 // 剩余时长(ms)
        /**
         * Computed once as the collapsed bubble width, which both setDuration and maxWidth compare
         * against.
         */
        private val collapsedWidth = AppUtils.dpToPx(76f)
    }
}
