/*
 * A base activity that the app's screens extend. It pins the font scale to 1.0, keeps screens in
 * portrait unless orientation is locked, and adds each instance to AppContext.activityStack.
 * Teardown goes through releaseResources, which finish, onBackPressed and onDestroy all call; the
 * released flag lets its exit hooks run only once. Permission and activity results go to one
 * stored callback each. A lazily created Glide RequestManager is driven by this activity's own
 * start, stop, pause, resume, memory and destroy callbacks. Observers, disposables and coroutine
 * scopes are handed to a DefaultLifecycleObserver that is keyed by the runtime class name.
 */
package com.obvavex.base.app

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.jaeger.library.StatusBarUtil
import com.obvavex.base.activity.SplashHotActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.components.MediaManager
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PermissionRequestCodes
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.KeyboardUtil
import com.obvavex.base.util.OrientationUtil
import com.obvavex.base.util.StringUtil
import com.umeng.analytics.MobclickAgent
import ads.events.AppInitializer
import app.config.ConfigManager
import app.ui.dialog.CloseableConfirmDialog
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.ConfirmDialog2
import app.ui.dialog.ContentDialog
import app.ui.dialog.LoadingPopup
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import observer.EventObserver

abstract class BaseActivity : AppCompatActivity() {

    /**
     * This is the runtime subclass name, not BaseActivity, so each screen gets its own lifecycle
     * observer key.
     */
    val pageClassName: String = javaClass.name
    private var loadingHelper: RequestManager? = null
    /**
     * Only one permission request can be pending. A new request that reaches the system dialog
     * overwrites this, and it is not cleared after a result arrives.
     */
    private var permissionCallback: ResultCallback<Boolean>? = null
    /**
     * onActivityResult clears this before invoking it. A callback that starts another activity and
     * sets a new callback keeps the new one.
     */
    private var activityResultCallback: ResultCallback<Triple<Int, Int, Intent?>>? = null
    private var loadingDialog: LoadingPopup? = null
    private var lastPauseTime: Long = 0
    /**
     * Makes onBeforeExit, the keyboard hide and the loading popup teardown run once, even though
     * releaseResources can be reached two or three times per instance.
     */
    private var released = false
    /**
     * Set true in onCreate, onResume and onActivityResult, and false in onStop and after release.
     * isInteractive reads it.
     */
    private var resumed = false

    /**
     * In debug mode onResume reports a non-blank pageName first. Otherwise it reports the class
     * name, or "" when pageNameDisabled is true.
     */
    var pageName: String? = null
    var pageNameDisabled = false

    /**
     * The observer is created on first use, which is usually the addObserver call in onCreate.
     */
    private val lifecycleObserverLazy = lazy { DefaultLifecycleObserver(pageClassName) }
    private val lifecycleObserver: DefaultLifecycleObserver by lifecycleObserverLazy

    /**
     * Sp-based text then ignores the user's system font size. For example, with a system scale of
     * 1.3, a 14sp label renders as 14sp at scale 1.0 rather than as 18.2.
     */
    private fun wrapWithDefaultFontScale(context: Context): Context {
        val configuration = context.resources.configuration
        // Ignore the system font size setting.
        configuration.fontScale = 1.0f
        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through without wrapping.
        super.attachBaseContext(newBase?.let(::wrapWithDefaultFontScale))
    }

    fun getContext(): Context = this

    /**
     * Releases before super.finish. When onDestroy runs later, releaseResources skips its hooks
     * because released is already set.
     */
    override fun finish() {
        releaseResources()
        lifecycleObserver.release()
        super.finish()
    }

    /**
     * A finishing activity counts as destroyed, so isActive, observeIds, bindDisposable,
     * requestPermissions and getLoadingHelper all treat it as gone.
     */
    override fun isDestroyed(): Boolean {
        return super.isDestroyed() || super.isFinishing()
    }

