/*
 * Builds a centred ImageView inside this player view during construction and gives the whole view
 * a translucent backdrop.
 */
package com.obvavex.base.view.animation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.obvavex.base.R
import com.obvavex.base.components.anim.BasePlayerView
import com.obvavex.base.library.AppUtils

class GiftSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePlayerView(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).also {
        // Minimum width and height are both half the screen width, so the image area is at least
        // square, e.g. 540 by 540 on a 1080 px wide screen.
        it.minimumWidth = AppUtils.getScreenWidth() / 2
        it.minimumHeight = AppUtils.getScreenWidth() / 2
        it.scaleType = ImageView.ScaleType.FIT_CENTER
        // This sets the background of the outer view, not of the ImageView.
        setBackgroundColor(AppUtils.getColor(R.color.transparent_99))
        addView(
            it,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also { lp ->
                lp.gravity = Gravity.CENTER
            })
    }


}
