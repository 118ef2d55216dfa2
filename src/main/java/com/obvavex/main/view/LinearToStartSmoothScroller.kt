package com.obvavex.main.view

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Passing a null context means speed calculation that needs display metrics cannot be used; only
 * vertical snap preference is changed.
 */
class LinearToStartSmoothScroller protected constructor() :
    LinearSmoothScroller(null) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
