/*
 * Requests cancellation of the device account and withdraws it again. Both states are read from
 * the text of the single ensure button, which switches between its request label and its withdraw
 * label.
 */
package com.obvavex.user

import android.widget.TextView
import com.obvavex.base.R as BaseR
import com.obvavex.user.UserTestSupport.clickInDialog
import com.obvavex.video.AppHarness
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CancellationActivityTest {

    @Test
    fun requestAndWithdrawCancellation() {
        UserTestSupport.deviceUser()
        val activity = Robolectric.buildActivity(CancellationActivity::class.java).setup().get()
        val ensure = activity.findViewById<TextView>(R.id.tvEnsure)
        AppHarness.waitUntil(what = "status") { ensure.text == "注销账号" }

        ensure.performClick()
        // The request needs confirming in the dialog on top, while the withdrawal below takes
        // effect on one tap.
        clickInDialog(BaseR.id.tvDialogEnsure)
        AppHarness.waitUntil(what = "pending") { ensure.text == "取消注销" }
        // Only the prefix is compared, so the rest of the pending text may vary.
        assertTrue(activity.findViewById<TextView>(R.id.tvTime).text.startsWith("该账号将在"))

        ensure.performClick()
        AppHarness.waitUntil(what = "withdrawn") { ensure.text == "注销账号" }
    }
}
