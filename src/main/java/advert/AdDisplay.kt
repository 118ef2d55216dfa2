/*
 * Forwards a feed-ad request, with its view callback and ad callback, unchanged to
 * AdManager.loadFeedAd; no state is kept.
 */
package advert

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.entity.AdEntity

/**
 * 退出弹窗的信息流广告
 */
object AdDisplay {

    fun showAd(entity: AdEntity?, callback: ResultCallback<View>, callbackAd: ResultCallback<TTFeedAd>) =
        AdManager.loadFeedAd(entity, callback, callbackAd)
}
