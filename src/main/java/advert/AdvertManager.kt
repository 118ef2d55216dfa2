/*
 * Caches the server's configuration for each advertising slot as one AdEntity per slot code, and
 * passes ad display requests on to AdvertLoader. registerCallbacks sends one AppApi.getAdByCode
 * request per slot, and each success with a non-empty result goes through that slot's setter,
 * which serializes the entity with JsonUtil into UserSession under an ad_ key. Every AdEntity
 * property except bannerAd ignores its backing field on read and re-parses the stored JSON each
 * time. Ten of them then substitute an environment-selected fallback string when the parsed
 * gromoreId is empty. The cold-splash slot is not fetched by registerCallbacks but on demand,
 * through requestColdOpenAd, which also refreshes its cache, or requestColdOpenAdUncached, which
 * leaves the cache alone.
 */
package advert

import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.entity.AdEntity
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.JsonUtil

/**
 * 全局广告位管理器，本地缓存广告最新的广告配置信息
 * 包含集中广告拉取接口回调registerCallbacks()
 * 对应广告位code：
 * LK_Android_Play_Videounlock	播放视频解锁
 * LK_Android_open_hot	    热开屏
 * LK_Android_find_draw	    发现页沉浸式feed广告
 * LK_Android_Insert_findpage	发现页插屏广告
 * LK_Android_Insert_homepage	首页插屏广告
 * LK_Android_banner	    banner广告
 * LK_Android_video_draw	全屏视频feed广告
 * LK_Android_video_info	信息流feed广告
 * LK_Android_leave_info	离开页信息流info广告
 * LK_Android_Videounlock_info	激励播放视频横屏信息流广告
 * LK_Android_finddraw_ADfree	激励发现页沉浸式feed广告
 * LK_Android_videodraw_ADfree	激励视频调转详情feed广告
 * LK_Android_Insert_stop	    插屏暂停暂停的时候插屏广告
 * LK_Android_playlist_info	    列表编辑/拖动时广告（首页）
 */
object AdvertManager {

    // =======================================广告位全局持有配置====================================
    // 播放视频解锁广告位接口已返回
    var playVideoUnlocked = false

