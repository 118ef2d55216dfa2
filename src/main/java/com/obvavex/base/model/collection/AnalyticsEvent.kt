/*
 * Defines a fixed set of analytics events as singleton objects, each holding a key for the server
 * report (empty when the server has none) and a Umeng event id. Callers pick an event and call
 * report() with whichever of its fifteen optional fields apply. report() builds one
 * ClickEventModel and hands it to EventDispatcher.recordAction, then sends the same values to
 * Umeng through MobclickAgent.onEventObject. The objects keep no state beyond their two
 * constructor strings, so report() can be called on any of them any number of times. Several
 * events share a Umeng id, and report() tells them apart by sending the server key to Umeng
 * instead whenever that key is present.
 */
package com.obvavex.base.model.collection

import com.obvavex.base.library.AppUtils
import com.umeng.analytics.MobclickAgent
import events.EventDispatcher

/**
 * 数据采集事件
 */
sealed class AnalyticsEvent(
    /**
     * 上报服务器参数 若无则填空字符串
     */
    private val eventKey: String,
    /**
     * 上报友盟参数
     */
    private val umengEventId: String
) {
    /**
     * 冷启动事件
     */
    object ColdInitiateEvent : AnalyticsEvent("cold_initiate", "Ume_APPinitiate")

    /**
     * 热启动事件
     */
    object HotInitiateEvent : AnalyticsEvent("hot_initiate", "Ume_APPinitiate")

    /**
     * 日活事件
     */
    object ActiveUserEvent : AnalyticsEvent("Active_user", "Ume_ActiveUser")

    /**
     * 登录事件
     */
    object LogInEvent : AnalyticsEvent("", "Ume_Log_in")

    /**
     * 搜广报归因参数
     */
    object AttributionReportingEvent : AnalyticsEvent("", "Attribution_reporting")

    /**
     * 我的页曝光
     */
    object MyPageEvent : AnalyticsEvent("", "My_page")

    /**
     * 首页-精选
     */
    object HomeSelectionEvent : AnalyticsEvent("", "Home_selection")

    /**
     * 首页-在看剧
     */
    object HomeWatchDramaEvent : AnalyticsEvent("", "Home_Watch_drama")

    /**
     * 追剧页曝光量
     */
    object TheaterPageEvent : AnalyticsEvent("", "theater_page")
    /**
     * 热播榜曝光量
     */
    object LeaderboardPageEvent : AnalyticsEvent("", "Leaderboard_page_show")

    /**
     * 追剧分类点击量
     */
    object TheaterClassificationClickEvent : AnalyticsEvent("", "theater_classification_click")
    /**
     * 排行榜入口点击量
     */
    object LeaderboardEntryClickEvent : AnalyticsEvent("", "Leaderboard_entry_click")

    /**
     * 内容分享弹窗曝光
     */
    object ContentShareWindowShowEvent : AnalyticsEvent("", "content_Share_window_show")
    /**
     * 分享渠道点击量
     */
    object SharingChannelClickEvent : AnalyticsEvent("", "Sharing_channel_click")
    /**
     * 播放页会员的点击量
     */
    object DrawMemberClickEvent : AnalyticsEvent("", "draw_member_click")
    /**
     * 观看记录曝光量
     */
    object ViewingRecordShowEvent : AnalyticsEvent("", "Viewing_record_show")
    /**
     * 视频播放
     */
    object VideoPlaybackSuccessfulEvent : AnalyticsEvent("", "Video_playback")
    /**
     * 追剧-观看记录-点击量
     */
    object RecordVideoClickEvent : AnalyticsEvent("", "record_video_click")
    /**
     * 追剧-我的页-我喜欢的-点击量
     */
    object MyLikeClickEvent : AnalyticsEvent("", "my_like_click")
    /**
     * 暂停视频播放量
     */
    object PauseVideoPlayEvent : AnalyticsEvent("", "Pause_video_play")
    /**
     * 会员K币充值页曝光量
     */
    object MemberKShowEvent : AnalyticsEvent("", "member_K_show")
    /**
     * 我的页-K币获取页曝光量
     */
    object KcoinAcquisitionShowEvent : AnalyticsEvent("Kcoin_acquisition_show", "Order_record_show")
    /**
     * 我的页-K币消耗页曝光量
     */
    object KcoinConsumptionShowEvent : AnalyticsEvent("Kcoin_consumption_show", "Order_record_show")
    /**
     * 我的页-会员开通页曝光量
     */
    object PurchaseMembershipShowEvent : AnalyticsEvent("", "Purchase_membership_show")
    /**
     * 我的页-会员购买历史页曝光量
     */
    object MemberPurchaseHistoryShowEvent : AnalyticsEvent("Member_purchase_history_show", "Order_record_show")
    /**
     * 发现-搜索量
     */
    object DiscoverSearchClickEvent : AnalyticsEvent("", "discover_search_click")
    /**
     * 追剧-搜索量
     */
    object TheaterSearchClickEvent : AnalyticsEvent("", "theater_search_click")
    /**
     * 搜索页面曝光量
     */
    object SearchPageShowEvent : AnalyticsEvent("", "Search_page_show")
    /**
     * 历史搜索词点击量
     */
    object HistoricalSearchTermsClickEvent : AnalyticsEvent("", "Historical_search_terms_click")
    /**
     * 搜索页联想词曝光量
     */
    object SearchAssociationShowEvent : AnalyticsEvent("", "Search_association_show")
    /**
     * 搜索结果页曝光量
     */
    object ResultPageShowEvent : AnalyticsEvent("", "Result_page_show")
    /**
     * 无结果页面曝光量
     */
    object NoResultPageShowEvent : AnalyticsEvent("", "No_result_page_show")
    /**
     * 搜索词上报量
     */
    object SearchTermReportingEvent : AnalyticsEvent("", "Search_term_reporting")

    /**
     * From here to the end of the list, every event passes an empty server key, so report() names
     * each of them in Umeng by its second argument alone.
     */
    object MyViewingRecordClickEvent : AnalyticsEvent("", "My_viewing_record_click")

    object ChangeClickEvent : AnalyticsEvent("", "change_click")

    object SubscribeToShowEvent : AnalyticsEvent("", "Subscribe_to_show")

    object ContinuousReleaseShowEvent : AnalyticsEvent("", "Continuous_release_show")

    object ContinuousReleaseButtonClickEvent : AnalyticsEvent("", "Continuous_release_button_click")

    /**
     * The id string has no underscore between its two words, unlike its neighbours, and report()
     * sends it to Umeng exactly as written.
     */
    object PayPurchaseClickEvent : AnalyticsEvent("", "Paypurchase_click")

    object PaymentReminderShowEvent : AnalyticsEvent("", "Payment_reminder_show")

    object PaymentReminderClickEvent : AnalyticsEvent("", "Payment_reminder_click")

    object ExitRetentionShowEvent : AnalyticsEvent("", "Exit_retention_show")

    object DrawAdFreeClickEvent : AnalyticsEvent("", "draw_ad_free_click")

    object ContentRecommendationShowEvent : AnalyticsEvent("", "Content_recommendation_show")

    /**
     * This event and BannerClickEvent are a pair: an exposure and a click on the same banner are
     * counted under two separate ids.
     */
    object BannerShowEvent : AnalyticsEvent("", "banner_show")

    object BannerClickEvent : AnalyticsEvent("", "banner_click")

    object CollectPageShowEvent : AnalyticsEvent("", "Collect_page_show")

    object MyCollectPageShowEvent : AnalyticsEvent("", "my_Collect_page_show")

    object ColumnClickEvent : AnalyticsEvent("", "column_click")

    /**
     * This is a separate id from LogInEvent's "Ume_Log_in", so the two show up as different events
     * in Umeng.
     */
    object DeviceLoginEvent : AnalyticsEvent("", "Device_login")

    object DoubleSpeedSettingClickEvent : AnalyticsEvent("", "Double_speed_setting_click")

    object LeaderboardFilteringClickEvent : AnalyticsEvent("", "Leaderboard_filtering_click")

    object CollectionEpisodesClickEvent : AnalyticsEvent("", "collection_episodes_click")

    object DiscoveryListCollectionShowEvent : AnalyticsEvent("", "Discovery_List_collection_show")

    object DiscoveryCompleteListClickEvent : AnalyticsEvent("", "Discovery_Complete_list_click")

    /**
     * Its id is distinct from CollectionEpisodesClickEvent's, so episode-collection clicks from
     * search are counted apart from the others.
     */
    object SearchCollectionEpisodesClickEvent : AnalyticsEvent("", "search_collection_episodes_click")

    object MissionCenterPageShowEvent : AnalyticsEvent("", "Mission_center_page_show")

    object BindMobilePhoneShowEvent : AnalyticsEvent("", "Bind_mobile_phone_show")

    object GetVerificationCodeClickEvent : AnalyticsEvent("", "Get_verification_code_click")

    object PhoneBindingSuccessfullyEvent : AnalyticsEvent("", "phone_binding_successfully")

    object MyEarningsPageShowEvent : AnalyticsEvent("", "My_earnings_page_show")

    object ImmediateWithdrawalClickEvent : AnalyticsEvent("", "Immediate_withdrawal_click")

    object WithdrawInitiateSuccessfulEvent : AnalyticsEvent("", "withdraw_initiate_successful")

    object GoldYieldClickEvent : AnalyticsEvent("", "gold_yield_click")

    object CashIncomeClickEvent : AnalyticsEvent("", "cash_income_click")

    object TheaterRedEnvelopeSuspensionClickEvent : AnalyticsEvent("", "Theater_red_envelope_suspension_click")

    object PlayRedEnvelopeSuspensionClickEvent : AnalyticsEvent("", "Play_red_envelope_suspension_click")

    object PushClickEvent : AnalyticsEvent("", "push_click")

    object OneTabClickEvent : AnalyticsEvent("", "one_tab_click")

    object RedEnvelopeRewardShowEvent : AnalyticsEvent("", "Red_envelope_reward_show")

    object RedEnvelopeRewardClickEvent : AnalyticsEvent("", "Red_envelope_reward_click")

    object WelfareWalletClickEvent : AnalyticsEvent("", "Welfare_wallet_click")

    /**
     * Its id differs from TheaterPageEvent's "theater_page", so the two exposures are recorded as
     * different events despite the similar names.
     */
    object TheatrePageShowEvent : AnalyticsEvent("", "Theatre_page_show")

    object DiscoveryPageShowEvent : AnalyticsEvent("", "Discovery_page_show")

    object NetworkExceptionShowEvent : AnalyticsEvent("", "Network_exception_show")

    /**
     * 上报 封装了上报服务器和上报友盟
     */
    fun report(
        type: Int = 0,
        time: Long = 0L,
        classificationName: String = "",
        channel: Int = 0,
        price: Int = 0,
        button: Int = 0,
        column: String = "",
        status: Int = 0,
        taskId: String = "",
        taskName: String = "",
        taskSubheading: String = "",
        name: String = "",
        passage: Int = 0,
        page: Int = 0,
        message: String = ""
    ) {
        // The server record is sent first. eventKey is passed as it stands, even when empty, and
        // the Umeng id travels alongside it as eventId. The caller's message is stored in the
        // model's reason field. Any argument the caller leaves out arrives as its default of 0, 0L
        // or an empty string, so the receiver cannot tell an omitted field from a real zero or an
        // empty value.
        EventDispatcher.recordAction(
            2,
            ClickEventModel(
                eventKey = eventKey,
                eventId = umengEventId,
                type = type,
                time = time,
                classificationName = classificationName,
                channel = channel,
                price = price,
                button = button,
                column = column,
                status = status,
                taskId = taskId,
                taskName = taskName,
                taskSubheading = taskSubheading,
                name = name,
                passage = passage,
                page = page,
                reason = message
            )
        )
        // The server key wins whenever it holds any non-whitespace text. For example,
        // KcoinAcquisitionShowEvent reports to Umeng as "Kcoin_acquisition_show" rather than the
        // "Order_record_show" it shares with two other events. MyPageEvent, whose server key is
        // empty, falls back to "My_page". Because the check is isNotBlank, a key made only of
        // spaces would also fall back to the Umeng id.
        val finalEventId = if(eventKey.isNotBlank()) eventKey else umengEventId
        // Runs after the server record with the same fifteen values, keyed by the same names as
        // the model's fields, so both reports carry identical parameters. As in the model, message
        // goes out under "reason". The context comes from AppUtils.getContext() rather than from
        // the caller, so report() needs no Context argument.
        MobclickAgent.onEventObject(
            AppUtils.getContext(),
            finalEventId,
            mapOf(
                "type" to type,
                "time" to time,
                "classificationName" to classificationName,
                "channel" to channel,
                "price" to price,
                "button" to button,
                "column" to column,
                "status" to status,
                "taskId" to taskId,
                "taskName" to taskName,
                "taskSubheading" to taskSubheading,
                "name" to name,
                "passage" to passage,
                "page" to page,
                "reason" to message
            )
        )
    }
}
