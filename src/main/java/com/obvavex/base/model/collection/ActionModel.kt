package com.obvavex.base.model.collection

import android.os.Build

import androidx.annotation.Keep

import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.entity.IEntity
import com.obvavex.base.util.DateUtils

import java.util.Locale

import ads.events.AppInitializer

@Keep
data class ActionModel(
    var type: Int = 1,
    var advertEventModel: AdvertEventModel? = null,
    var clickEventModel: ClickEventModel? = null,
    var videoEventModel: VideoEventModel? = null,
) : IEntity {
    /**
     * Every field below is captured when the instance is built, so an event records the device and
     * session state at creation time, not at send time.
     */
    val time: String = DateUtils.getCurrentDateTime()
    val uid: Long = PublicPreferences.currentUid
    val versionName: String = "1.0.0"
    val versionCode: Int = 2024092700
    val model: String = Build.MODEL //手机型号
    val system: Int = Build.VERSION.SDK_INT //系统版本号
    val channel: String = AppInitializer.channel //渠道标识
    val network: String = AppUtils.getNetworkType() //网络类型
    val device: String = Build.DEVICE//手机标识
    val oaid: String = PublicPreferences.oaid //OAID
    val androidId: String = PublicPreferences.androidId //androidId
    val keyId: String = PublicPreferences.newKeyId //keyId
    val sId: String = PublicPreferences.deviceUuid //设备sId
    val clientId: String = HostConfig.clientId
    val batchId: String = PublicPreferences.appBatchId //批次号
    val BID: Int = PublicPreferences.buildId //打包编号
    val ua: String = PublicPreferences.userAgentString //ua
    val UMIDString: String = PublicPreferences.UMIDString
    val UMZID: String = PublicPreferences.UMZID
    val aaid: String = PublicPreferences.aaid
    val vaid: String = PublicPreferences.vaid
    var deviceUnionId: String = PublicPreferences.deviceUnionId
    val shuMId: String = PublicPreferences.shuMId
    /**
     * The action id joins the key id, the time in milliseconds, and a random number below 100,000,
     * e.g. key id "abc", time 1700000000000 and 4521 give "abc1700000000000@4521".
     */
    val actionId: String = "${PublicPreferences.newKeyId}${System.currentTimeMillis()}@${(Math.random() * 100000).toInt()}" //keyId + 时间戳
    /**
     * The root locale keeps the lowercasing the same whatever the device language.
     */
    val manufacturer: String = Build.MANUFACTURER.lowercase(Locale.ROOT)//手机生产商
    val vip: Boolean = AccountManager.vipInfo.isVIP
}
