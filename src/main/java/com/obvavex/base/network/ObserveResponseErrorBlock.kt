/*
 * A no-op one-argument function object that ignores the RequestException it is given.
 */
package com.obvavex.base.network

internal object ObserveResponseErrorBlock : Function1<RequestException, Unit> {
    override fun invoke(request: RequestException) {
        // do nothing
    }
}
