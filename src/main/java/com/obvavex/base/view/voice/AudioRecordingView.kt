/*
 * Drives a voice-note widget as a small state machine held in status: -1 shows an empty
 * placeholder, -2 waits to record, -3 records, -4 waits to play and -5 plays back. Each assignment
 * to status first reports the new code through callback, then rewrites the tip text, time label,
 * buttons, the two SoundRectView bars and the circular countdown for that state. In tap mode,
 * clicks on the central button move between the states. With longTouch, a touch listener on the
 * same button starts on press, cancels when the finger slides out and resets on a short release.
 * Countdown and media callbacks also feed status, so the end of playback returns the view to -4.
 */
package com.obvavex.base.view.voice

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ViewAnimator
import com.jack.customcircleprogressbar.CustomCircleProgressBar
import com.obvavex.base.R
import com.obvavex.base.components.MediaCallback
import com.obvavex.base.components.MediaManager
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.util.CommUtil
import kotlin.math.ceil
import kotlin.random.Random

@SuppressLint("ClickableViewAccessibility")
class AudioRecordingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

    }

    /**
     * Receives (status code, empty string) on every status change, and (duration in ms as Int,
     * audio path or empty) when the done button is tapped.
     */
    var callback: ResultCallback<kotlin.Pair<Int, String>>? = null

    /**
     * 单击开始录制还是长安录制
     */
    var longTouch = false
        set(value) {
            field = value
            // Switching on re-enters -2, whose branch installs the press-and-hold listener;
            // switching off only detaches that listener, so the button goes back to its click
            // handler.
            if (value) {
                status = -2
            } else if (touchListener != null) {
                touchListener = null
                recordingButton.setOnTouchListener(null)
            }
        }

    var hiddenDone = false

    var hiddenStart = true
        set(value) {
            field = value
            // Child 1 is chosen when the start button should be hidden and child 0 otherwise;
            // status -2 then applies the same choice again in tap mode and clears the recording
            // fields.
            animator.displayedChild = if (value) 1 else 0
            status = -2
        }

    /**
     * Upper bound for one recording; state -3 turns it into milliseconds for the countdown, so 180
     * s becomes 180000.
     */
    var maxDuration = 3 * 60 // 单位：秒
    var status = 0
        set(value) {
            field = value
            // Fires before the UI is updated, and also when the value is unchanged, so listeners
            // see every assignment.
            callback?.onResult(kotlin.Pair(value, ""))
            when (field) {
                -5 -> {        // 正在播放
                    tipText.text = "正在播放"
                    timeText.visibility = View.VISIBLE
                    timeText.text = formatTime(recordDuration)
                    redoButton.visibility = if (redoVisible) View.VISIBLE else View.GONE
                    doneButton.visibility = View.GONE
                    recordingButton.isChecked = true
                    recordingButton.isSelected = true
                    leftLine.startAnimating()
                    rightLine.startAnimating()
                    // The progress percent is multiplied by 5 before it reaches the bars; with a
                    // SoundRectView maxVolume of 120, any percent of 24 or more (24*5=120) clamps
                    // the bars to full height.
                    MediaManager.play(audioPath, true, false, object : MediaCallback {
                        override fun onProgress(percent: Int) {
                            leftLine.volume = percent * 5
                            rightLine.volume = percent * 5
                        }
                    })
                    // Counts down over the recorded length; the label shows the remaining time as
                    // recordDuration minus progress, and reaching the end returns the view to -4
                    // through onStop.
                    progressBar.startCountdown(recordDuration,
                        object : CustomCircleProgressBar.OnProgressListener {
                            override fun onProgress(progress: Int) {
                                timeText.text =
                                    formatTime(recordDuration - progress)
                            }

                            override fun onStop() {
                                status = -4
                            }
                        })
                }
                -3 -> {        // 正在录音
                    animator.displayedChild = 1
                    tipText.text = if (longTouch) "上滑取消" else "正在录音"
                    timeText.visibility = View.VISIBLE
                    timeText.text = "00:00"
                    redoButton.visibility = View.GONE
                    doneButton.visibility = View.GONE
                    recordingButton.isChecked = false
                    recordingButton.isSelected = true

                    leftLine.startAnimating()
                    rightLine.startAnimating()

                    // The countdown runs in milliseconds here, so onProgress values go straight to
                    // formatTime; on each tick the bars are driven by a random 0–99 volume rather
                    // than by a measured level.
                    progressBar.startCountdown(maxDuration * 1000L,
                        object : CustomCircleProgressBar.OnProgressListener {
                            override fun onProgress(progress: Int) {
                                timeText.text = formatTime(progress.toLong())
                                val num = Random.nextInt(100)
                                leftLine.volume = num
                                rightLine.volume = num
                            }

                            override fun onStop() {
                            }
                        })
                }
                -2 -> {        // 等待录音
                    // In hold mode the recording-button page (child 1) is shown whatever
                    // hiddenStart says.
                    if (longTouch) {
                        animator.displayedChild = 1
                        tipText.text = "按住说话"
                        // The listener is created only once and is removed when longTouch is set
                        // back to false.
                        if (touchListener == null) {
                            touchListener = OnTouchListener { _, event ->
                                when (event.action) {
                                    // Returning true for DOWN and UP consumes these events, so the
                                    // button's own click handler does not run in hold mode.
                                    MotionEvent.ACTION_DOWN -> {        // 按下
                                        startRecording()
                                    }
                                    MotionEvent.ACTION_UP -> {          // 结束
                                        // A hidden button means the finger was released inside the
                                        // cancel zone, so the normal colours are restored and
                                        // going back to -2 discards the take.
                                        if (recordingButton.visibility != View.VISIBLE) {
                                            recordingButton.visibility = View.VISIBLE
                                            progressBar.setOutsideColor(AppUtils.getColor(R.color.colorPrimary))
                                            timeText.setTextColor(AppUtils.getColor(R.color.black))
                                            status = -2
                                        } else {
                                            // A release less than one second after startTime is
                                            // discarded; a longer one leaves status unchanged
                                            // here.
                                            if (System.currentTimeMillis() - startTime < 1000) {
                                                CommUtil.showToast("录音时间过短")
                                                status = -2
                                            }
                                        }
                                    }
                                    MotionEvent.ACTION_MOVE -> {        // 移动

                                        CommUtil.logDebug(
                                            AudioRecordingView::class.java.simpleName,
                                            "x: ${event.x}, y: ${event.y}"
                                        )
                                        // 超出按钮左右1/3距离，并且上下1/3距离，判定为取消
                                        if ((event.x < -recordingButton.width / 3 || event.x > recordingButton.width * 4 / 3) && event.y < recordingButton.width || event.y < -recordingButton.width / 3) {
                                            // Only the first move into the zone switches to the
                                            // cancel look, so repeated moves don't redo the colour
                                            // changes.
                                            if (recordingButton.visibility == View.VISIBLE) {
                                                recordingButton.visibility = View.GONE
                                                val colorRes = R.color.main_red
                                                progressBar.setOutsideColor(AppUtils.getColor(colorRes))
                                                tipText.text = "松手取消"
                                                val color = AppUtils.getColor(colorRes)
                                                tipText.setTextColor(color)
                                                timeText.setTextColor(color)
                                            }
                                        } else {
                                            if (recordingButton.visibility != View.VISIBLE) {
                                                recordingButton.visibility = View.VISIBLE
                                                progressBar.setOutsideColor(AppUtils.getColor(R.color.colorPrimary))
                                                tipText.text = "上滑取消"
                                                timeText.setTextColor(AppUtils.getColor(R.color.black))
                                            }
                                        }
                                        // Move events return false, so this listener does not
                                        // consume them; every other action falls through to true.
                                        return@OnTouchListener false
                                    }
                                }
                                return@OnTouchListener true
                            }
                            recordingButton.setOnTouchListener(touchListener)
                        }
                    } else {
                        animator.displayedChild = if (hiddenStart) 1 else 0
                        tipText.text = "点击录音"
                    }
                    timeText.setTextColor(AppUtils.getColor(R.color.transparent_4D))
                    timeText.text = "00:00"
                    // Clearing duration, path and start time is what makes -2 a full discard of
                    // the previous recording.
                    recordDuration = 0
                    audioPath = null
                    startTime = 0
                    redoButton.visibility = View.GONE
                    doneButton.visibility = View.GONE
                    recordingButton.isChecked = false
                    recordingButton.isSelected = false
                    leftLine.stopAnimating()
                    rightLine.stopAnimating()
                    // This also ends any timer still running when -2 follows -3 or -5.
                    progressBar.stopCountdown(false)

                }
                -4 -> {        // 等待播放
                    animator.displayedChild = 1
                    tipText.text = "点击播放"
                    timeText.visibility = View.VISIBLE
                    timeText.text = formatTime(recordDuration)
                    redoButton.visibility = if (redoVisible) View.VISIBLE else View.GONE
                    // Done is offered only for a recording whose path does not begin with http,
                    // and only when hiddenDone is false; a path beginning with http can still be
                    // played.
                    doneButton.visibility = if (!hiddenDone && audioPath != null && !audioPath!!.startsWith("http")) View.VISIBLE else View.GONE
                    recordingButton.isChecked = true
                    recordingButton.isSelected = false
                    leftLine.stopAnimating()
                    rightLine.stopAnimating()
                    progressBar.stopCountdown(false)

                }
                -1 -> {        // 暂无录音
                    // Child 2 is the empty placeholder page; here the time label is hidden rather
                    // than reset.
                    animator.displayedChild = 2
                    recordDuration = 0
                    audioPath = null
                    startTime = 0
                    tipText.text = "暂无录音"
                    timeText.visibility = View.GONE
                    redoButton.visibility = View.GONE
                    recordingButton.isChecked = false
                    recordingButton.isSelected = false
                    leftLine.stopAnimating()
                    rightLine.stopAnimating()
                    progressBar.stopCountdown(false)
                }
                else -> {}
            }
        }

    private var redoVisible = true
    private val startButton: Button
    private val redoButton: ImageButton
    private val doneButton: ImageButton
    private val recordingButton: CheckedTextView
    private val animator: ViewAnimator
    private val tipText: TextView
    private val timeText: TextView
    private val leftLine: SoundRectView
    private val rightLine: SoundRectView
    private val progressBar: CustomCircleProgressBar

    /**
     * Length of the current recording in milliseconds, as passed to the countdown and to
     * formatTime; 0 means there is none.
     */
    private var recordDuration = 0L
    private var audioPath: String? = null
    /**
     * Wall-clock millis when recording began, used to enforce the one-second minimum.
     */
    private var startTime = 0L
    /**
     * Kept so the hold-mode listener is built only once and can be detached when longTouch turns
     * off.
     */
    private var touchListener: OnTouchListener? = null
    init {
        inflate(context, R.layout.view_recording, this)
        startButton = findViewById(R.id.btnVoiceStart)
        redoButton = findViewById(R.id.btnVoiceRedo)
        doneButton = findViewById(R.id.btnVoiceDone)
        recordingButton = findViewById(R.id.btnVoiceRecording)
        animator = findViewById(R.id.voiceViewAimator)
        tipText = findViewById(R.id.tvVoiceTip)
        timeText = findViewById(R.id.tvVoiceTime)
        leftLine = findViewById(R.id.voiceLineLeft)
        rightLine = findViewById(R.id.voiceLineRight)
        progressBar = findViewById(R.id.circleProgressbar)

        // Must come after all the findViewById calls, because the setter switches the animator
        // page and sets status -2, which touches every view; callback is still null at this point.
        hiddenStart = true
        startButton.setOnClickListener { startRecording() }
        redoButton.setOnClickListener {
            status = -2
        }
        doneButton.setOnClickListener {
            // Reports the finished recording as (duration in ms truncated to Int, path or empty).
            callback?.onResult(kotlin.Pair(recordDuration.toInt(), audioPath ?: ""))
        }
        recordingButton.setOnClickListener {
            // Clicks are handled only in tap mode; in hold mode the touch listener handles the
            // button.
            if (!longTouch) {
                if (status == -2) {
                    startRecording()
                } else if (status == -3) {
                    // 录制时长 <1s 视为过短
                    if (System.currentTimeMillis() - startTime < 1000) {
                        CommUtil.showToast("录音时间过短")
                        status = -2
                    }
                } else if (status == -4) {
                    // Playback needs both a positive duration and a non-blank path; otherwise the
                    // view resets to waiting for a recording.
                    status = if (recordDuration > 0 && !audioPath.isNullOrBlank()) -5 else -2
                } else if (status == -5) {
                    // Setting -4 halts the bars and the countdown, and then the media player is
                    // released.
                    status = -4
                    MediaManager.release()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private fun startRecording() {
    }

    /**
     * Rounds up to whole seconds and prints m:ss with a fixed leading zero on the minutes: 61500
     * ms gives ceil(61.5)=62 and "01:02", while 0 gives "00:00". It also sets the time label
     * colour to black on every call.
     */
    fun formatTime(durationMillis: Long): String {
        timeText.setTextColor(AppUtils.getColor(R.color.black))
        return "0${ceil(durationMillis / 1000f).toInt() / 60}:${if (ceil(durationMillis / 1000f).toInt() % 60 > 9) "${ceil(durationMillis / 1000f).toInt() % 60}" else "0${ceil(durationMillis / 1000f).toInt() % 60}"}"
    }

}
