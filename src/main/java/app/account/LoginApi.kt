/*
 * Wraps account endpoints: each method builds a route from a HostConfig host, packs its arguments
 * into a map and hands it to a BaseApi post or put helper, which delivers the outcome to the given
 * ApiCallback. Code login, mobile code sending and mobile binding go to the user host, while
 * registration and logoff go to the mini host.
 */
package app.account

import com.obvavex.account.model.entity.UserStateEntity
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.BaseApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.SimpleBodyResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.UserInfoEntity

object LoginApi : BaseApi() {
    fun loginWithWeixin(code: String, observer: ApiCallback<SimpleResult<UserInfoEntity>>) {
        var route = HostConfig.testUserHost + "/user/"

        // The path depends on the login state at call time: a logged-in session posts to the
        // app_device path, any other to the app path; accountType is always PRODUCT_ACCOUNT.
        route += if (AccountManager.isLoggedIn) {
            "app_device/weixin_login"
        } else {
            "weixin_login/app"
        }
        postWithForm(route, mapOf("code" to code, "accountType" to "PRODUCT_ACCOUNT"), observer)
    }

    /**
     * authUserDTO must be non-null before calling, since the !! throws a NullPointerException
     * otherwise.
     */
    fun registerAcUser(observer: ApiCallback<SimpleBodyResult<UserStateEntity>>) {
        postWithBody(HostConfig.testMiniHost + "/welfare/ac_user/register",
            mapOf(
                "nickName" to AccountManager.userInfo.nickName,
                "headUrl" to AccountManager.userInfo.headerImage,
                "unionId" to AccountManager.userInfo.authUserDTO!!.uniqKey
            ), observer
        )
    }

    fun bindMobile(
        mobile: String,
        code: String,
        observer: ApiCallback<BaseResult>
    ) {
        // Like sendMobileCode, this attaches the device UUID from PublicPreferences beside the
        // mobile number, but it sends a PUT form request.
        putWithFrom(HostConfig.testUserHost + "/user/mobile_login/binding_mobile",
            mapOf("mobile" to mobile, "code" to code, "device" to PublicPreferences.getDeviceUuid()), observer
        )
    }

    fun logoff(
        observer: ApiCallback<BaseResult>
    ) {
        postWithBody(HostConfig.testMiniHost + "/welfare/ac_user/logoff",
            mapOf("logoffAction" to 1), observer
        )
    }

    fun sendMobileCode(
        mobile: String,
        observer: ApiCallback<BaseResult>
    ) {
        postWithForm(HostConfig.testUserHost + "/user/mobile_login/mobile_send_code",
            mapOf("mobile" to mobile, "device" to PublicPreferences.getDeviceUuid()), observer
        )
    }
}
