/*
 * Handles the reply to a login request. On success with user data, it stores the login in
 * AccountManager and refreshes member info, handing the user to the caller's ResultCallback from
 * the refresh callback. It then binds the push id, registers advert callbacks and reports login
 * analytics. On error, it reports a failed device login.
 */
package com.obvavex.account.viewmodel

import advert.AdvertManager
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.UserInfoEntity

class LoginCallback(private val callback: ResultCallback<UserInfoEntity>?) :
    ApiCallback<SimpleResult<UserInfoEntity>>() {

    override fun onSuccess(result: SimpleResult<UserInfoEntity>) {
        // The loading popup is hidden on every success, even when the result carries no user
        // data.
        AppUtils.hideLoading()
        result.data?.let {
            AccountManager.apply {
                onLoginSuccess(it)
                // The caller is notified inside this lambda, so onResult waits for
                // refreshMemberInfo to invoke it, while the lines after this block run without
                // waiting.
                refreshMemberInfo(true) {
                    notifyResult(callback, result, it)
                }
            }
            AppApi.bindPushCid(AccountManager.getPushClientId())
            AdvertManager.registerCallbacks()
            //数数
            AnalyticsEvent.DeviceLoginEvent.report(2, status = 1)
            AnalyticsEvent.LogInEvent.report(if (!it.productUserRegist) 2 else 1)
        }
    }

    override fun handleError(code: String, e: Throwable) {
        super.handleError(code, e)
        // A null exception message is reported as an empty string.
        AnalyticsEvent.DeviceLoginEvent.report(2, message = e.message ?: "", status = 2)
    }

    private fun notifyResult(
        callback: ResultCallback<UserInfoEntity>?,
        result: SimpleResult<UserInfoEntity>,
        it: Void?
    ) {
        callback?.apply {
            onResult(result.data)
        }

    }
}
