/*
 * Builds rectangle drawables and parses colour text for views whose backgrounds are drawn in code.
 * createGradientDrawable converts the dp sizes through AppUtils.dpToPx and fills the shape with
 * either one solid colour or a multi-colour gradient. parseColor turns loosely written colour
 * strings into colour ints and falls back to black.
 */
package com.obvavex.base.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.obvavex.base.library.AppUtils

object ShapeUtil {

    /**
     * The -1 defaults mean "not given". A stroke is drawn only when both strokeWidth and
     * strokeColor are set, and the gradient keeps GradientDrawable's own orientation unless
     * gradientAngle is set.
     */
    fun createGradientDrawable(
        cornerRadius: Float,
        strokeWidth: Float = -1f,
        strokeColor: Int = -1,
        gradientAngle: Int = -1,
        colors: IntArray = intArrayOf(Color.TRANSPARENT)
    ): GradientDrawable {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setCornerRadius(AppUtils.dpToPx(cornerRadius).toFloat())
            if (strokeWidth != -1f && strokeColor != -1) {
                setStroke(AppUtils.dpToPx(strokeWidth), strokeColor)
            }
            // A single colour gives a flat fill. Any other number of colours goes to the gradient
            // branch.
            if (colors.size == 1) {
                setColor(colors[0])
            } else {
                // Integer division cuts the angle down to a multiple of 45 and % 8 wraps it: 90
                // gives BOTTOM_TOP, 450 also gives BOTTOM_TOP, and 100 is treated as 90. A
                // negative result, such as the one from -90, reaches the else branch.
                val orientation = when (gradientAngle / 45 % 8) {
                    0 -> GradientDrawable.Orientation.LEFT_RIGHT
                    1 -> GradientDrawable.Orientation.BL_TR
                    2 -> GradientDrawable.Orientation.BOTTOM_TOP
                    3 -> GradientDrawable.Orientation.BR_TL
                    4 -> GradientDrawable.Orientation.RIGHT_LEFT
                    5 -> GradientDrawable.Orientation.TR_BL
                    6 -> GradientDrawable.Orientation.TOP_BOTTOM
                    7 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.TOP_BOTTOM
                }

                this.colors = colors
                if (gradientAngle != -1) {
                    this.orientation = orientation
                }
            }
        }
        return drawable
    }

    fun parseColor(colorStr: String?): Int {
        var color = colorStr
        // Empty text or "null" in any case becomes black, and a missing leading # is added, so
        // "FF0000" is read as "#FF0000". Anything that Color.parseColor rejects also gives
        // Color.BLACK.
        if (StringUtil.isEmpty(color) || color.equals("null", true)) {
            color = "#000000"
        }
        if (color!![0] != '#') {
            color = "#$color"
        }
        return try {
            Color.parseColor(color)
        } catch (_: Exception) {
            Color.BLACK
        }
    }
}
