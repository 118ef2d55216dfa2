package com.obvavex.base.util

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.obvavex.base.library.AppUtils

/**
 * Android 8.0 throws when a translucent or floating activity asks for a fixed orientation.
 * Such activities count as locked: their orientation is reset to unspecified and later
 * requests are skipped.
 */
object OrientationUtil {

    /**
     * Set before registering, so a second call returns early and callbacks are never added twice.
     */
    private var helperInstalled = false

    /**
     * Applies only on API 26 exactly, not 27 or later.
     */
    fun isOrientationLocked(activity: Activity): Boolean =
        Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
            (hasFlag(activity, android.R.attr.windowIsTranslucent) || hasFlag(activity, android.R.attr.windowIsFloating))

    private fun hasFlag(activity: Activity, attr: Int): Boolean {
        // Recycled in finally, so the TypedArray is returned even if the read throws.
        val ta = activity.obtainStyledAttributes(intArrayOf(attr))
        return try {
            ta.getBoolean(0, false)
        } finally {
            ta.recycle()
        }
    }

    fun lockOrientation(activity: Activity) {
        try {
            // A private framework field. If it is missing or blocked, the failure is logged and
            // the declared orientation stays.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            CommUtil.logDebug("OrientationUtil", e.message)
        }
    }

    /** Once per process: applies the same lock to every other activity (SDK pages) as it is created. */
    fun setupOrientationHelper() {
        if (helperInstalled) return
        helperInstalled = true
        (AppUtils.getContext() as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Every activity in the process passes here, including ones the app does not
                // declare itself.
                if (isOrientationLocked(activity)) lockOrientation(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
