package com.obvavex.base.model

import com.obvavex.base.library.SharedPrefs

/**
 * Device-local settings (reminders, play speed, active time) kept apart from the public and per-user prefs.
 */
object LocalInfo : SharedPrefs("ObvaVex_SP_Local")
