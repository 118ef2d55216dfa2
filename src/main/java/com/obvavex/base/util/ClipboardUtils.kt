package com.obvavex.base.util

import android.os.SystemClock

/**
 * Do not call this on the main thread; the sleep freezes the UI for the whole time.
 */
object ClipboardUtils {
    /** Blocks the calling thread for [millis] ms. */
    fun delay(millis: Long) = SystemClock.sleep(millis)
}
