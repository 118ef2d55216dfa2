/*
 * Implements AccountService by delegation: the lifecycle, login-change, web-scheme,
 * global-message, animation and logout calls go to AccModuleService with the same arguments and
 * return its result, while the two page openers start account activities directly.
 */
package com.obvavex.account.module

import android.content.Context
import android.view.ViewGroup
import com.obvavex.account.BindMobileActivity
import com.obvavex.account.LoginActivity
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView
import com.obvavex.base.module.service.AccountService

/**
 * Forwards the module callbacks to AccModuleService; the page openers start the account screens.
 */
class AccountServiceImpl : AccountService {
    override fun onLoad() = AccModuleService.onLoad()

    override fun onInit() = AccModuleService.onInit()

    override fun onHomeChanged(isHome: Boolean) = AccModuleService.onHomeChanged(isHome)

    override fun onLogChanged(isLogin: Boolean) = AccModuleService.onLogChanged(isLogin)

    override fun parseWebScheme(host: String, params: Map<String, String>) = AccModuleService.parseWebScheme(host, params)

    override fun handleGlobalMessage(event: Int, params: Map<String, Any?>) = AccModuleService.handleGlobalMessage(event, params)

    override fun handleGlobalAnimation(parent: ViewGroup, params: MediaType2): BasePlayerView? =
        AccModuleService.handleGlobalAnimation(parent, params)

    override fun openLoginPage(context: Context?, isKick: Boolean, toPosition: Int) {
        // Requires a non-null context; a null one throws NullPointerException from the !! before
        // any screen starts. isKick and toPosition pass through unchanged.
        LoginActivity.start(context!!, isKick, toPosition)
    }

    override fun openBindMobilePage(context: Context?) {
        // Same non-null context rule; the activity gets no extra arguments.
        BindMobileActivity.start(context!!)
    }

    override fun logout(popup: Boolean) = AccModuleService.logout(popup)
}
