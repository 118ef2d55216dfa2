/*
 * Creates, loads and registers the home service on create, and unregisters it on stop.
 */
package com.obvavex.main.module

import app.module.ApplicationLike
import app.module.ModuleRegistry
import com.obvavex.base.module.service.HomeService

class HomeAppLike :ApplicationLike {

    override fun onCreate() {
        HomeServiceImpl().also {
            it.onLoad()
            // The key is HomeService's simple name, and onStop must remove the service by that
            // same key.
            ModuleRegistry.instance.registerService(
                HomeService::class.java.simpleName, it)
        }
    }

    override fun onStop() {
        ModuleRegistry.instance.unregisterService(HomeService::class.java.simpleName)
    }

}
