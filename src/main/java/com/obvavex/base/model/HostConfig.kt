/*
 * Holds app-wide settings in one singleton: service base addresses, the version type and the
 * client id derived from it, reminder and playback switches, in-memory session values, H5 page
 * addresses and a shared map of debounce timestamps. Most host properties follow one pattern: a
 * debug build returns a fixed default, otherwise the value is read from PublicPreferences once,
 * cached in the backing field, and written back by the setter. Reminder, play-source,
 * activity-time and playback-speed values go straight to LocalInfo on every access. Page addresses
 * are built from testWebHost each time they are read. The launch-flag and interval checks share
 * one map that lives only in memory.
 */
package com.obvavex.base.model

import android.os.Build
import buildinfo.BuildFlags
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.HostEntity
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.JsonUtil
import com.obvavex.base.util.ListParameterizedType
import java.util.LinkedHashMap

/**
 * 应用全局配置管理工具类
 * <p/>
 * 集中管理应用的全局配置项，包括各服务地址、版本类型、提醒开关、启动标记与防抖控制、H5页面地址等。
 * <p/>
 * <b>API地址管理说明：</b>
 * <ul>
 *     <li>调试模式下固定使用默认地址</li>
 *     <li>否则优先使用本地存储中的地址，未配置时使用默认地址</li>
 *     <li>设置地址时同时写入本地存储</li>
 * </ul>
 *
 * <p/>
 * <b>防抖机制说明：</b>
 * <ul>
 *     <li>启动标记：唯一标识符用于区分不同的启动场景</li>
 *     <li>时间间隔控制：防止重复点击或操作过于频繁</li>
 *     <li>默认间隔：500毫秒内禁止重复操作</li>
 * </ul>
 */
object HostConfig {

    /**
     * Returns the object itself, so code that goes through instance and code that uses HostConfig
     * directly share the same state.
     */
    val instance get() = this

    // ==================== 任务配置 ====================
    var taskCompilation: Compilation? = null

    var compilation: Compilation? = null

    // ==================== 版本类型常量 ====================
    /**
     * Beta版本对应的版本类型
     */
    private const val TYPE_TWO = 2

    /**
     * 调试模式下固定使用的版本类型，也是未配置时的默认值
     */
    private const val TYPE_THREE = 3

    /**
     * These session values, like the compilation fields above, are kept only in memory and go back
     * to their initial values when the process restarts.
     */
    var sessionTime = 0L

    var reminderTime = 0L

    var activityStart = 0L

    var speedType: Int = 0

    /**
     * 吃饭提醒
     */
    val isEatReminder get() = LocalInfo.getBoolean("sp_isEatReminder", false)

    /**
     * 签到提醒
     */
    val isSignReminder get() = LocalInfo.getBoolean("sp_isSignReminder", false)

    /**
     * Has no cached copy: each read and each write goes to LocalInfo.
     */
    var isFromPlay: Boolean
        get() = LocalInfo.getBoolean("sp_isFromPlay", false)
        set(value) {
            LocalInfo.putBoolean("sp_isFromPlay", value)
        }

