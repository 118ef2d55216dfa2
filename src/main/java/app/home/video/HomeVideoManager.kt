/*
 * Process-wide player state plus thin wrappers over CompilationApi and PayApi. Every fetch goes
 * through the private callback adapter, which folds any error into a null result. The video,
 * episode-list and rank-config fetches look in memory first and keep only usable results, so a
 * failed fetch is retried on the next call. The collections are plain, unsynchronized HashMaps and
 * a HashSet, and the caches are never emptied here.
 */
package app.home.video

import android.view.View
import android.widget.TextView
import api.CompilationApi
import app.pay.PayApi
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.model.entity.FindRankTagEntity
import com.obvavex.base.model.entity.GroupEntity
import com.obvavex.base.model.entity.GroupTotalEntity
import com.obvavex.base.model.entity.HistoryVideo
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.RankConfigEntity
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.Video
import com.obvavex.base.pay.MemberListBean
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.image.GifImageView
import com.obvavex.main.model.entity.TaskWatchItem
import com.obvavex.main.model.entity.UpTaskItem

/**
 * The player's shared state (current compilation and episode, watch positions, subscriptions, the
 * task float's place) and the fetches behind it. Videos, episode lists and rank configs are cached.
 */
object HomeVideoManager {
    val instance get() = this

    var compilation: Compilation? = null
    var episode: Episode? = null
    var video: Video? = null
    var drawAd: TTDrawFeedAd? = null
    var historyVideo: HistoryVideo? = null
    var groupList: List<GroupEntity>? = null
    var taskWatchItem: TaskWatchItem? = null
    var playProgress = -1f
    var seekRatio = -1f
    var seekPosition = 0L
    var closeTaskFloat = false
    var enabled = false
    var dwellTime = 0L
    var completedVideoId: Long? = null
    /**
     * Changed here only by setBingeState, and only after the server accepts the request.
     */
    val subscribedIds = HashSet<Long>()
    val watchCounts = HashMap<String, Int>()
    /**
     * Keyed by fakeId; getWatchPosition gives 0 for a fakeId never stored.
     */
    private val watchPositions = HashMap<String, Int>()
    /**
     * Keyed by episodeId only, so a later fetchVideo for the same episode with another videoFakeId
     * gets the first cached video.
     */
    private val videos = HashMap<Long, Video>()
    private val episodeLists = HashMap<String, List<Episode>>()
    private var rankConfigs: List<RankConfigEntity>? = null

    fun getWatchPosition(fakeId: String): Int = watchPositions[fakeId] ?: 0

    fun setWatchPosition(fakeId: String, sequence: Int) {
        watchPositions[fakeId] = sequence
    }

    /** The episode now playing goes into the server's watch history. */
    fun setSelectedId(videoId: Long, episodeId: Long) {
        CompilationApi.addVideoHistory(videoId, episodeId)
    }

    /**
     * Success passes the parsed result, and any error passes null, dropping its code and
     * throwable, so no caller here can tell which error happened.
     */
    private inline fun <reified T : BaseResult> callback(crossinline onResult: (T?) -> Unit) = object : ApiCallback<T>() {
        override fun onSuccess2(t: T) = onResult(t)
        override fun handleError(code: String, error: Throwable) = onResult(null)
    }

    fun fetchVideo(episodeId: Long, videoFakeId: String, callback: (Video?) -> Unit) {
        val cached = videos[episodeId]
        // A hit calls back synchronously, before fetchVideo returns; a miss calls back whenever
        // the API callback fires.
        if (cached != null) return callback(cached)
        CompilationApi.getVideo(episodeId, videoFakeId, callback<SimpleResult<Video>> { result ->
            result?.data?.let { videos[episodeId] = it }
            // Also called on failure, with null.
            callback(result?.data)
        })
    }

    fun fetchCompilationVideo(compilation: Compilation, callback: (Video?) -> Unit) {
        // Not cached; every call asks the server.
        CompilationApi.getCompilationEpisode(compilation.id, callback<SimpleResult<Video>> { callback(it?.data) })
    }

