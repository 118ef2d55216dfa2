/*
 * Handles API results for a BaseObserver: onSuccess sends a result whose code is "200" to
 * onSuccess2 and any other result to handleError with its msg, and showToast decides whether that
 * error reaches the base handling. The companion parseResponse turns a raw Retrofit response into
 * the observer's result type, and wraps bodies that lack the expected fields in a JSON envelope
 * first.
 */
package com.obvavex.base.model

import com.obvavex.base.app.BaseActivity
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.util.JsonUtil
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Api请求回调
 */
@Suppress("unused")
abstract class ApiCallback<T: BaseResult>
constructor(activity: BaseActivity? = null, useActivity: Boolean = true, private val showToast: Boolean = true)
    : BaseObserver<T>(activity, useActivity) {

    /**
     * A callback built with showToast = false handles errors silently.
     */
    override fun handleError(code: String, error: Throwable) {
        if (showToast) super.handleError(code, error)
    }

    override fun onSuccess(t: T) {
        // The observer is unbound before either branch runs, so onSuccess2 and the error path both
        // run after unbinding.
        unbindObserver()
        if (t.code == "200") {
            onSuccess2(t)
        } else {
            // A null code is passed on as an empty string, and msg becomes the Throwable's
            // message.
            handleError(t.code ?: "", Throwable(t.msg))
        }
    }

    companion object ResponseParser {

        /**
         * The checks run in order: a missing body falls back to errorBody, and a body without
         * "code" is wrapped. For example, "[1,2]" becomes {"code":"200","data":[1,2]}, and the
         * error text Not Found becomes {"code":"12345","msg":"Not Found"} with backslashes and
         * quotes escaped and line breaks stripped. The contains checks are plain substring tests.
         * If parsing yields null, "{}" is parsed instead.
         */
        fun <K: BaseResult> parseResponse(res: Response<ResponseBody>, observer: BaseObserver<K>): K {
            val type = JsonUtil.getType(observer)
            // OkHttp's ResponseBody.string() consumes the body, so it is read only once here.
            val source: String? = res.body()?.string()
            return (if (source == null) {
                val json = res.errorBody()?.string()
                if (json != null && json.contains("code") && json.contains("msg")) {
                    json.fromJson(type)
                } else {
                    "{\"code\":\"12345\",\"msg\":\"${
                        if (json != null) json.replace("\\", "\\\\").replace("\"", "\\\"").replace("[\r\n]+".toRegex(), "") else source
                    }\"}".fromJson(type)
                }
            } else if (source.contains("code") && source.contains("data")) {
                source.fromJson(type)
            } else if (source.contains("code") && source.contains("msg")) {
                source.fromJson(type)
            } else {
                "{\"code\":\"200\",\"data\":$source}".fromJson(type)
            }) ?: "{}".fromJson<K>(type)!!
        }

        private fun <T> String.fromJson(type: Type): T? = JsonUtil.fromJson(this, type)

    }

}
