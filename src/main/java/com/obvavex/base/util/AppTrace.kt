package com.obvavex.base.util

import android.os.SystemClock

/**
 * Debug trace of marked points: logs the calling method with the uptime.
 */
object AppTrace {
    fun record() {
        // Frame 0 is record itself; frame 1 is its caller, or null when the stack is shorter.
        val caller = Throwable().stackTrace.getOrNull(1)
        CommUtil.logDebug("AppTrace", "$caller @${SystemClock.uptimeMillis()}")
    }
}
