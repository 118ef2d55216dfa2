package com.obvavex.view.ss

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * View that takes its settings from attributes and forwards every setter to
 * SuperViewHelper.Helpable.HelpableDefaults, passing itself. Passing null as helper skips
 * attribute loading in init.
 */
class SuperView @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        override val helper: SuperViewHelper? = SuperViewHelper()) : View(context, attrs, defStyleAttr), SuperViewHelper.Helpable {
    init {
        // Runs after the View constructor, so attributes are applied once the view exists; with a
        // null helper nothing from the XML is applied.
        this.helper?.loadAttributes(this, attrs)
    }

    /**
     * Level properties store nothing in this class; each read and write goes through
     * HelpableDefaults, so the helper holds the value.
     */
    var bgLevel: Int
        get() = SuperViewHelper.Helpable.HelpableDefaults.getBgLevel(this)
        set(value) {
            SuperViewHelper.Helpable.HelpableDefaults.setBgLevel(this, value)
        }

    var borderLevel: Int
        get() = SuperViewHelper.Helpable.HelpableDefaults.getBorderLevel(this)
        set(value) {
            SuperViewHelper.Helpable.HelpableDefaults.setBorderLevel(this, value)
        }

    var srcLevel: Int
        get() = SuperViewHelper.Helpable.HelpableDefaults.getSrcLevel(this)
        set(value) {
            SuperViewHelper.Helpable.HelpableDefaults.setSrcLevel(this, value)
        }

    var textDrawableLevel: Int
        get() = SuperViewHelper.Helpable.HelpableDefaults.getTextDrawableLevel(this)
        set(value) {
            SuperViewHelper.Helpable.HelpableDefaults.setTextDrawableLevel(this, value)
        }

    fun setBorderColor(@ColorInt value: Int) {
        SuperViewHelper.Helpable.HelpableDefaults.setBorderColor(this, value)
    }

    fun setColorDisable(@ColorInt value: Int) {
        SuperViewHelper.Helpable.HelpableDefaults.setColorDisable(this, value)
    }

    fun setColorNormal(@ColorInt value: Int) {
        SuperViewHelper.Helpable.HelpableDefaults.setColorNormal(this, value)
    }

    /**
     * Named setSuperDisable and setSuperSelected so they stay apart from View's own setEnabled and
     * setSelected.
     */
    fun setSuperDisable(disable: Boolean) {
        SuperViewHelper.Helpable.HelpableDefaults.setSuperDisable(this, disable)
    }

    fun setSuperSelected(selected: Boolean) {
        SuperViewHelper.Helpable.HelpableDefaults.setSuperSelected(this, selected)
    }

    fun setTextColorDisable(@ColorInt value: Int) {
        SuperViewHelper.Helpable.HelpableDefaults.setTextColorDisable(this, value)
    }
}
