/*
 * Holds one ad placement's settings as read-only fields and derives the values callers act on:
 * episode counts that default to 3, a page size, a position-based request interval, free-ad
 * minutes and whether ads are on. advertisementCode is compared with fixed code strings to tell
 * which placement this entity configures, each an exact, case-sensitive match. Derived values are
 * recomputed on every read, so they always follow the constructor values.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep
import app.config.ConfigManager

@Keep
data class AdEntity(
    // 激励id
    val gromoreId: String = "",

    // 第几集插屏
    val episodicDramaIndex: Int = 0,
    // 每几集插屏
    val displayInterval: Int = 0,

    // 广告总开关
    val advertisementStatus: Boolean = false,
    val displayTime: Int = 0,

    // 广告平台
    val advertisementName: String = "",
    // 广告code
    val advertisementCode: String = "",
    // 广告类型
    val advertisementType: String = "",

    // 新式 请求间隔
    val requestInterval: Int = 0,

    // 加载时间限制
    val displayLimit: Boolean = false,

    // 免广告时长
    val freeAdRightTime: Int = 0,
    // 免广告总开关：true 指广告关闭
    val freeAdRight: Boolean = false,

    // 广告滑动开关 true 广告滑动
    val sliderSwitch: Boolean = false,

    // 不同区间信息流 请求间隔
    val requestIntervalExtra: AdIntervalEntity? = null,
) : IEntity {



    // 分页大小
    val pageSize: Int get() {
        // Uses raw displayInterval, not the clamped one: displayInterval 4 with episodicDramaIndex
        // 5 gives 4*2+5 = 13, while displayInterval 0 with episodicDramaIndex 0 falls to 3+8 = 11.
        return if (displayInterval > 2) {
            // 第几集播放插屏 + 每几集插屏*2
            displayInterval * 2 + episodicDramaIndexShow
        } else {
            episodicDramaIndexShow + 8
        }
    }

    // 新式请求间隔
    fun getDisplayNewTimeShow(): Int {
        return requestInterval
    }

    // 不同区间信息流 请求间隔，未命中区间时取最后一个区间的间隔
    fun getInfoInterval(currentPosition: Int): Int {
        // Falls back to the last section's interval, or 60 when the extra entity or its sections
        // are null or empty.
        val defaultInterval = this.requestIntervalExtra?.sections?.lastOrNull()?.interval ?: 60
        this.requestIntervalExtra?.sections?.forEach {
            // Bounds are inclusive and the first matching section wins; with sections 0..9 at 30
            // and 10..19 at 45, position 25 matches none and returns 45.
            if (currentPosition in it.startIndex..it.endIndex) {
                return it.interval
            }
        }
        return defaultInterval
    }


    // 第几集播放插屏 默认3集
    val episodicDramaIndexShow: Int get() {
        // Values outside 1..20, including 0 and negatives, become 3.
        return if (episodicDramaIndex in 1..20) {
            episodicDramaIndex
        } else {
            3
        }
    }

    // 每几集插屏 默认3集
    val displayIntervalShow: Int get() {
        return if (displayInterval in 1..10) {
            displayInterval
        } else {
            3
        }
    }

    val displayTimeShow: Int get() {
        return displayTime
    }

    // 免广告时长，未开启免广告时为0
    val freeMinute: Int get() {
        return if (freeAdRight) {
            freeAdRightTime
        } else {
            0
        }
    }

    // 是否开启广告
    val advertisementOpen: Boolean get() {
        // True only when the master switch is on and ConfigManager.isConsentAgreed is false.
        return advertisementStatus && !ConfigManager.isConsentAgreed
    }

    // 是否解锁视频类型 True 视频类型
    fun isLockType(): Boolean {
        return this.advertisementCode == "LK_Android_Play_Videounlock"
    }

    // 是否开屏冷启动
    fun isSplashCold(): Boolean {
        return this.advertisementCode == "LK_Android_open_cold"
    }

    // 是否首页插屏
    val isHomeInsertType: Boolean get() {
        return advertisementCode == "LK_Android_Insert_homepage"
    }

    // 是否发现插屏
    val isFindInsert: Boolean get() {
        return advertisementCode == "LK_Android_Insert_findpage"
    }

    // 是否发现draw
    val isFindDraw: Boolean get() {
        return advertisementCode == "LK_Android_find_draw"
    }

    // 播放视频信息流
    fun isInfoTypePlayVideo(): Boolean {
        return advertisementCode == "LK_Android_video_info"
    }

    // 退出信息流
    val isInfoTypeOut: Boolean get() {
        return advertisementCode == "LK_Android_leave_info"
    }

    // 是否激励全部免广type 关闭广告buff
    val isRewardCompilationFreeAdType: Boolean get() {
        return advertisementCode == "LK_Android_videodraw_ADfree"
    }

    // 是否发现-激励全部免广type 关闭广告buff
    val isRewardFindFreeAdType: Boolean get() {
        return advertisementCode == "LK_Android_finddraw_ADfree"
    }
}
