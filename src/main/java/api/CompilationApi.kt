/*
 * Builds every request for compilation, episode, ranking, search, subscription and welfare-task
 * data, then hands it to the inherited doGet, postWithForm, postWithBody or doDelete together with
 * the caller's ApiCallback. Results come back only through that callback. Some paths are prefixed
 * with HostConfig.instance.appHost or testMiniHost, and the rest are passed as relative paths for
 * BaseApi to resolve. The object keeps no state of its own; it only reads HostConfig,
 * AccountManager and KeyProvider at call time. Most welfare-task calls do nothing when no user is
 * logged in, so their callbacks never fire in that case.
 */
package api

import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.BaseApi
import com.obvavex.base.model.DefaultObserver
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.entity.BannerIEntity
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.ContinueConfigEntity
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.model.entity.FindRankTagEntity
import com.obvavex.base.model.entity.GroupTotalEntity
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.PlayRankEntity
import com.obvavex.base.model.entity.PlayRankVideoEntity
import com.obvavex.base.model.entity.RankConfigEntity
import com.obvavex.base.model.entity.SectionCompilationEntity
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.Video
import com.obvavex.base.util.KeyProvider
import com.obvavex.main.model.entity.NewTaskIEntity
import com.obvavex.main.model.entity.TaskBoxItem
import com.obvavex.main.model.entity.TaskSignItem
import com.obvavex.main.model.entity.TaskWatchItem
import com.obvavex.main.model.entity.UpTaskItem

/**
 * 产品视频、剧集信息相关API
 */
object CompilationApi : BaseApi() {
    /**
     * Returns the object itself, so CompilationApi.instance and CompilationApi are the same
     * singleton.
     */
    val instance get() = this

    /**
     * The keyword is passed through as given, so an empty or blank keyword is still sent.
     */
    fun searchCompilations(keyword: String, observer: ApiCallback<PageResult<Compilation>>) {
        doGet(HostConfig.instance.appHost + "/app/project/compilations/search", mapOf("keyword" to keyword), observer)
    }

    fun getTheaterConfig(observer: ApiCallback<SimpleResult<GroupTotalEntity>>) {
        doGet(HostConfig.instance.appHost + "/app/theater/config", null, observer)
    }

    fun getCompilationsList(
        nextId: Long,
        pageSize: Int,
        sortId: String?,
        observer: ApiCallback<SimpleResult<SectionCompilationEntity>>
    ) {
        // nextId is added only when positive, so 0 or a negative value asks for the first page,
        // and sortId is left out when null or blank. For example, nextId=0, sortId=" " and
        // pageSize=20 send only pageSize=20.
        val map = mutableMapOf<String, Any>()
        if (nextId > 0) {
            map["nextId"] = nextId
        }
        if (!sortId.isNullOrBlank()) {
            map["sortId"] = sortId
        }
        map["pageSize"] = pageSize
        doGet(HostConfig.instance.appHost + "/app/discover/compilations", map, observer)
    }

    fun getSectionCompilations(
        sectionId: Long,
        sortId: String?,
        nextId: Long,
        observer: ApiCallback<SimpleResult<SectionCompilationEntity>>
    ) {
        val map = mutableMapOf<String, Any>()
        // sectionId is always sent, while sortId and nextId follow the same omission rules as
        // getCompilationsList.
        map["sectionId"] = sectionId
        if (!sortId.isNullOrBlank()) {
            map["sortId"] = sortId
        }
        if (nextId > 0) {
            map["nextId"] = nextId
        }
        // The page size is fixed at 18 and cannot be set by the caller.
        map["pageSize"] = 18
        doGet(HostConfig.instance.appHost + "/app/theater/section/compilations", map, observer)
    }

    /**
     * 默认推荐的搜索词和结果
     */
    fun getSearchWordList(observer: ApiCallback<PageResult<String>>) {
        // Unlike the search calls, this path has no appHost prefix, so the host is left to doGet.
        doGet("/cdp/server_api/compilations/search_word_list", null, observer)
    }

