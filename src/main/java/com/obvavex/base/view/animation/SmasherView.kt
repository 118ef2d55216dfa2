/*
 * Draws a screen-shatter particle effect. While running, each onDraw call advances every particle
 * with the animator's current value and smashFactor. It then draws the bitmap picked by the
 * particle's mode at its position, with the particle's alpha, and calls invalidate to schedule the
 * next frame. stop(), which also runs on detach, ends the effect.
 */
package com.obvavex.base.view.animation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils

/**
 * 碎屏动画粒子
 */
class SmasherView @JvmOverloads constructor(
	context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {
	// 所在的 Activity，非 BaseActivity 时为 null
	private val activity: BaseActivity? = (context as? BaseActivity)

	private val smashFactor = 1.5f

	// 动画持续时间
	private val duration: Long = 150

	// 缩放
	private val maxScale = 3f
	private val minScale = 4f

	// 粒子位图，按粒子的 mode 取用
	private val bitmaps: Array<Bitmap?> = arrayOfNulls<Bitmap>(4)

	// 屏幕中央的区域
	private val bounds = Rect().also {
		val xCenter = AppUtils.getScreenWidth() / 2
		val yCenter = AppUtils.getScreenHeight() / 2
		val widthHalf = xCenter / 2
		val heightHalf = yCenter / 2
		// Gives a centred rectangle half the screen's width and height, e.g. 1080x1920 yields
		// (270, 480, 810, 1440).
		it.set(
			xCenter - widthHalf, yCenter - heightHalf, xCenter + widthHalf, yCenter + heightHalf
		)
	}

	// 画笔
	private var paint: Paint? = null

	// 动画
	private var animator: ValueAnimator? = null

	// 所有的粒子
	private val particles: ArrayList<MotionCurve> = ArrayList()

	// 是否在碎屏动画中，只有处于 true 状态时 onDraw() 才绘制粒子
	private var running = false

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Stopping here keeps the animator from running on after the view leaves the window.
		stop()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// 未运行、已脱离窗口、Activity 不可用或动画未开始时不绘制
		if (!running || !isAttachedToWindow || activity?.isActive != true || animator == null || !animator!!.isStarted) return

		// 所有粒子执行约束动画
		particles.forEach {
			// The animator's value must be a Float, or this cast throws.
			it.update(animator!!.animatedValue as Float, smashFactor)
			if (it.alpha > 0) {
				// The particle alpha is scaled to the 0–255 paint range, e.g. 0.5 becomes 127.
				paint!!.setAlpha((255 * it.alpha).toInt())
				// The mode must index a non-null bitmap in the four-slot array.
				canvas.drawBitmap(
					bitmaps.get(it.mode)!!, it.x, it.y, paint
				)
			}
		}

		// 请求重绘
		invalidate()
	}

	/**
	 * 停止动画
	 */
	fun stop() {
		// Cleared first so any onDraw still pending returns without drawing.
		running = false
		animator?.let {
			// Listeners are dropped before cancel so cancel does not call their cancel or end
			// callbacks.
			it.removeAllListeners()
			it.cancel()
		}
		particles.clear()
	}
}
