/*
 * Keeps device identifiers, channel, build id, the current user id and some counters in the
 * "ObvaVex_SP_Public" preference file, shared by all users. Most values are mirrored in a private
 * field. The setter writes both the field and storage. The getter reads storage again only while
 * the field is blank, or 0 or below for numbers, so an empty value never stays cached. Some
 * values, such as the spread channel id, batch ids, last version, the privacy flag and cache size,
 * skip the field and read storage on every call. getTodayTimes, checkAllOnce and checkDayOnce
 * build their storage keys by adding a prefix to the caller's key.
 */
package com.obvavex.base.model

import com.obvavex.base.library.SharedPrefs
import com.obvavex.base.util.DateUtils
import com.obvavex.base.util.NumberParser
import java.util.Date

object PublicPreferences : SharedPrefs("ObvaVex_SP_Public") {

    /**
     * Returns the object itself, for callers that reach it through an instance accessor.
     */
    val instance get() = this

    /**
     * 渠道
     */
    private var channel = ""

    /**
     * 构建Id
     */
    private var buildId = 0

    /**
     * 设备唯一标识
     */
    private var deviceUuid = ""

    /**
     * AndroidId
     */
    private var androidId = ""

    /**
     * 匿名设备标识符
     */
    private var oaid = ""

    /**
     * 移动安全联盟应用匿名标识
     */
    private var aaid = ""

    private var vaid = ""

    /**
     * 新的key_id
     */
    private var newKeyId = ""

    /**
     * 友盟 UMID
     */
    private var umidString = ""

    /**
     * 友盟 zid
     */
    private var umzid = ""

    /**
     * userAgentString
     */
    private var userAgentString = ""

    /**
     * ShuMId
     */
    private var shuMId = ""

    /**
     * 用户Id
     */
    private var currentUid = -1L

    /**
     * 设备唯一标识
     */
    private var deviceUnionId = ""

    /**
     * Reads a stored "<millis>_<count>" pair and returns the count only if the stored time is at
     * or after today's start. For example, with "…_3" saved yesterday the result is 0, and saved
     * today it is 3. A missing count part falls back to 0 through parseInt's default.
     */
    fun getTodayTimes(key: String): Int {
        val k = "TODAY_TIMES_$key"
        val times = getString(k).split("_")
        val last = NumberParser.parseLong(times.getOrNull(0))
        val now = DateUtils.dayBeginMillis(Date())
        val sameDay = last >= now  // 是否同一天
        val count = NumberParser.parseInt(times.getOrNull(1), 0)
        return if (sameDay) count else 0
    }

    /**
     * Overwrites the pair with the current time and the given total. The count does not increase
     * here, so callers pass getTodayTimes(key) + 1 themselves.
     */
    fun recordTodayTimes(key: String, times: Int) {
        val last = System.currentTimeMillis()
        val k = "TODAY_TIMES_$key"
        putString(k, "${last}_${times}")
    }

    fun setOaid(oaid: String) {
        this.oaid = oaid
        putString("public_oaid", oaid)
    }

    /**
     * Same lazy pattern as the other string getters: while the field is blank, each call reads
     * storage again. After setOaid("") every call reads storage.
     */
    fun getOaid(): String {
        if (oaid.isBlank()) {
            oaid = getString("public_oaid")
        }
        return oaid
    }

    fun setAaid(aaid: String) {
        this.aaid = aaid
        putString("public_aaid", aaid)
    }

    fun getAaid(): String {
        if (aaid.isBlank()) {
            aaid = getString("public_aaid")
        }
        return aaid
    }

    fun setVaid(vaid: String) {
        this.vaid = vaid
        putString("public_vaid", vaid)
    }

    fun getVaid(): String {
        if (vaid.isBlank()) {
            vaid = getString("public_vaid")
        }
        return vaid
    }

    fun setUMIDString(umidString: String) {
        this.umidString = umidString
        putString("public_UMIDString", umidString)
    }

    fun getUMIDString(): String {
        if (umidString.isBlank()) {
            umidString = getString("public_UMIDString")
        }
        return umidString
    }

    fun setUMZID(umzid: String) {
        this.umzid = umzid
        putString("public_UMZID", umzid)
    }

    fun getUMZID(): String {
        if (umzid.isBlank()) {
            umzid = getString("public_UMZID")
        }
        return umzid
    }

    fun setNewKeyId(newKeyId: String) {
        this.newKeyId = newKeyId
        putString("public_newKeyId", newKeyId)
    }

    fun getNewKeyId(): String {
        if (newKeyId.isBlank()) {
            newKeyId = getString("public_newKeyId")
        }
        return newKeyId
    }

    fun setUserAgentString(userAgentString: String) {
        this.userAgentString = userAgentString
        putString("public_userAgentString", userAgentString)
    }

    fun getUserAgentString(): String {
        if (userAgentString.isBlank()) {
            userAgentString = getString("public_userAgentString")
        }
        return userAgentString
    }

    fun setShuMId(shuMId: String) {
        this.shuMId = shuMId
        putString("public_ShuMId", shuMId)
    }

