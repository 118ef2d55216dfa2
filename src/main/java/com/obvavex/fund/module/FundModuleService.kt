/*
 * Acts as the single fund-module home callback. The lifecycle and login hooks do nothing, and the
 * animation and message hooks fall back to the interface defaults. Only parseWebScheme adds logic:
 * it claims the hosts gopayview and buygoods.
 */
package com.obvavex.fund.module

import android.view.ViewGroup
import app.home2.HomeCallback
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView

object FundModuleService : HomeCallback {
    override fun onInit() {

    }

    override fun onLoad() {
        super.onLoad()
    }

    override fun onHomeChanged(isHome: Boolean) {

    }

    override fun onLogChanged(isLogged: Boolean) {

    }

    override fun handleGlobalAnimation(parent: ViewGroup, params: MediaType2): BasePlayerView {
        return super.handleGlobalAnimation(parent, params)
    }

    override fun handleGlobalMessage(event: Int, params: Map<String, Any>): Boolean {
        return super.handleGlobalMessage(event, params)
    }

    override fun parseWebScheme(host: String, params: Map<String, String>): Boolean {
        // Returns true only to mark one of the two hosts as handled. Params are ignored and
        // nothing is opened here, so any other host gives false.
        return when (host) {
            "gopayview", "buygoods" -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
