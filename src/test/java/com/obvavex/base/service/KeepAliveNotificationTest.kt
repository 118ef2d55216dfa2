/*
 * Runs one launch and leave cycle. The splash runs the device check, and the notification drama is
 * loaded. Stopping the splash and a web page then puts the app in the background, which reports
 * dwell time and quit_app to the server and posts a notification. The notification's tap intent
 * goes to SplashActivity, the drama's fakeId is kept as the extra param, and launching the tap
 * intent makes the splash finish. Every wait polls through AppHarness.waitUntil.
 */
package com.obvavex.base.service

import android.app.NotificationManager
import android.content.Intent
import app.welfare.WelfareConfig
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.web.WebTaskActivity
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Leaving the app reports the time spent and the quit, and posts the "continue watching" notification for the last
 * drama; tapping it opens that drama.
 */
@RunWith(RobolectricTestRunner::class)
class KeepAliveNotificationTest {

    @Test
    fun leavingTheAppPostsTheDramaAndTheTapOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        // Starts a new process state with the device check unset and the stored union id cleared,
        // so the splash runs the device check again.
        AppHarness.startProcess()
        AppHarness.newClicks()
        AccountManager.setDeviceChecked(false)
        PublicPreferences.setDeviceUnionId("")
        AppHarness.prepare()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        AppHarness.waitUntil(what = "device check") { AccountManager.isDeviceChecked() }
        AppEventManger.loadNotificationCompilation() // as the home screen does once it is up
        // The drama counts as loaded once its cover URL is filled in.
        AppHarness.waitUntil(what = "drama for the notification") { AppEventManger.notificationEntity?.coverImgUrl?.isNotBlank() == true }
        val drama = AppEventManger.notificationEntity!!

        // the user is on a page of the app when leaving it
        val page = Robolectric.buildActivity(WebTaskActivity::class.java,
            Intent(app, WebTaskActivity::class.java).putExtra("url", WelfareConfig.taskPath)).setup()
        HostConfig.activityTime = System.currentTimeMillis() - 10_000 // ten seconds on the page
        // Stopping the splash and then the page leaves no started activity, after which the
        // reports and the notification are awaited.
        splash.pause().stop()
        page.pause().stop()
        val events = { AppHarness.server.reportedEvents() }
        // Both reports must reach the server: one event starting with client_dwell_time and one
        // naming quit_app.
        AppHarness.waitUntil(what = "dwell and quit reports") {
            events().any { it.startsWith("client_dwell_time") } && events().any { "quit_app" in it }
        }

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppHarness.waitUntil(what = "notification") { manager.allNotifications.isNotEmpty() }
        // savedIntent is the intent the notification's PendingIntent wraps, the one a tap would
        // start.
        val tap = shadowOf(manager.allNotifications[0].contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertTrue(drama.title.contains("%看至第"))
        // The drama's fakeId is kept as HostConfig's extra param for the reopened splash.
        assertEquals(drama.fakeId, HostConfig.getExtraParam())

        val reopened = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        assertTrue("the splash hands over to the drama", reopened.isFinishing)
    }
}
