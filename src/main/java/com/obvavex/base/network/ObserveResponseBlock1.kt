/*
 * A stateless function object that does nothing when invoked.
 */
package com.obvavex.base.network

internal object ObserveResponseBlock1 : Function0<Unit> {
    override fun invoke() {
        // do nothing
    }
}
