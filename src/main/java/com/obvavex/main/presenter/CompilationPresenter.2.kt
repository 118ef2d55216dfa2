/*
 * Drives the compilation player screen. It loads the compilation and its episodes, inserts draw-ad
 * slots into the pager list, fetches episode lock data in pages of 30, and shows a lock panel when
 * the user reaches a locked episode. The current compilation lives in HomeVideoManager, and the
 * pager list and index live in the activity; this class rewrites both. refreshCompilation leads to
 * fetchEpisodes and then loadEpisodesDone, and onPageChanged runs initLockEpisodes before it picks
 * a panel. A rewarded ad goes through showAdUnlockDialog, which unlocks, reloads lock pages and
 * may offer a continue unlock, while loadAdInfo and startCountdown keep reloading the play-page
 * info ad.
 */
package com.obvavex.main.presenter

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import advert.AdvertLoader
import advert.AdvertManager
import api.CompilationApi
import ads.events.AppInitializer
import app.config.ConfigManager
import app.home.video.HomeVideoManager
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.CompilationEntity
import com.obvavex.base.model.entity.ContinueConfigEntity
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.DateUtils
import com.obvavex.fund.RechargeActivity
import com.obvavex.main.CompilationActivity
import com.obvavex.main.databinding.HomeActivityCompilationBinding

/**
 * Keeps the activity and its view binding for its whole lifetime. The lock and unlock methods
 * dereference HomeVideoManager.compilation with !!, so they rely on it being set before they run.
 */
