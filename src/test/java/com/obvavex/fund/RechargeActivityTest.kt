/*
 * Robolectric test of the membership purchase screen. It checks which pay options each package
 * shows, that paying waits for the agreement dialog, and that VIP is granted only after the server
 * marks the order paid. PayState.orderId changes when a preorder is made, and
 * AccountManager.memberInfo is refreshed from the server for the VIP checks.
 */
package com.obvavex.fund

import android.view.View
import app.pay.PayFinishObserver
import app.pay.PayState
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.AppApi
import com.obvavex.fund.databinding.FundActivityRechargeNewBinding
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {

    @Test
    fun buyVipNeedsAgreementAndStaysUnpaidUntilTheServerSaysPaid() {
        val activity = FundFlow.open<RechargeActivity> { RechargeActivity.start(it) }
        val binding = FundActivityRechargeNewBinding.bind(activity.contentView)
        AppHarness.waitUntil(what = "packages") { binding.recordList.adapter?.itemCount == 3 }
        assertEquals(View.VISIBLE, binding.flWei.visibility)
        assertEquals(View.VISIBLE, binding.flBao.visibility)

        AppHarness.advance(100)
        // Choosing the second package hides one pay option; choosing the first again brings it
        // back.
        binding.recordList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("an Alipay-only package hides WeChat Pay", View.GONE, binding.flWei.visibility)
        AppHarness.advance(100)
        binding.recordList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.VISIBLE, binding.flWei.visibility)

        val before = PayState.orderId
        // The first tap only opens the agreement dialog. No preorder is made until it is
        // confirmed, so orderId stays as it was.
        binding.goButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as RechargeActivity.AgreementDialog
        assertEquals(before, PayState.orderId)
        dialog.findViewById<View>(R.id.confirmButton).performClick()
        AppHarness.waitUntil(what = "preorder") { PayState.orderId != before }
        // With no real payment made the screen reports failure, but the confirm left the agreement
        // box selected.
        AppHarness.waitUntil(what = "outcome") { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertTrue(binding.agreeCheckBox.isSelected)

        var refreshed = false
        // Membership is fetched again from the server so the VIP check reflects the server's
        // state.
        AccountManager.refreshMemberInfo(true) { refreshed = true }
        AppHarness.waitUntil(what = "membership") { refreshed }
        assertFalse("an unpaid order grants no VIP", AccountManager.memberInfo.isVIP)
        assertFalse(activity.isFinishing)

        // Once the server has the order paid, reporting it done makes the screen finish. Time is
        // advanced on each poll so that work can run.
        AppHarness.server.markOrderPaid(PayState.orderId.toString())
        AppApi.reportPayOrderDone(PayState.orderId, PayFinishObserver())
        AppHarness.waitUntil(what = "VIP") { AppHarness.advance(200); activity.isFinishing }
        assertTrue(AccountManager.memberInfo.isVIP)
    }
}
