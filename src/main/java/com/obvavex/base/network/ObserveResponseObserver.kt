/*
 * Builds a LiveData observer out of lambdas. Callers hand one block to each setter, and the
 * interface callbacks then run the stored blocks. onChanged sends every response through
 * IStateObserver.Dispatch, so the blocks fire in Dispatch's order. Each block is lateinit: a
 * response whose path reaches a block that was never set throws
 * UninitializedPropertyAccessException. onFinish runs for every non-idle response.
 */
package com.obvavex.base.network

import network.response.ApiResponse

class ObserveResponseObserver : IStateObserver<Any?> {
    /**
     * Set through onStart(value); it is needed as soon as an idle response arrives.
     */
    private lateinit var onStartBlock: () -> Unit
    fun onStart(value: () -> Unit) {
        onStartBlock = value
    }

    private lateinit var onSuccessBlock: (Any?) -> Unit
    fun onSuccess(value: (Any?) -> Unit) {
        onSuccessBlock = value
    }

    private lateinit var onEmptyBlock: () -> Unit
    fun onEmpty(value: () -> Unit) {
        onEmptyBlock = value
    }

    private lateinit var onErrorBlock: (request: RequestException) -> Unit
    fun onError(value: (request: RequestException) -> Unit) {
        onErrorBlock = value
    }

    /**
     * Dispatch calls this after every success, empty, failure or unmatched response, so it must be
     * set before any of these arrive.
     */
    private lateinit var onFinishBlock: () -> Unit
    fun onFinish(value: () -> Unit) {
        onFinishBlock = value
    }

    override fun onFinish() {
        onFinishBlock()
    }

    override fun onStart() {
        onStartBlock()
    }

    override fun onSuccess(data: Any?) {
        onSuccessBlock(data)
    }

    override fun onError(e: RequestException) {
        onErrorBlock(e)
    }

    override fun onEmpty() {
        onEmptyBlock()
    }

    /**
     * Passes itself as the observer, so the blocks set above are what Dispatch calls.
     */
    override fun onChanged(value: ApiResponse<Any?>) {
        IStateObserver.Dispatch.dispatch(this, value)
    }
}
