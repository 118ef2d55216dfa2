/*
 * A plain View whose look is driven by SuperViewHelper. At construction the helper reads the
 * view's XML attributes, and afterwards every level property and color setter is routed to
 * HelpableDefaults with this view passed as the target.
 */
package com.obvavex.view.ss

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * JvmOverloads generates the shorter constructors, including (Context, AttributeSet), so layout
 * inflation can create this view; a caller may pass a null helper.
 */
class SuperView @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        override val helper: SuperViewHelper? = SuperViewHelper()) : View(context, attrs, defStyleAttr), SuperViewHelper.Helpable {
    init {
        // With a null helper the safe call skips attribute loading, and the view keeps only View's
        // own styling.
        this.helper?.loadAttributes(this, attrs)
    }

    /**
     * No level property has a backing field here, so each value is stored and read through
     * HelpableDefaults.
     */
    override var bgLevel: Int
        get() = SuperViewHelper.Helpable.HelpableDefaults.getBgLevel(this)
        set(value) {
            SuperViewHelper.Helpable.HelpableDefaults.setBgLevel(this, value)
        }

    override var borderLevel: Int
        get() = SuperViewHelper.Helpable.HelpableDefaults.getBorderLevel(this)
        set(value) {
            SuperViewHelper.Helpable.HelpableDefaults.setBorderLevel(this, value)
        }

    override var srcLevel: Int
        get() = SuperViewHelper.Helpable.HelpableDefaults.getSrcLevel(this)
        set(value) {
            SuperViewHelper.Helpable.HelpableDefaults.setSrcLevel(this, value)
        }

    override var textDrawableLevel: Int
        get() = SuperViewHelper.Helpable.HelpableDefaults.getTextDrawableLevel(this)
        set(value) {
            SuperViewHelper.Helpable.HelpableDefaults.setTextDrawableLevel(this, value)
        }

    /**
     * The four color setters follow the same pattern, passing the ColorInt through unchanged.
     */
    override fun setBorderColor(@ColorInt value: Int) {
        SuperViewHelper.Helpable.HelpableDefaults.setBorderColor(this, value)
    }

    override fun setColorDisable(@ColorInt value: Int) {
        SuperViewHelper.Helpable.HelpableDefaults.setColorDisable(this, value)
    }

    override fun setColorNormal(@ColorInt value: Int) {
        SuperViewHelper.Helpable.HelpableDefaults.setColorNormal(this, value)
    }

    override fun setTextColorDisable(@ColorInt value: Int) {
        SuperViewHelper.Helpable.HelpableDefaults.setTextColorDisable(this, value)
    }
}
