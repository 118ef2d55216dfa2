/*
 * Keeps one full-screen FrameLayout overlay on the current activity's decor view and starts the
 * shared view animation on it. The overlay is created on the first call and reused afterwards.
 */
package com.obvavex.base.components

import android.view.ViewGroup
import android.widget.FrameLayout
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils
import com.obvavex.base.util.startViewAnimation

object GlobalAnimHelper {

	private fun getOverlayLayout(): FrameLayout? {
		val activity = AppUtils.getCurrentActivity() ?: return null
		if (!activity.isActive) return null
		var overlay = activity.window.decorView.findViewById<FrameLayout>(R.id.globalAnimRootView)
		// Both the id and the tag must match. A view that only shares the id is not reused, so a
		// fresh overlay gets added instead.
		if (overlay == null || overlay.tag != "globalAnimRootView") {
			overlay = FrameLayout(activity).apply {
				id = R.id.globalAnimRootView
				tag = "globalAnimRootView"
			}
			(activity.window.decorView as ViewGroup).addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
		}
		return overlay
	}

	fun startAnimation() {
		getOverlayLayout()?.takeIf { it.isAttachedToWindow }?.startViewAnimation()
	}
}
