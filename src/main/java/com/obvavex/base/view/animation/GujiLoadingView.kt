/*
 * Draws an animated loading badge: a rounded frame centred in the view, a rock bitmap spinning
 * behind a fixed face bitmap, and two outlined ovals with a small wheel circling inside each. A
 * ValueAnimator runs from 0 to 1 every 1500 ms, repeating forever. Each tick stores its value in
 * progress and invalidates, and onDraw turns progress into the rock's angle and the wheels'
 * positions. onMeasure must run before drawing, because it positions every rect and builds the
 * paths and pathLength the wheels follow. The animator runs only while the view is attached,
 * visible and in a visible window.
 */
package com.obvavex.base.view.animation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils

class GujiLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private var animator: ValueAnimator? = null
    private var progress = 0f

    private var rockBitmap: Bitmap = AppUtils.decodeResourceBitmap(R.mipmap.ic_guji_loading_rock)

    private var faceBitmap: Bitmap = AppUtils.decodeResourceBitmap(R.mipmap.ic_guji_loading_face)
    private val matrix: Matrix = Matrix()

    private var pathLength = 0f
    private var maxWidth: Int = 0
    private var maxHeight: Int = 0

    /**
     * 背景边框
     */
    private val frameRect = RectF(
        0f, 0f, AppUtils.dpToPx(140f).toFloat(), AppUtils.dpToPx(140f).toFloat()
    )

    /**
     * 脸
     */
    private val faceRect = RectF(
        0f, 0f, faceBitmap.width.toFloat(), faceBitmap.height.toFloat()
    )

    /**
     * 轮子
     */
    private val wheelRect =
        RectF(0f, 0f, AppUtils.dpToPx(9f).toFloat(), AppUtils.dpToPx(5f).toFloat())

    /**
     * 左边轮廓
     */
    private val leftRingRect =
        RectF(0f, 0f, AppUtils.dpToPx(20f).toFloat(), AppUtils.dpToPx(9f).toFloat())

    /**
     * 右边轮廓
     */
    private val rightRingRect =
        RectF(0f, 0f, AppUtils.dpToPx(20f).toFloat(), AppUtils.dpToPx(9f).toFloat())

    private val leftArcRect =
        RectF(0f, 0f, AppUtils.dpToPx(11f).toFloat(), AppUtils.dpToPx(4f).toFloat())
    private val rightArcRect =
        RectF(0f, 0f, AppUtils.dpToPx(11f).toFloat(), AppUtils.dpToPx(4f).toFloat())

    private val leftPath = Path()
    private val rightPath = Path()

    private val leftMeasure = PathMeasure()
    private val rightMeasure = PathMeasure()

    /**
     * x,y坐标利用它获取
     */
    private val posTan = FloatArray(2)


    init {
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        initAnimator()
    }

    /**
     * Falls back to the screen height when the measured height is 0; getMaxWidth does the same
     * with the screen width.
     */
    private fun getMaxHeight(): Int {
        if (maxHeight == 0) {
            maxHeight = AppUtils.getScreenHeight()
        }
        return maxHeight
    }

    private fun getMaxWidth(): Int {
        if (maxWidth == 0) {
            maxWidth = AppUtils.getScreenWidth()
        }
        return maxWidth
    }

    private fun initAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.interpolator = LinearInterpolator()
        animator?.duration = 1500
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.addUpdateListener {
            handleFrame(view = this, animation = it)
        }
        // Posted so the first visibility check runs on a later main-thread pass instead of inside
        // the constructor, before the view is attached.
        checkVisibility()
    }

    private fun handleFrame(view: GujiLoadingView, animation: ValueAnimator) {
        // A tick that arrives after detachment cancels the animator instead of drawing.
        if (view.isAttachedToWindow) {
            view.progress = animation.animatedValue as Float
            invalidate()
        } else {
            view.stopAnimation()
        }
    }

    private fun applyVisibility(view: GujiLoadingView) {
        val visible = view.visibility == VISIBLE
        val windowVisible = view.windowVisibility == VISIBLE
        view.updateAnimationState(visible, windowVisible)
    }

    private fun updateAnimationState(visible: Boolean, windowVisible: Boolean) {
        if (isAttachedToWindow && visible && windowVisible) {
            // Only an animator that has not started is started, so repeated visibility callbacks
            // do not restart the cycle; a null animator is ignored.
            if (animator?.isStarted == false) {
                animator?.start()
            }
        } else {
            stopAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.style = Paint.Style.FILL
        paint.color = AppUtils.getColor(R.color.white_trans_80)
        val radius = AppUtils.dpToPx(15f).toFloat()
        canvas.drawRoundRect(frameRect, radius, radius, paint)

        // 重置颜色为白色
        paint.color = Color.WHITE

        // 绘制旋转的石头和脸
        matrix.reset()
        // Rotates from 0 to -360 degrees per cycle (counter-clockwise) about the face's centre;
        // for example, progress 0.25 gives -90. The translate then moves the rotated rock onto the
        // face's position.
        matrix.postRotate(
            -360 * progress,
            faceRect.width() / 2,
            faceRect.height() / 2
        )
        matrix.postTranslate(faceRect.left, faceRect.top)
        canvas.drawBitmap(rockBitmap, matrix, paint)
        // The face is drawn after the rock, so it sits on top and does not turn.
        canvas.drawBitmap(faceBitmap, faceRect.left, faceRect.top, paint)

        // 照着底样原位画上去
        canvas.drawOval(leftRingRect, paint)
        canvas.drawOval(rightRingRect, paint)
        // 再描下边
        paint.style = Paint.Style.STROKE
        // The same paint is reused, so each shape sets style, colour and stroke width before
        // drawing. The ovals are first filled white, then outlined in black over the same rects.
        paint.color = Color.BLACK
        paint.strokeWidth = AppUtils.dpToPx(1.2f).toFloat()
        canvas.drawOval(leftRingRect, paint)
        canvas.drawOval(rightRingRect, paint)


        // 画车轮
        // 左轮
        paint.style = Paint.Style.FILL
        // dx and dy shift the wheel rect by half its size, so the point from getPosTan becomes its
        // centre; the one wheelRect is moved and drawn twice.
        val dx = -wheelRect.width() / 2
        val dy = -wheelRect.height() / 2
        // The distance (1 - progress) × pathLength runs from the full length down to 0, so each
        // wheel travels its oval backwards. Both wheels use the left path's length, which matches
        // the right one because both arc rects are the same size.
        leftMeasure.getPosTan((1 - progress) * pathLength, posTan, null)
        wheelRect.offsetTo(dx + posTan[0], dy + posTan[1])
        canvas.drawOval(wheelRect, paint)
        // 右轮
        rightMeasure.getPosTan((1 - progress) * pathLength, posTan, null)
        wheelRect.offsetTo(dx + posTan[0], dy + posTan[1])
        canvas.drawOval(wheelRect, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        maxWidth = measuredWidth
        maxHeight = measuredHeight

        // 边框居中
        val dx = (getMaxWidth() - frameRect.width()) / 2
        val dy = (getMaxHeight() - frameRect.height()) / 2
        frameRect.offsetTo(dx, dy)
        faceRect.offsetTo(
            (getMaxWidth() - faceRect.width()) / 2,
            (getMaxHeight() - faceRect.height()) / 2
        )

        val spacing = AppUtils.dpToPx(4f).toFloat()
        // 左轮
        // 中线加上左边间距
        val l = dx + frameRect.width() / 4 - spacing / 2
        // The left ring sits a quarter of the frame width in, with its top edge one spacing above
        // the frame's horizontal centre line.
        val t = dy + frameRect.height() / 2 - spacing
        // 左轮轮廓
        leftRingRect.offsetTo(l, t)
        // 左轮本身
        leftArcRect.offsetTo(
            l + wheelRect.width() / 2,
            t + wheelRect.height() / 2
        )
        // The path is rebuilt on every measure. reset drops the old contour, and addArc adds a
        // full oval inside leftArcRect, which is inset by half a wheel from the ring's corner.
        // setPath with forceClosed true measures it as a closed loop.
        leftPath.reset()
        leftPath.moveTo(leftArcRect.left, leftArcRect.top)
        leftPath.addArc(leftArcRect, 0f, 360f)
        leftMeasure.setPath(leftPath, true)
        pathLength = leftMeasure.length

        // 右轮
        // 中线加上左边间距，再减去一半轮子宽度
        val l1 = dx + frameRect.width() / 2 - wheelRect.width() / 2 - spacing
        val t1 = dy + frameRect.height() / 2 - spacing
        // 右轮轮廓
        rightRingRect.offsetTo(l1, t1)
        rightArcRect.offsetTo(
            l1 + wheelRect.width() / 2,
            t1 + wheelRect.height() / 2
        )
        rightPath.reset()
        rightPath.moveTo(rightArcRect.left, rightArcRect.top)
        rightPath.addArc(rightArcRect, 0f, 360f)
        rightMeasure.setPath(rightPath, true)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The reported visibility can belong to an ancestor; window visibility is read from this
        // view itself.
        updateAnimationState(visibility == VISIBLE, windowVisibility == VISIBLE)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateAnimationState(this.visibility == VISIBLE, visibility == VISIBLE)
    }

    fun checkVisibility() {
        post {
            this@GujiLoadingView.applyVisibility(this@GujiLoadingView)
        }
    }

    fun stopAnimation() {
        // Cancelling only a started animator makes repeated stop calls harmless; progress keeps
        // its last value.
        if (animator?.isStarted == true) {
            animator?.cancel()
        }
    }
}
