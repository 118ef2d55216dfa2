/*
 * Gives the view a height equal to AppUtils.getStatusBarHeight() and leaves width to the parent's
 * spec.
 */
package com.obvavex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obvavex.base.library.AppUtils

class StatusBarHolderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val statusHeight = AppUtils.instance.getStatusBarHeight()
        val heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(
            statusHeight,
            MeasureSpec.AT_MOST
        )
        // With AT_MOST, View's default measuring takes the spec size, so the layout's requested
        // height has no effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec1)
    }
}
