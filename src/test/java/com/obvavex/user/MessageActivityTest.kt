/*
 * Lists the device user's two notices, marks the first one read, then opens the screen again to
 * check that its unread mark is gone. The second open builds a new activity that loads the list
 * afresh, so the check covers the state it gets back after reloading as well as the row's local
 * view.
 */
package com.obvavex.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvavex.user.UserTestSupport.toast
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    /**
     * Each call builds a new MessageActivity and waits until both notices are laid out as
     * children, so getChildAt(0) is the first notice.
     */
    private fun open(): RecyclerView {
        val list = Robolectric.buildActivity(MessageActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rcList)
        AppHarness.waitUntil(what = "notices") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        return list
    }

    @Test
    fun listsNoticesAndMarksOneRead() {
        UserTestSupport.deviceUser()
        val first = open().getChildAt(0)
        assertEquals("会员上新", first.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ivRead).visibility)

        first.performClick()
        // Marking is asynchronous; the toast is the signal that it has finished.
        AppHarness.waitUntil(what = "marked read") { toast() == "此消息已读" }
        assertEquals(View.GONE, open().getChildAt(0).findViewById<View>(R.id.ivRead).visibility)
    }
}
