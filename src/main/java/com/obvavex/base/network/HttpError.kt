/*
 * Pairs the client-side error codes 1000–1002 with the messages shown to users.
 */
package com.obvavex.base.network

enum class HttpError(val code: Int, val message: String) {
    NETWORK_ERROR(1001, "网络异常，请检查网络"),
    JSON_PARSE_ERROR(1002, "数据解析错误"),
    UNKNOWN(1000, "未知错误")
}