    // ==================== API地址配置 ====================
    /**
     * API主地址
     * <p/>
     * 默认地址：https://cdp-app.service.example
     */
    var apiHost: String = ""
        get() {
            // In debug mode the getter returns the fixed default without touching the field or
            // preferences, but the setter still writes to PublicPreferences, so a value set in a
            // debug build only shows up in a non-debug build.
            if (HostConfig.isDebugMode) return "https://cdp-app.service.example"
            // A non-blank value is cached after the first read, so later changes made directly in
            // PublicPreferences are not seen until the setter runs or the process restarts.
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_testApiHost", "https://cdp-app.service.example")
            }
            return field
        }
        set(value) {
            // Setting a blank string clears the cache, so the next read goes back to PublicPreferences
            // for this key.
            field = value
            PublicPreferences.putString("sp_testApiHost", value)
        }

    /**
     * 应用服务地址
     * <p/>
     * 默认地址：https://app.service.example
     */
    var appHost: String = ""
        get() {
            // Same as apiHost: a debug fixed value, a lazy cached read from its own preference
            // key, and a setter that updates both. Each of the host properties below repeats this
            // with its own key and default.
            if (HostConfig.isDebugMode) return "https://app.service.example"
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_appHost", "https://app.service.example")
            }
            return field
        }
        set(value) {
            field = value
            PublicPreferences.putString("sp_appHost", value)
        }

    /**
     * Blade服务地址
     * <p/>
     * 默认地址：https://blade-app.service.example
     */
    var bladeHost = ""
        get() {
            if (HostConfig.isDebugMode) return "https://blade-app.service.example"
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_bladeHost", "https://blade-app.service.example")
            }
            return field
        }
        set(value) {
            field = value
            PublicPreferences.putString("sp_bladeHost", value)
        }

    /**
     * 用户服务地址
     * <p/>
     * 默认地址：https://user-app.service.example
     */
    var testUserHost = ""
        get() {
            if (HostConfig.isDebugMode) return "https://user-app.service.example"
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_testUserHost", "https://user-app.service.example")
            }
            return field
        }
        set(value) {
            field = value
            PublicPreferences.putString("sp_testUserHost", value)
        }

    /**
     * 财富服务地址
     * <p/>
     * 默认地址：https://wealth-app.service.example
     */
    var testWealHost = ""
        get() {
            if (HostConfig.isDebugMode) return "https://wealth-app.service.example"
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_testWealHost", "https://wealth-app.service.example")
            }
            return field
        }
        set(value) {
            field = value
            PublicPreferences.putString("sp_testWealHost", value)
        }

    /**
     * 配置服务地址
     * <p/>
     * 默认地址：https://application-manage-config-app.service.example
     */
    var configHost = ""
        get() {
            if (HostConfig.isDebugMode) return "https://application-manage-config-app.service.example"
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_configHost", "https://application-manage-config-app.service.example")
            }
            return field
        }
        set(value) {
            field = value
            PublicPreferences.putString("sp_configHost", value)
        }

    // ==================== H5地址配置 ====================
    /**
     * H5页面主地址
     * <p/>
     * 基础H5页面URL，用于拼接其他H5页面
     * 默认地址：https://h.service.example
     */
    var testWebHost: String = ""
        get() {
            if (HostConfig.isDebugMode) return "https://h.service.example"
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_testWebHost", "https://h.service.example")
            }
            return field
        }
        set(value) {
            field = value
            PublicPreferences.putString("sp_testWebHost", value)
        }
    /**
     * 报告服务地址
     * <p/>
     * 默认地址：https://report-app.service.example
     */
    var reportHost: String = ""
        get() {
            if (HostConfig.isDebugMode) return "https://report-app.service.example"
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_reportHost", "https://report-app.service.example")
            }
            return field
        }
        set(value) {
            field = value
            PublicPreferences.putString("sp_reportHost", value)
        }

    /**
     * 任务H5页面地址
     * <p/>
     * 默认地址：https://task.service.example
     */
    var taskWebHost: String = ""
        get() {
            if (HostConfig.isDebugMode) return "https://task.service.example"
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_taskWebHost", "https://task.service.example")
            }
            return field
        }
        set(value) {
            field = value
            PublicPreferences.putString("sp_taskWebHost", value)
        }
    /**
     * Mini服务地址
     * <p/>
     * 默认地址：https://mini-app.service.example
     */
    var testMiniHost: String = ""
        get() {
            if (HostConfig.isDebugMode) return "https://mini-app.service.example"
            if (field.isBlank()) {
                field = PublicPreferences.getString("sp_testMiniHost", "https://mini-app.service.example")
            }
            return field
        }
        set(value) {
            field = value
            PublicPreferences.putString("sp_testMiniHost", value)
        }

    /**
     * 在线客服地址
     * <p/>
     * 集成V5KF客服系统，附带用户与设备信息
     */
    val chatUrl: String
        get() {
            // Rebuilt on every read, so the user id, avatar, device fields and network type match
            // the state at the moment the chat link is requested.
            val oid = AccountManager.getProductUserId()
            val nn = AccountManager.getProductUserId()
            val hi = AccountManager.userInfo.headerImage
            val manufacturer = Build.BRAND
            val brand = Build.DEVICE
            val model = Build.MODEL
            val sdkInt = Build.VERSION.RELEASE
            val networkType = CommUtil.getNetworkType(AppUtils.getContext())
            return "https://www.v5kf.com/public/chat/chat?sid=YOUR_V5KF_SID&entry=5&ref=link&accountid=YOUR_V5KF_ACCOUNT_ID&oid=$oid&nickname=$nn&avtar=$hi&magic=[{key:\"客户端名称\",val:\"${AppUtils.getStringById(R.string.app_name)}安卓\"},{key:\"手机型号\",val:\"${manufacturer}-${brand}-$model\"},{key:\"版本号\",val:\"1.0.0\"},{key:\"手机系统及版本\",val:\"$sdkInt\"},{key:\"网络状态\",val:\"$networkType\"},{key:\"渠道号\",val:\"${PublicPreferences.getChannel()}\"},{key:\"设备ID\",val:\"${PublicPreferences.getDeviceUnionId()}\"}]"
        }

    // ==================== 版本类型配置 ====================

    val isDebugMode: Boolean = BuildFlags.isDebugMode

    /**
     * 版本类型
     * <p/>
     * 0、1 表示测试环境，2 可能为Beta版本
     * 调试模式下固定为3；未设置时从本地存储读取，默认3
     */
    var versionType: Int = -1
        get() {
            // Debug mode overwrites the field with 3 on every read, ignoring any earlier set.
            // Otherwise preferences are read only while the field is still -1. For example, a
            // stored 1 is cached on the first read, and isTestEnvironment then returns true.
            if (isDebugMode) {
                field = TYPE_THREE
            } else {
                if (field == -1) {
                    field = PublicPreferences.getInt("sp_testVersionType", TYPE_THREE)
                }
            }
            return field
        }
        set(value) {
            // Setting -1 writes -1 to preferences too, so the next non-debug read reloads -1 and
            // caches it again.
            field = value
            PublicPreferences.putInt("sp_testVersionType", value)
        }

    // 必须在 isDebugMode 与 versionType 初始化之后计算
    val clientId: String = if (isTestEnvironment()) "1161" else "1118"

    /**
     * Returns clientId, which is computed once when the object initializes. A later change to
     * versionType does not change it until the process restarts.
     */
    fun getVersionCode() = clientId

    /**
     * True only for 0 or 1. Values 2, 3 and the debug-mode 3 all give false.
     */
    fun isTestEnvironment(): Boolean = versionType == 0 || versionType == 1
    /**
     * Stored in LocalInfo with a default of 0 when nothing has been saved.
     */
    var activityTime: Long
        get() = LocalInfo.getLong("sp_activityTime", 0)
        set(value) {
            LocalInfo.putLong("sp_activityTime", value)
        }

    /**
     * Kept only in memory and reached through the getter and setter below. It starts empty after
     * each process start.
     */
    private var extraParam = ""

    fun getExtraParam() = extraParam

    fun setExtraParam(value: String) {
        extraParam = value
    }

    /**
     * Plain in-memory value with no persistence.
     */
    var pendingUrl = ""

    var hostList: List<HostEntity>? = null
        get() {
            // Parsed from BuildFlags.hosts on first access. If that string is blank, the field
            // stays null and the check repeats on every read. A Gson parse failure is thrown from
            // this getter.
            if (field == null) {
                val hosts = BuildFlags.hosts
                if (hosts.isNotBlank()) {
                    field = JsonUtil.getGson().fromJson<List<HostEntity>>(hosts, ListParameterizedType(HostEntity::class.java))
                }
            }
            return field
        }
        /**
         * The private setter means only the lazy getter above fills the list.
         */
        private set

    var baseHost: String = ""

    /**
     * 启动计时时间
     * <p/>
     * 首次读取时记录为当前时间
     */
    var launchTime: Long = 0L
        get() {
            // The timestamp is taken at the first read, not at process start, and every later read
            // returns that same value.
            if (field <= 0L) {
                field = System.currentTimeMillis()
            }
            return field
        }
        private set

    // ==================== 任务类型常量 ====================
    val typeOne = 1

    val typeTwo = 2

    /**
     * Shares the value 3 with the default version type.
     */
    val typeThree = TYPE_THREE

    val typeFour = 4

    // ==================== URL生成 ====================
    fun getThreeInformationUrl(): String = "$testWebHost/threeInformation"

    /**
     * Each address is built when called, so it follows the current testWebHost, including the
     * fixed host in debug mode.
     */
    fun getAgreementUrl(): String {
        return "$testWebHost/agreement11"
    }

    fun getInformationCollectionUrl(): String {
        return "$testWebHost/informationCollection"
    }

    fun getUserPortUrl(): String {
        return "$testWebHost/userPort11"
    }

    /**
     * Computed on each read, like the function-based addresses.
     */
    val memberServiceUrl: String
        get() {
            return "$testWebHost/memberSerivce2"
        }
    val cancellationUrl: String // 注销协议
        get() {
            return "$testWebHost/cancellation11"
        }

    fun getChildrenAgreementUrl(): String {
        return "$testWebHost/agreementChildrenNNHZ"
    }

    fun appealUrl(): String = "$testWebHost/appeal" // 青少年模式密码申诉

    /**
     * 测试版标识
     * <p/>
     * 用于检测当前是否为Beta测试版本
     * 版本类型为2且版本号包含".beta"后缀
     */
    val isBetaVersion: Boolean
        get() = versionType == TYPE_TWO && "1.0.0".contains(
            ".beta"
        )


    /**
     * 倍速播放设置，每次读取时从本地存储刷新
     */
    fun loadMainSpeedPlay(): String = LocalInfo.getString("main_speedPlay", "1")

    /**
     * Persists the value that loadMainSpeedPlay reads back, where "1" is the value returned when
     * nothing has been saved.
     */
    fun setMainSpeedPlay(value: String) {
        LocalInfo.putString("main_speedPlay", value)
    }

    /**
     * Writes the same key that isEatReminder reads, so the change is seen on the next read.
     */
    fun setEatReminder(eatReminder: Boolean) {
        LocalInfo.putBoolean("sp_isEatReminder", eatReminder)
    }

    /**
     * Writes the same key that isSignReminder reads.
     */
    fun setSignReminder(signReminder: Boolean) {
        LocalInfo.putBoolean("sp_isSignReminder", signReminder)
    }

    // ==================== 防抖控制 ====================
    /**
     * 启动标记映射表
     * <p/>
     * Key：标记标识符
     * Value：时间戳（>0表示已记录，-1表示清除）
     */
    private val launchFlags = LinkedHashMap<String, Long>()

    /**
     * 记录启动标记
     *
     * @param key 操作标识符，用于区分不同的启动场景
     * @param time 标记对应的时间戳
     */
    fun putLaunchFlag(key: String,time:Long) {
        // The "launchFlag_" prefix keeps these entries apart from the unprefixed keys that
        // isIntervalElapsed stores in the same map, unless a caller's own key already starts with
        // that prefix.
        launchFlags["launchFlag_$key"] = time
    }

    fun setLaunchFlag(key: String,isType:Boolean) {
        // True stores the current time. False stores -1, which checkLaunchFlag treats as cleared
        // and hasLaunchFlag treats as absent.
        putLaunchFlag(key, if (isType) System.currentTimeMillis() else -1)
    }

    /**
     * After removal, the next checkLaunchFlag for this key returns true.
     */
    fun removeLaunchFlag(key: String) {
        launchFlags.remove("launchFlag_$key")
    }

    /**
     * 检查启动标记（防抖检查）
     * <p/>
     * isType为true时记录当前时间为标记值。
     * <p/>
     * 状态说明：
     * - 标记原本不存在：返回true
     * - 标记存在且当前值<0：返回true
     * - 标记存在且当前值>=0：返回false
     *
     * @param key 操作标识符
     * @param isType 是否同时记录当前时间
     * @return true表示可以启动，false表示重复启动
     */
    fun checkLaunchFlag(key: String, isType: Boolean = true): Boolean {
        val flagKey = "launchFlag_$key"
        // Existence and the stored value are both captured before the write below. With
        // isType = true the first call returns true and any repeat returns false until the flag
        // is removed or set to -1.
        val hasExistingFlag = launchFlags.containsKey(flagKey)
        val existingValue = launchFlags[flagKey]
        if (isType) launchFlags[flagKey] = System.currentTimeMillis()
        // Trace with isType true: on the first call there is no entry, so it returns true and
        // stores the time. A second call sees a positive time and returns false. After
        // setLaunchFlag(key, false) the entry is -1, so the next call returns true again and
        // stores a new time.
        return !hasExistingFlag || existingValue!! < 0
    }

    fun hasLaunchFlag(key: String, isType: Boolean): Boolean {
        val flagKey = "launchFlag_$key"
        val hasExistingFlag =  launchFlags.containsKey(flagKey)
        // Returns true whenever isType is true, whatever the map holds. Otherwise it returns true
        // only for a stored time above 0. An entry of 0 from putLaunchFlag therefore counts as
        // absent here, even though checkLaunchFlag treats it as set.
        return (hasExistingFlag && launchFlags[flagKey]!! > 0) || isType
    }

    /**
     * 检查时间间隔是否满足要求
     * <p/>
     * 检查当前时间与上次记录时间的间隔是否大于指定时间，满足时更新记录时间；
     * 首次调用时记录当前时间并返回true。
     *
     * @param key 操作标识符
     * @param interval 最小时间间隔（毫秒），默认500ms
     * @return true表示可以执行，false表示间隔不足
     */
    fun isIntervalElapsed(key: String, interval: Long = 500): Boolean {
        val now = System.currentTimeMillis()
        // The key is used without a prefix. Example with interval 500: the last success was at
        // 1000. At 1400 the difference is 400, so the result is false and 1000 is kept. At 1600
        // the difference is 600, so the result is true and 1600 is stored. A difference of exactly
        // 500 also gives false.
        val isElapsed = if (launchFlags.containsKey(key)) {
            val lastTime = launchFlags[key]!!
            val diff = now - lastTime
            val result = diff > interval
            // The time is only updated on success, so repeated blocked calls do not extend the
            // waiting window.
            if (result) launchFlags[key] = now
            result
        } else {
            launchFlags[key] = now
            true
        }
        return isElapsed
    }
}
