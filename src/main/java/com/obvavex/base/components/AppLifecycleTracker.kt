/*
 * Counts started activities to detect when the app as a whole moves between foreground and
 * background, and forwards those switches plus each activity start and stop to registered
 * listeners. Events arrive only after registerCallbacks registers the tracker with the
 * Application. For each event, listeners get the app-level switch callback first and then the
 * per-activity one.
 */
package com.obvavex.base.components

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obvavex.base.util.CommUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * App前后台生命周期跟踪器
 */
class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write lets addListener run while an event loop is iterating the list, without a
     * ConcurrentModificationException.
     */
    private val listeners: MutableList<LifecycleListener> = CopyOnWriteArrayList()

    /**
     * Activities currently between start and stop; only the steps 0→1 and 1→0 count as app-level
     * switches.
     */
    private var startedCount = 0
    private var latestStopTime: Long = 0
    private var background = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        ++startedCount
        if (startedCount == 1) {
            // Cleared only on a quick return, e.g. a stop at t=1000 and a start at t=1150 gives
            // 150 < 200.
            if (System.currentTimeMillis() - latestStopTime < 200) background = false
            CommUtil.logDebug(activity.localClassName, "switch to foreground")
        }
        for (listener in listeners) {
            try {
                if (startedCount == 1) listener.onForeground()
                listener.onStarted(activity)
            } catch (e: Exception) {
                CommUtil.logDebug(activity.localClassName, e.localizedMessage)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        --startedCount
        if (startedCount == 0) {
            latestStopTime = System.currentTimeMillis()
            background = true
            CommUtil.logDebug(activity.localClassName, "switch to background")
        }
        for (listener in listeners) {
            try {
                if (startedCount == 0) listener.onBackground()
                listener.onStopped(activity)
            } catch (e: Exception) {
                CommUtil.logDebug(activity.localClassName, e.localizedMessage)
            }
        }
    }

    fun addListener(listener: LifecycleListener) {
        // The duplicate check keeps one listener from receiving each event twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun registerCallbacks(application: Application, forRegister: Boolean) {
        if (forRegister) {
            application.registerActivityLifecycleCallbacks(this)
        } else {
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    abstract class LifecycleListener {
        open fun onForeground() {}
        open fun onBackground() {}
        open fun onStarted(activity: Activity) {}
        open fun onStopped(activity: Activity) {}
    }
}
