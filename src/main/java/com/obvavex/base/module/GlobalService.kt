/*
 * Keeps app-wide login and home-screen reactions in one singleton HomeCallback. onLogChanged sends
 * each login-state change to onLogin or onLogout, and both use the shared heartBeatRunnable field.
 * Login cancels that runnable's pending main-thread callback, calls loopHeartBeat, sets a launch
 * flag and refreshes user info. Logout removes the same flag, re-initialises SessionCache and
 * cancels the callback. onHomeChanged frees Glide's memory cache once the home screen is hidden
 * and no activity remains.
 */
package com.obvavex.base.module

import android.view.ViewGroup
import app.home2.HomeCallback
import com.bumptech.glide.Glide
import com.obvavex.base.app.AppContext
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.HostConfig
import com.obvavex.base.util.CommUtil
import registry.SessionCache

object GlobalService : HomeCallback {
    /**
     * Main-thread heartbeat callback; checkHeartBeat reads null here as "no heartbeat started
     * yet".
     */
    private var heartBeatRunnable: Runnable? = null

    @Suppress("UNUSED")
    override fun onLoad() {
        super.onLoad()
    }

    override fun onInit() {
    }

    override fun parseWebScheme(scheme: String?, params: Map<String, String?>?): Boolean {
        return super.parseWebScheme(scheme, params)
    }

    override fun handleGlobalMessage(what: Int, params: Map<String, Any?>?): Boolean {
        return super.handleGlobalMessage(what, params)
    }

    override fun handleGlobalAnimation(group: ViewGroup?, mediaType: MediaType2?): BasePlayerView {
        return super.handleGlobalAnimation(group, mediaType)
    }

    /**
     * Only the boolean decides the branch, so a repeated true runs the whole login path again.
     */
    override fun onLogChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            onLogin()
        } else {
            onLogout()
        }
    }

    /**
     * 登录后的相关处理
     */
    private fun onLogin() {
        // 重启心跳
        CommUtil.removeMainCallback(heartBeatRunnable)
        // Cancelling first means a repeated login does not leave the earlier queued callback next
        // to a new one.
        loopHeartBeat()

        // Same key that onLogout removes; the two strings must stay identical or logout will not
        // clear this flag.
        HostConfig.setLaunchFlag("GlobalService_InitData_Once", true)
        AccountManager.refreshUserInfo()
    }

    /**
     * 退出后的相关处理
     */
    private fun onLogout() {
        // 退出后删除启动标记
        HostConfig.removeLaunchFlag("GlobalService_InitData_Once")

        // Resets the session cache before the heartbeat is cancelled.
        SessionCache.init()

        // 停止心跳
        CommUtil.removeMainCallback(heartBeatRunnable)
    }

    /**
     * Can be called any number of times, because it starts the loop only while no runnable is
     * held.
     */
    fun checkHeartBeat() {
        if (heartBeatRunnable == null) {
            loopHeartBeat()
        }
    }

    private fun loopHeartBeat() {
    }

    override fun onHomeChanged(isHomeVisible: Boolean) {
        // Both checks are needed: memory is cleared only when home is hidden and the activity
        // stack is empty, so images still on screen are not dropped.
        if (!isHomeVisible && AppContext.activityStack.activityList.isEmpty()) {
            // 清空掉内存中缓存的图片
            Glide.get(AppUtils.getContext()).clearMemory()
        }
    }
}
