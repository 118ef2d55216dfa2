/*
 * Shows a web page whose address arrives in the "url" intent extra, hands the WebView to
 * WebContainer, and passes page file-picker requests to a system chooser activity.
 * onShowFileChooser stores WebView's callback in fileCallback and launches the chooser with
 * requestCode. onActivityResult answers that stored callback once and clears it, so at most one
 * pick is pending. Back steps through web history before closing, and a WEB_RELOAD event reloads
 * the page.
 */
package com.obvavex.base.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.databinding.ActivityWebviewBinding
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.StringUtil

class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewBinding
    /**
     * Stays empty when the extra is missing, which makes onCreate stop after the toast.
     */
    private var url: String = ""
    /**
     * Assigned only once a non-empty url is known, hence the isInitialized check in onDestroy.
     */
    private lateinit var webPresent: WebContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        url = intent.getStringExtra("url") ?: ""

        if (!StringUtil.isNotEmpty(url)) {
            showToast("数据加载失败")
            return
        }

        // Every WEB_RELOAD event, whatever its arguments, reloads the current page.
        observeId(ComponentHub.WEB_RELOAD) { _, _ ->
            binding.webView.reload()
        }

        binding.btnBack.setOnClickListener {onBackPressed()}
        webPresent = WebContainer(this, url, binding.webView)

        // 添加文件选择支持
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A callback still pending from an earlier chooser is answered with null so that
                // request is closed before it is replaced.
                if (fileCallback != null) {
                    fileCallback!!.onReceiveValue(null)
                    fileCallback = null
                }
                fileCallback = filePathCallback
                val intent = fileChooserParams?.createIntent()
                try {
                    // With no activity able to handle the intent, the callback is dropped and
                    // false tells WebView no chooser was shown.
                    startActivityForResult(intent, requestCode)
                } catch (e: ActivityNotFoundException) {
                    fileCallback = null
                    return false
                }
                // True means the stored callback will be answered later in onActivityResult.
                return true
            }
        }
    }

    /**
     * Holds at most one pending chooser callback, set in onShowFileChooser and nulled once
     * answered.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Links chooser results back to this screen; results with other request codes only reach
     * super.
     */
    val requestCode = 100

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result carrying a data Uri is passed on; a cancelled pick or empty result answers
        // fileCallback with null.
        if (requestCode == this.requestCode && data != null && data.data != null) {
            if (fileCallback == null) {
                return
            }
            var results : Array<Uri>? = null
            // Only the single data Uri is read, so the callback gets a one-element array.
            results = arrayOf(Uri.parse(data.data.toString()))
            fileCallback?.onReceiveValue(results)
            fileCallback = null
        } else if (requestCode == this.requestCode) {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }

        // super runs for every request code, including this one.
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (::webPresent.isInitialized) {
            webPresent.destroyWebView()
        }
    }

    companion object {
        fun start(context: Context, url: String) {
            // When the check returns false, nothing is started and the call does nothing.
            if(CommUtil.checkNetwork()) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
        }
    }

}
