/*
 * Reports named analytics events to two places in a single call: first a VideoEventModel goes to
 * EventDispatcher, then the same values go as a key-value map to the Umeng MobclickAgent. The
 * sealed class holds only an event key, and each nested singleton fixes one key. Callers pick an
 * event by its object and call collect for playback-style fields or collectColumn for column
 * fields. No state is shared beyond the immutable key, and each call sends to the dispatcher
 * before Umeng.
 */
package com.obvavex.base.model.collection

import com.obvavex.base.library.AppUtils
import com.umeng.analytics.MobclickAgent
import events.EventDispatcher

/**
 * The key is private and is set only through the constructor of a nested object, so every report
 * is named by the object it is called on. That key becomes both the eventId of the model and the
 * Umeng event id.
 */
sealed class VideoEventType(private val key: String) {

    /**
     * 上报视频事件（同时上报友盟）
     * @param videoName 视频名称
     * @param compilationsId 合集 ID
     * @param videoNumber 集数
     * @param source 来源
     * @param type 类型
     * @param classification 分类
     * @param speed 播放倍速
     * @param time 时长
     * @param recommend 推荐位
     * @param name 名称
     * @param button 按钮
     */
    fun collect(
        videoName: String,
        compilationsId: Long,
        videoNumber: Int = 0,
        source: Int = 0,
        type: Int = 0,
        classification: String = "",
        speed: String = "1",
        time: Long = 0L,
        recommend: String = "",
        name: String = "",
        button: Int = 0
    ) {
        // The dispatcher call runs before the Umeng call, so if it throws, no Umeng event is sent
        // for the same action. Every argument goes into the model unchanged, including defaults
        // such as speed "1" and time 0.
        EventDispatcher.recordAction(
            3,
            VideoEventModel(
                eventId = key,
                videoName = videoName,
                compilationsId = compilationsId,
                videoNumber = videoNumber,
                classification = classification,
                source = source,
                type = type,
                speed = speed,
                time = time,
                recommend = recommend,
                name = name,
                button = button
            )
        )
        // Umeng receives the same eleven values under string keys, with Long and Int values boxed
        // into the map. Defaults the caller did not override are still sent, so a zero or empty
        // value reaches Umeng instead of being left out.
        MobclickAgent.onEventObject(
            AppUtils.getContext(), key,
            mapOf(
                "videName" to videoName,
                "compilationsId" to compilationsId,
                "videoNumber" to videoNumber,
                "source" to source,
                "type" to type,
                "classification" to classification,
                "speed" to speed,
                "time" to time,
                "recommend" to recommend,
                "name" to name,
                "button" to button
            )
        )
    }

    /**
     * 上报专栏事件（同时上报友盟）
     * @param videoName 视频名称
     * @param classification 分类
     * @param pattern 样式
     * @param column 专栏
     * @param compilationsId 合集 ID
     */
    fun collectColumn(
        videoName: String,
        classification: String,
        pattern: Int,
        column: String,
        compilationsId: Long
    ) {
        // Only five fields are set here, so every other VideoEventModel field keeps whatever
        // default the model declares. The defaults of collect, such as speed "1", do not apply to
        // this path.
        EventDispatcher.recordAction(
            3,
            VideoEventModel(
                eventId = key,
                videoName = videoName,
                compilationsId = compilationsId,
                classification = classification,
                pattern = pattern,
                column = column
            )
        )
        // Unlike collect, this Umeng map holds just the five column values. One event object
        // reported through both methods therefore produces maps with different key sets.
        MobclickAgent.onEventObject(
            AppUtils.getContext(), key,
            mapOf(
                "videoName" to videoName,
                "classification" to classification,
                "pattern" to pattern,
                "column" to column,
                "compilationsId" to compilationsId
            )
        )
    }

