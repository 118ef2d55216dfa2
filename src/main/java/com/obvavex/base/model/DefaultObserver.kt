package com.obvavex.base.model

import com.obvavex.base.model.entity.BaseResult

/**
 * Fire-and-forget requests: the result and any error are ignored.
 */
class DefaultObserver : ApiCallback<BaseResult>(null, false) {
    /**
     * Left empty, so failures of these requests are silently dropped.
     */
    override fun handleError(code: String, error: Throwable) {}
}
