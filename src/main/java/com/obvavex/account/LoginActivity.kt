/*
 * Runs the login screen. A click on the login button is accepted only when the agreement box is
 * checked. It then calls the view model's loginWithWechat, and a non-null result starts a
 * user-state request. UserStateCallback picks one of three paths from userStatus: the cancel
 * dialog, a logout, or waitForLogin. waitForLogin holds a loading indicator until StartupGate
 * completes, then routes by toPosition and finishes.
 */
package com.obvavex.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.obvavex.account.databinding.AccActivityLoginBinding
import com.obvavex.account.databinding.AccDialogCancelBinding
import com.obvavex.account.model.entity.UserStateEntity
import com.obvavex.account.viewmodel.LoginViewModel
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.SimpleBodyResult
import com.obvavex.base.web.WebViewActivity
import app.account.LoginApi
import app.config.StartupGate
import app.module.AppNavigator
import app.ui.dialog.BaseDialog

class LoginActivity : BaseActivity() {

    private lateinit var binding: AccActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Destination code, where -1 means none. onCreate fills it from the intent, and only
     * waitForLogin reads it.
     */
    private var toPosition = -1

    companion object {
        /**
         * Both extras are always written, so a caller that omits them sends isKick false and
         * toPosition -1.
         */
        fun start(context: Context, isKick: Boolean = false, toPosition: Int = -1) {
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                putExtra("isKick", isKick)
                putExtra("toPosition", toPosition)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentStatusBarForView(binding.vEmpty, false)

        toPosition = intent.getIntExtra("toPosition", -1)
        // The forced-offline dialog appears before any user input when the screen is opened with
        // isKick true.
        if (intent.getBooleanExtra("isKick", false)) {
            showStrongDialog("您的账号在另一台设备上登录，您被迫下线")
        }

        binding.btnClose.setOnClickListener { finish() }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.btnLogin.setOnClickListener {
            // Returning here means the view model is never called while the box is unchecked.
            if (!binding.cbAgree.isChecked) {
                showToast("请勾选同意以下协议")
                return@setOnClickListener
            }
            viewModel.loginWithWechat {
                // A null login result ends the flow silently, with no user-state request.
                if (it != null) {
                    LoginApi.registerAcUser(UserStateCallback())
                }
            }
        }
        binding.btnRegister.setOnClickListener {
            AppNavigator.openUserAgreement(this)
        }
        binding.btnAgreement.setOnClickListener {
            WebViewActivity.start(this, HostConfig.getChildrenAgreementUrl())
        }
        binding.btnSwitchAccount.setOnClickListener {
            AppNavigator.openPrivacyPolicy(this)
        }
    }

    private fun waitForLogin() {
        showLoading()
        // The activity stays open with loading shown until StartupGate runs this block, and every
        // outcome ends in finish().
        StartupGate.completeWith {
            hideLoading()
            // Positions 0..4 select a main tab, 1001 opens the withdraw screen
            if (toPosition > -1 && toPosition < 5) {
                AppNavigator.openMainTab(toPosition)
            } else if (toPosition == 1001) {
                AppNavigator.openWithdraw(this)
            }
            // Any other value, including the default -1, only closes the screen, e.g. toPosition 7
            // opens nothing.
            finish()
        }
    }

    private inner class UserStateCallback : ApiCallback<SimpleBodyResult<UserStateEntity>>() {
        override fun onSuccess(result: SimpleBodyResult<UserStateEntity>) {
            // A null body gives a null status, which falls to the else branch and proceeds with
            // waitForLogin.
            when (result.body?.userStatus) {
                3 -> CancelDialog(this@LoginActivity, result).show()
                5 -> {
                    showLoading()
                    // Status 5 logs out and shows a toast, but the login screen stays open.
                    AccountManager.logout {
                        hideLoading()
                        showToast("当前账号已被注销")
                    }
                }
                else -> waitForLogin()
            }
        }
    }

    private inner class CancelDialog(context: Context, val result: SimpleBodyResult<UserStateEntity>) : BaseDialog(context) {

        private lateinit var binding: AccDialogCancelBinding

        override fun createView(context: Context): View {
            binding = AccDialogCancelBinding.inflate(LayoutInflater.from(context))
            return binding.root
        }

        override fun bindViews(view: View) {
            // Remaining time is given in seconds
            val times = result.body?.times ?: 0
            // Example: times 90061 gives day 1, hour 90061 % 86400 / 3600 = 1, min 90061 % 3600 /
            // 60 = 1. When times is 0 or below, tvRemain keeps its layout text.
            if (times > 0) {
                val day = times / 86400
                val hour = times % 86400 / 3600
                val min = times % 3600 / 60
                binding.tvRemain.text = "剩余注销时间：${day}天${hour}时${min}分"
            }

            binding.btnConfirm.setOnClickListener {
                // The dialog is not dismissed here. Only a successful logoff continues, through
                // LogoutCallback into waitForLogin.
                LoginApi.logoff(LogoutCallback())
            }
            binding.btnClose.setOnClickListener {
                showLoading()
                // dismiss() runs straight after starting the logout, without waiting for its
                // callback, which only hides loading.
                AccountManager.logout {
                    hideLoading()
                }
                dismiss()
            }
        }

        private inner class LogoutCallback : ApiCallback<BaseResult>() {
            override fun onSuccess(result: BaseResult) {
                // This resolves to LoginActivity's waitForLogin, because both CancelDialog and
                // this class are inner classes.
                waitForLogin()
            }
        }
    }
}