    /**
     * Any exception from super or from the callback is swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            resumed = true
            super.onActivityResult(requestCode, resultCode, data)
            val callback = activityResultCallback
            activityResultCallback = null
            callback?.onResult(Triple(requestCode, resultCode, data))
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        // When the screen is interactive, it releases and then lets the default back handling run.
        // Otherwise it calls finish, which does its own release.
        if (isInteractive()) {
            releaseResources()
            lifecycleObserver.release()
            super.onBackPressed()
        } else {
            finish()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // If orientation is locked, it is applied before super.onCreate. Because
        // setRequestedOrientation returns early while locked, the portrait request below only
        // takes effect when orientation is unlocked.
        if (OrientationUtil.isOrientationLocked(this)) {
            OrientationUtil.lockOrientation(this)
        }
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        resumed = true
        // Removed again in releaseResources.
        AppContext.activityStack.add(this)
        OrientationUtil.setupOrientationHelper()
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroy() {
        releaseResources()
        loadingHelper?.onDestroy()
        // Usage is reported only when CommUtil.isIntervalElapsed allows this key for a 10000 ms
        // interval.
        if (CommUtil.isIntervalElapsed("upActiveTime_onDestroy", 10000L)) {
            AppEventManger.reportAppUsage()
        }
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        loadingHelper?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        // The analytics page ends here and starts again in onResume under the same simple class
        // name.
        MobclickAgent.onPageEnd(javaClass.simpleName)
        MediaManager.reset()
        lastPauseTime = System.currentTimeMillis()
        loadingHelper?.pauseRequests()
        if (HostConfig.isDebugMode) {
            AppInitializer.prepareContext(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            when (requestCode) {
                PermissionRequestCodes.REQUEST_PERMISSIONS -> {
                    // An empty result array or a length mismatch counts as denial.
                    if (permissions.size != grantResults.size || grantResults.isEmpty()) {
                        permissionCallback?.onResult(false)
                        return
                    }
                    // A single denied permission reports false. For example, READ granted and
                    // WRITE denied for storage gives false.
                    for (grantResult in grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            permissionCallback?.onResult(false)
                            return
                        }
                    }
                    permissionCallback?.onResult(true)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        loadingHelper?.resumeRequests()
        MobclickAgent.onPageStart(javaClass.simpleName)
        // Subclasses override this hook; its return value is ignored here.
        isPageTrackingEnabled()
        if (HostConfig.isDebugMode) {
            AppInitializer.setCurrentPage(this, if (pageName.isNullOrBlank().not()) pageName!! else if (pageNameDisabled.not()) javaClass.name else "")
        }
        // This block runs only while isHotSplashEnabled is false, and it sets the flag to true
        // first. The splash is considered when more than hotTime seconds have passed since
        // sessionTime. For example, with hotTime set to 30, more than 30000 ms must have passed.
        if (AppEventManger.isHotSplashEnabled.not()) {
            AppEventManger.isHotSplashEnabled = true
            AppEventManger.enableHotSplash()
            HostConfig.activityTime = System.currentTimeMillis()
            if (System.currentTimeMillis() - HostConfig.sessionTime > ConfigManager.hotTime * 1000 && !AppContext.activityStack.contains(SplashHotActivity::class.java) && AppUtils.getCurrentActivity() != null) {
                // The launch is delayed by one second. The current activity is read again when the
                // delay ends, and the launch is skipped if there is none by then.
                CommUtil.postDelayedOnMain(1000L) {
                    AppUtils.getCurrentActivity()?.let { SplashHotActivity.launch(it) }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        loadingHelper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        loadingHelper?.onStop()
        // Once stopped, isInteractive returns false until the next resume.
        resumed = false
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        loadingHelper?.onTrimMemory(level)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // While orientation is locked, every request is ignored, including the portrait request
        // made in onCreate. Exceptions from the framework call are swallowed.
        if (OrientationUtil.isOrientationLocked(this)) {
            return
        }
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: Exception) {
        }
    }

    open fun isPageTrackingEnabled(): Boolean {
        return false
    }

    fun showTitleDialog(title: String, content: CharSequence, ensure: String = "确定", cancel: String = "取消", cancelable: Boolean = true, callback: ResultCallback<Boolean>? = null) {
        // The dialog constructor takes cancel before ensure, which is the reverse of this method's
        // parameter order.
        CloseableConfirmDialog(this, title, content, cancel, ensure, cancelable, callback).show()
    }

    fun showTitleDialog3(title: String, content: CharSequence, ensure: String = "确认", cancel: String = "取消", callback: ResultCallback<Boolean>? = null) {
        ConfirmDialog2(this, title, content, cancel, ensure, callback = callback).show()
    }

    fun showToast(message: String?) {
        // Null messages, and messages sent while finishing or destroyed, are dropped.
        if (message != null && isActive) {
            AppUtils.showToast(message)
        }
    }

    fun showLoading(cancelable: Boolean = false, text: String = "内容加载中…") {
        // One popup is created per activity and reused. releaseResources destroys it.
        if (loadingDialog == null) {
            loadingDialog = LoadingPopup(this)
        }
        loadingDialog?.showLoading(cancelable, text)
    }

    fun hideLoading() {
        loadingDialog?.dismissPopup()
    }

    open fun onBeforeExit() {
    }

    fun bindCoroutineScope(scope: CoroutineScope) {
        lifecycleObserver.cancelScope(scope)
    }

    fun bindEventObserver(observer: EventObserver<*>) {
        lifecycleObserver.removeDisposable(observer)
    }

    fun observeId(id: Int, delegate: ComponentHub.ObserverCallback) {
        observeIds(intArrayOf(id), delegate)
    }

    fun setNavBarColor(colorRes: Int) {
        window.navigationBarColor = AppUtils.getColor(colorRes)
    }

    fun observeIds(ids: IntArray, delegate: ComponentHub.ObserverCallback) {
        // Ignored once the activity is finishing or destroyed, so nothing is registered that would
        // not be cleaned up.
        if (!isDestroyed()) {
            lifecycleObserver.observe(ids, delegate)
        }
    }

    /**
     * Alpha runs from 0 to 255 and is passed to StatusBarUtil. With whiteStatusIcons false,
     * LIGHT_STATUS_BAR is set, which gives dark icons. When true, that flag is left off.
     */
    fun setStatusBarAlphaForView(view: View, @IntRange(from = 0, to = 255) alpha: Int = 0, whiteStatusIcons: Boolean = true) {
        StatusBarUtil.setTranslucentForImageView(this, alpha, view)
        if (whiteStatusIcons) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    fun bindDisposable(observer: EventObserver<*>, disposable: Disposable) {
        if (!isDestroyed()) {
            lifecycleObserver.addDisposable(observer, disposable)
        }
    }

    /**
     * Same as setStatusBarAlphaForView with alpha fixed at 0.
     */
    fun setTransparentStatusBarForView(view: View, whiteStatusIcons: Boolean) {
        StatusBarUtil.setTranslucentForImageView(this, 0, view)
        if (whiteStatusIcons) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    fun checkAudioPermissions(force: Boolean = false, callback: ResultCallback<Boolean>?) {
        // No rationale toast is shown for audio.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), force, null, callback)
    }

    fun checkCalendarPermissions(force: Boolean, showRationale: Boolean, callback: ResultCallback<Boolean>?) {
        val permissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
        requestPermissions(permissions, force, if (showRationale) "没有日历权限，请在设置中开启" else null, callback)
    }

    fun setupTransparentStatusBar() {
        val decorView = window.decorView
        // Zeroes only the top system inset, so content draws under the status bar while the left,
        // right and bottom insets are kept.
        decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
            view.onApplyWindowInsets(windowInsets).run {
                replaceSystemWindowInsets(systemWindowInsetLeft, 0, systemWindowInsetRight, systemWindowInsetBottom)
            }
        }
        // Forces a new inset pass so the listener applies without waiting for the next layout
        // change.
        ViewCompat.requestApplyInsets(decorView)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    fun checkCameraPermissions(force: Boolean, callback: ResultCallback<Boolean>?) {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), force, null, callback)
    }

