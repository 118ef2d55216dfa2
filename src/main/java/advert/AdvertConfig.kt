/*
 * Pass-through accessors for AdvertManager's ad-slot configs and two Long times: each getter reads
 * the AdvertManager property anew on every call, and each setter assigns it directly without
 * checking the value.
 */
package advert

/**
 * 播放页用到的广告位配置和免广告/暂停插屏时间，均存于 [AdvertManager]
 */
object AdvertConfig {

    fun getDrawConfig() = AdvertManager.compilationDrawAd

    fun getPauseConfig() = AdvertManager.compilationPauseInsertAd

    fun getBannerConfig() = AdvertManager.bannerAd

    fun getRewardConfig() = AdvertManager.rewardCompilationFreeAd

    fun getAdFreeUntil() = AdvertManager.compilationDrawAdFreeTime

    fun setAdFreeUntil(time: Long) {
        AdvertManager.compilationDrawAdFreeTime = time
    }

    fun getPauseAdNextTime() = AdvertManager.compilationInsertAdTime

    fun setPauseAdNextTime(time: Long) {
        AdvertManager.compilationInsertAdTime = time
    }
}
