package com.obvavex.base.util

/**
 * App ids and keys handed to the backend headers and the SDK inits (app config).
 */
object KeyProvider {
    /**
     * Fixed literals; changing one here changes it for every header and SDK init.
     */
    fun getAppPrefix(): String = "app"
    fun getUmengAppKey(): String = "umeng-app-key"
    fun getBuglyAppId(): String = "bugly-app-id"
    fun getHtProtectKey(): String = "htprotect-app-key"
    fun getShuzilmKey(): String = "shuzilm-app-key"
    fun getTokenKey(): String = "token-key"
}
