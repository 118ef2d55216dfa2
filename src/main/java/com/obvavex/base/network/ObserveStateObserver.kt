/*
 * Implements all five callbacks by throwing NullPointerException. Every path through Dispatch
 * calls one of them, so each onChanged call ends in that exception.
 */
package com.obvavex.base.network

import network.response.ApiResponse

class ObserveStateObserver : IStateObserver<Any?> {
    override fun onFinish() {
        throw NullPointerException()
    }

    override fun onStart() {
        throw NullPointerException()
    }

    override fun onSuccess(data: Any?) {
        throw NullPointerException()
    }

    override fun onError(e: RequestException) {
        throw NullPointerException()
    }

    override fun onEmpty() {
        throw NullPointerException()
    }

    /**
     * Dispatch calls onStart for an idle response and onFinish for every other, so this call
     * throws for any value.
     */
    override fun onChanged(value: ApiResponse<Any?>) {
        IStateObserver.Dispatch.dispatch(this, value)
    }
}
