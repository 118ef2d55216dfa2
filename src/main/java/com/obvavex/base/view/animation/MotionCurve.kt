/*
 * Moves a point along a curve during a time window inside a longer run and fades it out near the
 * window's end, exposing x, y and alpha after each update.
 */
package com.obvavex.base.view.animation

/**
 * 运动曲线，根据初速度、初始透明度渐隐
 */
internal class MotionCurve {

    var x = 0f
        private set

    var y = 0f
        private set

    private var velocityX = 0f

    private var gravity = 0f

    // 后面两个赋值之后就不变了
    private var startX = 0f
    private var startY = 0f

    private var startFraction = 0f

    private var endFraction = 0f

    var mode = 0
        private set

    var alpha = 0f
        private set

    private var progress = 0f

    fun update(
        fraction: Float,
        duration: Float
    ) {
        // fraction / duration is the position in the whole run; outside [startFraction, 1 -
        // endFraction] the point is hidden with alpha 0. Inside the window, progress rescales it
        // to 0..1, and alpha stays at 1 until 0.7 and then falls linearly, e.g. progress 0.85
        // gives alpha 0.5.
        val singleDuration = fraction / duration
        if (singleDuration < startFraction || singleDuration > 1 - endFraction) {
            alpha = 0f
            progress = 0f
            return
        }
        // 归一化一下 fraction
        alpha = 1f
        // 以中间 0.7为界，透明度从 1-0
        progress = (singleDuration - startFraction) / (1 - startFraction - endFraction)
        if (progress >= 0.7f) {
            alpha = 1 - (progress - 0.7f) / 0.3f
        }

        val time = progress * duration
        x = startX + velocityX * time
        // y is quadratic in time, with gravity scaling time × (time − 1).
        y = startY + gravity * (time * (time - 1))
    }
}
