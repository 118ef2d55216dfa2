/*
 * Holds one episode of a compilation together with its lock state. Each lock getter scans
 * goodsLocks and returns the first entry that matches a release way, or null when none does.
 * isDoubleLock depends on two of these getters, and initLockEpisode copies the lock fields from a
 * freshly fetched episode.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

/**
 * 剧集 数据信息
 */
@Keep
data class Episode(
    val id: Long, val fakeId: String,
    val compilationsId: Long, val compilationsFakeId: String,
    var videoId: Long, val videoFakeId: String,
    val sequence: Int,
    var needUnLock: Boolean,
    var clickNum: Int,
    val coverImgUrl: String,
    var goodsLocks: List<Lock>,
    var lockStrategy: Int,
    var canPlay: Boolean,
    var isInitLock: Boolean
) : IEntity {

    fun isKCoinFirst(): Boolean {
        return lockStrategy == 2
    }

    fun isAdFirst(): Boolean {
        return lockStrategy == 1
    }

    val lockCompilation: Lock?
        get() = goodsLocks.filter {
            return@filter it.goodsType == "COMPILATIONS" && it.releaseWay == "FRUIT_PAY"
        }.getOrNull(0)

    val lockEpisode: Lock?
        get() = goodsLocks.filter {
            return@filter it.releaseWay == "VIP"
        }.getOrNull(0)

    val lockAdEpisode: Lock?
        get() = goodsLocks.filter {
            return@filter it.releaseWay == "WATCH_THE_ADS"
        }.getOrNull(0)

    val clickString: String
        get() {
            if (clickNum < 10000) return clickNum.toString()
            // For example, 12345 becomes 1.2345 and prints as 1.2w. The %.1f pattern rounds using
            // the default locale, so the decimal separator can vary.
            return "${String.format("%.1f", (clickNum / 10000f))}w"
        }

    fun isDoubleLock(): Boolean {
        return lockEpisode != null && lockAdEpisode != null
    }

    /**
     * Only the lock-related fields are copied, so id, canPlay and clickNum keep their values, and
     * isInitLock records that the copy has been done.
     */
    fun initLockEpisode(newEpisode: Episode) {
        needUnLock = newEpisode.needUnLock
        goodsLocks = newEpisode.goodsLocks
        lockStrategy = newEpisode.lockStrategy
        isInitLock = true
    }
}
