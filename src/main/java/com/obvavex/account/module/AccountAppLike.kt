/*
 * On create, loads a new AccountServiceImpl and registers it under AccountService's simple class
 * name; on stop, it unregisters that same key.
 */
package com.obvavex.account.module

import app.module.ApplicationLike
import app.module.ModuleRegistry
import com.obvavex.base.module.service.AccountService

open class AccountAppLike : ApplicationLike {

    override fun onCreate() {
        val service = AccountServiceImpl().apply {
            onLoad()
        }
        ModuleRegistry.registerService(AccountService::class.java.simpleName, service)
    }

    override fun onStop() {
        ModuleRegistry.unregisterService(AccountService::class.java.simpleName)
    }

}
