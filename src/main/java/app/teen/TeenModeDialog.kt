/*
 * Builds a dialog that cannot be cancelled by back press or outside touch, and whose content is
 * switched between two states by updateTeenModeView. That method rewrites the title, the button
 * text, the visibility of the enter button and the click listeners on the inflated binding.
 * onCreateView must run before updateTeenModeView, because binding is lateinit and is read there.
 */
package app.teen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseDialog
import com.obvavex.user.databinding.HomeDialogTeenagerBinding
import com.obvavex.user.teen.TeenagerPasswordActivity
import com.obvavex.user.teen.TeenagerSettingActivity

/** 青少年模式对话框 */
class TeenModeDialog constructor(context: Context) : BaseDialog(context) {

    /**
     * Assigned only in onCreateView, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeDialogTeenagerBinding

    private fun onPasswordClick(view: View) {
        // Opens the password screen with argument 2 and leaves the dialog showing, unlike
        // onSettingClick.
        TeenagerPasswordActivity.launch(context, 2)
    }

    private fun onSettingClick(view: View) {
        TeenagerSettingActivity.start(context)
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    override fun onCreateView(context: Context): View {
        binding = HomeDialogTeenagerBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onBindView(view: View) {}

    /**
     * Back press and outside touch are both refused, so closing is left to the handlers that call
     * dismiss.
     */
    override fun isBackCancelable(): Boolean {
        return false
    }

    override fun isTouchOutsideCancelable(): Boolean {
        return false
    }

    fun updateTeenModeView(teenager: Boolean) {
        super.reset()
        if (teenager) {
            binding.tvOk.text = "退出青少年模式"
            // Each branch sets the tvOk listener again, so switching state replaces the previous
            // handler.
            binding.tvOk.setOnClickListener { view -> onPasswordClick(view) }

            binding.tvDialogEnter.visibility = View.GONE
            binding.tvTitle.text = "已开启青少年模式"
        } else {
            binding.tvOk.text = "我知道了"

            binding.tvDialogEnter.text = "进入青少年模式"
            binding.tvDialogEnter.setOnClickListener { view -> onSettingClick(view) }
            binding.tvDialogEnter.visibility = View.VISIBLE
            binding.tvOk.setOnClickListener { view -> onDismissClick(view) }

            binding.tvTitle.text = "青少年模式"
        }
    }

}
