/*
 * Declares the fund module's contract behind ModuleRegistry. It uses the same lazy, cached lookup
 * by simple class name, and that lookup returns null until the module is registered.
 */
package com.obvavex.base.module.service

import android.content.Context
import app.home2.HomeCallback
import app.module.ModuleRegistry

interface FundService : HomeCallback {
    companion object {
        const val appLikeName = "com.obvavex.fund.module.FundAppLike"
        private var service: FundService? = null
        /**
         * Looks up by "FundService" and caches only a non-null result, so a failed lookup is
         * repeated on each call.
         */
        fun getInstance(): FundService? {
            if (service == null) {
                service = ModuleRegistry
                        .getService(FundService::class.java.simpleName) as FundService?
            }
            return service
        }
    }

    override fun onLoad()

    override fun onInit()

    override fun onHomeChanged(isHomeVisible: Boolean)

    /**
     * Unlike the account pages, this takes a non-null Context.
     */
    fun openWithdrawPage(context: Context)

}
