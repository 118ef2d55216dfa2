/*
 * Gates startup display: isReadyToShow is true only after prepare runs and while consent is not
 * agreed.
 */
package app.config

import com.obvavex.base.library.ResultCallback

object StartupGate {
    private var initialized = false
    fun isReadyToShow(): Boolean {
        return !ConfigManager.isConsentAgreed && initialized
    }

    fun prepare() {
        initialized = true
    }

    fun completeWith(callback: ResultCallback<Void?>) {
        callback.onResult(null)
    }
}
