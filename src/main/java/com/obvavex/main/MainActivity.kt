/*
 * Hosts the app's main screen: a bottom tab bar that swaps five fragments in one container, plus
 * routing from launch intents and an exit-retention dialog on back. Every tab change goes through
 * switchTab. It applies the login and startup-gate rules, updates the bar's look and analytics,
 * then calls showFragment to add or show the target fragment and hide the previous one. Intents
 * carry a Box under "objValue" whose `to` either picks a tab (0–4) or, for 1007–1009, opens a web
 * page, compilation or recharge screen after 300 ms. The lifecycle callbacks rely on the created
 * flag and currentFragment, and a companion flag lets openTab suppress the next onRestart page
 * report.
 */
package com.obvavex.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.obvavex.account.LoginActivity
import advert.AdDisplay
import advert.AdvertManager
import app.config.ConfigManager
import app.config.StartupGate
import app.module.ModuleRegistry
import app.ui.dialog.BaseDialog
import home.HomeTaskController
import com.obvavex.base.activity.SplashActivity.Box
import com.obvavex.base.app.AppContext
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.components.MediaManager
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.SafeModeChecker
import com.obvavex.base.web.WebViewActivity
import com.obvavex.fund.RechargeActivity
import com.obvavex.main.databinding.HomeActivityMainBinding
import com.obvavex.main.databinding.HomeDialogLogoutBinding
import com.obvavex.user.PersonFragment
import com.umeng.analytics.MobclickAgent

/** 首页：底部 Tab + 各 Tab Fragment */
class MainActivity : BaseActivity() {

    lateinit var binding: HomeActivityMainBinding
    /**
     * Index into fragmentClasses of the tab last accepted by switchTab; onRestart re-reports its
     * page event.
     */
    private var currentTab = 0
    /**
     * The fragment last shown by showFragment; it is hidden on the next switch and receives
     * onPageReady, onLazyLoad and onActivityResult calls.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Set only once initView has finished, so lifecycle callbacks that run after an early return
     * or before setup skip fragment work.
     */
    private var created = false
    /**
     * Ad view from the exit dialog, kept so it can be detached from its old parent before the
     * dialog shows another ad.
     */
    private var adView: View? = null
    /**
     * Feed ad delivered to the exit dialog; destroyed when the dialog is cancelled or dismissed.
     */
    private var feedAd: TTFeedAd? = null
    private lateinit var mainPresenter: HomeTaskController

    /**
     * Array position is the tab index used everywhere: 0 find, 1 home, 2 task, 3 binge-watch, 4
     * person. Each class name also serves as the fragment tag and the saved-state key.
     */
    private val fragmentClasses = arrayOf(
        FindFragment::class.java,
        HomeFragment::class.java,
        TaskFragment::class.java,
        BingeWatchFragment::class.java,
        PersonFragment::class.java,
    )

