/*
 * Uses the same DialogConfirm3Binding layout as ConfirmDialog, built through BaseDialog's
 * createView(LayoutInflater) hook; BaseDialog then runs bindViews once to set it up.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obvavex.base.databinding.DialogConfirm3Binding

/**
 * One-button notice: shows the content and runs onEnsure after the button dismisses it.
 */
class ContentDialog(context: Context, private val content: CharSequence, private val ensureText: String, private val cancelable: Boolean, private val onEnsure: () -> Unit) : BaseDialog(context) {

    private lateinit var binding: DialogConfirm3Binding

    override fun createView(inflater: LayoutInflater): View {
        binding = DialogConfirm3Binding.inflate(inflater)
        return binding.root
    }

    override fun bindViews(view: View) {
        binding.tvDialogTitle.visibility = View.GONE
        // With the cancel view hidden and cancelable false, back and outside touches are off, so
        // the ensure button is the only way to close the dialog.
        binding.tvDialogCancel.visibility = View.GONE
        binding.tvDialogContent.text = content
        binding.tvDialogEnsure.text = ensureText
        binding.tvDialogEnsure.setOnClickListener {
            dismiss()
            onEnsure()
        }
    }

    override fun isCancelable() = cancelable

    override fun isOutsideCancelable() = cancelable
}
