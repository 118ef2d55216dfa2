/*
 * Checks app updates against the version the harness server publishes. An optional update opened
 * from the settings screen shows a cancellable dialog and hands the APK URL to DownloadManager. A
 * forced one answers the checkUpdate callback with false and offers no cancel. newProcess clears
 * the suppressed flag, and backToCurrent publishes 1.0.0 again, not forced, so a published update
 * does not carry into later tests.
 */
package com.obvavex.base.components

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.obvavex.base.R
import com.obvavex.user.SetActivity
import com.obvavex.base.model.AccountManager
import com.obvavex.video.AppHarness
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.obvavex.user.R as UserR

/** The update check against the version the server publishes, the dialog, and the download. */
@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {

    /** Each test is a new process: no update dialog was up before. */
    @Before
    fun newProcess() {
        AppUpdater.suppressed = false
        AppHarness.newClicks()
    }

    @After
    fun backToCurrent() = AppHarness.server.publishUpdate(2024092700, "1.0.0", false)

    private fun settings(): SetActivity {
        // The settings screen opens under a device account, logged in fresh after any user is
        // cleared.
        AppHarness.prepare()
        AccountManager.clearUserInfo()
        AccountManager.ensureDeviceLogin { }
        AppHarness.waitUntil(what = "device login") { AccountManager.isDeviceAccount }
        return Robolectric.buildActivity(SetActivity::class.java).setup().get()
    }

    private fun dialog() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    @Test
    fun optionalUpdateFromSettingsDownloadsThroughDownloadManager() {
        AppHarness.server.publishUpdate(2024100100, "1.0.1", false)
        val screen = settings()
        val update = screen.findViewById<View>(UserR.id.update)
        // The update row gets its click listener only once the update info has arrived, so the
        // test waits before clicking.
        AppHarness.waitUntil(what = "update info") { update.hasOnClickListeners() }
        update.performClick()
        val dialog = dialog()
        // The title carries the published version name, and cancel is visible for an optional
        // update.
        assertEquals("发现新版本：1.0.1", dialog.findViewById<TextView>(R.id.tvDialogTitle).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnCancel).visibility)

        dialog.findViewById<View>(R.id.btnEnsure).performClick()
        AppHarness.advance(100)
        val dm = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The download id comes from the cached update entity; the DownloadManager request it
        // names must point at the server's APK path for 1.0.1.
        val request = shadowOf(shadowOf(dm).getRequest(AppUpdater.getCachedEntity()!!.get()!!.downloadId))
        assertEquals(AppHarness.server.baseUrl() + "/static/app-1.0.1.apk", request.uri.toString())
        assertTrue(AppUpdater.isDownloading())
    }

    @Test
    fun forcedUpdateLeavesNoWayButUpdating() {
        AppHarness.server.publishUpdate(2024100100, "1.0.1", true)
        val screen = settings()
        val answers = mutableListOf<Boolean?>()
        // checkUpdate is called directly; the settings screen only serves as the open screen that
        // must close.
        AppUpdater.checkUpdate { answers += it }
        AppHarness.waitUntil(what = "update check") { answers.isNotEmpty() }
        // A forced update answers the callback exactly once, with false.
        assertEquals("a forced update is not left to the caller", listOf<Boolean?>(false), answers)
        val dialog = dialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnCancel).visibility)
        dialog.findViewById<View>(R.id.btnEnsure).performClick()
        AppHarness.advance(100)
        // Confirming a forced update also finishes the open screen.
        assertTrue("every screen closes", screen.isFinishing)
    }
}
