package com.obvavex.base.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged

/**
 * 验证码输入框：一位一格，填满后回调整段内容；退格回到上一格
 */
class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnCodeFinishListener {
        fun onCodeFinish(content: String)
        fun onDelete()
    }

    private var listener: OnCodeFinishListener? = null

    private val inputs: List<EditText> = List(4) { index ->
        EditText(context).apply {
            gravity = Gravity.CENTER
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            filters = arrayOf(InputFilter.LengthFilter(1))
            doAfterTextChanged { if (!it.isNullOrEmpty()) onInput(index) }
            setOnKeyListener { _, keyCode, event -> onDeleteKey(index, keyCode, event) }
            this@VerificationCodeView.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    val firstInputView: EditText get() = inputs[0]

    fun setOnCodeFinishListener(listener: OnCodeFinishListener) {
        this.listener = listener
    }

    /** Empties every box without reporting a deletion and puts the cursor back in the first. */
    fun clear() {
        inputs.forEach { it.text.clear() }
        firstInputView.requestFocus()
    }

    private fun onInput(index: Int) {
        val code = inputs.joinToString("") { it.text }
        if (code.length == inputs.size) {
            listener?.onCodeFinish(code)
        } else if (index < inputs.size - 1) {
            inputs[index + 1].requestFocus()
        }
    }

    private fun onDeleteKey(index: Int, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return false
        if (inputs[index].text.isEmpty() && index > 0) {
            inputs[index - 1].text.clear()
            inputs[index - 1].requestFocus()
        }
        listener?.onDelete()
        return false
    }
}
