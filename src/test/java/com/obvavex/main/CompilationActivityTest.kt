package com.obvavex.main

import android.content.Intent
import android.view.View
import api.CompilationApi
import app.home.video.HomeVideoManager
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.Video
import com.obvavex.fund.RechargeActivity
import com.obvavex.main.adapter.CompilationAdapter
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player: a drama opened as the app opens one, played through the engine stand-in, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class CompilationActivityTest {

    /** Each test is a new process: the app's in-memory debounce flags start empty. */
    @Before
    fun newProcess() {
        AppHarness.newClicks()
    }

    private fun open(fakeId: String, position: Int = 0): CompilationActivity {
        AppHarness.prepare()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // The player is started only once the splash has a device session.
        AppHarness.waitUntil(what = "device session") { AccountManager.isLoggedIn }
        CompilationActivity.start(splash, fakeId, position, isSureNumber = true)
        // The splash may start other screens too; the queue is drained until the player's intent,
        // and first throws if none is found.
        val intent = generateSequence { shadowOf(splash).nextStartedActivity }
            .first { it.component?.className == CompilationActivity::class.java.name }
        return Robolectric.buildActivity(CompilationActivity::class.java, intent).setup().get()
    }

    private fun holder(p: CompilationActivity) = (0 until p.binding.viewPager.childCount)
        .map { p.binding.viewPager.getChildAt(it).tag as CompilationAdapter.ViewHolder }.first { it.position == p.currentIndex }

    private fun playing(p: CompilationActivity, sequence: Int) =
        HomeVideoManager.episode?.sequence == sequence && p.videoEngine?.isShouldPlay == true

    private inline fun <reified T : BaseResult> server(call: (ApiCallback<T>) -> Unit): T {
        var answer: T? = null
        var error: String? = null
        call(object : ApiCallback<T>() {
            override fun onSuccess2(t: T) { answer = t }
            override fun handleError(code: String, e: Throwable) { error = "$code ${e.message}" }
        })
        AppHarness.waitUntil(what = "server answer") { answer != null || error != null }
        // Any server error fails the test with its code.
        check(error == null) { "server error $error" }
        return answer!!
    }

    /** The ad loader takes one request per slot in 4 s and an unlock one tap in 5 s (wall clock). */
    private fun adPause() {
        // Both clocks must pass: the sleep for the wall-clock limits, the advance for the looper's
        // scheduled work.
        Thread.sleep(5_100)
        AppHarness.advance(5_000)
    }

    @Test
    fun episodesPlayOneAfterAnother() {
        val player = open("d101")
        AppHarness.waitUntil(what = "first episode playing") { playing(player, 0) }
        // After 61 s of looper time the wait below needs only some later episode, not exactly the
        // second.
        AppHarness.advance(61_000)
        // the first episode ended: the pager moved on and a later episode is the one shown
        AppHarness.waitUntil(what = "next episode") { (HomeVideoManager.episode?.sequence ?: 0) >= 1 }
        assertTrue(player.currentIndex >= 1)
    }

    @Test
    fun likeCollectAndHistoryReachTheServer() {
        val player = open("d101")
        AppHarness.waitUntil(what = "first episode playing") { playing(player, 0) }
        val page = holder(player)
        page.tvLike.performClick()
        page.tvBinge.performClick()
        AppHarness.waitUntil(what = "like and collect shown") { page.tvLike.isSelected && page.tvBinge.isSelected }
        assertEquals("已收藏", page.tvBinge.text.toString())

        val liked = server<PageResult<Video>> { CompilationApi.getLikedVideos(1, 0, 0, it) }.data!!
        assertEquals(listOf(10100L), liked.map { it.id })
        val collected = server<PageResult<Compilation>> { CompilationApi.getSubscribedCompilations(1, it) }.data!!
        assertTrue(collected.any { it.id == 101L })
        val history = server<PageResult<Compilation>> { CompilationApi.getUserHistory(1, it) }.data!!
        assertEquals(101L, history.first().id)
    }

    /** The reward comes as the ad's video ends, 5 s after it loads; the unlock reaches the server before the viewer closes the ad, 1 s later. */
    private fun watchAd(unlocked: Int) {
        AppHarness.advance(5_500)
        AppHarness.waitUntil(what = "unlock at the server") {
            // Indices are zero-based: unlocked 3 is the fourth episode.
            !server<PageResult<Episode>> { CompilationApi.getEpisodeLocks("d101", 1, it) }.data!![unlocked].needUnLock
        }
        AppHarness.advance(1_000)
    }

    /** Drama 101 is locked for ads from episode 4 on, two episodes an ad; after an unlock the server allows continued unlocks. */
    @Test
    fun adLockedEpisodesUnlockAfterRewardAdAndContinuedUnlock() {
        // Position 3 is the fourth episode, the first locked one.
        val player = open("d101", 3)
        AppHarness.waitUntil(what = "ad lock") { player.binding.flNormalAd.visibility == View.VISIBLE }
        assertEquals("看广告解锁第4-5集", player.binding.tvNormalAd.text.toString())
        assertFalse(player.videoEngine!!.isShouldPlay)
        val episodes = { HomeVideoManager.compilation!!.episodicDramas }

        adPause()
        player.binding.flNormalAd.performClick()
        watchAd(3)
        AppHarness.waitUntil(what = "continue offer") { player.binding.flAdContinue.visibility == View.VISIBLE }
        // One ad unlocks two episodes: indices 3 and 4 open, 5 still locked.
        assertEquals(listOf(false, false, true), (3..5).map { episodes()[it].needUnLock })
        assertEquals("再看1个广告解锁第6-7集", player.binding.tvContinueUnlock.text.toString())

        adPause()
        player.binding.tvContinueUnlock.performClick()
        watchAd(5)
        AppHarness.waitUntil(what = "continued unlock recorded") { !episodes()[5].needUnLock }
        // The continued unlock opened indices 5 and 6 (episodes 6 and 7); index 7 stays locked.
        assertEquals(listOf(false, true), (6..7).map { episodes()[it].needUnLock })
        AppHarness.waitUntil(what = "next offer") { player.binding.tvContinueUnlock.text.toString() == "再看1个广告解锁第8-9集" }
    }

    /** Drama 105 is locked for VIP members from episode 4 on. */
    @Test
    fun vipLockedEpisodeLeadsToTheVipScreenAndHoldsThePager() {
        val player = open("d105", 3)
        AppHarness.waitUntil(what = "VIP lock") { player.binding.flVipAd.visibility == View.VISIBLE }
        // A swipe to the next page is refused while the VIP lock shows, so the pager stays at 3.
        player.binding.viewPager.currentItem = 4
        AppHarness.advance(100)
        assertEquals(3, player.binding.viewPager.currentItem)

        player.binding.flVipAd.performClick()
        // the splash's own route to MainActivity may be queued too
        val started = generateSequence { shadowOf(player).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), RechargeActivity::class.java.name in started)
    }
}
