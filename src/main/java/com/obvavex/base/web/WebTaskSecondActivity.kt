/*
 * Like WebTaskActivity, shows the launch URL in a WebView and serves its file chooser, but also
 * reacts to account events. Cash and balance events only set a flag, and onResume turns a set flag
 * into a single onCashDataChanged call on WebContainer. A login change resyncs cookies and reloads
 * at once. WEB_RELOAD, and a changed account type at onStart, reload the page directly.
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

class WebTaskSecondActivity : BaseActivity() {
	private lateinit var binding: ActivityTaskWebBinding
	private lateinit var webPresent: WebContainer
	private var url: String = ""
	private var accountType: String? = AccountManager.instance.userInfo.authUserDTO?.accreditAccountType
	var fileCallback: ValueCallback<Array<Uri>>? = null
	/**
	 * Set by cash or balance events and cleared in onResume before acting. Several events before a
	 * resume therefore cause a single refresh.
	 */
	private var reloadPending = false
	val requestCode = 100

	companion object Launcher {
		fun start(context: Context, url:String) {
			val intent = Intent(context, WebTaskSecondActivity::class.java)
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
		webPresent = WebContainer(this, url, binding.webView, binding.luEmpty.root)
		binding.webView.webChromeClient = object : WebChromeClient() {
			override fun onShowFileChooser(p0: WebView?, p1: ValueCallback<Array<Uri>>?, p2: FileChooserParams?): Boolean {
				if (fileCallback != null) {
					fileCallback!!.onReceiveValue(null)
					fileCallback = null
				}
				fileCallback = p1
				val intent = p2?.createIntent()
				try {
					// If no activity handles the chooser intent, the callback is dropped and false
					// tells WebView that no chooser was shown.
					startActivityForResult(intent, requestCode)
				} catch ( e: ActivityNotFoundException) {
					fileCallback = null
					return false
				}
				return true
			}

		}
		observeId(ComponentHub.WEB_RELOAD){_, _ ->
			binding.webView.reload()
		}
		observeId(ComponentHub.CASH_CHANGED){_, _ ->
			// Refresh is deferred until the page is resumed
			reloadPending = true
		}
		// Shares the cash flag, so a cash change and a balance change before resuming still lead
		// to one refresh.
		observeId(ComponentHub.BALANCE_CHANGED){_, _ ->
			reloadPending = true
		}
		// WebContainer resyncs cookies and loads first, then the current page is reloaded.
		observeId(ComponentHub.LOGIN_CHANGED){_, _ ->
			webPresent.syncCookiesAndLoad()
			binding.webView.reload()
		}

	}

	override fun onBackPressed() {
		if (binding.webView.canGoBack()) {
			binding.webView.goBack()
		} else {
			finish()
		}
	}
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Here super runs first, and the result is passed on even with no waiting callback, in
		// which case the ?. call does nothing.
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == this.requestCode) {
			val uri = data?.data
			// A cancelled pick or missing data reports null. Otherwise the single Uri from data is
			// passed unchanged.
			fileCallback?.onReceiveValue(if (uri != null) arrayOf(uri) else null)
			fileCallback = null
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		webPresent.destroyWebView()
	}

	override fun onStart() {
		super.onStart()
		// Compares against the account type read when the activity object was built.
		if (accountType != AccountManager.instance.userInfo.authUserDTO?.accreditAccountType) {
			binding.webView.reload()
		}
	}

	override fun onResume() {
		super.onResume()
		if (reloadPending) {
			reloadPending = false
			webPresent.onCashDataChanged()
		}
	}
}
