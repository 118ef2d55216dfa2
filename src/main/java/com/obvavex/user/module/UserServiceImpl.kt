/*
 * Implements the UserService contract that UserAppLike registers for other modules. Lifecycle,
 * web-scheme, global message, animation and date-dialog calls pass straight through to the
 * UserModuleService singleton, so that behaviour lives in one place. The page-opening calls
 * instead start the teenager-setting, teenager-password and permission activities through their
 * static helpers.
 */
package com.obvavex.user.module

import android.content.Context
import android.view.ViewGroup
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.module.service.UserService
import com.obvavex.user.SettingPermissionsActivity
import com.obvavex.user.teen.TeenagerPasswordActivity
import com.obvavex.user.teen.TeenagerSettingActivity
import java.util.Date

/**
 * 用户相关服务
 */
class UserServiceImpl : UserService {

    /**
     * UserAppLike calls this before registering the service, so the module's load hook runs before
     * the service is reachable through the registry.
     */
    override fun onLoad() {
        UserModuleService.onLoad()
    }

    override fun onInit() {
        UserModuleService.onInit()
    }

    override fun onHomeChanged(isHome: Boolean) {
        UserModuleService.onHomeChanged(isHome)
    }

    override fun onLogChanged(isLogin: Boolean) {
        UserModuleService.onLogChanged(isLogin)
    }

    override fun parseWebScheme(
        host: String,
        parameters: MutableMap<String, String>
    ): Boolean {
        return UserModuleService.parseWebScheme(host, parameters)
    }

    override fun handleGlobalMessage(
        msgType: Int,
        msgBody: Map<String, Any>
    ): Boolean {
        return UserModuleService.handleGlobalMessage(msgType, msgBody)
    }

    override fun handleGlobalAnimation(
        parent: ViewGroup,
        mediaType: MediaType2
    ): BasePlayerView {
        return UserModuleService.handleGlobalAnimation(parent, mediaType)
    }

    override fun openTeenagerSettingPage(context: Context) {
        TeenagerSettingActivity.start(context)
    }

    override fun openTeenagerPasswordPage(
        context: Context,
        password: Int
    ) {
        // The password is passed to the activity unchanged, and no check is made on it here.
        TeenagerPasswordActivity.launch(context, password)
    }

    override fun openSettingPermissionsPage(context: Context) {
        SettingPermissionsActivity.start(context)
    }

    /***
     * 显示选择年月日的日期弹框
     */
    override fun showDateSelectorDialog(
        activity: BaseActivity,
        callback : ResultCallback<Date>
    ) {
        // Each call opens a new dialog, and the callback receives the chosen date.
        return UserModuleService.showDateSelectorDialog(activity, callback)
    }
}
