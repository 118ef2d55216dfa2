/*
 * Turning personalization off must ask first: cancelling the dialog leaves both the switch and
 * PrivacySettings.isPersonalized on, and confirming turns both off.
 */
package com.obvavex.user

import android.view.ViewGroup
import android.widget.Switch
import com.obvavex.base.R as BaseR
import com.obvavex.user.UserTestSupport.clickInDialog
import com.obvavex.video.AppHarness
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import privacy.PrivacySettings

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {

    @Test
    fun turningOffAsksFirst() {
        AppHarness.prepare()
        // Set on first so the test starts from the on state, whatever earlier tests left.
        PrivacySettings.isPersonalized = true
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val kv = activity.findViewById<ViewGroup>(R.id.kvService)
        // single throws unless kvService holds exactly one Switch child, so a layout change shows
        // up here rather than as a wrong assertion.
        val switch = (0 until kv.childCount).map { kv.getChildAt(it) }.filterIsInstance<Switch>().single()
        assertTrue(switch.isChecked)

        switch.performClick()
        clickInDialog(BaseR.id.tvDialogCancel)
        assertTrue(switch.isChecked)
        assertTrue(PrivacySettings.isPersonalized)

        switch.performClick()
        clickInDialog(BaseR.id.tvDialogEnsure)
        assertFalse(switch.isChecked)
        assertFalse(PrivacySettings.isPersonalized)
    }
}
