package com.obvavex.base.util

import android.os.Build

/**
 * True only on API 20 and below.
 */
object SystemVersionUtil {
    /** Below the app's minimum Android version (5.0). */
    fun isTooLow(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
}
