/*
 * Declares the user module's contract: opening the permission and teenager-setting pages, and a
 * date picker. The companion holds the entry-class name and the permission activity's name as
 * strings. Unlike the account, fund and home contracts, it has no registry lookup.
 */
package com.obvavex.base.module.service

import android.content.Context
import app.home2.HomeCallback
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.ResultCallback
import java.util.Date

interface UserService : HomeCallback {
    companion object {
        const val appLikeName = "com.obvavex.user.module.UserAppLike"
        const val settingPermissionsActivity = "com.obvavex.user.SettingPermissionsActivity"
    }

    override fun onLoad()

    override fun onInit()

    override fun onHomeChanged(isHomeVisible: Boolean)

    /**
     * 打开权限设置页
     */
    fun openSettingPermissionsPage(context: Context)

    fun openTeenagerSettingPage(context: Context)

    /**
     * The int is passed through unchanged to the teenager password page.
     */
    fun openTeenagerPasswordPage(context: Context, value: Int)

    /**
     * Needs a BaseActivity rather than a Context, and returns the chosen date through the
     * callback.
     */
    fun showDateSelectorDialog(activity: BaseActivity, callback: ResultCallback<Date>)

}
