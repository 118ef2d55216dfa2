/*
 * Loads and shows ads through the ad SDK's TTAdNative loaders: feed, draw feed, full-screen video,
 * reward video and splash. Each loader first checks for a current activity and then, depending on
 * the method, the VIP flag, the entity's open flag or a time gate, and sends an ask event before
 * it requests. loadFeedAd, loadDrawFeedAd and loadSplash answer early exits with null or false,
 * while loadFullScreenVideo and loadRewardVideo just return. Full-screen and reward ads can be
 * preloaded into the shared fields below and later passed back as ad2 for immediate display.
 * displayFullScreen and displayReward attach listeners that log publish, click and exposure
 * events, then call the SDK's show method.
 */
package advert

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.qq.e.ads.cfg.VideoOption
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.model.entity.AdEntity
import com.obvavex.base.util.CommUtil

import ads.events.AdEvent

/**
 * Singleton, so the cached preloaded ads and splashAd are shared by every caller. The fields are
 * written from asynchronous SDK callbacks and read by callers that pass them back as ad2.
 */
object AdManager {

    /**
     * Filled by onFullScreenVideoCached during a preload for a home-insert entity. It is set to
     * null together with findFullScreenAd whenever any cached full-screen ad is shown through ad2.
     */
    var homeFullScreenAd: TTFullScreenVideoAd? = null
    /**
     * Filled by a preload whose entity is isFindInsert. That flag is tested before
     * isHomeInsertType, so an entity with both flags is stored here.
     */
    var findFullScreenAd: TTFullScreenVideoAd? = null

    /**
     * Preloaded reward ad for entities where isLockType() is true. A newly cached ad of this type
     * destroys the old one's mediationManager before it replaces it.
     */
    var lockRewardAd: TTRewardVideoAd? = null
    /**
     * Preloaded reward ad for isRewardCompilationFreeAdType entities, replaced the same way as
     * lockRewardAd.
     */
    var compilationRewardAd: TTRewardVideoAd? = null
    /**
     * Preloaded reward ad for isRewardFindFreeAdType entities. This type is tested before the
     * compilation type in both when blocks.
     */
    var findRewardAd: TTRewardVideoAd? = null


    /**
     * Set in onSplashRenderSuccess to the ad that has just rendered, before the check on whether
     * its view is placed.
     */
    var splashAd: CSJSplashAd? = null


