/*
 * Exposes the fund module through the FundService interface. Every callback except
 * openWithdrawPage forwards unchanged to the FundModuleService singleton, so all instances share
 * its behavior. openWithdrawPage launches the withdraw screen directly.
 */
package com.obvavex.fund.module

import android.content.Context
import android.view.ViewGroup
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView
import com.obvavex.base.module.service.FundService
import com.obvavex.fund.WithdrawActivity

class FundServiceImpl : FundService {
    /**
     * Reaches FundModuleService.onLoad, which only calls the interface default.
     */
    override fun onLoad() = FundModuleService.onLoad()

    override fun onInit() = FundModuleService.onInit()

    override fun onHomeChanged(isHome: Boolean) = FundModuleService.onHomeChanged(isHome)

    override fun onLogChanged(isLogged: Boolean) = FundModuleService.onLogChanged(isLogged)

    override fun parseWebScheme(host: String, params: Map<String, String>) = FundModuleService.parseWebScheme(host, params)

    override fun handleGlobalAnimation(parent: ViewGroup, params: MediaType2): BasePlayerView = FundModuleService.handleGlobalAnimation(parent, params)

    override fun handleGlobalMessage(event: Int, params: Map<String, Any>) = FundModuleService.handleGlobalMessage(event, params)

    /**
     * Starts WithdrawActivity through its start helper, using the caller's context and passing no
     * other data.
     */
    override fun openWithdrawPage(context: Context) {
        WithdrawActivity.start(context)
    }
}
