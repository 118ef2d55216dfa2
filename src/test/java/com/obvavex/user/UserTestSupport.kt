package com.obvavex.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.obvavex.account.viewmodel.LoginViewModel
import com.obvavex.base.model.AccountManager
import com.obvavex.video.AppHarness
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Signs in the way the app does: the device account at start-up, or WeChat from the login screen. */
object UserTestSupport {

    fun deviceUser() {
        AppHarness.prepare()
        // An existing device account is kept, so nothing logs in again.
        if (!AccountManager.isDeviceAccount) {
            // Clears the launch flags, which could otherwise hold this login back as a repeated
            // tap.
            AppHarness.newClicks()
            AccountManager.clearUserInfo()
            AccountManager.ensureDeviceLogin { }
        }
        AppHarness.waitUntil(what = "device login") { AccountManager.isDeviceAccount }
    }

    fun weChatUser() {
        deviceUser()
        // The WeChat login goes through the login view model, as the login screen would.
        LoginViewModel().loginWithWechat(null)
        AppHarness.waitUntil(what = "WeChat login") { AccountManager.isWeChatAccount }
    }

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Clicks a view of the dialog on top. */
    fun clickInDialog(id: Int) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(id).performClick()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Starts the activity of [type] that [from] asked for, as the host would; other starts are passed over. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes each intent it returns, so the starts passed over here are
        // gone for later calls.
        var intent: Intent? = shadowOf(from).nextStartedActivity
        while (intent != null && intent.component?.className != type.name) intent = shadowOf(from).nextStartedActivity
        // Fails with the activity's name when none of the starts matched.
        checkNotNull(intent) { "${type.simpleName} was not started" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
