/*
 * Robolectric test of cash withdrawal. A fresh user earns a reward, and the screen shows three
 * tiers and the balance. A withdraw tap is refused at the server until a phone is bound, then goes
 * through. call() turns an async API into a blocking call that returns the result or fails with
 * the error. serverCash() reads the balance from the server, so the screen and the server are
 * checked separately.
 */
package com.obvavex.fund

import android.view.View
import android.widget.TextView
import api.CompilationApi
import api2.WelfareApi
import app.account.LoginApi
import app.module.AppNavigator
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.web.WebTaskActivity
import com.obvavex.fund.databinding.FundActivityWithdrawBinding
import com.obvavex.fund.model.AmountEntity
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import withdraw.WithdrawResultDialog

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {

    // inline and reified: the callback class then names its result type, which the app parses the reply by
    private inline fun <reified T : BaseResult> call(what: String, api: (ApiCallback<T>) -> Unit): T {
        // Either field being set ends the wait; an error becomes an AssertionError carrying the
        // step name and the code.
        var answer: T? = null
        var error: String? = null
        api(object : ApiCallback<T>() {
            override fun onSuccess2(result: T) { answer = result }
            override fun handleError(code: String, e: Throwable) { error = "$what: $code ${e.message}" }
        })
        AppHarness.waitUntil(what = what) { answer != null || error != null }
        return answer ?: throw AssertionError(error)
    }

    /**
     * Balance in cents: 30 here matches formatCents(30) on screen.
     */
    private fun serverCash() = call<SimpleResult<AmountEntity>>("cash") { WelfareApi.fetchCashBalance(it) }.data!!.balance

    @Test
    fun withdrawIsRefusedWithoutBoundPhoneAndGoesThroughWithOne() {
        val activity = FundFlow.open<WithdrawActivity> { host ->
            // a new user, no phone yet, earns the new-user packet of 0.30
            call<BaseResult>("packet") { CompilationApi.reportTaskReward("NEW_PACKET", it) }
            AppNavigator.openWithdraw(host)
        }
        val binding = FundActivityWithdrawBinding.bind(activity.contentView)
        AppHarness.waitUntil(what = "tiers and balance") {
            // Waits until both the three tiers and the 30-cent balance are shown.
            binding.withdrawList.adapter?.itemCount == 3 && binding.cashText.text.toString() == CommUtil.formatCents(30)
        }
        assertEquals(AccountManager.userInfo.nickName, binding.nameText.text.toString())

        binding.ruleText.performClick()
        // The rule link opens the web task screen.
        assertEquals(WebTaskActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        Thread.sleep(1100) // the button takes one tap a second (wall clock)
        binding.goButton.performClick()
        AppHarness.advance(300)
        // No result dialog, and the server's balance still at 30, show the refusal.
        assertFalse(ShadowDialog.getLatestDialog() is WithdrawResultDialog)
        assertEquals("no bound phone, no cash-out", 30, serverCash())

        // 139 followed by the last eight digits of nanoTime padded with zeros, e.g. a remainder of
        // 1234 gives 13900001234, so each run uses a number of its own.
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        call<BaseResult>("sms") { LoginApi.sendMobileCode(phone, it) }
        // The code is the server's record of the last SMS sent to that number.
        call<BaseResult>("bind") { LoginApi.bindMobile(phone, AppHarness.server.lastSmsCode(phone), it) }
        // as BindMobileActivity does once the server has bound the phone
        AccountManager.userInfo = AccountManager.userInfo.apply { mobile = phone }

        Thread.sleep(1100) // the button takes one tap a second (wall clock)
        binding.goButton.performClick()
        // With a phone bound the tap succeeds: a success dialog, and the balance at 0 both on
        // screen and at the server.
        AppHarness.waitUntil(what = "result dialog") { ShadowDialog.getLatestDialog() is WithdrawResultDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("申请成功", dialog.findViewById<TextView>(R.id.resultText).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.llResult).visibility)
        AppHarness.waitUntil(what = "balance after cash-out") { binding.cashText.text.toString() == CommUtil.formatCents(0) }
        assertEquals(0, serverCash())
    }
}
