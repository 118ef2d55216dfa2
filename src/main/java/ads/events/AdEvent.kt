/*
 * Reports ad lifecycle events to two sinks at once. Each nested object fixes one event name.
 * Calling collect on it packs the ad details into an AdvertEventModel for EventDispatcher, and
 * puts the same fields in a map for Umeng's MobclickAgent, both keyed by that name.
 */
package ads.events

import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.collection.AdvertEventModel
import com.umeng.analytics.MobclickAgent
import events.EventDispatcher

/**
 * The private constructor limits events to the objects declared here, so eventName only takes
 * these fixed values.
 */
sealed class AdEvent private constructor(private val eventName: String) {
    /**
     * 发起广告请求事件
     */
    object AdAskEvent : AdEvent("Ume_ADAsk")

    /**
     * 广告开屏底板事件
     */
    object AdPaddingEvent : AdEvent("Ume_ADPadding")

    /**
     * 广告曝光事件
     */
    object AdExposureEvent : AdEvent("Ume_ADExposure")

    /**
     * 视频广告播放完毕事件
     */
    object AdVideoFinishedEvent : AdEvent("Ume_ADvideo_finished")

    /**
     * 广告点击事件
     */
    object AdClickEvent : AdEvent("Ume_ADClick")

    /**
     * 广告请求失败事件
     */
    object RequestFailureEvent : AdEvent("Umen_Request_failure")

    /**
     * 信息流广告请求失败
     */
    object FeedFailureEvent : AdEvent("UmeFeedFailure")


    /**
     * 广告事件采集
     */
    fun collect(
        adAllianceName: String? = "",
        adType: String = "",
        adName: String = "",
        adCodeBitsID: String = "",
        errorCode: Int = 0,
        adErrorMsg: String = "",
        adidentification: String = "",
        ecpm: String? = "",
        @WhichPage
        showNothing: Int = 0
    ) {
        /**
         * A null alliance name or ecpm is stored as an empty string, and errorCode becomes text,
         * so the default 0 is stored as "0".
         */
        val advertEventModel = AdvertEventModel(
            eventName,
            adAllianceName ?: "",
            adType,
            adName,
            adCodeBitsID,
            errorCode.toString(),
            adErrorMsg,
            adidentification = adidentification,
            ecpm = ecpm ?: "",
            showNothing = showNothing
        )
        EventDispatcher.recordAction(1, advertEventModel)
        /**
         * Unlike the model, this map passes adAllianceName and ecpm through unchanged, so a null
         * stays null.
         */
        MobclickAgent.onEventObject(
            AppUtils.getContext(), eventName, mapOf(
                "adAllianceName" to adAllianceName,
                "adType" to adType,
                "adName" to adName,
                "adCodeBitsID" to adCodeBitsID,
                "adErrorCode" to errorCode.toString(),
                "adErrorMsg" to adErrorMsg,
                "adidentification" to adidentification,
                "ecpm" to ecpm,
                "showNothing" to showNothing
            )
        )
    }
}
