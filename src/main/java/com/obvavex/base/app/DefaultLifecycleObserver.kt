/*
 * Tracks what a single page subscribes to: ComponentHub observer callbacks, Rx disposables and
 * coroutine scopes. It tears all of them down when the lifecycle reaches ON_DESTROY. The
 * containers are created lazily on first use, so a page that subscribes to nothing allocates none
 * of them. release sets destroyed, and after that observe and addDisposable ignore new
 * registrations. ON_CREATE triggers a heartbeat check through GlobalService.
 */
package com.obvavex.base.app

import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.components.ComponentHub.ObserverCallback
import com.obvavex.base.components.GlobalAnimHelper
import com.obvavex.base.module.GlobalService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import observer.EventObserver

/**
 * 默认的Lifecycle观察者
 * 订阅关联组件
 */
class DefaultLifecycleObserver(private val pageName: String) : LifecycleObserver {
    /*订阅者*/
    private var observers: MutableMap<Int, MutableList<ObserverCallback>>? = null
    /**
     * The composite holds every added disposable, so release can dispose them all together.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Keyed by observer.hashCode(). A later put with the same hash replaces the map entry, while
     * both disposables stay in the composite.
     */
    private var disposableMap: SparseArray<Disposable>? = null
    private var scopes: MutableList<CoroutineScope>? = null
    private var destroyed = false

    /**
     * 添加订阅事件，需要手动处理，或者添加到onDestroy自动处理
     */
    fun addDisposable(observer: EventObserver<*>, disposable: Disposable) {
        // Any exception is swallowed, so a failed registration passes silently.
        try {
            if (destroyed) return
            if (disposableMap == null) disposableMap = SparseArray()
            if (disposables == null) disposables = CompositeDisposable()
            // The map lets removeDisposable find a disposable by its observer, and the composite
            // serves the bulk disposal in release.
            disposableMap!!.put(observer.hashCode(), disposable)
            disposables!!.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 创建协程
     */
    fun createScope(): CoroutineScope {
        // The page name becomes the CoroutineName of every scope made here.
        val scope = MainScope() + CoroutineName(pageName)
        if (scopes == null) scopes = ArrayList()
        scopes!!.add(scope)
        return scope
    }

    /**
     * 当前页面销毁了
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release()
    }

    /**
     * 取消所有订阅和协程
     */
    fun release() = try {
        // Each component's callback list is unregistered from ComponentHub before the local map is
        // cleared.
        if (observers != null && observers!!.isNotEmpty()) {
            for ((first, value) in observers!!) {
                ComponentHub.getInstance().removeObservers(first, value)
            }
            observers!!.clear()
        }
        // CompositeDisposable.clear disposes every contained item. Both containers are then set to
        // null, and addDisposable would recreate them if destroyed were still false.
        if ((disposableMap?.size() ?: 0) != 0 || (disposables?.size() ?: 0) > 0) {
            disposableMap?.clear()
            disposables?.clear()
            disposableMap = null
            disposables = null
        }
        if (scopes != null) {
            for (scope in scopes!!) {
                scope.cancel()
            }
            scopes!!.clear()
        }
        scopes = null
        // Set only after the cleanup. From here on, observe and addDisposable return immediately.
        destroyed = true
        // Runs on every release call. onDestroy routes here too, so an explicit release followed
        // by ON_DESTROY runs this twice.
        GlobalAnimHelper.startAnimation()
        onDestroyed()
    } catch (ignored: Exception) {
    }

    /**
     * Empty hook, called at the end of release.
     */
    fun onDestroyed() {}

    /**
     * 当前组件即将处于后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {

    }

    /**
     * 当前组件处于前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

    }

    /**
     * 创建
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Every page creation asks GlobalService to check the heartbeat.
        GlobalService.checkHeartBeat()
    }

    /**
     * 当前组件即将不可见（弹窗出现，页面销毁...）
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {

    }

    fun observe(components: IntArray, observer: ObserverCallback) {
        if (destroyed) return
        // LinkedHashMap keeps components in first-subscription order, and release follows that
        // order when it unregisters them.
        if (observers == null) observers = LinkedHashMap()
        for (component in components) {
            var callbacks = observers!![component]
            if (callbacks == null) {
                callbacks = ArrayList()
                observers!![component] = callbacks
            }
            // The callback is recorded locally and in ComponentHub for each component in the
            // array. Registering the same callback twice adds it twice.
            callbacks!!.add(observer)
            ComponentHub.getInstance().addObserver(component, observer)
        }
    }

    /**
     * 移除订阅
     */
    fun removeDisposable(observer: EventObserver<*>) {
        try {
            // Looks the disposable up by hashCode, the same key addDisposable used.
            // CompositeDisposable.remove also disposes the item it removes.
            val disposable = disposableMap?.get(observer.hashCode())
            if (disposable != null) {
                disposableMap?.remove(observer.hashCode())
                disposables?.remove(disposable)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 取消协程
     */
    fun cancelScope(scope: CoroutineScope) {
        // An untracked scope is still cancelled, and the removal then does nothing.
        scope.cancel()
        if (scopes != null) scopes!!.remove(scope)
    }
}
