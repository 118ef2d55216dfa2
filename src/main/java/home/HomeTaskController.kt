/*
 * Drives the home screen's task entry and the startup work around it. The init block starts the
 * consent and readiness checks, a one-time query id fetch and device login. After login, a batch
 * lookup may reopen a compilation, and an update check follows. Check-in status then decides
 * between a check-in tip and a box task, handled by TaskBoxCallback, whose countdown arrives as
 * ComponentHub events. needsRefresh holds back the new red task check while an update prompt is
 * pending. The host calls refreshOnResume to reload status when the user id changes and to run
 * that check.
 */
package home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.shuzilm.core.Main
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.AppUpdater
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.StringUtil
import com.obvavex.main.CompilationActivity
import com.obvavex.main.R
import com.obvavex.main.databinding.HomeActivityMainBinding
import com.obvavex.main.databinding.HomeDialogNewRedBinding
import com.obvavex.main.model.entity.NewTaskIEntity
import com.obvavex.main.model.entity.TaskBoxItem
import com.obvavex.main.model.entity.TaskSignItem
import api.CompilationApi
import ads.events.AppInitializer
import advert.AdvertManager
import app.config.ConfigManager
import app.config.StartupGate
import app.home.video.HomeVideoManager
import app.module.AppNavigator
import app.module.BatchRepository
import app.ui.dialog.BaseDialog

/**
 * Keeps the activity and binding for its whole life; the nested callbacks reach both through the
 * controller reference they are given.
 */
