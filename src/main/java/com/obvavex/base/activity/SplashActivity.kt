/*
 * Decides where an app launch goes and holds the splash screen until that decision is made.
 * onCreate takes one of three paths: it shows a toast on a too-low system in debug mode, sends
 * notification starts straight to a compilation, or requires privacy agreement before calling
 * boot. boot runs one-time startup work, waits for device login, then either loads a cold-open
 * splash ad or routes right away. Fallback runnables, ad callbacks and the consent callback all
 * end in dispatchRoute, and the handled flag lets only the first of these navigate. The target Box
 * comes from an explicit argument, a serialized "box" extra, or a URI parsed from intent extras,
 * intent data or the clipboard.
 */
package com.obvavex.base.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.igexin.sdk.PushManager
import com.obvavex.base.R
import com.obvavex.base.app.AppContext
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.databinding.HomeActivitySplashBinding
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.model.collection.ReportEvent
import com.obvavex.base.model.entity.CompilationBatch
import com.obvavex.base.model.entity.IEntity
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.SpanUtils
import com.obvavex.base.util.SystemVersionUtil
import com.obvavex.base.web.WebViewActivity
import advert.AdvertManager
import advert.SplashAdHelper
import app.config.ConfigManager
import app.config.StartupGate
import app.module.AppNavigator
import app.module.BatchRepository
import app.module.HomeServiceHelper
import app.ui.dialog.BaseDialog
import ads.events.AppInitializer
import org.json.JSONObject
import java.math.BigInteger
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID

class SplashActivity : BaseActivity() {
    /**
     * Fallback posted with a 6000 ms delay before boot runs, so the splash still routes if no
     * startup callback arrives. It is removed once a splash ad reports loaded, and onDestroy
     * removes it too.
     */
    val jumpRunnable = Runnable { dispatchRoute() }
    /**
     * Posted 5000 ms after a splash ad loads, which caps how long the ad can keep the splash open
     * before routing.
     */
    private val timeoutRunnable = Runnable { dispatchRoute() }

    /**
     * Set by the first dispatchRoute call, so later calls from the runnables, the ad callback or
     * the consent callback return at once and the main screen opens only once.
     */
    private var handled = false
    private var showingAd = false
    private lateinit var binding: HomeActivitySplashBinding

    /**
     * Navigation target handed to AppNavigator.openMain. `to` is the jump code, fakeID is filled
     * only for playdetail, url only for shareUrl and h5, and isPush is true only for playdetail
     * reached through a "payload" extra.
     */
    class Box(
        var to: Int,
        var fakeID: String = "",
        val url: String = "",
        var isPush: Boolean = false
    ) : IEntity

