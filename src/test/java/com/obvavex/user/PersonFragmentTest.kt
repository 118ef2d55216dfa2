/*
 * Hosts PersonFragment in a bare BaseActivity subclass and waits for the device user's profile: no
 * VIP, zero coins and zero cash. It then checks the id row and the name shown when signed out, and
 * follows the settings and speed shortcuts. next throws if a shortcut did not start its screen.
 */
package com.obvavex.user

import android.widget.TextView
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.model.AccountManager
import com.obvavex.base.util.CommUtil
import com.obvavex.user.UserTestSupport.click
import com.obvavex.user.UserTestSupport.next
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonFragmentTest {

    /** Holds the fragment as MainActivity's fourth tab would (MainActivity is not in the build yet). */
    class Tabs : BaseActivity()

    @Test
    fun showsAccountAndBalancesAndOpensShortcuts() {
        UserTestSupport.deviceUser()
        val host = Robolectric.buildActivity(Tabs::class.java).setup().get()
        /**
         * commitNow runs the transaction at once, so the fragment's views exist for the lookups
         * that follow.
         */
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PersonFragment()).commitNow()
        fun text(id: Int) = host.findViewById<TextView>(id).text.toString()
        AppHarness.waitUntil(what = "profile") {
            // Cash is compared through CommUtil.formatCents, so the test follows the app's own
            // money formatting.
            text(R.id.tvVipState) == "去开通" && text(R.id.tvCoin) == "0" && text(R.id.tvCash) == CommUtil.formatCents(0)
        }
        assertEquals("看剧账号:${AccountManager.getProductUserId()}", text(R.id.tvId))
        assertEquals("点击登录", text(R.id.tvName))

        click(host, R.id.tvSet)
        next(host, SetActivity::class.java)
        click(host, R.id.tvSpeed)
        next(host, SetSpeedActivity::class.java)
    }
}
