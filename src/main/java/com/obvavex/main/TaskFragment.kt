/*
 * Shows a web page in a fragment and keeps it fresh through hub events and repeated showings.
 * onCreate builds a WebContainer over the bound web view and registers reload handlers. onLazyLoad
 * rebuilds the container if the page has not loaded; otherwise it pushes changed data when
 * needReload is set or checkDayOnce returns true, then reports a show count. onDestroy tears down
 * the web view.
 */
package com.obvavex.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.model.UserSession
import com.obvavex.base.web.WebContainer
import com.obvavex.main.databinding.HomeFragmentTaskBinding
import advert.AdvertManager
import app.welfare.WelfareConfig

class TaskFragment : BaseFragment() {
    /**
     * Lazy, so onCreate can use the views before onCreateView returns binding.root.
     */
    private val binding: HomeFragmentTaskBinding by lazy { HomeFragmentTaskBinding.inflate(layoutInflater) }
    /**
     * Set by the flag events and cleared in onLazyLoad once the data has been pushed.
     */
    private var needReload = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseActivity?.setTransparentStatusBarForView(binding.vEmpty, false)
        webPresent = WebContainer(baseActivity!!, WelfareConfig.welfarePath, binding.webView, binding.luEmpty.root)

        bindDelegate(ComponentHub.RELOAD_EVENT) { key, value ->
            binding.webView.reload()
        }
        bindDelegate(ComponentHub.SET_RELOAD_FLAG) { key, value ->
            needReload = true
        }
        bindDelegate(ComponentHub.MARK_RELOAD_FLAG) { key, value ->
            needReload = true
        }

        bindDelegate(ComponentHub.REFRESH_EVENT) { key, value ->
            binding.webView.reload()
        }

        // The result is ignored here; only the call in onLazyLoad acts on it.
        UserSession.checkDayOnce("TaskFragment")

        bindDelegate(ComponentHub.CLEAR_AND_RELOAD) { key, value ->
            webPresent.syncCookiesAndLoad()
            binding.webView.reload()
        }
    }
    /**
     * Assigned in onCreate; onDestroy and onLazyLoad would throw if it were not.
     */
    private lateinit var webPresent: WebContainer
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root
    override fun onDestroy() {
        super.onDestroy()
        webPresent.destroyWebView()
    }
    override fun onLazyLoad() {
        super.onLazyLoad()
        if(!AdvertManager.playVideoUnlocked){
            AdvertManager.registerCallbacks()
        }
        baseActivity?.setTransparentStatusBarForView(binding.vEmpty, false)
        if (!webPresent.isPageLoaded()) {
            webPresent = WebContainer(baseActivity!!, WelfareConfig.welfarePath, binding.webView, binding.luEmpty.root)
        } else {
            if (needReload || UserSession.checkDayOnce("TaskFragment")) {
                webPresent.onCashDataChanged()
                // Clearing the flag stops the next showing from pushing the same change again.
                needReload = false
            }
            // Passes the current count, then stores it plus one, so a stored 0 reports 0 and
            // leaves 1.
            webPresent.notifyFirstShow(WelfareConfig.getTodayNumberShow())
            WelfareConfig.setTodayNumberShow(WelfareConfig.getTodayNumberShow() + 1)
        }
    }


}