    fun getShuMId(): String {
        if (shuMId.isBlank()) {
            shuMId = getString("public_ShuMId")
        }
        return shuMId
    }


    /**
     * 保存唯一标识 appSpreadChannelId
     */
    fun setAppSpreadChannelId(id: Long) {
        // Has no cached field. Each getAppSpreadChannelId call reads storage, and the default is
        // 0.
        putLong("public_appSpreadChannelId", id)
    }

    fun getAppSpreadChannelId(): Long {
        return getLong("public_appSpreadChannelId", 0L)
    }

    /**
     * 保存唯一标识 设备唯一标识
     */
    fun setDeviceUnionId(id: String) {
        this.deviceUnionId = id
        putString("public_deviceUnionId", id)
    }

    /**
     * Unlike the other getters this reads with getString and an explicit empty default.
     */
    fun getDeviceUnionId(): String {
        if (deviceUnionId.isBlank()) {
            deviceUnionId = getString("public_deviceUnionId", "")
        }
        return deviceUnionId
    }

    /**
     * 保存唯一标识 批次Id
     */
    fun setAppBatchId(id: String) {
        putString("public_appBatchId", id)
    }

    fun getAppBatchId(): String {
        return getString("public_appBatchId", "")
    }


    /**
     * 保存唯一标识 批次虚拟Id
     */
    fun setBatchFakeId(id: String) {
        putString("public_batchFakeId", id)
    }

    fun getBatchFakeId(): String {
        return getString("public_batchFakeId", "")
    }

    /**
     * 渠道
     */
    fun setChannel(channel: String) {
        this.channel = channel
        putString("public_channel", channel)
    }

    fun getChannel(): String {
        if (channel.isBlank()) {
            channel = getString("public_channel")
        }
        return channel
    }

    /**
     * 构建Id
     */
    fun setBuildId(buildId: Int) {
        this.buildId = buildId
        putInt("public_BId", buildId)
    }

    fun getBuildId(): Int {
        // 0 means not loaded, so a build id stored as 0 is read from storage again on every call.
        if (buildId == 0) {
            buildId = getInt("public_BId")
        }
        return buildId
    }

    /**
     * 设备唯一标识
     */
    fun setDeviceUuid(deviceUuid: String) {
        this.deviceUuid = deviceUuid
        putString("public_deviceUUID", deviceUuid)
    }

    fun getDeviceUuid(): String {
        if (deviceUuid.isBlank()) {
            deviceUuid = getString("public_deviceUUID")
        }
        return deviceUuid
    }

    /**
     * AndroidId
     */
    fun setAndroidId(androidId: String) {
        this.androidId = androidId
        putString("public_androidId", androidId)
    }

    fun getAndroidId(): String {
        if (androidId.isBlank()) {
            androidId = getString("public_androidId")
        }
        return androidId
    }

    /**
     * 用户ID
     */
    fun setCurrentUid(id: Long) {
        this.currentUid = id
        putLong("public_currentUid", id)
    }

    fun getCurrentUid(): Long {
        // The field starts at -1, and any value of 0 or below triggers a read with default -1.
        // After setCurrentUid(0L), as UserSession.clear does, the stored 0 is returned, not -1.
        if (currentUid <= 0) {
            currentUid = getLong("public_currentUid", -1L)
        }
        return currentUid
    }

    fun setAppLastVersion(lastVersion: String) {
        putString("public_appLastVersion", lastVersion)
    }

    fun getAppLastVersion(): String {
        return getString("public_appLastVersion")
    }

    /**
     * 隐私保护计划书
     */
    fun setIsAgreedUserPrivacy(agreed: Boolean) {
        putBoolean("sp_agreedUserPrivacy", agreed)
    }

    fun isAgreedUserPrivacy(): Boolean {
        // Stays false until setIsAgreedUserPrivacy(true) has been stored.
        return getBoolean("sp_agreedUserPrivacy", false)
    }

    /**
     * 公共缓存大小
     */
    fun setLastCheckedCacheSize(size: Float) {
        // This object only writes this value and has no matching getter.
        putFloat("public_lastCheckedCacheSize", size)
    }


    /**
     * Returns true the first time a key is checked, because the stored default is true, and then
     * stores false. The first call gives true and later calls give false. With updateTime = false
     * it only looks at the flag and does not use it up.
     */
    fun checkAllOnce(key: String, updateTime: Boolean = true): Boolean {
        val k = "ALL_ONCE_$key"
        val last = getBoolean(k, true)
        if (last && updateTime) {
            putBoolean(k, false)
        }
        return last
    }

    /**
     * Returns true when the stored time is before today's start per DateUtils.dayBeginMillis, and
     * then records the current time. A second call on the same day gives false, and the first call
     * on the next day gives true again. With updateTime = false nothing is recorded.
     */
    fun checkDayOnce(key: String, updateTime: Boolean = true): Boolean {
        val k = "DAY_ONCE_$key"
        val last = getLong(k)
        val now = DateUtils.dayBeginMillis(Date())
        return (last < now).also {
            if (it && updateTime) {
                putLong(k, System.currentTimeMillis())
            }
        }
    }

}
