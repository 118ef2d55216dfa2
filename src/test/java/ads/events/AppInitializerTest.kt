/*
 * Checks two start-up paths through the app harness and its fake server. An action event recorded
 * before the device check waits in the failure-queue preference and is sent exactly once after the
 * splash runs the check. The push client id is bound to the signed-in account once the privacy
 * dialog is accepted. Each test resets the click throttles and prepares the harness before it
 * launches the splash from a launcher intent. It then polls with waitUntil, because the app
 * finishes this work asynchronously.
 */
package ads.events

import android.content.Intent
import android.view.View
import com.igexin.sdk.PushManager
import com.obvavex.base.R
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.push.getuipush.GTIntentServices
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Actions the app records reach the report endpoint; those it could not send yet are retried once the device is checked. */
@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    /**
     * Only product action events that carry this test's drama id count, so events reported by
     * other flows to the same server cannot change the size checks below.
     */
    private fun sent() = AppHarness.server.reportedEvents().filter { it.startsWith("product_action_event") && "retry-drama" in it }

    @Test
    fun actionRecordedBeforeTheDeviceCheckIsSentAfterIt() {
        AppHarness.newClicks()
        AccountManager.clearUserInfo()
        // With no session, no checked flag and a blank union id, the collect below happens before
        // any device check, so it cannot be sent yet.
        AccountManager.setDeviceChecked(false)
        PublicPreferences.setDeviceUnionId("")
        AppHarness.prepare()

        VideoEventType.ResidentNotificationBarShow.collect("retry-drama", 101)
        // The event is kept in the failure-queue preference rather than sent.
        assertTrue("kept for later", PublicPreferences.getString("Data_actionModelsNewFailure")!!.contains("retry-drama"))
        assertTrue(sent().isEmpty())

        // The splash launch runs the device check, and the queued event is retried only
        // afterwards, so the next line polls instead of asserting at once.
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        AppHarness.waitUntil(what = "retried action") { sent().isNotEmpty() }
        assertFalse(PublicPreferences.getDeviceUnionId().isBlank())
        // The retried event must carry the union id assigned by the check, not the blank one
        // present when the event was recorded.
        assertTrue("with the device's union id", sent()[0].contains(PublicPreferences.getDeviceUnionId()))
        // The queue preference returns to an empty JSON array once the event is sent, and the
        // single report below shows the retry did not send it twice.
        AppHarness.waitUntil(what = "queue emptied") { PublicPreferences.getString("Data_actionModelsNewFailure") == "[]" }
        assertEquals(1, sent().size)
    }

    @Test
    fun pushClientIdIsBoundToTheSignedInAccount() {
        AppHarness.newClicks()
        // With agreed = false the privacy dialog stays up, so the SDKs start only when its ensure
        // button is clicked below.
        AppHarness.prepare(agreed = false)
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogEnsure).performClick()
        AppHarness.waitUntil(what = "device session") { AccountManager.isLoggedIn }
        // the push SDK, started with the other SDKs once the privacy terms are agreed, hands the device's client id to the app's push service
        val app = RuntimeEnvironment.getApplication()
        // Started services are drained in order until the push SDK's intent service appears; the
        // others are consumed and skipped, and first throws if it was never started.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == GTIntentServices::class.java.name }
        // Robolectric does not run started services by itself, so the service is built here and
        // given one start command to hand over the client id.
        Robolectric.buildService(GTIntentServices::class.java, start).create().startCommand(0, 1)
        val cid = PushManager.getInstance().getClientid(app)
        AppHarness.waitUntil(what = "client id bound") { AppHarness.server.pushCid(AccountManager.userInfo.userToken) == cid }
    }
}