class CompilationPresenter(
    val activity: CompilationActivity,
    val binding: HomeActivityCompilationBinding
) {
    var isFirstUnlock = true
    private val showKViewKey = "SHOW_K_VIEW"

    // 广告相关
    private var adInfoView: View? = null
    /**
     * Lock-screen info ad view last added by loadNativeAd; onDestroy drops it.
     */
    private var advertView: View? = null
    /**
     * Wall-clock milliseconds at which the lock-screen info ad view last arrived.
     */
    private var adShowTime = 0L
    /**
     * Feed ad behind the play-page info ad; loadAdInfo destroys it before each reload, and
     * destroyFeedAds destroys it too.
     */
    private var feedAd: TTFeedAd? = null
    /**
     * Feed ad behind the lock-screen info ad; loadNativeAd destroys it before each new load, and
     * destroyFeedAds destroys it too.
     */
    private var lockFeedAd: TTFeedAd? = null
    /**
     * The first loadAdInfo run for a non-VIP user sets this. Once it is true, showAds returns at
     * once, so its ad setup does not run again for this presenter.
     */
    private var isInfoLoaded = false
    /**
     * Remaining continue unlocks. fetchContinueConfig sets it from the server config, each
     * successful unlockByTwoAd lowers it by one, and showContinueUnlockCallback offers the
     * continue panel only while it is above zero.
     */
    private var continuousUnlockNum = 0
    private var countdownAnimator: ValueAnimator? = null
    private var paused = false

    // 数据相关
    private var compilation: Compilation? = null
    /**
     * Episode the lock logic works on. onPageChanged sets it and may move it to the first entry of
     * the compilation's unlocks list.
     */
    private var currentEpisode: Episode? = null

    // 所有页的锁信息已加载
    var locksLoaded = false

    init {
        // AppInitializer.checkReady runs from this task after 1000 ms unless the consent callback
        // removes the task first.
        val recommendTask = Runnable {
            AppInitializer.checkReady { }
        }
        CommUtil.postDelayedOnMain(1000L, recommendTask)
        ConfigManager.fetchConsent {
            CommUtil.removeMainCallback(recommendTask)
            // A false consent answer runs checkReady directly. A true answer that arrives before
            // the task fires leaves checkReady unrun.
            if (!it) {
                AppInitializer.checkReady { }
            }
        }

        // The ad bar is shown only for non-VIP users when the play-video info slot is open.
        // updateAdvertView does nothing while the bar is hidden, so this decides once whether that
        // bar is managed at all.
        if (!AccountManager.memberInfo.isVIP && AdvertManager.infoAdPlayVideo.advertisementOpen) {
            binding.flAdvert.visibility = View.VISIBLE
        }

        if (!AdvertManager.playVideoUnlocked) {
            AdvertManager.registerCallbacks()
        }

        HomeVideoManager.fetchMember { bean ->
            if (bean != null) {
                binding.tvVipnNumber.text = "${CommUtil.formatCents(bean.nowMoneyFen)}元"
            }
        }
    }

    fun setPaused(paused: Boolean) {
        if (paused) {
            countdownAnimator?.resume()
        } else {
            countdownAnimator?.pause()
        }
        this.paused = !paused
    }

    /**
     * Takes the new pager position and reports through unlockResult whether the page is treated as
     * locked. It reports false for entries without an episode or when no lock check is asked for,
     * and true when there is no compilation or when a lock panel is shown. Moving forward is
     * undone while the lock panel is visible, so the user cannot page past a locked episode;
     * moving backward is always allowed.
     */
    fun onPageChanged(position: Int, unlock: Boolean, unlockResult: ResultCallback<Boolean?>) {
        //	大于0的情况只有向下翻有可能，向上翻没有限制 如果在解锁界面，禁止翻页
        if (position > activity.currentIndex) {
            if (binding.flLock.visibility == View.VISIBLE) {
                //	同时拦住下一页
                binding.viewPager.setCurrentItem(activity.currentIndex)
                return
            }
        }
        // currentIndex is updated before any early return, so later lock handling and
        // playEpisode(activity.currentIndex) calls use this page.
        activity.currentIndex = position
        // Only episode entries can be locked, so any other entry hides the lock panel and reports
        // false.
        if (activity.entities.getOrNull(position)?.episode == null) {
            binding.flLock.visibility = View.GONE
            unlockResult.onResult(false)
            return
        }
        if (HomeVideoManager.compilation == null) {
            binding.flLock.visibility = View.GONE
            unlockResult.onResult(true)
            return
        }

        currentEpisode = activity.entities.getOrNull(position)?.episode
        if (!unlock) {
            binding.flLock.visibility = View.GONE
            unlockResult.onResult(false)
            return
        }
        //	初始化当前集锁情况，并判断是否需要解锁
        initLockEpisodes {
            // needUnLock is read only after initLockEpisodes has applied the fetched lock page, or
            // after an earlier init, to the current episode.
            if (currentEpisode?.needUnLock == true) {
                setPaused(false)
                loadNativeAd()
                // Clearing rewardResult lets the onReward handler in showAdUnlockDialog run one
                // unlock for this lock screen.
                rewardResult = false
                //	锁信息已全部加载时跳到第一个未解锁的集数
                currentEpisode = if (locksLoaded) {
                    // Once every lock page is loaded, the first entry of the compilation's unlocks
                    // list replaces the landed-on episode. For example, landing on episode 12
                    // while episode 8 heads that list moves the user back to episode 8.
                    HomeVideoManager.compilation!!.unlocks[0]
                } else {
                    currentEpisode!!
                }
                // Looks up the pager index by episode id. Ad slots shift the pager indices, so an
                // episode's sequence cannot be used as its index directly.
                activity.currentIndex = activity.entities.indexOf(activity.entities.filter {
                    val episode = it.episode
                    episode != null && currentEpisode!!.id == episode.id
                }[0])
                binding.viewPager.setCurrentItem(activity.currentIndex)
                //	加载显示解锁样式布局
                showLockLayout()
                val title = "《" + HomeVideoManager.compilation?.title + "》第" + (currentEpisode!!.sequence + 1) + "集"
                // The reward ad is preloaded only for episodes that can be unlocked by an ad.
                if (currentEpisode!!.lockAdEpisode != null) {
                    preloadLockAd()
                }
                // unlockType is the type sent with UnlockDisplay. It is 1 for a double lock, where
                // the panel has both an ad and a VIP button. It is 2 when only lockAdEpisode is
                // set, which gives the ad-only panel. It is 3 otherwise, which gives the VIP-only
                // panel.
                val unlockType: Int
                if (currentEpisode!!.isDoubleLock()) {
                    showDoubleLock(currentEpisode!!)
                    unlockResult.onResult(true)
                    unlockType = 1
                } else if (currentEpisode!!.lockEpisode == null && currentEpisode!!.lockAdEpisode != null) {
                    showAdUnlockButton(currentEpisode!!)
                    unlockResult.onResult(true)
                    unlockType = 2
                } else {
                    showVipAd(currentEpisode!!)
                    unlockResult.onResult(true)
                    unlockType = 3
                }
                VideoEventType.UnlockDisplay.collect(
                    title,
                    currentEpisode!!.compilationsId,
                    currentEpisode!!.sequence + 1,
                    type = unlockType
                )
            } else {
                // The episode needs no unlock, so the lock panel is hidden and the page is
                // reported as unlocked.
                binding.flLock.visibility = View.GONE
                unlockResult.onResult(false)
            }
        }
    }

    /**
     * 初始化锁集数信息
     */
    private fun initLockEpisodes(callback: ResultCallback<Void?>) {
        //	当前集已初始化
        if (currentEpisode!!.isInitLock) {
            // An episode whose lock is already initialised needs no request, so the callback runs
            // at once.
            callback.onResult(null)
        } else {
            //	初始化当前集锁情况
            CompilationApi.getEpisodeLocks(
                HomeVideoManager.compilation!!.fakeId,
                currentEpisode!!.sequence / 30 + 1,
                object : ApiCallback<PageResult<Episode>>() {
                    // Fetches the lock page that holds the current episode, with 30 episodes per
                    // page: sequence 0 to 29 is page 1 and sequence 45 is page 2. The callback is
                    // only reached inside the non-empty branch, so an empty or failed response
                    // does not call back.
                    override fun onSuccess(episodeLocks: PageResult<Episode>) {
                        //	非空校验
                        if (episodeLocks.notEmpty) {
                            val notNull =
                                episodeLocks.data!!
                            //	如果请求到的数据包含有当前集
                            if (notNull.any { it.videoId == currentEpisode!!.videoId }) {
                                // If several records match the current episode's videoId, the
                                // first one is used.
                                currentEpisode!!.initLockEpisode(notNull.filter { it.videoId == currentEpisode!!.videoId }[0])
                            }

                            // This page index is zero-based and comes from the episode sequence,
                            // so it matches the page that was requested.
                            val page: Int = currentEpisode!!.sequence / 30
                            notNull.forEachIndexed { index: Int, episode: Episode ->
                                HomeVideoManager.compilation?.episodicDramas?.getOrNull(
                                    page * 30 + index
                                )?.let {
                                    // page*30+index maps each record to its slot in the shared
                                    // list. For example, page index 1 and record 4 map to index
                                    // 34. getOrNull skips records that fall past the end of the
                                    // list.
                                    HomeVideoManager.compilation!!.episodicDramas[page * 30 + index].initLockEpisode(
                                        episode
                                    )
                                }
                                // The pager entity with the same episode id gets the same lock
                                // data. filter(...)[0] expects such an entity to exist for every
                                // returned record.
                                activity.entities.filter { it.episode?.id == episode.id }[0].episode?.initLockEpisode(episode)
                            }
                            callback.onResult(null)
                        }
                    }
                })
        }
    }

    /**
     * Per-day count of info-ad cycles. It is kept in UserSession under a key that ends with
     * DateUtils.dayKey(), so it reads 0 again whenever that key changes. startCountdown increments
     * it and uses it to pick the next interval.
     */
    private fun adInfoPosition(): Int {
        return UserSession.getInt(
            "CompilationPresenter_infoAdPosition" + DateUtils.dayKey(),
            0
        )
    }

    /** 显示解锁布局 */
    private fun showLockLayout() {
        // Shows the lock container and hides all four panel variants, so the caller can then show
        // exactly one of them.
        binding.flLock.visibility = View.VISIBLE
        binding.flNormalAd.visibility = View.GONE
        binding.flVipAd.visibility = View.GONE
        binding.flNormalDouble.visibility = View.GONE
        binding.flAdContinue.visibility = View.GONE
    }

    /**
     * 广告解锁
     *
     * @param adEpisodicDrama 当前已进行广告转化的集数
     */
    private fun unlockByAd(adEpisodicDrama: Episode) {
        // Returns without any request when CommUtil.isIntervalElapsed("showGoLock", 5000L) returns
        // false. The loading indicator is shown only after this check passes.
        if (!CommUtil.isIntervalElapsed("showGoLock", 5000L)) {
            return
        }
        activity.showLoading()

        val unlocks: MutableList<Long> = ArrayList()
        //	解锁数量
        val unlockNum = adEpisodicDrama.lockAdEpisode?.total ?: 1
        // Sends the ids of the first `total` entries of the unlocks list, capped by the list size.
        // A total of 3 with 5 pending entries sends the first 3; with 2 pending it sends both. A
        // missing lockAdEpisode counts as a total of 1.
        if (HomeVideoManager.compilation!!.unlocks.size >= unlockNum) {
            HomeVideoManager.compilation!!.unlocks.subList(0, unlockNum).forEach {
                unlocks.add(it.id)
            }
        } else {
            HomeVideoManager.compilation!!.unlocks.forEach {
                unlocks.add(it.id)
            }
        }

        // hideLoading runs only on success. Lock data are reloaded later by loadEpisodePages from
        // the reward ad's close callback, not here.
        CompilationApi.unlockEpisode(adEpisodicDrama, unlocks,
            object : ApiCallback<SimpleResult<Any>>() {
                override fun onSuccess(result: SimpleResult<Any>) {
                    activity.hideLoading()
                }
            })
    }

    /**
     * 续播广告解锁
     *
     * @param adEpisodicDrama 当前已进行广告转化的集数
     */
    private fun unlockByTwoAd(adEpisodicDrama: Episode) {
        // Works like unlockByAd for the continue panel, but uses its own throttle key,
        // showTwoGoLock, and a successful response also uses up one continue unlock.
        if (!CommUtil.isIntervalElapsed("showTwoGoLock", 5000L)) {
            return
        }
        activity.showLoading()

        val unlocks: MutableList<Long> = ArrayList()
        //	解锁数量
        val unlockNum = adEpisodicDrama.lockAdEpisode?.total ?: 1
        if (HomeVideoManager.compilation!!.unlocks.size >= unlockNum) {
            HomeVideoManager.compilation!!.unlocks.subList(0, unlockNum)
                .forEach {
                    unlocks.add(it.id)
                }
        } else {
            HomeVideoManager.compilation!!.unlocks.forEach {
                unlocks.add(it.id)
            }
        }

        CompilationApi.unlockEpisode(adEpisodicDrama, unlocks,
            object : ApiCallback<SimpleResult<Any>>() {
                // continuousUnlockNum goes down only when the server reports success.
                override fun onSuccess(result: SimpleResult<Any>) {
                    activity.hideLoading()
                    //  续播解锁后剩余次数减一
                    continuousUnlockNum -= 1
                }
            })
    }

    /** 预加载解锁激励广告 */
    private fun preloadLockAd() {
        // Requests the reward ad with the flag true and no-op callbacks. This happens only when
        // the Compilation-lockAd throttle of 1200000 ms (20 minutes) passes and the lock reward
        // slot is open. Nothing is unlocked by this call.
        if (CommUtil.isIntervalElapsed("Compilation-lockAd", 1200000L)) {
            if (AdvertManager.rewardCompilationLockAd.advertisementOpen) {
                AdvertLoader.showRewardAd(
                    AdvertManager.rewardCompilationLockAd, true,
                    onReward = ResultCallback<Boolean> { },
                    onClose = ResultCallback<Boolean> { }
                )
            }
        }
    }

    //  重新加载当前集所在页的锁信息，当前集不在最后一页时多加载一页，全部加载完毕再回调
    private fun loadEpisodePages(callback: ResultCallback<Void?>) {
        //	第一个锁的页数，同时用于统计已返回的页数
        var loadedPage: Int = currentEpisode!!.sequence / 30 + 1
        // Reloads the current episode's lock page and also the next page, unless the current one
        // is the last. With sequence 45 and 100 episodes, page index 1 differs from 100/30 = 3, so
        // pages 2 and 3 are requested. With sequence 95, the index 3 equals 3, so only page 4 is
        // requested.
        val lastPage =
            if ((currentEpisode!!.sequence / 30) == HomeVideoManager.compilation!!.episodicDramas.size / 30) loadedPage
            else loadedPage + 1

        // All requests go out at once and responses may arrive in any order. Each response writes
        // only its own page's slots, (page-1)*30+position.
        for (page in loadedPage..lastPage) {
            CompilationApi.getEpisodeLocks(
                HomeVideoManager.compilation!!.fakeId, page,
                object : ApiCallback<PageResult<Episode>>() {
                    override fun onSuccess(episodicDramas: PageResult<Episode>) {
                        if (episodicDramas.notEmpty) {
                            //	每个集数设置锁
                            episodicDramas.data!!.forEachIndexed { position, episode ->
                                HomeVideoManager.compilation?.episodicDramas?.getOrNull((page - 1) * 30 + position)
                                    ?.let {
                                        HomeVideoManager.compilation!!.episodicDramas[(page - 1) * 30 + position].initLockEpisode(
                                            episode
                                        )
                                    }
                                activity.entities.firstOrNull { it.episode?.id == episode.id }
                                    ?.episode?.initLockEpisode(episode)
                            }
                        }
                        // loadedPage also counts responses. With pages 2 to 3 it goes 2, 3, 4, and
                        // the callback fires when it passes lastPage. Only onSuccess advances it,
                        // and empty pages still count.
                        loadedPage++
                        if (loadedPage > lastPage) {
                            //	回调
                            callback.onResult(null)
                        }
                    }
                })
        }
    }

    /**
     * 展示广告解锁按钮
     */
    private fun showAdUnlockButton(adEpisodicDrama: Episode) {
        binding.flNormalAd.visibility = View.VISIBLE
        val unlocks = adEpisodicDrama.lockAdEpisode?.total ?: 1

        // Finds the last episode this ad unlock covers, using the list's last episode when the
        // index runs past the end. Sequence 9 with total 3 reaches index 11 and gives
        // 看广告解锁第10-12集; with total 1 the label names a single episode.
        var lastLockEpisode = if (HomeVideoManager.compilation!!.episodicDramas.getOrNull(
                adEpisodicDrama.sequence + unlocks - 1
            ) == null) HomeVideoManager.compilation!!.episodicDramas.last() else HomeVideoManager.compilation!!.episodicDramas[adEpisodicDrama.sequence + unlocks - 1]

        binding.tvNormalAd.text =
            if (adEpisodicDrama.sequence == lastLockEpisode.sequence) {
                "看广告解锁第${adEpisodicDrama.sequence + 1}集"
            } else {
                "看广告解锁第${adEpisodicDrama.sequence + 1}-${lastLockEpisode.sequence + 1}集"
            }
        binding.flNormalAd.setOnClickListener {
            //	广告解锁按钮点击
            showAdUnlockDialog(adEpisodicDrama, false)
        }
        // The player is paused while the ad-unlock panel is showing.
        activity.videoEngine?.run {
            pause()
        }
    }

    private fun showAdUnlockDialog(adEpisodicDrama: Episode, continueAd: Boolean) {
        // Needs a logged-in user and a passing showAdLock throttle. After that, the dialog runs
        // only while the lock panel is visible or when it is called from the continue panel.
        if (AccountManager.requireLogin(true) && CommUtil.isIntervalElapsed("showAdLock")) {
            if (binding.flLock.visibility == View.VISIBLE || continueAd) {
                if (adEpisodicDrama.lockAdEpisode == null) {
                    AppUtils.showCenterToast("当前剧集不可看广告解锁")
                    return
                }
                // Only the first unlock in a run refreshes continuousUnlockNum from the server;
                // continue unlocks use the count already held.
                if (!continueAd) {
                    fetchContinueConfig()
                }
                val title = "《" + HomeVideoManager.compilation?.title + "》第" + (adEpisodicDrama.sequence + 1) + "集"
                VideoEventType.UnlockClick.collect(
                    title,
                    adEpisodicDrama.compilationsId,
                    adEpisodicDrama.sequence + 1,
                    type = 1
                )
                // onReward sends the unlock request. onClose with true shows the success text,
                // reloads the lock pages around the current episode, and only after that decides
                // whether to show the continue panel.
                AdvertLoader.showRewardAd(
                    AdvertManager.rewardCompilationLockAd,
                    listener = AdvertLoader.rewardListener,
                    onReward = ResultCallback<Boolean> { hasReward ->
                        if (hasReward && !rewardResult) {
                            // rewardResult lets the unlock run once, until onPageChanged or the
                            // continue button clears it. The continue path uses unlockByTwoAd, so
                            // a continue unlock is used up.
                            if (!continueAd) {
                                unlockByAd(adEpisodicDrama)
                            } else {
                                unlockByTwoAd(adEpisodicDrama)
                            }
                            rewardResult = true
                        }
                    },
                    onClose = ResultCallback<Boolean> { close ->
                        if (close) {
                            activity.showToast("剧集解锁成功")
                            val unlockNum = adEpisodicDrama.lockAdEpisode?.total ?: 1
                            // The success text uses the same range as the button label. For
                            // example, sequence 9 with total 3 gives 恭喜您已解锁第10-12集.
                            val lastLockEpisode = if (HomeVideoManager.compilation!!.episodicDramas.getOrNull(
                                    adEpisodicDrama.sequence + unlockNum - 1
                                ) == null) HomeVideoManager.compilation!!.episodicDramas.last() else HomeVideoManager.compilation!!.episodicDramas[adEpisodicDrama.sequence + unlockNum - 1]
                            val unlockSuccessString = if (adEpisodicDrama.sequence == lastLockEpisode.sequence
                            ) "恭喜您已解锁第" + (adEpisodicDrama.sequence + 1) + "集"
                            else "恭喜您已解锁第" + (adEpisodicDrama.sequence + 1) + "-" + (lastLockEpisode.sequence + 1) + "集"
                            loadEpisodePages {
                                showContinueUnlockCallback(unlockSuccessString)
                            }
                        }
                    }
                )
            }
        }
    }

    //  激励广告总弹窗回调返回
    private var rewardResult = false

    /**
     * 展示双按钮
     */
    private fun showDoubleLock(adEpisodicDrama: Episode) {
        val unlocks = adEpisodicDrama.lockAdEpisode?.total ?: 1
        // Uses the same range as showAdUnlockButton to build the ad-button label on the two-button
        // panel.
        var lastLockEpisode = if (HomeVideoManager.compilation!!.episodicDramas.getOrNull(
                adEpisodicDrama.sequence + unlocks - 1
            ) == null) HomeVideoManager.compilation!!.episodicDramas.last() else HomeVideoManager.compilation!!.episodicDramas[adEpisodicDrama.sequence + unlocks - 1]


        // Title and episode number sent with the VIP button's click event.
        val mark = "《" + HomeVideoManager.compilation?.title + "》第" + (adEpisodicDrama.sequence + 1) + "集"

        binding.flNormalDouble.visibility = View.VISIBLE
        binding.tvNormalKCoin.text =
            if (adEpisodicDrama.sequence == lastLockEpisode.sequence) {
                "看广告解锁第${adEpisodicDrama.sequence + 1}集"
            } else {
                "看广告解锁第${adEpisodicDrama.sequence + 1}-${lastLockEpisode.sequence + 1}集"
            }
        // The ad button on the two-button panel opens the same reward flow as the ad-only panel.
        binding.flNormalDoubleAd.setOnClickListener {
            //	广告解锁按钮点击
            showAdUnlockDialog(adEpisodicDrama, false)
        }
        // The VIP button needs a login. It logs UnlockClick with type 2 and opens RechargeActivity
        // with this compilation's id (0 when there is none) and the episode id. The lock state is
        // not changed here.
        binding.flNormalDoubleVip.setOnClickListener {
            if (!AccountManager.requireLogin(true)) {
                return@setOnClickListener
            }

            VideoEventType.UnlockClick.collect(
                mark,
                adEpisodicDrama.compilationsId,
                adEpisodicDrama.sequence + 1,
                type = 2
            )
            // VIP解锁按钮点击
            RechargeActivity.start(activity, HomeVideoManager.compilation?.id ?: 0L, adEpisodicDrama.id)
        }
    }

    /** 加载解锁界面的信息流广告 */
    private fun loadNativeAd() {
        // The lock-screen info ad loads only for non-VIP users when the infoAdLock slot is open,
        // and the previous lock feed ad is destroyed before a new load.
        if (!AccountManager.memberInfo.isVIP) {
            if (AdvertManager.infoAdLock.advertisementOpen) {
                lockFeedAd?.destroy()

                AdvertLoader.loadInfoAd(AdvertManager.infoAdLock,
                    {
                        // Old views are cleared before each result. A null view hides the ad area.
                        // A non-null view is first detached from any previous parent, because an
                        // Android View can have only one parent.
                        binding.flLockAdView.removeAllViews()
                        if (it != null) {
                            adShowTime = System.currentTimeMillis()
                            advertView = it

                            if (it.parent != null) {
                                (it.parent as ViewGroup).removeView(it)
                            }

                            binding.flLockAdView.addView(it)
                            binding.flLockAdvert.visibility = View.VISIBLE

                            // The close button only hides the container. The view and its feed ad
                            // stay until the next load or destroyFeedAds.
                            binding.ivLockCloseAd.setOnClickListener {
                                binding.flLockAdvert.visibility = View.GONE
                            }
                        } else {
                            binding.flLockAdvert.visibility = View.GONE
                        }
                    }, { feedAd: TTFeedAd -> lockFeedAd = feedAd })
            }
        }
    }

    /**
     * 展示vip广告
     */
    private fun showVipAd(adEpisodicDrama: Episode) {
        // On the VIP-only panel the whole panel acts as the button. It logs UnlockClick type 2
        // with only the title as mark, and opens RechargeActivity.
        binding.flVipAd.visibility = View.VISIBLE
        binding.flVipAd.setOnClickListener {
            if (!AccountManager.requireLogin(true)) {
                return@setOnClickListener
            }

            val mark = HomeVideoManager.compilation?.title ?: ""

            VideoEventType.UnlockClick.collect(
                mark,
                adEpisodicDrama.compilationsId,
                adEpisodicDrama.sequence + 1,
                type = 2
            )

            //VIP解锁按钮点击
            RechargeActivity.start(activity, HomeVideoManager.compilation?.id ?: 0L, adEpisodicDrama.id)
        }
    }

    /**
     * Stores the per-day info-ad counter that adInfoPosition reads back.
     */
    private fun saveAdInfoPosition(position: Int) {
        val key: String = "CompilationPresenter_infoAdPosition" + DateUtils.dayKey()
        UserSession.putInt(key, position)
    }

    private fun startCountdown() {
        // The per-day counter goes up first, so the interval chosen below belongs to the new
        // position. For example, a counter of 2 becomes 3 and getInfoInterval(3) seconds is used.
        saveAdInfoPosition(adInfoPosition() + 1)
        // Any running countdown is cancelled, so only one cycle drives the reloads.
        countdownAnimator?.cancel()
        // Runs over the interval times 1000 ms with a linear interpolator. When the value reaches
        // the interval, loadAdInfo is called, and it calls startCountdown again, so the info ad
        // keeps reloading at that pace.
        countdownAnimator =
            ValueAnimator.ofInt(AdvertManager.infoAdPlayVideo.getInfoInterval(adInfoPosition()))
        countdownAnimator!!.setInterpolator(LinearInterpolator())
        countdownAnimator!!.setDuration(AdvertManager.infoAdPlayVideo.getInfoInterval(adInfoPosition()) * 1000L)
        countdownAnimator!!.addUpdateListener { it1: ValueAnimator ->
            val seconds = it1.getAnimatedValue() as Int
            if (seconds >= AdvertManager.infoAdPlayVideo.getInfoInterval(adInfoPosition())) {
                loadAdInfo()
            }
        }

        countdownAnimator?.start()

        // If the paused flag is set, the new countdown starts paused.
        if (paused) {
            countdownAnimator?.pause()
        }
    }

    fun showRecommend() {
        activity.videoEngine?.run {
            pause()
        }

        AnalyticsEvent.ContentRecommendationShowEvent.report()
        // With no compilation the screen simply closes. Otherwise the recommendation dialog opens;
        // touches outside it do not close it, and its dismiss also finishes the activity.
        if (HomeVideoManager.compilation == null) {
            activity.finish()
            return
        }

        val recommendDialog = object : RecommendDialog(this, activity) {
            override fun dismiss() {
                super.dismiss()
                activity.finish()
            }
        }
        recommendDialog.setCanceledOnTouchOutside(false)
        recommendDialog.show()
    }

    fun showAds() {
        // The ad setup here runs only until the first loadAdInfo has set isInfoLoaded.
        if (isInfoLoaded) {
            return
        }

        if (!AccountManager.memberInfo.isVIP) {
            // Draw ad for the pager's ad slots, for non-VIP users with the slot open and after
            // compilationDrawAdFreeTime. A new ad loads when HomeVideoManager holds none or the
            // 20-minute throttle passes; otherwise the cached ad is reused.
            if (AdvertManager.compilationDrawAd.advertisementOpen && System.currentTimeMillis() > AdvertManager.compilationDrawAdFreeTime) {
                if (HomeVideoManager.drawAd == null || CommUtil.isIntervalElapsed("Compilation-compilationDrawViewAd", 1200000L)) {
                    AdvertLoader.loadDrawAd(AdvertManager.compilationDrawAd) { drawFeedAd: TTDrawFeedAd? ->
                        CommUtil.isIntervalElapsed("Compilation-compilationDrawViewAd", 1200000L)
                        activity.currentAd = drawFeedAd
                        HomeVideoManager.drawAd = drawFeedAd
                    }
                } else {
                    activity.currentAd = HomeVideoManager.drawAd
                }
            }
        }

        // Requests the free reward ad with the flag true and no-op callbacks, at most once per
        // 20-minute throttle, and only for non-VIP users with that slot open.
        if (CommUtil.isIntervalElapsed("Compilation-rewardCompilationFreeAd", 1200000L)) {
            if (AdvertManager.rewardCompilationFreeAd.advertisementOpen && !AccountManager.memberInfo.isVIP) {
                AdvertLoader.showRewardAd(
                    AdvertManager.rewardCompilationFreeAd, true,
                    onReward = ResultCallback<Boolean> { },
                    onClose = ResultCallback<Boolean> { }
                )
            }
        }

        loadAdInfo()
    }

    /** 加载播放页信息流广告 */
    private fun loadAdInfo() {
        // VIP users never load the info ad, and isInfoLoaded stays false for them.
        if (AccountManager.memberInfo.isVIP) {
            return
        }
        // The flag is set before the slot check, so showAds stops even when the info slot is
        // closed.
        isInfoLoaded = true
        if (!AccountManager.memberInfo.isVIP) {
            if (AdvertManager.infoAdPlayVideo.advertisementOpen) {
                // The previous view is detached and its feed ad destroyed before the countdown
                // restarts and a new ad loads.
                if (adInfoView?.parent != null) {
                    (adInfoView!!.parent as ViewGroup).removeView(adInfoView)
                }
                feedAd?.destroy()
                startCountdown()
                AdvertLoader.loadInfoAd(AdvertManager.infoAdPlayVideo,
                    {
                        binding.flAdInfo.removeAllViews()
                        adInfoView = it
                        if (it != null) {
                            if (it.parent != null) {
                                (it.parent as ViewGroup).removeView(it)
                            }
                            binding.flAdInfo.addView(it)
                            binding.llAdInit.visibility = View.GONE
                            // The new ad is made visible only when the current pager entry is a
                            // video. Otherwise it is added but left hidden, and updateAdvertView
                            // decides later whether to show it.
                            if (activity.entities.getOrNull(activity.currentIndex)?.isTypeVideo() == true) {
                                binding.tvCountTxt.visibility = View.GONE
                                binding.flAdInfo.visibility = View.VISIBLE
                                binding.ivCloseAd.visibility = View.VISIBLE
                                binding.LlVip.visibility = View.GONE
                            }
                        } else {
                            // With no ad view, the placeholder llAdInit is shown in place of the
                            // ad and the VIP bar.
                            binding.flAdInfo.visibility = View.GONE
                            binding.ivCloseAd.visibility = View.GONE
                            binding.LlVip.visibility = View.GONE
                            binding.llAdInit.visibility = View.VISIBLE
                        }
                    }, { ad: TTFeedAd -> feedAd = ad })
            }
        }
        // The close handler is set on every non-VIP call, even when the slot is closed. It hides
        // the ad and shows the VIP bar LlVip.
        binding.ivCloseAd.setOnClickListener {
            binding.flAdInfo.visibility = View.GONE
            binding.ivCloseAd.visibility = View.GONE
            binding.tvCountTxt.visibility = View.GONE
            binding.LlVip.visibility = View.VISIBLE
            binding.llAdInit.visibility = View.GONE
        }
    }

    /** 获取续播解锁配置 */
    private fun fetchContinueConfig() {
        // Only a non-empty response changes continuousUnlockNum; a failure keeps the earlier
        // value.
        CompilationApi.getContinueConfig(object : ApiCallback<SimpleResult<ContinueConfigEntity>>() {
            override fun onSuccess(result: SimpleResult<ContinueConfigEntity>) {
                if (result.notEmpty) {
                    continuousUnlockNum = result.data!!.continuousUnlockNum
                }
            }
        })
    }

    /** 解锁成功后，还有续播次数时展示续播解锁界面，否则继续播放 */
    private fun showContinueUnlockCallback(unlockSuccessString: String) {
        // Offers the continue panel when the unlocks list is not empty and continue unlocks
        // remain. Its label uses the same range for unlocks[0]; for example, sequence 12 with
        // total 2 gives 再看1个广告解锁第13-14集.
        if (HomeVideoManager.compilation!!.unlocks.isNotEmpty() && continuousUnlockNum > 0) {
            val episode = HomeVideoManager.compilation!!.unlocks[0]
            val unlockNum = episode.lockAdEpisode?.total ?: 1
            val lastLock = HomeVideoManager.compilation!!.episodicDramas.getOrNull(episode.sequence + unlockNum - 1)
            val episodicDramas = HomeVideoManager.compilation!!.episodicDramas
            val lastLockEpisode = if (lastLock == null) episodicDramas.last()
            else episodicDramas[episode.sequence + unlockNum - 1]
            val continueString = if (episode.sequence == lastLockEpisode.sequence
            ) "再看1个广告解锁第" + (episode.sequence + 1) + "集"
            else "再看1个广告解锁第" + (episode.sequence + 1) + "-" + (lastLockEpisode.sequence + 1) + "集"
            showLockLayout()
            AnalyticsEvent.ContinuousReleaseShowEvent.report()
            binding.flAdContinue.visibility = View.VISIBLE
            binding.tvUnlockSuccess.text = unlockSuccessString
            binding.tvContinueUnlock.text = continueString
            // Closing reports click type 2, hides the lock and plays the current pager entry.
            binding.ivContinueClose.setOnClickListener {
                AnalyticsEvent.ContinuousReleaseButtonClickEvent.report(2)
                binding.flLock.visibility = View.GONE
                activity.playEpisode(activity.currentIndex)
            }
            // Continuing reports type 1 and reopens the reward flow with continueAd set to true,
            // which skips the lock-visibility check and the config fetch. It then clears
            // rewardResult so the next reward can unlock.
            binding.tvContinueUnlock.setOnClickListener {
                AnalyticsEvent.ContinuousReleaseButtonClickEvent.report(1)
                showAdUnlockDialog(episode, true)
                rewardResult = false
            }
            return
        }
        // With no continue unlock left, the lock is hidden and the current entry plays.
        binding.flLock.visibility = View.GONE
        activity.playEpisode(activity.currentIndex)
    }

    /**
     * Destroys both feed ads; onDestroy does not destroy them.
     */
    fun destroyFeedAds() {
        feedAd?.destroy()
        lockFeedAd?.destroy()
    }

    fun refreshCompilation(refresh: Boolean = false, callback: ResultCallback<Void?>) {
        // Without refresh, all requests are skipped when the shared compilation has this
        // activity's fakeId, both the pager list and the episode list are non-empty, and the last
        // episode's lock is already initialised.
        if (!refresh) {
            if (HomeVideoManager.compilation != null) {
                if (HomeVideoManager.compilation!!.fakeId == activity.fakeId) {
                    if (!activity.entities.isEmpty()) {
                        if (!HomeVideoManager.compilation!!.episodicDramas.isNullOrEmpty()) {
                            if (HomeVideoManager.compilation!!.episodicDramas.last().isInitLock) {
                                callback.onResult(null)
                                return
                            }
                        }
                    }
                }
            }
        }
        // When the same compilation is cached, its episodes reload right away. The compilation
        // response below then only copies subscribe into it.
        if (HomeVideoManager.compilation?.fakeId == activity.fakeId) {
            fetchEpisodes(callback)
        }
        // A blank fakeId in the response shows a toast and closes the screen. If a different
        // compilation was cached, it is replaced and its episodes are fetched, so the callback
        // then comes from fetchEpisodes.
        CompilationApi.getCompilationV2(activity.fakeId, object : ApiCallback<SimpleResult<Compilation>>() {
            override fun onSuccess(data: SimpleResult<Compilation>) {
                if (data.data?.fakeId.isNullOrBlank()) {
                    activity.showToast("合集为空，请稍后重试")
                    activity.finish()
                } else {
                    val compilation = HomeVideoManager.compilation
                    if (compilation?.fakeId != activity.fakeId) {
                        HomeVideoManager.compilation = data.data!!
                        fetchEpisodes(callback)
                    } else {
                        HomeVideoManager.compilation?.let {
                            it.subscribe = data.data!!.subscribe
                        }
                    }
                }
            }
        })
    }

    fun fetchEpisodes(callback: ResultCallback<Void?>) {
        //	缓存未及时返回时改为从接口获取集数
        val task = Runnable {
            // Fallback that requests the episode list from CompilationApi. Only a non-empty result
            // is applied.
            CompilationApi.getDramaEpisodes(activity.fakeId, object : ApiCallback<PageResult<Episode>>() {
                override fun onSuccess(result: PageResult<Episode>) {
                    if (result.notEmpty) {
                        loadDramaEpisodes(result.data!!, callback)
                    }
                }
            })
        }
        // If HomeVideoManager.fetchEpisodes answers within 600 ms, the fallback is removed. If it
        // answers later, both paths reach loadDramaEpisodes, whose throttle check decides whether
        // the later result is applied.
        CommUtil.postDelayedOnMain(600L, task)
        HomeVideoManager.fetchEpisodes(
            activity.fakeId,
        ) { episodes ->
            CommUtil.removeMainCallback(task)
            loadDramaEpisodes(episodes, callback)
        }
    }

    /**
     * 加载合集短剧
     */
    private fun loadDramaEpisodes(
        episodes: List<Episode>,
        callback: ResultCallback<Void?>
    ) {
        // Returns without touching the list when the home_goCompilationLis throttle check returns
        // false.
        if (!CommUtil.isIntervalElapsed("home_goCompilationLis")) {
            return
        }

        // Replaces the shared episode list. An empty or null list shows a toast and closes the
        // screen.
        HomeVideoManager.compilation!!.episodicDramas = episodes
        if (HomeVideoManager.compilation!!.episodicDramas.isNullOrEmpty()) {
            activity.showToast("合集为空，请稍后重试")
            activity.finish()
            return
        }

        loadEpisodesDone(callback)
    }

    fun loadEpisodesDone(callback: ResultCallback<Void?>) {
        // Rebuilds the pager list with one type-2 entity per episode, type-1 ad slots, and a
        // type-3 entity at the end.
        activity.entities = ArrayList()
        val list: MutableList<CompilationEntity> = ArrayList()
        for (episode in HomeVideoManager.compilation!!.episodicDramas) {
            list.add(CompilationEntity(2, episode))
        }

        if (!AccountManager.memberInfo.isVIP) {
            if (AdvertManager.compilationDrawAd.advertisementOpen && System.currentTimeMillis() > AdvertManager.compilationDrawAdFreeTime) {
                // Ad slots start at episodicDramaIndexShow and repeat after every
                // displayIntervalShow episodes. With index 3, interval 5 and 20 episodes, times =
                // (20-3)/5 = 3, so the slots go at 3, 9, 15 and 21. Each slot is inserted only if
                // its index is below the current list size.
                val times =
                    (HomeVideoManager.compilation!!.episodicDramas.size - AdvertManager.compilationDrawAd.episodicDramaIndexShow) / AdvertManager.compilationDrawAd.displayIntervalShow

                if (AdvertManager.compilationDrawAd.episodicDramaIndexShow < list.size) {
                    list.add(
                        AdvertManager.compilationDrawAd.episodicDramaIndexShow,
                        CompilationEntity(1)
                    )
                }

                if (times > 0) {
                    for (i in 1..times) {
                        // The +1 and +i-1 allow for the slots already inserted, which gives
                        // episodicDramaIndexShow + i*(displayIntervalShow+1).
                        val index =
                            AdvertManager.compilationDrawAd.episodicDramaIndexShow + 1 + (AdvertManager.compilationDrawAd.displayIntervalShow * i) + i - 1
                        if (index < list.size) {
                            list.add(index, CompilationEntity(1))
                        }
                    }
                }
            }
        }

        activity.entities.addAll(list)

        // Both branches append the type-3 entry and call back. loadNextCompilation is called only
        // when the held next compilation is null or has the current compilation's fakeId.
        if (compilation != null && compilation!!.fakeId != HomeVideoManager.compilation!!.fakeId) {
            activity.entities.add(CompilationEntity(3))
            callback.onResult(null)
            return
        }

        activity.entities.add(CompilationEntity(3))
        callback.onResult(null)
        loadNextCompilation()
    }

    /** 获取看完推荐的下一部合集 */
    fun loadNextCompilation(callback: ResultCallback<Void?>? = null) {
        // Asks for the recommendation that follows this compilation's id. A non-empty result with
        // a non-blank fakeId becomes the held next compilation; anything else clears it. The
        // optional callback runs only on success.
        CompilationApi.getWatchOverRecommend(HomeVideoManager.compilation!!.id, object : ApiCallback<SimpleResult<Compilation>>() {
            override fun onSuccess(data: SimpleResult<Compilation>) {
                setCompilation(if (data.notEmpty && !data.data?.fakeId.isNullOrBlank()) data.data else null)
                callback?.onResult(null)
            }

            override fun handleError(code: String, e: Throwable) {
                setCompilation(null)
            }
        })
    }

    /**
     * Drops the view references and stops the countdown; feed ads are destroyed through
     * destroyFeedAds.
     */
    fun onDestroy() {
        adInfoView = null
        advertView = null
        countdownAnimator?.cancel()

        binding.flAdvert.visibility = View.GONE
        binding.flLockAdvert.visibility = View.GONE
    }

    /**
     * Returns the next recommended compilation held by this presenter, not HomeVideoManager's
     * current one.
     */
    fun getCompilation(): Compilation? {
        return compilation
    }

    fun isInfoLoaded(): Boolean {
        return isInfoLoaded
    }

    /**
     * 加载所有页剧集锁数据
     */
    fun loadAllEpisodes(force: Boolean = true, callback: ResultCallback<Void?>? = null) {
        // With force set to false and every page already loaded, the callback runs at once.
        if (!force && locksLoaded) {
            callback?.onResult(null)
        } else {
            //	已返回的页数
            var loadedPages = 0
            // Requests size/30+1 pages at once, so 65 episodes give 3 pages and 60 episodes also
            // give 3.
            val page = HomeVideoManager.compilation!!.episodicDramas.size / 30 + 1
            for (i in 1..page) {
                CompilationApi.getEpisodeLocks(HomeVideoManager.compilation!!.fakeId, i,
                    object : ApiCallback<PageResult<Episode>>() {
                        override fun onSuccess(episodicDramas: PageResult<Episode>) {
                            if (episodicDramas.notEmpty) {
                                //	每个集数设置锁
                                episodicDramas.data?.forEachIndexed { position, episode ->
                                    HomeVideoManager.compilation?.episodicDramas?.getOrNull((i - 1) * 30 + position)?.let {
                                        HomeVideoManager.compilation!!.episodicDramas[(i - 1) * 30 + position].initLockEpisode(episode)
                                    }
                                    activity.entities.firstOrNull { it.episode?.id == episode.id }
                                        ?.episode?.initLockEpisode(episode)
                                }
                            }
                            // loadedPages counts successful responses only. locksLoaded is set and
                            // the callback runs when the count equals the page count, which is
                            // worked out again from the current list size.
                            loadedPages++
                            if (loadedPages == HomeVideoManager.compilation!!.episodicDramas.size / 30 + 1) {
                                locksLoaded = true
                                callback?.onResult(null)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Has effect only when the ad bar was made visible at construction. showAd toggles the mark
     * and speed controls. The ad itself shows only if a view has loaded, and otherwise the VIP bar
     * shows. With no view loaded, showAd true shows the placeholder and false changes nothing
     * more.
     */
    fun updateAdvertView(showAd: Boolean) {
        if (binding.flAdvert.visibility != View.VISIBLE) {
            return
        }

        var showAdInfo = showAd
        if (showAd && adInfoView == null) {
            showAdInfo = false
        }

        binding.tvCountTxt.visibility = View.GONE
        binding.ivMark.visibility = if (showAd) View.VISIBLE else View.GONE
        binding.llSpeed.visibility = if (showAd) View.VISIBLE else View.GONE

        if (adInfoView != null) {
            binding.flAdInfo.visibility = if (showAdInfo) View.VISIBLE else View.GONE
            binding.ivCloseAd.visibility = if (showAdInfo) View.VISIBLE else View.GONE
            binding.LlVip.visibility = if (showAdInfo) View.GONE else View.VISIBLE
        } else {
            if (!showAd) {
                return
            }

            binding.flAdInfo.visibility = View.GONE
            binding.ivCloseAd.visibility = View.GONE
            binding.LlVip.visibility = View.GONE
            binding.llAdInit.visibility = View.VISIBLE
        }
    }

    /**
     * Set by loadNextCompilation; null means there is no next compilation.
     */
    fun setCompilation(compilation: Compilation?) {
        this.compilation = compilation
    }

    fun uploadPlaybackTime() {
        // Reports only when more than 3000 ms have passed since lastStartTime and the PlaybackTime
        // throttle passes. The reported time is that gap, for example 10000 ms, and lastStartTime
        // is then reset so the next report counts from now.
        if ((System.currentTimeMillis() - activity.lastStartTime) > 3000L) {
            if (CommUtil.isIntervalElapsed("PlaybackTime", 3000L)) {
                CommUtil.logDebugDefault("uploadTime")
                VideoEventType.PlaybackTime.collect(
                    HomeVideoManager.compilation?.title ?: "",
                    HomeVideoManager.compilation?.id ?: 0L,
                    time = (System.currentTimeMillis() - activity.lastStartTime),
                    recommend = activity.statsTag
                )
                activity.lastStartTime = System.currentTimeMillis()
            }
        }
    }

}
