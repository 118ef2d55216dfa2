/*
 * Queues background preloads of videos into the video engine's cache and sets up engine players to
 * use a cache. preload checks the video, builds a DirectUrlSource through buildUrlSource and
 * submits it as a PreloaderURLItem. Its callback records the IDs of successful preloads in shared
 * state, so later calls for the same ID return early. configurePlayer enables cache control and
 * sets playback options on a player.
 */
package app.home.video

import android.view.View
import android.widget.FrameLayout
import com.obvavex.base.model.entity.Video
import com.obvavex.base.util.CommUtil
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo
import com.ss.ttvideoengine.PreloaderURLItem
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.source.DirectUrlSource

/**
 * 视频预加载器
 *
 * - 配置播放器的缓存与加载参数
 * - 生成以 URL 的 MD5 作为缓存 Key 的 DirectUrlSource，并通过 PreloaderURLItem 创建预加载任务
 */
object VideoPreloader {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance get() = this

    /** 已预加载成功的视频ID列表（用于跳过重复任务） */
    private val preloadedVideoIds = ArrayList<String>()

    /**
     * 处理预加载回调，预加载成功时记录视频ID并输出日志
     */
    private fun logPreloadResult(video: Video, item: PreLoaderItemCallBackInfo?) {
        val key = item?.key ?: return
        // Only key 2 is handled; every other callback key is ignored.
        when (key) {
            2 -> { // preload success
                val info = item.preloadDataInfo ?: return
                // Stores the engine-reported ID, which preload compares against
                // video.videoId.toString().
                preloadedVideoIds.add(info.mVideoId)
                val cacheKey = info.mKey
                val localPath = info.mLocalFilePath
                val mediaSize = info.mMediaSize
                val cachedSize = info.mCacheSizeFromZero
                CommUtil.logDebugDefault(
                    "预加载成功，${video.watchNum}, ${video.videoId}" +
                            "cacheKey:$cacheKey, " +
                            "cachePath:$localPath, " +
                            "mediaSize:$mediaSize, " +
                            "cachedSize:$cachedSize"
                )
            }
        }
    }

    /** 取消所有预加载任务 */
    fun cancelAllPreloads() {
        TTVideoEngine.cancelAllPreloadTasks()
    }

    /**
     * 构建直链播放源
     *
     * @param video 视频实体
     * @return 成功时返回可用于引擎的 [DirectUrlSource]，否则返回 null
     */
    fun buildUrlSource(video: Video): DirectUrlSource? {
        val url = video.playerUrl
        if (url.isNullOrBlank()) return null
        val cutUrl = url.split("?")
        val key = cutUrl.getOrNull(0)?.let { TTVideoEngine.computeMD5(it) } ?: ""
        return DirectUrlSource.Builder().apply {
            setVid(video.videoId.toString())
            addItem(DirectUrlSource.UrlItem.Builder().apply {
                setUrl(url)
                setCacheKey(key)
            }.build())
        }.build()
    }

    /**
     * 对播放器进行缓存与加载相关的参数配置
     */
    fun configurePlayer(player: TTVideoEngine) {
        player.setCacheControlEnabled(true)
        player.setIntOption(0, 30)
        player.setIntOption(322, 1)
        player.setIntOption(202, 2000)
        player.setLooping(false)
        player.setIntOption(602, 1000)
    }

    /**
     * 针对单个视频发起预加载任务
     *
     * @param video 视频实体
     * @param preloadSize 预加载大小（KB）
     */
    fun preload(video: Video?, preloadSize: Int = 800) {
        if (video == null) return
        if (video.playerUrl.isNullOrBlank()) return
        if (preloadedVideoIds.contains(video.videoId.toString())) return
        TTVideoEngine.setIntValue(11, 3)
        val source = buildUrlSource(video) ?: return
        // The size is given in KB and converted to bytes, so the default 800 becomes 819200.
        val preItem = PreloaderURLItem(source, preloadSize * 1024)
        preItem.setCallBackListener { item -> logPreloadResult(video, item) }
        TTVideoEngine.addTask(preItem)
    }

    /**
     * 若 View 的父布局为 FrameLayout，则将其移除
     */
    fun removeFromParent(view: View?) {
        if (view == null) return
        val parent = view.parent ?: return
        // A view whose parent is any other type stays attached.
        if (parent is FrameLayout) parent.removeView(view)
    }
}
