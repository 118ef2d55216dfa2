package com.obvavex.base.library

import android.content.Context
import android.content.SharedPreferences

/**
 * A named SharedPreferences file; openPrefs switches to another file.
 * The "2" writers and the "2"/"3" readers are the same operations under the names the
 * subclasses use.
 */
open class SharedPrefs(private var name: String) {

    /** Looked up on each use (the context caches it), so it is always the running application's file. */
    private fun sp(): SharedPreferences = AppUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Changes the file for every later call on this instance, including calls from other users of
     * the same object.
     */
    fun openPrefs(name: String) {
        this.name = name
    }

    fun getBoolean(key: String, def: Boolean = false): Boolean = sp().getBoolean(key, def)

    fun getInt(key: String, def: Int = 0): Int = sp().getInt(key, def)

    fun getLong(key: String, def: Long = 0L): Long = sp().getLong(key, def)

    /**
     * A stored null value reads as def.
     */
    fun getString(key: String, def: String = ""): String = sp().getString(key, def) ?: def

    /** True only the first time it is asked for [key]. */
    fun isFirstShow(key: String): Boolean {
        // The prefix keeps first-show flags apart from ordinary keys.
        val k = "FIRST_SHOW_$key"
        // Reads, then marks the key as shown, so it is true once until the file is cleared.
        return getBoolean(k, true).also { if (it) putBoolean(k, false) }
    }

    /**
     * apply writes to disk later; a read right after already sees the new value.
     */
    fun putBoolean(key: String, value: Boolean) = sp().edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = sp().edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = sp().edit().putLong(key, value).apply()

    fun putString(key: String, value: String?) = sp().edit().putString(key, value).apply()

    fun putFloat(key: String, value: Float) = sp().edit().putFloat(key, value).apply()
}
