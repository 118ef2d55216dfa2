/*
 * Shows a two-button confirm dialog whose OK and cancel clicks dismiss it and report TRUE or FALSE
 * through the optional callback. createView inflates the binding, which bindViews and bindData
 * then use. Both cancel overrides return false, so back presses and outside taps never close it.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obvavex.base.databinding.DialogConfirm3Binding
import com.obvavex.base.library.ResultCallback

class ConfirmDialog2(context: Context, private val title: CharSequence, private val content: CharSequence, private val cancelText: String = "取消", private val okText: String = "确定", private val cancelable: Boolean = true, private val callback: ResultCallback<Boolean>? = null) : BaseDialog(context) {

    private lateinit var binding: DialogConfirm3Binding

    override fun createView(inflater: LayoutInflater): View? {
        binding = DialogConfirm3Binding.inflate(inflater)
        return binding.root
    }

    override fun bindViews(view: View) {
        binding.tvDialogCancel.setOnClickListener { onCancelClick(it) }
        binding.tvDialogEnsure.setOnClickListener { onOkClick(it) }
    }

    /**
     * Both click handlers dismiss first and then report. With a null callback, a click only
     * dismisses.
     */
    private fun onCancelClick(v: View){
        dismiss()
        callback?.onResult(java.lang.Boolean.FALSE)
    }

    private fun onOkClick(v: View){
        dismiss()
        callback?.onResult(java.lang.Boolean.TRUE)
    }

    override fun isOutsideCancelable(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * The button texts fall back to the constructor defaults when the caller passes none.
     */
    override fun bindData() {
        binding.tvDialogTitle.text = title
        binding.tvDialogContent.text = content
        binding.tvDialogEnsure.text = okText
        binding.tvDialogCancel.text = cancelText
    }
}
