/*
 * Registers four modules with ModuleRegistry, by fully qualified class name, when the application
 * starts. The base application's own setup runs first.
 */
package com.obvavex.video

import app.module.ModuleRegistry
import com.obvavex.base.app.BaseApplication

class LoveApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        //加载个模块的模块启动器
        ModuleRegistry.instance.loadModules(
            //主模块
            "com.obvavex.main.module.HomeAppLike",
            //账号模块
            "com.obvavex.account.module.AccountAppLike",
            //用户模块
            "com.obvavex.user.module.UserAppLike",
            //福利模块
            "com.obvavex.fund.module.FundAppLike",
        )

    }
}
