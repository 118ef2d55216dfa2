/*
 * Draws a list of falling, optionally rotating bitmap particles and drops each particle once it
 * passes a height limit. A long linear ValueAnimator serves only as a frame clock. On each tick,
 * update moves every particle by the wall-clock time since the previous tick, removes those past
 * the limit and invalidates, so onDraw paints the rest. The limit lives in the companion object,
 * so all instances share it: it is the last measured height, or the screen height while that is 0.
 * Calling stop clears both lists and cancels the animator and timer.
 */
package com.obvavex.base.view.animation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.obvavex.base.components.anim.BasePlayerView
import com.obvavex.base.library.AppUtils

class DroppingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePlayerView(context, attrs, defStyleAttr) {

    private val particles = mutableListOf<Particle>()
    private val finished = mutableListOf<Particle>()
    private val animator = ValueAnimator.ofFloat(0f, 1f)
    private var lastFrameTime = 0L
    private val paint = Paint()
    private var timer: CountDownTimer? = null

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.isAntiAlias = true
        initAnimator()
    }

    private fun initAnimator() {
        animator.apply {
            interpolator = LinearInterpolator()
            // The animated value is never read, because update times frames with
            // System.currentTimeMillis; the duration only bounds how long ticks keep arriving.
            duration = 100000
            addUpdateListener { update(this@DroppingView, it) }
        }
    }

    private fun update(view: DroppingView, animation: ValueAnimator) {
        if (!view.canAnimateParticles()) {
            view.stop()
            return
        }
        val currentTime = System.currentTimeMillis()
        // Gives the elapsed seconds since the previous tick, and 0 on the first tick so nothing
        // jumps; a 16 ms gap gives 0.016.
        val deltaMs = if (view.lastFrameTime == 0L) 0f else (currentTime - view.lastFrameTime) / 1000f
        // filter updates each particle and collects the fallen ones into a separate list. They are
        // removed afterwards, because removing from particles while iterating over it would throw
        // ConcurrentModificationException.
        view.particles
            .filter { particle ->
                particle.update(deltaMs)
                val fall = particle.y > maxHeight
                if (fall) {
                    finished.add(particle)
                }
                fall
            }
            .also {
                view.particles.removeAll(it)
            }

        view.lastFrameTime = currentTime
        view.invalidate()
        if (view.particles.isEmpty()) {
            view.stop()
        }
    }

    private fun canAnimateParticles(): Boolean {
        return AppUtils.isActivityAlive(context) && isAttachedToWindow
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        if (particles.isEmpty()) {
            super.onDraw(canvas)
            return
        }
        // One matrix is reset and handed to every particle; each Particle.draw starts by
        // overwriting it with setTranslate, so no transform leaks between particles.
        val matrix = matrix
        matrix.reset()
        particles.forEach { particle -> particle.draw(canvas, matrix, paint) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Writes into the companion fields, so the most recently measured DroppingView sets the
        // fall limit for all instances.
        cachedWidth = measuredWidth
        cachedHeight = measuredHeight
    }

    /**
     * Cleanup runs only while the base stopped flag is false; super.stop is called either way.
     */
    override fun stop() {
        if (!stopped) {
            animator.cancel()
            timer?.cancel()
            particles.clear()
            finished.clear()
        }
        super.stop()
    }

    class Particle {
        private lateinit var bitmap: Bitmap

        private var x = 0f
        var y = 0f
            private set
        private var rotation = 0f
        private var rotationSpeed = 0f
        private var fallSpeed = 0f
        private var rotates = false
        private var scale = 0f

        fun update(time: Float) {
            y += (fallSpeed * time).let {
                // One update moves a particle at most 150 units: a fallSpeed of 600 over 0.5 s
                // gives 300, which is clamped to 150. Rotation is not clamped.
                if (it > 150) {
                    150f
                } else {
                    it
                }
            }

            rotation += rotationSpeed * time
        }

        fun draw(canvas: Canvas, matrix: Matrix, paint: Paint) {
            // Transforms apply in this order: rotate about the bitmap's top-left corner, scale,
            // then move to (x, y).
            matrix.setTranslate(0f, 0f)

            if (rotates) {
                matrix.postRotate(rotation)
            }

            matrix.postScale(scale, scale)
            matrix.postTranslate(x, y)

            // Drawing a recycled bitmap throws, so those particles are skipped.
            if (!bitmap.isRecycled) {
                canvas.drawBitmap(bitmap, matrix, paint)
            }
        }
    }

    private val bitmapCache = mutableMapOf<Int, Bitmap>()

    companion object {
        private var cachedWidth = 0
        private var cachedHeight = 0

        private val maxHeight get() = resolveHeight()

        private fun resolveHeight(): Int {
            if (cachedHeight == 0) {
                cachedHeight = AppUtils.getScreenHeight()
            }
            return cachedHeight
        }
    }
}
