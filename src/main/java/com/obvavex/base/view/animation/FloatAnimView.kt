/*
 * Inflates the global gift layout into this player view and places its root a fixed distance below
 * the status bar.
 */
package com.obvavex.base.view.animation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.obvavex.base.components.anim.BasePlayerView
import com.obvavex.base.databinding.ViewAnimGlobalGiftBinding
import com.obvavex.base.library.AppUtils

class FloatAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePlayerView(context, attrs, defStyleAttr) {

    private val binding =
        ViewAnimGlobalGiftBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The offset is the status bar height plus 50 dp in pixels, which is 150 px at density 3.
        binding.root.y = AppUtils.getStatusBarHeight() + AppUtils.dpToPx(50f).toFloat()
    }
}
