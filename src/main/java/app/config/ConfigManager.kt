/*
 * Loads remote app settings and the consent flag into module-level state that other code reads.
 * registerCallbacks requests three config keys, each answered by a private callback that writes
 * into config, hotTime or isRankOpen; hotTime and isRankOpen persist through UserSession with
 * defaults 30 and true. After the first consent answer or error, configLoaded makes fetchConsent
 * reply from isConsentAgreed without a network call. init starts the config requests, the
 * readiness check, the device login and the consent fetch together.
 */
package app.config

import ads.events.AppInitializer
import advert.AdvertManager
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.entity.ConfigEntity
import com.obvavex.base.model.entity.SimpleResult
import com.umeng.commonsdk.UMConfigure

object ConfigManager {
    var config = ConfigEntity("0", false)
    var isConsentAgreed = false
    /**
     * Set by ConsentCallback and never reset.
     */
    private var configLoaded = false
    private const val HOT_TIME_KEY = "ConfigManager_hotTime"
    /**
     * Reads 30 until HotTimeCallback stores a value; a closed or empty remote entry stores 0.
     */
    var hotTime: Int
        get() = UserSession.instance.getInt(HOT_TIME_KEY, 30)
        set(value) = UserSession.instance.putInt(HOT_TIME_KEY, value)

    var label = "福利"
        private set
    private const val RANK_KEY = "ConfigManager_isOpenRank"
    var isRankOpen: Boolean
        get() = UserSession.instance.getBoolean(RANK_KEY, true)
        set(value) = UserSession.instance.putBoolean(RANK_KEY, value)

    fun registerCallbacks() {
        AppApi.getAppConfig("Contentrecommendation",ConfigSyncCallback())
        AppApi.getAppConfig("hotinitiate",HotTimeCallback())
        AppApi.getAppConfig("Leaderboard",RankCallback())
    }

    /**
     * Until configLoaded is set, each call issues its own request, so two early calls both reach
     * the network.
     */
    fun fetchConsent(callback: ResultCallback<Boolean>) {
        if (configLoaded) {
            callback.onResult(isConsentAgreed)
        } else {
            AppApi.getAuditStatus(ConsentCallback(callback))
        }
    }

    fun fetchCoinTotal(callback: ResultCallback<String>) {
        AppApi.getAppConfig("coinTotal", CoinTotalCallback(callback))
    }

    private class ConfigSyncCallback : ApiCallback<SimpleResult<ConfigEntity>>(showToast = false) {
        override fun onSuccess(result: SimpleResult<ConfigEntity>) {
            if (result.notEmpty) {
                // Replaces config wholesale on a non-empty result; otherwise the default or
                // earlier entity stays.
                config = result.data!!
            }
        }
    }

    private class HotTimeCallback : ApiCallback<SimpleResult<ConfigEntity>>(showToast = false) {
        override fun onSuccess(result: SimpleResult<ConfigEntity>) {
            // Example: an open entry with value "45" stores 45, a closed entry stores 0.
            val time: Int = if (result.notEmpty && result.data!!.open) {
                Integer.parseInt(result.data!!.value)
            } else 0
            hotTime = time
        }
    }

    private class RankCallback : ApiCallback<SimpleResult<ConfigEntity>>(showToast = false) {
        override fun onSuccess(result: SimpleResult<ConfigEntity>) {
            if (result.notEmpty) {
                // A non-empty result with null data stores false; an empty result leaves the
                // stored flag unchanged.
                isRankOpen = result.data != null && result.data!!.open
            }
        }
    }

    private class CoinTotalCallback(private val callback: ResultCallback<String>) :
        ApiCallback<SimpleResult<ConfigEntity>>(showToast = false) {
        override fun onSuccess(result: SimpleResult<ConfigEntity>) {
            if (result.notEmpty) {
                // Calls back only for a non-empty result; empty results and errors produce no
                // callback.
                callback.onResult(result.data!!.value)
            }
        }
    }

    private class ConsentCallback(private val callback: ResultCallback<Boolean>) :
        ApiCallback<SimpleResult<Boolean?>>(showToast = false) {
        /**
         * An error still answers the caller with the current flag, false unless set earlier, and
         * marks consent as loaded so later calls do not request again.
         */
        override fun handleError(code: String, e: Throwable) {
            callback.onResult(isConsentAgreed)
            configLoaded = true
        }

        override fun onSuccess(result: SimpleResult<Boolean?>) {
            if (result.notEmpty) {
                isConsentAgreed = result.data == true
            }
            // The caller is answered before configLoaded is set, so a fetchConsent made inside
            // that callback still sends a new request.
            callback.onResult(isConsentAgreed)
            configLoaded = true
        }
    }

    fun loadDeviceIds() {
        // Each ID is stored only when the SDK returns non-null; otherwise any earlier stored value
        // stays.
        if (UMConfigure.getUMIDString(AppUtils.getContext()) != null) {
            PublicPreferences.instance.setUMIDString(UMConfigure.getUMIDString(AppUtils.getContext()))
        }
        if (UMConfigure.getUmengZID(AppUtils.getContext()) != null) {
            PublicPreferences.instance.setUMZID(UMConfigure.getUmengZID(AppUtils.getContext()))
        }
    }

    /**
     * A given callback is answered with null from checkReady, whatever the ready flag and
     * regardless of the device login.
     */
    fun init(callback: ResultCallback<Void?>? = null) {
        registerCallbacks()
        AppInitializer.checkReady { ready: Boolean  ->
            if (callback !=null) callback!!.onResult(null)
        }
        // After the device login completes, leftover user info is cleared when no user is logged
        // in, and the startup gate is prepared.
        AccountManager.ensureDeviceLogin { v: Void? ->
            if (!AccountManager.isLoggedIn) {
                AccountManager.clearUserInfo()
            }
            if (!AdvertManager.playVideoUnlocked ) {
                AdvertManager.registerCallbacks()
            }
            // Until this runs, StartupGate.isReadyToShow always returns false.
            StartupGate.prepare()
        }
        fetchConsent { enabled: Boolean ->
            if (!enabled) {
                AppInitializer.checkReady{ ready: Boolean ->
                }
            }
        }
    }
}
