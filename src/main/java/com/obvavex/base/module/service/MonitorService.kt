/*
 * Declares the network-monitor module's contract: opening a monitor page and adding an interceptor
 * to an OkHttp client. It has no getInstance of its own.
 */
package com.obvavex.base.module.service

import android.content.Context
import app.home2.HomeCallback
import okhttp3.OkHttpClient

interface MonitorService : HomeCallback {
    companion object {
        const val appLikeName = "com.obvavex.monitor.module.MonitorAppLike"
    }

    override fun onLoad()

    override fun onInit()

    override fun onHomeChanged(isHomeVisible: Boolean)

    /**
     * 打开网络状态监控
     */
    fun openMonitorPage(context: Context)

    /**
     * Changes the given builder, so it must be called before build() for the client to include the
     * interceptor.
     */
    fun addNetworkInterceptor(builder: OkHttpClient.Builder)

}
