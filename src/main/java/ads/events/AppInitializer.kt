/*
 * Sets up the app's third-party SDKs and device identifiers at startup, and keeps a retry queue
 * for action events reported to the server. preInit runs on the application first, and it calls
 * initSdks only once the user has agreed to the privacy policy. initSdks configures push,
 * analytics, crash reporting and the video SDK, then fetches device ids and completes its callback
 * from the OAID callbacks, after which checkReady reports true. Action events enter through
 * recordAction; those that cannot be sent yet, fail, or get a result other than 1 are merged by
 * actionId into a JSON list in PublicPreferences, which retryFailedActions drains and resends. The
 * resolved channel is cached in the object and in preferences and handed to each SDK.
 */
package ads.events

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView
import app.identifier.OaidLoader
import cn.shuzilm.core.Main
import com.bytedance.hume.readapk.HumeSDK
import com.igexin.sdk.PushManager
import com.netease.htprotect.HTProtect
import com.netease.htprotect.HTProtectConfig
import com.pandora.common.applog.AppLogWrapper
import com.pandora.vod.VodSDK
import com.obvavex.base.app.AppContext
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.collection.ActionModel
import com.obvavex.base.model.collection.AdvertEventModel
import com.obvavex.base.model.collection.ClickEventModel
import com.obvavex.base.model.collection.VideoEventModel
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.JsonUtil
import com.obvavex.base.util.KeyProvider
import com.obvavex.base.util.ListParameterizedType
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.File
import java.util.Locale
import com.pandora.common.env.config.VodConfig
import com.mcxiaoke.packer.helper.PackerNg
import com.pandora.common.env.config.Config
import com.pandora.common.env.Env
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter

object AppInitializer {

    private var pageTracked = false
    private var userUniqueId = 0L
    /**
     * Set to true only inside the callback that initSdks passes to fetchDeviceIds; checkReady
     * reports it.
     */
    private var ready = false
    private var htProtectInited = false
    private var currentPageName = ""
    /**
     * Cache for getChannel; blank means not yet resolved, and once filled it is reused for the
     * rest of the process.
     */
    private var channel = ""

