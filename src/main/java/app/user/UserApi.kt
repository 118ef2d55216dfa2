/*
 * Wraps user-related HTTP endpoints for privacy, Alipay signing, notices and account cancellation
 * behind one lazily created shared instance. Each method picks a path, sometimes prefixed with a
 * HostConfig host, and hands it, any params and the caller's ApiCallback to an inherited BaseApi
 * helper. Results reach callers through the callback, since every method returns Unit.
 */
package app.user

import com.obvavex.base.model.BaseApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.user.model.entity.MessageEntity
import com.obvavex.user.model.entity.PrivacyEntity

// 用户相关接口
class UserApi private constructor() : BaseApi() {

    // 隐私(广告/个性化推荐)
    fun getPrivacyInfo(observer: ApiCallback<SimpleResult<PrivacyEntity>>) {
        doGet("/cdp/payment/privacy/info", null, observer)
    }

    fun unsignAliPay(observer: ApiCallback<SimpleResult<Boolean>>) {
        postWithBody(HostConfig.testWealHost + "/wealth/api/ali_pay/un_sign", null, observer)
    }

    fun isAliPaySigned(observer: ApiCallback<SimpleResult<Boolean>>) {
        doGet(HostConfig.testWealHost + "/wealth/api/ali_pay/is_sign", null, observer)
    }

    fun setPrivacy(customAdvertisement: Boolean? = null, customContent: Boolean? = null, observer: ApiCallback<SimpleResult<Any>>) {
        // LinkedHashMap keeps insertion order, and a null flag leaves out its key, so a call with
        // both flags null posts an empty map.
        val params: MutableMap<String, Any> = LinkedHashMap()
        if (customAdvertisement != null) {
            params["customAdvertisement"] = customAdvertisement
        }
        if (customContent != null) {
            params["customContent"] = customContent
        }
        postWithBody("/cdp/payment/privacy/set", params, observer)
    }

    // 提醒（系统消息）
    fun markNoticeRead(noteId: Long, observer: ApiCallback<BaseResult>) {
        doGet(HostConfig.testMiniHost + "/welfare/ac_user/noticeRead", mapOf("noteId" to noteId), observer)
    }

    // 提醒列表
    fun getNotices(pageNo: Int, observer: ApiCallback<PageResult<MessageEntity>>) {
        // Page size is fixed at 15, so callers choose only pageNo.
        doGet(HostConfig.testMiniHost + "/welfare/ac_user/notice", mapOf("pageNo" to pageNo, "pageSize" to 15), observer)
    }

    /** 查询是否存在注销账号申请 */
    fun queryCancelAccountExist(observer: ApiCallback<SimpleResult<String>>) {
        postWithForm("/api/user/cancel/exist", null, observer)
    }

    /** cancel 为 true 时申请注销账号，否则撤销申请 */
    fun updateCancelAccount(cancel: Boolean, observer: ApiCallback<SimpleResult<Int>>) {
        // A true value posts to the add path and false posts to the del path. Neither call sends
        // parameters.
        postWithForm(if (cancel) "/api/user/cancel/add" else "/api/user/cancel/del", null, observer)
    }

    companion object {

        /**
         * Created on the first getInstance call and reused after that. The private constructor
         * makes getInstance the only way to obtain one.
         */
        private var instance: UserApi? = null

        fun getInstance(): UserApi {
            if (instance == null) {
                instance = UserApi()
            }
            return instance!!
        }
    }
}
