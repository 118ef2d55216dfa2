/*
 * Lets a user bind a mobile number: first request an SMS code through LoginViewModel, then submit
 * the number and code through LoginApi.bindMobile. Two text watchers recompute which buttons are
 * enabled. countDownTimer links them to the resend countdown, because while it is non-null the
 * send button stays disabled. A successful bind writes the number into AccountManager.userInfo and
 * closes the screen.
 */
package com.obvavex.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels

import app.account.LoginApi
import com.obvavex.account.databinding.AccActivityBindMobileBinding
import com.obvavex.account.viewmodel.LoginViewModel
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.StringUtil

class BindMobileActivity : BaseActivity() {
    private lateinit var binding: AccActivityBindMobileBinding
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Non-null only while a resend countdown is running; stopCountdown sets it back to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Resets the send button only if a countdown existed, so calling it when no timer is running,
     * as onDestroy may, leaves the views untouched.
     */
    private fun stopCountdown() {
        countDownTimer?.let {
            it.cancel()
            binding.tvSendCode.isSuperDisable = false
            binding.tvSendCode.text = "重新发送"
        }
        countDownTimer = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccActivityBindMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentStatusBarForView(binding.vEmpty, false)
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sending needs a valid number and no running countdown, so editing the number
                // mid-countdown cannot re-enable the button early.
                binding.tvSendCode.isSuperDisable = countDownTimer != null || !StringUtil.isMobile(s.toString())
                // Binding needs a valid number and a code of exactly 6 characters. The code
                // watcher below applies the same rule, so an edit to either field refreshes the
                // bind button.
                binding.tvBind.isSuperDisable = !StringUtil.isMobile(s.toString()) || binding.etCode.text.toString().length != 6
                if (!binding.tvBind.isSuperDisable) {
                    binding.tvBind.bgLevel = 0
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.tvSendCode.setOnClickListener {
            val mobile = binding.etMobile.text.toString()
            if (StringUtil.isMobile(mobile)) {
                requestSmsCode(mobile)
            }
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvBind.isSuperDisable = !StringUtil.isMobile(binding.etMobile.text.toString()) || binding.etCode.text.toString().length != 6
                if (!binding.tvBind.isSuperDisable) {
                    binding.tvBind.bgLevel = 0
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.tvBind.setOnClickListener {
            showLoading()
            LoginApi.bindMobile(binding.etMobile.text.toString(), binding.etCode.text.toString(), object : ApiCallback<BaseResult>() {
                override fun onSuccess2(result: BaseResult) {
                    hideLoading()
                    if (result.isSuccess) {
                        // The number is read from the field when the response arrives and is
                        // assigned back through the userInfo setter rather than only mutated in
                        // place.
                        AccountManager.userInfo.apply {
                            mobile = binding.etMobile.text.toString()
                        }.let { AccountManager.userInfo = it }
                        showToast("手机号绑定成功")
                        AnalyticsEvent.PhoneBindingSuccessfullyEvent.report()
                        finish()
                    }
                }
            })
        }
        AnalyticsEvent.BindMobilePhoneShowEvent.report()
    }
    private fun requestSmsCode(mobile: String) {
        AnalyticsEvent.GetVerificationCodeClickEvent.report()
        // Register the result observer only once
        if (!viewModel.smsCodeResult.hasObservers()) {
            viewModel.smsCodeResult.observe(this) { success ->
                if (success) {
                    showToast("验证码已发送，请注意查收")
                    binding.tvSendCode.isSuperDisable = true
                    // The label shows the remaining seconds as 60 minus the tick count, so time 15
                    // gives "45s". Once time reaches 60, the countdown is cancelled and the label
                    // is reset.
                    countDownTimer = CommUtil.startCountDown(1000L, 60) { time: Int ->
                        binding.tvSendCode.text = "${60 - time}s"
                        if (time >= 60) {
                            stopCountdown()
                        }
                    }
                }
            }
        }
        // Called after the observer is registered, so the result has a listener on the first
        // request as well.
        viewModel.sendSmsCode(mobile)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running countdown so its callback stops writing to this screen's views after
        // destruction.
        stopCountdown()
    }
    companion object {
        /**
         * Launches the screen with only a Context and no intent extras.
         */
        fun start(context: Context) = context.startActivity(Intent(context, BindMobileActivity::class.java))
    }
}