    /**
     * 输入任意词、联想搜搜索结果（键盘模式）
     */
    fun getSearchAssociates(keyword: String, observer: ApiCallback<PageResult<Compilation>>) {
        doGet(HostConfig.instance.appHost + "/app/project/compilations/search/associate", mapOf("keyword" to keyword), observer)
    }

    /**
     * 获取我订阅的所有产品
     */
    fun getSubscribedCompilations(pageNum: Int, observer: ApiCallback<PageResult<Compilation>>) {
        // pageNum is converted to a string here, whereas getSubscribeRemindList puts the Int into
        // the map directly.
        doGet("/cdp/user_subscribe/compilations", mapOf("pageNum" to pageNum.toString()), observer)
    }

    /**
     * 获取订阅提醒列表
     */
    fun getSubscribeRemindList(pageNum: Int, observer: ApiCallback<PageResult<Compilation>>) {
        // Fetches pages of a fixed size of 10.
        doGet("cdp/compilations/subscribe_remind_list", mapOf("pageNum" to pageNum, "pageSize" to 10), observer)
    }

    /**
     * 查询当前登录用户浏览的所有产品
     */
    fun getUserHistory(pageNum: Int, observer: ApiCallback<PageResult<Compilation>>) {
        doGet("/cdp/user_history/compilations", mapOf("pageNum" to pageNum.toString()), observer)
    }

    /**
     * 查询当前登录用户点赞的所有视频
     */
    fun getLikedVideos(
        pageNum: Int,
        startTime: Long,
        endTime: Long,
        observer: ApiCallback<PageResult<Video>>
    ) {
        // pageNum is sent as a string, while startTime and endTime are sent as the Long values the
        // caller gives.
        doGet(
            "/cdp/product/vote/like/video/list",
            mapOf(
                "pageNum" to pageNum.toString(),
                "startTime" to startTime,
                "endTime" to endTime
            ), observer
        )
    }

    /**
     * 产品订阅
     */
    fun subscribeCompilation(id: Long, observer: ApiCallback<BaseResult>) {
        // Sends the id as a form field; unsubscribeCompilation undoes this with a DELETE on the
        // same id.
        postWithForm("cdp/compilations/subscribe", mapOf("id" to id), observer)
    }

    /**
     * 获取产品信息
     */
    fun getCompilationV2(fakeId: String, observer: ApiCallback<SimpleResult<Compilation>>) {
        // fakeId is placed directly into the path, and observer is named so that the parameter map
        // keeps its default.
        doGet("/cdp/compilations/v2/$fakeId", observer = observer)
    }

    /**
     * 取消订阅
     */
    fun unsubscribeCompilation(id: Long, observer: ApiCallback<BaseResult>) {
        doDelete("/cdp/compilations/unsubscribe", mapOf("id" to id), observer)
    }

    /**
     * 取消订阅提醒
     */
    fun unsubscribeRemind(id: Long, observer: ApiCallback<BaseResult>) {
        // Removes only the reminder, not the subscription itself, which has its own unsubscribe
        // call.
        doDelete("/cdp/compilations/unsubscribe_remind", mapOf("id" to id), observer)
    }

    /**
     * 批量取消订阅
     * @param listId 要取消的产品ID列表
     */
    fun unsubscribeBatch(listId: List<Long>, observer: ApiCallback<BaseResult>) {
        // Puts the ids into the query string by repeating the key, with a null map. For example,
        // [3, 7] gives "?ids=3&ids=7". An empty list leaves param empty, so the DELETE goes out
        // with no ids.
        var param = ""
        listId.forEachIndexed { index, value ->
            param = if (index == 0) {
                "?ids=$value"
            } else {
                "$param&ids=$value"
            }
        }
        doDelete("cdp/compilations/unsubscribe_batch$param", null, observer)
    }

