/*
 * Frame layout that can take a gesture away from its children: while setIntercept(true) holds, the
 * first move with any vertical change is intercepted.
 */
package com.obvavex.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    interface InterceptListener

    var onInterceptTouchListener: InterceptListener?
        get() = null
        set(value) {}

    private var intercept = false
    private var lastY = 0f
    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        //在拦截点击事件中,手动操作
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // lastY is set on down and on moves that are not intercepted; e.g. down at 300 and
                // a move to 302 with intercept on gives 2, so the rest of the gesture goes to this
                // view's own onTouchEvent.
                val deltaY = event.y - lastY
                if (deltaY > 0 && intercept) {
                    return true
                } else if (deltaY < 0 && intercept) {
                    return true
                } else {
                    lastY = event.y
                }
            }

            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
            }

            else -> {}
        }
        return super.onInterceptTouchEvent(event)
    }
}
