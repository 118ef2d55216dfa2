/*
 * Text view that can draw a fixed bitmap centred over its text; turning the flag on enlarges the
 * minimum size so the bitmap fits.
 */
package com.obvavex.base.view.text

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils

/**
 *  设置后在文字区域居中绘制选中标识图片
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val strokeBitmap = AppUtils.decodeResourceBitmap(R.mipmap.dash_tab_selected)
    var showStroke = false
        set(value) {
            field = value
            if (value) {
                // Only raises the minimums; turning the flag off leaves them unchanged.
                if (minWidth < strokeBitmap.width) {
                    minWidth = strokeBitmap.width
                }
                if (minHeight < strokeBitmap.height) {
                    minHeight = strokeBitmap.height
                }
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showStroke) {
            // Drawn after the text, so it lies on top; e.g. a 120px-wide view with an 80px bitmap
            // puts the bitmap's left edge at 20px.
            canvas.drawBitmap(strokeBitmap, (width - strokeBitmap.width) / 2f, (height - strokeBitmap.height) / 2f, null)
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, 0, 0)
        // strokeBitmap is initialised before this block, so the setter can read its size.
        showStroke = typedArray.getBoolean(R.styleable.StrokeTextView_stv_showStroke, false)
        typedArray.recycle()
    }
}
