/*
 * Configures a RecyclerView smooth scroll so the target item ends at the start of the list on both
 * axes and moves at a fixed speed per inch of screen.
 */
package com.obvavex.main.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class GridSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }


    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        // Always scroll so the target view's top lands at the top of the list
        return -view.top
    }


    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Five ms per inch of travel: at 480 dpi a pixel takes about 0.0104 ms, so a 1000 px
        // scroll lasts about 11 ms.
        return 5F / displayMetrics.densityDpi
    }


    override fun calculateTimeForScrolling(dx: Int): Int {
        return super.calculateTimeForScrolling(dx)
    }

}
