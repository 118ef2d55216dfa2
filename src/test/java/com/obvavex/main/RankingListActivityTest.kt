/*
 * Drives the rank list and the playlist player against the server through RankFlow, which signs
 * the device in and opens each screen from the intent its own starter builds. Server answers
 * arrive asynchronously, so each step polls with AppHarness.waitUntil until the views show the
 * expected data. Where the screen defers work, the test advances the clock. The first test walks
 * the rank tabs and ends when a playlist row starts RankPlayActivity with section 31. The second
 * test opens that same section directly, plays it, shares it for coins and pages past its end.
 */
package com.obvavex.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api2.WelfareApi
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.fund.model.AmountEntity
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RankingListActivityTest {

    /**
     * Yields null while the row at that position is not laid out, so a wait comparing it keeps
     * polling instead of throwing.
     */
    private fun RecyclerView.title(position: Int) =
        findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.tvTitle)?.text

    /**
     * Asks the server for the balance on each call and blocks until the callback sets it, so a
     * value read before an action can be compared with one read after it.
     */
    private fun coins(): Int {
        var coins: Int? = null
        WelfareApi.fetchCoinBalance(object : ApiCallback<SimpleResult<AmountEntity>>() {
            override fun onSuccess2(t: SimpleResult<AmountEntity>) { coins = t.data!!.balance }
        })
        AppHarness.waitUntil(what = "coin balance") { coins != null }
        return coins!!
    }

    @Test
    fun ranksShowTheServersRanksAndTagsAndOpenAPlaylist() {
        val ranks = RankFlow.open(RankingListActivity::class.java) { RankingListActivity.start(it, HostConfig.typeOne) }
        val tabs = ranks.binding.tabLayout
        // Four tabs mean the rank types have loaded; page then picks the resumed RankFragment,
        // which is the one of the selected tab.
        AppHarness.waitUntil(what = "rank tabs") { tabs.tabCount == 4 }
        val page = { ranks.supportFragmentManager.fragments.filterIsInstance<RankFragment>()
            .first { it.isResumed }.requireView() }

        // The hot rank orders the dramas by plays; a footer follows them.
        var list = page().findViewById<RecyclerView>(R.id.rcList)
        // Six items are the dramas plus the footer, and the expected first title confirms the
        // order by plays.
        AppHarness.waitUntil(what = "hot rank") { list.adapter?.itemCount == 6 && list.title(0) == "云中书" }

        tabs.getTabAt(1)!!.select()
        // The views are looked up again after the tab switch because page now resolves to the
        // second tab's fragment, not the first.
        AppHarness.waitUntil(what = "search rank tags") { page().findViewById<RecyclerView>(R.id.rcTag).adapter?.itemCount == 3 }
        val tags = page().findViewById<RecyclerView>(R.id.rcTag)
        list = page().findViewById(R.id.rcList)
        AppHarness.advance(600)
        tags.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tag at position 1 narrows the list to two items.
        AppHarness.waitUntil(what = "tag rank") { list.adapter?.itemCount == 2 && list.title(0) == "云中书" }

        tabs.getTabAt(2)!!.select()
        AppHarness.waitUntil(what = "playlists") { page().findViewById<RecyclerView>(R.id.rcList).adapter?.itemCount == 3 }
        page().findViewById<RecyclerView>(R.id.rcList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The extra's default of 0 makes a missing sectionId fail here; 31 is the section the
        // second test starts directly.
        assertEquals(31L, RankFlow.started(ranks, RankPlayActivity::class.java).getLongExtra("sectionId", 0))
    }

    @Test
    fun playlistPlaysSharesAndSwitchesToTheNextPlaylist() {
        val play = RankFlow.open(RankPlayActivity::class.java) { RankPlayActivity.start(it, 31L) }
        val b = play.binding
        // The clock is moved on inside the wait so deferred loading gets to run between polls.
        AppHarness.waitUntil(what = "playlist") { AppHarness.advance(600); b.tvRankTitle1.text == "都市精选" }
        // Finds the page by drama name rather than by index, since a ViewPager's child order need
        // not follow item order.
        val first = { (0 until b.viewPager.childCount).map { b.viewPager.getChildAt(it) }
            .first { v -> v.findViewById<TextView>(R.id.tvName).text == "逆风而行" } }
        // A source on the engine's strategy is the sign that the first drama has started playing.
        AppHarness.waitUntil(what = "first drama playing") { AppHarness.advance(100); play.videoEngine?.strategySource != null }
        assertEquals("收藏", first().findViewById<TextView>(R.id.tvBinge).text)

        val before = coins()
        first().findViewById<View>(R.id.tvShare).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvWeiXinPeople).performClick()
        // The share is worth 20 coins here; the balance is fetched again on every poll until the
        // server has credited it.
        AppHarness.waitUntil(what = "share reported") { coins() == before + 20 }

        // The trailing placeholder page loads the next playlist.
        b.viewPager.currentItem = b.viewPager.adapter!!.count - 1
        // Landing on the last page loads the next playlist, and the switch is announced by a
        // toast.
        AppHarness.waitUntil(what = "next playlist") { b.tvRankTitle1.text == "古装必看" }
        assertEquals("已为您切换至古装必看系列", ShadowToast.getTextOfLatestToast())
    }
}