    override fun isPageTrackingEnabled(): Boolean = true

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        // In safe mode every activity is finished and no UI is built, so created stays false.
        if (SafeModeChecker.isSafeMode) {
            AppContext.activityStack.finishAll()
            return
        }
        super.onCreate(savedInstanceState)
        binding = HomeActivityMainBinding.inflate(layoutInflater)
        mainPresenter = HomeTaskController(this, binding)
        setContentView(binding.root)
        // Shows the task fragment when the user is logged in and the startup gate allows it.
        if (AccountManager.isLoggedIn && StartupGate.isReadyToShow()) {
            showFragment(fragmentClasses[2])
        }
        // Holds the restored tab as index + 1, so that values ≤ 0 mean "none". A visible
        // BingeWatchFragment at index 3 gives 4, which initView turns back into tab 3.
        var restoredTab = -1
        if (savedInstanceState != null) {
            val ft = supportFragmentManager.beginTransaction()
            for (i in fragmentClasses.indices) {
                // Fragments are read back under the class-name keys that onSaveInstanceState
                // wrote.
                val f = supportFragmentManager.getFragment(savedInstanceState, fragmentClasses[i].name) as? BaseFragment
                f?.let {
                    if (it.isAdded && it.isVisibleToUser()) restoredTab = i + 1
                    // Every restored fragment is removed and committed synchronously, so the tabs
                    // are rebuilt fresh through switchTab; only which one was visible is carried
                    // over.
                    ft.remove(it)
                }
            }
            ft.commitNow()
        }
        initView(restoredTab)
        created = true
    }

    private fun initView(tabIndex: Int) {
        binding.mainTabFindIcon.setOnClickListener {
            // Each tab button reports its click and then switches with isClicked = true. The home
            // button also asks the presenter to check for a new red task.
            AnalyticsEvent.OneTabClickEvent.report(name = "推荐")
            switchTab(0, true)
        }
        binding.mainTabWatchIcon.setOnClickListener {
            AnalyticsEvent.OneTabClickEvent.report(name = "收藏")
            switchTab(3, true)
        }
        binding.mainTabHomeIcon.setOnClickListener {
            mainPresenter.checkNewRedTask()
            AnalyticsEvent.OneTabClickEvent.report(name = "剧场")
            switchTab(1, true)
        }
        binding.mainTabMineIcon.setOnClickListener {
            AnalyticsEvent.OneTabClickEvent.report(name = "我的")
            switchTab(4, true)
        }
        binding.flTask.setOnClickListener {
            AnalyticsEvent.OneTabClickEvent.report(name = "任务")
            switchTab(2, true)
        }

        val box = intent.getSerializableExtra("objValue") as? Box
        // Priority is an intent Box with `to` in 0..4, then a restored tab, else home (1).
        // Example: no Box and restoredTab 0 gives 1.
        val initialTab = when {
            box != null && box.to < 5 && box.to >= 0 -> box.to
            tabIndex > 0 -> tabIndex - 1
            else -> 1
        }
        currentTab = initialTab
        switchTab(initialTab)
        // switchTab can return early for a logged-out user (it opens login instead), and
        // showFragment swallows exceptions. Either way currentFragment can stay null, so the home
        // tab is forced.
        if (currentFragment == null) switchTab(1)

        // Codes above 1000 are actions rather than tabs. Each is posted 300 ms later, and 1007 and
        // 1008 are skipped when their url or fakeID is blank.
        if (box != null && box.to > 1000) {
            when (box.to) {
                1007 -> {
                    if (box.url.isNotBlank()) CommUtil.postDelayedOnMain(300) { openWebPage(box) }
                }
                1008 -> {
                    if (box.fakeID.isNotBlank()) CommUtil.postDelayedOnMain(300) { openCompilation(box) }
                }
                1009 -> {
                    CommUtil.postDelayedOnMain(300) { RechargeActivity.start(this) }
                }
            }
        }
        // Announces that the home screen exists; onDestroy sends the matching false.
        ModuleRegistry.notifyHomeChanged(true)
    }

    private fun openWebPage(box: Box) {
        WebViewActivity.start(this, box.url)
    }

    private fun openCompilation(box: Box) {
        // A push-originated Box is reported to CompilationActivity as source 6, any other as 0.
        val cType = if (box.isPush) 6 else 0
        CompilationActivity.start(this, box.fakeID, sourceFrom = cType)
    }

    private fun showFragment(clz: Class<out BaseFragment>) {
        try {
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            // Fragments are found by their class-name tag, so each tab has at most one instance in
            // the container.
            var from = supportFragmentManager.findFragmentByTag(clz.name) as? BaseFragment
            if (from == null) {
                // A new fragment is made reflectively, which needs a public no-argument
                // constructor. Unlike a reused one, it gets no onLazyLoad call here.
                from = clz.newInstance() as BaseFragment
                ft.add(R.id.flMainContainer, from, clz.name)
            } else if (!from.isVisibleToUser()) {
                // A reused but hidden fragment is shown again and asked to reload.
                if (from.isAdded) ft.show(from)
                from.onLazyLoad()
            }
            // The outgoing fragment gets onPageReady before being hidden; switching to the same
            // fragment hides nothing.
            if (currentFragment != null && currentFragment != from) {
                currentFragment!!.onPageReady()
                ft.hide(currentFragment!!)
            }
            // Commits even after state is saved. If anything above throws, currentFragment keeps
            // its old value.
            ft.commitAllowingStateLoss()
            currentFragment = from
        } catch (_: Exception) {
        }
    }

    /**
     * `to` must be 0..4 because it indexes fragmentClasses at the end. isClicked does not affect
     * the result.
     */
    fun switchTab(to: Int, isClicked: Boolean = false) {
        var target = to
        if (!StartupGate.isReadyToShow() && target == 2) target = 1
        // Logged-out users cannot open tabs 2, 3 or 4. The login screen opens with the wanted
        // position instead, and no tab state changes.
        if (!AccountManager.isLoggedIn && (target == 4 || target == 3 || target == 2)) {
            LoginActivity.start(this, toPosition = target)
            return
        }
        // currentTab and HostConfig.speedType are set only after the redirects, so they always
        // name the tab actually shown.
        currentTab = target
        HostConfig.speedType = target
        when (target) {
            // The earn float is hidden on tabs 0 and 2 and shown on tabs 1, 3 and 4.
            0, 2 -> mainPresenter.updateEarnFloat(false)
            1, 3, 4 -> mainPresenter.updateEarnFloat(true)
        }
        trackTabPage(target)
        with(binding) {
            // Drawable level 1 with color ff3000 marks the selected icon and level 2 with cac7c6
            // an unselected one. On tab 0 every icon uses level 3 with gray, to match the black
            // bar set below.
            when (target) {
                0 -> {
                    mainTabHomeIcon.textDrawableLevel = 3
                    mainTabMineIcon.textDrawableLevel = 3
                    mainTabWatchIcon.textDrawableLevel = 3
                    mainTabHomeIcon.setTextColor(AppUtils.getColor(R.color.gray_5b5b5b))
                    mainTabMineIcon.setTextColor(AppUtils.getColor(R.color.gray_5b5b5b))
                    mainTabWatchIcon.setTextColor(AppUtils.getColor(R.color.gray_5b5b5b))
                }
                1 -> {
                    mainTabHomeIcon.textDrawableLevel = 1
                    mainTabMineIcon.textDrawableLevel = 2
                    mainTabWatchIcon.textDrawableLevel = 2
                    mainTabHomeIcon.setTextColor(AppUtils.getColor(R.color.ff3000))
                    mainTabMineIcon.setTextColor(AppUtils.getColor(R.color.cac7c6))
                    mainTabWatchIcon.setTextColor(AppUtils.getColor(R.color.cac7c6))
                }
                2 -> {
                    mainTabHomeIcon.textDrawableLevel = 2
                    mainTabMineIcon.textDrawableLevel = 2
                    mainTabWatchIcon.textDrawableLevel = 2
                    mainTabHomeIcon.setTextColor(AppUtils.getColor(R.color.cac7c6))
                    mainTabMineIcon.setTextColor(AppUtils.getColor(R.color.cac7c6))
                    mainTabWatchIcon.setTextColor(AppUtils.getColor(R.color.cac7c6))
                }
                3 -> {
                    mainTabHomeIcon.textDrawableLevel = 2
                    mainTabMineIcon.textDrawableLevel = 2
                    mainTabWatchIcon.textDrawableLevel = 1
                    mainTabHomeIcon.setTextColor(AppUtils.getColor(R.color.cac7c6))
                    mainTabMineIcon.setTextColor(AppUtils.getColor(R.color.cac7c6))
                    mainTabWatchIcon.setTextColor(AppUtils.getColor(R.color.ff3000))
                }
                4 -> {
                    mainTabHomeIcon.textDrawableLevel = 2
                    mainTabMineIcon.textDrawableLevel = 1
                    mainTabWatchIcon.textDrawableLevel = 2
                    mainTabHomeIcon.setTextColor(AppUtils.getColor(R.color.cac7c6))
                    mainTabMineIcon.setTextColor(AppUtils.getColor(R.color.ff3000))
                    mainTabWatchIcon.setTextColor(AppUtils.getColor(R.color.cac7c6))
                }
            }
        }
        if (target == 2) {
            binding.llTaskTotal.visibility = View.GONE
            binding.tvTaskTip.visibility = View.GONE
        } else {
            // Outside the task tab, the tip shows only when the presenter allows it and the task
            // title currently equals ConfigManager.label.
            binding.tvTaskTip.visibility = if (mainPresenter.isTaskTipVisible() && binding.tvTaskTitle.text == ConfigManager.label) View.VISIBLE else View.GONE
        }
        binding.ivTaskBg.isSelected = target == 2
        binding.mainTabFindIcon.isSelected = target == 0
        if (target == 0) {
            binding.llMainBottom.setBackgroundColor(AppUtils.getColor(R.color.black))
        } else {
            binding.llMainBottom.setBackgroundColor(AppUtils.getColor(R.color.white))
        }
        setNavBarColor(if (target == 0) R.color.black else R.color.white)
        showFragment(fragmentClasses[target])
    }

    private fun trackTabPage(tab: Int) {
        when (tab) {
            0 -> {
                AnalyticsEvent.DiscoveryPageShowEvent.report()
                AppEventManger.reportEvent("DISCOVERING_PAGE_SHOW")
            }
            1 -> {
                AnalyticsEvent.TheatrePageShowEvent.report()
                AppEventManger.reportEvent("THEATER_PAGE_SHOW")
            }
            2 -> AnalyticsEvent.MissionCenterPageShowEvent.report(
                page = if (AccountManager.isDeviceAccount) 1 else 2)
            3 -> AnalyticsEvent.CollectPageShowEvent.report()
            4 -> AnalyticsEvent.MyPageEvent.report()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        // Back first forces portrait.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // super is never called, so back never closes this screen by itself. With a media source
        // present, nothing else happens; without one, an exit-retention dialog is shown.
        if (!MediaManager.hasSource()) {
            AnalyticsEvent.ExitRetentionShowEvent.report()
            object : BaseDialog(this@MainActivity) {
                private lateinit var bindingDialog: HomeDialogLogoutBinding
                override fun createView(parent: Context): View {
                    bindingDialog = HomeDialogLogoutBinding.inflate(LayoutInflater.from(parent))
                    return bindingDialog.root
                }

                override fun bindView(rootView: View?) {
                    // VIP members and a disabled ad config get no ad slot.
                    if (AccountManager.memberInfo.isVIP || !AdvertManager.infoAdOut.advertisementOpen) {
                        bindingDialog.flAdvert.visibility = View.GONE
                    } else {
                        bindingDialog.flAdvert.removeAllViews()
                        // The cached ad view may still be attached to an earlier dialog's
                        // container, and a view can have only one parent.
                        if (adView?.parent != null) (adView!!.parent as ViewGroup).removeView(adView)
                        AdDisplay.showAd(
                            AdvertManager.infoAdOut,
                            ResultCallback { v ->
                                if (v == null) {
                                    // A null result means no ad, so the slot is hidden.
                                    bindingDialog.flAdvert.visibility = View.GONE
                                } else {
                                    adView = v
                                    bindingDialog.flAdvert.visibility = View.VISIBLE
                                    if (v.parent != null) (v.parent as ViewGroup).removeView(v)
                                    bindingDialog.flAdvert.addView(v)
                                }
                            },
                            ResultCallback { result -> feedAd = result }
                        )
                    }
                    bindingDialog.tvCancel.setOnClickListener {
                        feedAd?.destroy()
                        dismiss()
                    }
                    bindingDialog.tvOk.setOnClickListener {
                        // Confirming exit notifies the Umeng agent of process death before
                        // finishing every activity.
                        MobclickAgent.onKillProcess(AppContext.application)
                        AppContext.activityStack.finishAll()
                    }
                }

                override fun onDismiss() {
                    super.onDismiss()
                    // Dismissing by any route destroys the feed ad.
                    feedAd?.destroy()
                }
            }.show()
        }
    }

    override fun onRestart() {
        super.onRestart()
        try {
            mainPresenter.refreshOnResume()
            if (!created) return
            // A pending flag means openTab's switchTab has already reported the page, so the
            // report is skipped once and the flag cleared.
            if (!tabReloadPending) {
                trackTabPage(currentTab)
            }
            tabReloadPending = false
            val frag = currentFragment
            // Reloads the visible fragment only when its view is active.
            if (frag?.isViewActive() == true) {
                frag.onLazyLoad()
            }
            if (binding.homeEarnFloatView.visibility == View.VISIBLE) {
                mainPresenter.updateEarnFloat(true)
            }
        } catch (_: Exception) {
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the current fragment receives the result, not hidden tabs.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        // The task entry is re-evaluated on every resume, since the startup gate may have opened
        // meanwhile.
        binding.flTask.visibility = if (StartupGate.isReadyToShow()) View.VISIBLE else View.GONE
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Lets the visible fragment know the page is being left.
        if (created) currentFragment?.onPageReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        ModuleRegistry.notifyHomeChanged(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (created) {
            // Each existing tab fragment is stored under its class name so that onCreate can find
            // and discard it on recreation.
            fragmentClasses.forEach { clz ->
                val f = supportFragmentManager.findFragmentByTag(clz.name) as? BaseFragment
                f?.let { supportFragmentManager.putFragment(outState, clz.name, it) }
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (!created) return
        val box = intent?.getSerializableExtra("objValue") as? Box
        when {
            // Mirrors initView's routing: 0..4 switches tab and 1007–1009 trigger delayed actions.
            // Other codes do nothing, and an intent without a Box returns to home.
            box != null && box.to < 5 && box.to > -1 -> switchTab(box.to)
            box != null -> when (box.to) {
                1007 -> { if (box.url.isNotBlank()) CommUtil.postDelayedOnMain(300) { openWebPage(box) } }
                1008 -> { if (box.fakeID.isNotBlank()) CommUtil.postDelayedOnMain(300) { openCompilation(box) } }
                1009 -> CommUtil.postDelayedOnMain(300) { RechargeActivity.start(this) }
            }
            else -> switchTab(1)
        }
    }

    companion object {

        /**
         * Static, so it is shared by every instance and survives until onRestart consumes it.
         */
        private var tabReloadPending = false

        fun setTabReloadPending(suppress: Boolean) {
            tabReloadPending = suppress
        }

        fun launchTab(context: Context, to: Int) {
            launch(context, Box(to))
        }

        fun launch(caller: Context?, box: Box?) {
            // A null caller falls back to the application context.
            val context = caller ?: AppUtils.getContext()
            val intent = Intent(context, MainActivity::class.java)
            // A context equal to AppUtils.getContext() is not an activity, so NEW_TASK is required to
            // start the activity from it.
            if (context == AppUtils.getContext()) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (box != null) {
                intent.putExtra("objValue", box)
            }
            context.startActivity(intent)
        }

        /** 切到指定 Tab，并标记本次 onRestart 不重复上报 */
        fun openTab(to: Int) {
            setTabReloadPending(true)
            // Closes activities stacked above the main screen, then switches tab if the current
            // activity is a MainActivity. Otherwise only the flag is set.
            AppContext.activityStack.finishAbove(MainActivity::class.java)
            (AppUtils.currentActivity as? MainActivity)?.switchTab(to)
        }
    }

}