    /**
     * Gives each process its own WebView data directory, suffixed with the process name. The API
     * exists only from Android P (API 28), so older versions skip it. It must run before any
     * WebView is created in the process, which is why preInit calls it before cacheUserAgent.
     */
    private fun setProcessDataSuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            WebView.setDataDirectorySuffix(processName)
        }
    }

    /**
     * Reads the queued actions stored under Data_actionModelsNewFailure. A null or blank value
     * gives null rather than an empty list, so callers test the result with isNullOrEmpty.
     */
    private fun loadFailedActions(): MutableList<ActionModel>? {
        val raw = PublicPreferences.getString("Data_actionModelsNewFailure")
        return if (raw.isNullOrBlank()) {
            null
        } else {
            JsonUtil.getGson().fromJson(raw, ListParameterizedType(ActionModel::class.java))
        }
    }

    /**
     * Steps run in order. It picks a buildId from 1 to 100 inclusive when the stored value is 0.
     * It requests a query id from Main asynchronously when none is stored, saving it when it
     * arrives. It then fills the stored ids synchronously and starts OaidLoader, whose
     * OaidFetchCallback completes callback.
     */
    private fun fetchDeviceIds(context: Context, callback: ResultCallback<Void>?) {
        if (PublicPreferences.getBuildId() == 0) {
            val buildId = (1..100).random()
            PublicPreferences.setBuildId(buildId)
        }
        if (PublicPreferences.getShuMId().isBlank()) {
            Main.getQueryID(context, getChannel(), "", 1) {
                saveShuMId(it)
            }
        }
        // Runs before the OAID loader, so the device uuid chosen here uses only an OAID stored on
        // an earlier launch; on a first launch it falls back to the Android id or key id.
        collectDeviceIds()
        OaidLoader(OaidFetchCallback(callback, context), "msaoaidsec").start(context)
    }

    private fun saveShuMId(value: String) {
        PublicPreferences.setShuMId(value)
    }

    /**
     * Creates a WebView on the application context only to read its default user agent and store
     * it. Any exception is swallowed, leaving the stored value unchanged.
     */
    private fun cacheUserAgent() {
        try {
            val webView = WebView(AppContext.application)
            val userAgent = webView.settings.userAgentString
            PublicPreferences.setUserAgentString(userAgent)
        } catch (e: Exception) {
            // the user agent is optional; ignore WebView failures
        }
    }

    /**
     * Each id is filled only while its stored value is blank, so values persisted on an earlier
     * launch are kept.
     */
    private fun collectDeviceIds() {
        if (PublicPreferences.getAndroidId().isBlank()) {
            PublicPreferences.setAndroidId(
                DeviceIdentifier.getAndroidID(AppUtils.getContext())
            )
        }

        if (PublicPreferences.getNewKeyId().isBlank()) {
            PublicPreferences.setNewKeyId(
                DeviceIdentifier.getGUID(AppUtils.getContext())
            )
        }
        // Runs when the GUID came back blank. It builds an id from the time in ms, the SDK level,
        // the model and a random number below 1000000. For example, millis 1000, SDK 34, model X
        // and random 42 give 1000+34X+42, with no separator between SDK and model.
        if (PublicPreferences.getNewKeyId().isBlank()) {
            // Fall back to a generated id
            val timestamp = System.currentTimeMillis().toString()
            val sdkVersion = Build.VERSION.SDK_INT.toString()
            val model = Build.MODEL
            val random = (Math.random() * 1000000).toInt().toString()

            val combined = "$timestamp+$sdkVersion$model+$random"
            PublicPreferences.setNewKeyId(combined)
        }

        // Picks the device uuid by priority. The stored OAID is used unless it is blank, equals
        // "0" or contains either zero pattern; next comes the Android id if set; last the key id,
        // which the steps above make non-blank. The uuid is recomputed on every call.
        if (!(PublicPreferences.getOaid().isBlank())
            && !PublicPreferences.getOaid().contains("000-00000000")
            && PublicPreferences.getOaid() != "0"
            && !PublicPreferences.getOaid()
                .contains("0000000000000000")
        ) {
            PublicPreferences.setDeviceUuid(PublicPreferences.getOaid())
        } else if (!PublicPreferences.getAndroidId().isBlank()) {
            PublicPreferences.setDeviceUuid(PublicPreferences.getAndroidId())
        } else {
            PublicPreferences.setDeviceUuid(PublicPreferences.getNewKeyId())
        }

        // Copies the analytics SDK's ids only when it returns non-null; otherwise the previously
        // stored values stay.
        if (UMConfigure.getUMIDString(AppUtils.getContext()) != null) {
            PublicPreferences.setUMIDString(UMConfigure.getUMIDString(AppUtils.getContext()))
        }
        if (UMConfigure.getUmengZID(AppUtils.getContext()) != null) {
            PublicPreferences.setUMZID(UMConfigure.getUmengZID(AppUtils.getContext()))
        }
    }

    private fun logPushDebug(s: String) {
        CommUtil.logDebugDefault(s)
    }

    /**
     * Prepares a video_cache directory under the app cache dir, capped at 900 * 1024 * 1024 =
     * 943718400 bytes. It then builds the global Env config with that cache, the channel and a
     * bundled license asset. The user id reaches the log instance only when a user is logged in
     * (uid > 0).
     */
    private fun initVodSdk(context: Context) {
        val cacheDir = File(context.cacheDir, "video_cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        val cacheConfigBuilder = VodConfig.Builder(context)
            .setCacheDirPath(cacheDir!!.absolutePath)
            .setMaxCacheSize(900 * 1024 * 1024)

        if(!HostConfig.isDebugMode) {
            VodSDK.openAllVodLog()
        }
        val initConfig: Config? =
            Config.Builder()
                .setApplicationContext(context)
                .setAppID("VOD_APP_ID")
                .setAppName("xingyujuchang")
                .setAppVersion("1.0.0")
                .setAppChannel(getChannel())
                .setLicenseUri("assets:///license/VOD_APP_ID.lic")
                .setVodConfig(cacheConfigBuilder.build())
                .build()
        Env.init(initConfig)
        if (UserSession.getCurrentUid() > 0) {
            AppLogWrapper.getAppLogInstance()
                .setUserUniqueID(UserSession.getCurrentUid().toString())
        }
    }

    /**
     * Answers immediately without waiting; the answer is false until the device-id step started by
     * initSdks completes.
     */
    fun checkReady(callback: ResultCallback<Boolean>) {
        callback.onResult(ready)
    }

    /**
     * Wraps the event in an ActionModel whose type is actionKind. Kinds 1, 2 and 3 attach an
     * advert, click or video event only when action has the matching class; otherwise the model
     * carries just the type.
     */
    fun recordAction(actionKind: Int, action: Any) {
        val actionModel = ActionModel()
        actionModel.type = actionKind
        if (actionKind == 1 && action is AdvertEventModel) {
            actionModel.advertEventModel = action
        } else if (actionKind == 2 && action is ClickEventModel) {
            actionModel.clickEventModel = action
        } else if (actionKind == 3 && action is VideoEventModel) {
            actionModel.videoEventModel = action
        }

        // While the device check has not passed and no union id is stored, the action is queued
        // instead of sent. It is skipped when an entry with the same actionId is already stored,
        // and retryFailedActions sends the queue later.
        if (!AccountManager.isDeviceChecked() && PublicPreferences.getDeviceUnionId().isBlank()) {
            // device check not completed yet, queue the action for later
            var storedActions: MutableList<ActionModel> = ArrayList()
            if (!loadFailedActions().isNullOrEmpty()) {
                storedActions.addAll(loadFailedActions()!!)
            }
            val actionId = actionModel.actionId
            var isActionAlreadyCached = false
            for (storedActionModel in storedActions) {
                if (storedActionModel.actionId == actionId) {
                    isActionAlreadyCached = true
                    break
                }
            }
            if (!isActionAlreadyCached) {
                storedActions.add(actionModel)
            }
            saveFailedActions(storedActions)
            return
        }

        // Otherwise the action is sent now; ActionUploadCallback re-queues it on error or on a
        // result other than 1.
        AppApi.reportProductAction(actionModel, ActionUploadCallback(actionModel))
    }

    /**
     * Overwrites the whole stored queue with the given list. Callers read, merge and write back,
     * since there is no append.
     */
    private fun saveFailedActions(actionModels: MutableList<ActionModel>) {
        val json = JsonUtil.toJson(actionModels)
        PublicPreferences.putString("Data_actionModelsNewFailure", json)
    }

    /**
     * Re-queues the action after its first send. A transport error, or a response whose data is
     * null or anything but 1, adds it to the stored queue unless its actionId is already there.
     */
    class ActionUploadCallback(private val actionModel: ActionModel) :
        ApiCallback<SimpleResult<Int?>>(null, false) {
        override fun handleError(code: String, e: Throwable) {
            var actionModels: MutableList<ActionModel> = ArrayList()
            if (!loadFailedActions().isNullOrEmpty()) {
                actionModels.addAll(loadFailedActions()!!)
            }
            val actionId = actionModel.actionId
            var unique = true
            for (actionModel in actionModels) {
                if (actionModel.actionId == actionId) {
                    unique = false
                    break
                }
            }
            if (unique) {
                actionModels.add(actionModel)
            }
            AppInitializer.saveFailedActions(actionModels)
        }

        /**
         * A data value of 1 counts as accepted and leaves the queue untouched.
         */
        override fun onSuccess(result: SimpleResult<Int?>) {
            val statusCode = result.data
            if (statusCode == null || statusCode != 1) {
                var actionModels: MutableList<ActionModel> = ArrayList()
                if (!loadFailedActions().isNullOrEmpty()) {
                    actionModels.addAll(loadFailedActions()!!)
                }
                val actionId = actionModel.actionId
                var contains = false
                for (actionModel in actionModels) {
                    if (actionModel.actionId == actionId) {
                        contains = true
                        break
                    }
                }
                if (!contains) {
                    actionModels.add(actionModel)
                }
                AppInitializer.saveFailedActions(actionModels)
            }
        }
    }

    /**
     * Applies the same merge rules as ActionUploadCallback to resends from retryFailedActions, so
     * an action that fails again returns to the queue once.
     */
    class ActionRetryCallback(private val actionModel: ActionModel) :
        ApiCallback<SimpleResult<Int?>>(null, false) {
        override fun handleError(code: String, e: Throwable) {
            var actionModels: MutableList<ActionModel> = ArrayList()
            if (!loadFailedActions().isNullOrEmpty()) {
                actionModels.addAll(loadFailedActions()!!)
            }
            val actionId = actionModel.actionId
            var unique = true
            for (action in actionModels) {
                if (action.actionId == actionId) {
                    unique = false
                    break
                }
            }
            if (unique) {
                actionModels.add(actionModel)
            }
            AppInitializer.saveFailedActions(actionModels)
        }

        override fun onSuccess(result: SimpleResult<Int?>) {
            val error = result.data
            if (error == null || error != 1) {
                var actionModels: MutableList<ActionModel> = ArrayList()
                if (!loadFailedActions().isNullOrEmpty()) {
                    actionModels.addAll(loadFailedActions()!!)
                }
                val newActionId = actionModel.actionId
                var freshKey = true
                for (existing in actionModels) {
                    if (existing.actionId == newActionId) {
                        freshKey = false
                        break
                    }
                }
                if (freshKey) {
                    actionModels.add(actionModel)
                }
                AppInitializer.saveFailedActions(actionModels)
            }
        }
    }

    /**
     * Resolves the channel by falling through sources in order: the APK channel from HumeSDK, then
     * the stored channel, then the channel_name manifest meta-data, then PackerNg, and finally the
     * literal "offical". The result is written to preferences only when none is stored, so an
     * existing stored channel is not replaced.
     */
    fun getChannel(): String {
        if (channel.isBlank()) {
            val context = AppContext.application
            channel = HumeSDK.getChannel(context)
            if (channel.isNullOrBlank()) {
                channel = PublicPreferences.getChannel()
                if (channel.isNullOrBlank()) {
                    val pkgMan = context.packageManager
                    val appInfo: ApplicationInfo? = pkgMan?.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                    channel = appInfo?.metaData?.getString("channel_name") ?: ""
                    if (channel.isBlank()) {
                        channel = (PackerNg.getChannel(context) ?: "").ifBlank { "offical" }
                    }
                }
            }
            if (PublicPreferences.getChannel().isBlank()) {
                PublicPreferences.setChannel(channel)
            }
        }
        return channel
    }

    /**
     * Returns without initializing when htProtectInited is true; otherwise it initializes the
     * protection SDK with the resolved channel and its key.
     */
    fun initHtProtect() {
        if (this.htProtectInited) {
            return
        }
        val config = HTProtectConfig()
        config.setChannel(getChannel())
        HTProtect.init(
            AppUtils.getContext(),
            KeyProvider.getHtProtectKey(),
            null,
            config
        )
    }

    /**
     * Configures each SDK in turn: push, then Main with the pkglist option set, analytics with
     * manual page collection, crash reporting, and the video SDK. Device-id collection runs last.
     */
    fun initSdks(context: Context, callback: ResultCallback<Void>) {
        PushManager.getInstance().initialize(context)
        PushManager.getInstance().setScenePush(context, false)

        if (!HostConfig.isDebugMode) {
            PushManager.getInstance()
                .setDebugLogger(context) { s -> logPushDebug(s) }
        }
        Main.init(context, KeyProvider.getShuzilmKey())
        Main.setConfig("pkglist", "1")
        UMConfigure.init(
            context, KeyProvider.getUmengAppKey(), getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE, null
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
        UMConfigure.setLogEnabled(!HostConfig.isDebugMode)

        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppChannel(getChannel())
        strategy.setAppVersion("1.0.0")
        // Reads the uuid saved on an earlier launch, since this call's fetchDeviceIds runs
        // afterwards.
        strategy.setDeviceID(PublicPreferences.getDeviceUuid())
        strategy.setDeviceModel(Build.BRAND.lowercase(Locale.getDefault()))
        CrashReport.initCrashReport(
            context,
            KeyProvider.getBuglyAppId(),
            !HostConfig.isDebugMode,
            strategy
        )
        // Caps the crash-report log cache at 30 * 1024 = 30720 bytes.
        BuglyLog.setCache(30 * 1024)

        // Increments today's cold-start counter, so a stored 2 becomes 3. The new value is saved
        // and attached to crash reports as user data.
        var dailyLaunches = PublicPreferences.getTodayTimes("DataCollection_appOpenTimes")
        dailyLaunches += 1
        PublicPreferences.recordTodayTimes("DataCollection_appOpenTimes", dailyLaunches)
        CrashReport.putUserData(AppUtils.getContext(), "今天冷启动次数", dailyLaunches.toString())

        initVodSdk(context)

        // The device-id lookup runs last. The callback passed to initSdks is completed from the
        // OAID callbacks, not when this method returns; from then on checkReady reports true.
        fetchDeviceIds(context) { ready = true; callback.onResult(it) }

    }

    fun setUserUniqueId(userId: Long) {
        userUniqueId = userId
    }

    /**
     * Resends the stored queue at most once per 3000 ms window, as checked by
     * HostConfig.isIntervalElapsed. The queue is cleared before sending, so each
     * ActionRetryCallback writes back only the actions that fail again.
     */
    fun retryFailedActions() {
        if (!HostConfig.isIntervalElapsed("actionModelsNewFailure_upFail", (3 * 1000).toLong())) {
        } else {
            if (!loadFailedActions().isNullOrEmpty()) {
                val failedModels: MutableList<ActionModel> = ArrayList()
                failedModels.addAll(loadFailedActions()!!)
                saveFailedActions(ArrayList<ActionModel>())

                for (model in failedModels) {
                    // Actions queued before a union id existed get the current one; the string
                    // "null" is treated like a blank value.
                    if (model.deviceUnionId.isNullOrBlank() || model.deviceUnionId == "null") {
                        model.deviceUnionId = PublicPreferences.getDeviceUnionId()
                    }
                    AppApi.reportProductAction(model, ActionRetryCallback(model))
                }
            }
        }
    }

    /**
     * True when the resolved channel contains the literal checked below; the match is
     * case-sensitive.
     */
    fun isHuawei(): Boolean {
        return getChannel().contains("huawei")
    }

    fun prepareContext(context: Context) {}

    /**
     * Only stores the page name and resets pageTracked; nothing is reported here.
     */
    fun setCurrentPage(context: Context, pageName: String) {
        currentPageName = pageName
        pageTracked = false
    }

    /**
     * Startup entry point. The per-process WebView suffix, the user-agent cache and analytics
     * pre-init run unconditionally, while full SDK and device-id setup waits for privacy consent.
     */
    fun preInit() {
        setProcessDataSuffix()
        cacheUserAgent()
        UMConfigure.preInit(
            AppContext.application,
            KeyProvider.getUmengAppKey(), getChannel()
        )
        if (PublicPreferences.isAgreedUserPrivacy()) {
            initSdks(
                AppContext.application
            ) { onPushInitDone(it) }
        }

    }

    private fun onPushInitDone(unused: Void?) {
        // nothing to do once the SDKs are initialized
    }

    /**
     * Wraps type and message into a new Throwable as "type: message", so the reported stack trace
     * starts here rather than at the caller.
     */
    fun reportError(type: String, message: String) {
        CrashReport.postCatchedException(Throwable("$type: $message"))
    }

    /**
     * Prints the stack trace to standard error, then forwards the same throwable to crash
     * reporting.
     */
    fun reportException(t: Throwable) {
        t.printStackTrace()
        CrashReport.postCatchedException(t)
    }

    /**
     * Handles the first OAID attempt. A non-blank result is saved. If any OAID is then stored, new
     * or from an earlier launch, the callback completes; otherwise the DeviceID fallback runs and
     * OaidSaveCallback completes it.
     */
    class OaidFetchCallback(callback: ResultCallback<Void>?, context: Context) :
        OaidLoader.OaidCallback {
        private val context: Context
        private val callback: ResultCallback<Void>?

        init {
            this.callback = callback
            this.context = context
        }

        override fun onOaid(oaid: String?) {
            if (!oaid.isNullOrBlank()) {
                PublicPreferences.setOaid(oaid)
            }
            if (!PublicPreferences.getOaid().isBlank()) {
                callback?.onResult(null)
            } else {
                DeviceID.getOAID(context, OaidSaveCallback(callback))
            }
        }

        class OaidSaveCallback(callback: ResultCallback<Void>?) : IGetter {
            val callback: ResultCallback<Void>?

            init {
                this.callback = callback
            }

            /**
             * Saves the fallback OAID only when none is stored yet, writing an empty string when
             * it is null. This path and onOAIDGetError both complete the callback, so readiness is
             * reached even without an OAID.
             */
            override fun onOAIDGetComplete(oaid: String?) {
                if (PublicPreferences.getOaid().isBlank()) {
                    PublicPreferences.setOaid(oaid ?: "")
                }
                callback?.onResult(null)
            }

            override fun onOAIDGetError(e: Exception?) {
                callback?.onResult(null)
            }
        }
    }
}
