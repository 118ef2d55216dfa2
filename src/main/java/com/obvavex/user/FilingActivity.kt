/*
 * Shows the filing information page. tvIcp and tvIcpLink each open the same government filing
 * lookup page inside the app's WebViewActivity.
 */
package com.obvavex.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.web.WebViewActivity
import com.obvavex.user.databinding.UserActivityFilingBinding

/**
 * 备案信息
 */
class FilingActivity : BaseActivity() {

    /**
     * The launcher passes no extras, so the page needs nothing but a Context to open.
     */
    companion object {

        /**
         *启动页面
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FilingActivity::class.java))
        }
    }

    private lateinit var binding: UserActivityFilingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityFilingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status bar is set to white after setContentView, once the layout is in place.
        setStatusBarColor(Color.WHITE)
        binding.tvIcp.setOnClickListener {
            WebViewActivity.start(this, "https://beian.miit.gov.cn/#/Integrated/index")
        }
        binding.tvIcpLink.setOnClickListener {
            WebViewActivity.start(this, "https://beian.miit.gov.cn/#/Integrated/index")
        }
    }
}
