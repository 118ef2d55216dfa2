package com.obvavex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.obvavex.base.R

/**
 * 设置项：左侧名称（app:title），右侧值、箭头或开关
 */
class KVCombinationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val keyView = TextView(context)
    private val valueView = TextView(context)
    private val switchView = Switch(context)
    private val arrowView = TextView(context)

    var value: String
        get() = valueView.text.toString()
        set(value) {
            valueView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KVCombinationView)
        keyView.text = ta.getString(R.styleable.KVCombinationView_title)
        ta.recycle()
        arrowView.text = "›"
        switchView.visibility = View.GONE
        addView(keyView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueView)
        addView(switchView)
        addView(arrowView)
    }

    fun setShowArrow(show: Boolean) {
        arrowView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the switch in place of the arrow. */
    fun setCheck(checked: Boolean) {
        showSwitch()
        switchView.isChecked = checked
    }

    fun setCheckListener(listener: CompoundButton.OnCheckedChangeListener) {
        showSwitch()
        switchView.setOnCheckedChangeListener(listener)
    }

    private fun showSwitch() {
        switchView.visibility = View.VISIBLE
        setShowArrow(false)
    }
}
