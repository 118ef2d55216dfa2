/*
 * Draws a horizontal range selector with a rounded track, a highlighted span and two bitmap
 * thumbs, and lets the user drag either thumb. Attributes read in init fix the icons, the value
 * range, the track height and the colours. The first onLayout puts the thumbs at the two ends and
 * records those positions as the drag limits minX and maxX. On touch, pickThumb chooses a thumb
 * from the press x, and moveThumb clamps that thumb, turns both positions into leftValue and
 * rightValue, notifies the listener and requests a redraw; ACTION_UP clears the choice. onDraw
 * paints from the same X coordinates.
 */
package com.obvavex.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils
import kotlin.math.max

/**
 * Drawing reads only leftThumbX and rightThumbX, so assigning the public leftValue or rightValue
 * does not move a thumb; the next drag overwrites both values from the positions.
 */
class DoubleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //初始状态
    private var idleState = 0
    //左滑块
    private val leftTouchTarget = 1
    //右滑块
    private val rightTouchTarget = 2
    //默认状态
    private var touchTarget = idleState

    /**
     * 拖动线画笔
     */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 选择区域画笔
     */
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //滑块画笔
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 左边滑块图标
     */
    private val leftIcon: Bitmap
    /**
     * 右边滑块图标
     */
    private val rightIcon: Bitmap
    /**
     * 最小滑动值
     */
    private var minValue: Int
    /**
     * 最大滑动值
     */
    private var maxValue: Int
    /**
     * 滑动线高度
     */
    private val lineHeight: Int
    /**
     * 左滑块对应的最左边位置（左边的滑块不能比这个游标更小，即不能挡住左边的滑动线）
     */
    private var minX = 0f
    /**
     * 左边滑块所在的X坐标
     */
    private var leftThumbX = 0f
    /**
     * 左边滑块所在的Y坐标
     */
    private var leftThumbY = 0f
    /**
     * 左边滑块的value值
     */
    var leftValue: Int = 0
    /**
     * 右边滑块对应的最右边位置（右边的滑块不能比这个游标更大，即不能挡住右边的滑动线）
     */
    private var maxX = 0f
    /**
     * 右边滑块所在的X坐标
     */
    private var rightThumbX = 0f
    /**
     * 右边边滑块所在的Y坐标
     */
    private var rightThumbY = 0f
    /**
     * 右边滑块的value值
     */
    var rightValue: Int = 0
    /**
     * 左边滑块图片宽度的一半
     */
    private val leftIconHalfWidth: Float
    /**
     * 右边滑块图片宽度的一半
     */
    private val rightIconHalfWidth: Float
    /**
     * 当前组件总宽度
     */
    private var viewWidth = 0
    /**
     * 当前组件总高度
     */
    private var viewHeight = 0

    /** 左右滑块值修改回调接口  */
    private var onValueChangedListener: ((minValue: Int, maxValue: Int)->Unit?)? =
        null


    /**
     * Falls back to the ic_sliding_white bitmap for either missing icon, a 0..100 range and DKGRAY
     * track with GRAY highlight; both values start at the range ends, so the first selection is
     * the whole range.
     */
    init {
        val a = context.obtainStyledAttributes(attrs,
            R.styleable.DoubleSeekBar, 0, 0)
        // toBitmap rasterises the drawable at its intrinsic size; the half widths taken below are
        // computed once and feed every hit test, drag limit and value scale.
        leftIcon = a.getDrawable(R.styleable.DoubleSeekBar_dsb_leftIcon)?.toBitmap()
            ?: AppUtils.instance.decodeResourceBitmap(R.mipmap.ic_sliding_white)
        rightIcon = a.getDrawable(R.styleable.DoubleSeekBar_dsb_rightIcon)?.toBitmap()
            ?: AppUtils.instance.decodeResourceBitmap(R.mipmap.ic_sliding_white)

        minValue = a.getInt(R.styleable.DoubleSeekBar_dsb_minValue, 0)
        maxValue = a.getInt(R.styleable.DoubleSeekBar_dsb_maxValue, 100)
        lineHeight = a.getDimensionPixelOffset(R.styleable.DoubleSeekBar_dsb_lineHeight,
            AppUtils.instance.dpToPx(8f))
        trackPaint.color = a.getColor(R.styleable.DoubleSeekBar_dsb_defaultColor, Color.DKGRAY)
        highlightPaint.color = a.getColor(R.styleable.DoubleSeekBar_dsb_highLightColor, Color.GRAY)

        leftValue = minValue
        rightValue = maxValue
        leftIconHalfWidth = leftIcon.width.toFloat() / 2
        rightIconHalfWidth = rightIcon.width.toFloat() / 2
        // The TypedArray must not be read after recycle, so every attribute is fetched above this
        // call.
        a.recycle()
    }

    /**
     * Needs viewWidth and viewHeight from onLayout; before the first layout both are 0 and the
     * shapes collapse at the top-left corner.
     */
    private fun drawTrack(canvas: Canvas) {
        trackPaint.isAntiAlias = true
        //为滑动线起点与终点各预留半个线高的空间，以便绘制圆角端点
        val startX = leftIconHalfWidth + lineHeight / 2f
        // Example: viewWidth 300, icons 40 wide and lineHeight 8 give startX 24 and endX 276, so
        // the caps' outer edges fall at 20 and 280, the centres of the resting thumbs.
        val endX = viewWidth - rightIconHalfWidth - lineHeight / 2f
        // 左端圆角
        canvas.drawCircle(startX, (viewHeight / 2).toFloat(), lineHeight/2f, trackPaint)
        // 右端圆角
        canvas.drawCircle(endX, (viewHeight / 2).toFloat(), lineHeight/2f, trackPaint)
        // 中间矩形线
        val top = (viewHeight / 2) - lineHeight/2f
        val bottom = (viewHeight / 2) + lineHeight/2f
        // The highlight is drawn after the track so it covers it; it runs from the left icon's
        // centre to the right icon's centre with square ends, and the icons drawn later in onDraw
        // sit over it.
        canvas.drawRect(RectF(startX, top, endX, bottom), trackPaint)
        // 高亮区间
        canvas.drawRect(
            RectF(
                leftThumbX + leftIconHalfWidth,
                (viewHeight / 2) - lineHeight / 2f,
                rightThumbX + rightIconHalfWidth,
                (viewHeight / 2) + lineHeight / 2f
            ),
            highlightPaint
        )
    }

    /**
     * 点击滑动流程
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A DOWN that hits a thumb returns true so the rest of the gesture is delivered here;
        // moveThumb always returns true, so every MOVE that arrives is consumed.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (pickThumb(event)) {
                    postInvalidate()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> if (moveThumb(event)) {
                return true
            }
            // Clearing the target makes the next gesture pick again; ACTION_CANCEL goes to the
            // else branch and leaves the target as it was.
            MotionEvent.ACTION_UP -> {
                touchTarget = idleState
                postInvalidate()
            }
            else -> {}
        }
        // UP, a missed DOWN and other actions fall back to View's handling, whose result decides
        // whether later events of the gesture reach this view.
        return super.onTouchEvent(event)
    }

    /**
     * 按下左右滑块，滑动消息通知左右值 , 刷新滑块，重新计算左右滑块的Value值
     */
    private fun moveThumb(event: MotionEvent): Boolean {
        // event.x is in this view's coordinates, the same space as leftThumbX, rightThumbX, minX
        // and maxX.
        val x = event.x
        if (touchTarget == leftTouchTarget) {
            // The left thumb follows x, held a full icon width left of the right thumb's x and
            // no further left than minX.
            leftThumbX = x.coerceAtMost(rightThumbX - leftIcon.width).coerceAtLeast(minX)
        } else if (touchTarget == rightTouchTarget) {
            // The right thumb keeps a full left-icon width clear of the left thumb and stays
            // no further right than maxX.
            rightThumbX = x.coerceAtLeast(leftThumbX + leftIcon.width).coerceAtMost(maxX)
        }

        // The range is read on each move, so a setMinValue or setMaxValue call changes the values
        // only at the next drag.
        val min = minValue
        val max = maxValue
        // Positions are scaled over maxX - minX less one left-icon width. Example: width 300,
        // 40-wide icons, range 0..100 give minX 0, maxX 260 and span 220; leftThumbX 110 gives 0 +
        // (100*110/220).toInt() = 50.
        leftValue = min + ((max - min) * (leftThumbX - minX) / (maxX - minX - 2 * leftIconHalfWidth)).toInt()
        // Counts down from max by the right thumb's distance from maxX on the same scale:
        // rightThumbX 150 gives 100 - 50 = 50. Truncation rounds leftValue toward min and
        // rightValue toward max.
        rightValue = max - ((max - min) * (maxX - rightThumbX) / (maxX - minX - 2 * leftIconHalfWidth)).toInt()
        // The listener fires on every ACTION_MOVE once a thumb is picked, even when the thumb is
        // already at its limit and does not move.
        onValueChangedListener?.invoke(leftValue,rightValue)
        postInvalidate()
        return true
    }

    /**
     * 判断按下的是左滑块还是右滑块
     */
    private fun pickThumb(event: MotionEvent): Boolean {
        // Only x is tested, so a press anywhere in the view's height can pick a thumb; the left
        // test runs first, so a press inside both windows picks the left thumb.
        val touchX = event.x
        // With both icons 40 wide the gap must exceed 120; the left window is then
        // leftThumbX-40..leftThumbX+80 and the right window rightThumbX-40..rightThumbX+80.
        if (rightThumbX - leftThumbX > 4 * leftIconHalfWidth + 2 * rightIconHalfWidth) {
            if (touchX <= leftThumbX + 2 * leftIconHalfWidth
                + 2 * leftIconHalfWidth && touchX >= leftThumbX - 2 * leftIconHalfWidth
            ) {
                touchTarget = leftTouchTarget
                return true
            } else if (touchX <= rightThumbX + 4 * rightIconHalfWidth && touchX >= rightThumbX
                - 2 * rightIconHalfWidth
            ) {
                touchTarget = rightTouchTarget
                return true
            }
        } else {
            // For close thumbs with 40-wide icons the windows shrink to
            // leftThumbX-40..leftThumbX+40 and rightThumbX..rightThumbX+80, so they overlap less.
            if (touchX <= leftThumbX + 2 * leftIconHalfWidth
                + 0 && touchX >= leftThumbX - 2 * leftIconHalfWidth
            ) {
                touchTarget = leftTouchTarget
                return true
            } else if (touchX <= rightThumbX + 4 * rightIconHalfWidth && touchX >= rightThumbX
                - 0
            ) {
                touchTarget = rightTouchTarget
                return true
            }
        }
        // A miss returns false, and onTouchEvent then passes the DOWN to View's handling.
        touchTarget = idleState
        return false
    }

    /**
     * 绘制滑动线，左滑块和右滑块
     */
    override fun onDraw(canvas: Canvas) {
        // Each icon is drawn at its thumb X and centred vertically by (viewHeight - icon height) /
        // 2, over the track drawn first.
        super.onDraw(canvas)
        //画滑动线
        drawTrack(canvas)
        canvas.drawBitmap(
            leftIcon, leftThumbX, (viewHeight - leftIcon.height) / 2f,
            thumbPaint
        )
        canvas.drawBitmap(
            rightIcon, rightThumbX,
            (viewHeight - rightIcon.height) / 2f, thumbPaint
        )
    }

    /**
     * rightThumbX is 0f only until the first placement, so thumbs and limits are set once; later
     * layouts refresh viewWidth and viewHeight but keep the old positions. Example: width 300 with
     * a 40-wide right icon puts rightThumbX and maxX at 260.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
        viewHeight = height
        if (rightThumbX == 0f) {
            leftThumbX = 0f
            minX = 0f
            //游标向上 leftIcon.getHeight() / 2 和向下偏移 lineHeight / 2 的中间
            leftThumbY = (height / 2 - lineHeight / 2f) - leftIcon.height / 2
            rightThumbY = viewHeight / 2 - lineHeight / 2f - rightIcon.height / 2
            rightThumbX = viewWidth - 2 * rightIconHalfWidth
            maxX = rightThumbX
        }
    }

    /**
     * 处理控件的MeasureSpec
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //处理wrap_content情况   lineHeight
        var desiredHeight = paddingTop + paddingBottom
        desiredHeight += lineHeight.coerceAtLeast(leftIcon.height.coerceAtLeast(rightIcon.height))
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight)
    }

    /**
     * Negative input becomes 0; thumbs, values and the drawing are left alone until the next
     * moveThumb.
     */
    fun setMinValue(minValue: Int) {
        this.minValue = max(0, minValue)
    }

    /**
     * Same clamping and deferred effect as setMinValue.
     */
    fun setMaxValue(maxValue: Int) {
        this.maxValue = max(0, maxValue)
    }

    /**
     * Holds one listener, replaced on each call; moveThumb invokes it with leftValue and
     * rightValue during touch handling on the UI thread.
     */
    @JvmName("setOnValueChanged")
    fun setOnValueChanged(onValueChanged: (leftValue:Int,rightValue:Int)->Unit){
        this.onValueChangedListener = onValueChanged
    }
}
