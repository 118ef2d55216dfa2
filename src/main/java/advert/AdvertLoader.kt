/*
 * Facade over AdManager with no state of its own: the three ad properties re-read AdManager's
 * preloaded ads on every access, and each method hands its arguments to a single AdManager call.
 * Several methods are aliases that reach the same call, so a change there affects all of them.
 */
package advert

import android.view.View
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.entity.AdEntity

/**
 * 播放页、发现页、播单页拉取和展示广告的入口，具体加载交给 [AdManager]
 */
object AdvertLoader {

    /**
     * Returns the object itself, so AdvertLoader.instance calls reach this same singleton.
     */
    val instance get() = this

    /** 发现页预加载的插屏 */
    val fullScreenAd: TTFullScreenVideoAd? get() = AdManager.findFullScreenAd

    /** 发现页预加载的激励视频 */
    val rewardAd: TTRewardVideoAd? get() = AdManager.findRewardAd

    /** 预加载的解锁激励视频 */
    val rewardListener: TTRewardVideoAd? get() = AdManager.lockRewardAd

    /** 信息流广告：callback 得到广告view（失败为null），callbackAd 得到广告本身 */
    fun loadInfoAd(entity: AdEntity?, callback: ResultCallback<View>, callbackAd: ResultCallback<TTFeedAd>) =
        AdManager.loadFeedAd(entity, callback, callbackAd)

    /**
     * Alias of loadInfoAd with identical arguments and result.
     */
    fun show(entity: AdEntity?, callback: ResultCallback<View>, callbackAd: ResultCallback<TTFeedAd>) =
        loadInfoAd(entity, callback, callbackAd)

    /**
     * Unlike the feed-ad calls, the entity here is non-null and the callback takes a nullable draw
     * ad.
     */
    fun loadDrawAd(entity: AdEntity, callback: ResultCallback<TTDrawFeedAd?>) = AdManager.loadDrawFeedAd(entity, callback)

    /** 插屏：传入预加载的 [ad] 时直接展示 */
    fun showInsertAd(isPreload: Boolean, entity: AdEntity?, ad: TTFullScreenVideoAd?, callback: ResultCallback<Boolean>? = null) =
        AdManager.loadFullScreenVideo(isPreload, entity, ad, callback)

    /** 激励视频：onReward 收到奖励，onClose 关闭时是否已得奖励；传入预加载的 [listener] 时直接展示 */
    fun showRewardAd(
        entity: AdEntity,
        isPreload: Boolean = false,
        listener: TTRewardVideoAd? = null,
        onReward: ResultCallback<Boolean>,
        onClose: ResultCallback<Boolean>,
        onEcpm: ResultCallback<String>? = null
    ) = AdManager.loadRewardVideo(entity, isPreload, listener, onReward, onClose, onEcpm)

    /**
     * Alias of showRewardAd: success maps to onReward, complete to onClose, and onEcpm stays null.
     */
    fun showRewardVideo(
        entity: AdEntity,
        isPreload: Boolean = false,
        rewardAd: TTRewardVideoAd? = null,
        success: ResultCallback<Boolean>,
        complete: ResultCallback<Boolean>
    ) = showRewardAd(entity, isPreload, rewardAd, success, complete)
}
