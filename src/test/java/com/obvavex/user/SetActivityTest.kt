/*
 * Robolectric tests that drive the settings screen entry by entry: cache clearing, update check,
 * navigation, back, server switch, logout, account cancellation and closing Alipay auto-renew.
 * Each test first sets up an account through UserTestSupport, then starts SetActivity, clicks its
 * views and polls with AppHarness.waitUntil, which idles the main looper until the condition holds
 * or throws after its timeout. HostConfig, AccountManager and PayState are process-wide
 * singletons, so tests read and change shared state rather than per-activity state. Where a click
 * must not be swallowed by the app's tap throttles, AppHarness.newClicks is called just before it.
 */
package com.obvavex.user

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.PayApi
import app.pay.PayState
import com.obvavex.base.R as BaseR
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.pay.PayInfoEntity
import com.obvavex.base.pay.PayPlatform
import com.obvavex.base.pay.PayUse
import com.obvavex.base.view.KVCombinationView
import com.obvavex.user.UserTestSupport.click
import com.obvavex.user.UserTestSupport.clickInDialog
import com.obvavex.user.UserTestSupport.next
import com.obvavex.user.UserTestSupport.toast
import com.obvavex.user.teen.TeenagerSettingActivity
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {

    /**
     * Runs create, start and resume before returning; the controller is dropped, so the activity
     * is never destroyed here.
     */
    private fun open(): SetActivity = Robolectric.buildActivity(SetActivity::class.java).setup().get()

    private fun SetActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SetActivity.visibility(id: Int) = findViewById<View>(id).visibility

    @Test
    fun clearCacheAfterConfirm() {
        UserTestSupport.deviceUser()
        val clear = open().findViewById<KVCombinationView>(R.id.clear)
        // The cache size fills in asynchronously, so the test waits for a value ending in MB
        // before clicking.
        AppHarness.waitUntil(what = "cache size") { clear.value.endsWith("MB") }
        clear.performClick()
        // Clearing runs only after the confirm button in the dialog is pressed.
        clickInDialog(BaseR.id.tvDialogEnsure)
        AppHarness.waitUntil(what = "cache cleared") { toast() == "清理成功！" }
        // After clearing, the size is shown with two decimals, so an empty cache reads 0.00MB.
        assertEquals("0.00MB", clear.value)
    }

    @Test
    fun updateCheckFindsLatestVersion() {
        UserTestSupport.deviceUser()
        val update = open().findViewById<View>(R.id.update)
        // The test treats the row gaining a click listener as the sign that the update info has
        // arrived.
        AppHarness.waitUntil(what = "update info") { update.hasOnClickListeners() }
        update.performClick()
        AppHarness.waitUntil(what = "latest version") { toast() == "当前已是最新版本" }
    }

    @Test
    fun entriesOpenTheirScreens() {
        UserTestSupport.deviceUser()
        val activity = open()
        click(activity, R.id.teenager)
        next(activity, TeenagerSettingActivity::class.java)
        click(activity, R.id.permissions)
        next(activity, SettingPermissionsActivity::class.java)
        click(activity, R.id.aboutUs)
        // The activity returned by next is the one used for the About-screen clicks below.
        val about = next(activity, AboutUsActivity::class.java)
        click(about, R.id.kvPrivacyPolicy)
        // nextStartedActivity takes the intent off Robolectric's queue, so each later check sees
        // only the intent from its own click.
        assertEquals(HostConfig.getUserPortUrl(), shadowOf(about).nextStartedActivity.getStringExtra("url"))
        click(about, R.id.kvUserAgree)
        assertEquals(HostConfig.getAgreementUrl(), shadowOf(about).nextStartedActivity.getStringExtra("url"))
        click(about, R.id.kvICP)
        next(about, FilingActivity::class.java)
    }

    @Test
    fun backLeavesSettings() {
        UserTestSupport.deviceUser()
        // The controller is kept so the rest of the lifecycle can be driven after back is pressed.
        val settings = Robolectric.buildActivity(SetActivity::class.java).setup()
        settings.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(settings.get().isFinishing)
        // Finishes the lifecycle so the activity does not stay alive after the test.
        settings.pause().stop().destroy()
    }

    @Test
    fun choosingTheListedEnvironmentPointsTheHostsAtIt() {
        UserTestSupport.deviceUser()
        click(open(), R.id.kvSwitchServer)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(BaseR.id.rvDialogList)
        val adapter = list.adapter!!
        // Creates and binds the first row directly through the adapter, which gives a view whose
        // text can be read and which can be clicked.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        assertEquals(1, adapter.itemCount)
        assertEquals("本机测试服", row.findViewById<TextView>(BaseR.id.tvItemName).text.toString())
        row.performClick()
        // Choosing the one listed row points both hosts at the same local address.
        assertEquals("http://127.0.0.1:8080", HostConfig.apiHost)
        assertEquals("http://127.0.0.1:8080", HostConfig.taskWebHost)
    }

    @Test
    fun logoutReturnsToDeviceAccount() {
        UserTestSupport.weChatUser()
        val activity = open()
        assertEquals(View.VISIBLE, activity.visibility(R.id.tvLoginOut))
        AppHarness.newClicks() // the user signs out later than a second after the device check at sign-in
        click(activity, R.id.tvLoginOut)
        clickInDialog(BaseR.id.tvDialogEnsure)
        // Logging out finishes asynchronously, so the test polls AccountManager until the device
        // account is back.
        AppHarness.waitUntil(what = "device account") { AccountManager.isDeviceAccount }
    }

    /** A device check asked for within a second of the last one still answers, so a logout then goes on. */
    @Test
    fun aDeviceCheckRightAfterTheLastStillAnswers() {
        UserTestSupport.deviceUser()
        AccountManager.clearUserInfo()
        var answered = false
        // No newClicks call comes before this one, so any throttle state from the sign-in stays
        // set, yet the callback is still expected to run.
        AccountManager.ensureDeviceLogin { answered = true }
        AppHarness.waitUntil(what = "answer") { answered }
    }

    @Test
    fun cancelAccountNeedsAgreementAfterCountdown() {
        UserTestSupport.weChatUser()
        click(open(), R.id.kvCancel)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.llBottom).visibility)
        // Runs the countdown's delayed tasks five seconds ahead without waiting in real time.
        AppHarness.advance(5_000)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.llBottom).visibility)
        clickInDialog(R.id.tvOK)
        // Pressing OK while the box is unchecked only shows a toast asking the user to agree.
        assertEquals("请同意《账号注销重要提醒》", toast())
        dialog.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        AppHarness.newClicks() // the countdown took five seconds since the device check at sign-in
        clickInDialog(R.id.tvOK)
        AppHarness.waitUntil(what = "logged off") { AccountManager.isDeviceAccount }

        // Signs in again so the cancellation status screen has an account; its button text then
        // offers to undo the pending cancellation.
        UserTestSupport.weChatUser()
        val status = Robolectric.buildActivity(CancellationActivity::class.java).setup().get()
        AppHarness.waitUntil(what = "cancel status") { status.findViewById<TextView>(R.id.tvEnsure).text == "取消注销" }
    }

    @Test
    fun closeAliPayAutoRenew() {
        UserTestSupport.weChatUser()
        PayState.payUse = PayUse.FOR_MEMBERSHIP
        // Zero means no order yet; the callback below replaces it with the created order's id.
        var orderId = 0L
        PayApi.createPreorder(PayPlatform.Ali, 2, 1990, object : ApiCallback<SimpleResult<PayInfoEntity>>() {
            override fun onSuccess(result: SimpleResult<PayInfoEntity>) {
                // The !! throws inside the callback if the result carries no data.
                orderId = result.data!!.orderId
            }
        })
        AppHarness.waitUntil(what = "order") { orderId != 0L }
        // The order is marked paid on the stub server before the screen opens, so the screen's
        // first load can already see it.
        AppHarness.server.markOrderPaid(orderId.toString())

        val activity = open()
        // The close-renew button becomes visible only once the screen knows of a signed renewal,
        // so the test waits for it.
        AppHarness.waitUntil(what = "signed") { activity.visibility(R.id.tvCloseRenew) == View.VISIBLE }
        click(activity, R.id.tvCloseRenew)
        clickInDialog(R.id.tvOK)
        AppHarness.waitUntil(what = "unsigned") { activity.visibility(R.id.tvCloseRenew) == View.GONE }
    }
}
