package com.obvavex.base.components

import android.content.Context

/**
 * Holds the app-wide listener of splash ad events; the splash ad views report through [listener].
 */
class SplashAdLoader(context: Context) {

    fun load(listener: Listener) {
        // The listener is stored in the companion, so a later load replaces it for every instance.
        SplashAdLoader.listener = listener
    }

    interface Listener {
        fun onAdShown()
        fun onAdSkipped()
        fun onAdClicked()
    }

    companion object {
        var listener: Listener? = null
    }
}
