/*
 * Describes one product-action record, which AppApi.reportProductAction uploads. Callers choose
 * the constructor fields: type and at most one optional advert, click or video sub-model. Every
 * body property takes a snapshot of device, preference and account values at construction time.
 * Because those properties are declared in the class body, Kotlin leaves them out of equals,
 * hashCode, toString and componentN. copy() runs their initializers again, so a copy gets a fresh
 * time and actionId. @Keep stops code shrinking from removing or renaming the fields.
 */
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
     * Taken once, when the object is created, and not when it is sent.
     */
    val time: String = DateUtils.getCurrentDateTime()
    val uid: Long = PublicPreferences.getCurrentUid()
    /**
     * The version values are fixed literals and do not come from the build. They match the ones
     * used in AppApi.
     */
    val versionName: String = "1.0.0"
    val versionCode: Int = 2024092700
    val model: String = Build.MODEL //手机型号
    val system: Int = Build.VERSION.SDK_INT //系统版本号
    val channel: String = AppInitializer.getChannel() //渠道标识
    val network: String = AppUtils.getNetworkType() //网络类型
    val device: String = Build.DEVICE//手机标识
    val oaid: String = PublicPreferences.getOaid() //OAID
    val androidId: String = PublicPreferences.getAndroidId() //androidId
    val keyId: String = PublicPreferences.getNewKeyId() //keyId
    val sId: String = PublicPreferences.getDeviceUuid() //设备sId
    val clientId: String = HostConfig.clientId
    val batchId: String = PublicPreferences.getAppBatchId() //批次号
    val BID: Int = PublicPreferences.getBuildId() //打包编号
    val ua: String = PublicPreferences.getUserAgentString() //ua
    val UMIDString: String = PublicPreferences.getUMIDString()
    val UMZID: String = PublicPreferences.getUMZID()
    val aaid: String = PublicPreferences.getAaid()
    val vaid: String = PublicPreferences.getVaid()
    /**
     * This is the only body property declared as var, so callers can replace it after
     * construction.
     */
    var deviceUnionId: String = PublicPreferences.getDeviceUnionId()
    val shuMId: String = PublicPreferences.getShuMId()
    /**
     * Built as keyId + millis + "@" + a random integer from 0 to 99999. For example, keyId "k1",
     * millis 5000 and random 42 give "k15000@42".
     */
    val actionId: String = "${PublicPreferences.getNewKeyId()}${System.currentTimeMillis()}@${(Math.random() * 100000).toInt()}" //keyId + 时间戳
    val manufacturer: String = Build.MANUFACTURER.lowercase(Locale.ROOT)//手机生产商
    /**
     * Reads AccountManager.memberInfo when the object is built, so a later VIP change does not
     * update an existing record.
     */
    val vip: Boolean = AccountManager.memberInfo.isVIP
}
