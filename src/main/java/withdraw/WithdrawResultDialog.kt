/*
 * Shows either the outcome of a withdrawal request or an app-update prompt, using one reusable
 * dialog. createView inflates the binding, and show(type, ...) then fills it in. Success and
 * failure share the result layout and differ only in icon, texts and what the OK button does. Any
 * other type reveals the update layout, whose button starts an in-app download or opens the
 * app-store page. show must run after createView, because every branch writes to the binding.
 */
package withdraw

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.AppUpdater
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.entity.UpdateEntity
import com.obvavex.base.util.StringUtil
import com.obvavex.fund.R
import com.obvavex.fund.databinding.FundDialogWithdrawResultBinding
import app.module.AppNavigator
import app.ui.dialog.BaseDialog

class WithdrawResultDialog(val activity: BaseActivity) : BaseDialog(activity) {
    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FundDialogWithdrawResultBinding

    /**
     * Values for show's type parameter; any value other than TYPE_SUCCESS or TYPE_FAIL, not just
     * TYPE_UPDATE, takes the update branch.
     */
    companion object {
        val TYPE_SUCCESS = 0
        val TYPE_FAIL = 1
        val TYPE_UPDATE = 2
    }

    override fun createView(inflater: LayoutInflater): View {
        binding = FundDialogWithdrawResultBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View) {

    }

    fun show(
        type: Int,
        message: String? = "",
        entity: UpdateEntity? = null,
    ) {
        reset()
        if (type == TYPE_SUCCESS) {
            // 提现申请成功
            binding.llResult.visibility = View.VISIBLE
            binding.okButton.setOnClickListener {
                dismiss()
                // Besides closing, success navigates to main tab 2, matching the button's prompt
                // to earn more.
                AppNavigator.openMainTab(2)
            }
            binding.closeImage2.setOnClickListener {
                dismiss()
            }
            binding.stateImage.setImageResource(R.mipmap.fund_ic_success)
            binding.okButton.text = "去做任务赚更多"
            binding.resultText.text = "申请成功"
            binding.tipText.text = "预计1-3个工作日到账"
        } else if (type == TYPE_FAIL) {
            // 提现申请失败
            binding.llResult.visibility = View.VISIBLE
            binding.closeImage2.setOnClickListener {
                dismiss()
            }
            binding.okButton.setOnClickListener {
                dismiss()
            }
            binding.stateImage.setImageResource(R.mipmap.fund_ic_fail)
            binding.okButton.text = "确定"
            binding.resultText.text = "申请失败"
            // The failure reason comes from the caller; a null or empty message leaves the tip
            // line blank.
            binding.tipText.text = message
        } else {
            // 更新弹窗
            binding.closeImage1.setOnClickListener {
                dismiss()
            }
            binding.llUpdate.visibility = View.VISIBLE
            binding.updateButton.setOnClickListener {
                dismiss()
                // The dialog closes before the entity is checked, so a null entity just dismisses
                // it.
                if (entity == null) return@setOnClickListener
                // A valid download URL starts an in-app download; if AppUpdater already reports
                // one in progress, a toast is shown instead of starting a second.
                if (StringUtil.isUrl(entity.downloadUrl)) {
                    if (AppUpdater.isDownloading()) {
                        AppUtils.showCenterToast("正在下载APP，请在系统通知栏查看进度...")
                    } else {
                        AppUpdater.startDownload(entity)
                    }
                } else {
                    try {
                        // Without a URL, the store page for this app's package opens; NEW_TASK is
                        // required because the intent starts from the application context, not an
                        // Activity.
                        val uri: Uri =
                            Uri.parse("market://details?id=" + AppUtils.getContext().packageName)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppUtils.getContext().startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // The dialog appears only after the chosen branch has set every view and listener.
        show()
    }
}
