/*
 * A draggable floating widget shows a 300-step progress bar for a watch task and, after each full
 * cycle, plays a coin animation and may show a reward hint. loadTaskData fetches the task into
 * HomeVideoManager, whose playProgress and seekRatio also hold the widget's saved x and y (-1
 * meaning no saved position). startProgressAnimation fills the bar from the saved progress in
 * HomePrefs, one step per 100 ms. At 300 it reports watch time, then runs an SVGA clip or a
 * delayed fallback, which leads through animateCoinUp and showProgressAfterCoin back into a new
 * cycle. The flags cancel, paused, animFinished and isInit are shared across these paths and the
 * host's pause/resume calls.
 */
package com.obvavex.main.view

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.obvavex.account.LoginActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.AppTrace
import com.obvavex.base.util.CommUtil
import com.obvavex.base.web.WebTaskSecondActivity
import com.obvavex.main.databinding.HomeViewOnlineTaskFloatBinding
import com.obvavex.main.model.entity.TaskWatchItem
import com.obvavex.main.model.entity.UpTaskItem
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import api.CompilationApi
import app.config.StartupGate
import app.home.HomePrefs
import app.home.video.HomeVideoManager
import app.welfare.WelfareConfig

/**
 * 在线任务悬浮窗
 */
@Suppress("HardCodeStr", "CheckResult")
class NormalTaskFloatView : LinearLayout {

