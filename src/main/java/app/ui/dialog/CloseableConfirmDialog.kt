/*
 * Shows a confirm dialog with a title, body, OK and cancel buttons and a close icon, and reports
 * the user's choice through an optional ResultCallback. createView inflates the binding, bindViews
 * wires the three clicks, and bindData fills the texts. The single cancelable flag controls both
 * back-press and outside-tap dismissal, and it also decides whether the close icon appears.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obvavex.base.databinding.DialogConfirm2Binding
import com.obvavex.base.library.ResultCallback

class CloseableConfirmDialog(context: Context, private val title: CharSequence, private val content: CharSequence, private val cancelText: String, private val okText: String, private val cancelable: Boolean, private val callback: ResultCallback<Boolean>?) : BaseDialog(context) {
    /**
     * Set only in createView, so bindViews and bindData fail if they run before it.
     */
    private lateinit var binding: DialogConfirm2Binding

    override fun createView(inflater: LayoutInflater): View? {
        binding = DialogConfirm2Binding.inflate(inflater)
        return binding.root
    }

    override fun bindViews(view: View) {
        binding.tvDialogCancel.setOnClickListener { onCancelClick(it) }
        binding.tvDialogEnsure.setOnClickListener { onOkClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onCancelClick(v: View){
        dismiss()
        callback?.onResult(java.lang.Boolean.FALSE)
    }

    private fun onOkClick(v: View){
        dismiss()
        callback?.onResult(java.lang.Boolean.TRUE)
    }

    /**
     * Dismisses without calling the callback, so the caller gets neither TRUE nor FALSE.
     */
    private fun onCloseClick(v: View){
        dismiss()
    }

    override fun isOutsideCancelable(): Boolean {
        return cancelable
    }

    override fun isCancelable(): Boolean {
        return cancelable
    }

    override fun bindData() {
        binding.tvDialogTitle.text = title
        binding.tvDialogContent.text = content
        binding.tvDialogEnsure.text = okText
        binding.tvDialogCancel.text = cancelText
        // The close icon appears only when there is no other way to close the dialog: cancelable =
        // false gives VISIBLE, and true gives GONE.
        binding.ivClose.visibility = if (!isOutsideCancelable()) View.VISIBLE else View.GONE
    }
}
