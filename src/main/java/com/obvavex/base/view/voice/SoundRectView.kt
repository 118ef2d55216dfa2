/*
 * Draws a row of rounded vertical bars that take new random heights on each frame, scaled by a
 * volume level in 0..1. The level lives in the companion object, so all instances share it, and
 * SoundRect reads it while randomizing. onMeasure lays out the bars and onDraw re-randomizes and
 * paints them. While animating, each draw schedules the next one 100 ms later.
 */
package com.obvavex.base.view.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.obvavex.base.R
import kotlin.random.Random
import kotlin.math.roundToInt

class SoundRectView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    companion object {
        /**
         * Normalized level shared by all instances; the volume setter clamps values above 1, and 0
         * keeps every bar at its minimum height.
         */
        private var currentVolume = 0F
            set(value) {
                field = value
            }
            get() {
                return field
            }
    }


    private val paint: Paint = Paint()
    private val rect = RectF()
    private val soundRects: ArrayList<SoundRect> = ArrayList()

    private var rectWidth = 0
    private var rectSpace = 0              // MARGIN
    private var rectNum = 5                // CNT
    private var initHeight = 0
    private var align = 0
    private var maxVolume = 100
    /**
     * Exposed on the caller's 0..maxVolume scale: with maxVolume 120, setting 60 stores 0.5 and
     * reads back 60, while setting 200 clamps to 1 and reads back 120.
     */
    var volume: Int
        get() = (currentVolume * maxVolume).toInt()
        set(value) {
            currentVolume = value.toFloat() / maxVolume
            if (currentVolume > 1) {
                currentVolume = 1f
            }
        }
    private var animating = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SoundRectView)
        // These defaults apply only when the layout omits the attribute; they overwrite the field
        // initialisers, so by default maxVolume ends as 120 and rectNum as 4.
        val color = typedArray.getColor(R.styleable.SoundRectView_rect_color, 0xFF000000.toInt())
        rectWidth = typedArray.getDimensionPixelOffset(
            R.styleable.SoundRectView_rect_width,
            25
        )
        rectSpace = typedArray.getDimensionPixelOffset(
            R.styleable.SoundRectView_rect_space,
            5
        )
        initHeight = typedArray.getDimensionPixelOffset(
            R.styleable.SoundRectView_rect_initHeight,
            4
        )
        rectNum = typedArray.getInt(R.styleable.SoundRectView_rect_num, 4)
        align = typedArray.getInt(R.styleable.SoundRectView_rect_align, 0)
        maxVolume = typedArray.getInt(
            R.styleable.SoundRectView_rect_maxVolume,
            120
        )
        paint.isAntiAlias = true
        paint.color = color
        paint.style = Paint.Style.FILL
        typedArray.recycle()
    }

    /**
     * Each bar is rectWidth wide with rectSpace between bars. Align 0 lays them out from the left,
     * so 25 px bars with 5 px gaps start at 0, 30, 60 and so on. Align 1 lays them out from the
     * right edge inward, and any other align leaves zero-width bars at x 0.
     */
    private fun buildRects(width: Int, height: Int) {
        soundRects.clear()
        if (width > 0 && height > 0) {
            for (i in 0 until rectNum) {
                val soundRect = SoundRect(initHeight, height)
                when (align) {
                    0 -> {
                        soundRect.left = i * (rectWidth + rectSpace)
                        soundRect.right = soundRect.left + rectWidth
                    }
                    1 -> {
                        soundRect.right = width - i * (rectWidth + rectSpace)
                        soundRect.left = soundRect.right - rectWidth
                    }
                    else -> {}
                }
                soundRect.resetHeight()
                soundRects.add(soundRect)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (soundRects.isNotEmpty()) {
            for (i in 0 until rectNum) {
                val soundRect = soundRects[i]
                soundRect.randomizeHeight()
                rect.left = soundRect.left.toFloat()
                rect.right = soundRect.right.toFloat()
                rect.top = soundRect.top.toFloat()
                rect.bottom = soundRect.bottom.toFloat()
                // A radius of half the bar width rounds both ends into pills.
                canvas.drawRoundRect(rect, (rectWidth / 2).toFloat(), (rectWidth / 2).toFloat(), paint)
            }
        }
        // Each draw schedules the next, which keeps the loop going until stopAnimating clears the
        // flag.
        if (animating) {
            postInvalidateDelayed(100)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Checks the spec sizes rather than raw values, so a spec with size 0 (such as an
        // UNSPECIFIED spec of value 0) skips rebuilding.
        if (MeasureSpec.getSize(widthMeasureSpec) > 0 && MeasureSpec.getSize(heightMeasureSpec) > 0) {
            buildRects(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun startAnimating() {
        // The guard keeps repeated calls from queuing parallel redraw loops.
        if (!animating) {
            animating = true
            postInvalidateDelayed(100)
        }
    }

    fun stopAnimating() {
        if (animating) {
            animating = false
            // Resets the shared level for every instance, so the final redraw shows all bars at
            // their minimum height.
            currentVolume = 0f
            invalidate()
        }
    }

    class SoundRect(private val minHeight: Int, private val maxHeight: Int) {
        var left = 0
        var right = 0
        var top = 0
        var bottom = 0

        fun randomizeHeight() {
            val rate = Random.nextFloat() * currentVolume
            // rate lies in [0, currentVolume), so the height ranges from minHeight toward
            // maxHeight. For example, min 4, max 100, volume 0.5 and a random 0.6 give rate 0.3,
            // height round(32.8)=33, top (100-33)/2=33 and bottom 66.
            val height = (rate * (maxHeight - minHeight) + minHeight).roundToInt()
            top = (maxHeight - height) / 2
            bottom = top + height
        }

        fun resetHeight() {
            // Centres a bar of minHeight in the view height.
            top = (maxHeight - minHeight) / 2
            bottom = top + minHeight
        }
    }
}
