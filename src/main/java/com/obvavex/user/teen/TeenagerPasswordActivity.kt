/*
 * Runs a code-entry screen in one of three modes held in the shared type value: setting a new
 * teen-mode password in two entries, entering it to turn the mode off, or entering it to pass a
 * verification check. onCreate reads the mode from the Intent, sets the texts and the appeal link,
 * and registers a listener on the code view. Each finished code is stored in firstPassword or
 * secondPassword depending on firstStep, and advanceStep then compares it with the other entry or
 * with the password AccountManager holds. Only advanceStep sets firstStep to false, and only the
 * two back paths set it back to true.
 */
package com.obvavex.user.teen

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.util.SpanUtils
import com.obvavex.base.view.VerificationCodeView
import com.obvavex.base.web.WebViewActivity
import com.obvavex.fund.R
import com.obvavex.user.databinding.UsrActivityTeenagerPasswordBinding
import app.module.AppNavigator

/**
 * 青少年模式密码页：首次设置密码、关闭时输入密码、验证密码
 */
class TeenagerPasswordActivity : BaseActivity() {

    private lateinit var binding: UsrActivityTeenagerPasswordBinding
    /**
     * Holds the first entry; in modes 2 and 3 it is the only entry filled and is compared with the
     * stored password.
     */
    var firstPassword = ""
    /**
     * Filled only in mode 1, as the confirmation entry.
     */
    var secondPassword = ""

    /**
     * True while the first entry is being collected; only mode 1 ever sets it to false.
     */
    var firstStep = true

    companion object PasswordLauncher {
        /**
         * Mode is set by launch and also carried in the Intent, so a recreated page restores it;
         * the default of 1 applies if the activity starts without launch.
         */
        var type = 1//  首次 2、关闭 3、验证

        /**
         * type lives in the companion, so every instance of this page in the process sees the
         * value the last launch wrote.
         */
        fun launch(context: Context, type: Int) {
            this.type = type
            context.startActivity(
                Intent(context, TeenagerPasswordActivity::class.java).putExtra("teen_password_type", type)
            )
        }
    }

    fun isFirstStep(): Boolean = firstStep

    /**
     * Called after each finished code; in mode 1 the first call switches to confirmation and the
     * second compares the two entries, for example 1234 then 1243 shows the mismatch toast and
     * stays on the confirmation step, so the next code overwrites secondPassword.
     */
    private fun advanceStep() {
        when (type) {
            1 -> {
                if (firstStep) {
                    // The code view is cleared before firstStep flips, so the confirmation starts
                    // blank with the keyboard on the first cell.
                    binding.etPassword.clear()
                    showKeyboard(binding.etPassword.firstInputView)
                    firstStep = false
                    binding.tip.text = "确认密码后即可开启青少年模式"
                    binding.titleText.text = "确认密码"
                } else {
                    if (firstPassword == secondPassword) {
                        AccountManager.saveTeenagerPassword(firstPassword)
                        showToast("已开启青少年模式")
                        AccountManager.setLastTeenager0Time(0)
                        AppNavigator.openTeenMain(this)
                    } else {
                        showToast("两次输入密码不一致")
                    }
                }
            }

            2 -> {
                if (AccountManager.loadTeenagerPassword() == firstPassword) {
                    // Saving an empty string clears the stored password, then TEEN_CLOSED is
                    // broadcast through ComponentHub before the main screen opens and this page
                    // finishes.
                    AccountManager.saveTeenagerPassword("")
                    showToast("已关闭青少年模式")
                    ComponentHub.getInstance().dispatch(ComponentHub.TEEN_CLOSED)
                    AppNavigator.openMain(null)
                    finish()
                } else {
                    showToast("密码错误，请重新输入")
                }
            }

            3 -> {
                if (AccountManager.loadTeenagerPassword() == firstPassword) {
                    // On a match only TEEN_VERIFIED is dispatched and the page closes; no
                    // navigation starts here.
                    ComponentHub.getInstance().dispatch(ComponentHub.TEEN_VERIFIED)
                    finish()
                } else {
                    showToast("密码错误，请重新输入")
                }

            }

        }

    }

    /**
     * Mode 3 ignores back, so only a correct code closes the page; in mode 1 on the second step,
     * back returns to the first entry instead of closing.
     */
    override fun onBackPressed() {
        if (type == 3) {
            return
        }
        if (type == 1 && !firstStep) {
            binding.etPassword.clear()
            binding.tip.text = "请设置青少年模式密码"
            binding.titleText.text = "输入密码"
            firstStep = true
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UsrActivityTeenagerPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(Color.WHITE)
        // The Intent extra takes priority; without it the companion value, set by launch or the
        // default 1, stays.
        type = intent.getIntExtra("teen_password_type", type)
        binding.etPassword.postDelayed({
            showKeyboard(binding.etPassword.firstInputView)
        }, 500)
        when (type) {
            1 -> {
                binding.title.title = ""
                binding.tip.text = "开启青少年模式需要设置独立密码"
                binding.titleText.text = "输入密码"
            }

            2 -> {
                binding.title.title = "验证密码"
                binding.tip.text = "关闭青少年模式需输入密码"
                binding.titleText.text = "输入密码"
                binding.tvForget.isVisible = true
                SpanUtils.with(binding.tvForget)
                    .append("忘记密码？")
                    .append("点击申诉")
                    .setClickSpan(AppUtils.getColor(R.color.color_0085FF), true) {
                        WebViewActivity.start(
                            this,
                            HostConfig.appealUrl()
                        )
                    }
                    .create()
            }

            3 -> {
                // Hides the title's left button; leftClick below also ignores mode 3.
                binding.title.leftHidden = true
                binding.title.title = "验证密码"
                binding.tip.text = "青少年模式密码验证"
                binding.titleText.text = "输入密码"
                binding.tvForget.isVisible = true
                SpanUtils.with(binding.tvForget)
                    .append("忘记密码？")
                    .append("点击申诉")
                    .setClickSpan(AppUtils.getColor(R.color.color_0085FF), true) {
                        WebViewActivity.start(
                            this,
                            HostConfig.appealUrl()
                        )
                    }
                    .create()
            }

        }
        // Applies the same rules as onBackPressed to the title bar's left button.
        binding.title.leftClick = ResultCallback {
            if (type == 3) {
                return@ResultCallback
            }
            if (type == 1 && !firstStep) {
                binding.etPassword.clear()
                binding.tip.text = "开启青少年模式需要设置独立密码"
                binding.titleText.text = "输入密码"
                firstStep = true
            } else {
                finish()
            }
        }
        binding.etPassword.setOnCodeFinishListener(object :
            VerificationCodeView.OnCodeFinishListener {
            override fun onCodeFinish(content: String) {
                // firstStep chooses the field that receives the code; in modes 2 and 3 it stays
                // true, so only firstPassword is set.
                if (isFirstStep()) firstPassword = content else secondPassword = content
                if (!isFirstStep()) {
                    // The keyboard is hidden only after the confirmation entry, since the first
                    // entry in mode 1 is followed by another.
                    hideKeyboard(null, 0)
                }
                advanceStep()

            }

            override fun onDelete() {
                // Any deletion empties the field for the current step, so an edited code never
                // leaves an earlier complete value behind.
                if (isFirstStep()) firstPassword = "" else secondPassword = ""
            }

        })

    }

}