    /**
     * 批量删除观看历史
     * @param listId 要批量取消观看历史的产品ID列表
     */
    fun deleteWatchHistoryBatch(listId: List<Long>, observer: ApiCallback<BaseResult>) {
        // The whole id list is sent as one body field, not as a repeated query key as in
        // unsubscribeBatch.
        postWithBody(HostConfig.instance.appHost + "/app/project/watch/history/batch/delete", mapOf("compilationsIds" to listId), observer)
    }

    /**
     * 获取产品的追剧信息
     */
    fun followUpCompilation(compilationsId: Long) {
        // Uses a DefaultObserver, so the caller gets no result back from this request.
        doGet("/cdp/compilations/follow_up", mapOf("compilationsId" to compilationsId), DefaultObserver())
    }

    /**
     * 点赞操作
     */
    fun voteLike(like: Boolean, id: Long, observer: ApiCallback<BaseResult>) {
        // Both branches send votesContentType=VIDEO; only the path differs, /like/ versus
        // /cancel/like/, with the id at its end.
        if (like) {
            // 点赞操作
            postWithForm("/cdp/product/vote/like/$id", mapOf("votesContentType" to "VIDEO"), observer)
        } else {
            // 取消点赞操作
            postWithForm(
                "/cdp/product/vote/cancel/like/$id",
                mapOf("votesContentType" to "VIDEO"),
                observer
            )
        }
    }

    /**
     * 热播模块查询
     */
    fun getBannerList(observer: ApiCallback<PageResult<BannerIEntity>>) {
        // appId is the KeyProvider app prefix plus a fixed suffix. For example, the prefix "X"
        // gives "X-MID-ANDROID".
        doGet(
            "/cdp/banner/list",
            mapOf("bannerType" to "1", "appId" to KeyProvider.getAppPrefix() + "-MID-ANDROID"),
            observer
        )
    }

    fun getHotList(pageNum: Int, observer: ApiCallback<PageResult<Compilation>>) {
        // Each page holds 20 items, and pageNum picks which page.
        doGet(
            "/cdp/server_api/compilations/hot_list_page",
            mapOf("pageNum" to pageNum, "pageSize" to 20),
            observer
        )
    }

    /**
     * 获取单个剧的信息
     */
    fun getCompilationDetail(compilationsId: Long, observer: ApiCallback<SimpleResult<Compilation>>) {
        doGet(
            HostConfig.instance.appHost + "/app/project/compilations/search/detail",
            mapOf("compilationsId" to compilationsId),
            observer
        )
    }

    /**
     * 根据剧查询选集
     */
    fun getCompilationEpisode(compilationId: Long, observer: ApiCallback<SimpleResult<Video>>) {
        doGet(
            HostConfig.instance.appHost + "/app/discover/compilation/episode",
            mapOf("compilationId" to compilationId),
            observer
        )
    }

    /**
     * 根据剧查询榜单信息
     */
    fun getCompilationRank(compilationId: Long, resultObserver: ApiCallback<SimpleResult<FindRankTagEntity>>) {
        doGet(
            HostConfig.instance.appHost + "/app/discover/compilation/rank",
            mapOf("compilationId" to compilationId),
            resultObserver
        )
    }

    /**
     * 获取剧看完推荐列表
     */
    fun getWatchOverRecommend(compilationsId: Long, observer: ApiCallback<SimpleResult<Compilation>>) {
        doGet("/cdp/index/compilations/app_watch_over_recommend_chain", mapOf("compilationsId" to compilationsId), observer)
    }

    /**
     * 获取剧的推荐列表
     */
    fun getRecommendChain(
        pageNum: Int,
        compilationsId: Long,
        observer: ApiCallback<PageResult<Compilation>>
    ) {
        // Takes the same parameters as getRecommendList, including a fixed page size of 9; only
        // the path differs.
        doGet(
            "/cdp/index/compilations/app_recommend_chain",
            mapOf("pageNum" to pageNum, "pageSize" to 9, "compilationsId" to compilationsId),
            observer
        )
    }

