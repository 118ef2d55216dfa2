/*
 * Creates the fund service and calls onLoad on create, registers it under the FundService simple
 * class name, and removes that key on stop.
 */
package com.obvavex.fund.module

import app.module.ApplicationLike
import app.module.ModuleRegistry
import com.obvavex.base.module.service.FundService

/**
 * DESC：资金模块组装
 */
open class FundAppLike : ApplicationLike {
    override fun onCreate() {
        val fundServiceImpl = FundServiceImpl().apply {
            // Runs before registration, so the registry only ever holds an instance whose onLoad
            // has already run.
            onLoad()
        }
        ModuleRegistry.instance.registerService(FundService::class.java.simpleName, fundServiceImpl)
    }

    override fun onStop() {
        // Must use the same key as registration, or the service stays registered.
        ModuleRegistry.instance.unregisterService(FundService::class.java.simpleName)
    }
}
