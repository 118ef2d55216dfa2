/*
 * Tapping the third speed row must store 1.25 through HostConfig and move the check mark to that
 * row.
 */
package com.obvavex.user

import android.view.View
import com.obvavex.base.model.HostConfig
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetSpeedActivityTest {

    @Before
    fun setUp() = AppHarness.prepare()

    @Test
    fun pickedSpeedIsKeptAndHighlighted() {
        val activity = Robolectric.buildActivity(SetSpeedActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.llThird).performClick()
        assertEquals("1.25", HostConfig.instance.loadMainSpeedPlay())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivThird).visibility)
        // Only the second row's mark is checked as hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivSecond).visibility)
    }
}
