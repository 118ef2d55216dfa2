/*
 * RecyclerView that decides with its parent who handles a drag. Horizontal moves keep the gesture
 * here while the list can still scroll that way, and a vertical move past 100 px hands it to the
 * parent. The decision is kept in inVerticalSwipe between move events and used again on release.
 */
package com.obvavex.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NestedRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(
    context, attrs
) {
    private var downX = 0f
    private var downY = 0f
    /**
     * Not reset on ACTION_DOWN, so a new gesture starts with the previous value until a move of
     * more than 1 px horizontally or 100 px vertically sets it.
     */
    private var inVerticalSwipe = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) {
            return super.onTouchEvent(e)
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y

                return super.onTouchEvent(e)
            }

            MotionEvent.ACTION_MOVE -> {
                // With at most one child laid out, the negotiation is skipped and the list handles
                // moves normally.
                if (childCount <= 1) {
                    return super.onTouchEvent(e)
                }

                val d_x = e.x
                val d_y = e.y
                // A 1 px horizontal movement claims the gesture first, so horizontal checks win
                // over the 100 px vertical threshold; the parent may intercept only once this
                // list cannot scroll further that way.
                if (downX - d_x > 1f) {
                    if (canScrollHorizontally(1)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    inVerticalSwipe = false
                } else if (d_x - downX > 1f) {
                    if (canScrollHorizontally(-1)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    inVerticalSwipe = false
                } else if ((downY - d_y) > 100f) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    inVerticalSwipe = true
                } else if ((d_y - downY) > 100f) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    inVerticalSwipe = true
                }

                // During a vertical swipe the event is consumed without reaching RecyclerView, so
                // this list does not scroll; e.g. down at (500, 400) and a move to (500, 250)
                // travels 150 px up and ends here.
                if (!inVerticalSwipe) {
                    return super.onTouchEvent(e)
                } else {
                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (inVerticalSwipe) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                if (!inVerticalSwipe) {
                    return super.onTouchEvent(e)
                } else {
                    return true
                }
            }

            else -> return super.onTouchEvent(e)
        }
    }
}