    /**
     * The layout is inflated into this view itself, so every child below is reached through this
     * binding.
     */
    private val binding: HomeViewOnlineTaskFloatBinding = HomeViewOnlineTaskFloatBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Last raw pointer position seen in ACTION_MOVE; only written, never read back here.
     */
    private var rawX = 0.0f
    private var rawY = 0.0f
    /**
     * Pointer and view positions captured at ACTION_DOWN; each move offsets the view by the
     * pointer delta from these.
     */
    private var downRawX = 0.0f
    private var downRawY = 0.0f
    private var downX = 0.0f
    private var downY = 0.0f
    /**
     * Target position chosen at ACTION_UP and copied into HomeVideoManager so later loads restore
     * the same spot.
     */
    private var snapX = -1.0f
    private var snapY = -1.0f
    /**
     * Set only on ACTION_UP: true when the pointer moved more than 10 px on either axis, so
     * canClick rejects the click that ends a drag.
     */
    private var dragged: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Both hint panels start invisible and collapsed (alpha 0, scaleX 0) until showRewardHint
        // expands one of them.
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.bindListeners(binding.flFloat)
        setClipChildren(false)
        binding.llRight.animate().alpha(0f).scaleX(0f).start()
        binding.llLeft.animate().alpha(0f).scaleX(0f).start()
    }

    /**
     * 悬浮按钮点击
     */
    private fun handleClick(view: View) {
        // Clicks are ignored while the last gesture was a drag or within 500 ms of the previous
        // accepted click.
        if (canClick()) {
            openRewardPage()
        }
    }

    private fun canClick(): Boolean {
        return !dragged && HostConfig.instance.isIntervalElapsed("NewTaskFloatView_Click", 500)
    }

    /**
     * Filled in when a cycle reaches 300 and read later by animateCoinUp, either through
     * hideRunnable or through the SVGA callbacks.
     */
    var startTip = false
    var tibNumber = 0
    /**
     * Posted 2 s after a cycle ends as a fallback; the SVGA parse callbacks remove it before
     * running the coin animation themselves.
     */
    private val hideRunnable = Runnable { runShowCoin() }

    private fun runShowCoin() {
        animateCoinUp(startTip, tibNumber)
    }

    var compilation: Compilation? = null
    var upTaskItem: UpTaskItem? = null

    /**
     * 待重新拉取任务数据标记
     * 跳转到奖励页前置为 true，回到页面后重新拉取最新任务进度
     */
    private var rewardPending = false
    /**
     * True once the task is finished or the view is detached; the progress listener and the SVGA
     * finish callback return early while it is set.
     */
    var cancel = false

    /**
     * Guards loadTaskData so it runs once; reinitAfterResume and reinitAfterProgress clear it to
     * force a fresh load.
     */
    var isInit = false
    /**
     * Set when the bar reaches 300, so resumeAnimation starts a new cycle instead of resuming a
     * finished animator.
     */
    private var animFinished = false
    /**
     * Remembered so an animator started while the host is paused is paused at once.
     */
    private var paused = false

    /**
     * 拉取任务状态，成功后刷新金币领取进度条
     */
    @SuppressLint("SetTextI18n")
    fun loadTaskData() {
        // Nothing is fetched until StartupGate reports ready; isInit is set only after that check,
        // so a later call can still load.
        if (isInit) return
        if (!StartupGate.isReadyToShow()) return
        UserSession.checkDayOnce("NormalTaskFloatView")
        isInit = true
        // Logged-out users see a full bar with a login prompt and no request is made.
        if (!AccountManager.isLoggedIn) {
            binding.progressBar.setProgress(300)
            binding.tvCoinTotal.visibility = VISIBLE
            binding.tvCoinTotal.text = "登录赚钱"
            return
        }
        // Both values at -1 mean the widget was never dragged, so it stays where the layout put it
        // with only the right-side hint anchor hidden.
        if (HomeVideoManager.instance.playProgress == -1.0f && HomeVideoManager.instance.seekRatio == -1f) {
            binding.vRight.visibility = INVISIBLE
        } else {
            // A saved x below 100 means it was snapped to the left edge (snap x is 0 there), so
            // the left anchor is used; otherwise the right one.
            if (HomeVideoManager.instance.playProgress < 100 && HomeVideoManager.instance.playProgress != -1f) {
                binding.vLeft.visibility = INVISIBLE
            } else {
                binding.vRight.visibility = INVISIBLE
            }
            // A 10 ms move applies the saved position almost instantly.
            animate().x(HomeVideoManager.instance.playProgress).y(HomeVideoManager.instance.seekRatio)
                .setDuration(10).start()
        }
        CompilationApi.getVideoPopTask(object : ApiCallback<SimpleResult<TaskWatchItem>>() {
            override fun onSuccess(result: SimpleResult<TaskWatchItem>) {
                // Only a result with a non-blank taskCode counts as a task; otherwise the manager
                // is disabled and the widget's visibility is left unchanged.
                if (result.notEmpty && !result.data!!.taskCode.isBlank()) {
                    HomeVideoManager.instance.taskWatchItem = result.data
                    if (!HomeVideoManager.instance.closeTaskFloat) {
                        visibility = VISIBLE
                    }
                    // An unfinished task starts filling the bar; a finished one shows a full,
                    // static bar and sets cancel so no cycle runs.
                    if (!HomeVideoManager.instance.taskWatchItem!!.finished) {
                        cancel = false
                        startProgressAnimation()
                    } else {
                        cancel = true
                        binding.progressBar.progress = 300
                    }
                    refreshCoinTotal()
                } else {
                    HomeVideoManager.instance.enabled = false
                }
            }

            override fun handleError(code: String, error: Throwable) {}
        })
    }

    /**
     * 刷新金币总额文案与可见性
     */
    private fun refreshCoinTotal() {
        // A null task or null reward falls back to 0, which hides the total; for example
        // currentReward 120 shows "+120".
        if (HomeVideoManager.instance.taskWatchItem?.currentReward ?: 0 > 0) {
            binding.tvCoinTotal.visibility = VISIBLE
            binding.tvCoinTotal.text = "+${HomeVideoManager.instance.taskWatchItem?.currentReward ?: 0}"
        } else {
            binding.tvCoinTotal.visibility = GONE
        }
    }

    private var progressAnimator: ValueAnimator? = null

    /**
     * 进度条动画
     */
    @SuppressLint("SetTextI18n")
    private fun startProgressAnimation() {
        animFinished = false
        // Any running animator is cancelled first so two listeners never write progress at once.
        progressAnimator?.cancel()
        // The bar resumes from the saved step, and duration scales with the remaining steps at 100
        // ms each: saved 120 gives 180 steps, 18 000 ms; saved 0 gives 30 000 ms.
        progressAnimator = ValueAnimator.ofInt(HomePrefs.instance.lastOnlineTaskProgressTime, 300)
        progressAnimator!!.interpolator = LinearInterpolator()
        progressAnimator!!.duration = ((300 - HomePrefs.instance.lastOnlineTaskProgressTime) * 100).toLong()
        // 用于去重：忽略未推进的帧，避免重复保存进度与重绘
        val timeTemp = Ref.IntRef()
        this.startTip = false
        this.tibNumber = 0
        // Each new integer step is saved to HomePrefs, so a later start resumes from the same
        // point.
        progressAnimator!!.addUpdateListener(AnimatorUpdateListener { v: ValueAnimator ->
            val interpolatedTime = v.animatedValue as Int
            if (cancel) return@AnimatorUpdateListener
            // When the day check returns true during playback, a reload is scheduled 1 s later and
            // the frame is dropped.
            if (UserSession.checkDayOnce("NormalTaskFloatView")) {
                CommUtil.postDelayedOnMain(1000) { reinitAfterProgress() }
                return@AnimatorUpdateListener
            }
            // The IntRef starts at 0, so a cycle starting from 0 skips its first frame as well as
            // any repeated value.
            if (timeTemp.element == interpolatedTime) {
                return@AnimatorUpdateListener
            }
            timeTemp.element = interpolatedTime
            HomePrefs.instance.lastOnlineTaskProgressTime = interpolatedTime
            binding.progressBar.progress = timeTemp.element

            // The end of a cycle: hide the bar, choose the coin label and tip, report watch time,
            // then start the coin sequence.
            if (timeTemp.element >= 300) {
                if (cancel) return@AnimatorUpdateListener
                animFinished = true
                binding.progressBar.visibility = INVISIBLE
                binding.progressBar.animate().alpha(0f).start()
                // A response from reportWatchTime, stored in upTaskItem, takes priority over the
                // fetched taskWatchItem.
                if (upTaskItem != null) {
                    binding.tvCoinNumber.text = "+${upTaskItem!!.speed}"
                    if (upTaskItem!!.isLastStage()) {
                        ComponentHub.getInstance().dispatch(ComponentHub.TASK_COMPONENT)
                        startTip = true
                        // Tip amount is the total plus this stage, e.g. totalReward 200 and
                        // stageReward 50 give 250.
                        tibNumber = (upTaskItem?.totalReward ?: 0) + upTaskItem!!.stageReward
                    } else {
                        startTip = false
                    }
                } else if (HomeVideoManager.instance.taskWatchItem != null) {
                    // Per-unit label is stageReward divided by requireTime/30, skipped when that
                    // quotient is 0; e.g. requireTime 90 and stageReward 30 give "+10".
                    if (HomeVideoManager.instance.taskWatchItem!!.requireTime/30 != 0) binding.tvCoinNumber.text =
                        "+${HomeVideoManager.instance.taskWatchItem!!.stageReward / (HomeVideoManager.instance.taskWatchItem!!.requireTime/30)}"
                    if (HomeVideoManager.instance.taskWatchItem!!.isLastStage()) {
                        ComponentHub.getInstance().dispatch(ComponentHub.TASK_COMPONENT)
                        startTip = true
                        tibNumber =
                            (HomeVideoManager.instance.taskWatchItem?.currentReward ?: 0) + HomeVideoManager.instance.taskWatchItem!!.stageReward
                    } else {
                        startTip = false
                    }
                }
                // The callback stores the returned item, which showProgressAfterCoin later checks
                // to decide whether to stop.
                HomeVideoManager.instance.reportWatchTime(compilation?.id ?: 0) { upTaskItem: UpTaskItem? ->
                    this.updateUpTaskItem(
                        upTaskItem
                    )
                }
                // Saved progress resets to 0 so the next cycle starts from an empty bar.
                HomePrefs.instance.lastOnlineTaskProgressTime = 0
                CommUtil.postDelayedOnMain(2000, hideRunnable)
                SVGAParser.shareParser().decodeFromAssets("svga/home_task_video.svga", SvgaLoadCallback(this))
            }
        })
        AppTrace.record()
        progressAnimator!!.start()
        // Start then pause keeps the animator resumable by resumeAnimation.
        if (paused) progressAnimator!!.pause()
    }

    private fun updateUpTaskItem(item: UpTaskItem?) {
        upTaskItem = item
    }

    /**
     * svga 加载回调
     */
    private class SvgaLoadCallback(
        private val view: NormalTaskFloatView
    ) : SVGAParser.ParseCompletion {
        /**
         * A decode failure skips the clip and runs the coin animation directly.
         */
        override fun onError() {
            CommUtil.removeMainCallback(view.hideRunnable)
            view.animateCoinUp(view.startTip, view.tibNumber)
        }

        /**
         * The clip replaces the fallback; the coin animation runs when playback finishes.
         */
        override fun onComplete(videoItem: SVGAVideoEntity) {
            CommUtil.removeMainCallback(view.hideRunnable)
            view.binding.svTask.visibility = VISIBLE
            view.binding.svTask.setVideoItem(videoItem)
            view.binding.svTask.startAnimation()
            view.binding.svTask.setCallback(SvgaPlayCallback(view))
        }

        private class SvgaPlayCallback(private val view: NormalTaskFloatView) : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {}
            override fun onFinished() {
                // Skipped once cancelled, e.g. after detach, so a finished clip does not restart a
                // cycle.
                if (view.cancel) return
                view.animateCoinUp(view.startTip, view.tibNumber)
                view.binding.svTask.stopAnimation()
                view.binding.svTask.clear()
            }

            override fun onPause() {}
        }
    }

    /**
     * 小提示左边显示动画
     */
    private fun showLeftPanel() {
        // The anchor is shown and the panel collapses 3 s later.
        binding.vLeft.visibility = VISIBLE
        CommUtil.postDelayedOnMain(3 * 1000) { this.hideLeftPanel() }
    }

    /**
     * 小提示右边显示动画
     */
    private fun showRightPanel() {
        binding.vRight.visibility = VISIBLE
        CommUtil.postDelayedOnMain(3 * 1000) { this.hideRightPanel() }
    }

    /**
     * 收起左侧提示
     */
    private fun hideLeftPanel() {
        // Resets translation, alpha and scale so the next showRewardHint expands from the initial
        // collapsed state.
        binding.llLeft.visibility = GONE
        binding.vLeft.visibility = INVISIBLE
        binding.llLeft.animate().translationX(0f).alpha(0f).scaleX(0f).start()
    }

    /**
     * 收起右侧提示
     */
    private fun hideRightPanel() {
        binding.llRight.visibility = GONE
        binding.vRight.visibility = INVISIBLE
        binding.llRight.animate().translationX(0f).alpha(0f).scaleX(0f).start()
    }

    /**
     * 金币上移动画
     */
    private fun animateCoinUp(startTip: Boolean, number: Int) {
        // The coin label rises by 15 dp over 800 ms; the end action continues the cycle.
        binding.svTask.visibility = GONE
        binding.tvCoinNumber.visibility = VISIBLE
        binding.tvCoinNumber.animate().translationY(AppUtils.instance.dpToPx(-15f).toFloat()).setDuration(800)
            .withEndAction { this.showProgressAfterCoin(startTip, number) }.start()
    }

    /**
     * 金币消失后的进度条与提示
     */
    private fun showProgressAfterCoin(startTip: Boolean, number: Int) {
        // 金币动画结束后复位
        binding.tvCoinNumber.visibility = GONE
        // Translation is reset so the next rise starts from the same place.
        binding.tvCoinNumber.animate().translationY(0f).start()
        binding.progressBar.visibility = VISIBLE
        binding.progressBar.animate().alpha(1f).start()
        // The total and the side hint appear only when the ended cycle was the last stage.
        if (startTip) {
            binding.tvCoinTotal.visibility = VISIBLE
            binding.tvCoinTotal.text = "+${number}"
            showRewardHint(number)
        }
        // A finished task from reportWatchTime stops the cycle for good; otherwise a new cycle
        // starts from progress 0.
        if (upTaskItem != null && upTaskItem!!.finished) {
            // 已全部完成，不再启动进度动画
            cancel = true
            progressAnimator?.cancel()
            binding.progressBar.progress = 300
        } else {
            startProgressAnimation()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners(view: View) {
        // Touches go to the inner container view, not to this layout.
        view.setOnTouchListener { v: View, event: MotionEvent ->
            this.onTouchDrag(v, event)
        }
        binding.ivCloseFloat.setOnClickListener { v: View ->
            this.onCloseClick(v)
        }
        binding.vLeft.setOnClickListener { v: View ->
            this.onLeftClick(v)
        }
        binding.vRight.setOnClickListener { v: View ->
            this.onRightClick(v)
        }
        view.setOnClickListener { v: View ->
            this.handleClick(
                v
            )
        }
        // The bar's maximum matches the 300 end value used by all animators here.
        this.binding.progressBar.max = 300
    }

    /**
     * 拖拽
     */
    private fun onTouchDrag(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = getX()
                downY = getY()
            }

            MotionEvent.ACTION_MOVE -> {
                rawX = event.rawX
                rawY = event.rawY
                // The view follows the finger by adding the pointer delta since ACTION_DOWN to the
                // position saved then.
                setX(downX + rawX - downRawX)
                setY(downY + rawY - downRawY)
            }

            MotionEvent.ACTION_UP -> {
                val parent = getParent() as View
                val horizontalMargin: Float = AppUtils.instance.dpToPx(12f).toFloat()
                val safeBottomMargin: Float = AppUtils.instance.dpToPx(15f).toFloat()
                // Snaps to the nearer side by comparing against parent width/2 minus half the view
                // width (integer division): parent 1080 and view 200 give a threshold of 440.
                snapX = if (x < parent.width / 2 - width / 2) {
                    0f
                } else {
                    parent.width.toFloat() - width
                }
                snapY = y
                // y is kept below the status bar (plus 12 dp) and 15 dp above the parent's bottom.
                if (y < AppUtils.instance.getStatusBarHeight()) {
                    snapY = AppUtils.instance.getStatusBarHeight() + horizontalMargin
                } else if (y > parent.height - height - safeBottomMargin) {
                    snapY = parent.height - height - safeBottomMargin
                }
                dragged = (abs(event.rawX - downRawX) > 10f)
                        || (abs(event.rawY - downRawY) > 10f)
                // A 250 ms bounce animation moves the view to the snap target.
                animate().x(snapX).y(snapY).setDuration(250).setInterpolator(
                    BounceInterpolator()
                ).start()
                // Stored before the animation ends, so other code reads the target, not the
                // current position.
                HomeVideoManager.instance.playProgress = snapX
                HomeVideoManager.instance.seekRatio = snapY
                // The anchor on the snapped side becomes INVISIBLE and the other GONE.
                if (HomeVideoManager.instance.playProgress < 100 && HomeVideoManager.instance.playProgress != -1f) {
                    binding.vLeft.visibility = INVISIBLE
                    binding.vRight.visibility = GONE
                } else {
                    binding.vRight.visibility = INVISIBLE
                    binding.vLeft.visibility = GONE
                }
            }
        }

        // 交给父类处理；拖拽后的点击由 dragged 在 canClick 中拦截
        return super.onTouchEvent(event)
    }

    /**
     * 关闭按钮
     */
    private fun onCloseClick(view: View) {
        // closeTaskFloat keeps the widget hidden through later loadTaskData and updateVisibility
        // calls; the close is reported as button 2.
        binding.root.visibility = GONE
        HomeVideoManager.instance.closeTaskFloat = true
        AnalyticsEvent.PlayRedEnvelopeSuspensionClickEvent.report(button = 2)
    }

    /**
     * 领奖按钮
     */
    private fun onLeftClick(view: View) {
        openRewardPage()
    }

    /**
     * 领奖按钮
     */
    private fun onRightClick(view: View) {
        openRewardPage()
    }

    /**
     * Cancelling here stops the progress listener and the pending fallback after the view leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel = true
        progressAnimator?.cancel()
        CommUtil.removeMainCallback(hideRunnable)
    }

    /**
     * 暂停动画（仅进度条 ValueAnimator，金币 SVGA 不受影响）
     */
    fun pauseAnimation() {
        // paused is recorded even when cancelled, so a later start still honours it.
        if (!isInit) return
        paused = true
        if (cancel) return
        progressAnimator?.pause()
    }

    /**
     * 恢复动画
     */
    fun resumeAnimation() {
        paused = false
        // A paused, unfinished animator is resumed; otherwise, if a task is active, a new cycle
        // starts from saved progress.
        if (progressAnimator?.isPaused == true && !animFinished) {
            progressAnimator?.resume()
        } else if (!cancel && isInit) {
            startProgressAnimation()
        }
        if (UserSession.checkDayOnce("NormalTaskFloatView")) {
            CommUtil.postDelayedOnMain(1000) { reinitAfterResume() }
        }
        // Set by openRewardPage, so returning from the reward page refreshes the reward total
        // once.
        if (rewardPending) {
            // 从奖励页回来后重新拉取任务
            loadTaskWatch()
            rewardPending = false
        }
    }

    /**
     * 就绪后控制显示/隐藏
     */
    fun updateVisibility() {
        // Before StartupGate is ready the widget stays hidden whatever closeTaskFloat says.
        if (!StartupGate.isReadyToShow()) {
            this.visibility = GONE
            return
        }
        // Restores position, hint anchors and bar state without a network request.
        if (isInit) {
            refreshCoinTotal()
            if (HomeVideoManager.instance.playProgress != -1f || HomeVideoManager.instance.seekRatio != -1f) {
                binding.vLeft.visibility = GONE
                binding.vRight.visibility = GONE
                if (HomeVideoManager.instance.playProgress < 100 && HomeVideoManager.instance.playProgress != -1f) {
                    binding.vLeft.visibility = INVISIBLE
                } else {
                    binding.vRight.visibility = INVISIBLE
                }
                animate().x(HomeVideoManager.instance.playProgress).y(HomeVideoManager.instance.seekRatio)
                    .setDuration(10).start()
            } else {
                binding.vRight.visibility = INVISIBLE
            }
            // The animator built here has no listener and is not started; a later resumeAnimation
            // sees it as not paused and replaces it via startProgressAnimation.
            if (HomeVideoManager.instance.taskWatchItem?.finished == true) {
                cancel = true
                binding.progressBar.progress = 300
            } else {
                binding.progressBar.progress = HomePrefs.instance.lastOnlineTaskProgressTime
                progressAnimator = ValueAnimator.ofInt(HomePrefs.instance.lastOnlineTaskProgressTime, 300)
                progressAnimator!!.duration =
                    ((300 - HomePrefs.instance.lastOnlineTaskProgressTime) * 100).toLong()
            }
        }
        visibility = if (HomeVideoManager.instance.closeTaskFloat) GONE else VISIBLE
    }

    /**
     * 重新进入页面后重新拉取任务进度
     */
    private fun reinitAfterResume() {
        // Clearing isInit lets loadTaskData run its full fetch again.
        isInit = false
        loadTaskData()
    }

    /**
     * 进度动画中检测到需要重新拉取时，重新拉取任务
     */
    private fun reinitAfterProgress() {
        // Triggered from the progress listener's day check; same reset as reinitAfterResume.
        isInit = false
        loadTaskData()
    }

    /**
     * 领奖提示：根据 playProgress 决定显示在左侧或右侧
     */
    private fun showRewardHint(number: Int) {
        // Uses the same left/right test as the anchors: saved x below 100 and not -1 means left.
        if (HomeVideoManager.instance.playProgress < 100 && HomeVideoManager.instance.playProgress != -1f) {
            binding.llLeft.visibility = VISIBLE
            binding.tvRewardLeft.text = "+${number}"
            // Left panel slides 84 dp right, right panel 28 dp left, over 500 ms, then the
            // matching anchor shows for 3 s.
            binding.llLeft.animate().translationX(AppUtils.instance.dpToPx(84f).toFloat()).alpha(1f).scaleX(1f)
                .setDuration(500).withEndAction { this.showLeftPanel() }.start()
        } else {
            binding.llRight.visibility = VISIBLE
            binding.tvRewardRight.text = "+${number}"
            binding.llRight.animate().translationX(-AppUtils.instance.dpToPx(28f).toFloat()).alpha(1f).scaleX(1f)
                .setDuration(500).withEndAction { this.showRightPanel() }.start()
        }
    }

    private fun loadTaskWatch() {
        ComponentHub.getInstance().dispatch(ComponentHub.TASK_COMPONENT)
        // Only refreshes the task and its total; unlike loadTaskData it does not check taskCode or
        // restart progress.
        CompilationApi.getVideoPopTask(object : ApiCallback<SimpleResult<TaskWatchItem>>() {
            override fun onSuccess(result: SimpleResult<TaskWatchItem>) {
                if (result.notEmpty) {
                    HomeVideoManager.instance.taskWatchItem = result.data
                    refreshCoinTotal()
                }
            }
        })
    }

    private fun openRewardPage() {
        // Throttled by a shared "showReward" interval check.
        if (!CommUtil.isIntervalElapsed("showReward")) return
        // Without login or a current activity the reward page is skipped; the login screen opens
        // only when an activity exists.
        if (!AccountManager.isLoggedIn || AppUtils.currentActivity == null) {
            if (AppUtils.currentActivity != null) LoginActivity.start(AppUtils.currentActivity!!)
        } else {
            rewardPending = true
            // Page code comes from the current activity class: 1 and 2 for the two named screens,
            // 3 for any other.
            AnalyticsEvent.PlayRedEnvelopeSuspensionClickEvent.report(
                button = 1,
                page = when (AppUtils.currentActivity!!.pageClassName) {
                    "com.obvavex.main.CompilationActivity" -> 1
                    "com.obvavex.main.RankPlayActivity" -> 2
                    else -> 3
                }
            )
            // The welfare page is opened with type=2 appended as a query parameter.
            WebTaskSecondActivity.start(
                AppUtils.currentActivity!!, WelfareConfig.welfarePath + "?type=2"
            )
        }
    }
}
