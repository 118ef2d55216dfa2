/*
 * Wraps the app's HTTP endpoints in one singleton built on BaseApi's doGet, postWithBody and
 * postWithForm helpers. Some calls pass a bare path and others a full URL built from a HostConfig
 * host. Device and account values are read from PublicPreferences and AccountManager at call time.
 * The report* methods that take no callback pass a DefaultObserver, so their callers never see the
 * response. login needs AccountManager.getKey() to already hold a key.
 */
package com.obvavex.base.model

import android.os.Build

import com.obvavex.base.model.collection.ActionModel
import com.obvavex.base.model.entity.AdEntity
import com.obvavex.base.model.entity.AppEventEntity
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.CompilationBatch
import com.obvavex.base.model.entity.ConfigEntity
import com.obvavex.base.model.entity.KeyEntity
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.TaskEatTotal
import com.obvavex.base.model.entity.UpdateEntity
import com.obvavex.base.model.entity.UserInfoEntity
import com.obvavex.base.util.CryptoUtils
import com.obvavex.base.util.StringUtil

import java.util.Locale

object AppApi : BaseApi() {

    /**
     * Returns the object itself, so AppApi.instance and AppApi reach the same singleton.
     */
    val instance get() = this

    fun getAdByCode(code: String, observer: ApiCallback<SimpleResult<AdEntity>>) {
        doGet("/cdp/advertisement/get_by_advertise_code",
            mapOf("advertiseCode" to code),
            observer
        )
    }

    // 获取试剧配置
    fun getTryDramaRelation(observer: ApiCallback<SimpleResult<CompilationBatch?>>) {
        val url = "${HostConfig.appHost}/app/relation/drama/try/relate"
        // oaid and androidId are read from preferences on each call, so the request carries
        // whatever is stored at that moment.
        val params = mapOf("oaid" to PublicPreferences.getOaid(),
            "androidId" to PublicPreferences.getAndroidId())
        postWithBody(url, params, observer)
    }

    // 证书签名
    fun getCertificate(observer: ApiCallback<SimpleResult<String>>) {
        doGet("/cdp/app/app_param/get_certificate", null, observer)
    }

    /**
     * 获取三餐信息
     */
    fun getMealInfo(observer: ApiCallback<SimpleResult<TaskEatTotal>>) {
        doGet("${HostConfig.testMiniHost}/welfare/task/meal/info", null, observer)
    }

    /**
     * 获取APP参数
     */
    fun getAppConfig(code: String, observer: ApiCallback<SimpleResult<ConfigEntity>>) {
        doGet("cdp/app/app_param/get", mapOf("code" to code), observer)
    }


    /**
     * 获取加密密钥
     */
    fun getEncryptKey(observer: ApiCallback<SimpleResult<KeyEntity>>) {
        postWithBody("${HostConfig.testUserHost}/user/app_device/encrypt_key", null, observer)
    }

    /**
     * 支付完成 上报
     */
    fun reportPayOrderDone(orderId: Long, observer: ApiCallback<BaseResult>) {
        postWithForm("${HostConfig.testWealHost}/wealth/api/pay_order/done", mapOf("orderId" to orderId), observer)
    }


    /**
     * 获取榜单
     */
    fun getCompilationPage(rankType: Int, tagId: Long, observer: ApiCallback<PageResult<Compilation>>) {
        // linkedMapOf keeps rankType first. tagId is added only when positive: tagId 0 sends only
        // rankType, and tagId 7 sends rankType and then tagId=7.
        val params = linkedMapOf<String, Any?>(
            "rankType" to rankType
        )
        if (tagId > 0) params["tagId"] = tagId
        doGet("/cdp/app/rankingList/getRankingList", params, observer)

    }


    /**
     * 产品行为上报
     */
    fun reportProductAction(tempAction: ActionModel, observer: ApiCallback<SimpleResult<Int?>>) {
        postWithBody("${HostConfig.reportHost}/product_action_event", mapOf("" to tempAction), observer)
    }

    /**
     * 分享合集 上报
     */
    fun reportCompilationShare(compilationsId: Long) {
        // Fire-and-forget: DefaultObserver receives the result and nothing is returned to the
        // caller.
        postWithBody("${HostConfig.testMiniHost}/welfare/task/compilations/share/report", mapOf("compilationsId" to compilationsId), DefaultObserver())
    }

    /**
     * 驻留时间
     */
    fun reportDwellTime(startTime: Long, endTime: Long) {
        postWithBody("${HostConfig.reportHost}/client_dwell_time", mapOf("startTime" to startTime, "endTime" to endTime), DefaultObserver())
    }


