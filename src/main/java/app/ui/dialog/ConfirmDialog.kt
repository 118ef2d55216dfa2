/*
 * Supplies the content through BaseDialog's createView(LayoutInflater) hook and wires the buttons
 * in bindViews, which BaseDialog runs once after building it.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obvavex.base.databinding.DialogConfirm3Binding

/**
 * Confirm dialog without a title; each button dismisses first, then reports to the callback.
 */
class ConfirmDialog(context: Context, private val content: CharSequence, private val cancelText: String, private val ensureText: String, private val cancelable: Boolean, private val callback: DialogCallback) : BaseDialog(context) {

    private lateinit var binding: DialogConfirm3Binding

    /**
     * Stores the binding for bindViews, which BaseDialog calls after this hook, so binding is set
     * by then.
     */
    override fun createView(inflater: LayoutInflater): View {
        binding = DialogConfirm3Binding.inflate(inflater)
        return binding.root
    }

    override fun bindViews(view: View) {
        binding.tvDialogTitle.visibility = View.GONE
        binding.tvDialogContent.text = content
        binding.tvDialogCancel.text = cancelText
        binding.tvDialogEnsure.text = ensureText
        binding.tvDialogCancel.setOnClickListener {
            dismiss()
            callback.onCancel()
        }
        binding.tvDialogEnsure.setOnClickListener {
            dismiss()
            callback.onEnsure()
        }
    }

    /**
     * BaseDialog ANDs this with two other back flags that stay true, so cancelable alone decides
     * whether back closes the dialog; the next override does the same for outside touches.
     */
    override fun isCancelable() = cancelable

    override fun isOutsideCancelable() = cancelable

    abstract class DialogCallback {
        abstract fun onEnsure()
        abstract fun onCancel()
    }
}
