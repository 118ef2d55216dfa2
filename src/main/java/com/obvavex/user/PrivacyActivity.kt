/*
 * Binds one switch to PrivacySettings.isPersonalized. Turning the switch on saves true straight
 * away. Turning it off first opens a confirmation dialog: confirming saves false, and declining
 * sets the switch back to checked while the stored value stays true.
 */
package com.obvavex.user

import android.os.Bundle
import com.obvavex.base.app.BaseActivity
import com.obvavex.user.databinding.UserActivityPrivacyBinding
import privacy.PrivacySettings

/**
 * 隐私管理
 */
class PrivacyActivity : BaseActivity() {

    companion object

    private lateinit var binding: UserActivityPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The initial state is set before the listener is attached, so this call cannot reach the
        // listener.
        binding.kvService.setCheck(PrivacySettings.isPersonalized)
        binding.kvService.setCheckListener { _, checked ->
            if (!checked) {
                showTitleDialog(
                    "确定要关闭个性化推荐吗？",
                    "关闭后我们将无法为您提供适合您的内容",
                    callback = { success ->
                        if (success) {
                            binding.kvService.setCheck(false)
                            PrivacySettings.isPersonalized = false
                        } else {
                            // Declining puts the switch back on and leaves
                            // PrivacySettings.isPersonalized unchanged.
                            binding.kvService.setCheck(true)
                        }
                    }
                )
            } else {
                PrivacySettings.isPersonalized = true
            }
        }
    }

}
