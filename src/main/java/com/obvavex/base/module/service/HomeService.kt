/*
 * Declares the contract for the main module: page launches, tab switching and access to the
 * current compilation and episode. Other modules reach it only through getInstance, which asks
 * ModuleRegistry by simple class name on first use and caches a non-null result. The companion
 * also holds the fully qualified names of the module's activities as strings, so code can name
 * them without depending on their classes.
 */
package com.obvavex.base.module.service

import android.content.Context
import app.home2.HomeCallback
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.Episode
import app.module.ModuleRegistry

interface HomeService : HomeCallback {
    companion object {
        const val appLikeName = "com.obvavex.main.module.HomeAppLike"
        private var service: HomeService? = null
        /**
         * These activity names are plain strings; a renamed or moved activity class must be
         * updated here by hand.
         */
        const val mainActivity = "com.obvavex.main.MainActivity"
        const val rankPlayActivity = "com.obvavex.main.RankPlayActivity"
        const val compilationActivity = "com.obvavex.main.CompilationActivity"
        const val watchRecordActivity = "com.obvavex.main.WatchRecordActivity"
        const val reservationRecordActivity = "com.obvavex.main.ReservationRecordActivity"
        const val teenMainActivity = "com.obvavex.main.teen.TeenMainActivity"
        /**
         * Returns null while the module is not registered and looks it up again on the next call.
         */
        fun getInstance(): HomeService? {
            if (service == null) {
                service = ModuleRegistry
                        .getService(HomeService::class.java.simpleName) as HomeService?
            }
            return service
        }
    }

    override fun onLoad()

    override fun onInit()

    override fun onHomeChanged(isHomeVisible: Boolean)

    fun openMainPage(context: Context, tab: Int)

    /**
     * Overload taking a nullable context and an optional Box from SplashActivity, for launching
     * from the splash screen.
     */
    fun openMainPage(context: Context?, box: SplashActivity.Box?)

    /**
     * Takes no Context, so it acts on a main page that is already open.
     */
    fun openMainPageSwitchToTab(tab: Int)

    fun openWatchRecordPage(context: Context)

    fun openReservationRecordPage(context: Context)

    /**
     * Opens a compilation at a given episode and playback progress. Any Compilation passed along
     * is handed over with the ID.
     */
    fun openCompilationPage(context: Context, compilationID: String?, episode: Int, progress: Long, watchType: Int, hlsEncode: Boolean, fromHome: Boolean, compilation: Compilation?)

    fun openBingeWatchDetailsPage(context: Context)

    fun openMyLikePage(context: Context)

    fun openTeenMainPage(context: Context)

    /**
     * Returns the result through the callback rather than directly, and the list itself may be
     * null.
     */
    fun getWatchRecord(callback: ResultCallback<List<Compilation>?>)

    fun getGroup()

    /**
     * Nullable: no current compilation or episode may exist.
     */
    fun getCurrentCompilation(): Compilation?

    fun getCurrentEpisode(): Episode?
}
