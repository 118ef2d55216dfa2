package com.obvavex.base.util

import com.obvavex.base.library.AppUtils

/**
 * Asks the package manager on every read; nothing is cached.
 */
object SafeModeChecker {
    /** True when the device was booted in safe mode. */
    val isSafeMode: Boolean get() = AppUtils.getContext().packageManager.isSafeMode
}
