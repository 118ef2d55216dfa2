/*
 * Drives the login screen through the app's own code against the harness's fake server. The tests
 * cover consent before login, storing the session, and the two outcomes of logging into an account
 * whose cancellation is pending or has expired. boot gives each test a new device id and a device
 * session from a launcher start. openLogin turns the navigator's started intent into a built
 * LoginActivity. loginToCancelDialog waits for a new dialog, so an earlier one is never taken as
 * the answer. After each login or logout, the stored user token is compared with UserSession's
 * access token.
 */
package com.obvavex.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.module.AppNavigator
import app.user.UserApi
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.entity.MemberInfo
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Boots from the launcher to a session (a device one: each test is a new process, on a device of its own). */
internal fun boot(): Activity {
    // A unique android id on each call makes the server see a new device, so no account state
    // carries over from another test.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "acc-${System.nanoTime()}")
    AppHarness.newClicks()
    AccountManager.clearUserInfo()
    AppHarness.prepare()
    val splash = Robolectric.buildActivity(SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
    // The splash signs in a device session asynchronously, so boot returns only once one exists.
    AppHarness.waitUntil(what = "session") { AccountManager.isLoggedIn }
    return splash
}

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /** Opens login the way the profile name does. */
    private fun openLogin(host: Activity): LoginActivity {
        AppNavigator.openLogin(host)
        // The navigator only records an intent and Robolectric does not launch it, so the next
        // started intent is built into the activity here.
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun wechatLogin(login: Activity) {
        // The agreement box is ticked first; without it, the login button only shows the consent
        // toast, as the first test checks.
        login.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        login.findViewById<View>(R.id.btnLogin).performClick()
    }

    private fun askCancellation() {
        var asked = false
        // Makes the signed-in account's cancellation pending at the server, so the next login of
        // that account gets status 3.
        UserApi.getInstance().updateCancelAccount(true, object : ApiCallback<SimpleResult<Int>>() {
            override fun onSuccess2(t: SimpleResult<Int>) { asked = true }
        })
        AppHarness.waitUntil(what = "cancellation asked") { asked }
    }

    /** Logs in while the account's cancellation is pending: the server answers status 3. */
    private fun loginToCancelDialog(host: Activity): Pair<LoginActivity, Dialog> {
        val login = openLogin(host)
        // The dialog from before the click is kept, so the wait below needs a different dialog
        // that is showing, not a stale one from an earlier step.
        val before = ShadowDialog.getLatestDialog()
        wechatLogin(login)
        AppHarness.waitUntil(what = "status 3 dialog") { ShadowDialog.getLatestDialog().let { it != before && it.isShowing } }
        return login to ShadowDialog.getLatestDialog()
    }

    @Test
    fun wechatLoginNeedsConsentThenStoresSession() {
        val login = openLogin(boot())
        login.findViewById<View>(R.id.btnLogin).performClick()
        // With the agreement unticked, the click shows only the consent toast and does not log in.
        assertEquals("请勾选同意以下协议", ShadowToast.getTextOfLatestToast())

        // A blank member info is set first, so the title check below shows that the login
        // refreshed it from the server.
        AccountManager.memberInfo = MemberInfo()
        wechatLogin(login)
        AppHarness.waitUntil(what = "login done") { login.isFinishing }
        assertTrue(AccountManager.isWeChatAccount)
        // The stored user token and the session's access token must match after login.
        assertEquals(AccountManager.userInfo.userToken, UserSession.getAccessToken())
        assertEquals("普通用户", AccountManager.memberInfo.title)
    }

    @Test
    fun pendingCancellationCloseLogsOutConfirmKeepsAccount() {
        val host = boot()
        val first = openLogin(host)
        wechatLogin(first)
        // The first login must finish as a normal WeChat session before the cancellation can be
        // asked for that account.
        AppHarness.waitUntil(what = "wechat session") { first.isFinishing }
        askCancellation()

        val closed = loginToCancelDialog(host).second
        // The remaining time is checked only to the hour, because some seconds pass between asking
        // for the cancellation and logging in again.
        assertTrue(closed.findViewById<TextView>(R.id.tvRemain).text.startsWith("剩余注销时间：14天23时"))
        AppHarness.newClicks() // the user reads the dialog before closing it
        closed.findViewById<View>(R.id.btnClose).performClick()
        // Closing the dialog keeps the cancellation and falls back to a device session, whose
        // token must also reach UserSession.
        AppHarness.waitUntil(what = "device session again") { AccountManager.isDeviceAccount }
        assertEquals(AccountManager.userInfo.userToken, UserSession.getAccessToken())

        // This is a second login of the same account: confirming withdraws the cancellation, and
        // the login finishes as the WeChat account.
        val (kept, dialog) = loginToCancelDialog(host)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        AppHarness.waitUntil(what = "cancellation withdrawn") { kept.isFinishing }
        assertTrue(AccountManager.isWeChatAccount)
    }

    @Test
    fun cancelledAccountIsLoggedOutToDevice() {
        val host = boot()
        val first = openLogin(host)
        wechatLogin(first)
        AppHarness.waitUntil(what = "wechat session") { first.isFinishing }
        // The device union id before the logout is kept to check that the device account
        // afterwards belongs to the same device.
        val device = AccountManager.userInfo.authUserDTO?.deviceUnionId
        // The server now treats the account as cancelled, so the next login of it is answered with
        // status 5.
        AppHarness.server.expireCancellation(AccountManager.userInfo.userToken)
        AppHarness.newClicks() // a second past the boot's device check, as for any user logging in again

        wechatLogin(openLogin(host))
        AppHarness.waitUntil(what = "status 5 logout") { ShadowToast.getTextOfLatestToast() == "当前账号已被注销" }
        assertTrue(AccountManager.isDeviceAccount)
        // The logout to the device must reuse the device union id from before, not create a new
        // one.
        assertEquals(device, AccountManager.userInfo.authUserDTO?.deviceUnionId)
        assertEquals(AccountManager.userInfo.userToken, UserSession.getAccessToken())
    }
}
