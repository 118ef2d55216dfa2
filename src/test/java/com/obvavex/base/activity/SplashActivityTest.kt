/*
 * Drives SplashActivity under Robolectric from fresh process state. It covers the consent dialog
 * and its agreement link, and consent followed by device login and the route to main. It also
 * covers refusal, deep links and push taps that put a drama into the Box passed to main, the teen
 * home, and coming back from the background with and without the hot splash. Started activities
 * are read from the application's queue with awaitStart, and newProcess clears the in-memory flags
 * that a new process would start without. Time moves only through AppHarness.advance.
 */
package com.obvavex.base.activity

import advert.AdvertManager
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.ConfigManager
import app.module.AppNavigator
import com.obvavex.base.R
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.web.WebViewActivity
import com.obvavex.video.AppHarness
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

/** The start jobs from the launcher activity: privacy consent, cold start against the stub server, routing, hot start. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * The application whose started-activity queue awaitStart reads.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Each test is a new process: the app's in-memory debounce flags, foreground flag and session start empty. */
    @Before
    fun newProcess() {
        AppHarness.newClicks()
        AppEventManger.isForeground = false
        // sessionTime starts at 0 here; the return tests later subtract from it to set how long
        // the app was away.
        HostConfig.sessionTime = 0
        // No user and no key, so each test starts without a session.
        AccountManager.clearUserInfo()
        AccountManager.setKey(null)
    }

    /**
     * Defaults to the launcher's MAIN intent; setup runs the activity through create, start and
     * resume.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()

    private fun awaitStart(what: String): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call yields the next start,
        // and a later awaitStart waits for a later one.
        AppHarness.waitUntil(what = what) { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * The route to main travels as a serialized Box in the objValue extra.
     */
    private fun boxOf(intent: Intent) = intent.getSerializableExtra("objValue") as SplashActivity.Box

    @Test
    fun agreeingStoresConsentLogsTheDeviceInAndOpensMain() {
        AppHarness.prepare(agreed = false)
        val splash = launch().get()
        val dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
        // Tapping the first clickable span of the dialog text opens the agreement page while the
        // dialog's buttons are still used afterwards.
        val content = dialog.findViewById<TextView>(R.id.tvContent)
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)[0].onClick(content)
        val page = awaitStart("agreement page")
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(HostConfig.getAgreementUrl(), page.getStringExtra("url"))

        // Agreeing stores consent at once; then device login runs and main opens with to = 1 in
        // its Box.
        dialog.findViewById<View>(R.id.dialogEnsure).performClick()
        assertTrue(PublicPreferences.isAgreedUserPrivacy())
        val main = awaitStart("MainActivity")
        assertEquals("com.obvavex.main.MainActivity", main.component?.className)
        assertEquals(1, boxOf(main).to)
        // The token is checked both in the stored session and in AccountManager, so the login
        // reached both storage and memory.
        val token = UserSession.getUserInfo()?.userToken
        assertFalse("token stored", token.isNullOrBlank())
        assertEquals(token, AccountManager.userInfo.userToken)
        // The splash finishes within 100 ms of routing.
        AppHarness.advance(100)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun disagreeingFinishesWithoutConsent() {
        AppHarness.prepare(agreed = false)
        val splash = launch().get()
        // Cancel finishes the splash right away, with no consent stored and no login.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogCancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(PublicPreferences.isAgreedUserPrivacy())
        assertFalse(AccountManager.isLoggedIn)
    }

    @Test
    fun aDeepLinkOpensMainWithThePlayDetailBox() {
        AppHarness.prepare()
        // The fakeId query value becomes Box.fakeID, with the route value 1008.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("nnhezi://playdetail?fakeId=d101")))
        val box = boxOf(awaitStart("MainActivity"))
        assertEquals(1008, box.to)
        assertEquals("d101", box.fakeID)
    }

    /** A link whose params carry no drama id still opens main, with no drama named. */
    @Test
    fun aDeepLinkWhoseParamsLackTheIdStillOpensMain() {
        AppHarness.prepare()
        // The params value is percent-encoded empty braces and names no id, so fakeID is empty
        // while the route still takes the play detail value.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("nnhezi://playdetail?params=%7B%7D")))
        val box = boxOf(awaitStart("MainActivity"))
        assertEquals(1008, box.to)
        assertEquals("", box.fakeID)
    }

    /** A tapped push notification opens the app with the message's payload: the drama it names, counted as a push. */
    @Test
    fun aPushTapOpensTheDramaOfItsPayloadAndIsCounted() {
        AppHarness.prepare()
        // The payload is the deep link URL-encoded into a push extra, and the task extras carry
        // the id the click report is matched by.
        launch(Intent(Intent.ACTION_VIEW).putExtra("payload", URLEncoder.encode("nnhezi://playdetail?fakeId=d102", "UTF-8"))
            .putExtra("taskId", "push-task-7").putExtra("gttask", "push-task-7").putExtra("gtaction", "60002"))
        val box = boxOf(awaitStart("MainActivity"))
        assertEquals(1008, box.to)
        assertEquals("d102", box.fakeID)
        assertTrue(box.isPush)
        // The report is checked at the server: some event must name both push_click and the task
        // id.
        AppHarness.waitUntil(what = "push click reported") { AppHarness.server.reportedEvents().any { "push_click" in it && "push-task-7" in it } }
    }

    @Test
    fun aTeenPasswordOpensTheTeenHome() {
        AppHarness.prepare()
        // A saved teen password alone sends the launch to TeenMainActivity instead of main.
        AccountManager.saveTeenagerPassword("1234")
        launch()
        assertEquals("com.obvavex.main.teen.TeenMainActivity", awaitStart("teen home").component?.className)
    }

    @Test
    fun returningWithinTheHotTimeShowsNoHotSplash() {
        AppHarness.prepare()
        val splash = launch()
        // 6.2 s lets the splash finish routing before the queue is cleared.
        AppHarness.advance(6_200)
        shadowOf(app).clearNextStartedActivities()
        // The agreement page keeps an app activity alive after the splash is destroyed, so
        // stopping it later puts the app in the background.
        AppNavigator.openUserAgreement(splash.get())
        val page = Robolectric.buildActivity(WebViewActivity::class.java, awaitStart("agreement page")).setup()
        splash.pause().stop().destroy()

        page.pause().stop()
        HostConfig.sessionTime -= 5_000 // five seconds away
        // Restarting the page brings the app back; 1.5 s later no activity has started, so five
        // seconds away stays under the hot time.
        page.restart().resume()
        AppHarness.advance(1_500)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun returningAfterTheHotTimeShowsTheHotSplashAdAndCloses() {
        AppHarness.prepare()
        // The hot splash slot is opened only for this test; finally closes it again even when an
        // assertion fails.
        AppHarness.server.switchAdSlot("LK_Android_open_hot", true)
        try {
            val splash = launch()
            // Waits until the slot's status is on before the app goes to the background.
            AppHarness.waitUntil(what = "hot slot") { AdvertManager.hotSplashAd.advertisementStatus }
            AppHarness.advance(6_200)
            assertTrue("routed", splash.get().isFinishing)
            shadowOf(app).clearNextStartedActivities()
            AppNavigator.openUserAgreement(splash.get())
            val page = Robolectric.buildActivity(WebViewActivity::class.java, awaitStart("agreement page")).setup()
            splash.pause().stop().destroy()

            page.pause().stop() // in the background longer than the configured hot time
            // Moves back one second more than hotTime, scaled by 1000 as a count of seconds: with
            // a hotTime of 30 it moves back 31,000 ms.
            HostConfig.sessionTime -= ConfigManager.hotTime * 1000L + 1_000
            page.restart().resume()
            AppHarness.advance(1_000)
            // Coming back past the hot time starts SplashHotActivity, which shows the ad in its
            // container and closes itself within six seconds.
            val hot = awaitStart("hot splash")
            assertEquals(SplashHotActivity::class.java.name, hot.component?.className)
            val hotSplash = Robolectric.buildActivity(SplashHotActivity::class.java, hot).setup().get()
            assertTrue("ad shown", hotSplash.findViewById<ViewGroup>(R.id.splashContainer).childCount > 0)
            AppHarness.advance(6_000)
            assertTrue(hotSplash.isFinishing)
        } finally {
            AppHarness.server.switchAdSlot("LK_Android_open_hot", false)
        }
    }
}