    /** 热开屏（优先使用后台配置，否则兜底使用） */
    var hotSplashAd: AdEntity = AdEntity()
        get() {
            // Every read goes back to UserSession instead of trusting the backing field, so the
            // field only ever holds the latest parse, and whatever is stored under the key is what
            // callers see.
            val json = UserSession.getString("ad_hotSplashAd")
            // A missing or blank stored string yields a fresh AdEntity instead of a parse error
            // from Gson.
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            // When the parsed config's gromoreId equals the empty string, the whole entity is
            // thrown away, even if its other fields are set. It is replaced by the parse of
            // fallbackHotSplashAdKey, or by a new AdEntity if that string is blank. A stored
            // entity with a non-empty gromoreId is returned unchanged and the fallback is never
            // consulted.
            if (field.gromoreId == "") {
                val value = fallbackHotSplashAdKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            // Each read returns a newly built object, so changing fields on the returned entity
            // does not alter what is stored; assign the whole entity through the setter to persist
            // a change.
            return field
        }
        set(value) {
            // Updating the field alone would not survive the next read, since the getter
            // overwrites it from UserSession; the putString below is what makes the new value
            // visible.
            field = value
            // This key must match the one read in the getter. The JsonUtil.toJson output stored
            // here is exactly what the getter later feeds back to Gson.
            UserSession.putString("ad_hotSplashAd", JsonUtil.toJson(value))
        }

    /**
     * Evaluated once, when the object is initialized, from HostConfig.isTestEnvironment(); later
     * changes to the environment do not re-select it. It is read only in hotSplashAd's fallback
     * branch, where a non-blank value is parsed as AdEntity JSON.
     */
    private val fallbackHotSplashAdKey: String = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    /** 发现页沉浸式feed广告（优先使用后台配置，否则兜底使用） */
    var findDrawAd: AdEntity = AdEntity()
        get() {
            // Same read, parse and fallback sequence as hotSplashAd, keyed on ad_findDrawAd and
            // falling back to fallbackFindDrawAdKey.
            val json = UserSession.getString("ad_findDrawAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            if (field.gromoreId == "") {
                val value = fallbackFindDrawAdKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_findDrawAd", JsonUtil.toJson(value))
        }

    /**
     * The type is inferred as String, so the getter's null-safe calls on it only ever act on the
     * blank check.
     */
    private val fallbackFindDrawAdKey = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    /**
     * Stored in PublicPreferences rather than UserSession, unlike the ad configs. It is a plain
     * Long with no parsing, and reads as 0 until a value has been written under this key.
     */
    var findDrawAdFreeTime: Long
        get() = PublicPreferences.getLong("AdvertManager_findDrawAdFreeTime", 0)
        set(value) = PublicPreferences.putLong("AdvertManager_findDrawAdFreeTime", value)

    /** 发现页插屏 */
    var findInsertAd: AdEntity = AdEntity()
        get() {
            // This slot has no fallback string: an absent or blank stored value simply yields a
            // default AdEntity, whatever its gromoreId.
            val json = UserSession.getString("ad_findInsertAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_findInsertAd", JsonUtil.toJson(value))
        }

    /** 首页插屏 */
    var homeInsertAd: AdEntity = AdEntity()
        get() {
            // Same as findInsertAd, under the ad_homeInsertAd key and with no fallback branch.
            val json = UserSession.getString("ad_homeInsertAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_homeInsertAd", JsonUtil.toJson(value))
        }

    /** banner广告 */
    var bannerAd: AdEntity = AdEntity()
        set(value) {
            // bannerAd has no custom getter, so reads return the backing field. That field stays
            // the default AdEntity until this setter runs in the current process, whatever
            // ad_bannerAd holds in UserSession.
            field = value
            UserSession.putString("ad_bannerAd", JsonUtil.toJson(value))
        }

    /** 全屏视频feed广告（优先使用后台配置，否则兜底使用） */
    var compilationDrawAd: AdEntity = AdEntity()
        get() {
            // Same fallback-on-empty-gromoreId pattern as hotSplashAd, keyed on
            // ad_compilationDrawAd and using fallbackCompilationDrawAdKey.
            val json = UserSession.getString("ad_compilationDrawAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            if (field.gromoreId == "") {
                val value = fallbackCompilationDrawAdKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_compilationDrawAd", JsonUtil.toJson(value))
        }

    private val fallbackCompilationDrawAdKey = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    /**
     * Independent of findDrawAdFreeTime: it has its own PublicPreferences key and also defaults to
     * 0.
     */
    var compilationDrawAdFreeTime: Long
        get() = PublicPreferences.getLong("AdvertManager_compilationDrawAdFreeTime", 0)
        set(value) = PublicPreferences.putLong("AdvertManager_compilationDrawAdFreeTime", value)

    /** 视频播放器中列表页推荐信息流广告（优先使用后台配置，否则兜底使用） */
    var infoAdPlayVideo: AdEntity = AdEntity()
        get() {
            // Same fallback pattern, keyed on ad_infoAdPlayVideo.
            val json = UserSession.getString("ad_infoAdPlayVideo")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            if (field.gromoreId == "") {
                val value = fallbackInfoAdPlayVideoKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_infoAdPlayVideo", JsonUtil.toJson(value))
        }

    private val fallbackInfoAdPlayVideoKey = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    /** 退出解锁页面提示信息流弹窗广告（优先使用后台配置，否则兜底使用） */
    var infoAdOut: AdEntity = AdEntity()
        get() {
            // Same fallback pattern, keyed on ad_infoAdOut and using fallbackInfoAdOutKey.
            val json = UserSession.getString("ad_infoAdOut")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            if (field.gromoreId == "") {
                val value = fallbackInfoAdOutKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_infoAdOut", JsonUtil.toJson(value))
        }

    private val fallbackInfoAdOutKey = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    /** 激励播放视频横屏信息流广告（优先使用后台配置，否则兜底使用） */
    var infoAdLock: AdEntity = AdEntity()
        get() {
            // Same fallback pattern, keyed on ad_infoAdLock.
            val json = UserSession.getString("ad_infoAdLock")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            if (field.gromoreId == "") {
                val value = fallbackInfoAdLockKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_infoAdLock", JsonUtil.toJson(value))
        }

    private val fallbackInfoAdLockKey = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    /** 激励发现页沉浸式feed广告（优先使用后台配置，否则兜底使用） */
    var rewardFindFreeAd: AdEntity = AdEntity()
        get() {
            // Same fallback pattern, keyed on ad_rewardFindFreeAd.
            val json = UserSession.getString("ad_rewardFindFreeAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            if (field.gromoreId == "") {
                val value = fallbackRewardFindFreeAdKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_rewardFindFreeAd", JsonUtil.toJson(value))
        }

    private val fallbackRewardFindFreeAdKey = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    /** 激励视频调转详情feed广告（优先使用后台配置，否则兜底使用） */
    var rewardCompilationFreeAd: AdEntity = AdEntity()
        get() {
            // Same fallback pattern, keyed on ad_rewardCompilationFreeAd.
            val json = UserSession.getString("ad_rewardCompilationFreeAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            if (field.gromoreId == "") {
                val value = fallbackRewardCompilationFreeAdKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_rewardCompilationFreeAd", JsonUtil.toJson(value))
        }

    private val fallbackRewardCompilationFreeAdKey = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    /** 插屏暂停暂停的时候插屏广告 */
    var compilationPauseInsertAd: AdEntity = AdEntity()
        get() {
            // No fallback here: a blank or absent ad_compilationPauseInsertAd value yields a
            // default AdEntity.
            val json = UserSession.getString("ad_compilationPauseInsertAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_compilationPauseInsertAd", JsonUtil.toJson(value))
        }

    /**
     * Another PublicPreferences Long defaulting to 0. The block-bodied setter stores the value the
     * same way as the expression-bodied setters above.
     */
    var compilationInsertAdTime: Long
        get() = PublicPreferences.getLong("AdvertManager_compilationInsertAdTime", 0)
        set(value) {
            PublicPreferences.putLong("AdvertManager_compilationInsertAdTime", value)
        }

    /**
     * Kept separately from compilationInsertAdTime, so updating one never changes the other.
     */
    var homeInsertAdTime: Long
        get() = PublicPreferences.getLong("AdvertManager_homeInsertAdTime", 0)
        set(value) {
            PublicPreferences.putLong("AdvertManager_homeInsertAdTime", value)
        }

    /** 列表编辑/拖动时广告（首页）（优先使用后台配置，否则兜底使用） */
    var playlistInfoAd: AdEntity = AdEntity()
        get() {
            // Same fallback pattern, keyed on ad_playlistInfoAd and using
            // fallbackPlaylistInfoAdKey.
            val json = UserSession.getString("ad_playlistInfoAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            if (field.gromoreId == "") {
                val value = fallbackPlaylistInfoAdKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_playlistInfoAd", JsonUtil.toJson(value))
        }

    private val fallbackPlaylistInfoAdKey = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    // 播放视频解锁
    var rewardCompilationLockAd: AdEntity = AdEntity()
        get() {
            // The storage key is ad_lockAd, which does not follow the property name the way the
            // other slots do. The getter and the setter must keep using this same key.
            val json = UserSession.getString("ad_lockAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            if (field.gromoreId == "") {
                val value = fallbackLockAdKey
                field = value?.takeIf { it.isNotBlank() }
                    ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                    ?: AdEntity()
            }
            return field
        }
        set(value) {
            field = value
            UserSession.putString("ad_lockAd", JsonUtil.toJson(value))
        }

    /**
     * Read only by rewardCompilationLockAd's fallback branch.
     */
    private val fallbackLockAdKey = if (HostConfig.isTestEnvironment()) {
        ""
    } else {
        ""
    }

    // =======================================广告位全局持有配置====================================

    // =======================================对外初始化方法====================================
    fun registerCallbacks() {
        // Set before the emptiness check, so it means "the server answered", not "a config was
        // stored". An empty answer still flips it while rewardCompilationLockAd keeps its previous cached value.
        AppApi.getAdByCode("LK_Android_Play_Videounlock", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                playVideoUnlocked = true
                if (result.notEmpty) {
                    // The !! relies on notEmpty implying a non-null data; if that ever fails to
                    // hold, this throws a NullPointerException inside the callback. The assignment
                    // goes through the setter, so the entity is also persisted.
                    rewardCompilationLockAd = result.data!!
                }
            }
        })
        // The requests are issued back to back without waiting for one another, so their callbacks
        // can arrive in any order. Each callback writes only its own slot. None of them overrides
        // handleError, so in this code a failed request leaves that slot's previously stored
        // config as it was.
        AppApi.getAdByCode("LK_Android_open_hot", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    hotSplashAd = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_find_draw", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    findDrawAd = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_Insert_findpage", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    findInsertAd = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_Insert_homepage", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    homeInsertAd = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_banner", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    // Because bannerAd's getter does not read storage, this assignment is what
                    // makes the banner config visible to readers in this process.
                    bannerAd = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_video_draw", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    compilationDrawAd = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_video_info", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    infoAdPlayVideo = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_leave_info", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    infoAdOut = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_Videounlock_info", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    infoAdLock = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_finddraw_ADfree", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    rewardFindFreeAd = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_videodraw_ADfree", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    rewardCompilationFreeAd = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_Insert_stop", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    compilationPauseInsertAd = result.data!!
                }
            }
        })
        AppApi.getAdByCode("LK_Android_playlist_info", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun onSuccess(result: SimpleResult<AdEntity>) {
                if (result.notEmpty) {
                    playlistInfoAd = result.data!!
                }
            }
        })
    }

    // =======================================对外初始化方法====================================

    /** 网页任务激励视频：onShow 收到奖励，onReward 关闭时是否已得奖励，onEcpm 展示时的价格 */
    fun showAd(ad: AdEntity, onShow: ResultCallback<Boolean>, onReward: ResultCallback<Boolean>, onEcpm: ResultCallback<String>) =
        AdvertLoader.showRewardAd(ad, onReward = onShow, onClose = onReward, onEcpm = onEcpm)

    /** 暂停插屏：展示时回调true，关闭或跳过时回调false */
    fun showAdUnlockDialog(ad: AdEntity, callback: ResultCallback<Boolean>) =
        AdvertLoader.showInsertAd(false, ad, null, callback)

    /** 拉取一条沉浸式draw广告 */
    fun getFindDrawAd(ad: AdEntity, callback: ResultCallback<TTDrawFeedAd?>) = AdvertLoader.loadDrawAd(ad, callback)

    // =======================================解析和拉取冷开屏====================================
    fun requestColdOpenAd(callback: ResultCallback<AdEntity?>) {
        // Cold splash is requested on demand rather than from registerCallbacks.
        AppApi.getAdByCode("LK_Android_open_cold", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun handleError(code: String, e: Throwable) {
                // On failure the caller gets the last cached cold-splash entity, re-read from
                // UserSession by the getter, or a default AdEntity if nothing was ever stored.
                // Startup can therefore go on with the previous config when the request fails.
                callback.onResult(coldSplashTypeAd)
            }

            override fun onSuccess(result: SimpleResult<AdEntity>) {
                // The callback runs before the cache is updated and receives result.data as it is,
                // which may be null even on success. Reading coldSplashTypeAd inside the callback
                // therefore still gives the previous value. Example: the server answers with empty
                // data, so the callback gets that empty data and the cache keeps the old entity.
                // The server answers with an entity, so the callback gets it first and then it is
                // stored for the next error fallback.
                callback.onResult(result.data)
                if (result.notEmpty) {
                    coldSplashTypeAd = result.data!!
                }
            }
        })
    }

    /**
     * 仅向服务端拉冷开屏，不读写 [coldSplashTypeAd] 缓存。
     */
    fun requestColdOpenAdUncached(callback: ResultCallback<AdEntity?>) {
        // Unlike requestColdOpenAd, an error here yields null instead of the cached entity, so
        // callers must handle null on both the error path and the success path.
        AppApi.getAdByCode("LK_Android_open_cold", object : ApiCallback<SimpleResult<AdEntity>>() {
            override fun handleError(code: String, e: Throwable) {
                callback.onResult(null)
            }

            override fun onSuccess(result: SimpleResult<AdEntity>) {
                // result.data is passed on even when it is empty, and nothing is written to
                // UserSession.
                callback.onResult(result.data)
            }
        })
    }

    /** 冷开屏 */
    var coldSplashTypeAd: AdEntity = AdEntity()
        get() {
            // Read by requestColdOpenAd's error path. It uses the same re-parse-on-every-read
            // approach as the other slots but has no fallback string.
            val json = UserSession.getString("ad_coldSplashTypeAd")
            field = json?.takeIf { it.isNotBlank() }
                ?.let { JsonUtil.getGson().fromJson(it, AdEntity::class.java) }
                ?: AdEntity()
            return field
        }
        set(value) {
            // Written only from requestColdOpenAd's success path within this object, and only when
            // the result is non-empty.
            field = value
            UserSession.putString("ad_coldSplashTypeAd", JsonUtil.toJson(value))
        }
    // =======================================解析和拉取冷开屏=====================================
}