    fun setStatusBarColor(color: Int) {
        StatusBarUtil.setColor(this, color, 0)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Replaces all other system UI flags with LIGHT_STATUS_BAR alone, giving dark status
        // icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun checkStoragePermissions(force: Boolean, showRationale: Boolean, callback: ResultCallback<Boolean>?) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        requestPermissions(permissions, force, if (showRationale) "没有文件存储权限，请在设置中开启" else null, callback)
    }

    fun showConfirmDialog(ensure: String = "确定", cancel: String = "取消", content: CharSequence, cancelable: Boolean = true, callback: ResultCallback<Boolean>? = null) {
        // Ensure maps to true and cancel to false. Dismissing the dialog in other ways calls
        // neither.
        ConfirmDialog(this, content, cancel, ensure, cancelable, object : ConfirmDialog.DialogCallback() {
            override fun onEnsure() {
                callback?.onResult(true)
            }

            override fun onCancel() {
                callback?.onResult(false)
            }
        }).show()
    }

    fun clearObservers() {
        lifecycleObserver.onDestroyed()
    }

    /**
     * Stack removal and clearing the result callback happen on every call. The flags are set even
     * if an exit hook throws.
     */
    private fun releaseResources() {
        try {
            if (!released) {
                onBeforeExit()
                hideKeyboardOnExit()
                loadingDialog?.destroy()
            }
            AppContext.activityStack.remove(this)
            activityResultCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        released = true
        resumed = false
    }

    fun showStrongDialog(content: CharSequence, callback: ResultCallback<Void?>? = null) {
        showStrongDialog(content = content, cancelable = true, callback = callback)
    }

    fun showStrongDialog(ensure: String = "确定", content: CharSequence, cancelable: Boolean = true, callback: ResultCallback<Void?>? = null) {
        ContentDialog(this, content, ensure, cancelable) {
            callback?.onResult(null)
        }.show()
    }

    val isActive: Boolean
        get() = isDestroyed().not()

    /**
     * This is the root view passed to setContentView, so read it only after setContentView has
     * run.
     */
    val contentView: View get() = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)