    /**
     * Each object below is a singleton subtype that differs only in its key string. Adding an
     * event means adding one object with a new key, and both reporting methods are then available
     * on it with no further code.
     */
    object VideoExposure : VideoEventType("Ume_VideoExposure") // 视频分集曝光
    object VideoPlayback : VideoEventType("Ume_VideoPlayback") // 视频播放
    object UnlockDisplay : VideoEventType("Unlock_display") // 解锁页面显示
    object UnlockClick : VideoEventType("Unlock_click") // 点击解锁
    object UnlockingSucceeded : VideoEventType("Unlocking_succeeded") // 解锁成功
    object DiscoverCollectionShow : VideoEventType("discover_collection_show") // 发现页合集曝光
    object DiscoverCollectionClick : VideoEventType("discover_collection_click") // 发现页合集点击
    object TheaterCollectionShow : VideoEventType("Theater_collection_show") // 影厅合集曝光
    object TheaterCollectionClick : VideoEventType("Theater_collection_click") // 影厅合集点击
    object AddDramaClick : VideoEventType("add_drama_click") // 追剧点击
    object GiveLikeClick : VideoEventType("give_like_click") //点赞
    object ViewingRecordClick : VideoEventType("Viewing_record_click") // 观看记录点击
    object MyFavoriteShow : VideoEventType("My_favorite_show") // 我的收藏曝光
    object SearchAssociationTvClick : VideoEventType("Search_association_TV_click") // 搜索联想剧集点击
    object ResultEpisodeClick : VideoEventType("Result_episode_click") // 结果页剧集点击
    object ContentShareClick : VideoEventType("content_Share_click") // 内容分享点击
    object PlayFailureShow : VideoEventType("Play_failure_show") // 播放失败显示
    object DiscoverDetailsEntryClick : VideoEventType("Discover_details_entry_click") // 发现详情入口点击
    object PlayDetailsEntryClick : VideoEventType("Play_details_entry_click") // 播放详情入口点击
    object SynopsisClick : VideoEventType("synopsis_click") // 简介点击
    object CollectionDetailsPageShow : VideoEventType("Collection_details_page_show") // 合集详情页显示
    object ChaiLikeClick : VideoEventType("Chai_Like_click") // 追片点赞
    object RecommendationCollectionShow : VideoEventType("Recommendation_collection_show") // 推荐合集曝光
    object RecommendationCollectionClick : VideoEventType("Recommendation_collection_click") // 推荐合集点击
    object DiscoverDramaClick : VideoEventType("discover_drama_click") // 发现页追剧点击
    object DiscoverLikeClick : VideoEventType("discover_like_click") // 发现页点赞
    object SuspensionRecordingShow : VideoEventType("Suspension_recording_show") // 浮层录制开启窗口显示
    object SuspensionRecordingClick : VideoEventType("Suspension_recording_click") // 浮层录制开启窗口点击
    object SuspensionRecordOffClick : VideoEventType("Suspension_record_off_click") // 浮层录制开启窗口取消点击
    object CollectionListPopupShow : VideoEventType("Collection_list_popup_show") // 集合列表弹窗显示
    object CollectCollectionShow : VideoEventType("Collect_collection_show") // 收藏合集曝光
    object CollectCollectionClick : VideoEventType("Collect_collection_click") // 收藏合集点击
    object CollectRecommendedShow : VideoEventType("Collect_Recommended_show") // 收藏推荐曝光
    object CollectRecommendedClick : VideoEventType("Collect_Recommended_click") // 收藏推荐点击
    /**
     * Any object can be used with either method, because the code does not tie an event to collect
     * or collectColumn. The caller decides which field set to send.
     */
    object EffectiveVideoPlayback : VideoEventType("Effective_video_playback") // 有效视频播放
    object QuitApp : VideoEventType("quit_app") // 退出应用
    object PlaybackTime : VideoEventType("Playback_time") // 播放时间
    object ListCollectionClick : VideoEventType("List_collection_click") // 列表合集点击
    object ListOfPlaylistsClick : VideoEventType("List_of_playlists_click") // 播单列表点击
    object DiscoveryListCollectionClick : VideoEventType("Discovery_List_collection_click") // 发现列表合集点击
    object DiscoveryListEntryClick : VideoEventType("Discovery_List_entry_click") // 发现列表条目点击
    object SearchListCollectionClick : VideoEventType("search_List_collection_click") // 搜索列表合集点击
    object ResidentNotificationBarShow : VideoEventType("Resident_notification_bar_show") // 常驻通知栏展示
    object ResidentNotificationBarClick : VideoEventType("Resident_notification_bar_click") // 常驻通知栏点击
    object ResidentNotificationBarClosesClick : VideoEventType("Resident_notification_bar_closes_click") // 常驻通知栏关闭点击

}
