package com.obvavex.main

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import api.CompilationApi
import app.config.StartupGate
import app.home.video.HomeVideoManager
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.app.AppContext
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.main.model.entity.NewTaskIEntity
import com.obvavex.main.model.entity.TaskWatchItem
import com.obvavex.video.AppHarness
import home.HomeTaskController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The welfare job on the home screen: the check-in tip and the new-user red packet, claimed on the server. */
@RunWith(RobolectricTestRunner::class)
class WelfareTest {

    /** A new process: the activities of the other test and the start's in-memory throttles are gone. */
    @Before
    fun prepare() {
        AppContext.activityStack.finishAll()
        AppHarness.newClicks()
        AppHarness.prepare()
    }

    private fun coldStart(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        var next: Intent? = null
        AppHarness.waitUntil(what = "main") { HomeHarness.started(MainActivity::class.java)?.also { next = it } != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun packetShown() =
        HomeHarness.fetch<SimpleResult<NewTaskIEntity>> { CompilationApi.getNewTaskPacket(it) }.data!!.show

    @Test
    fun checkInTipAndTheNewUserRedPacketIsClaimedOnce() {
        val main = coldStart()
        val tip = main.findViewById<TextView>(R.id.tvTaskTip)
        AppHarness.waitUntil(what = "device login") { StartupGate.isReadyToShow() }
        // the sign-in status comes 800 ms after start; a coin-total banner would hold the tip back for three seconds
        AppHarness.waitUntil(what = "check-in tip") { AppHarness.advance(100); tip.visibility == View.VISIBLE && tip.text.toString() == "签到" }

        // a tap on the theater tab asks the server for the red packet, which it offers the new user
        assertTrue(packetShown())
        main.binding.mainTabHomeIcon.performClick()
        AppHarness.advance(500)
        AppHarness.waitUntil(what = "red packet") { ShadowDialog.getLatestDialog() is HomeTaskController.NewRedDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.svRed).performClick()
        AppHarness.waitUntil(what = "claim") { !dialog.isShowing }
        assertFalse(packetShown())
        // and the claimed packet leads to the task tab
        AppHarness.waitUntil(what = "task tab") {
            main.supportFragmentManager.findFragmentByTag(TaskFragment::class.java.name)?.let { it.isAdded && !it.isHidden } == true
        }
        main.binding.mainTabHomeIcon.performClick()

        // the day's attempt is used: back on the theater no second packet shows
        val t = System.currentTimeMillis()
        AppHarness.waitUntil(what = "no second packet") { AppHarness.advance(100); System.currentTimeMillis() - t > 1500 }
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun watchingTheFeedFillsTheTaskBarAndEachFullBarEarnsAtTheServer() {
        val main = coldStart()
        AppHarness.waitUntil(what = "device login") { StartupGate.isReadyToShow() }
        main.binding.mainTabFindIcon.performClick()
        val float = { main.supportFragmentManager.fragments.firstOrNull { it is FindFragment }?.view?.findViewById<View>(R.id.normalTaskFloatView) }
        AppHarness.waitUntil(what = "watch task") { AppHarness.advance(100); float()?.visibility == View.VISIBLE }
        val earned = { HomeHarness.fetch<SimpleResult<TaskWatchItem>> { CompilationApi.getVideoPopTask(it) }.data!!.currentReward }
        assertEquals(0, earned())
        // the bar fills in 30 s of watching; the full bar reports the time and the server pays its share
        AppHarness.advance(30_500)
        AppHarness.waitUntil(what = "share paid") { earned() > 0 }
    }

    @Test
    fun earnFloatShowsOnTheaterNotOnTasksAndStaysClosed() {
        val main = coldStart()
        val float = main.binding.homeEarnFloatView
        AppHarness.waitUntil(what = "device login") { StartupGate.isReadyToShow() }
        main.binding.mainTabFindIcon.performClick()
        assertEquals(View.GONE, float.visibility)
        main.binding.mainTabHomeIcon.performClick()
        assertEquals(View.VISIBLE, float.visibility)
        // a tap on the float leads to the task tab, where it hides
        float.findViewById<View>(R.id.ivEarn).performClick()
        AppHarness.waitUntil(what = "task tab") {
            main.supportFragmentManager.findFragmentByTag(TaskFragment::class.java.name)?.let { it.isAdded && !it.isHidden } == true
        }
        assertEquals(View.GONE, float.visibility)
        // closed on the theater, it does not come back on the next visit
        main.binding.mainTabHomeIcon.performClick()
        assertEquals(View.VISIBLE, float.visibility)
        float.findViewById<View>(R.id.ivCloseFloat).performClick()
        assertEquals(View.GONE, float.visibility)
        main.binding.mainTabFindIcon.performClick()
        main.binding.mainTabHomeIcon.performClick()
        assertEquals(View.GONE, float.visibility)
        HomeVideoManager.instance.closeTaskFloat = false
    }

    /** The task page calls the app's bridge as its script would; each call is a new tap for the bridge's click throttle. */
    private fun page(web: WebView, method: String, arg: String) {
        AppHarness.newClicks()
        val bridge = shadowOf(web).getJavascriptInterface("mobileBridge")
        bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, arg)
        AppHarness.advance(100)
    }

    @Test
    fun afterTheCheckInTheTipOpensTheBoxWhoseCountdownAndEndComeFromTheTaskPage() {
        val main = coldStart()
        val tip = main.findViewById<TextView>(R.id.tvTaskTip)
        val title = main.findViewById<TextView>(R.id.tvTaskTitle)
        AppHarness.waitUntil(what = "device login") { StartupGate.isReadyToShow() }
        AppHarness.waitUntil(what = "check-in tip") { AppHarness.advance(100); tip.text.toString() == "签到" }
        val label = title.text.toString()

        // the task page checks the user in at the server and tells the app
        HomeHarness.fetch<BaseResult> { CompilationApi.reportTaskReward("CHECKIN", it) }
        main.binding.flTask.performClick()
        val web = main.findViewById<WebView>(R.id.webView)
        page(web, "openScheme", "laikan://signSuccess")
        AppHarness.waitUntil(what = "box tip") { tip.text.toString() == "开宝箱" }
        // the opened box counts down in the tab title, without the tip
        page(web, "postMessage", """{"type":"sendBoxTime","time":90}""")
        assertEquals("1:30", title.text.toString())
        main.binding.mainTabHomeIcon.performClick()
        assertEquals(View.GONE, tip.visibility)
        page(web, "postMessage", """{"type":"sendBoxTime","time":0}""")
        assertEquals(label, title.text.toString())
        assertEquals(View.VISIBLE, tip.visibility)
        // no box left for the day: the tip goes
        page(web, "openScheme", "laikan://openBoxFinish")
        assertEquals(View.GONE, tip.visibility)
    }
}