    fun isInteractive(): Boolean {
        // Requires a resumed, non-finishing, non-destroyed activity.
        return resumed && isFinishing.not() && isDestroyed().not()
    }

    fun getLoadingHelper(): RequestManager? {
        if (isDestroyed() || released) return null
        // The helper is created lazily and cached. No helper is handed out after destruction or
        // release, so no new one is created that onDestroy would never clean up.
        // Its lifecycle is the activity's own callbacks above, not Glide's lifecycle fragment.
        return loadingHelper ?: RequestManager(Glide.get(this), object : Lifecycle {
            override fun addListener(listener: LifecycleListener) {}
            override fun removeListener(listener: LifecycleListener) {}
        }, { emptySet() }, this).also { loadingHelper = it }
    }

    fun showDefaultConfirmDialog(content: CharSequence, callback: ResultCallback<Boolean>?) {
        // Same as showConfirmDialog with its default labels.
        showConfirmDialog("确定", "取消", content, true, callback)
    }

    fun getCoroutineScope(): CoroutineScope {
        return lifecycleObserver.createScope()
    }

    fun showKeyboard(inputView: EditText, delay: Long = 100) {
        // The show is posted on the view itself, by default 100 ms later.
        inputView.postDelayed({ KeyboardUtil.showSoftInput(this, inputView) }, delay)
    }

    /**
     * Called once from releaseResources. Subclasses can override it to skip or change the hide.
     */
    open fun hideKeyboardOnExit() {
        hideKeyboard(delay = 100L)
    }

    fun hideKeyboard(view: View? = null, delay: Long = 50) {
        // A delay of 0 hides at once. Otherwise the same logic is posted, and currentFocus is read
        // when the post runs, not at call time.
        if (delay == 0L) {
            val imm: InputMethodManager = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // With no view given, it hides from the focused view's window, but only if the input
            // method is active and something has focus.
            if (view == null && imm.isActive && currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } else if (view != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } else {
            CommUtil.postDelayedOnMain(delay) {
                val imm: InputMethodManager = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (view == null && imm.isActive && currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                } else if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    private fun requestPermissions(permissions: Array<String>, force: Boolean, rationale: String?, callback: ResultCallback<Boolean>?) {
        // A finishing or destroyed activity reports false without asking.
        if (isDestroyed()) {
            callback?.onResult(false)
            return
        }
        // Only permissions not yet granted are requested. If none are missing, true is reported
        // without showing a dialog.
        val missingPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(AppUtils.getContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missingPermissions.isNotEmpty()) {
            // The key comes from the missing subset. For example, camera alone gives
            // permissions_android.permission.CAMERA, and both storage permissions give the two
            // names joined by "&". A different missing subset therefore uses a different
            // preference key.
            val key = StringUtil.join(missingPermissions, "&")
            // When not forced, the system dialog is shown only if PublicPreferences.checkAllOnce
            // returns true for this key. Otherwise false is reported at once and any non-blank
            // rationale is toasted.
            if (force.not() && PublicPreferences.checkAllOnce("permissions_$key").not()) {
                callback?.onResult(false)
                if (rationale.isNullOrBlank().not()) {
                    showToast(rationale)
                }
            } else {
                // The callback is stored before the request, and onRequestPermissionsResult later
                // answers through it.
                permissionCallback = callback
                ActivityCompat.requestPermissions(this, missingPermissions.toTypedArray(), PermissionRequestCodes.REQUEST_PERMISSIONS)
            }
        } else {
            callback?.onResult(true)
        }
    }
}
