/*
 * Holds process-wide state: the Application, a main-thread Handler, the shared ActivityStack, a
 * lifecycle tracker and a list of app-level coroutine scopes. onAppCreate must run first, because
 * it assigns the lateinit fields that init and others read. init then runs one-time setup, guarded
 * by a persisted launch flag. Scopes made by createScope are kept so cancelAllScopes can cancel
 * them together. fetchToken hands token work to a worker thread through TokenCallback.
 */
package com.obvavex.base.app

import ads.events.AppInitializer
import android.app.Application
import android.net.http.HttpResponseCache
import android.os.Handler
import app.module.ModuleRegistry
import com.netease.htprotect.HTProtect
import com.opensource.svgaplayer.SVGAParser
import com.obvavex.base.components.AppLifecycleTracker
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.library.ValueHolder
import com.obvavex.base.model.AppDatabase
import com.obvavex.base.model.HostConfig
import com.obvavex.base.module.GlobalService
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.KeyProvider
import com.obvavex.base.util.file.FileUtil
import me.weishu.reflection.Reflection
import java.io.File
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

/**
 * App上下文管理
 */
object AppContext {

    lateinit var application: Application
    lateinit var mainHandler: Handler
    val activityStack = ActivityStack()
    lateinit var foregroundDetector: AppLifecycleTracker
    private val scopes = mutableListOf<CoroutineScope>()

    fun init() {
        // The flag is set before the setup work, so a later or re-entrant call returns early.
        if (isNormalInit()) return
        setNormalInit(true)
        SVGAParser.shareParser().init(application)
        // GlobalService is registered under its simple class name before notifyInit, so modules
        // are notified only after it is in the registry.
        ModuleRegistry.registerService(GlobalService::class.java.simpleName, GlobalService)
        ModuleRegistry.notifyInit()
    }

    fun onAppCreate(app: Application) {
        application = app
        mainHandler = Handler(application.mainLooper)
        foregroundDetector = AppLifecycleTracker()
        foregroundDetector.registerCallbacks(application, true)
        // Installs a 10 MiB (10 * 1024 * 1024 bytes) HTTP response cache in an http folder under
        // the cache directory.
        HttpResponseCache.install(File(FileUtil.getCacheDirPath(), "http"), 10 * 1024 * 1024L)
        AppInitializer.preInit()
        //初始化需要在此执行
        Reflection.unseal(app)
        System.loadLibrary("msaoaidsec")
    }

    fun createScope(): CoroutineScope {
        // MainScope runs on the main dispatcher with a SupervisorJob. The name AppGlobal is added,
        // and the scope is tracked until cancelled.
        val scope = MainScope() + CoroutineName("AppGlobal")
        this.scopes.add(scope)
        return scope
    }

    fun cancelAllScopes() {
        // Also closes AppDatabase, so this call does more than cancel coroutines.
        AppDatabase.closeDatabase()
        scopes.forEach {
            it.cancel()
        }
        scopes.clear()
    }

    fun cancelScope(scope: CoroutineScope) {
        // An untracked scope is still cancelled, and the removal then does nothing.
        scope.cancel()
        scopes.remove(scope)
    }

    fun fetchToken(callback: ResultCallback<String>) {
        CommUtil.runOnWorkThread(TokenCallback(callback))
    }

    /**
     * Reads the persisted AppProxy_normalInit launch flag, which defaults to false.
     */
    fun isNormalInit(): Boolean = HostConfig.hasLaunchFlag("AppProxy_normalInit", false)

    fun ensureInit(force: Boolean) {
        if (!HostConfig.isDebugMode) {
            isNormalInit()
        }
    }

    fun setNormalInit(init: Boolean) {
        HostConfig.setLaunchFlag("AppProxy_normalInit", init)
    }

    /**
     * Adapts a ResultCallback to ValueHolder: getValue produces the token, and setValue forwards a
     * value to the callback.
     */
    class TokenCallback(private val callback: ResultCallback<String>) : ValueHolder<String> {

        override fun getValue(): String {
            return try {
                // Returns an empty string when the token is null or getToken throws, so callers
                // receive a string instead of an exception.
                HTProtect.getToken(3000, KeyProvider.getTokenKey()).token ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        override fun setValue(data: String) {
            callback.onResult(data)
        }
    }

}