    /**
     * 获取推荐列表
     */
    fun getRecommendList(
        pageNum: Int,
        compilationsId: Long,
        observer: ApiCallback<PageResult<Compilation>>
    ) {
        doGet(
            "/cdp/index/compilations/app_recommend",
            mapOf("pageNum" to pageNum, "pageSize" to 9, "compilationsId" to compilationsId),
            observer
        )
    }

    /**
     * 查询榜单
     * @param rankType 产品榜单类型。 1：剧(系列)热度榜单、2：标签榜单、3：相似微剧、4：更多微剧综合类、5：更多微剧热度类
     * @param tagId 标签id, 在标签榜单下需要去传TAGID, 其余类型可不传
     */
    fun getRankingList(
        rankType: Int,
        tagId: Long,
        observer: ApiCallback<PageResult<Compilation>>
    ) {
        // tagId 0 means "not set" and is left out. rankType=2 with tagId=15 sends both values,
        // while rankType=1 with tagId=0 sends only rankType=1.
        val map = mutableMapOf<String, Any>()
        map["rankType"] = rankType
        if (tagId != 0L) {
            map["tagId"] = tagId
        }
        doGet("/cdp/app/rankingList/getRankingList", map, observer)
    }

    /**
     * 查询榜单（含tag）
     * @param showPageType 展示分类类型 1：播放榜 2：热门榜
     */
    fun getRankConfigs(showPageType: Int, observer: ApiCallback<PageResult<RankConfigEntity>>) {
        // showPageType goes in the request body, not the query, although this call only reads
        // configuration.
        postWithBody("/cdp/app/rankingList/config", mapOf("showPageType" to showPageType), observer)
    }

    /**
     * 查询播放榜
     */
    fun getPlayRankList(observer: ApiCallback<PageResult<PlayRankEntity>>) {
        doGet("/cdp/app/rankingList/getPlayRankingList", null, observer)
    }

    /**
     * 获取播放榜视频成员
     * @param diff 触点ID
     * @param sectionId 栏目ID
     */
    fun getPlayRankDetail(diff: Int, sectionId: Long, observer: ApiCallback<SimpleResult<PlayRankVideoEntity>>) {
        // diff and sectionId are both always sent as query parameters.
        doGet("/cdp/app/rankingList/getPlayRankingListDetail", mapOf("diff" to diff, "sectionId" to sectionId), observer)
    }

    /**
     * 获取签到天数的标识和信息
     */
    fun getContinueConfig(observer: ApiCallback<SimpleResult<ContinueConfigEntity>>) {
        doGet("/cdp/app/user/get_user_continue_rule", null, observer)
    }

    /**
     * 获取新版免广的入口
     */
    fun getNewTaskPacket(observer: ApiCallback<SimpleResult<NewTaskIEntity>>) {
        // Sends only when a user is logged in. Otherwise it returns without calling the observer,
        // so a caller waiting for onSuccess2 or an error gets nothing.
        if (AccountManager.instance.isLoggedIn) {
            doGet(HostConfig.instance.testMiniHost + "/welfare/task/packet/show", null, observer)
        }
    }

    /**
     * 获取看视频时间上报的数据
     */
    fun getVideoPopTask(observer: ApiCallback<SimpleResult<TaskWatchItem>>) {
        // Follows the same login guard as getNewTaskPacket, so the observer is silent when logged
        // out.
        if (AccountManager.instance.isLoggedIn) {
            doGet(HostConfig.instance.testMiniHost + "/welfare/task/video/pop", null, observer)
        }
    }

    /**
     * 获取签到信息
     */
    fun getCheckInInfo(observer: ApiCallback<SimpleResult<TaskSignItem>>) {
        // Follows the same login guard, so no callback comes when logged out.
        if (AccountManager.instance.isLoggedIn) {
            doGet(HostConfig.instance.testMiniHost + "/welfare/task/checkin/info", null, observer)
        }
    }