    /**
     * Default jump code of 1, used when the URI has no host or when its scheme or host matches
     * none of the mapped cases.
     */
    private var targetType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // In this branch no layout is inflated and no routing or fallback is started; the activity
        // only shows the toast after 300 ms.
        if (SystemVersionUtil.isTooLow() && HostConfig.isDebugMode) {
            CommUtil.postDelayedOnMain(300L) { 
                AppUtils.showToast("抱歉，您的系统版本过低，无法正常使用示例应用")
            }
        } else {
            binding = HomeActivitySplashBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setStatusBarAlphaForView(binding.vEmpty)
            pageName = "闪屏页面"
            
            // Notification starts skip the privacy check and boot entirely: they report the event,
            // open the compilation with HostConfig's extra param, and finish.
            if (intent.getBooleanExtra("isNotificationStart", false)) {
                ReportEvent.NotificationStart.report(AppEventManger.notificationTitle, AppEventManger.compilationId)
                AppNavigator.openCompilation(this, HostConfig.getExtraParam())
                finish()
            } else {
                // Until the user agrees, nothing from boot runs; the dialog's ensure button is the
                // only way forward.
                if (!PublicPreferences.isAgreedUserPrivacy()) {
                    object : BaseDialog(this) {
                        override fun getLayoutId(): Int = R.layout.home_dialog_privacy

                        override fun initView(view: View) {
                            val mContent = view.findViewById<TextView>(R.id.tvContent)
                            // Each bracketed title gets a coloured click span that opens
                            // WebViewActivity on the matching HostConfig URL. The same five links
                            // appear twice in the text.
                            SpanUtils.with(mContent!!)
                                .append("1、我们将通过")
                                .append("《用户协议》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getAgreementUrl()) 
                                }
                                .endSpan()
                                .append("《隐私政策》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getUserPortUrl()) 
                                }
                                .endSpan()
                                .append("《收集个人信息明示清单》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getInformationCollectionUrl()) 
                                }
                                .endSpan()
                                .append("《第三方信息共享清单》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getThreeInformationUrl()) 
                                }
                                .endSpan()
                                .append("和")
                                .append("《儿童隐私保护政策》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getChildrenAgreementUrl()) 
                                }
                                .endSpan()
                                .append("帮助您了解我们收集、使用、存储个人信息的情况。特别是我们所收集的个人信息类型及用途，以及对信息的保护措施。您可以在本软件内“我的-系统设置-关于我们“中查看")
                                .append("《用户协议》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getAgreementUrl()) 
                                }
                                .endSpan()
                                .append("《隐私政策》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getUserPortUrl()) 
                                }
                                .endSpan()
                                .append("《收集个人信息明示清单》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getInformationCollectionUrl()) 
                                }
                                .endSpan()
                                .append("《第三方信息共享清单》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getThreeInformationUrl()) 
                                }
                                .endSpan()
                                .append("和")
                                .append("《儿童隐私保护政策》")
                                .setClickSpan(AppUtils.getColor(R.color.color_2C8AFF), true) { 
                                    WebViewActivity.start(this@SplashActivity, HostConfig.getChildrenAgreementUrl()) 
                                }
                                .endSpan()
                                .append("的内容并了解到您所享有的相关权利实现途径。")
                                .create()

                            // Agreement is saved before anything else. Then the 6 s fallback is
                            // armed and the SDKs are initialised. Their callback posts boot to the
                            // main thread only when CommUtil.isIntervalElapsed returns true for
                            // "splash_checkPermissions" with 3000 ms.
                            view.findViewById<View>(R.id.dialogEnsure).setOnClickListener { 
                                dismiss()
                                PublicPreferences.setIsAgreedUserPrivacy(true)
                                CommUtil.postDelayedOnMain(6000L, jumpRunnable)
                                AppInitializer.initSdks(AppContext.application) { _: Void? ->
                                    if (CommUtil.isIntervalElapsed("splash_checkPermissions", 3000L)) {
                                        CommUtil.postOnMain { 
                                            boot()
                                        }
                                    }
                                }
                            }
                            
                            // Cancelling closes the activity without saving agreement, so the
                            // check above shows the dialog again on the next launch.
                            view.findViewById<View>(R.id.dialogCancel).setOnClickListener { 
                                dismiss()
                                finish()
                            }
                        }

                        /**
                         * Both overrides return false, so the dialog can be left only through its
                         * two buttons.
                         */
                        override fun cancelableOutside(): Boolean = false

                        override fun cancelable(): Boolean = false
                    }.show()
                } else {
                    // The fallback is armed before boot so the route still happens after 6 s if
                    // login or consent callbacks never come back.
                    CommUtil.postDelayedOnMain(6000L, jumpRunnable)
                    boot()
                }
            }
        }

