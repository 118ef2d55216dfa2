/*
 * An open AppCompatTextView that carries a SuperViewHelper through Helpable and adds marquee
 * handling. The constructor stores the attributes and the helper, then lets the helper load
 * attributes for this view. The Helpable members only forward to the interface's default
 * implementations. When the helper's isTextMarquee is set, setText schedules the view to become
 * selected and isFocused reports true; TextView runs a marquee only for a selected or focused
 * view. Selection changes are mirrored to the helper.
 */
package com.obvavex.view.ss

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.obvavex.view.ss.SuperViewHelper.Helpable

public open class SuperTextView : AppCompatTextView, SuperViewHelper.Helpable {
    /**
     * Final so subclasses of this open class cannot replace the helper. It is still null while the
     * superclass constructor runs, so a setText made from there sees no marquee flag.
     */
    public final override val helper: SuperViewHelper?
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
    public override fun setTextColors(@ColorInt normal: Int, @ColorInt disable: Int): Unit {
        super<Helpable>.setTextColors(normal, disable)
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
        this.helper?.loadAttributes(this, attrs)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Null or blank text posts nothing and leaves the selection as it was. The selection is
        // posted so that it runs later from the view's message queue, and it goes through
        // setSelected below, which also informs the helper.
        if (helper?.isTextMarquee == true && !text.isNullOrBlank()) {
            post { isSelected = true }
        }
    }

    override fun setSelected(selected: Boolean) {
        // Unchanged states are skipped, so repeated setText calls only notify the helper on the
        // first switch to selected.
        if (isSelected != selected) {
            super.setSelected(selected)
            helper?.setSelected(selected)
        }
    }

    override fun isFocused(): Boolean {
        // With the marquee flag on, the view reports focus even when another view holds it.
        return super.isFocused() || helper?.isTextMarquee == true
    }
}
