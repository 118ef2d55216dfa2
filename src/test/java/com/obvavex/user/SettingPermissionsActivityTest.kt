/*
 * Switches personal recommendations off and opens the screen a second time to see the off state
 * come back from the server. Because the recommend switch should now stay off, the second instance
 * waits on the ad switch being checked as its sign that the privacy info has loaded.
 */
package com.obvavex.user

import android.widget.Switch
import com.obvavex.video.AppHarness
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingPermissionsActivityTest {

    @Before
    fun setUp() = UserTestSupport.deviceUser()

    @Test
    fun recommendSwitchIsKeptByServer() {
        val first = Robolectric.buildActivity(SettingPermissionsActivity::class.java).setup().get()
        // The switch shows as checked once loaded, so this wait doubles as the load signal.
        AppHarness.waitUntil(what = "privacy info") { first.binding.switchRecommend.isChecked }
        first.binding.switchRecommend.performClick()
        AppHarness.waitUntil(what = "update") { UserTestSupport.toast() == "个性化内容推荐关闭" }

        val again = Robolectric.buildActivity(SettingPermissionsActivity::class.java).setup().get()
        AppHarness.waitUntil(what = "privacy info") { again.findViewById<Switch>(R.id.switchAd).isChecked }
        assertFalse(again.binding.switchRecommend.isChecked)
    }
}
