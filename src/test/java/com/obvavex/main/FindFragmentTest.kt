/*
 * Robolectric tests of the discover tab. They cover the feed's first video; its collect and like
 * buttons, checked against the server; its share, title and see-all links; the hot ranking strip;
 * and running the start-up config again. Every test opens the main screen on tab 0 and finds the
 * fragment's view. Screens it would open are read from recorded intents through started().
 */
package com.obvavex.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.CompilationApi
import app.config.ConfigManager
import com.obvavex.base.activity.SplashActivity.Box
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.Video
import com.obvavex.base.share.ShareDialog
import com.obvavex.main.HomeHarness.fetch
import com.obvavex.main.HomeHarness.openMain
import com.obvavex.main.HomeHarness.started
import com.obvavex.main.adapter.FindAdapter
import com.obvavex.main.view.VerticalViewPager
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The discover feed (tab 0) against the stub server and the player stand-in. */
@RunWith(RobolectricTestRunner::class)
class FindFragmentTest {

    @Before
    fun newProcess() = HomeHarness.newProcess()

    @Test
    fun feedPlaysFromTheServerAndItsActionsReachTheServer() {
        val main = openMain(Box(0))
        val page = main.supportFragmentManager.fragments.first { it is FindFragment }.requireView()
        val pager = page.findViewById<VerticalViewPager>(R.id.viewPager)
        // The pager has pages only once the feed reply has arrived.
        AppHarness.waitUntil(what = "feed") { (pager.adapter?.count ?: 0) > 0 }
        AppHarness.advance(300)
        // Each page keeps its view holder in its tag.
        val holder = pager.getChildAt(0).tag as FindAdapter.ViewHolder
        // The holder's container gets a child once the first video starts.
        AppHarness.waitUntil(what = "first video") { holder.container.childCount > 0 }
        AppHarness.advance(100)
        assertEquals("auto-play hides the cover", View.GONE, holder.tiktokView.findViewById<View>(R.id.ivThumb).visibility)

        // Each tap flips the state at the server; the button follows the server's answer.
        val title = holder.name.text.toString()
        // The expected state is the opposite of the current one, so the test holds whether or not
        // the drama was collected before.
        val collected = !holder.binge.isSelected
        holder.binge.performClick()
        AppHarness.waitUntil(what = "collect") { holder.binge.isSelected == collected }
        // The server's first page must agree: collected means a drama with the same title is
        // present.
        val subscribed = fetch<PageResult<Compilation>> { CompilationApi.getSubscribedCompilations(1, it) }.data.orEmpty()
        assertEquals(collected, subscribed.any { it.title == title })
        val liked = !holder.like.isSelected
        holder.like.performClick()
        AppHarness.waitUntil(what = "like") { holder.like.isSelected == liked }
        // The upper time bound lies a minute ahead, so a like made just now falls inside it.
        val likes = fetch<PageResult<Video>> { CompilationApi.getLikedVideos(1, 0, System.currentTimeMillis() + 60_000, it) }.data.orEmpty()
        assertEquals(liked, likes.any { it.episodicDrama.compilationsName == title })

        holder.share.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
        holder.name.performClick()
        // The title opens the detail screen. Its fakeId must equal the one see-all passes to the
        // player, so both lead to one drama.
        val fakeId = started(VideoDetailActivity::class.java)!!.getStringExtra("fakeId")!!
        holder.seeTotal.performClick()
        assertEquals(fakeId, started(CompilationActivity::class.java)!!.getStringExtra("fakeId"))
    }

    @Test
    fun hotStripShowsTheServersRankingAndOpensItsDramas() {
        val main = openMain(Box(0))
        val page = main.supportFragmentManager.fragments.first { it is FindFragment }.requireView()
        val strip = page.findViewById<RecyclerView>(R.id.rcHot)
        AppHarness.waitUntil(what = "hot strip") { (strip.adapter?.itemCount ?: 0) > 0 }
        val ranking = fetch<PageResult<Compilation>> { CompilationApi.getRankingList(1, 0, it) }.data.orEmpty()
        // The strip must show the whole first ranking page, one item per entry.
        assertEquals(ranking.size, strip.adapter!!.itemCount)
        // The strip is measured and laid out by hand at 2000 by 400, so its first view holder
        // exists.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 2000, 400)
        val first = strip.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1", first.findViewById<TextView>(R.id.tvNumber).text.toString())
        assertEquals(ranking[0].title, first.findViewById<TextView>(R.id.tvTitle).text.toString())
        first.performClick()
        val opened = started(CompilationActivity::class.java)!!
        assertEquals(ranking[0].fakeId, opened.getStringExtra("fakeId"))
        assertEquals(7, opened.getIntExtra("sourceFrom", 0))
        page.findViewById<View>(R.id.tvRankTotal).performClick()
        assertEquals(1, started(RankingListActivity::class.java)!!.getIntExtra("type", 0))
    }

    /** 重试 on an empty feed runs the start-up config again; the session stays signed in. */
    @Test
    fun retryingTheStartUpConfigKeepsTheSession() {
        // The token is read first so the test can show that init keeps the very same one.
        val token = AccountManager.userInfo.userToken
        ConfigManager.init()
        AppHarness.advance(100)
        assertTrue(AccountManager.isLoggedIn)
        assertEquals(token, AccountManager.userInfo.userToken)
    }
}
