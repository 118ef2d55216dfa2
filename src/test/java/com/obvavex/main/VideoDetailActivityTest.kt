/*
 * Opens the detail of drama d101 through RankFlow and checks the screen against the server: its
 * title and labels, the lock on each episode, a batch of recommendations, and the collect toggle.
 * Each collect toggle is checked twice, on the button and in the subscribed list read back from
 * the server. A change shown on the button but never written to the server therefore fails the
 * test. At the end, the watch button must start CompilationActivity with the same id and finish
 * the detail.
 */
package com.obvavex.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.CompilationApi
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {

    /**
     * Reads page 1 of the subscriptions and waits for the answer; a null data list maps to empty,
     * so it counts as not collected.
     */
    private fun subscribedIds(): List<Long> {
        var ids: List<Long>? = null
        CompilationApi.getSubscribedCompilations(1, object : ApiCallback<PageResult<Compilation>>() {
            override fun onSuccess2(t: PageResult<Compilation>) { ids = t.data.orEmpty().map { it.id } }
        })
        AppHarness.waitUntil(what = "collection list") { ids != null }
        return ids!!
    }

    /**
     * False while the row is not laid out, so the lock wait keeps polling.
     */
    private fun lockShown(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.ivLock)?.visibility == View.VISIBLE

    @Test
    fun detailShowsTheDramaItsLocksAndLikesAndCollectChangesTheServer() {
        val detail = RankFlow.open(VideoDetailActivity::class.java) { VideoDetailActivity.start(it, 0, "d101") }
        val b = detail.binding
        AppHarness.waitUntil(what = "drama info") { b.tvTitleName.text == "逆风而行" }
        assertEquals(2, b.flLabel.childCount)

        // Drama 101 is ad-locked from its fourth episode on.
        AppHarness.waitUntil(what = "episode locks") { AppHarness.advance(200); b.rcNumberList.adapter?.itemCount == 10 && lockShown(b.rcNumberList, 3) }
        assertTrue(!lockShown(b.rcNumberList, 0) && !lockShown(b.rcNumberList, 2))

        AppHarness.waitUntil(what = "you may like") { b.rcList.adapter?.itemCount == 4 }
        AppHarness.advance(1100)
        b.tvChange.performClick()
        // A new batch keeps the size at four, so the wait can only confirm the list is full again,
        // not that its items changed.
        AppHarness.waitUntil(what = "another batch") { b.rcList.adapter?.itemCount == 4 }

        assertEquals("收藏", b.tvBinge.text)
        b.llBinge.performClick()
        AppHarness.waitUntil(what = "collected") { b.tvBinge.text == "已收藏" }
        // Checked at the server after each toggle, not only on the button.
        assertTrue(101L in subscribedIds())
        b.llBinge.performClick()
        AppHarness.waitUntil(what = "removed") { b.tvBinge.text == "收藏" }
        assertTrue(101L !in subscribedIds())

        b.tvGoWatch.performClick()
        // The detail hands over the fakeId it was opened with, then finishes.
        assertEquals("d101", RankFlow.started(detail, CompilationActivity::class.java).getStringExtra("fakeId"))
        assertTrue(detail.isFinishing)
    }
}
