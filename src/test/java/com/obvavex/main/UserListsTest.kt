/*
 * Checks the account lists on the mine tab, history, likes and reservations, against the fake
 * server. Each list must show what the server holds, and taps in it must change that state; this
 * is checked by fetching the server's list again through HomeHarness.fetch. Each test starts as a
 * new process with the device account. openMain with Box(4) gives the mine tab, whose entries
 * start the list screens that open builds from the started intent. items reads the adapter's data
 * rather than the rows in view.
 */
package com.obvavex.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.CompilationApi
import app.home.video.HomeVideoManager
import com.obvavex.base.activity.SplashActivity.Box
import com.obvavex.base.module.service.HomeService
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.main.HomeHarness.fetch
import com.obvavex.main.HomeHarness.open
import com.obvavex.main.HomeHarness.openMain
import com.obvavex.user.PersonFragment
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** History, likes and reservations: each list shows the server's state and its actions change it. */
@RunWith(RobolectricTestRunner::class)
class UserListsTest {

    @Before
    fun newProcess() = HomeHarness.newProcess()

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as BaseQuickAdapter<T, *>).getData()

    /** The "mine" tab, where the app's entries to these lists are. */
    private fun person() = openMain(Box(4)).supportFragmentManager.fragments.first { it is PersonFragment }.requireView()

    /**
     * Returns the first page of the server's watch history, or an empty list when the answer has
     * no data.
     */
    private fun history() = fetch<PageResult<Compilation>> { CompilationApi.getUserHistory(1, it) }.data.orEmpty()

    @Test
    fun historyListsWatchedDramasCollectsAndDeletes() {
        // The waits show each selection reached the server as a play of drama 101 and then 104,
        // with the latest play first in history.
        HomeVideoManager.setSelectedId(10102, 10102)
        AppHarness.waitUntil(what = "first play at the server") { history().firstOrNull()?.id == 101L }
        HomeVideoManager.setSelectedId(10400, 10400)
        AppHarness.waitUntil(what = "second play at the server") { history().firstOrNull()?.id == 104L }
        person().findViewById<View>(R.id.kvWatchRecord).performClick()
        val screen = open(WatchRecordActivity::class.java)
        val list = screen.binding.rcList
        AppHarness.waitUntil(what = "history") { list.items<Compilation>().size >= 2 }
        // The clock is advanced before rows are read by getChildAt, which only reaches children
        // already laid out.
        AppHarness.advance(100)
        // Newest first: drama 104's title, then drama 101's.
        assertEquals(listOf("星光少年", "逆风而行"), list.items<Compilation>().take(2).map { it.title })
        assertEquals("上次观看至第1集", list.getChildAt(0).findViewById<TextView>(R.id.tvWatch).text.toString())

        // Collecting from a history row reaches the server.
        val wasCollected = list.items<Compilation>()[0].subscribe
        list.getChildAt(0).findViewById<TextView>(R.id.tvBinge).performClick()
        AppHarness.waitUntil(what = "collect") { list.items<Compilation>()[0].subscribe != wasCollected }
        val collected = fetch<PageResult<Compilation>> { CompilationApi.getSubscribedCompilations(1, it) }.data.orEmpty()
        // The server's subscribed list must now agree with the toggled state of drama 104.
        assertEquals(!wasCollected, collected.any { it.id == 104L })

        // A row checked in an edit session that was then left is not deleted in the next one.
        screen.binding.tvEdit.performClick()
        AppHarness.advance(100)
        list.getChildAt(1).performClick()
        screen.binding.tvEdit.performClick()
        screen.binding.tvEdit.performClick()
        AppHarness.advance(100)
        list.getChildAt(0).performClick()
        screen.binding.tvDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogEnsure).performClick()
        AppHarness.waitUntil(what = "deleted") { list.items<Compilation>().none { it.id == 104L } }
        // At the server, drama 101 heads the history again and 104 is gone from it.
        assertEquals(101L, history().first().id)
        assertTrue(history().none { it.id == 104L })
    }

    @Test
    fun likesListTheLikedEpisodes() {
        // Episode 10503 is liked directly at the server before the screen opens.
        fetch<BaseResult> { CompilationApi.voteLike(true, 10503, it) }
        person().findViewById<View>(R.id.tvLike).performClick()
        val screen = open(MyLikeActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rcList)
        // The adapter may be set only after the reply arrives, so it is checked for null first.
        AppHarness.waitUntil(what = "likes") { list.adapter != null && list.items<Any>().isNotEmpty() }
        AppHarness.advance(100)
        assertEquals("金色年华", list.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("第4集", list.getChildAt(0).findViewById<TextView>(R.id.tvNumber).text.toString())
    }

    @Test
    fun reservationsListUpdatingDramasAndCancelOne() {
        fetch<BaseResult> { CompilationApi.subscribeCompilation(103, it) }
        // The screen is opened through the home service from the mine tab's activity rather than
        // by a row click.
        HomeService.getInstance()!!.openReservationRecordPage(openMain(Box(4)))
        val screen = open(ReservationRecordActivity::class.java)
        val list = screen.binding.rcList
        AppHarness.waitUntil(what = "reservations") { list.items<Compilation>().any { it.id == 103L } }
        AppHarness.advance(100)
        // The row is found by id, since the list may also hold other reservations.
        val row = list.items<Compilation>().indexOfFirst { it.id == 103L }
        list.getChildAt(row).findViewById<View>(R.id.tvReservation).performClick()
        AppHarness.waitUntil(what = "cancelled") { list.items<Compilation>().none { it.id == 103L } }
        val left = fetch<PageResult<Compilation>> { CompilationApi.getSubscribeRemindList(1, it) }.data.orEmpty()
        assertTrue(left.none { it.id == 103L })
    }

    @Test
    fun twoReservationsCancelledBeforeEitherReplyBothLeave() {
        fetch<BaseResult> { CompilationApi.subscribeCompilation(102, it) }
        fetch<BaseResult> { CompilationApi.subscribeCompilation(103, it) }
        val screen = open(ReservationRecordActivity::class.java)
        val list = screen.binding.rcList
        AppHarness.waitUntil(what = "reservations") { list.items<Compilation>().size == 2 }
        AppHarness.advance(100)
        list.getChildAt(0).findViewById<View>(R.id.tvReservation).performClick()
        // Without the throttle reset, the second tap would be swallowed; it lands before the first
        // cancel's reply is handled, yet both rows must leave.
        AppHarness.newClicks() // the second tap comes after the tap throttle, while the first reply is still queued
        list.getChildAt(1).findViewById<View>(R.id.tvReservation).performClick()
        AppHarness.waitUntil(what = "both cancelled") { list.items<Compilation>().isEmpty() }
        // Once the list is empty, the empty view is shown.
        assertEquals(View.VISIBLE, screen.binding.llEmpty.visibility)
    }
}
