/*
 * Drives a four-state voice recording panel from one Int status: start (-2), recording (-3),
 * finished (-4) and previewing (-5). Taps on the round button move the state forward, and the
 * delete and save rows send it back to start. Every assignment to status runs its setter, which
 * updates the tip text, timer label, image level, wave bars and circular countdown, then reports
 * the new value through callback. Preview playback goes through the shared MediaManager, whose
 * stop or error callback returns the panel to the finished state. Detaching from the window resets
 * the panel to start and releases the player.
 */
package com.obvavex.base.view.voice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewAnimator
import com.gcssloop.widget.RCImageView
import com.jack.customcircleprogressbar.CustomCircleProgressBar
import com.obvavex.base.R
import com.obvavex.base.components.MediaCallback
import com.obvavex.base.components.MediaManager
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.util.CommUtil
import kotlin.random.Random

/**
 * 塔台控制内部的录音布局
 */
class TowerRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Counted in seconds; the recording countdown multiplies it by 1000, so each take runs against
     * a 180000 ms ring.
     */
    private val maxDuration = 3 * 60 // 录音最长时间
    private val viewAnimator: ViewAnimator
    private val btnRecording: RCImageView
    private val tvTip: TextView
    private val tvTime: TextView
    private val lineLeft: SoundRectView
    private val lineRight: SoundRectView
    private val progressBar: CustomCircleProgressBar
    private val llDelete: LinearLayout
    private val llSave: LinearLayout

    /**
     * Receives every new status after the setter has updated the views, including a repeat of the
     * same value.
     */
    var callback: ResultCallback<Int>? = null// 状态发生变化
    /**
     * Invoked with null when the save row is tapped, just before the panel returns to the start
     * state.
     */
    var callbackSave: ResultCallback<Void>? = null // 保存录音文件
    /**
     * Cleared to null each time status becomes -2.
     */
    var voicePath: String? = null// 播放的地址

    /**
     * 录制状态 -2 开始 -3 录制中 -4 录制完成 -5 试听中
     */
    var status: Int = 0
        set(value) {
            // Stored before the views change, so anything called from inside the branches already
            // reads the new status.
            field = value
            when (value) {
                -2 -> {
                    llDelete.visibility = View.GONE
                    llSave.visibility = View.GONE
                    lineLeft.visibility = View.VISIBLE
                    lineRight.visibility = View.VISIBLE
                    tvTip.text = "点击录音"
                    // Clearing length, path and start time here means a discarded or saved take
                    // leaves nothing for a later preview.
                    voiceLength = 0
                    voicePath = null
                    recordStartTime = 0
                    tvTime.text = "00:00"
                    // The button's image level shows the state, so a level-list drawable can draw it.
                    btnRecording.setImageLevel(0)
                    btnRecording.isSelected = false
                    lineLeft.stopAnimating()
                    lineRight.stopAnimating()
                    progressBar.stopCountdown(false)
                }
                -5 -> {
                    btnRecording.isSelected = false
                    btnRecording.setImageLevel(1)
                    tvTip.text = "试听中"
                    btnRecording.isSelected = true
                    btnRecording.setChecked(true)
                    // The ring runs for voiceLength milliseconds, and each tick shows voiceLength
                    // minus the reported progress as mm:ss.
                    progressBar.startCountdown(voiceLength.toLong(), object : CustomCircleProgressBar.OnProgressListener {
                            override fun onProgress(progress: Int) {
                                tvTime.text = formatDuration(voiceLength - progress)
                            }

                            override fun onStop() {}
                        })
                }
                -4 -> {
                    btnRecording.setImageLevel(2)
                    btnRecording.isSelected = false
                    llDelete.visibility = View.VISIBLE
                    llSave.visibility = View.VISIBLE
                    lineLeft.visibility = View.GONE
                    lineRight.visibility = View.GONE
                    tvTip.text = "点击试听"
                    // Shows the measured take length, e.g. 65400 ms becomes 01:05.
                    tvTime.text = formatDuration(voiceLength)
                    lineLeft.stopAnimating()
                    lineRight.stopAnimating()
                    progressBar.stopCountdown(false)
                }
                -3 -> {
                    btnRecording.isSelected = true
                    btnRecording.setImageLevel(3)
                    tvTip.text = "录音中"
                    // The second tap measures against this timestamp, both to get voiceLength and
                    // to reject takes under one second.
                    recordStartTime = System.currentTimeMillis()
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = "00:00"
                    lineLeft.startAnimating()
                    lineRight.startAnimating()
                    // Three minutes is 180000 ms on the ring.
                    progressBar.startCountdown(maxDuration * 1000L,
                        object : CustomCircleProgressBar.OnProgressListener {
                            override fun onProgress(millisUntilFinished: Int) {
                                tvTime.text = formatDuration(millisUntilFinished)
                                val randomValue = Random.nextInt(100)
                                lineLeft.volume = randomValue
                                lineRight.volume = randomValue
                            }
                            override fun onStop() {}
                        })
                }
            }
            // Sits after the when, so even values outside the four codes are reported.
            callback?.onResult(value)
        }

    var voiceLength = 0//音频总长度

    private var recordStartTime: Long = 0

    /**
     * Turns milliseconds into mm:ss with a leading zero on the minutes. Null or anything under
     * 1000 gives 00:00. For 125000 ms, 125 s gives minute 2 and second 5, so the result is 02:05.
     */
    private fun formatDuration(duration: Int?): String {
        if (duration == null || duration < 1000) return "00:00"
        var str = "0" + duration / 1000 / 60
        val second: Int = duration / 1000 % 60
        str += if (second > 9) ":$second" else ":0$second"
        return str
    }

    override fun onDetachedFromWindow() {
        // Resetting before super runs lets the player and countdown stop while the view is still
        // attached.
        this.reset()
        super.onDetachedFromWindow()
    }

    init {
        inflate(context, R.layout.view_tower_recording, this)

        viewAnimator = findViewById(R.id.voiceViewAnimator)
        btnRecording = findViewById(R.id.btnVoiceRecording)
        tvTip = findViewById(R.id.tvVoiceTip)
        tvTime = findViewById(R.id.tvVoiceTime)
        lineLeft = findViewById(R.id.voiceLineLeft)
        lineRight = findViewById(R.id.voiceLineRight)
        progressBar = findViewById(R.id.circleProgressbar)
        llDelete = findViewById(R.id.llDelete)
        llSave = findViewById(R.id.llSave)
        btnRecording.setOnClickListener {
            if (status == -2) {// 点击录音
                startRecording()
            } else if (status == -3) {// 点击录音完成
                // A second tap within one second of recordStartTime discards the take and returns
                // to the start state; later taps finish the take and move to the finished state.
                if (System.currentTimeMillis() - recordStartTime < 1000) {
                    AppUtils.showCenterToast("录音时间过短")
                    status = -2
                } else {
                    // The take length is wall-clock time since -3 began, e.g. a tap 4250 ms after
                    // the start gives 4250, shown as 00:04.
                    voiceLength = (System.currentTimeMillis() - recordStartTime).toInt()
                    status = -4
                }
            } else if (status == -4) {// 点击试听
                // Playback is requested first, and then -5 starts the preview ring.
                playVoice()
                status = -5
            } else if (status == -5) {// 点击结束试听
                // Releasing the shared player ends the preview before the panel returns to the
                // finished state.
                MediaManager.release()
                status = -4
            }
        }
        llSave.setOnClickListener {
            // The take is handed over and the panel cleared only when CommUtil.checkInterval
            // returns true.
            if (CommUtil.checkInterval()) {
                callbackSave?.onResult(null)
                status = -2
            }
        }

        llDelete.setOnClickListener {
            status = -2
        }
    }

    private fun startRecording() {
    }

    private fun playVoice() {
        // Takes of 60000 ms or more are passed to MediaManager.play with the big flag set.
        val isBig = voiceLength >= 60000
        MediaManager.play(
            voicePath, false, false, object : MediaCallback {
                override fun onStart() {
                }

                override fun onStop(isComplete: Boolean) {
                    // Both the end of playback and a failure return to -4, so the take can be
                    // previewed again, saved or deleted.
                    status = -4
                }

                override fun onError(e: Exception) {
                    status = -4
                }
            }, null, isBig
        )
    }

    fun reset() {
        // Going to -2 first clears the take and stops the animations and ring before the player is
        // released.
        status = -2
        MediaManager.release()
    }

    var listener: TrendVoiceView.Listener?
        get() = null
        set(value) {}
}
