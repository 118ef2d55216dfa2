/*
 * Runs the ad manager's jobs under Robolectric against the harness server: slot configs fetched by
 * registerCallbacks, the hot splash ad and its timed close, the reward and close callbacks of a
 * reward ad, and feed and draw ads that stop once the member is a VIP. slotsOn records every slot
 * it opens in switched. reset turns those slots off again and restores consent and member info, so
 * one test's state does not carry into the next. Time moves through AppHarness.advance, and
 * waitUntil polls for the async results.
 */
package advert

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.config.ConfigManager
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.obvavex.base.R
import com.obvavex.base.activity.SplashHotActivity
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.entity.AdEntity
import com.obvavex.base.model.entity.MemberInfo
import com.obvavex.video.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ad jobs as the screens run them: slot configs from the stub server, ads from the ad stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    /** A plain screen for the ads that the player, find and home screens show. */
    class HostActivity : BaseActivity() {
        /**
         * Sets an empty FrameLayout as the whole content, so the screen shows no views of its own.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
    }

    /**
     * Slot codes opened by slotsOn during the current test, closed again in reset.
     */
    private val switched = mutableListOf<String>()

    /** Each test is a new process: the app's in-memory throttles (one reward request per slot in 4 s, ...) start empty. */
    @Before
    fun prepare() {
        AppHarness.newClicks()
        AppHarness.prepare()
    }

    /**
     * Undoes each test's changes: the opened slots go off at the server, consent goes back to
     * false and the member info to an empty MemberInfo.
     */
    @After
    fun reset() {
        switched.forEach { AppHarness.server.switchAdSlot(it, false) }
        ConfigManager.isConsentAgreed = false
        AccountManager.memberInfo = MemberInfo()
    }

    /** Switches the slots on at the server and lets registerCallbacks store them. */
    private fun slotsOn(vararg codes: String, slot: () -> AdEntity) {
        // Each code is opened at the server and remembered first; then registerCallbacks fetches
        // the configs, and waitUntil polls the slot the caller names until it reads open.
        codes.forEach { AppHarness.server.switchAdSlot(it, true); switched += it }
        AdvertManager.registerCallbacks()
        AppHarness.waitUntil(what = "slot configs") { slot().advertisementOpen }
    }

    /**
     * Builds and resumes a HostActivity. The tests call it before loading ads and ignore the
     * returned activity, so only the running screen matters.
     */
    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Test
    fun slotConfigsComeFromTheServerAndAreOffUnderAudit() {
        // Only the hot splash slot is opened here. The unlock slot reads open and the find draw
        // slot reads closed without being switched, so both follow the server's own defaults.
        slotsOn("LK_Android_open_hot") { AdvertManager.hotSplashAd }
        // The id is the server's prefix plus the slot code, so this config came from the server.
        assertEquals("stub-LK_Android_open_hot", AdvertManager.hotSplashAd.gromoreId)
        assertTrue(AdvertManager.rewardCompilationLockAd.advertisementOpen)
        assertFalse("a slot the server keeps off", AdvertManager.findDrawAd.advertisementOpen)
        // Setting the consent flag closes a slot the server left open, so advertisementOpen also
        // depends on ConfigManager.isConsentAgreed.
        ConfigManager.isConsentAgreed = true
        assertFalse(AdvertManager.rewardCompilationLockAd.advertisementOpen)
    }

    @Test
    fun hotSplashShowsInItsContainerAndClosesTheScreen() {
        slotsOn("LK_Android_open_hot") { AdvertManager.hotSplashAd }
        val screen = Robolectric.buildActivity(SplashHotActivity::class.java).setup().get()
        val container = screen.findViewById<FrameLayout>(R.id.splashContainer)
        // The loaded ad is the container's single child.
        AppHarness.waitUntil(what = "hot splash ad") { container.childCount == 1 }
        assertFalse(screen.isFinishing)
        // The screen is still open when the ad appears and finishes on its own within five seconds
        // of clock time.
        AppHarness.advance(5_000)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rewardArrivesOnceAfterTheAdWasShown() {
        // slotsOn is not used here because the unlock slot is open by default, so there is nothing
        // to switch back.
        AdvertManager.registerCallbacks()
        AppHarness.waitUntil(what = "unlock slot") { AdvertManager.rewardCompilationLockAd.advertisementOpen }
        host()
        val rewards = mutableListOf<Boolean>()
        val closes = mutableListOf<Boolean>()
        var shown = false
        // onEcpm serves as the sign that the ad was shown. rewards and closes record every call,
        // so a second call would fail the equality checks below.
        AdvertLoader.showRewardAd(AdvertManager.rewardCompilationLockAd, onReward = { rewards += it },
            onClose = { closes += it }, onEcpm = { shown = true })
        AppHarness.waitUntil(what = "reward ad shown") { shown }
        assertTrue("no reward before the video is watched", rewards.isEmpty())
        // The reward arrives only within the next five seconds and the close one second after
        // that, each exactly once and with true.
        AppHarness.advance(5_000)
        assertEquals(listOf(true), rewards)
        AppHarness.advance(1_000)
        assertEquals(listOf(true), closes)
    }

    @Test
    fun feedAndDrawAdsForMembersOfThePublicOnly() {
        // slotsOn waits on the draw slot only, so the leave slot gets its own wait below.
        slotsOn("LK_Android_leave_info", "LK_Android_find_draw") { AdvertManager.findDrawAd }
        AppHarness.waitUntil(what = "leave slot") { AdvertManager.infoAdOut.advertisementOpen }
        host()
        var view: View? = null
        var feed: TTFeedAd? = null
        var draw: TTDrawFeedAd? = null
        AdDisplay.showAd(AdvertManager.infoAdOut, { view = it }, { feed = it })
        AdvertLoader.loadDrawAd(AdvertManager.findDrawAd) { draw = it }
        AppHarness.waitUntil(what = "feed and draw ads") { feed != null && draw != null }
        // The feed ad's view carries 广告 in tvTitle.
        assertEquals("广告", view!!.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(draw!!.mediationManager.isExpress)

        // A member with packageId 1 whose membership ends an hour from now counts as a VIP for the
        // rest of the test.
        AccountManager.memberInfo = MemberInfo(packageId = 1, expirationTime = System.currentTimeMillis() + 3_600_000)
        val answers = mutableListOf<Any?>()
        AdDisplay.showAd(AdvertManager.infoAdOut, { answers += it }, { answers += it })
        AdvertLoader.loadDrawAd(AdvertManager.findDrawAd) { answers += it }
        // After 100 ms the answers hold exactly two nulls and nothing else, so no ad view or ad
        // object reaches a VIP.
        AppHarness.advance(100)
        assertEquals("no ads for a VIP", listOf(null, null), answers)
    }
}
