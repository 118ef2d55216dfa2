/*
 * Shows the about screen. Its entries open web pages from HostConfig, the privacy policy, the user
 * agreement and the filing screen, and tapping the email or phone text copies it to the clipboard
 * with a toast.
 */
package com.obvavex.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.module.AppNavigator
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.DeviceInfo
import com.obvavex.base.model.HostConfig
import com.obvavex.base.web.WebViewActivity
import com.obvavex.user.databinding.UserActivityAboutUsBinding

class AboutUsActivity : BaseActivity() {

    /**
     * Set in onCreate before the listeners below are attached, and they read tvEmail and
     * tvServicePhone through it.
     */
    private lateinit var binding: UserActivityAboutUsBinding

    /**
     * Named companion, so callers write AboutUsActivity.start(context); the intent carries no
     * extras.
     */
    companion object Starter{
        fun start(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(color = Color.WHITE)
        binding.kvSelfInformation.setOnClickListener {
            WebViewActivity.start(this,HostConfig.instance.getInformationCollectionUrl())
        }
        binding.kvThirdInformation.setOnClickListener {
            WebViewActivity.start(this,HostConfig.instance.getThreeInformationUrl())
        }
        binding.kvPrivacyPolicy.setOnClickListener {
            AppNavigator.openPrivacyPolicy(this)
        }
        binding.kvUserAgree.setOnClickListener {
            AppNavigator.openUserAgreement(this)
        }
        // Fixed text, independent of the installed package's version name.
        binding.tvCodeName.text = "V1.0.0"
        binding.kvICP.setOnClickListener {
            FilingActivity.start(this)
        }
        binding.tvEmail.setOnClickListener {
            showToast("客服邮箱已复制")
            AppUtils.instance.copyToClipboard(binding.tvEmail.text.toString())
        }
        binding.tvServicePhone.setOnClickListener {
            AppUtils.instance.copyToClipboard(binding.tvServicePhone.text.toString())
            showToast("客服电话已复制")
        }
        // Tapping the title copies the device UUID from DeviceInfo, with no toast to confirm it.
        binding.tvTitle.setOnClickListener {
            AppUtils.instance.copyToClipboard(
                DeviceInfo.instance.getDeviceUuid()
            )
        }
    }
}
