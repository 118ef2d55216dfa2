/*
 * Implements the HomeService contract by delegation. Data queries, lifecycle hooks and global
 * message handling go to the HomeModuleService singleton. Page-opening calls go straight to static
 * helpers on the target activities. The class holds no state; HomeAppLike creates one instance,
 * calls onLoad on it and then registers it.
 */
package com.obvavex.main.module

import android.content.Context
import android.view.ViewGroup
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.module.service.HomeService
import com.obvavex.main.BingeWatchDetailsActivity
import com.obvavex.main.CompilationActivity
import com.obvavex.main.MainActivity
import com.obvavex.main.MyLikeActivity
import com.obvavex.main.ReservationRecordActivity
import com.obvavex.main.WatchRecordActivity
import com.obvavex.main.teen.TeenMainActivity

/**
 * Each method is a single forwarding call, so a change in behaviour belongs in HomeModuleService
 * or in the target activity.
 */
class HomeServiceImpl :HomeService{

    override fun onInit() {
        HomeModuleService.onInit()
    }

    override fun getCurrentCompilation(): Compilation? {
        return HomeModuleService.getCurrentCompilation()
    }

    override fun getCurrentEpisode(): Episode? {
        return HomeModuleService.getCurrentEpisode()
    }

    override fun getGroup() {
        HomeModuleService.getGroup()
    }

    /**
     * The result arrives asynchronously through the callback, which receives an empty list on
     * failure rather than an error.
     */
    override fun getWatchRecord(callback: ResultCallback<List<Compilation>?>) {
        HomeModuleService.getWatchRecord(callback)
    }

    override fun openTeenMainPage(context: Context) {
        TeenMainActivity.start(context)
    }

    /**
     * Starts MainActivity on the given tab from a context, whereas openMainPageSwitchToTab takes
     * no context and asks MainActivity.openTab to switch position.
     */
    override fun openMainPage(context: Context, tab: Int) {
        MainActivity.launchTab(context, tab)
    }

    override fun openCompilationPage(
        context: Context,
        goodsId: String?,
        episodeId: Int,
        duration: Long,
        language: Int,
        autoPlay: Boolean,
        totalView: Boolean,
        compilation: Compilation?
    ) {
        // A null goodsId becomes an empty string, so the activity always gets a non-null id. For
        // example, openCompilationPage(ctx, null, 3, ...) starts it with goodsId "" and episodeId
        // 3. All other arguments pass through unchanged.
        CompilationActivity.start(
            context,
            goodsId ?: "",
            episodeId,
            duration,
            language,
            autoPlay,
            totalView,
            compilation
        )
    }

    override fun openBingeWatchDetailsPage(context: Context) {
        BingeWatchDetailsActivity.start(context)
    }

    override fun openWatchRecordPage(context: Context) {
        WatchRecordActivity.start(context)
    }

    override fun openReservationRecordPage(context: android.content.Context) {
        ReservationRecordActivity.start(context)
    }

    override fun openMyLikePage(context: android.content.Context) {
        MyLikeActivity.start(context)
    }

    override fun onHomeChanged(hasShown: Boolean) {
        HomeModuleService.onHomeChanged(hasShown)
    }

    override fun handleGlobalAnimation(viewGroup: ViewGroup, mediaType: MediaType2): BasePlayerView? {
        return HomeModuleService.handleGlobalAnimation(viewGroup, mediaType)
    }

    override fun onLoad() {
        HomeModuleService.onLoad()
    }

    override fun handleGlobalMessage(source: Int, message: Map<String, Any>): Boolean {
        return HomeModuleService.handleGlobalMessage(source, message)
    }

    override fun parseWebScheme(s: String, params: MutableMap<String, String>): Boolean {
        return HomeModuleService.parseWebScheme(s, params)
    }

    override fun openMainPageSwitchToTab(pos: Int) {
        MainActivity.openTab(pos)
    }

    /**
     * Turning logging off resets the skip-red flag in HomePrefs through HomeModuleService; turning
     * it on changes nothing there.
     */
    override fun onLogChanged(enable: Boolean) {
        HomeModuleService.onLogChanged(enable)
    }

    /**
     * This overload takes a nullable context and the splash Box, and goes to MainActivity.launch
     * rather than launchTab.
     */
    override fun openMainPage(context: Context?, box: SplashActivity.Box?) {
        MainActivity.launch(context, box)
    }
}
