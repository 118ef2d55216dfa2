/*
 * Drives login screens. WeChat login obtains an auth code from WxProvider and sends it to LoginApi
 * with a LoginCallback that wraps the caller's callback. sendSmsCode requests a code for a mobile
 * number and posts the reply's success flag to smsCodeResult.
 */
package com.obvavex.account.viewmodel

import app.account.LoginApi
import androidx.lifecycle.MutableLiveData
import com.daohen.social.wx.library.WxProvider
import com.obvavex.base.app.BaseViewModel
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.UserInfoEntity

class LoginViewModel : BaseViewModel() {

    val smsCodeResult by lazy { MutableLiveData<Boolean>() }
    private val commonResult by lazy { MutableLiveData<Boolean>() }

    fun loginWithWechat(callback: ResultCallback<UserInfoEntity>?) {
        // The loading popup is shown before the WeChat flow starts; LoginCallback hides it on
        // success.
        AppUtils.showLoading()
        WxProvider.get().loginCode { codeResult ->
            loginWithCode(callback, codeResult)
        }
    }

    private fun loginWithCode(callback: ResultCallback<UserInfoEntity>?, code: String) {
        LoginApi.loginWithWeixin(code, LoginCallback(callback))
    }

    fun sendSmsCode(mobile: String) {
        showLoading()
        LoginApi.sendMobileCode(mobile, object : ApiCallback<BaseResult>() {
            override fun onSuccess(result: BaseResult) {
                dismissLoading()
                // smsCodeResult is set in onSuccess, so observers receive result.isSuccess, which
                // is true or false depending on the reply.
                smsCodeResult.value = result.isSuccess
            }
        })
    }
}
