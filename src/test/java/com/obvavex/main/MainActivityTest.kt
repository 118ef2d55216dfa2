/*
 * Cold-starts the app from the launcher into MainActivity and checks the home tabs, the Box
 * targets delivered by new intents, and the exit confirmation. prepare gives each test fresh click
 * throttles and harness state. coldStartController builds the splash, waits for the intent it
 * starts for MainActivity, and builds that activity. started polls the started-activity queue,
 * consuming intents until one for the requested class arrives. shown reports whether a fragment
 * added under its class name as tag is visible.
 */
package com.obvavex.main

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obvavex.account.LoginActivity
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.activity.SplashActivity.Box
import com.obvavex.base.model.AccountManager
import com.obvavex.base.web.WebViewActivity
import com.obvavex.fund.RechargeActivity
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The home screen as the cold start reaches it: its tabs, the Box targets and the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The application is read on each use rather than stored.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A new process: the start's in-memory throttles begin empty. */
    @Before
    fun prepare() {
        AppHarness.newClicks()
        AppHarness.prepare()
    }

    private fun started(clz: Class<*>): Intent {
        var next: Intent? = null
        // Each poll removes one intent from the queue, so intents for other classes started
        // earlier are dropped; next holds the match once the wait succeeds, which is why the !!
        // below holds.
        AppHarness.waitUntil(what = clz.simpleName) {
            next = shadowOf(app).nextStartedActivity
            next?.component?.className == clz.name
        }
        return next!!
    }

    private fun coldStartController(): ActivityController<MainActivity> {
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        return Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup()
    }

    private fun coldStart() = coldStartController().get()

    private fun MainActivity.shown(clz: Class<*>) =
        supportFragmentManager.findFragmentByTag(clz.name)?.let { it.isAdded && !it.isHidden } == true

    @Test
    fun coldStartEndsOnTheTheaterWithTheServersChannels() {
        val main = coldStart()
        assertTrue(main.shown(HomeFragment::class.java))
        val theater = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)!!
        val tabs = theater.requireView().findViewById<TabLayout>(R.id.trendTabLayout)
        // The two tabs come from the fake server's channel list, so the wait covers the
        // asynchronous fetch.
        AppHarness.waitUntil(what = "channels") { tabs.tabCount == 2 }
        assertEquals("推荐", tabs.getTabAt(0)!!.text)
        // the first channel's first section lists its five dramas under the header
        AppHarness.waitUntil(what = "dramas") {
            // The section list sits in one of the theater's child fragments, so every child view
            // is searched for a list with at least five items.
            theater.childFragmentManager.fragments.any { f ->
                f.view?.findViewById<RecyclerView>(R.id.rcContent)?.adapter?.let { it.itemCount >= 5 } == true
            }
        }
    }

    @Test
    fun accountTabsNeedLoginAndTheTaskTabShowsTheWelfarePage() {
        val main = coldStart()
        main.binding.flTask.performClick()
        AppHarness.waitUntil(what = "task tab") { main.shown(TaskFragment::class.java) }
        val web = main.supportFragmentManager.findFragmentByTag(TaskFragment::class.java.name)!!
            .requireView().findViewById<android.webkit.WebView>(R.id.webView)
        // The task tab's web view must have loaded the welfare page path.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/laikan/welfare"))

        // Once the user is signed out, the account tab opens login with toPosition 3 instead of
        // switching tabs; the default of -1 fails the check if the extra is missing.
        AccountManager.clearUserInfo()
        main.binding.mainTabWatchIcon.performClick()
        assertEquals(3, started(LoginActivity::class.java).getIntExtra("toPosition", -1))
        // The task tab is still shown, so the blocked click did not switch fragments.
        assertTrue(main.shown(TaskFragment::class.java))
        main.binding.mainTabFindIcon.performClick()
        AppHarness.waitUntil(what = "discover tab") { main.shown(FindFragment::class.java) }
    }

    @Test
    fun boxTargetsOpenTheirPages() {
        val controller = coldStartController()
        val main = controller.get()
        // Each new intent goes to the running activity: 1008 opens the compilation screen by
        // fakeId, 1007 a web page by url, 1009 the recharge screen.
        controller.newIntent(Intent().putExtra("objValue", Box(1008, fakeID = "d101")))
        AppHarness.advance(300)
        assertEquals("d101", started(CompilationActivity::class.java).getStringExtra("fakeId"))
        controller.newIntent(Intent().putExtra("objValue", Box(1007, url = "http://localhost/page")))
        AppHarness.advance(300)
        assertEquals("http://localhost/page", started(WebViewActivity::class.java).getStringExtra("url"))
        controller.newIntent(Intent().putExtra("objValue", Box(1009)))
        AppHarness.advance(300)
        started(RechargeActivity::class.java)
        // Box 0 switches to the discover tab instead of starting an activity, so the check is on
        // the shown fragment.
        controller.newIntent(Intent().putExtra("objValue", Box(0)))
        AppHarness.waitUntil(what = "discover tab") { main.shown(FindFragment::class.java) }
    }

    @Test
    fun backAsksBeforeLeaving() {
        val main = coldStart()
        // The first back press only opens the dialog; cancelling leaves the activity running, and
        // only its ok button finishes it.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.tvCancel).performClick()
        assertTrue(!dialog.isShowing && !main.isFinishing)
        main.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvOk).performClick()
        assertTrue(main.isFinishing)
    }
}
