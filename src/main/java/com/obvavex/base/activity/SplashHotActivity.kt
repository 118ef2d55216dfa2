/*
 * Shows a hot-start splash advert full screen and closes itself on a timer. launch opens it only
 * when CommUtil.isIntervalElapsed passes for its key with 2000 ms and the hot splash ad's
 * advertisementStatus is true. onCreate posts finishRunnable as a 6 s fallback before requesting
 * the ad, and the ad-loaded callback swaps that timer for a new one.
 */
package com.obvavex.base.activity

import advert.AdvertHelper
import advert.AdvertManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.databinding.HomeActivitySplashHotBinding
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.util.CommUtil

class SplashHotActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            if (CommUtil.isIntervalElapsed("base_SplashHotActivity", 2000L) && AdvertManager.hotSplashAd.advertisementStatus) {
                val intent = Intent(context, SplashHotActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    private lateinit var binding: HomeActivitySplashHotBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivitySplashHotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarAlphaForView(binding.vEmpty)
        //防止突然不回调超时自关闭.
        CommUtil.postDelayedOnMain(6000L, finishRunnable)
        //上报
        AppEventManger.reportEvent("HOT_LAUNCH")
        AnalyticsEvent.HotInitiateEvent.report()
        AdvertHelper
            .showSplashAd(binding.splashContainer, AdvertManager.hotSplashAd, ::onSplashAdLoaded)
        if (AppUtils.hasNavigationBar(this)) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * A single Runnable instance is kept so removeMainCallback can cancel the exact object that
     * was posted.
     */
    private val finishRunnable = Runnable {
        finishSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        CommUtil.removeMainCallback(finishRunnable)
    }

    override fun onBackPressed() {
        //不响应返回键
    }

    private fun onSplashAdLoaded(success: Boolean) {
        //加载回调
        if (CommUtil.isIntervalElapsed("hot_loadSplashAd")) {
            //收到后会初始化进来,可以释放
            CommUtil.removeMainCallback(finishRunnable)
            //开屏广告显示5秒后收不到关闭回调就cancel掉
            CommUtil.postDelayedOnMain(if (!success) 200L else 5000L, finishRunnable)
        }
    }

    private fun finishSelf() {
        finish()
    }
}
