package com.obvavex.main.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that snaps the target item to the start; only the vertical snap preference is
 * changed.
 */
class LinearToStartSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
