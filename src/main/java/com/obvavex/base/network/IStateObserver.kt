/*
 * Turns each ApiResponse state from LiveData into one of five callbacks. Dispatch handles the
 * order: an idle response calls only onStart. A success, empty or failure response calls its own
 * callback and then onFinish. Implementations therefore see onStart first, then a result followed
 * by onFinish.
 */
package com.obvavex.base.network

import androidx.lifecycle.Observer
import network.response.EmptyResponse
import network.response.ApiResponse
import network.response.FailureResponse
import network.response.IdleResponse
import network.response.SuccessResponse

interface IStateObserver<T> : Observer<ApiResponse<T?>> {
    fun onStart()
    fun onSuccess(data: T?)
    fun onError(e: RequestException)
    fun onEmpty()
    fun onFinish()

    /**
     * 根据响应状态回调观察者对应的方法
     */
    object Dispatch {
        // An idle response returns early, so onFinish does not run for it. A null or unmatched
        // response skips every branch and calls only onFinish. A SuccessResponse must carry
        // non-null data, because !! throws before onSuccess and onFinish run.
        fun <T> dispatch(observer: IStateObserver<T?>, response: ApiResponse<T?>?) {
            if (response is IdleResponse) {
                observer.onStart()
                return
            }
            if (response is SuccessResponse) {
                val data: T = response.data!!
                observer.onSuccess(data)
            } else if (response is EmptyResponse<*>) {
                observer.onEmpty()
            } else if (response is FailureResponse<*>) {
                val e: RequestException = response.exception
                observer.onError(e)
            }
            observer.onFinish()
        }
    }
}
