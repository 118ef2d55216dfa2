/*
 * A RelativeLayout that carries a SuperViewHelper through the Helpable interface. Its constructor
 * keeps the attribute set and the helper, then has the helper load attributes against this view.
 * Every Helpable property and setter forwards unchanged to the interface's default implementation.
 * Measuring checks the helper's aspect ratio: a positive value forces an exact height of width
 * divided by the ratio, and anything else leaves the RelativeLayout measuring untouched.
 */
package com.obvavex.view.ss

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.obvavex.view.ss.SuperViewHelper.Helpable

public class SuperRelativeLayout : RelativeLayout, SuperViewHelper.Helpable {
    /**
     * May be null when the caller passes null. Then nothing is loaded and measuring ignores aspect
     * ratios entirely.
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
        // Runs once both fields hold their values. It passes this view and the attribute set,
        // which is null when the view is built in code.
        helper?.loadAttributes(this, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val aspectRatio = helper?.aspectRatio
        // Zero, negative and NaN ratios all fail the positive test and take this branch, as does a
        // null helper.
        if (aspectRatio == null || !(aspectRatio > 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Example: a 360 px width at ratio 1.2 gives an exact 300 px height, and 100 px at 3.0
            // truncates to 33 px. The width spec itself goes through untouched, whatever its mode.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY)
            )
        }
    }
}
