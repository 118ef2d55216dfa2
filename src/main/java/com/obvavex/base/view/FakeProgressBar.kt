/*
 * Drives a 0..1000 ProgressBar from a linear ValueAnimator counting 0 to 20000 over its 20000 ms
 * duration. updateProgress maps the elapsed value so 900 is reached at 2000 and the last 100 is
 * spread over the remaining 18000, then passes progressListener the progress as a rounded whole
 * percentage.
 */
package com.obvavex.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import com.obvavex.base.library.ResultCallback
import kotlin.math.round

/**
 * <p>文件描述：FakeProgressBar<p>
 */
class FakeProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {
    private val totalDuration = 20000 // 20 seconds
    private var pivotTime = 2000      // 2 seconds
    private val pivotProgress = 900
    private val maxProgress = 1000
    private val animator: ValueAnimator = ValueAnimator.ofInt(0, totalDuration)
    private var progressListener: ResultCallback<Int>? = null

    init {
        max = maxProgress
        animator.interpolator = LinearInterpolator()
        animator.duration = totalDuration.toLong()
        animator.addUpdateListener(this::updateProgress)
    }

    private fun updateProgress(valueAnimator: ValueAnimator) {
        val elapsedTime = valueAnimator.animatedValue as Int
        // Example: elapsed 1000 gives 1000*900/2000 = 450; elapsed 11000 gives 900 +
        // 100*9000/18000 = 950, reported as round(95.0) = 95.
        progress = if (elapsedTime <= pivotTime) {
            ((elapsedTime * pivotProgress).toFloat() / pivotTime).toInt()
        } else {
            (pivotProgress + (maxProgress - pivotProgress) * (elapsedTime - pivotTime).toFloat() / (totalDuration - pivotTime)).toInt()
        }
        progressListener?.onResult(round(progress * 100.0f / maxProgress).toInt())

    }
}
