/*
 * Runs the settings screen: it fills the profile header, version and cache rows from account,
 * updater and file helpers, and wires each row to a handler. Several values arrive through
 * callbacks, so the update row's click action, the cache row's click action and the renew-closing
 * row are set up only once their fetch answers. Two private dialogs handle closing the payment
 * renewal and cancelling the account. Each keeps the activity so it can refresh its rows or show
 * and hide loading. Both logout paths show loading first and hide it in the callback from
 * AccountManager.logout.
 */
package com.obvavex.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.AppUpdater
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.UpdateEntity
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.SpanUtils
import com.obvavex.base.util.file.FileUtil
import com.obvavex.base.web.WebViewActivity
import com.obvavex.user.databinding.UsrActivitySetBinding
import com.obvavex.user.databinding.UserDialogCancelBinding
import com.obvavex.user.databinding.UserDialogCloseSignBinding
import com.obvavex.user.teen.TeenagerSettingActivity
import app.ui.dialog.BaseDialog
import api2.WelfareApi
import app.user.UserApi
import java.text.DecimalFormat

class SetActivity : BaseActivity() {

    private lateinit var binding: UsrActivitySetBinding

    companion object {
        /**
         * Starts the screen from any Context given; the intent carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, SetActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UsrActivitySetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(0xffffffff.toInt())

        getLoadingHelper()?.load(AccountManager.userInfo.headerImage)?.into(binding.avatar)
        binding.nickname.text = AccountManager.userInfo.nickName


        binding.aboutUs.setOnClickListener { onAboutClick() }
        // showVersionInfo shows the same fixed text again when no update is flagged, so both
        // places must change together.
        binding.updateTip.text = "当前版本V1.0.0"
        // The update row gets its click listener only inside this callback, so taps before the
        // fetch answers do nothing.
        AppUpdater.fetchUpdate { onUpdateInfo(it) }
        // The WeChat row, the logout button and the cancel-account row all follow the same
        // isWeChatAccount flag, so for other accounts none of them can be reached.
        binding.llWeiXin.visibility = if (AccountManager.isWeChatAccount) View.VISIBLE else View.GONE
        binding.teenager.setOnClickListener { onTeenagerClick() }
        binding.tvLoginOut.visibility = if (AccountManager.isWeChatAccount) View.VISIBLE else View.GONE
        binding.kvCancel.visibility = if (AccountManager.isWeChatAccount) View.VISIBLE else View.GONE
        binding.tvLoginOut.setOnClickListener { onLogoutClick() }
        binding.notification.setOnClickListener { doNothing() }

        FileUtil.getTotalCacheSize {
            updateCacheSize(it.toFloat())
        }

        if (!HostConfig.isDebugMode) {
            binding.kvSwitchServer.visibility = View.VISIBLE
            binding.kvSwitchServer.setOnClickListener { onSwitchServerClick() }
        } else {
            binding.kvSwitchServer.visibility = View.GONE
        }

        binding.kvCancel.setOnClickListener { onCancelAccountClick() }
        binding.permissions.setOnClickListener { onPermissionsClick() }

        // The renew-closing row keeps its layout visibility until this check answers.
        loadCloseSignStatus()
    }

    private fun loadCloseSignStatus() {
        UserApi.getInstance().isAliPaySigned(object : ApiCallback<SimpleResult<Boolean>>() {
            override fun onSuccess(result: SimpleResult<Boolean>) {
                // A null data counts as not signed, since only an exact true passes this test.
                val signed = result.data == true
                if (!signed) {
                    binding.tvCloseRenew.visibility = View.GONE
                } else {
                    binding.tvCloseRenew.visibility = View.VISIBLE
                    // The listener is set again on every successful check, and each new one
                    // replaces the previous one.
                    binding.tvCloseRenew.setOnClickListener {
                        val dialog = CloseSignDialog(this@SetActivity)
                        dialog.show()

                    }
                }
            }
        })
    }

    /**
     * Keeps the activity so a successful unsign can call loadCloseSignStatus on it, which hides
     * the row once the server reports the account unsigned.
     */
    private class CloseSignDialog(private val activity: SetActivity) : BaseDialog(activity) {
        private lateinit var binding: UserDialogCloseSignBinding

        override fun onCreateView(context: Context): View {
            binding = UserDialogCloseSignBinding.inflate(LayoutInflater.from(context))
            return binding.root
        }

        override fun onViewCreated(contentView: View) {
            binding.tvOK.setOnClickListener {
                onConfirmClick()
            }
            binding.tvCancel.setOnClickListener {
                onCancelClick()
            }
        }

        private fun onConfirmClick() {
            UserApi.getInstance().unsignAliPay(object : ApiCallback<SimpleResult<Boolean>>() {
                // The dialog stays open until the unsign call succeeds; only then is the row
                // refreshed and the dialog closed.
                override fun onSuccess(result: SimpleResult<Boolean>) {
                    activity.loadCloseSignStatus()
                    dismiss()
                }
            })
        }

        private fun onCancelClick() {
            dismiss()
        }
    }

    private fun showVersionInfo(entity: UpdateEntity?) {
        // A null entity, or any isShowUpdate other than true, falls back to the current-version
        // text.
        if (entity?.isShowUpdate == true) {
            SpanUtils.with(binding.updateTip)
                .append("发现新版本 ")
                .setForegroundColor(AppUtils.getColor(R.color.red_ff3403))
                .appendImage(AppUtils.getDrawable(R.drawable.user_round_reddot), 2)
                .create()
        } else {
            binding.updateTip.text = "当前版本V1.0.0"
        }
    }

    private fun onAboutClick() {
        AboutUsActivity.start(this)
    }

    private fun updateCacheSize(cacheSize: Float) {
        // Skips the update if the activity has been destroyed by the time the size is delivered.
        if (isDestroyed) return
        var sizeStr: String
        // Sizes above 1000 are divided by 1024 and labelled GB, so 2048 gives 2.0GB. Other values
        // are printed as MB, so 512.34 gives 512.3MB.
        sizeStr = if (cacheSize > 1000) {
            DecimalFormat("0.0").format(cacheSize / 1024) + "GB"
        } else {
            DecimalFormat("0.0").format(cacheSize) + "MB"
        }
        binding.clear.value = sizeStr
        binding.clear.setShowArrow(true)
        // The clear action is attached only after the first size arrives.
        binding.clear.setOnClickListener {
            showConfirmDialog(
                "立即清理",
                "忽略",
                "清理缓存不会影响账户的正常使用，是否立即清理？",
                false,
            ) { ensure ->
                if (ensure) {
                    System.currentTimeMillis()
                    // The toast is shown before the destroyed check, while the row text is reset
                    // only when the activity still exists.
                    FileUtil.clearAllCache {
                        showToast("清理成功！")
                        if (isDestroyed) return@clearAllCache
                        binding.clear.value = "0.00MB"
                    }
                }
            }
        }
    }

    private fun onSwitchServerClick() {
        AccountManager.chooseEnvironment(null)
    }

    private fun onCancelAccountClick() {
        CancelAccountDialog(this).show()
    }

    private fun onPermissionsClick() {
        SettingPermissionsActivity.start(this)
    }

    private fun onUpdateInfo(entity: UpdateEntity?) {
        // The row is refreshed only when the fetched entity has a version number, and then from
        // the updater's cached entity rather than the one passed in.
        if (entity?.versionNumber != null) {
            val cache = AppUpdater.getCachedEntity()
            showVersionInfo(cache?.get())
        }
        binding.update.setOnClickListener {
            onUpdateClick()
        }
    }

    private fun onUpdateClick() {
        // While a download runs, a toast is shown instead of prompting again.
        if (AppUpdater.isDownloading()) showToast("正在下载新版本APP，请在系统通知栏查看进度...")
        else AppUpdater.promptUpdate()
    }

    private fun onTeenagerClick() {
        TeenagerSettingActivity.start(this)
    }

    private fun onLogoutClick() {
        showDefaultConfirmDialog("确认退出吗？") {
            onLogoutConfirmed(it)
        }
    }

    private fun onLogoutConfirmed(ensure: Boolean) {
        // Declining the confirm dialog returns before loading is shown, so there is nothing to
        // hide.
        if (!ensure) return
        showLoading()
        // Loading is hidden only when logout reports back through this callback.
        AccountManager.logout {
            onLogoutDone()
        }
    }

    private fun onLogoutDone() {
        hideLoading()
    }

    // Clicks on this entry are intentionally ignored.
    private fun doNothing() {

    }

    private class CancelAccountDialog(private val activity: SetActivity) : BaseDialog(activity) {
        private lateinit var binding: UserDialogCancelBinding
        /**
         * Kept so that both the final tick and the dismissal can cancel the countdown.
         */
        private var timer: CountDownTimer? = null

        override fun onCreateView(context: Context): View {
            binding = UserDialogCancelBinding.inflate(LayoutInflater.from(context))
            return binding.root
        }

        override fun onViewCreated(contentView: View) {
            binding.tvProtocol.setOnClickListener { openAgreement() }
            binding.tvOK.setOnClickListener { onConfirmCancel() }
            binding.tvCancel.setOnClickListener { dismiss() }
            // Ticks once per second, five times, before the confirm buttons are shown.
            timer = CommUtil.startCountDown(1000, 5) { onCountdownTick(it) }
        }

        /**
         * Cancelling here stops ticks from writing to the views after the dialog closes.
         */
        override fun onDismiss() {
            super.onDismiss()
            cancelTimer()
        }

        private fun cancelTimer() {
            timer?.cancel()
        }

        private fun openAgreement() {
            WebViewActivity.start(activity, HostConfig.cancellationUrl)
        }

        private fun onConfirmCancel() {
            // The agreement checkbox must be ticked; otherwise a toast is shown and the dialog
            // stays open.
            if (!binding.cbAgree.isChecked) {
                activity.showToast("请同意《账号注销重要提醒》")
                return
            }
            // The dialog is closed before loading is shown. LogoutCallback, which holds the
            // activity, hides loading after the account is logged out.
            dismiss()
            activity.showLoading()
            WelfareApi.logOffAccount(LogoutCallback(activity))
        }

        /**
         * times counts up, so the label counts down; for example, times 2 shows 3 seconds. At 5 or
         * more, the timer is cancelled, the tip is hidden and the bottom buttons appear.
         */
        private fun onCountdownTick(times: Int) {
            binding.tvTip.text = "请先阅读注销协议（${5 - times}秒）"
            if (times >= 5) {
                cancelTimer()
                binding.tvTip.visibility = View.GONE
                binding.llBottom.visibility = View.VISIBLE
            }
        }

        private class LogoutCallback(private val activity: SetActivity) : ApiCallback<BaseResult>() {
            override fun onSuccess(result: BaseResult) {
                // After the server call succeeds, the local account is logged out too, and loading
                // is hidden only when that finishes.
                AccountManager.logout {
                    onCleared()
                }
            }

            private fun onCleared() {
                activity.hideLoading()
            }
        }
    }
}