    fun fetchEpisodes(fakeId: String, callback: (List<Episode>) -> Unit) {
        val cached = episodeLists[fakeId]
        if (cached != null) return callback(cached)
        // On an empty or failed page, the callback is not called at all and nothing is cached.
        CompilationApi.getDramaEpisodes(fakeId, callback<PageResult<Episode>> { result ->
            if (result?.notEmpty == true) {
                episodeLists[fakeId] = result.data!!
                callback(result.data!!)
            }
        })
    }

    fun fetchRankConfigs(callback: (List<RankConfigEntity>?) -> Unit) {
        if (rankConfigs != null) return callback(rankConfigs)
        CompilationApi.getRankConfigs(0, callback<PageResult<RankConfigEntity>> { result ->
            if (result?.notEmpty == true) rankConfigs = result.data
            // Called even for an empty or failed page, with that list or null; only a non-empty
            // list is kept.
            callback(result?.data)
        })
    }

    fun fetchRankTag(compilationId: Long, callback: (FindRankTagEntity?) -> Unit) {
        CompilationApi.getCompilationRank(compilationId, callback<SimpleResult<FindRankTagEntity>> { callback(it?.data) })
    }

    fun fetchGroupList(callback: (List<GroupEntity>?) -> Unit) {
        CompilationApi.getTheaterConfig(callback<SimpleResult<GroupTotalEntity>> { result ->
            result?.data?.let { groupList = it.channels }
            // Reports groupList rather than the reply, so a failed fetch hands back the last
            // loaded channels, or null before any load.
            callback(groupList)
        })
    }

    /** The first VIP package, whose price the VIP buttons show. */
    fun fetchMember(callback: (MemberListBean?) -> Unit) {
        PayApi.getMembershipFeeList(callback<PageResult<MemberListBean>> { callback(it?.data?.firstOrNull()) })
    }

    fun reportWatchTime(compilationId: Long, callback: (UpTaskItem?) -> Unit) {
        CompilationApi.reportVideoWatchTime(compilationId, callback<SimpleResult<UpTaskItem>> { callback(it?.data) })
    }

    fun setBingeState(subscribe: Boolean, compilationId: Long, callback: ResultCallback<Void?>? = null) {
        // State changes only after the server accepts; on error nothing changes and the caller's
        // callback is not invoked.
        val done = callback<BaseResult> { result ->
            if (result != null) {
                if (subscribe) subscribedIds.add(compilationId) else subscribedIds.remove(compilationId)
                // Touches the current compilation only if it is the one just changed, so a late
                // reply cannot mark another compilation.
                compilation?.takeIf { it.id == compilationId }?.subscribe = subscribe
                callback?.onResult(null)
            }
        }
        if (subscribe) CompilationApi.subscribeCompilation(compilationId, done)
        else CompilationApi.unsubscribeCompilation(compilationId, done)
    }

    /** Collects or removes a compilation from a player page, then shows the new state on its button. */
    fun onBingeClicked(fromFeed: Boolean, subscribe: Boolean, compilationId: Long, button: TextView, gif: GifImageView) {
        setBingeState(subscribe, compilationId) {
            button.isSelected = subscribe
            button.text = if (subscribe) "已收藏" else "收藏"
            showOnce(gif, subscribe)
        }
    }

    /** Likes the video, or takes the like back, and shows the count on its button. */
    fun onLikeClicked(fromFeed: Boolean, video: Video, button: TextView, gif: GifImageView) {
        // The new state is the opposite of the current isLike, so each click toggles it.
        val like = !video.isLike
        CompilationApi.voteLike(like, video.id, callback<BaseResult> { result ->
            if (result != null) {
                video.alreadyFavorite = if (like) 1 else 0
                // The count moves with the flag: 10 becomes 11 on like, then back to 10 on unlike.
                video.appLikeNum += if (like) 1 else -1
                button.isSelected = like
                button.text = video.likeString
                showOnce(gif, like)
            }
        })
    }

    private fun showOnce(gif: View, show: Boolean) {
        if (!show) return
        gif.visibility = View.VISIBLE
        // Hides the view 1000 ms later; a second show within that second is cut short by the first
        // click's pending hide.
        CommUtil.postDelayedOnMain(1000L) { gif.visibility = View.GONE }
    }
}
