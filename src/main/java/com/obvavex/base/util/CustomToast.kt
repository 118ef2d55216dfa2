package com.obvavex.base.util

import android.content.Context
import android.widget.Toast

/**
 * Toasts that replace each other instead of queueing.
 */
object CustomToast {

    private var last: Toast? = null

    fun makeText(context: Context, text: CharSequence, duration: Int): Toast {
        // Cancels the previous toast so the new one shows at once instead of waiting.
        last?.cancel()
        return Toast.makeText(context, text, duration).also { last = it }
    }
}
