/*
 * Adds loading-popup helpers and two fire variants that run a suspending request and publish its
 * progress as ApiResponse states. Both publish IdleResponse before the request runs and then
 * classify the result. A result that is not finished becomes FailureResponse, and one that is
 * finished but not successful becomes EmptyResponse. Otherwise the wrapped result is kept, and any
 * thrown error becomes FailureResponse.
 */
package com.obvavex.base.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvavex.base.library.AppUtils
import com.obvavex.base.network.RequestException
import kotlinx.coroutines.launch
import network.response.ApiResponse
import network.response.EmptyResponse
import network.response.FailureResponse
import network.response.IdleResponse
import network.response.toRequestException
import network.response.SuccessResponse

abstract class BaseViewModel : ViewModel() {
    /**
     * 显示加载动画
     * */
    fun showLoading() {
        AppUtils.showLoading()
    }

    /**
     * 取消加载动画
     * */
    fun dismissLoading() {
        AppUtils.hideLoading()
    }

    /**
     * 执行请求，并通过返回的liveData依次发出开始、结果或失败状态
     * */
    fun fire(block: suspend () -> Any) = liveData<ApiResponse<Any>> {
        runCatching {
            emit(IdleResponse())  // 触发请求事件
            block()
        }.onSuccess {
            // Here the raw result is wrapped in ApiResponse, while the other fire variant wraps it
            // in SuccessResponse.
            var successResponse = ApiResponse<Any>(it)
            if (!successResponse.isFinished) {
                successResponse = FailureResponse(
                    toRequestException(RequestException(successResponse))
                )
            } else if (!successResponse.isSuccess) {
                successResponse = EmptyResponse()
            }
            emit(successResponse)               // 触发请求成功事件
        }.onFailure {
            emit(FailureResponse(toRequestException(it)))// 触发请求失败事件
        }
    }

    /**
     * 在viewModelScope中执行请求，并把开始、结果或失败状态写入liveData
     * */
    fun fire(
        liveData: MutableLiveData<ApiResponse<Any>>,
        block: suspend () -> Any
    ) {
        // Setting value needs the main thread, and viewModelScope runs on the main dispatcher. The
        // request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            runCatching {
                liveData.value = IdleResponse()
                block()
            }.onSuccess {
                var successResponse: ApiResponse<Any> = SuccessResponse(it)
                if (!successResponse.isFinished) {
                    successResponse = FailureResponse(
                        toRequestException(
                            RequestException(successResponse)
                        )
                    )
                } else if (!successResponse.isSuccess) {
                    successResponse = EmptyResponse()
                }
                liveData.value = successResponse
            }.onFailure {
                liveData.value = FailureResponse(toRequestException(it))
            }
        }
    }
}
