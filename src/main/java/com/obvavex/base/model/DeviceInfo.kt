package com.obvavex.base.model

/**
 * The device ids live in PublicPreferences.
 */
typealias DeviceInfo = PublicPreferences