    // 拉取信息流广告
    fun loadFeedAd(
        advertEntity: AdEntity?,
        callback: ResultCallback<View>,
        callbackAd: ResultCallback<TTFeedAd>,
    ) {
        // The gates run in this order: no current activity, VIP member, then a missing or closed
        // entity. Each gate passes null to callback and leaves callbackAd uncalled.
        if (AppUtils.getCurrentActivity() == null) {
            callback.onResult(null)
            return
        }

        if (AccountManager.memberInfo.isVIP) {
            callback.onResult(null)
            return
        }

        if (advertEntity == null || !advertEntity.advertisementOpen) {
            callback.onResult(null)
            return
        }

        // The ask event is sent only after every gate passes, so skipped requests leave no ask
        // event. The sdk name argument is empty because no ad exists yet.
        AdEvent.AdAskEvent.collect(
            "",
            advertEntity.advertisementType,
            advertEntity.advertisementName,
            advertEntity.gromoreId,
            0,
            "",advertEntity.advertisementCode
        )

        // The mediation slot asks for muted playback at zero volume. A muted auto-play VideoOption
        // builder is passed as an extra object under key_gdt_video_option.
        val slot = MediationAdSlot.Builder()
            .setMuted(true)
            .setVolume(0f)
            .setExtraObject("key_gdt_video_option", VideoOption.Builder().setAutoPlayMuted(true))
            .build()

        // The requested size depends on isInfoTypeOut: 275 by 216 dp, or the full screen width by
        // 80 dp. For example, if dpToPx maps 1 dp to 3 px, that is 825 by 648 px, or 1080 by 240
        // px on a screen 1080 px wide.
        val adSlot = AdSlot.Builder()
            .setCodeId(advertEntity.gromoreId)
            .setImageAcceptedSize(
                if (advertEntity.isInfoTypeOut) {
                    AppUtils.dpToPx(275f)
                } else {
                    AppUtils.getScreenWidth()
                },
                if (advertEntity.isInfoTypeOut) {
                    AppUtils.dpToPx(216f)
                } else {
                    AppUtils.dpToPx(80f)
                }
            )
            .setAdCount(1)
            .setIsAutoPlay(true)
            .setMediationAdSlot(slot)
            .build()

        // The loader is built for the current activity, read again at this point. Results arrive
        // later on the listener.
        TTAdSdk.getAdManager().createAdNative(AppUtils.getCurrentActivity()).loadFeedAd(
            adSlot,
            object : TTAdNative.FeedAdListener {
                // On a request failure, callback gets null and callbackAd is not called. The SDK
                // code and message are then reported, with an empty message when it is null.
                override fun onError(code: Int, message: String?) {
                    callback.onResult(null)
                    AdEvent.RequestFailureEvent.collect(
                        "", advertEntity.advertisementType,
                        advertEntity.advertisementName,
                        advertEntity.gromoreId,
                        code,
                        message ?: "",advertEntity.advertisementCode
                    )
                }

                override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                    // A null or empty list ends both callbacks with null, and no padding event is
                    // sent.
                    if (ads.isNullOrEmpty()) {
                        callback.onResult(null)
                        callbackAd.onResult(null)
                        return
                    }
                    // The padding event is sent once per non-empty load, before one ad is chosen,
                    // so it is counted even if the chosen ad is later dropped.
                    AdEvent.AdPaddingEvent.collect(
                        "",
                        advertEntity.advertisementType,
                        advertEntity.advertisementName,
                        advertEntity.gromoreId,
                        0,
                        "",advertEntity.advertisementCode
                    )
                    // 优先使用自渲染广告
                    val cjListAd: MutableList<TTFeedAd> = ArrayList()
                    // Collects self-rendered (non-express) ads. Entries without a mediationManager
                    // are skipped, and express entries stay out of this list.
                    ads.forEach {
                        if (it.mediationManager == null) {
                            return@forEach
                        }
                        if (!it.mediationManager.isExpress) {
                            cjListAd.add(it)
                        }
                    }
                    // With no self-rendered candidate, the first ad is taken whatever its type.
                    // For example, [express, native] picks the native ad, while [express] picks
                    // that express ad.
                    val ad: TTFeedAd = if (cjListAd.isEmpty()) {
                        ads[0]
                    } else {
                        cjListAd[0]
                    }
                    // The fallback ads[0] may still have no mediationManager, which ends both
                    // callbacks with null.
                    if (ad.mediationManager == null) {
                        callback.onResult(null)
                        callbackAd.onResult(null)
                        return
                    }

                    // Express ads render asynchronously, so the callbacks fire from the render
                    // listener rather than from this method.
                    if (ad.mediationManager.isExpress) {
                        ad.setExpressRenderListener(object : MediationExpressRenderListener {
                            override fun onAdClick() {
                                // Each click is logged to two sinks: the detailed app event with
                                // ecpm and placement AD_INFO_SCREEN, and the AdEvent click event
                                // with the showing sdkName.
                                AppEventManger.logAdEventDetailed(
                                    "AD_CLICK",
                                    ad.mediationManager?.showEcpm?.ecpm,
                                    "AD_INFO_SCREEN",
                                    ad.mediationManager?.showEcpm?.sdkName,advertEntity.advertisementCode
                                )
                                AdEvent.AdClickEvent.collect(
                                    ad.mediationManager?.showEcpm?.sdkName,
                                    advertEntity.advertisementType,
                                    advertEntity.advertisementName,
                                    advertEntity.gromoreId,
                                    0,
                                    "",advertEntity.advertisementCode
                                )
                            }

                            override fun onAdShow() {
                                AppEventManger.logAdEventDetailed(
                                    "AD_PUBLISH",
                                    ad.mediationManager?.showEcpm?.ecpm,
                                    "AD_INFO_SCREEN",
                                    ad.mediationManager?.showEcpm?.sdkName,advertEntity.advertisementCode
                                )
                                // The exposure event carries the ecpm as an extra last argument,
                                // which the click event does not.
                                AdEvent.AdExposureEvent.collect(
                                    ad.mediationManager?.showEcpm?.sdkName,
                                    advertEntity.advertisementType,
                                    advertEntity.advertisementName,
                                    advertEntity.gromoreId,
                                    0,
                                    "",advertEntity.advertisementCode,
                                    ad.mediationManager?.showEcpm?.ecpm
                                )
                            }

                            // A render failure gives callback null, leaves callbackAd uncalled,
                            // and reports a feed failure with the SDK code and message.
                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                callback.onResult(null)
                                AdEvent.FeedFailureEvent.collect(
                                    ad.mediationManager?.showEcpm?.sdkName,
                                    advertEntity.advertisementType,
                                    advertEntity.advertisementName,
                                    advertEntity.gromoreId,
                                    code,
                                    msg ?: "",advertEntity.advertisementCode,
                                    ad.mediationManager?.showEcpm?.ecpm
                                )
                            }

                            override fun onRenderSuccess(
                                view: View?,
                                width: Float,
                                height: Float,
                                isExpress: Boolean
                            ) {
                                // Delivers ad.adView rather than the view parameter of this
                                // callback, then the ad itself.
                                callback.onResult(ad.adView)
                                callbackAd.onResult(ad)
                            }

                        })
                        // render() runs after the listener is set, so that the listener receives
                        // the render result.
                        ad.render()
                    } else {
                        // The self-rendered path builds its view at once through FeedAdViews. When
                        // the activity is missing or not active, neither callback is called.
                        val activity = AppUtils.getCurrentActivity()
                        if (activity != null && activity.isActive) {
                            // The fourth argument is null. The interaction listener logs clicks
                            // and exposures the same way as the express path.
                            val view = FeedAdViews.createFeedView(
                                advertEntity,
                                ad,
                                AppUtils.getCurrentActivity(),
                                null,
                                object : TTNativeAd.AdInteractionListener {
                                    override fun onAdClicked(view: View?, nativeAd: TTNativeAd?) {
                                        AppEventManger.logAdEventDetailed(
                                            "AD_CLICK",
                                            ad.mediationManager?.showEcpm?.ecpm,
                                            "AD_INFO_SCREEN",
                                            ad.mediationManager?.showEcpm?.sdkName,advertEntity.advertisementCode
                                        )
                                        AdEvent.AdClickEvent.collect(
                                            ad.mediationManager?.showEcpm?.sdkName,
                                            advertEntity.advertisementType,
                                            advertEntity.advertisementName,
                                            advertEntity.gromoreId,
                                            0,
                                            "",advertEntity.advertisementCode
                                        )
                                    }

                                    // Creative clicks are not logged; only onAdClicked counts as a
                                    // click here.
                                    override fun onAdCreativeClick(view: View?, nativeAd: TTNativeAd?) {

                                    }

                                    override fun onAdShow(nativeAd: TTNativeAd?) {
                                        AppEventManger.logAdEventDetailed(
                                            "AD_PUBLISH",
                                            ad.mediationManager?.showEcpm?.ecpm,
                                            "AD_INFO_SCREEN",
                                            ad.mediationManager?.showEcpm?.sdkName,advertEntity.advertisementCode
                                        )
                                        AdEvent.AdExposureEvent.collect(
                                            ad.mediationManager?.showEcpm?.sdkName,
                                            advertEntity.advertisementType,
                                            advertEntity.advertisementName,
                                            advertEntity.gromoreId,
                                            0,
                                            "",advertEntity.advertisementCode,
                                            ad.mediationManager?.showEcpm?.ecpm
                                        )
                                    }
                                }
                            )
                            // Both callbacks run before the null check, so a null view still
                            // arrives along with the ad in callbackAd. The failure event then uses
                            // code 0 and an empty message.
                            callback.onResult(view)
                            callbackAd.onResult(ad)
                            if (view == null) {
                                AdEvent.FeedFailureEvent.collect(
                                    ad.mediationManager?.showEcpm?.sdkName,
                                    advertEntity.advertisementType,
                                    advertEntity.advertisementName,
                                    advertEntity.gromoreId,
                                    0,
                                    "",advertEntity.advertisementCode,
                                    ad.mediationManager?.showEcpm?.ecpm
                                )
                            }
                        }
                    }

                }
            })
    }

    /**
     * Delivers a rendered express draw ad, or null on any failure. The early exits follow the same
     * order as loadFeedAd.
     */
    fun loadDrawFeedAd(
        adEntity: AdEntity,
        callback: ResultCallback<TTDrawFeedAd?>
    ) {
        if (AppUtils.getCurrentActivity() == null) {
            callback.onResult(null)
            return
        }

        if (AccountManager.memberInfo.isVIP) {
            callback.onResult(null)
            return
        }

        // The same three gates as loadFeedAd, in the same order, except that adEntity is non-null
        // here, so only the open flag is tested.
        if (!adEntity.advertisementOpen) {// 未开放
            callback.onResult(null)
            return
        }

        AdEvent.AdAskEvent.collect(
            "",
            adEntity.advertisementType,
            adEntity.advertisementName,
            adEntity.gromoreId,
            0,
            "",adEntity.advertisementCode
        )

        // The height subtracts a bar that depends on the entity. Find-draw entities subtract 87 dp
        // when displayTime is positive and 60 dp otherwise; other entities subtract 80 dp. For
        // example, a height of 2400 px with a factor of 3 px per dp and displayTime 5 gives 2400 −
        // 261 = 2139 px.
        val slot = AdSlot.Builder()
            .setCodeId(adEntity.gromoreId)
            .setImageAcceptedSize(
                AppUtils.getScreenWidth(),
                AppUtils.getScreenHeight() - AppUtils
                    .dpToPx(
                        if (adEntity.isFindDraw) {
                            if (adEntity.displayTime > 0) {
                                87f
                            } else {
                                60f
                            }
                        } else {
                            80f
                        }
                    )
            )
            .setAdCount(1)
            .setIsAutoPlay(true)
            .build()

        TTAdSdk.getAdManager().createAdNative(AppUtils.getCurrentActivity()).loadDrawFeedAd(
            slot,
            object : TTAdNative.DrawFeedAdListener {
                // p0 is the error code and p1 the message. callback gets null first, then the
                // failure is reported.
                override fun onError(p0: Int, p1: String?) {
                    callback.onResult(null)
                    AdEvent.RequestFailureEvent.collect(
                        "", adEntity.advertisementType,
                        adEntity.advertisementName,
                        adEntity.gromoreId,
                        p0,
                        p1 ?: "",adEntity.advertisementCode
                    )
                }

                override fun onDrawFeedAdLoad(ads: List<TTDrawFeedAd>?) {
                    // A null or empty list returns null before the padding event is sent.
                    if (ads.isNullOrEmpty()) {
                        callback.onResult(null)
                        return
                    }

                    AdEvent.AdPaddingEvent.collect(
                        "",
                        adEntity.advertisementType,
                        adEntity.advertisementName,
                        adEntity.gromoreId,
                        0,
                        "",adEntity.advertisementCode
                    )

                    // Only the first ad is used. Unlike loadFeedAd, there is no preference between
                    // express and self-rendered ads.
                    val ad = ads[0]

                    if (ad.mediationManager == null) {
                        callback.onResult(null)
                        return
                    }

                    // This is called before the express check, so it applies even to an ad that is
                    // then dropped as self-rendered.
                    ad.setCanInterruptVideoPlay(true)

                    if (ad.mediationManager.isExpress) {
                        ad.setExpressRenderListener(object : MediationExpressRenderListener {
                            // Clicks and shows are logged as in the feed express path, but with
                            // placement AD_DRAW_SCREEN.
                            override fun onAdClick() {
                                AppEventManger.logAdEventDetailed(
                                    "AD_CLICK",
                                    ad.mediationManager?.showEcpm?.ecpm,
                                    "AD_DRAW_SCREEN",
                                    ad.mediationManager?.showEcpm?.sdkName,adEntity.advertisementCode
                                )
                                AdEvent.AdClickEvent.collect(
                                    ad.mediationManager?.showEcpm?.sdkName,
                                    adEntity.advertisementType,
                                    adEntity.advertisementName,
                                    adEntity.gromoreId,
                                    0,
                                    "",adEntity.advertisementCode
                                )
                            }

                            override fun onAdShow() {
                                AppEventManger.logAdEventDetailed(
                                    "AD_PUBLISH",
                                    ad.mediationManager?.showEcpm?.ecpm,
                                    "AD_DRAW_SCREEN",
                                    ad.mediationManager?.showEcpm?.sdkName,adEntity.advertisementCode
                                )
                                AdEvent.AdExposureEvent.collect(
                                    ad.mediationManager?.showEcpm?.sdkName,
                                    adEntity.advertisementType,
                                    adEntity.advertisementName,
                                    adEntity.gromoreId,
                                    0,
                                    "",adEntity.advertisementCode,
                                    ad.mediationManager?.showEcpm?.ecpm
                                )
                            }

                            // A render failure returns null and sends no failure event.
                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                callback.onResult(null)
                            }

                            override fun onRenderSuccess(
                                view: View?,
                                width: Float,
                                height: Float,
                                isExpress: Boolean
                            ) {
                                // The ad object is delivered rather than the view parameter.
                                callback.onResult(ad)
                            }

                        })
                        ad.render()
                    } else {

                        // Self-rendered draw ads end with null, after the padding event has
                        // already been sent.
                        callback.onResult(null)

                    }
                }

            }
        )
    }


    /**
     * Loads or preloads a full-screen video, or shows a cached one passed as ad2. None of the
     * gates calls callback; it is called only from the displayFullScreen listener, so a caller
     * stopped by a gate gets no answer.
     */
    fun loadFullScreenVideo(
        isPreload: Boolean = false,
        advertEntity: AdEntity?,
        ad2: TTFullScreenVideoAd? = null,
        callback: ResultCallback<Boolean>? = null,
    ) {
        // 首页插屏在展示间隔内不再拉取
        if (advertEntity != null && advertEntity.isHomeInsertType && advertEntity.displayTimeShow > 0) {
            // homeInsertAdTime holds the end of the display interval in epoch millis, and 0 means
            // unset. A request inside the interval returns before any other check. For example,
            // after a show with displayTimeShow 30 it is now + 30000, so a call 10 s later is
            // dropped.
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis < AdvertManager.homeInsertAdTime && AdvertManager.homeInsertAdTime != 0L) {
                return
            }
        }

        if (AppUtils.getCurrentActivity() == null) {
            return
        }

        if (AccountManager.memberInfo.isVIP) {
            return
        }

        if (advertEntity == null || !advertEntity.advertisementOpen) {// 未开放
            return
        }

        // Immediate display of a cached ad skips the ask event and the network request. Both
        // cached fields are cleared, whichever one ad2 came from.
        if (!isPreload) {
            if (ad2 != null) {// 立即显示
                displayFullScreen(advertEntity, ad2, callback)
                homeFullScreenAd = null
                findFullScreenAd = null
                return
            }
        }

        AdEvent.AdAskEvent.collect(
            "",
            advertEntity.advertisementType,
            advertEntity.advertisementName,
            advertEntity.gromoreId,
            0,
            "",advertEntity.advertisementCode
        )

        // Preloads use the PRELOAD load type and other requests use LOAD, both in vertical
        // orientation.
        val slot = AdSlot.Builder()
            .setCodeId(advertEntity.gromoreId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdLoadType(if (isPreload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
            .build()

        TTAdSdk.getAdManager().createAdNative(AppUtils.getCurrentActivity())
            .loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
                // A failure is only reported here; callback is not called.
                override fun onError(code: Int, message: String?) {

                    AdEvent.RequestFailureEvent.collect(
                        "",
                        advertEntity.advertisementType,
                        advertEntity.advertisementName,
                        advertEntity.gromoreId,
                        code,
                        message ?: "",
                        advertEntity.advertisementCode
                    )

                }

                // A non-preload ad is shown as soon as it loads, without waiting for caching. A
                // preload instead waits for onFullScreenVideoCached to store it.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {

                    if (ad == null) {
                        return
                    }
                    if (!isPreload) {
                        displayFullScreen(advertEntity, ad, callback)
                    }
                    AdEvent.AdPaddingEvent.collect(
                        "",
                        advertEntity.advertisementType,
                        advertEntity.advertisementName,
                        advertEntity.gromoreId,
                        0, "",advertEntity.advertisementCode
                    )
                }


                // The no-argument overload is empty; the overload that receives the ad does the
                // caching.
                override fun onFullScreenVideoCached() {

                }

                // Stores the cached ad only for preloads, with find-insert taking priority over
                // home-insert; an entity with neither flag is not stored. The padding event is
                // sent here as well as in onFullScreenVideoAdLoad, so one successful load can send
                // two.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {

                    if (isPreload) {
                        if (advertEntity.isFindInsert) {
                            findFullScreenAd = ad
                        } else if (advertEntity.isHomeInsertType) {
                            homeFullScreenAd = ad
                        }
                    }
                    AdEvent.AdPaddingEvent.collect(
                        "",
                        advertEntity.advertisementType,
                        advertEntity.advertisementName,
                        advertEntity.gromoreId,
                        0,
                        "",advertEntity.advertisementCode
                    )
                }
            })

    }

    /**
     * Shows a reward video, either the cached ad2 or one loaded now, or preloads one into the
     * matching field. callback gets true when a reward arrives and false on a load error.
     * callbackClose gets whether a reward arrived before close, and callbackEcpm gets the ecpm
     * string when the ad is shown.
     */
    fun loadRewardVideo(
        adEntity: AdEntity,
        isPreload: Boolean = false,
        ad2: TTRewardVideoAd? = null,
        callback: ResultCallback<Boolean>,
        callbackClose: ResultCallback<Boolean>,
        callbackEcpm: ResultCallback<String>? = null
    ) {

        // Returns at once when CommUtil.isIntervalElapsed reports false for this advertisementCode
        // and a 4 * 1000 ms interval, and no callback is called. The check runs before the preload
        // test, so it applies to preloads too.
        if (!CommUtil.isIntervalElapsed(adEntity.advertisementCode, 4 * 1000L)) {
            return
        }

        if (AppUtils.getCurrentActivity() == null) {
            return
        }

        // Shows the cached ad and clears only the field that matches the entity type, tested in
        // the order lock, find, compilation. No ask event is sent.
        if (!isPreload && ad2 != null) {// 立即显示
            displayReward(callback, ad2, adEntity, callbackClose, callbackEcpm)
            when {
                adEntity.isLockType() -> {
                    lockRewardAd = null
                }

                adEntity.isRewardFindFreeAdType -> {
                    findRewardAd = null
                }

                adEntity.isRewardCompilationFreeAdType -> {
                    compilationRewardAd = null
                }
            }
            return
        }

        // The loading indicator is shown only for loads the user waits on. It is hidden in
        // onError, onRewardVideoAdLoad and onRewardVideoCached.
        if (!isPreload) {
            AppUtils.showLoading()
        }

        AdEvent.AdAskEvent.collect(
            "",
            adEntity.advertisementType,
            adEntity.advertisementName,
            adEntity.gromoreId,
            0,
            ""
            ,adEntity.advertisementCode
        )

        val slot = AdSlot.Builder()
            .setCodeId(adEntity.gromoreId) //广告位id
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdLoadType(if (isPreload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
            .build()

        TTAdSdk.getAdManager().createAdNative(AppUtils.getCurrentActivity())
            .loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
                // callback gets false even for preloads. The retry toast is posted to the main
                // thread only for non-preload loads.
                override fun onError(code: Int, message: String?) {

                    callback.onResult(false)

                    AppUtils.hideLoading()
                    if (!isPreload) {
                        CommUtil.postOnMain {
                            AppUtils.showCenterToast("广告加载失败，请稍后重试")
                        }
                    }

                    AdEvent.RequestFailureEvent.collect(
                        "",
                        adEntity.advertisementType,
                        adEntity.advertisementName,
                        adEntity.gromoreId,
                        code,
                        message ?: "",
                        adEntity.advertisementCode
                    )

                }

                // A non-preload ad is shown as soon as it loads. A null ad returns after the
                // loader is hidden, with no callback.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {

                    AppUtils.hideLoading()

                    if (ad == null) {
                        return
                    }

                    if (!isPreload) {
                        displayReward(callback, ad, adEntity, callbackClose, callbackEcpm)
                    }

                    AdEvent.AdPaddingEvent.collect(
                        "",
                        adEntity.advertisementType,
                        adEntity.advertisementName,
                        adEntity.gromoreId,
                        0, ""
                        ,adEntity.advertisementCode)
                }

                // The no-argument overload is empty; caching is handled by the overload that
                // receives the ad.
                override fun onRewardVideoCached() {

                }

                // For preloads, destroys the mediationManager of the previously cached ad of the
                // same type before replacing it, so each type holds one cached ad. An entity that
                // matches none of the three types is dropped.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    AppUtils.hideLoading()
                    if (isPreload) {
                        when {
                            adEntity.isLockType() -> {
                                lockRewardAd?.mediationManager?.destroy()
                                lockRewardAd = ad
                            }

                            adEntity.isRewardFindFreeAdType -> {
                                findRewardAd?.mediationManager?.destroy()
                                findRewardAd = ad
                            }

                            adEntity.isRewardCompilationFreeAdType -> {
                                compilationRewardAd?.mediationManager?.destroy()
                                compilationRewardAd = ad
                            }
                        }
                    }

                }

            })

    }

    /**
     * Loads a splash ad, passing 5000 as the timeout argument, and places its view in frameLayout.
     * callback gets true on load success and false on load failure, render failure or close, so a
     * caller can receive true and then false.
     */
    fun loadSplash(
        frameLayout: FrameLayout, advertEntity: AdEntity?,
        callback: ResultCallback<Boolean>,
    ) {
        // Unlike the other loaders, there is no VIP check here.
        if (AppUtils.getCurrentActivity() == null) {
            callback.onResult(false)
            return
        }

        if (advertEntity == null || !advertEntity.advertisementOpen) {// 未开放
            callback.onResult(false)
            return
        }

        AdEvent.AdAskEvent.collect(
            "",
            advertEntity.advertisementType,
            advertEntity.advertisementName,
            advertEntity.gromoreId,
            0,
            ""
            ,advertEntity.advertisementCode)


        // Requests the full screen width by the screen height minus 80 dp.
        val slot = AdSlot.Builder()
            .setCodeId(advertEntity.gromoreId)
            .setImageAcceptedSize(
                AppUtils.getScreenWidth(),
                AppUtils.getScreenHeight() - AppUtils
                    .dpToPx(80f)
            )
            .build()

        TTAdSdk.getAdManager().createAdNative(AppUtils.getCurrentActivity())
            .loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
                // Load success only reports true. The ad is stored and placed after render
                // success.
                override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                    callback.onResult(true)
                }

                // When csjAdError is null, the code falls back to -1 and the message to an empty
                // string.
                override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                    callback.onResult(false)
                    AdEvent.RequestFailureEvent.collect(
                        "",
                        advertEntity.advertisementType,
                        advertEntity.advertisementName,
                        advertEntity.gromoreId,
                        csjAdError?.code ?: -1,
                        csjAdError?.msg ?: ""
                        ,advertEntity.advertisementCode
                    )
                }

                // Stores the rendered ad in splashAd and attaches the listener before the page
                // check, so both happen even when the view is not placed.
                override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                    if (splashAd == null) {
                        return
                    }
                    this@AdManager.splashAd = splashAd

                    AdEvent.AdPaddingEvent.collect(
                        "",
                        advertEntity.advertisementType,
                        advertEntity.advertisementName,
                        advertEntity.gromoreId,
                        0, ""
                        ,advertEntity.advertisementCode)


                    splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(p0: CSJSplashAd?) {

                            AppEventManger.logAdEventDetailed(
                                "AD_PUBLISH",
                                p0?.mediationManager?.showEcpm?.ecpm ?: "0",
                                "AD_BEGIN_SCREEN",
                                p0?.mediationManager?.showEcpm?.sdkName ?: ""
                                ,advertEntity.advertisementCode
                            )


                            // The last argument is 1 when the SDK passes a null ad and 0
                            // otherwise. Missing sdkName and ecpm fall back to empty strings here,
                            // while the detailed log above uses "0" for ecpm.
                            AdEvent.AdExposureEvent.collect(p0?.mediationManager?.showEcpm?.sdkName ?: "",
                                advertEntity.advertisementType,
                                advertEntity.advertisementName,
                                advertEntity.gromoreId,
                                0, "",advertEntity.advertisementCode,
                                p0?.mediationManager?.showEcpm?.ecpm ?: "",
                                if(p0 == null){1}else{0})

                        }

                        // Close is reported as false, the same value as a failure, and p1 is not
                        // examined.
                        override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
                            callback.onResult(false)
                        }

                        override fun onSplashAdClick(p0: CSJSplashAd?) {
                            AppEventManger.logAdEventDetailed(
                                "AD_CLICK",
                                p0?.mediationManager?.showEcpm?.ecpm ?: "0",
                                "AD_BEGIN_SCREEN",
                                p0?.mediationManager?.showEcpm?.sdkName ?: ""
                                ,advertEntity.advertisementCode
                            )

                            // The click event passes null in the ecpm position, followed by the
                            // same null-ad flag as the exposure event.
                            AdEvent.AdClickEvent.collect(p0?.mediationManager?.showEcpm?.sdkName ?: "",
                                advertEntity.advertisementType,
                                advertEntity.advertisementName,
                                advertEntity.gromoreId,
                                0, "", advertEntity.advertisementCode,
                                null,if(p0 == null){1}else{0})
                        }

                    })
                    if (advertEntity.isSplashCold()) {// 冷启动开屏只在启动页展示
                        // When the page does not match, the method returns with the ad stored and
                        // its listener attached, but the view is not placed and callback is not
                        // called.
                        if (AppUtils.getCurrentActivity()?.pageClassName != "com.obvavex.base.activity.SplashActivity") {
                            return
                        }
                    }
                    // The view is removed from any earlier parent first, because adding a child
                    // that already has a parent to frameLayout throws.
                    val splashView: View = splashAd.splashView
                    (splashView.parent as? ViewGroup)?.removeView(splashView)

                    // Clears earlier content so the container holds only the splash view.
                    frameLayout.removeAllViews()
                    frameLayout.addView(splashView)

                }

                // A render failure ends with false; the error is not reported as an event.
                override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
                    callback.onResult(false)
                }

            }, 5000)

    }

    /**
     * Attaches the interaction listener, then shows the ad on the current activity unless the
     * display limit applies. callback gets true on show and false on close or skip.
     */
    private fun displayFullScreen(
        advertEntity: AdEntity,
        ad: TTFullScreenVideoAd,
        callback: ResultCallback<Boolean>?
    ) {

        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {

                callback?.onResult(true)

                AppEventManger.logAdEventDetailed(
                    "AD_PUBLISH",
                    ad.mediationManager?.showEcpm?.ecpm,
                    "AD_INNER_SCREEN",
                    ad.mediationManager?.showEcpm?.sdkName
                    ,advertEntity.advertisementCode
                )
                AdEvent.AdExposureEvent.collect(ad.mediationManager?.showEcpm?.sdkName,
                    advertEntity.advertisementType,
                    advertEntity.advertisementName,
                    advertEntity.gromoreId,
                    0,""
                    ,advertEntity.advertisementCode,
                    ad.mediationManager?.showEcpm?.ecpm)

            }

            override fun onAdVideoBarClick() {


                AppEventManger.logAdEventDetailed(
                    "AD_CLICK",
                    ad.mediationManager?.showEcpm?.ecpm,
                    "AD_INNER_SCREEN",
                    ad.mediationManager?.showEcpm?.sdkName
                    ,advertEntity.advertisementCode
                )

                AdEvent.AdClickEvent.collect(ad.mediationManager?.showEcpm?.sdkName,
                    advertEntity.advertisementType,
                    advertEntity.advertisementName,
                    advertEntity.gromoreId,
                    0,""
                    ,advertEntity.advertisementCode)
            }

            // Close and skip both report false, so the caller cannot tell them apart.
            override fun onAdClose() {
                callback?.onResult(false)
            }

            override fun onSkippedVideo() {
                callback?.onResult(false)
            }

            // Completion needs no handling for full-screen ads; only close or skip end the flow.
            override fun onVideoComplete() {

            }

        })


        // 在首页（或发现页对应模式下）展示时不受展示次数限制
        if (advertEntity.isHomeInsertType) {
            // The interval end is renewed before the limit check, so it moves even when the show
            // is then withheld. For example, displayTimeShow 60 sets it to now + 60000 ms.
            AdvertManager.homeInsertAdTime = System.currentTimeMillis() + advertEntity.displayTimeShow * 1000

            // A home insert ignores displayLimit only when speedType is 1 and the current page is
            // the main activity. In every other case a set displayLimit returns without showing.
            if (!(advertEntity.isHomeInsertType && HostConfig.speedType == 1 &&
                        AppUtils.getCurrentActivity()?.pageClassName == "com.obvavex.main.MainActivity")
            ) {
                if (advertEntity.displayLimit) {
                    return
                }
            }


        } else if (advertEntity.isFindInsert) {
            // Find inserts follow the same rule with speedType 0. Entities of neither type are
            // shown with no limit check.
            if (!(advertEntity.isFindInsert && HostConfig.speedType == 0 &&
                        AppUtils.getCurrentActivity()?.pageClassName == "com.obvavex.main.MainActivity")
            ) {
                if (advertEntity.displayLimit) {
                    return
                }
            }
        }

        // Shows on whichever activity is current at this moment, which need not be the one the
        // loader was built for.
        ad.showFullScreenVideoAd(AppUtils.getCurrentActivity())


    }

    /**
     * Attaches the reward listener and shows the ad at once. retain is captured by the listener
     * and records whether a reward arrived, so onAdClose can report it.
     */
    private fun displayReward(
        callback: ResultCallback<Boolean>,
        ad: TTRewardVideoAd,
        advertEntity: AdEntity,
        callbackClose: ResultCallback<Boolean>,
        callbackEcpm: ResultCallback<String>? = null
    ) {

        // Starts false for each display and becomes true only in onRewardArrived with p0 true.
        var retain = false

        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {

                // Sends the showing ecpm, or "0" when none is available, before any logging.
                if (callbackEcpm != null) {
                    callbackEcpm.onResult(ad.mediationManager?.showEcpm?.ecpm ?: "0")
                }


                AppEventManger.logAdEventDetailed(
                    "AD_PUBLISH",
                    ad.mediationManager?.showEcpm?.ecpm,
                    "AD_JILI_VIDEO",
                    ad.mediationManager?.showEcpm?.sdkName
                    ,advertEntity.advertisementCode
                )
                AdEvent.AdExposureEvent.collect(
                    ad.mediationManager?.showEcpm?.sdkName,
                    advertEntity.advertisementType,
                    advertEntity.advertisementName,
                    advertEntity.gromoreId,
                    0,""
                    ,advertEntity.advertisementCode,
                    ad.mediationManager?.showEcpm?.ecpm)

            }

            override fun onAdVideoBarClick() {


                AppEventManger.logAdEventDetailed(
                    "AD_CLICK",
                    ad.mediationManager?.showEcpm?.ecpm,
                    "AD_JILI_VIDEO",
                    ad.mediationManager?.showEcpm?.sdkName
                    ,advertEntity.advertisementCode
                )
                AdEvent.AdClickEvent.collect(
                    ad.mediationManager?.showEcpm?.sdkName,
                    advertEntity.advertisementType,
                    advertEntity.advertisementName,
                    advertEntity.gromoreId,
                    0,""
                    ,advertEntity.advertisementCode
                )

            }

            // onRewardVerify is left empty; rewards are handled through onRewardArrived.
            override fun onRewardVerify(
                p0: Boolean,
                p1: Int,
                p2: String?,
                p3: Int,
                p4: String?
            ) {

            }

            // Reports retain. For example, a reward that arrived before the user closed gives
            // true, and closing before any reward gives false.
            override fun onAdClose() {
                callbackClose.onResult(retain)
            }


            // callback hears only rewards whose p0 is true. A false p0 changes neither callback
            // nor retain.
            override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
                if (p0) {
                    callback.onResult(true)
                    retain = true
                }


            }

            // Skipping reports nothing by itself; the outcome is known only from retain at close.
            override fun onSkippedVideo() {

            }

            override fun onVideoComplete() {

                // The finish event carries the sdkName but no ecpm.
                AdEvent.AdVideoFinishedEvent.collect(
                    ad.mediationManager?.showEcpm?.sdkName,
                    advertEntity.advertisementType,
                    advertEntity.advertisementName,
                    advertEntity.gromoreId,
                    0, ""
                    ,advertEntity.advertisementCode)
            }

            override fun onVideoError() {


            }

        })

        // Showing follows the listener setup, so every listener event reaches this display.
        ad.showRewardVideoAd(AppUtils.getCurrentActivity())

    }


}