    /**
     * 播放行为上报
     */
    fun reportPlay(actionType: String, videoSequence: Int, requirePayment: Boolean) {
        // The payload keys use hyphenated names, so they must be kept exactly as written for the
        // receiving endpoint.
        postWithBody("${HostConfig.reportHost}/action_event", mapOf("actionType" to actionType,
            "video-sequence" to videoSequence, "require-payment" to requirePayment), DefaultObserver())
    }

    /**
     * app 错误上报
     */
    fun reportError(url: String) {
        // The given url is sent as the message field of the error report.
        postWithBody("${HostConfig.reportHost}/error_push", mapOf("errorType" to 2, "message" to url), DefaultObserver())
    }

    /**
     * 获取审核状态
     */
    fun getAuditStatus(observer: ApiCallback<SimpleResult<Boolean?>>) {
        doGet("${HostConfig.appHost}/app/audit/status", null, observer)
    }

    /**
     * 检测更新
     */
    fun getAppVersion(observer: ApiCallback<SimpleResult<UpdateEntity>>) {
        // The version code is a fixed constant, the same value that ActionModel.versionCode sends.
        doGet("${HostConfig.configHost}/application_manage_config/api/app_version/info", mapOf("clientId" to HostConfig.clientId, "versionCode" to 2024092700), observer)
    }

    /**
     * 初始用户登录
     */
    fun login(observer: ApiCallback<SimpleResult<UserInfoEntity>>) {
        // keyId is generated only once, when the stored one is blank, and is then reused. It is
        // built as millis + "+" + SDK_INT + MODEL + "+" + a random integer from 0 to 999999.
        if (PublicPreferences.getNewKeyId().isBlank()) PublicPreferences.setNewKeyId("${System.currentTimeMillis()}+${Build.VERSION.SDK_INT}${Build.MODEL}+${(Math.random() * 1000000).toInt()}")
        // The timestamp is taken once, so the signed content and the reqTimestamp parameter carry
        // the same value.
        val reqTimestamp = System.currentTimeMillis()
        val content = "androidId=${PublicPreferences.getAndroidId()}&keyId=${PublicPreferences.getNewKeyId()}&UMIDString=${PublicPreferences.getUMIDString()}&UMZID=${PublicPreferences.getUMZID()}&oaid=${PublicPreferences.getOaid()}&reqTimestamp=$reqTimestamp"
        // The signature of content is uppercased and then used twice: it is sent in plain form as
        // contentKey and, encrypted with the stored public key, as enContent.
        val contentKey = StringUtil.sign(content).uppercase(Locale.getDefault())
        // The getKey()!! calls throw NullPointerException if no key is stored, so the key must be
        // loaded before login is called.
        val params = mapOf(
            "oaid" to PublicPreferences.getOaid(),
            "androidId" to PublicPreferences.getAndroidId(),
            "keyId" to PublicPreferences.getNewKeyId(),
            "umId" to PublicPreferences.getUMIDString(),
            "umZid" to PublicPreferences.getUMZID(),
            "ssId" to PublicPreferences.getDeviceUuid(),
            "enContent" to CryptoUtils.encrypt(contentKey, CryptoUtils.parsePublicKey(AccountManager.getKey()!!.publicKey)),
            "enUUid" to AccountManager.getKey()!!.uniqueKey,
            "reqTimestamp" to reqTimestamp,
            "contentKey" to contentKey
        )
        // The account type is passed as a query parameter, and the other fields go in the body.
        postWithBody("${HostConfig.testUserHost}/user/app_device/v2/login?accountType=PRODUCT_ACCOUNT", params, observer)
    }

    /**
     * 用户登录 上报
     */
    fun reportAppActive() {
        // createTime falls back to 0 when authUserDTO is null. appVersion is always sent as the
        // fixed string "1.0.0".
        postWithBody("${HostConfig.reportHost}/app_active_log", mapOf(
            "productUserId" to AccountManager.getProductUserId(),
            "createTime" to (AccountManager.userInfo.authUserDTO?.createTime ?: 0L),
            "appVersion" to "1.0.0",
            "productUserCreateTime" to AccountManager.userInfo.productUserCreateTime
        ), DefaultObserver())
    }

    /**
     * 上传APP事件
     */
    fun reportAppEvent(appEventEntity: AppEventEntity, observer: ApiCallback<BaseResult>) {
        postWithBody("${HostConfig.bladeHost}/blade/app_events_log/report_app_event", mapOf("appEvent" to appEventEntity), observer)
    }

    /**
     * 绑定推送
     */
    fun bindPushCid(cid: String) {
        // Nothing is sent when the user is logged out or cid is blank or only whitespace.
        if (!AccountManager.isLoggedIn || cid.isBlank()) return
        val params = mutableMapOf<String, Any?>()
        params["cid"] = cid
        postWithBody("${HostConfig.appHost}/app/project/push/bind", params, DefaultObserver())
    }
}