class HomeTaskController(
    private val activity: BaseActivity,
    private val binding: HomeActivityMainBinding,
) {
    /**
     * Holds a product user id, not a time; refreshOnResume reloads check-in status whenever the
     * current id differs from the one stored here.
     */
    private var lastUpdateTime = 0L
    /**
     * Set when an update is available; while true, the delayed body of checkNewRedTask returns
     * early, and it is cleared only when showUpdateIfNeeded calls back.
     */
    private var needsRefresh = false
    /**
     * Whether a check-in or box tip is wanted; the coin banner's hide timer reads it, so a tip
     * held back while the banner was up appears afterwards.
     */
    private var taskTipVisible = false

    init {
        // Fallback so readiness is still checked if consent has not answered within 1000 ms.
        val gateReady = Runnable {
            AppInitializer.checkReady { }
        }
        CommUtil.postDelayedOnMain(1000, gateReady)
        ConfigManager.fetchConsent {
            // Consent answered first, so the fallback is cancelled; checkReady runs here only on a
            // false result.
            CommUtil.removeMainCallback(gateReady)
            if (!it) AppInitializer.checkReady { }
        }
        // Records the current user so refreshOnResume can tell when it changes.
        lastUpdateTime = AccountManager.getProductUserId()
        // The query id is requested only while none is stored; the channel and the encoded product
        // user id go with the request, and the callback caches the result.
        if (PublicPreferences.getShuMId().isBlank()) {
            Main.getQueryID(activity, AppInitializer.getChannel(), StringUtil.encode(AccountManager.getProductUserId().toString()), 1) {
                PublicPreferences.setShuMId(it)
            }
        }
        if (AppEventManger.notificationEntity == null) {
            AppEventManger.loadNotificationCompilation()
        }
        HomeVideoManager.fetchRankConfigs { }
        ConfigManager.loadDeviceIds()
        // Everything in this block runs only after ensureDeviceLogin calls back.
        AccountManager.ensureDeviceLogin {
            if (AccountManager.isLoggedIn) {
                AccountManager.refreshUserInfo()
                AppApi.bindPushCid(AccountManager.getPushClientId())
            }
            // A batch with a non-blank fakeId wins: the compilation opens at number - 1, so number
            // 3 gives 2, and attribution is reported. Otherwise a history video marked isFromPlay
            // is reopened at its saved position and time.
            BatchRepository.fetchBatch(true) { batchEntity ->
                if (null != batchEntity && !batchEntity.fakeId.isNullOrBlank()) {
                    CompilationActivity.start(activity, batchEntity.fakeId, batchEntity.number - 1)
                    AnalyticsEvent.AttributionReportingEvent.report(1)
                } else {
                    val historyVideo = HomeVideoManager.historyVideo
                    if (historyVideo != null && historyVideo.isFromPlay && HomeVideoManager.historyVideo != null) {
                        CompilationActivity.start(
                            activity,
                            HomeVideoManager.historyVideo!!.fakeId,
                            HomeVideoManager.historyVideo!!.position,
                            HomeVideoManager.historyVideo!!.time,
                            14
                        )
                    }
                }
                // The update check starts 200 ms after the batch result, whichever branch ran.
                CommUtil.postDelayedOnMain(200) { subscribeFlag() }
            }
            if (!AdvertManager.playVideoUnlocked) {
                AdvertManager.registerCallbacks()
            }
            StartupGate.prepare()
        }
        // Check-in status loads 800 ms after construction and returns early if StartupGate is not
        // ready.
        CommUtil.postDelayedOnMain(800) { loadTaskSignStatus() }
        // The coin total banner is gated by StartupGate and by the daily check on the
        // task_coinTotalTip key; a blank total shows nothing.
        if (StartupGate.isReadyToShow() && UserSession.checkDayOnce("task_coinTotalTip")) {
            ConfigManager.fetchCoinTotal {
                if (it.isBlank()) return@fetchCoinTotal
                binding.llTaskTotal.visibility = View.VISIBLE
                binding.tvTaskTotal.text = it
                // After 3000 ms the banner hides, and the tip appears if one was requested
                // meanwhile, unless speedType is 2.
                CommUtil.postDelayedOnMain(3000) {
                    binding.llTaskTotal.visibility = View.GONE
                    if (HostConfig.speedType != 2 && taskTipVisible) {
                        binding.tvTaskTip.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Saves the float view's offset so the refresh event can restore its Y position later.
        binding.homeEarnFloatView.saveOffset()
        activity.observeId(ComponentHub.EVENT_EARN_FLOAT_REFRESH) { _, _ -> binding.homeEarnFloatView.restoreY() }
    }

    fun isTaskTipVisible(): Boolean = taskTipVisible

    fun setTaskTipVisible(visible: Boolean) {
        taskTipVisible = visible
    }

    /**
     * Call from the host's resume; the new red check always runs, but behind any pending update
     * prompt.
     */
    fun refreshOnResume() {
        if (lastUpdateTime != AccountManager.getProductUserId()) {
            loadTaskSignStatus()
            lastUpdateTime = AccountManager.getProductUserId()
        }
        refreshIfPending()
    }

    fun updateEarnFloat(show: Boolean) {
        // Visible only when the task float is not closed, the gate is ready and the caller asks
        // for it.
        binding.homeEarnFloatView.visibility = if (!HomeVideoManager.closeTaskFloat && StartupGate.isReadyToShow() && show) View.VISIBLE else View.GONE
    }

    fun checkNewRedTask() {
        // Runs unless the home_newRed flag is cleared. The once-per-day limit is applied later, in
        // NewTaskCallback.
        if (!UserSession.getBoolean("home_newRed", true) || !StartupGate.isReadyToShow()) return
        // The 400 ms delay is followed by a pending-update bail-out; the packet is requested only
        // when MainActivity is current and speedType is 1.
        CommUtil.postDelayedOnMain(400) {
            if (needsRefresh) return@postDelayedOnMain
            val currentActivity = AppUtils.getCurrentActivity()
            if (currentActivity?.pageClassName == "com.obvavex.main.MainActivity" && HostConfig.speedType == 1) {
                CompilationApi.getNewTaskPacket(NewTaskCallback(this@HomeTaskController))
            }
        }
    }

    /**
     * With an update pending, the prompt shows after 200 ms; its callback clears needsRefresh and
     * only then runs the new red check.
     */
    private fun refreshIfPending() {
        if (needsRefresh) {
            CommUtil.postDelayedOnMain(200) {
                AppUpdater.showUpdateIfNeeded {
                    needsRefresh = false
                    checkNewRedTask()
                }
            }
        } else {
            checkNewRedTask()
        }
    }

    /**
     * On an available update, needsRefresh is set. If MainActivity is current the prompt shows
     * now, otherwise refreshIfPending shows it on a later resume.
     */
    private fun subscribeFlag() {
        AppUpdater.checkUpdate {
            if (it) {
                needsRefresh = true
                val currentActivity = AppUtils.getCurrentActivity()
                if (currentActivity?.pageClassName == "com.obvavex.main.MainActivity") {
                    AppUpdater.showUpdateIfNeeded {
                        needsRefresh = false
                        checkNewRedTask()
                    }
                }
            }
        }
    }

    /**
     * Not yet checked in shows the check-in tip. The EVENT_TASK_SIGN observer is cleared before
     * being added again, so repeated loads keep a single one. Already checked in clears that
     * observer and moves on to the box task.
     */
    private fun loadTaskSignStatus() {
        if (!StartupGate.isReadyToShow()) return
        CompilationApi.getCheckInInfo(object : ApiCallback<SimpleResult<TaskSignItem>>() {
            override fun onSuccess(data: SimpleResult<TaskSignItem>) {
                binding.tvTaskTitle.text = ConfigManager.label
                if (data.data != null && !data.data!!.checkin) {
                    setTaskTipVisible(true)
                    ComponentHub.getInstance().clearObservers(ComponentHub.EVENT_TASK_SIGN)
                    activity.observeId(ComponentHub.EVENT_TASK_SIGN) { _, _ -> loadTaskSignStatus() }
                    // While the coin banner is visible the tip stays hidden; the banner's timer
                    // shows it later because taskTipVisible was set above.
                    if (binding.llTaskTotal.visibility != View.VISIBLE && HostConfig.speedType != 2) {
                        binding.tvTaskTip.visibility = View.VISIBLE
                    }
                    binding.tvTaskTip.text = "签到"
                    // The check-in label sits 34 dp from the start; the box label uses 38 dp.
                    val params = binding.tvTaskTip.layoutParams as FrameLayout.LayoutParams
                    params.marginStart = AppUtils.dpToPx(34f)
                    binding.tvTaskTip.layoutParams = params
                } else {
                    ComponentHub.getInstance().clearObservers(ComponentHub.EVENT_TASK_SIGN)
                    CompilationApi.getBoxPopTask(TaskBoxCallback(this@HomeTaskController))
                }
            }
        })
    }

    /**
     * Handles the box task result; countdown ticks and cancellation come in later as ComponentHub
     * events.
     */
    class TaskBoxCallback(private val controller: HomeTaskController) : ApiCallback<SimpleResult<TaskBoxItem>>() {
        override fun onSuccess(result: SimpleResult<TaskBoxItem>) {
            // A finished box clears the tip flag and hides the tip; no observers are added.
            if (result.data != null && result.data!!.isFinish()) {
                controller.setTaskTipVisible(false)
                controller.binding.tvTaskTip.visibility = View.GONE
                return
            }
            // Cancelling the box hides the tip until the next status load sets it again.
            controller.activity.observeId(ComponentHub.EVENT_TASK_BOX_CANCEL) { _, _ ->
                controller.setTaskTipVisible(false)
                controller.binding.tvTaskTip.visibility = View.GONE
            }
            controller.activity.observeId(ComponentHub.EVENT_TASK_BOX_TICK) { _, objects ->
                val tick = CommUtil.parseIntOrDefault(objects[0], 0)
                // A positive tick replaces the title with a countdown; 125 shows 2:05, because 125
                // % 60 = 5 gets a leading zero. Zero or an unparsable value (default 0) restores
                // the label.
                if (tick > 0) {
                    // Remaining seconds shown as minutes:seconds
                    val title = (tick / 60).toString() + ":" + (if (tick % 60 > 9) (tick % 60).toString() else "0" + (tick % 60))
                    controller.binding.tvTaskTitle.text = title
                    controller.binding.tvTaskTip.visibility = View.GONE
                } else {
                    controller.binding.tvTaskTitle.text = ConfigManager.label
                    // The title must equal the label, meaning no countdown is shown, before the
                    // tip can return.
                    if (controller.binding.llTaskTotal.visibility != View.VISIBLE && HostConfig.speedType != 2 && controller.binding.tvTaskTitle.text == ConfigManager.label) {
                        controller.binding.tvTaskTip.visibility = View.VISIBLE
                    }
                }
            }
            // The same banner and title checks apply as in the tick handler; otherwise the tip
            // waits for the banner timer.
            controller.setTaskTipVisible(true)
            if (controller.binding.llTaskTotal.visibility != View.VISIBLE && HostConfig.speedType != 2 && controller.binding.tvTaskTitle.text == ConfigManager.label) {
                controller.binding.tvTaskTip.visibility = View.VISIBLE
            }
            controller.binding.tvTaskTip.text = "开宝箱"
            val params = controller.binding.tvTaskTip.layoutParams as FrameLayout.LayoutParams
            params.marginStart = AppUtils.dpToPx(38f)
            controller.binding.tvTaskTip.layoutParams = params
        }
    }

    /**
     * checkDayOnce runs before the show flag is read; a dialog opens only when the data says show.
     */
    class NewTaskCallback(private val controller: HomeTaskController) : ApiCallback<SimpleResult<NewTaskIEntity>>() {
        override fun onSuccess(result: SimpleResult<NewTaskIEntity>) {
            if (!UserSession.checkDayOnce("home_newRed")) return
            if (result.data != null && result.data!!.show) {
                NewRedDialog(result, controller.activity).show()
            }
        }
    }

    /**
     * The dialog's data is non-null here because NewTaskCallback builds it only after checking
     * data.
     */
    class NewRedDialog(
        private val result: SimpleResult<NewTaskIEntity>,
        activity: BaseActivity,
    ) : BaseDialog(activity) {
        /**
         * Assigned in createView; onBindView and onDismissed read it, so both depend on createView
         * having run first.
         */
        private lateinit var bindingDialog: HomeDialogNewRedBinding

        override fun createView(context: Context): View {
            bindingDialog = HomeDialogNewRedBinding.inflate(LayoutInflater.from(context))
            return bindingDialog.root
        }

        override fun onBindView(view: View) {
            AnalyticsEvent.RedEnvelopeRewardShowEvent.report()
            val parser = SVGAParser.shareParser()
            // If decoding the asset fails, a static image is shown instead of the animation.
            parser.decodeFromAssets("svga/home_new_red.svga", object : SVGAParser.ParseCompletion {
                override fun onError() {
                    bindingDialog.svRed.setImageResource(R.mipmap.home_task_new_red)
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    bindingDialog.svRed.setVideoItem(videoItem)
                    bindingDialog.svRed.startAnimation()
                }
            })
            val svRed = bindingDialog.svRed
            svRed.setOnClickListener {
                // checkInterval filters rapid taps. Only after the reward report succeeds does the
                // dialog close, the claimed event fire and main tab 2 open.
                if (CommUtil.checkInterval()) {
                    AnalyticsEvent.RedEnvelopeRewardClickEvent.report(button = 1)
                    CompilationApi.reportTaskReward(result.data!!.taskCode, object : ApiCallback<BaseResult>() {
                        override fun onSuccess(result: BaseResult) {
                            dismiss()
                            ComponentHub.getInstance().dispatch(ComponentHub.EVENT_NEW_TASK_CLAIMED)
                            AppNavigator.openMainTab(2)
                        }
                    })
                }
            }
            // Closing reports button 2 and dismisses without claiming the reward.
            bindingDialog.ivClose.setOnClickListener {
                AnalyticsEvent.RedEnvelopeRewardClickEvent.report(button = 2)
                dismiss()
            }
        }

        /**
         * Stops and clears the animation before the base dialog finishes dismissing.
         */
        override fun onDismissed() {
            bindingDialog.svRed.stopAnimation()
            bindingDialog.svRed.clear()
            super.onDismissed()
        }
    }
}
