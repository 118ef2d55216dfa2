package com.obvavex.base.util

import android.view.View
import android.view.ViewGroup

/**
 * Does nothing when the view has no parent or its parent is not a ViewGroup.
 */
fun View.removeSelf() {
    (parent as? ViewGroup)?.removeView(this)
}

/** Starts the animation set on this view and on every view inside it. */
fun View.startViewAnimation() {
    // Views without an animation are skipped; the recursion still reaches all of their
    // descendants.
    animation?.start()
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).startViewAnimation()
    }
}
