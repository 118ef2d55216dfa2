package com.obvavex.base.components.anim

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvavex.base.components.MediaListener
import com.obvavex.base.components.MediaType2
import com.obvavex.base.util.removeSelf

/**
 * Base for player views; stop() runs once, and when removeOnStop is set the view removes itself
 * from its parent, except when the stop comes from being detached.
 */
open class BasePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    protected var statusCallback: MediaListener? = null
    protected var removeOnStop = true
    protected var params: MediaType2? = null
    protected var stopped = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val remove = removeOnStop
        removeOnStop = false
        stop()
        removeOnStop = remove
    }

    open fun stop() {
        // Guards repeat calls, since detaching from the window also calls stop().
        if (stopped) {
            return
        }
        stopped = true
        if (removeOnStop) {
            this.removeSelf()
        }
    }

}
