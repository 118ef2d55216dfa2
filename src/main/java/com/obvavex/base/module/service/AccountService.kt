/*
 * Declares what the account module must provide, reached through ModuleRegistry rather than a
 * direct reference. getInstance looks the module up on first use and caches it. If nothing is
 * registered, it returns null and tries again on the next call.
 */
package com.obvavex.base.module.service

import android.content.Context
import app.home2.HomeCallback
import app.module.ModuleRegistry

interface AccountService : HomeCallback {
    companion object {
        /**
         * Fully qualified class name of the account module's entry class, kept as a plain string.
         */
        const val appLikeName = "com.obvavex.account.module.AccountAppLike"
        private var service: AccountService? = null
        /**
         * The registry key is the simple name "AccountService". A null result stays null through
         * the nullable cast, and an object of another type throws ClassCastException.
         */
        fun getInstance(): AccountService? {
            if (service == null) {
                service = ModuleRegistry
                        .getService(AccountService::class.java.simpleName) as AccountService?
            }
            return service
        }
    }

    override fun onLoad()

    override fun onInit()

    override fun onHomeChanged(isHomeVisible: Boolean)

    /**
     * isKick and toPosition are passed straight to the account module's login page.
     */
    fun openLoginPage(context: Context?, isKick: Boolean, toPosition: Int)

    fun openBindMobilePage(context: Context?)

    fun logout(popup: Boolean)
}
