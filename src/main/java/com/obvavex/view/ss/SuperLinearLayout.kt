/*
 * A LinearLayout that carries a SuperViewHelper through the Helpable interface. Construction
 * records the attribute set and the helper, then asks the helper to load attributes for this view.
 * The Helpable properties and setters only forward to the interface's default implementations.
 * During measurement, a positive aspect ratio from the helper turns the height into an exact value
 * computed from the width, while the width and the linear layout's child handling stay as they
 * are.
 */
package com.obvavex.view.ss

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.obvavex.view.ss.SuperViewHelper.Helpable

public class SuperLinearLayout : LinearLayout, SuperViewHelper.Helpable {
    /**
     * Passing null disables both attribute loading and the aspect-ratio measuring below.
     */
    public override val helper: SuperViewHelper?
    public val attrs: AttributeSet?

    //<editor-fold defaultstate="collapsed" desc="Helpable接口默认包装">
    public override var isSuperDisable: Boolean
        get() = super<Helpable>.isSuperDisable
        public set(superDisable) {
            super<Helpable>.isSuperDisable = superDisable
        }
    public override var isSuperSelected: Boolean
        get() = super<Helpable>.isSuperSelected
        public set(superSelected) {
            super<Helpable>.isSuperSelected = superSelected
        }
    public override var bgLevel: Int
        get() = super<Helpable>.bgLevel
        public set(level) {
            super<Helpable>.bgLevel = level
        }
    public override var srcLevel: Int
        get() = super<Helpable>.srcLevel
        public set(level) {
            super<Helpable>.srcLevel = level
        }
    public override var textDrawableLevel: Int
        get() = super<Helpable>.textDrawableLevel
        public set(level) {
            super<Helpable>.textDrawableLevel = level
        }
    public override var borderLevel: Int
        get() = super<Helpable>.borderLevel
        public set(level) {
            super<Helpable>.borderLevel = level
        }
    public override fun setColorNormal(@ColorInt colorNormal: Int): Unit {
        super<Helpable>.setColorNormal(colorNormal)
    }
    public override fun setColorDisable(@ColorInt colorDisable: Int): Unit {
        super<Helpable>.setColorDisable(colorDisable)
    }
    public override fun setTextColorDisable(@ColorInt textColorDisable: Int): Unit {
        super<Helpable>.setTextColorDisable(textColorDisable)
    }
    public override fun setBorderColor(@ColorInt borderColor: Int): Unit {
        super<Helpable>.setBorderColor(borderColor)
    }
    //</editor-fold>

    @JvmOverloads
    public constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        helper: SuperViewHelper? = SuperViewHelper()
    ) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.helper = helper
        // Happens after attrs and helper are set. It receives this view and the possibly null
        // attribute set.
        helper?.loadAttributes(this, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val aspectRatio = helper?.aspectRatio
        // The negated test sends a ratio of zero, a negative ratio or NaN to ordinary measuring,
        // not just a missing helper.
        if (aspectRatio == null || !(aspectRatio > 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Example: a 400 px width with ratio 2.0 gives an exact 200 px height, and 100 px with
            // ratio 3.0 truncates to 33 px. The incoming width spec is reused unchanged, including
            // its mode.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY)
            )
        }
    }
}
