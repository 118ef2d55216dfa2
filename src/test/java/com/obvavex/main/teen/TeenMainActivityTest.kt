/*
 * Signs in the device user and saves a teen password before building TeenMainActivity. It waits
 * for the five-item selection list and taps the first entry. The play screen is built from the
 * intent the home sent, and its pager must end up with one page for each entity it loaded.
 */
package com.obvavex.main.teen

import androidx.recyclerview.widget.RecyclerView
import com.obvavex.base.model.AccountManager
import com.obvavex.main.R
import com.obvavex.main.TeenPlayActivity
import com.obvavex.main.view.VerticalViewPager
import com.obvavex.user.UserTestSupport
import com.obvavex.user.UserTestSupport.next
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeenMainActivityTest {

    @Test
    fun teenHomeListsSelectionAndPlaysOne() {
        UserTestSupport.deviceUser()
        AccountManager.saveTeenagerPassword("1234")
        val home = Robolectric.buildActivity(TeenMainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rcList)
        // Requiring laid-out children as well as the count keeps getChildAt(0) below from being
        // null.
        AppHarness.waitUntil(what = "teen selection") { list.adapter?.itemCount == 5 && list.childCount > 0 }

        list.getChildAt(0).performClick()
        val play = next(home, TeenPlayActivity::class.java)
        val pager = play.findViewById<VerticalViewPager>(R.id.viewPager)
        AppHarness.waitUntil(what = "episodes") { (pager.adapter?.count ?: 0) > 0 }
        // One pager page for each loaded entity.
        assertEquals(play.entities.size, pager.adapter!!.count)
    }
}
