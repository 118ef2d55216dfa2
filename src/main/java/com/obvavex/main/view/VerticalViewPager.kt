package com.obvavex.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages up and down: pages are laid over each other and moved vertically, and
 * touch coordinates are swapped so a vertical swipe drives the horizontal pager.
 * lockScroll stops swiping until release.
 */
class VerticalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    /**
     * While set, neither intercept nor touch handling runs, so swiping is off until release()
     * clears it.
     */
    private var locked = false

    init {
        setPageTransformer(true) { page, position ->
            page.translationX = page.width * -position
            page.translationY = position * page.height
        }
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun lockScroll() {
        locked = true
    }

    fun release() {
        locked = false
    }

    fun scrollToItem(item: Int, smoothScroll: Boolean) {
        setCurrentItem(item, smoothScroll)
    }

    private fun swapXY(ev: MotionEvent): MotionEvent {
        // Scales each axis onto the other, so on 1080x1920 a touch at y 960 becomes x 540. This is
        // skipped before layout to avoid dividing by zero.
        if (width > 0 && height > 0) ev.setLocation(ev.y / height * width, ev.x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (locked) return false
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // A second swap restores the original coordinates, since the same event object goes on to
        // be dispatched after interception.
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = !locked && super.onTouchEvent(swapXY(ev))
}