        // Applies to every branch above, including notification starts that have already called
        // finish.
        if (AppUtils.hasNavigationBar(this)) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * If MainActivity is already on the activity stack, startup work is skipped and routing
     * happens immediately, without AppContext.init.
     */
    private fun boot() {
        if (AppContext.activityStack.contains("com.obvavex.main.MainActivity")) {
            dispatchRoute()
            return
        }
        // The init block runs only when the "initWork" interval check with 3000 ms passes.
        // AppContext.init at the end runs either way.
        if (CommUtil.isIntervalElapsed("initWork", 3000L)) {
            ConfigManager.registerCallbacks()
            HostConfig.baseHost = ""
            HostConfig.activityTime = System.currentTimeMillis()
            AppInitializer.setUserUniqueId(System.currentTimeMillis())
            AppEventManger.registerCallbacks()
            HomeServiceHelper.loadGroup()
            // Everything in this lambda waits for the device-login callback, including the consent
            // check that leads to routing.
            AccountManager.ensureDeviceLogin { 
                _: Void? ->
                ConfigManager.loadDeviceIds()
                if (AccountManager.isLoggedIn) {
                    AccountManager.refreshUserInfo()
                }
                AppEventManger.reportEvent("LAUNCH")
                AnalyticsEvent.ColdInitiateEvent.report()
                // The fetched batch is ignored here; the call only starts the fetch.
                BatchRepository.fetchBatch {
                    _: CompilationBatch? -> 
                }
                AdvertManager.registerCallbacks()
                StartupGate.prepare()

                // agreed false asks AppInitializer.checkReady: a true result loads the cold splash
                // ad, a false one routes. agreed true routes directly, with no ad.
                ConfigManager.fetchConsent { agreed ->
                    if (!agreed) {
                        AppInitializer.checkReady { result ->
                           if (result) {
                               loadColdSplashAd()
                           } else {
                               dispatchRoute()
                           }
                        }
                    } else {
                        dispatchRoute()
                    }
                }

                // Runs right after fetchConsent is called, without waiting for its callback.
                AppApi.reportAppActive()
            }
        }
        AppContext.init()
    }

    private fun loadColdSplashAd() {
        // Gated by a 2000 ms interval on "getColdSplashCode". A null entity or advertisementOpen
        // false routes immediately.
        if (CommUtil.isIntervalElapsed("getColdSplashCode", 2000L)) {
            AdvertManager.requestColdOpenAd { entity ->
                if (entity != null && entity.advertisementOpen) {
                    SplashAdHelper.show(binding.splashContainer, entity) { loaded ->
                        if (loaded && CommUtil.isIntervalElapsed("cold_loadSplashAd")) {
                            CommUtil.removeMainCallback(jumpRunnable)
                            showingAd = true
                            CommUtil.postDelayedOnMain(5000L, timeoutRunnable)
                        }
                        if (!loaded) {
                            dispatchRoute()
                        }
                    }
                } else {
                    dispatchRoute()
                }
            }
        }
    }

    private fun dispatchRoute(targetBox: Box? = null) {
        if (handled) return
        handled = true
        // Teenager-password accounts go to the teen main screen, and no Box is resolved.
        if (AccountManager.hasTeenagerPassword) {
            AppNavigator.openTeenMain(this)
            return
        }

        val intentBox = intent.getSerializableExtra("box") as? Box
        // Priority is the explicit argument, then the "box" extra, then parseIntentBox. A null
        // result is still passed to openMain.
        val resolvedBox = targetBox ?: intentBox ?: parseIntentBox()

        AppNavigator.openMain(resolvedBox)

        // finish is delayed 100 ms after openMain instead of being called at once.
        CommUtil.postDelayedOnMain(100L) {
            finish()
        }
    }

