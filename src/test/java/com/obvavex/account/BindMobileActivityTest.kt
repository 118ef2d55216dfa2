/*
 * Walks the bind-mobile screen opened from the splash. Sending a code starts a disabled countdown.
 * A wrong code is refused with a toast while the screen stays open. After 60 s the countdown ends
 * and the button works again. The code the server recorded for the number then binds it, and the
 * screen closes.
 */
package com.obvavex.account

import android.widget.EditText
import app.module.AppNavigator
import com.obvavex.base.model.AccountManager
import com.obvavex.video.AppHarness
import com.obvavex.view.ss.SuperTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BindMobileActivityTest {

    @Test
    fun codeCountdownWrongCodeRefusedRightCodeBinds() {
        val splash = boot()
        AppNavigator.openBindMobile(splash)
        // The bind screen is built from the intent that openBindMobile started, so it gets the
        // same extras a real start would.
        val bind = Robolectric.buildActivity(BindMobileActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val send = bind.findViewById<SuperTextView>(R.id.tvSendCode)
        val code = bind.findViewById<EditText>(R.id.etCode)
        val phone = "13800138000"

        bind.findViewById<EditText>(R.id.etMobile).setText(phone)
        send.performClick()
        AppHarness.waitUntil(what = "countdown") { send.text.endsWith("s") }
        assertTrue(send.isSuperDisable)

        val sent = AppHarness.server.lastSmsCode(phone)
        // Picks whichever of two fixed codes differs from the one sent, so this attempt is wrong
        // whatever the server sent.
        code.setText(if (sent == "000000") "111111" else "000000")
        bind.findViewById<SuperTextView>(R.id.tvBind).performClick()
        AppHarness.waitUntil(what = "refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(bind.isFinishing)

        // Sixty seconds ends the countdown: the label turns to 重新发送 and the button can be clicked
        // again.
        AppHarness.advance(60_000)
        assertEquals("重新发送", send.text)
        assertFalse(send.isSuperDisable)

        // The right code is entered after the countdown has ended, so binding does not need the
        // countdown to be running.
        code.setText(sent)
        bind.findViewById<SuperTextView>(R.id.tvBind).performClick()
        AppHarness.waitUntil(what = "bound") { bind.isFinishing }
        assertEquals(phone, AccountManager.userInfo.mobile)
    }
}
