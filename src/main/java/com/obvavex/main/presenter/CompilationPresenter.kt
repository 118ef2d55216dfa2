/*
 * Loads and refreshes the episode list of the compilation held by the shared HomeVideoManager, and
 * drives the paged episode screen built from it. fetchEpisodePage requests the episodes,
 * EpisodePageCallback hands a non-empty page to applyEpisodes, and applyEpisodes rebuilds the
 * activity's entities, installs a new CompilationAdapter on the viewPager and then calls
 * updateUnlockState. updateUnlockState has two paths, chosen by isFirstUnlock. When the flag is
 * set, it reloads lock state for page 1 into both the shared episode list and the entities, and
 * LockStatePageCallback clears the flag when done. Otherwise, a lock-mode-2 compilation is
 * refetched through GetDramaCallback and then GetDetailEpisodeCallback, which can call
 * updateUnlockState again.
 */
package com.obvavex.main.presenter

import android.view.View
import app.home.video.HomeVideoManager
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.CompilationEntity
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.util.CommUtil
import com.obvavex.main.CompilationActivity
import com.obvavex.main.adapter.CompilationAdapter
import com.obvavex.main.databinding.ActivityCompilationBinding
import kotlin.jvm.internal.Ref

class CompilationPresenter(
    val activity: CompilationActivity,
    val binding: ActivityCompilationBinding,
) : BasePresenter<Compilation?>() {
    /**
     * When true, updateUnlockState reloads page-1 lock state. LockStatePageCallback sets it to
     * false once that load completes, and a startPlay call forces it back to true unless
     * sourceFrom is 2.
     */
    var isFirstUnlock = true
    /**
     * Reset to 0 on the quick-open path of applyEpisodes and decremented by
     * UnlockCompilationCallback on each successful unlock.
     */
    private var continuousUnlockNum = 0
    var freeEpisodes: List<String?>? = null
    /**
     * Holds the drama fetched by GetDramaCallback, which GetDetailEpisodeCallback then replaces
     * with the detail result. It is separate from mData, the shared compilation.
     */
    var compilation: Compilation? = null
    /**
     * Reads the shared HomeVideoManager compilation on every access, so when that singleton is
     * swapped, every later call in this presenter works on the new compilation.
     */
    private val mData: Compilation?
        get() = HomeVideoManager.instance.compilation

    override fun init() {
    }

    override fun <T> setData(data: T) {
    }

    /**
     * Requests page 1 with a page size equal to the current episode count, so one response covers
     * every known episode; for example, 80 episodes give page(1).pageSize(80). The !! inside only
     * runs when the safe-call chain reaches pageSize.
     */
    fun fetchEpisodePage(callback: ResultCallback<Void>?) {
        val params =
            mData?.episodeQueryParams?.page(1)?.pageSize(mData!!.episodicDramas!!.size)
        // An empty result is ignored by EpisodePageCallback, so the callback is never invoked in
        // that case.
        ApiService.Companion.instance?.getEpisodePage(params?.build()).toObservable(this).subscribe(
            EpisodePageCallback(
                this,
                callback
            )
        )
    }

    /**
     * Replaces the shared compilation's episode list and count with the fetched episodes, then
     * rebuilds one entity per episode before any adapter is created.
     */
    private fun applyEpisodes(episodes: List<Episode>, callback: ResultCallback<Void>?) {
        val data = HomeVideoManager.instance.compilation
        data!!.episodicDramas = episodes
        data.showNumber = episodes.size
        // Runs only after both episodicDramas and showNumber hold the new values.
        data.updateFreeIndex()
        val entities: MutableList<CompilationEntity> = activity.entities
        // entities is the same list object later passed to CompilationAdapter, so it is refilled
        // in place rather than replaced.
        entities.clear()
        var i = 0
        // One entity per index; for example, 3 episodes produce entities for indices 0, 1 and 2 of
        // the same shared compilation.
        while (i < data.episodicDramas.size) {
            entities.add(CompilationEntity(data, i))
            i++
        }

        // 设置引导状态
        activity.setGuideShown()

        // 快捷打开时，数据加载完成后按当前播放队列播放
        if (activity.getQuickOpen() == true) {
            continuousUnlockNum = 0

            mData?.watchNum = 1

            // 判断是否有更多剧集需要加载
            val hasMore = episodes.isNotEmpty() && episodes.size > activity.getRxHttpSize()

            if (!hasMore) {
                // 没有更多数据，直接初始化 viewPager 并跳到对应剧集
                var index = 0
                if (activity.getPage() != null) {
                    for (i2 in episodes.indices) {
                        if (episodes[i2].id == activity.getPage()) {
                            index = i2
                            break
                        }
                    }
                }

                // The adapter is set before setCurrentItem so that the target item exists.
                binding.viewPager.setAdapter(CompilationAdapter(activity.entities, activity))
                binding.viewPager.setCurrentItem(index)

                // 使用 post 确保 ViewPager 布局完成后再跳转
                binding.viewPager.post(Runnable {
                    activity.startToCompilation(index, false)
                })

                // 刷新解锁状态和播放器
                updateUnlockState(false, null)
                // Returning skips the generic adapter setup below. In this branch the caller's
                // callback is not passed on to updateUnlockState.
                return
            }
        }


        // Reached when quick open is off or more episodes exist. The current item is left
        // unchanged and the callback is forwarded.
        binding.viewPager.setAdapter(CompilationAdapter(activity.entities, activity))
        updateUnlockState(false, callback)
    }

    /**
     * Requests every page from startPage to total inclusive, 30 episodes each, with all requests
     * issued at once. Every response goes to a DelayedPageCallback that shares one counter and
     * compares it against total.
     */
    private fun unlockRemainingEpisodes(
        total: Int,
        startPage: Int,
        callback: ResultCallback<Void>?
    ) {
        val ref = kotlin.jvm.internal.Ref.IntRef()
        // For example, startPage 2 and total 4 request pages 2, 3 and 4.
        for (page in startPage..total) {
            val params =
                mData?.vodQueryParams?.usId(mData!!.id)?.page(page)?.pageSize(30)

            val disposable =
                ApiService.Companion.instance?.getEpisodePage(params?.build()).toObservable(this)
                    .subscribe(DelayedPageCallback(ref, total, page, this, callback))
        }
    }

    fun uploadPlaybackTime() {
        // Converts milliseconds to whole seconds by integer division, so 1999 becomes 1, and
        // anything under 1000 becomes 0 and is not uploaded.
        val progress: Long = activity.currentProgress / 1000
        if (progress > 0L && activity.isFinishing() == false) {
            ApiService.Companion.instance?.uploadPlaybackTime(progress, null)
                .toObservable(activity).subscribe(null as ApiCallback<Any?>?)
        }
    }

    /**
     * Exits early when the cover is visible or the guide was already shown. Otherwise it hides
     * both guide layouts and then shows exactly one of them.
     */
    fun checkAndShowGuide() {
        // 如果 coverLayout 已经显示，直接返回，不需要继续执行
        if (activity.binding.coverLayout.getVisibility() == View.VISIBLE) {
            return
        }

        // 如果已显示过引导，直接返回
        if (activity.getHasShownGuide() == true) {
            return
        }

        // 从 SP 获取选集是否被点击过（0 或 1）
        val isBookLayoutUsed = CommUtil.getSpInt(Constant.IS_BOOK_LAYOUT_USED)
        activity.binding.layoutGdPlay.setVisibility(View.GONE)
        activity.binding.layoutGdXj.setVisibility(View.GONE)

        // Any stored value other than 0 selects layoutGdXj.
        if (isBookLayoutUsed == 0) {
            // 选集未被点击过，展示 layoutGdPlay
            activity.binding.layoutGdPlay.setVisibility(View.VISIBLE)
        } else {
            // 选集被点击过，展示 layoutGdXj
            activity.binding.layoutGdXj.setVisibility(View.VISIBLE)
        }

        // 设置引导显示状态
        activity.setShowGuide(true)

        // 调用 checkAndShowCover 来决定是否显示背景
        activity.checkAndShowCover()
    }

    fun updateUnlockState(startPlay: Boolean = false, callback: ResultCallback<Void>? = null) {
        val ref = kotlin.jvm.internal.Ref.IntRef()
        ref.element++
        if (activity.sourceFrom != 2 && startPlay) {
            isFirstUnlock = true
        }
        if (isFirstUnlock) {
            // Only the first 30 episodes have their lock state refreshed on this path.
            val params = mData?.vodQueryParams?.usId(mData!!.id)?.page(1)?.pageSize(30)
            ApiService.Companion.instance?.getEpisodePage(params?.build()).toObservable(this)
                .subscribe(LockStatePageCallback(ref, this, callback, 1))
            return
        }
        val compilation = mData
        // Only lock mode 2 shows the lock overlay and loading indicator while the drama is
        // refetched; any other mode does nothing here.
        if (compilation != null && compilation.getLockMode() == 2) {
            binding.flLock.setVisibility(View.VISIBLE)
            activity.showLoading()
            ApiService.Companion.instance?.getDrama(mData?.id).toObservable(this)
                .subscribe(GetDramaCallback())
        }
    }

    /**
     * Stores the fetched drama, then loads the detail of the shared compilation's next unlock
     * episode while ignoring its lock. When there is no next episode, the overlay is simply
     * removed.
     */
    internal inner class GetDramaCallback() : ApiCallback<Compilation?>() {
        override fun onSuccess(mCompilation: Compilation?) {
            compilation = mCompilation
            val nextEpisode = mData!!.nextUnlockEpisode
            if (nextEpisode != null) {
                // The page and episode id of the next unlock episode target the 30-episode page
                // that contains it.
                val params =
                    ShortVideoQueryParams.Builder().uid(Account.instance.user?.id)
                        .withAd(isFreeFlowAvailable).needEpisode(true)
                        .episodeQueryParams(
                            EpisodeQueryParams.Builder()
                                .page(nextEpisode.page)
                                .pageSize(30)
                                .episodeId(nextEpisode.id)
                                .build()
                        ).build()
                ApiService.Companion.instance?.getDetailIgnoreLock(nextEpisode.fakeId, params)
                    .toObservable(this@CompilationPresenter).subscribe(GetDetailEpisodeCallback())
            } else {
                activity.hideLoading()
                binding.flLock.setVisibility(View.GONE)
            }
        }

        /**
         * On failure, the loading indicator and overlay are still removed so the screen does not
         * stay blocked.
         */
        override fun onFailure(e: TvkvodException) {
            activity.hideLoading()
            activity.binding.flLock.setVisibility(View.GONE)
        }
    }

    /**
     * Removes the overlay, then copies the title and qaMark of the previously fetched drama onto
     * the detail result before that result replaces compilation.
     */
    internal inner class GetDetailEpisodeCallback() :
        ApiCallback<Compilation?>() {
        override fun onSuccess(d: Compilation?) {
            activity.hideLoading()
            binding.flLock.setVisibility(View.GONE)
            if (d != null) {
                d.setTitle(compilation?.getTitle())
                d.setQaMark(compilation?.getQaMark())
                compilation = d
                // compilation is already d at this point, so this sets d's title to its own title.
                d.setTitle(compilation?.getTitle())
                val nextEpisode = mData!!.nextUnlockEpisode
                // An unlocked next episode (lock mode 0) creates the unlock textbox and plays its
                // animation.
                if (nextEpisode != null && nextEpisode.getLockMode() == 0) {
                    textbox =
                        DialogDrawManager.instance.createUnlockEpisodeTextbox(activity)
                    AppUtils.instance.playLottie(textbox?.lottieView!!, "selected_unlock_data.json")
                }
                // Without a textbox, the lock state is re-evaluated with the current
                // isFirstUnlock. A null detail only removes the overlay.
                if (getTextbox() == null) {
                    updateUnlockState(false, null)
                }
            }
        }

        override fun onFailure(e: TvkvodException) {
            super.onFailure(e)
            activity.hideLoading()
            binding.flLock.setVisibility(View.GONE)
        }
    }

    internal inner class EpisodePageCallback(
        presenter: CompilationPresenter,
        private val callback: ResultCallback<Void>?
    ) : ApiCallback<PageResult<Episode>>() {
        private val presenter: CompilationPresenter = presenter

        override fun onSuccess(result: PageResult<Episode>) {
            if (result.notEmpty) {
                presenter.applyEpisodes(result.data!!, callback)
            }
        }
    }

    /**
     * Applies one page of lock states to the shared episode list and to the matching entities,
     * then completes the page-1 refresh.
     */
    internal inner class LockStatePageCallback(
        private val counter: Ref.IntRef,
        private val presenter: CompilationPresenter,
        private val callback: ResultCallback<Void>?,
        private val page: Int
    ) : ApiCallback<PageResult<Episode>>() {
        override fun onSuccess(result: PageResult<Episode>) {
            counter.element += 1

            if (result.notEmpty) {
                // Item i of page p maps to shared index (p - 1) * 30 + i; for example, page 2,
                // item 5 maps to index 35. Indices past the end of the shared list are skipped.
                for ((i, episode) in result.data!!.withIndex()) {
                    val target1 = HomeVideoManager.instance.compilation
                        ?.getEpisodicDramas()
                        ?.getOrNull((page - 1) * 30 + i)
                    if (target1 != null) {
                        val target2 = HomeVideoManager.instance.compilation
                            ?.getEpisodicDramas()
                            ?.getOrNull((page - 1) * 30 + i)
                        target2!!.initLockEpisode(episode)
                    }
                    // Matches the entity by episode id. [0] throws when no entity carries that id.
                    val entity = presenter.activity.entities.filter {
                        val ep: Episode? = it.episode
                        ep?.id == episode.id
                    }[0]
                    entity.getEpisode()?.initLockEpisode(episode)
                }
            }

            // Completes when the counter reaches 2, reached by the single page 1 success since
            // the counter started at 1.
            if (counter.element == 2
            ) {
                // Clearing the flag sends the next updateUnlockState call to the lock-mode path.
                presenter.isFirstUnlock = false
                callback?.onResult(null)
            }
        }
    }

    /**
     * Same page-to-index mapping and entity matching as LockStatePageCallback, used for the pages
     * requested by unlockRemainingEpisodes.
     */
    internal inner class DelayedPageCallback(
        private val ref: Ref.IntRef,
        private val total: Int,
        private val page: Int,
        private val presenter: CompilationPresenter,
        private val callback: ResultCallback<Void>?
    ) : ApiCallback<PageResult<Episode>>() {
        private fun invokeCallback(callback: ResultCallback<Void>?) {
            callback?.onResult(null)
        }

        override fun onSuccess(result: PageResult<Episode>) {
            if (result.notEmpty) {
                for ((index, episode) in result.data!!.withIndex()) {
                    val target1 = HomeVideoManager.instance.compilation
                        ?.getEpisodicDramas()?.getOrNull((page - 1) * 30 + index)
                    if (target1 != null) {
                        val target2 = HomeVideoManager.instance.compilation
                            ?.getEpisodicDramas()?.getOrNull((page - 1) * 30 + index)
                        target2!!.initLockEpisode(episode)
                    }
                    val entity = presenter.activity.entities.filter { it.episode?.id == episode.id }.get(0)
                    entity.episode?.initLockEpisode(episode)
                }
            }

            // The post-increment compares the count from before this response with total. On a
            // match, the callback is posted to the main thread after 100 ms.
            if (ref.element++ == total) {
                CommUtil.postDelayedOnMain(100) { invokeCallback(callback) }
            }
        }
    }

    /**
     * Records the ad unlock and the unlock-success event for the episode, hides loading, and
     * lowers continuousUnlockNum by one.
     */
    internal inner class UnlockCompilationCallback(
        private val episode: Episode,
        private val presenter: CompilationPresenter
    ) : ApiCallback<BaseResult>() {
        override fun onSuccess(result: BaseResult) {
            AppEventManger.instance.recordAdUnlock("AD_UN_LOCK")
            VideoEventType.UnlockingSucceeded.collect(
                "《" + HomeVideoManager.instance.compilation?.getTitle()+ "》第" + (this.episode.getSequence() + 1) + "集",
                this.episode.compilationsId, this.episode.getSequence() + 1
            )
            presenter.activity.hideLoading()
            presenter.continuousUnlockNum -= 1
        }
    }

    /**
     * Records the same events as UnlockCompilationCallback, but hides the lock overlay instead of
     * changing continuousUnlockNum.
     */
    internal inner class AdUnlockCallback(
        private val episode: Episode,
        private val presenter: CompilationPresenter
    ) : ApiCallback<BaseResult>() {
        override fun onSuccess(result: BaseResult) {
            AppEventManger.instance.recordAdUnlock("AD_UN_LOCK")
            VideoEventType.UnlockingSucceeded.collect(
                "《" + HomeVideoManager.instance.compilation?.getTitle() + "》第" + (this.episode.getSequence() + 1) + "集",
                this.episode.compilationsId, this.episode.getSequence() + 1
            )
            presenter.activity.hideLoading()
            presenter.binding.flLock.setVisibility(View.GONE)
        }
    }
}
