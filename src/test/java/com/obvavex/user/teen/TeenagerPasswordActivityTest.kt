/*
 * Covers the teen password screen in three uses: setting a password from TeenagerSettingActivity,
 * closing teen mode from TeenMainActivity, and the re-check the teen home starts after an hour.
 * setUp resets the saved password and removes ComponentHub's finish observers before every test.
 * enter types a code one character per VerificationCodeView box. Outcomes are read from the latest
 * toast and from AccountManager.
 */
package com.obvavex.user.teen

import android.widget.EditText
import android.widget.TextView
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.model.AccountManager
import com.obvavex.base.view.VerificationCodeView
import com.obvavex.main.teen.TeenMainActivity
import com.obvavex.user.R
import com.obvavex.user.UserTestSupport.click
import com.obvavex.user.UserTestSupport.next
import com.obvavex.user.UserTestSupport.toast
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeenagerPasswordActivityTest {

    @Before
    fun setUp() {
        AppHarness.prepare()
        AccountManager.saveTeenagerPassword("")
        // teen homes left open by earlier tests would take this finish event first
        ComponentHub.getInstance().clearObservers(ComponentHub.EVENT_FINISH)
    }

    /** Types a code into the boxes, as the user would after clearing them. */
    private fun TeenagerPasswordActivity.enter(code: String) {
        val view = findViewById<VerificationCodeView>(R.id.etPassword)
        // Each child is cast to EditText, so any other child type throws here.
        val boxes = (0 until view.childCount).map { view.getChildAt(it) as EditText }
        // Clearing first lets a later code replace the earlier one; a code longer than the box
        // count throws on boxes[i].
        boxes.forEach { it.text.clear() }
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
    }

    @Test
    fun setPasswordNeedsAgreementAndMatchingConfirm() {
        val setting = Robolectric.buildActivity(TeenagerSettingActivity::class.java).setup().get()
        click(setting, R.id.operate)
        assertEquals("请阅读并勾选同意后再开启", toast())
        // Without agreement nothing is started, so the queue of started activities is empty.
        assertNull(shadowOf(setting).nextStartedActivity)

        click(setting, R.id.agree)
        click(setting, R.id.operate)
        val page = next(setting, TeenagerPasswordActivity::class.java)
        page.enter("1234")
        // A full first entry moves the page to its confirm step.
        assertEquals("确认密码", page.findViewById<TextView>(R.id.titleText).text)
        page.enter("4321")
        assertEquals("两次输入密码不一致", toast())
        // A mismatched confirm stores nothing.
        assertFalse(AccountManager.hasTeenagerPassword)

        // Matching the first code saves it and turns teen mode on.
        page.enter("1234")
        assertEquals("已开启青少年模式", toast())
        assertEquals("1234", AccountManager.loadTeenagerPassword())
    }

    @Test
    fun closingNeedsTheRightPassword() {
        AccountManager.saveTeenagerPassword("1234")
        val home = Robolectric.buildActivity(TeenMainActivity::class.java).setup().get()
        // Leaving the teen home goes through the password screen.
        click(home, com.obvavex.main.R.id.tvExit)
        val page = next(home, TeenagerPasswordActivity::class.java)

        page.enter("0000")
        assertEquals("密码错误，请重新输入", toast())
        // A wrong code keeps the password and the mode.
        assertTrue(AccountManager.hasTeenagerPassword)

        page.enter("1234")
        assertEquals("已关闭青少年模式", toast())
        assertFalse(AccountManager.hasTeenagerPassword)
        // The right code clears the password and also finishes the teen home, which the cleared
        // finish observers let this home receive.
        assertTrue(home.isFinishing)
    }

    @Test
    fun teenHomeAsksAgainAfterAnHour() {
        AccountManager.saveTeenagerPassword("1234")
        val home = Robolectric.buildActivity(TeenMainActivity::class.java).setup().get()
        // An hour of clock time makes the teen home start the password screen on its own.
        AppHarness.advance(60 * 60 * 1000L)
        val page = next(home, TeenagerPasswordActivity::class.java)

        page.onBackPressed()
        // Back does not dismiss the check; only the right code finishes the page.
        assertFalse(page.isFinishing)
        page.enter("4321")
        assertEquals("密码错误，请重新输入", toast())
        page.enter("1234")
        assertTrue(page.isFinishing)
    }
}
