/*
 * Acts as the account module's ModuleService singleton. The message, animation, home-change, load
 * and web-scheme hooks pass their arguments to the interface defaults and return those results
 * unchanged. onLogChanged forwards the log switch to AppContext.ensureInit.
 */
package com.obvavex.account.module

import android.view.ViewGroup
import com.obvavex.base.app.AppContext
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView
import moduleservice.ModuleService

//模块间接口
object AccModuleService : ModuleService {


    override fun onLoad() {
        super.onLoad()
    }


    /**
     * 添加全局广播消息
     */
    override fun handleGlobalMessage(action: Int, map: Map<String, Any?>): Boolean {
        return super.handleGlobalMessage(action, map)
    }

    /**
     * 添加全局动画
     */
    override fun handleGlobalAnimation(container: ViewGroup, callback: MediaType2): BasePlayerView? {
        return super.handleGlobalAnimation(container, callback)
    }

    /**
     * 存放切换帐号的通用方法
     */
    override fun onHomeChanged(reset: Boolean) {
        super.onHomeChanged(reset)
    }

    /**
     * 初始化
     */
    override fun onInit() {
    }

    /**
     * 退出时
     */
    fun logout(removePhone: Boolean = false) {
    }

    /**
     * 解析跳转页面
     */
    override fun parseWebScheme(url: String, map: Map<String, String>): Boolean {
        return super.parseWebScheme(url, map)
    }

    /**
     * 日志开关变化
     */
    override fun onLogChanged(isOpen: Boolean) {
        // Runs on every change of the log switch, so ensureInit receives false as well as true.
        AppContext.ensureInit(isOpen)
    }

}
