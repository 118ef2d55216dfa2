/*
 * Embeds a web page in a supplied WebView and connects it to native app features. Construction
 * configures the view, installs a client that writes device and build values into the page's
 * localStorage when each load finishes, registers a script bridge named mobileBridge, then sets
 * session cookies for the url and loads it. Bridge calls from the page are throttled, parsed and
 * moved to the main thread. There a URI host or a message type picks a native action, and most
 * message types answer through window.jsBridge.invokeFromNative with a JSON payload. The owning
 * screen calls the public methods afterwards and ends with destroyWebView.
 */
package com.obvavex.base.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.igexin.sdk.PushManager
import com.obvavex.base.R
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.AppUpdater
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.TaskEatTotal
import com.obvavex.base.util.CalendarHelper
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.JsonUtil
import advert.AdvertManager
import app.config.ConfigManager
import app.module.AppNavigator
import app.welfare.WelfareConfig
import ads.events.AppInitializer

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * WebView容器管理类
 */
@SuppressLint("JavascriptInterface")
class WebContainer(
    private val activity: BaseActivity,
    private val url: String,
    private val webView: WebView,
    private val layout: LinearLayout? = null
) {
    
    /**
     * Only onPageFinished sets this to true inside the class. A reload through syncCookiesAndLoad
     * does not clear it, so it goes false only when a caller passes false to setPageLoaded.
     */
    private var pageLoaded = false
    /**
     * Receives onResult(null) when the page sends the taskChange scheme, after the TASK_CHANGE
     * event has been dispatched.
     */
    private var taskCallback: ResultCallback<Void>? = null
    /**
     * Receives onResult(null) from the withdraw, loginWeixin and dismiss schemes before each of
     * them does its own work.
     */
    private var pendingCallback: ResultCallback<Void>? = null
    /**
     * Cache for loadEatTotal. It is filled after the first response that carries non-null data,
     * and later calls reuse it without a request. A null response is not cached, so the next call
     * asks the server again.
     */
    private var eatTotal: TaskEatTotal? = null
    
    /**
     * Setup also starts the first load, so every constructor property must be ready when the
     * object is built.
     */
    init {
        // Everything runs here in a fixed order: settings, then the client, then the bridge, then
        // cookies and load. The bridge must be registered before loading begins so the first page
        // can see it.
        setupWebView()
    }
    
    private fun setupWebView() {
        // A transparent background lets the host view show through until the page paints.
        webView.setBackgroundColor(AppUtils.getColor(R.color.transparent))
        
        // JavaScript and DOM storage must be on, because the client writes to localStorage and the
        // page talks through window.jsBridge.
        webView.settings.run {
            allowFileAccess = true
            loadsImagesAutomatically = true
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            // An https page loaded here cannot pull in any http subresource.
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setJavaScriptCanOpenWindowsAutomatically(true)
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            // Each load goes to the network instead of the cache, so the page is always rendered
            // with the cookies that syncCookiesAndLoad has just written.
            cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            // TEXT_AUTOSIZING needs zoom support, which the lines above turn on.
            layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
            }
            
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // This returns the default result, so the WebView follows every navigation itself
                // and does not hand it to another app.
                return super.shouldOverrideUrlLoading(view, request)
            }
            
            // This overload also reports failures for subresources, not just the main frame. A
            // failed image while offline can therefore reveal the retry layout too.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Every error is logged with its code and description, even when nothing is shown
                // to the user.
                CommUtil.logDebugDefault("onReceivedError:${error?.errorCode} ${error?.description}")
                // Only a description containing ERR_INTERNET_DISCONNECTED shows the retry layout,
                // and only if one was supplied. Tapping that layout hides it and reloads.
                if (layout != null && error?.description?.contains("ERR_INTERNET_DISCONNECTED") == true) {
                    layout.visibility = View.VISIBLE
                }
            }

            // This runs each time the page finishes loading, so the stored values are rewritten on
            // every navigation and reload.
            override fun onPageFinished(view: WebView?, url: String?) {
                // Each value goes into a single-quoted JavaScript string literal. The page reads
                // it back with localStorage.getItem under the key shown.
                super.onPageFinished(view, url)
                
                // These two fixed version strings match the version-str and version-num cookies
                // written in syncCookiesAndLoad.
                webView.evaluateJavascript(
                    "window.localStorage.setItem('versionName','1.0.0');",
                    null
                )
                webView.evaluateJavascript(
                    "window.localStorage.setItem('versionCode','2024092700');",
                    null
                )
                // The device model, and on the next line the SDK level as a number, such as 34.
                webView.evaluateJavascript("window.localStorage.setItem('model','${android.os.Build.MODEL}');", null)
                webView.evaluateJavascript("window.localStorage.setItem('system','${android.os.Build.VERSION.SDK_INT}');", null)
                webView.evaluateJavascript(
                    "window.localStorage.setItem('channel','${AppInitializer.getChannel()}');",
                    null
                )
                // The network type is read at finish time, so it can differ from one load to the
                // next.
                webView.evaluateJavascript(
                    "window.localStorage.setItem('network','${AppUtils.getNetworkType()}');",
                    null
                )
                webView.evaluateJavascript("window.localStorage.setItem('device','${Build.DEVICE}');", null)
                webView.evaluateJavascript(
                    "window.localStorage.setItem('oaid','${PublicPreferences.getOaid()}');",
                    null
                )
                webView.evaluateJavascript(
                    "window.localStorage.setItem('androidId','${PublicPreferences.getAndroidId()}');",
                    null
                )
                webView.evaluateJavascript(
                    "window.localStorage.setItem('keyId','${PublicPreferences.getNewKeyId()}');",
                    null
                )
                webView.evaluateJavascript(
                    "window.localStorage.setItem('sId','${PublicPreferences.getDeviceUuid()}');",
                    null
                )
                // clientId holds the same HostConfig.getVersionCode() value that goes into the
                // client-id cookie.
                webView.evaluateJavascript(
                    "window.localStorage.setItem('clientId','${HostConfig.getVersionCode()}');",
                    null
                )
                webView.evaluateJavascript(
                    "window.localStorage.setItem('batchId','${PublicPreferences.getAppBatchId()}');",
                    null
                )
                webView.evaluateJavascript(
                    "window.localStorage.setItem('BID','${PublicPreferences.getBuildId()}');",
                    null
                )
                webView.evaluateJavascript(
                    "window.localStorage.setItem('ua','${PublicPreferences.getUserAgentString()}');",
                    null
                )
                webView.evaluateJavascript(
                    "window.localStorage.setItem('deviceUnionId','${PublicPreferences.getDeviceUnionId()}');",
                    null
                )

                // evaluateJavascript is asynchronous, so this flag can become true before the
                // storage scripts above have run in the page.
                setPageLoaded(true)
            }
            
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // HTTP error responses are passed to the default handling only; they do not show
                // the retry layout.
                super.onReceivedHttpError(view, request, errorResponse)
            }
            
            // Every SSL error is reported and then refused, so the load never goes on past a
            // certificate problem.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The message is the primary SSL error code as text, or "0" when no error object
                // is given.
                AnalyticsEvent.NetworkExceptionShowEvent.report(
                    message = error?.primaryError?.toString() ?: "0"
                )

                // cancel() refuses the connection, so the page or resource fails to load instead
                // of continuing.
                handler?.cancel()
            }
        }
        
        // 添加JS接口
        webView.addJavascriptInterface(createJsBridge(), "mobileBridge")

        // 加载URL
        syncCookiesAndLoad()
        
        // 设置重新加载点击事件
        layout?.setOnClickListener {
            // Before the page reloads, ConfigManager.registerCallbacks runs again.
            ConfigManager.registerCallbacks()
            // The layout is hidden first, so a second failure can show it again through
            // onReceivedError.
            layout.visibility = View.GONE
            // Cookies are written again before loading, so a retry uses the current session
            // values.
            syncCookiesAndLoad()
        }
    }
    
    /**
     * The callback gets the cached value at once when one exists. Otherwise it gets the result of
     * one getMealInfo request: the data when present, or null when the response has none.
     */
    private fun loadEatTotal(callback:ResultCallback<TaskEatTotal>){
        if (eatTotal != null){
            callback.onResult(eatTotal!!)
            return
        }
        AppApi.getMealInfo(object :ApiCallback<SimpleResult<TaskEatTotal>>(){
            override fun onSuccess(result: SimpleResult<TaskEatTotal>) {
                if (result.data != null){
                    // The result is cached only when data is non-null, which keeps the !! on the
                    // next line from failing.
                    eatTotal = result.data
                    callback.onResult(eatTotal!!)
                }else{
                    callback.onResult(null)
                }
            }
        })
    }
    
    private fun createJsBridge(): Any {
        return object : Any() {
            @JavascriptInterface
            fun openScheme(text: String) {
                CommUtil.logDebugDefault(text)
                // 防止重复点击
                if (!CommUtil.isIntervalElapsed("web_openScheme", 600)) {
                    return
                }
                val uri = Uri.parse(text)
                // A string with no host, such as plain text, is ignored after it has been logged.
                val host = uri.host ?: return
                
                // 使用工具类的切主线程方法
                CommUtil.postOnMain {
                    handleScheme(host, uri)
                }
            }
            
            /**
             * The page sends a JSON string here, and it is read as a WebEntity. This method runs
             * on the WebView's background thread, like openScheme.
             */
            @JavascriptInterface
            fun postMessage(text: String) {
                // 防止重复点击
                if (!CommUtil.isIntervalElapsed("web_postMessage", 600)) {
                    return
                }
                CommUtil.logDebugDefault(text)
                // Blank text gives a null entity, which handleMessage answers with the upgrade
                // dialog.
                val webEntity = if (text.isBlank()) {
                    null
                } else {
                    JsonUtil.gson().fromJson(text, WebEntity::class.java)
                }
                
                // 使用工具类的切主线程方法
                CommUtil.postOnMain {
                    handleMessage(webEntity)
                }
            }

            private fun handleScheme(host: String, uri: Uri) {
                // Hosts are matched exactly and are case-sensitive. Any host not listed falls
                // through to the upgrade prompt.
                when (host) {
                    "back" -> {
                        // The web history is walked back first. The activity closes only when the
                        // page has no history left.
                        if (webView.canGoBack()) {
                            webView.goBack()
                        } else {
                            activity.finish()
                        }
                    }
                    "taskChange" -> {
                        ComponentHub.getInstance().dispatch(ComponentHub.TASK_CHANGE)
                        taskCallback?.onResult(null)
                    }
                    "home" -> {
                        // The home, theater, task and mine hosts open main tabs 0, 1, 2 and 4.
                        AppNavigator.openMainTab(0)
                    }
                    "theater" -> {
                        AppNavigator.openMainTab(1)
                    }
                    "task" -> {
                        AppNavigator.openMainTab(2)
                    }
                    "mine" -> {
                        AppNavigator.openMainTab(4)
                    }
                    "h5" -> {
                        // getQueryParameter already removes one layer of percent-encoding. A
                        // missing or blank url parameter ends the case.
                        var url = uri.getQueryParameter("url") ?: return
                        if (url.isBlank()) {
                            return
                        }
                        if (url.contains("%3A")) {
                            url = URLDecoder.decode(url, "UTF-8")
                        }
                        WebTaskActivity.start(activity,url.replace("!*", "://").replace("!$", "&"))
                    }
                    "playdetail" -> {
                        // Without a fakeId parameter nothing opens.
                        val fakeId = uri.getQueryParameter("fakeId") ?: return
                        AppNavigator.openCompilation(activity, fakeId)
                    }
                    "withdraw" -> {
                        pendingCallback?.onResult(null)
                        // A WeChat account goes straight to withdrawal. Any other account is sent
                        // to login with request code 1001.
                        if (AccountManager.isWeChatAccount) {
                            AppNavigator.openWithdraw(activity)
                        } else {
                            AppNavigator.openLogin(activity,1001)
                        }
                    }
                    "loginWeixin" -> {
                        pendingCallback?.onResult(null)
                        AppNavigator.openLogin(activity)
                    }
                    "dismiss" -> {
                        // dismiss only notifies pendingCallback and does nothing else.
                        pendingCallback?.onResult(null)
                    }
                    "openBoxSuccess" -> {
                        ComponentHub.getInstance().dispatch(ComponentHub.OPEN_BOX_SUCCESS)
                    }
                    "openBoxFinish" -> {
                        ComponentHub.getInstance().dispatch(ComponentHub.OPEN_BOX_FINISH)
                    }
                    "signSuccess" -> {
                        ComponentHub.getInstance().dispatch(ComponentHub.SIGN_SUCCESS)
                    }
                    else -> {
                        // The result of fetchUpdate is not used. Only isDownloading decides
                        // between the progress toast and promptUpdate.
                        activity.showDefaultConfirmDialog("当前功能需要升级到最新版app") { confirmed ->
                            if (confirmed) {
                                AppUpdater.fetchUpdate { result ->
                                    if (AppUpdater.isDownloading()) {
                                        activity.showToast("正在下载新版本APP，请在系统通知栏查看进度...")
                                    } else {
                                        AppUpdater.promptUpdate()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            /**
             * A null entity and an unknown type both lead to the upgrade dialog. Each known type
             * answers the page with a WebCallEntity serialized to JSON and passed to
             * window.jsBridge.invokeFromNative. That entity holds the type and the successKey or
             * failureKey the page supplied.
             */
            private fun handleMessage(entity: WebEntity?) {
                if (entity == null) {
                    activity.showDefaultConfirmDialog("当前功能需要升级到最新版app") { confirmed ->
                        if (confirmed) {
                            AppUpdater.fetchUpdate { result ->
                                if (AppUpdater.isDownloading()) {
                                    activity.showToast("正在下载新版本APP，请在系统通知栏查看进度...")
                                } else {
                                    AppUpdater.promptUpdate()
                                }
                            }
                        }
                    }
                    return
                }
                when (entity.type) {
                    "openNotice" -> {
                        // With notifications already on, the page gets the success key.
                        if (PushManager.getInstance().areNotificationsEnabled(activity)) {
                            val callEntity =
                                WebCallEntity(entity.type!!,entity.successKey)
                            webView.evaluateJavascript(
                                "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                null
                            )
                        } else {
                            // With notifications off, the page gets the failure key first, and
                            // only then is the notification setting opened. Turning notifications
                            // on there does not send a later success.
                            val callEntity =
                                WebCallEntity(entity.type!!, entity.failureKey)
                            webView.evaluateJavascript(
                                "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                null
                            )
                            PushManager.getInstance().openNotification(activity)
                        }
                    }
                    "bindMobile" -> {
                        // bindMobile works the same way: success if a mobile number is bound,
                        // otherwise failure followed by the bind screen.
                        if (AccountManager.hasMobile()) {
                            val callEntity =
                                WebCallEntity(entity.type!!, entity.successKey)
                            webView.evaluateJavascript(
                                "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                null
                            )
                        } else {
                            val callEntity =
                                WebCallEntity(entity.type!!, entity.failureKey)
                            webView.evaluateJavascript(
                                "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                null
                            )
                            AppNavigator.openBindMobile(activity)
                        }
                    }
                    "openAdvertisement" -> {
                        // This is a separate 2000 throttle on top of the 600 one in postMessage,
                        // so repeated ad requests close together are dropped.
                        if (!CommUtil.isIntervalElapsed("openAdvertisement", 2000)) {
                            return
                        }
                        // openAd makes sure the middwareKey callback with stage 1 is sent only
                        // once, even if onShow fires more than once with granted true.
                        var openAd = true
                        // ecpm starts at "0" and is replaced by onEcpm. Each callback sends
                        // whatever value was set last, so a value that arrives late is not sent.
                        var ecpm = "0"
                        // A null ad shows a retry toast and sends nothing to the page.
                        entity.getAd { ad ->
                            if (ad == null) {
                                activity.showToast("当前广告位获取失败，请重试")
                                return@getAd
                            }
                            AdvertManager.showAd(
                                ad,
                                onShow = { granted ->
                                    if (granted && openAd) {
                                        openAd = false
                                        val callEntity =
                                            WebCallEntity(entity.type!!,entity.middwareKey,1,ecpm)
                                        webView.evaluateJavascript(
                                            "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                            null
                                        )
                                    }
                                },
                                onReward = { granted->
                                    if (granted){
                                        // A granted reward sends successKey with stage 2 and the
                                        // ecpm. A refused one sends failureKey with no stage or
                                        // ecpm.
                                        val callEntity =
                                            WebCallEntity(entity.type!!,entity.successKey,2,ecpm)
                                        webView.evaluateJavascript(
                                            "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                            null
                                        )
                                    }else{
                                        val callEntity =
                                            WebCallEntity(entity.type!!,entity.failureKey)
                                        webView.evaluateJavascript(
                                            "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                            null
                                        )
                                    }
                                },
                                onEcpm = {
                                    ecpm = it
                                })
                        }
                    }
                    "openEatCalender" -> {
                        // Both permission flags are passed as true. On a grant, the reminder flag
                        // is saved before the meal info loads, and the success reply follows once
                        // all reminders have been added.
                        activity.checkCalendarPermissions(true, true) { result ->
                            if (result) {
                                HostConfig.setEatReminder(true)
                                loadEatTotal { eatTotal ->
                                    val messages = WelfareConfig.reminderMessages
                                    val hours = WelfareConfig.reminderHours
                                    // hours is read by the message index, so it needs at least as
                                    // many entries as reminderMessages.
                                    messages.forEachIndexed { index, message ->
                                        if (eatTotal != null) {
                                            run {
                                                val eatItem = eatTotal.list.getOrNull(index)
                                                // startTime is read as hour:minute. For example,
                                                // "07:30" gives hour 7 and minute 30. When the list
                                                // has no item at this index, the hour comes from
                                                // hours[index] and the minute is 0.
                                                val eatHour = if (eatItem == null) hours[index].toInt() else eatItem.startTime.split(":")[0].toInt()
                                                val eatMinute = if (eatItem == null) 0 else eatItem.startTime.split(":")[1].toInt()
                                                CalendarHelper.addReminder(
                                                    message,
                                                    eatHour,
                                                    eatMinute
                                                )
                                            }
                                        } else {
                                            // When no meal info is available, every reminder uses
                                            // the configured hour on the hour.
                                            CalendarHelper.addReminder(
                                                message, hours[index].toInt(), 0
                                            )
                                        }
                                    }
                                    val callEntity = WebCallEntity(entity.type!!, entity.successKey)
                                    webView.evaluateJavascript(
                                        "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                        null
                                    )
                                }
                            } else {
                                // Without permission, the page gets the failure key and no
                                // reminder flag changes.
                                val callEntity = WebCallEntity(entity.type!!, entity.failureKey)
                                webView.evaluateJavascript(
                                    "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                    null
                                )
                            }
                        }
                    }
                    "closeEatCalender" -> {
                        activity.checkCalendarPermissions(true, true) { result ->
                            if (result) {
                                // Reminders are removed by their message text, the same titles
                                // openEatCalender used to add them.
                                HostConfig.setEatReminder(false)
                                val messages = WelfareConfig.reminderMessages
                                messages.forEach { message ->
                                    CalendarHelper.removeReminder(message)
                                }
                                val callEntity =
                                    WebCallEntity(entity.type!!, entity.successKey)
                                webView.evaluateJavascript(
                                    "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                    null
                                )
                            }else{
                                // A refusal here only shows a toast and sends nothing back to the
                                // page, unlike the open case.
                                activity.showToast("没有日历权限，请在设置中开启")
                            }
                        }
                    }
                    "openSignCalender" -> {
                        activity.checkCalendarPermissions(true, true){ result->
                            if (result){
                                HostConfig.setSignReminder(true)
                                // The sign-in reminder is always set for 9:00.
                                CalendarHelper.addReminder(WelfareConfig.signInTitle,9,0)
                                val callEntity =
                                    WebCallEntity(entity.type!!,entity.successKey)
                                CommUtil.logDebugDefault(JsonUtil.toJson(entity))
                                webView.evaluateJavascript(
                                    "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                    null
                                )
                            }else{
                                val callEntity =
                                    WebCallEntity(entity.type!!,entity.failureKey)
                                CommUtil.logDebugDefault(JsonUtil.toJson(callEntity))
                                webView.evaluateJavascript(
                                    "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                    null
                                )
                                // After a refusal, the failure is sent first and then the app
                                // settings screen opens so the permission can be granted.
                                AppUtils.openAppSettings(activity)
                            }
                        }
                    }
                    "closeSignCalender" -> {
                        activity.checkCalendarPermissions(true, true){result->
                            if (result){
                                HostConfig.setSignReminder(false)
                                // Removal uses the same signInTitle that openSignCalender added.
                                CalendarHelper.removeReminder(WelfareConfig.signInTitle)
                                val callEntity =
                                    WebCallEntity(entity.type!!,entity.successKey)
                                webView.evaluateJavascript(
                                    "window.jsBridge.invokeFromNative('${JsonUtil.toJson(callEntity)}');",
                                    null
                                )
                            }else{
                                activity.showToast("没有日历权限，请在设置中开启")
                            }
                        }
                    }
                    "sendBoxTime" -> {
                        // entity.time is passed unchanged as the payload of the SEND_BOX_TIME
                        // event.
                        ComponentHub.getInstance().dispatch(ComponentHub.SEND_BOX_TIME, entity.time)
                    }
                    else->{
                        activity.showDefaultConfirmDialog("当前功能需要升级到最新版app") { confirmed ->
                            if (confirmed) {
                                AppUpdater.fetchUpdate { result ->
                                    if (AppUpdater.isDownloading()) {
                                        activity.showToast("正在下载新版本APP，请在系统通知栏查看进度...")
                                    } else {
                                        AppUpdater.promptUpdate()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Tells the page to refresh its cash data. The call carries no argument, so the page must
     * fetch the values itself.
     */
    fun onCashDataChanged(){
        webView.evaluateJavascript(
            "window.jsBridge.cashDataChange();", null
        )
    }

    /**
     * Call this once, when the owner is finished. The blank load comes first to drop the current
     * page, then the view is detached and stopped, and destroy() comes last. No other method
     * should be called afterwards.
     */
    fun destroyWebView(){
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        (webView.parent as ViewGroup?)?.removeView(webView)
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }
    
    /**
     * retainCount goes into the script as a number literal. For example, 3 runs
     * window.jsBridge.firstShow(3).
     */
    fun notifyFirstShow(retainCount: Int) {
        webView.evaluateJavascript("window.jsBridge.firstShow($retainCount);", null)
    }
    
    fun isPageLoaded(): Boolean = pageLoaded
    
    /**
     * Public so the owner can reset the flag, for instance before asking for a reload.
     */
    fun setPageLoaded(loaded: Boolean) {
        pageLoaded = loaded
    }
    
    /**
     * Public and also called during setup and on retry. Each call writes the cookies again before
     * loading, so values like the reminder flags are only updated in the page after the next call.
     */
    fun syncCookiesAndLoad() {
        val manager = CookieManager.getInstance()
        manager.setAcceptCookie(true)

        manager.setCookie(url, "uid=${UserSession.getCurrentUid()}")
        // The token is URL-encoded so characters such as ; or = cannot split or end the cookie
        // value.
        manager.setCookie(url, "user-token=${URLEncoder.encode(UserSession.getAccessToken(), "UTF-8")}")
        manager.setCookie(url, "client-id=${HostConfig.getVersionCode()}")
        // When authUserDTO is null, the template writes the text null as the value.
        manager.setCookie(url, "accreditAccountType=${AccountManager.userInfo.authUserDTO?.accreditAccountType}")
        manager.setCookie(url, "version-num=2024092700")
        manager.setCookie(url, "version-str=1.0.0")
        manager.setCookie(url, "c-type=3")
        manager.setCookie(url, "os-type=1")
        // The test environment gets tree-id 13 and every other environment gets 20.
        manager.setCookie(url, "tree-id=${if (HostConfig.isTestEnvironment()) "13" else "20"}")
        // Both reminder flags are sent as 1 or 0. The calendar handlers change them in HostConfig,
        // but the cookies pick up the change only on the next call here.
        manager.setCookie(url, "openSignCalender=${if (HostConfig.isSignReminder) "1" else "0"}")
        manager.setCookie(url, "openEatCalender=${if (HostConfig.isEatReminder) "1" else "0"}")
        // flush writes the cookies to storage before the load starts.
        manager.flush()

        // For this support host, the page is opened with a form POST that carries the user and
        // device details, instead of a plain GET.
        if (url.contains("support.qq.com")){
            val accountId = AccountManager.getProductUserId()
            // The same product user id fills both the nickname and openid fields.
            val openId = AccountManager.getProductUserId()
            val brand = Build.BRAND
            val model = Build.MODEL
            val device = Build.DEVICE
            val osVersion = Build.VERSION.RELEASE
            val netType =  CommUtil.getNetworkType(AppUtils.getContext())
            // The fields are joined as one form string without URL-encoding. clientInfo joins
            // brand, device and model with hyphens.
            val postData = "nickname=$accountId&avatar=https://txc.qq.com/static/desktop/img/products/def-product-logo.png&openid=$openId&clientInfo=$brand-$device-$model&clientVersion=1.0.0&os=Android&osVersion=$osVersion&netType=${netType}&customInfo=channel:${PublicPreferences.getChannel()}&batchId=${PublicPreferences.getAppBatchId()}"
            // toByteArray uses UTF-8, and the cookies set above still go with the POST.
            webView.postUrl(url, postData.toByteArray())
        }else{
            // Every other url is loaded with a plain GET, carrying the cookies set above.
            webView.loadUrl(url)
        }
    }
}
