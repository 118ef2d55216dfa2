/*
 * Creates and loads a user service when the module starts and registers it in the module registry,
 * then removes it when the module stops.
 */
package com.obvavex.user.module

import com.obvavex.base.module.service.UserService
import app.module.ApplicationLike
import app.module.ModuleRegistry

internal open class UserAppLike : ApplicationLike {
    override fun onCreate() {
        //注册用户服务
        val service = UserServiceImpl()
        service.onLoad()
        // The service is registered only after onLoad has run. It is keyed by the UserService
        // simple name, which onStop must reuse to unregister it.
        ModuleRegistry.instance.registerService(UserService::class.java.simpleName, service)
    }

    override fun onStop() {
        //取消注册
        ModuleRegistry.instance.unregisterService(UserService::class.java.simpleName)
    }
}
