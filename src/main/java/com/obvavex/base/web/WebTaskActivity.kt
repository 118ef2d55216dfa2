/*
 * Shows the URL from the launch intent in a WebView wrapped by WebContainer, and serves the page's
 * file-chooser requests. The chrome client keeps the page's callback and starts the chooser, and
 * onActivityResult returns the pick and clears the callback, so at most one chooser waits at a
 * time. The page reloads on a WEB_RELOAD event, or at start when the account type differs from the
 * one read at creation. Back steps through WebView history before finishing.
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
import com.obvavex.base.databinding.ActivityTaskWebBinding
import com.obvavex.base.model.AccountManager

class WebTaskActivity : BaseActivity() {
	private lateinit var binding: ActivityTaskWebBinding
	private lateinit var webPresent: WebContainer
	private var url: String = ""
	/**
	 * Read once when the activity object is built. onStart compares against this value.
	 */
	private var accountType: String? = AccountManager.instance.userInfo.authUserDTO?.accreditAccountType
	var fileCallback: ValueCallback<Array<Uri>>? = null
	val requestCode = 100

	/**
	 * Callers start the screen here. onCreate reads the url extra back, and a missing extra
	 * becomes an empty string.
	 */
	companion object Launcher {
		fun start(context: Context, url:String) {
			val intent = Intent(context, WebTaskActivity::class.java)
			intent.putExtra("url", url)
			context.startActivity(intent)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityTaskWebBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setTransparentStatusBarForView(binding.vEmpty, false)
		url = intent.getStringExtra("url").orEmpty()
		observeId(ComponentHub.WEB_RELOAD){_, _ ->
			binding.webView.reload()
		}
		webPresent = WebContainer(this, url, binding.webView, binding.luEmpty.root)
		binding.webView.webChromeClient = object : WebChromeClient() {
			override fun onShowFileChooser(p0: WebView?, p1: ValueCallback<Array<Uri>>?, p2: FileChooserParams?): Boolean {
				if (fileCallback != null) {
					// A chooser that is still waiting is answered with null before the new
					// callback is kept.
					fileCallback!!.onReceiveValue(null)
					fileCallback = null
				}
				fileCallback = p1
				val intent = p2?.createIntent()
				try {
					startActivityForResult(intent, requestCode)
				} catch ( e: ActivityNotFoundException) {
					// Returning false tells WebView that no chooser was shown, so the dropped
					// callback is not expected back.
					fileCallback = null
					return false
				}
				return true
			}

		}

	}



	override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
		// A cancelled pick or one with no data answers the callback with null.
		if (requestCode == this.requestCode) {
			if (null == fileCallback) return
			val data = intent?.data
			// Only intent.data is read, so at most one Uri goes back, and that Uri is rebuilt from
			// its string form.
			fileCallback!!.onReceiveValue(if (data != null) arrayOf(Uri.parse(data.toString())) else null)
			fileCallback = null
		}
		super.onActivityResult(requestCode, resultCode, intent)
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
		webPresent.destroyWebView()
	}

	override fun onStart() {
		super.onStart()
		if (accountType != AccountManager.instance.userInfo.authUserDTO?.accreditAccountType) {
			binding.webView.reload()
		}
	}

}