    // Resolves the jump target from the launch intent; null when a required parameter is missing
    private fun parseIntentBox(): Box? {
        // Sources are checked in order: the "nnhezi" extra, then the "payload" extra (a push
        // click), then intent data, then clipboard text.
        var targetUrl: Uri? = null
        var isPush = false

        if (!intent.getStringExtra("nnhezi").isNullOrEmpty()) {
            targetUrl = Uri.parse(intent.getStringExtra("nnhezi"))
        } else if (!intent.getStringExtra("payload").isNullOrEmpty()) {
            // Push feedback is sent only when MainActivity is not on the stack. The click report
            // uses type 7 in that case and AppUtils.romType otherwise.
            if (!AppContext.activityStack.contains("com.obvavex.main.MainActivity")) {
                sendPushFeedback(intent)
            }

            // 个推统计 - 通知栏点击
            AnalyticsEvent.PushClickEvent.report(
                taskId = intent.getStringExtra("taskId") ?: "",
                taskName = intent.getStringExtra("taskTitle") ?: "",
                taskSubheading = intent.getStringExtra("taskContent") ?: "",
                type = if (AppContext.activityStack.contains("com.obvavex.main.MainActivity")) 7 else AppUtils.romType
            )
            // Unlike the other sources, the payload is URL-decoded before parsing, and it marks
            // the result as a push.
            targetUrl = Uri.parse(URLDecoder.decode(intent.getStringExtra("payload"), "UTF-8"))
            isPush = true
        } else {
            targetUrl = intent.data ?: Uri.parse(AppUtils.clipboardText ?: "")
        }

        val host = targetUrl?.host
        var jumpTo = targetType
        // Any URI with a host clears the clipboard, even one whose scheme is not "nnhezi". A null
        // host falls through to the default Box(1).
        if (targetUrl != null && host != null) {
            AppUtils.clearClipboard()
            var extraParam: String? = null
            if (targetUrl.scheme == "nnhezi" && host.isNotBlank()) {
                when (host) {
                    "home" -> jumpTo = 0
                    "theater" -> jumpTo = 1
                    "task" -> jumpTo = 2
                    "watch" -> jumpTo = 3
                    "mine" -> jumpTo = 4
                    "shareUrl" -> {
                        jumpTo = 1007
                        extraParam = targetUrl.getQueryParameter("url")
                    }
                    "vip" -> jumpTo = 1009
                    "playdetail" -> {
                        jumpTo = 1008
                        val fid = targetUrl.getQueryParameter("fakeId")
                        if (!fid.isNullOrBlank()) {
                            extraParam = targetUrl.getQueryParameter("fakeId")
                        } else {
                            val params = targetUrl.getQueryParameter("params")
                            val p = params?.let { runCatching { JSONObject(it).optString("fakeId") }.getOrNull() }
                            extraParam = if (!p.isNullOrBlank()) {
                                p
                            } else {
                                HostConfig.getExtraParam()
                            }
                        }
                    }
                    "h5" -> {
                        // Same fallback chain as playdetail, but it reads the "h5" key.
                        jumpTo = 1007
                        val hTag = targetUrl.getQueryParameter("h5")
                        if (!hTag.isNullOrBlank()) {
                            extraParam = targetUrl.getQueryParameter("h5")
                        } else {
                            val params = targetUrl.getQueryParameter("params")
                            val p = params?.let { runCatching { JSONObject(it).optString("h5") }.getOrNull() }
                            extraParam = if (!p.isNullOrBlank()) {
                                p
                            } else {
                                HostConfig.getExtraParam()
                            }
                        }
                    }
                }
            }

            // A host of shareUrl, h5 or playdetail with no extraParam returns null, which also
            // happens when the scheme is not "nnhezi". shareUrl's url is URL-decoded once more
            // here, but h5's is not.
            return when (host) {
                "theater", "home", "mine" -> Box(jumpTo, "", "", false)
                "shareUrl" -> if (extraParam != null) Box(jumpTo, "", URLDecoder.decode(extraParam, "UTF-8"), false) else null
                "h5" -> if (extraParam != null) Box(jumpTo, "", extraParam, false) else null
                "playdetail" -> if (extraParam != null) Box(jumpTo, extraParam, "", isPush) else null
                else -> Box(jumpTo, "", "", false)
            }
        }
        return Box(jumpTo, "", "", false)
    }

    /**
     * The message id joins taskid, clientId and a UUID without dashes, then hashes it with MD5. A
     * null taskid is joined as the text "null". BigInteger's hex output drops leading zero digits.
     * Returns false when actionId is missing or anything throws, such as a non-numeric actionId.
     */
    private fun sendPushFeedback(intent: Intent): Boolean {
        try {
            val taskid = intent.getStringExtra("gttask")
            val actionId = intent.getStringExtra("gtaction")
            val clientId = PushManager.getInstance().getClientid(this)
            val messageId = taskid + clientId + UUID.randomUUID().toString().replace("-", "")

            val digest = MessageDigest.getInstance("MD5")
            val mbyte = digest.digest(messageId.toByteArray(StandardCharsets.UTF_8))
            val messageIdMd5 = BigInteger(1, mbyte).toString(16)

            actionId?.let {
                return PushManager.getInstance().sendFeedbackMessage(this, taskid, messageIdMd5, Integer.parseInt(it))
            }
        } catch (e: Exception) {
        }
        return false
    }

    override fun onBackPressed() {
        // Disable back press during splash
    }

    /**
     * Both runnables are removed so neither calls dispatchRoute after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommUtil.removeMainCallback(jumpRunnable)
        CommUtil.removeMainCallback(timeoutRunnable)
    }

    companion object
}
