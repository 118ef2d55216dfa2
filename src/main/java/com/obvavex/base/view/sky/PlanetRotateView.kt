/*
 * Draws four tilted elliptical orbits and moves one bitmap along each while a looping animator
 * runs. init builds each orbit Path from the screen size, rotates it, and stores its PathMeasure
 * and length. The animator's update listener turns its 0..1 value into a progress for each orbit
 * and invalidates the view. onDraw finds the point at progress times length on each path and
 * centres a bitmap there. Setting started starts or cancels the animator, which switches onDraw
 * between its two branches.
 */
package com.obvavex.base.view.sky

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils
import com.obvavex.base.util.ShapeUtil
import kotlin.random.Random

class PlanetRotateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val anim: ValueAnimator
    private val planetSrc: Array<Bitmap>

    /**
     * 各行星在轨道上的初始位置（0～1）
     */
    private val planetAngle: Array<Float>
    private val planetColor: Array<Int>
    /**
     * Pixel length of each rotated orbit, filled by configureOrbitPath; onDraw uses it to turn
     * progress into a distance.
     */
    private val circleLengths: Array<Float>
    /**
     * Holds the value configureOrbitPath receives as planetRadius, which onDraw uses as the
     * orbit's stroke width.
     */
    private val circleWidth: Array<Float>

    /**
     * 各行星当前在轨道上的位置（0～1）
     */
    private val planetProgress: Array<Float>
    private val planetXY: Array<FloatArray>
    private val path: Array<Path>
    private val pathRect: Rect
    private val pathRectF: RectF
    private val pathMeasure: Array<PathMeasure>
    private val paint: Paint
    var started = false
        set(value) {
            field = value
            if (value) anim.start() else anim.cancel()
        }

    /**
     * 当前动画周期剩余时长内的随机值
     */
    val timeLeft: Long get() = Random.nextLong(anim.duration - anim.currentPlayTime % anim.duration)

    init {
        pathRect = Rect(0, 0, 0, 0)
        pathRectF = RectF(0F, 0F, 0F, 0F)
        anim = ValueAnimator.ofFloat(0f, 1f)
        planetColor = arrayOf(
            ShapeUtil.parseColor("#99784DF5"),
            ShapeUtil.parseColor("#73784DF5"),
            ShapeUtil.parseColor("#59784DF5"),
            ShapeUtil.parseColor("#33784DF5")
        )
        circleWidth = arrayOf(0f, 0f, 0f, 0f)
        pathMeasure = arrayOf(
            PathMeasure(), PathMeasure(), PathMeasure(), PathMeasure()
        )
        path = arrayOf(
            Path(), Path(), Path(), Path()
        )
        circleLengths = arrayOf(0f, 0f, 0f, 0f)
        planetAngle = arrayOf(0.7f, 0.3f, 0.8f, 0.1f)
        planetProgress = arrayOf(0f, 0f, 0f, 0f)
        planetXY = arrayOf(FloatArray(2), FloatArray(2), FloatArray(2), FloatArray(2))
        planetSrc = arrayOf(
            AppUtils.decodeResourceBitmap(R.mipmap.ic_planet_0),
            AppUtils.decodeResourceBitmap(R.mipmap.ic_planet_1),
            AppUtils.decodeResourceBitmap(R.mipmap.ic_planet_2),
            AppUtils.decodeResourceBitmap(R.mipmap.ic_transparency)
        )

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val width: Int = AppUtils.getScreenWidth()
        val height: Int = AppUtils.getScreenHeight()
        val diff = AppUtils.dpToPx(10f)
        // Orbit 0 is the screen width minus 2*diff wide and width/2.2 high, with its left edge at
        // 3*diff, centred vertically and rotated -30 degrees about its centre. With a 1080 px
        // screen and diff 30, it is 1020 by about 463 and spans x 90 to 1110.
        val circleWidth = width - diff * 2
        val circleHeight = circleWidth / 2.2f
        var left: Float = diff * 3f
        var top: Float = (height - circleHeight) / 2
        configureOrbitPath(
            0, left, top, diff, circleWidth, circleHeight.toInt(), -30f,
            left + circleWidth / 2, top + circleHeight / 2
        )
        // Orbits 1 to 3 are 1.5, 2 and 2.5 times the screen width and centred horizontally, so
        // they run past both edges. With width 1080, orbit 1 is 1620 wide with its left edge at
        // -270. Their tops are moved down by diff.
        val circleWidth1 = (width * 1.5f).toInt()
        val circleHeight1 = circleWidth1 / 2.0f
        left = (width - circleWidth1) / 2.0f
        top = (height - circleHeight1) / 2 + diff
        configureOrbitPath(
            1, left, top, diff, circleWidth1, circleHeight1.toInt(), -25f,
            left + circleWidth1 / 2, top + circleHeight1 / 2
        )
        val circleWidth2 = width * 2
        val circleHeight2 = circleWidth2 / 1.8f
        left = (width - circleWidth2) / 2.0f
        top = (height - circleHeight2) / 2 + diff
        configureOrbitPath(
            2, left, top, diff / 2, circleWidth2, circleHeight2.toInt(), -25f,
            left + circleWidth2 / 2, top + circleHeight2 / 2
        )
        val circleWidth3 = (width * 2.5f).toInt()
        val circleHeight3 = circleWidth3 / 1.5f
        left = (width - circleWidth3) / 2.0f
        top = (height - circleHeight3) / 2 + diff
        configureOrbitPath(
            3, left, top, diff / 2, circleWidth3, circleHeight3.toInt(), -20f,
            left + circleWidth3 / 2, top + circleHeight3 / 2
        )
        // One loop lasts twice the inner orbit's pixel length in milliseconds. All orbits share
        // this period, so outer planets cover more pixels per loop.
        anim.duration = (circleLengths[0] * 2).toLong()
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = ValueAnimator.INFINITE
        anim.addUpdateListener { animation ->
            val time = animation.animatedValue as Float
            // Progress falls from the start position as time rises and wraps from 0 back to 1. For
            // planetAngle 0.7, time 0.2 gives 0.5, and time 0.9 gives 1 + 0.7 - 0.9 = 0.8.
            if (time <= planetAngle[0]) {
                planetProgress[0] = planetAngle[0] - time
            } else {
                planetProgress[0] = 1 + planetAngle[0] - time
            }
            if (time <= planetAngle[1]) {
                planetProgress[1] = planetAngle[1] - time
            } else {
                planetProgress[1] = 1 + planetAngle[1] - time
            }
            if (time <= planetAngle[2]) {
                planetProgress[2] = planetAngle[2] - time
            } else {
                planetProgress[2] = 1 + planetAngle[2] - time
            }
            if (time <= planetAngle[3]) {
                planetProgress[3] = planetAngle[3] - time
            } else {
                planetProgress[3] = 1 + planetAngle[3] - time
            }
            invalidate()
        }
    }

    /**
     * 根据参数配置第 [idx] 条轨道的 [path]、[pathMeasure]，并记录其长度
     */
    private fun configureOrbitPath(
        idx: Int,
        left: Float,
        top: Float,
        planetRadius: Int,
        circleWidth: Int,
        circleHeight: Int,
        circleDegrees: Float,
        circleCenterX: Float,
        circleCenterY: Float,
    ) {
        // The parameter circleWidth shadows the field, so the field is reached through this.
        this.circleWidth[idx] = planetRadius.toFloat()
        val orbitPath = path[idx]
        orbitPath.moveTo(left, top)
        val rectF = RectF(left, top, left + circleWidth, top + circleHeight.toFloat())
        // Adds a full oval inside rectF; the rotation below turns it about the given centre, which
        // callers set to the centre of the rect.
        orbitPath.addArc(rectF, 0f, 360f)
        val m = Matrix()
        m.setRotate(
            circleDegrees, circleCenterX, circleCenterY
        )
        orbitPath.transform(m)
        val measure = pathMeasure[idx]
        // With forceClosed true, the stored length is one full loop, so distances from 0 up to
        // that length cover the whole orbit.
        measure.setPath(orbitPath, true)
        circleLengths[idx] = measure.length
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.shader = null
        if (anim.isRunning) {
            for ((pathIdx, p) in circleWidth.withIndex()) {
                paint.color = planetColor[pathIdx]
                paint.strokeWidth = p
                canvas.drawPath(path[pathIdx], paint)
                val xy = planetXY[pathIdx]
                // Distance along the path: progress 0.5 on an orbit 3000 px long gives 1500.
                val angle = ((planetProgress[pathIdx]) * circleLengths[pathIdx])
                pathMeasure[pathIdx].getPosTan(angle, xy, null)
                pathRect.set(0, 0, planetSrc[pathIdx].width, planetSrc[pathIdx].height)
                // The destination is a square, the bitmap's width on each side, centred on the
                // path point; pathRect takes the whole bitmap as its source.
                pathRectF.set(
                    xy[0] - planetSrc[pathIdx].width / 2f,
                    xy[1] - planetSrc[pathIdx].width / 2f,
                    xy[0] + planetSrc[pathIdx].width / 2f,
                    xy[1] + planetSrc[pathIdx].width / 2f
                )
                // An opaque paint colour draws the bitmap at full alpha instead of the orbit's
                // translucent colour.
                paint.color = Color.WHITE
                canvas.drawBitmap(planetSrc[pathIdx], pathRect, pathRectF, paint)
            }
        } else {
            // While stopped, every orbit is still stroked, and planets 1 to 3 stay at their last
            // progress (0 before the first start); planet 0 is left out.
            for ((pathIdx, p) in circleWidth.withIndex()) {
                paint.color = planetColor[pathIdx]
                paint.strokeWidth = p
                canvas.drawPath(path[pathIdx], paint)
                if (pathIdx == 0) {
                    continue
                }
                val xy = planetXY[pathIdx]
                val angle = ((planetProgress[pathIdx]) * circleLengths[pathIdx])
                pathMeasure[pathIdx].getPosTan(angle, xy, null)
                pathRect.set(0, 0, planetSrc[pathIdx].width, planetSrc[pathIdx].height)
                pathRectF.set(
                    xy[0] - planetSrc[pathIdx].width / 2f,
                    xy[1] - planetSrc[pathIdx].width / 2f,
                    xy[0] + planetSrc[pathIdx].width / 2f,
                    xy[1] + planetSrc[pathIdx].width / 2f
                )
                paint.color = Color.WHITE
                canvas.drawBitmap(planetSrc[pathIdx], pathRect, pathRectF, paint)
            }
        }
    }

}
