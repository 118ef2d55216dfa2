/*
 * Holds the user module's callback behaviour in one shared singleton, which UserServiceImpl
 * forwards its lifecycle, scheme, message, animation and date-dialog calls to. Most hooks are
 * empty or defer to the HomeCallback defaults. The module-specific logic is routing web schemes by
 * host and opening the date picker dialog.
 */
package com.obvavex.user.module

import android.view.ViewGroup
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.MediaType2
import com.obvavex.base.components.anim.BasePlayerView
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.user.dialog.DateSelectorDialog
import app.home2.HomeCallback
import java.util.Date

/**
 * UserModule服务实现类
 */
object UserModuleService : HomeCallback {

    override fun onLoad() {
        super.onLoad()
    }

    override fun onInit() {
    }

    override fun onHomeChanged(isHome: Boolean) {
        super.onHomeChanged(isHome)
    }

    override fun onLogChanged(isLogin: Boolean) {
    }

    override fun parseWebScheme(host: String, params: MutableMap<String, String>): Boolean {
        // Only the host is matched. "oneUserDetail" counts as handled, and every other host
        // returns false.
        return when (host) {
            "oneUserDetail" -> {
                val activity = AppUtils.getCurrentActivity()
                activity?.apply {
                    if (isActive) {
                        if (!params.isEmpty()) {
                        }
                    }
                }
                // This returns true even when there is no current activity, the activity is
                // inactive, or params is empty.
                true
            }

            else -> false
        }
    }

    override fun handleGlobalMessage(msgType: Int, msgBody: Map<String, Any>): Boolean {
        // Uses the HomeCallback default, so this object recognises no message types of its own.
        return super.handleGlobalMessage(msgType, msgBody)
    }

    override fun handleGlobalAnimation(
        parent: ViewGroup,
        mediaType: MediaType2
    ): BasePlayerView {
        // The animation view also comes from the HomeCallback default, unchanged.
        return super.handleGlobalAnimation(parent, mediaType)
    }

    /**
     * 显示选择年月日的日期弹框
     */
    fun showDateSelectorDialog(
        activity: BaseActivity,
        callback: ResultCallback<Date>
    ) {
        // Builds a new dialog on every call, bound to the given activity. The callback receives the
        // chosen Date.
        DateSelectorDialog(activity).showDatePicker(callback)
    }
}
