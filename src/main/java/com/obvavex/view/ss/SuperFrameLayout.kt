/*
 * A FrameLayout that carries a SuperViewHelper through the Helpable interface. The constructor
 * stores the attributes and the helper, then has the helper load attributes for this view. Each
 * Helpable property and setter here only forwards to the interface's default implementation, so
 * that behaviour lives in Helpable. When the helper holds a positive aspect ratio, measuring
 * replaces the height spec with an exact height derived from the width.
 */
package com.obvavex.view.ss

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.obvavex.view.ss.SuperViewHelper.Helpable

public class SuperFrameLayout : FrameLayout, SuperViewHelper.Helpable {
    /**
     * Null when the caller passes null. onMeasure then measures as a plain FrameLayout and no
     * attributes are loaded.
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
        // Runs only after both fields are assigned. It passes this view and the attribute set,
        // which stays null for views built in code with the default arguments.
        helper?.loadAttributes(this, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val aspectRatio = helper?.aspectRatio
        // Written as a negated comparison so that zero, negative ratios and NaN all fall back to
        // normal measuring.
        if (aspectRatio == null || !(aspectRatio > 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Height is the width divided by the ratio, truncated: 300 px at ratio 1.5 gives an
            // exact 200 px, and 100 px at 3.0 gives 33 px. The width spec is passed on unchanged
            // whatever its mode, so a width spec carrying size 0 yields a height of 0.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY)
            )
        }
    }
}
