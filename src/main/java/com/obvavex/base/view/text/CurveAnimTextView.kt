/*
 * Draws one line of text along a path made of a straight run followed by one raised quadratic arc,
 * using a shared Paint and a Path rebuilt on every draw. The constructor sets up the paint, then
 * loads the text from XML through setText, which also caches its measured width. An optional
 * animator is cancelled when the view leaves the window or becomes GONE.
 */
package com.obvavex.base.view.text

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils

/**
 *  文字沿曲线路径绘制
 */
class CurveAnimTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val paint: Paint
    private val path: Path
    private val textSize = AppUtils.dpToPxScaled(18f)
    private val curveWidth = AppUtils.dpToPx(100f)
    private val curveHeight = AppUtils.dpToPx(15f)
    //文本宽
    private var textWidth = 0f
    //路径长度
    private var pathLength = 0f
    private var text: String = ""
    /**
     * Half the text size; the path sits at baseline plus curveHeight, so the straight run lies
     * that far below the view's top.
     */
    private var baseline = textSize / 2

    private var animator: ValueAnimator? = null

    private fun init() {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.textSize = textSize
        paint.isLinearText = true
        paint.isFakeBoldText = true
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isBlank()) {
            return
        }
        try {
            path.run {
                reset()
                moveTo(0f, baseline + curveHeight)
                lineTo(pathLength, baseline + curveHeight)
                // Ends two curveWidth further along, at the same height as the run; the control
                // point sits at y = baseline, so the arc's midpoint is at baseline +
                // curveHeight/2, e.g. 7.5dp above the run when curveHeight is 15dp.
                quadTo(pathLength + 1 * curveWidth, baseline + curveHeight * 2 * 0, pathLength + 1 * curveWidth + curveWidth, baseline + curveHeight)
            }
            // A vOffset of textSize/2 places the glyphs half a text size below the path.
            canvas.drawTextOnPath(text, path, 0f, textSize / 2, paint)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  不可见时停止动画
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only GONE cancels the animator; INVISIBLE leaves it running.
        if (visibility == GONE) {
            animator?.cancel()
        }
    }

    /**
     * Runs after the property initializers above, so textSize is already set before init() applies
     * it and setText measures with it.
     */
    init {
        paint = Paint()
        path = Path()
        init()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CurveAnimTextView)
        val text = typedArray.getString(R.styleable.CurveAnimTextView_animText)
        typedArray.recycle()
        setText(text ?: "")
    }

    fun setText(text: String) {
        this.text = text
        textWidth = paint.measureText(text)
    }
}
