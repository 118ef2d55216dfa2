/*
 * Shows the teen-mode intro screen with a tappable children's privacy policy link and an agreement
 * toggle kept as the agree view's selected state. The operate button proceeds only while that
 * toggle is selected, then opens the password page in mode 1 for first-time setup and closes this
 * screen.
 */
package com.obvavex.user.teen

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.HostConfig
import com.obvavex.base.util.SpanUtils
import com.obvavex.base.web.WebViewActivity
import com.obvavex.fund.R
import com.obvavex.user.databinding.UsrActivityTeenagerSettingBinding

class TeenagerSettingActivity : BaseActivity() {

    private lateinit var binding: UsrActivityTeenagerSettingBinding

    companion object SettingLauncher {
        fun start(context: Context) {
            context.startActivity(Intent(context, TeenagerSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UsrActivityTeenagerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(Color.WHITE)
        SpanUtils.with(binding.agreeText)
            .append("我已阅读并同意《")
            .append("儿童隐私政策")
            .setClickSpan(AppUtils.getColor(R.color.color_0085FF), true) {
                WebViewActivity.start(this, HostConfig.getChildrenAgreementUrl())
            }
            .append("》")
            .create()
        binding.agree.setOnClickListener {
            // The selected flag serves as the checkbox state; each tap flips it, and it starts
            // unselected unless the layout says otherwise.
            binding.agree.isSelected = !binding.agree.isSelected
        }
        binding.operate.setOnClickListener {
            if(binding.agree.isSelected.not()){
                showToast("请阅读并勾选同意后再开启")
                return@setOnClickListener
            }
            TeenagerPasswordActivity.launch(this, 1)
            // Finishing removes this screen from the back stack, so leaving the password page does
            // not return here.
            finish()
        }

    }

}
