/*
 * Holds one record of an app or ad event, filled mostly at construction time from device build
 * info, stored preferences, the signed-in account and the app channel. Each default runs only when
 * its argument is omitted, so a record captures those values once and keeps them even if the
 * preferences change later.
 */
package com.obvavex.base.model.entity

import android.os.Build
import androidx.annotation.Keep
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.util.DateUtils
import ads.events.AppInitializer

/**
 * Kept from shrinking so its property names stay as written. The pairs UMIDString/umId and
 * UMZID/umZid read the same preference getters. The system code is the SDK level as text, such as
 * 34 becoming "34". The manufacturer is lowercased. A data class copy keeps existing values and
 * does not rerun these defaults.
 */
@Keep
data class AppEventEntity(
    var actionTime: String = DateUtils.getCurrentDateTime(),
    var adPositon: String = "AD_VIDEO_UNLOCK",
    var adUnion: String = "AD_CHUAN_SHAN_JIA",
    var appAdType: String = "AD_JILI_VIDEO",
    var appDetectLinkId: Long = 0,
    var appEvent: String = "UNKNOWN",
    var appVersion: String = "2024092700",
    val ua: String = PublicPreferences.getUserAgentString(),
    val UMIDString: String = PublicPreferences.getUMIDString(),
    val UMZID: String = PublicPreferences.getUMZID(),
    var batchId: String = PublicPreferences.getAppBatchId(),
    var id: Long = 0,
    var oaid: String = PublicPreferences.getOaid(),
    var androidId: String = PublicPreferences.getAndroidId(),
    var productUserId: Long = AccountManager.instance.getProductUserId(),
    var spreadChannelId: Long = 0L,
    var subUserId: Long = 0,
    var appChannel: String = AppInitializer.getChannel(),
    var phoneModel: String = Build.MODEL,
    var systemCode: String = Build.VERSION.SDK_INT.toString(),
    var ecpm: Double = 0.0,
    var orderId: Long = 0,
    var moneyFen: Int = 0,
    var adAllianceName: String = "",
    var advertisementCode: String = "",
    val aaid: String = PublicPreferences.getAaid(),
    val vaid: String = PublicPreferences.getVaid(),
    val deviceUnionId: String = PublicPreferences.getDeviceUnionId(),
    val umId: String = PublicPreferences.getUMIDString(),
    val umZid: String = PublicPreferences.getUMZID(),
    val keyId: String = PublicPreferences.getNewKeyId(),
    val manufacturer: String = Build.MANUFACTURER.lowercase(),
) : IEntity {

}