    /**
     * 获取宝箱信息
     */
    fun getBoxPopTask(observer: ApiCallback<SimpleResult<TaskBoxItem>>) {
        // Follows the same login guard, so no callback comes when logged out.
        if (AccountManager.instance.isLoggedIn) {
            doGet(HostConfig.instance.testMiniHost + "/welfare/task/box/pop", null, observer)
        }
    }

    /**
     * 领取奖励
     */
    fun reportTaskReward(taskCode: String, observer: ApiCallback<BaseResult>) {
        if (AccountManager.instance.isLoggedIn) {
            // Posts taskCode as a form field, only for a logged-in user.
            postWithForm(HostConfig.instance.testMiniHost + "/welfare/task/reward", mapOf("taskCode" to taskCode), observer)
        }
    }

    /**
     * 看视频时间上报
     */
    fun reportVideoWatchTime(compilationsId: Long, observer: ApiCallback<SimpleResult<UpTaskItem>>) {
        // Unlike the task calls above, this one is sent whatever the login state, and it always
        // reports a fixed time value of 30 with the given compilationsId.
        postWithBody(HostConfig.instance.testMiniHost + "/welfare/task/video/report", mapOf("time" to 30L, "compilationsId" to compilationsId), observer)
    }

    /**
     * 添加观看日志
     */
    fun addVideoHistory(videoId: Long, episodicDramaId: Long) {
        // Uses a DefaultObserver, so callers get no result back; videoId and episodicDramaId go in
        // the form body.
        postWithForm(
            "/cdp/user_history/video",
            mapOf("videoId" to videoId, "episodicDramaId" to episodicDramaId),
            DefaultObserver()
        )
    }

    /**
     * 获取剧集列表
     */
    fun getEpisodeLocks(
        fakeId: String,
        pageNum: Int,
        observer: ApiCallback<PageResult<Episode>>
    ) {
        // fakeId goes into the path and pageNum is the only query parameter, so the page size is
        // left to the server.
        doGet(
            "/cdp/episodic_drama/v3/dramas/$fakeId/locks",
            mapOf("pageNum" to pageNum),
            observer
        )
    }

    /**
     * 获取剧的剧集信息
     */
    fun getDramaEpisodes(
        fakeId: String,
        observer: ApiCallback<PageResult<Episode>>
    ) {
        // This path takes no query parameters and no page number; only fakeId picks the drama.
        doGet("/cdp/static_resp/episodic_drama/dramas/$fakeId", observer = observer)
    }

    /**
     * 获取视频的资源地址
     */
    fun getVideo(episodicDramaId: Long, videoFakeId: String, observer: ApiCallback<SimpleResult<Video>>) {
        // videoFakeId goes into the path, while episodicDramaId is sent as a query parameter.
        doGet("/cdp/video/v4/$videoFakeId", mapOf("episodicDramaId" to episodicDramaId), observer)
    }

    /**
     * 解锁剧集
     * @param list 解锁哪些影片的ID
     */
    fun unlockEpisode(
        episode: Episode,
        list: List<Long>?,
        observer: ApiCallback<SimpleResult<Any>>
    ) {
        // Without lock data, the user is shown a toast and the method returns without calling the
        // observer.
        if (episode.lockAdEpisode == null) {
            AppUtils.instance.showCenterToast("当前剧集不可解锁")
            return
        }
        val map = mutableMapOf<String, Any>()
        val lockConfig = episode.lockAdEpisode
        // The !! relies on the null check above; the lock id travels in the form body, while the
        // episode id goes into the path.
        map["lockId"] = lockConfig!!.id
        var param = ""
        // Each id in list becomes a repeated specifyUnlockDramaIds query key. For example, [11,
        // 12] gives "?specifyUnlockDramaIds=11&specifyUnlockDramaIds=12". A null or empty list
        // adds no query string at all.
        list?.forEachIndexed { index, value ->
            param = if (index == 0) {
                "?specifyUnlockDramaIds=$value"
            } else {
                "$param&specifyUnlockDramaIds=$value"
            }
        }
        postWithForm("/cdp/payment/ads_unlock/episodic_drama/${episode.id}$param", map, observer)
    }
}
