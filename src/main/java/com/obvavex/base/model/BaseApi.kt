/*
 * Sends requests through RetrofitManager.defaultService with a header map rebuilt for every call,
 * in two styles. The suspend methods return the response text, or parse it into BaseResult. The
 * callback methods map each response through ApiCallback.parseResponse, compose ApiTransformer and
 * subscribe the given observer. Every request method first copies the caller's params into a fresh
 * mutable map, which is empty when params is null. The BaseResult methods are thin wrappers over
 * the matching text-returning methods.
 */
package com.obvavex.base.model

import android.os.Build
import ads.events.AppInitializer
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.util.JsonUtil
import com.obvavex.base.util.KeyProvider
import transform.ApiTransformer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseApi {

    /**
     * The map has three groups. Identity entries are added only while AccountManager reports a
     * logged-in user. Device, app and environment entries are added on every call. The trailing
     * optional entries are added only when their value is positive, non-blank or non-null, so a
     * missing value is left out rather than sent as zero or empty.
     */
    private fun buildCommonHeaders(): MutableMap<String, Any?> {
        val headers = mutableMapOf<String, Any?>()
        val accountManger = AccountManager
        // When logged out, none of uid, product-user-id, user-token, open-id, accredit-id or
        // sub-user-id is set.
        if (accountManger.isLoggedIn) {
            if (UserSession.getCurrentUid() > 0) {
                headers["uid"] = UserSession.getCurrentUid()
            }
            if (UserSession.getCurrentUid() > 0) {
                headers["product-user-id"] = UserSession.getCurrentUid()
            }
            if (UserSession.getAccessToken().isNotBlank()) {
                headers["user-token"] = UserSession.getAccessToken()
            }
            // The safe-call check rules out a null or blank openId before the !! read, so the !!
            // only runs on a present value.
            if (!accountManger.userInfo.authUserDTO?.openId.isNullOrBlank()) {
                headers["open-id"] =
                    accountManger.userInfo.authUserDTO!!.openId
            }
            // These two entries are set on every logged-in call, even when their values are null,
            // because the map accepts Any?.
            headers["accredit-id"] = accountManger.userInfo.authUserId
            headers["sub-user-id"] =
                accountManger.userInfo.subAccountId
        }
        headers["version-num"] = 2024092700//版本号
        headers["version-str"] = "1.0.0"//版本名称
        headers["os-type"] = 1
        headers["c-type"] = 3
        headers["oaid"] = PublicPreferences.getOaid()//oaid
        headers["androidId"] = PublicPreferences.getAndroidId()
        headers["model"] = Build.MODEL
        headers["system-info"] = Build.DEVICE
        headers["brand"] = Build.BRAND
        headers["network-type"] = AppUtils.getNetworkType()
        headers["release"] = Build.VERSION.SDK_INT
        headers["client-id"] = HostConfig.getVersionCode()
        headers["tree-id"] = if (HostConfig
                .isTestEnvironment()
        ) "13" else "20"
        headers["app-id"] = (KeyProvider.getAppPrefix() + "-MID-ANDROID")
        headers["channel"] = AppInitializer.getChannel()
        // Since headers are rebuilt per request, device-time is the moment each request is built.
        headers["device-time"] = System.currentTimeMillis()
        headers["ua"] = PublicPreferences.getUserAgentString()
        headers["device-union-id"] = PublicPreferences.getDeviceUnionId()
        // The android id and oaid are sent again here, combined into one JSON string.
        headers["client-all-id"] = JsonUtil.toJson(
            mapOf(
                "android-id" to PublicPreferences.getAndroidId(),
                "oa-id" to PublicPreferences.getOaid()
            )
        )
        if (HostConfig.activityStart > 0) {
            headers["compilations-id"] = HostConfig.activityStart
        }
        if (HostConfig.reminderTime > 0) {
            headers["episodic-drama-id"] = HostConfig.reminderTime
        }
        if (AppUtils.getCurrentActivity() != null) {
            // Only the simple class name is sent, e.g. "MainActivity" for
            // com.example.MainActivity.
            headers["referer-page"] = AppUtils.getCurrentActivity()!!.javaClass.simpleName
        }
        if (PublicPreferences.getAppBatchId().isNotBlank()) {
            headers["batch-id"] = PublicPreferences.getAppBatchId()
        }
        if (PublicPreferences.getAppSpreadChannelId() > 0) {
            headers["spread-channel-id"] = PublicPreferences.getAppSpreadChannelId()
        }
        return headers

    }

    suspend fun doGetJsonResult(url: String, params: Map<String, Any?>?): String {
        val params1 = params?.toMutableMap() ?: mutableMapOf()
        val headers = buildCommonHeaders()
        // The body is read with !!, so a response without a body throws NullPointerException. A
        // body that is present is returned as raw text, even when the HTTP status is an error.
        return RetrofitManager.defaultService.fetchPostDataSuspend(url, params1, headers).body()!!.string()

    }
    suspend fun doGetBaseResult(url: String, params: Map<String, Any>?): BaseResult {
        val json = doGetJsonResult(url, params)
        // Blank text makes this expression null, and the trailing !! then throws
        // NullPointerException. Callers therefore get either a parsed BaseResult or an exception,
        // never null.
        return (if (json.isNotBlank()) {
            JsonUtil.gson().fromJson(json, BaseResult::class.java)
        } else {
            null
        })!!

    }

    fun <T : BaseResult> doGet(
        url: String,
        params: Map<String, Any?>? = null,
        observer: ApiCallback<T>,
    ) {
        val params1 = params?.toMutableMap() ?: mutableMapOf()
        val headers = buildCommonHeaders()
        // The method returns at once. Results and errors reach the observer only through the
        // subscription, after parseResponse has converted the raw response.
        RetrofitManager.defaultService.fetchPostData(url, params1, headers)
            .map { ApiCallback.parseResponse(it, observer) }.compose(ApiTransformer())
            .subscribe(observer)
    }

    fun <T : BaseResult> doDelete(
        url: String,
        map: Map<String, Any>?,
        observer: ApiCallback<T>
    ) {
        val params1 = map?.toMutableMap() ?: mutableMapOf()
        val headers = buildCommonHeaders()
        RetrofitManager.defaultService.fetchData(url, params1, headers)
            .map { ApiCallback.parseResponse(it, observer) }
            .compose(ApiTransformer())
            .subscribe(observer)
    }

    suspend fun postJsonResultWithForm(
        url: String,
        params: Map<String, Any?>?,
    ):String{
        val params1 = params?.toMutableMap() ?: mutableMapOf()
        // A uid the caller supplied is kept. Otherwise a positive current uid is added as a
        // string, e.g. 42 becomes "42".
        if (!params1.containsKey("uid")) {
            if (UserSession.getCurrentUid() > 0) {
                params1["uid"] = "${UserSession.getCurrentUid()}"
            }
        }
        val headers = buildCommonHeaders()
        val response = RetrofitManager.defaultService.fetchDataSuspend(url, params1, headers)
        // If there is no body, the error body's text is used, and "" only when both are missing.
        // An error status can therefore still yield non-blank text for the BaseResult wrapper to
        // parse.
        return response.body()?.string() ?: (response.errorBody()?.string() ?: "")

    }
    suspend fun postBaseResultWithFrom(
        url: String,
        params: Map<String, Any?>?,
    ): BaseResult {
        val json = postJsonResultWithForm(url, params)
        // Same blank-text rule as doGetBaseResult: blank text ends in a NullPointerException.
        return (if (json.isNotBlank()) {
            JsonUtil.gson().fromJson(json, BaseResult::class.java)
        } else {
            null
        })!!

    }
    suspend fun postJsonResultWithBody(
        url: String,
        params: Map<String, Any?>?,
    ):String{
        val params1 = params?.toMutableMap() ?: mutableMapOf()
        if (!params1.containsKey("uid")) {
            if (UserSession.getCurrentUid() > 0) {
                // Unlike the form variant, uid stays numeric here, so the JSON body carries 42
                // rather than "42".
                params1["uid"] = UserSession.getCurrentUid()
            }
        }
        val requestBody =
            JsonUtil.toJson(params1).toRequestBody("application/json".toMediaTypeOrNull())
        val headers = buildCommonHeaders()
        val response = RetrofitManager.defaultService.postBodySuspend(url, requestBody, headers)
        return response.body()?.string() ?: (response.errorBody()?.string() ?: "")
    }
    suspend fun postBaseResultWithBody(
        url: String,
        params: Map<String, Any?>?,
    ): BaseResult {
        val json = postJsonResultWithBody(url, params)
        // Same blank-text rule: blank text ends in a NullPointerException.
        return (if (json.isNotBlank()) {
            JsonUtil.gson().fromJson(json, BaseResult::class.java)
        } else {
            null
        })!!
    }

    fun <T : BaseResult> postWithForm(
        url: String,
        params: Map<String, Any?>?,
        observer: ApiCallback<T>
    ) {
        val params1 = params?.toMutableMap() ?: mutableMapOf()
        val headers = buildCommonHeaders()
        // Same pipeline as doGet, but sent through fetchQueryData.
        RetrofitManager.defaultService.fetchQueryData(url, params1, headers)
            .map { ApiCallback.parseResponse(it, observer) }
            .compose(ApiTransformer())
            .subscribe(observer)

    }

    fun <T : BaseResult> putWithFrom(
        url: String,
        params: Map<String, Any?>?,
        observer: ApiCallback<T>
    ) {
        val params1 = params?.toMutableMap() ?: mutableMapOf()
        val headers = buildCommonHeaders()
        // Same pipeline, but sent through fetchPutData.
        RetrofitManager.defaultService.fetchPutData(url, params1, headers)
            .map { ApiCallback.parseResponse(it, observer) }
            .compose(ApiTransformer())
            .subscribe(observer)

    }

    fun <T : BaseResult> postWithBody(
        url: String,
        params: Map<String, Any?>?,
        observer: ApiCallback<T>
    ) {
        val params1 = params?.toMutableMap() ?: mutableMapOf()

        // a single entry under the empty key is sent as the whole body
        val requestBody = if (params != null && params.size == 1 && params.containsKey("")) {
            JsonUtil.toJson(params.get("")).toRequestBody("application/json".toMediaTypeOrNull())
        } else {
            JsonUtil.toJson(params1).toRequestBody("application/json".toMediaTypeOrNull())
        }
        val headers = buildCommonHeaders()

        RetrofitManager.defaultService.postBody(url, requestBody, headers)
            .map { ApiCallback.parseResponse(it, observer) }
            .compose(ApiTransformer())
            .subscribe(observer)

    }
}
