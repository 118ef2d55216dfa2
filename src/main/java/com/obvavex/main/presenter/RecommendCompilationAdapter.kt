/*
 * Binds each recommended compilation to a row of the recommendation dialog, and on a tap switches
 * the whole screen to that compilation. The tap closes the dialog, uploads the current progress,
 * replaces the shared HomeVideoManager compilation, stops the player and refetches episodes
 * through the presenter. When the fetch calls back, it locates the entity for the saved watch
 * position, installs a fresh CompilationAdapter, jumps to that page, starts playback, and finally
 * loads all episodes.
 */
package com.obvavex.main.presenter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home.video.HomeVideoManager
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.CompilationEntity
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.R
import com.obvavex.main.adapter.CompilationAdapter
import com.obvavex.view.ss.SuperTextView

internal class RecommendCompilationAdapter(
    private val dialog: RecommendDialog,
    private val presenter: CompilationPresenter,
    mRecyclerView: RecyclerView?,
    mLayoutResId: Int,
    data: List<Compilation?>?
) : BaseQuickAdapter<Compilation?, BaseViewHolder?>(mRecyclerView, mLayoutResId, data) {
    /**
     * A null holder or item leaves the row unbound. The show event is collected on every bind, so
     * a rebound row is counted again.
     */
    override fun convert(helper: BaseViewHolder?, item: Compilation?, position: Int, isScrolling: Boolean) {
        if (helper == null || item == null) {
            return
        }
        VideoEventType.RecommendationCollectionShow.collect(item.title, item.id)

        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        item.addCompilationSate(helper.getView<SuperTextView>(R.id.tvTag))
        helper.setText(R.id.tvTotalEp, item.showNumberText)
        AppUtils.loadVideoCover(item.coverImgUrl, ivCover)
        helper.setText(R.id.tvWatchTotal, CommUtil.formatCount(item.appPlayNum))
        helper.setText(R.id.title, item.title)
        helper.setText(R.id.tvSubTitle, item.getLabel(1))
        helper.itemView.setOnClickListener {
            dialog.dismiss()
            presenter.uploadPlaybackTime()
            VideoEventType.RecommendationCollectionClick.collect(item.title, item.id)
            presenter.setCompilation(null)
            HomeVideoManager.compilation = item
            presenter.activity.fakeId = item.fakeId
            // The flag is cleared and the overlay hidden before the fetch, so the new compilation
            // does not start in the first-unlock state.
            presenter.isFirstUnlock = false
            presenter.binding.flLock.setVisibility(View.GONE)
            presenter.activity.videoEngine?.stop()
            presenter.activity.sourceFrom = 9
            presenter.fetchEpisodes(ResultCallback {
                // watchNum is 1-based, so watchNum 1 gives start index 0.
                val start = HomeVideoManager.compilation!!.watchNum - 1
                val data: List<CompilationEntity> = presenter.activity.entities
                val adapterEntities: MutableList<CompilationEntity> = presenter.activity.entities
                val episodes = adapterEntities.filter { entity ->
                    val episode: Episode? = entity.episode
                    if (episode != null) {
                        val episodes = HomeVideoManager.compilation!!.episodicDramas
                        val drama: Compilation? = HomeVideoManager.compilation
                        // An index past the end is clamped to the last episode; for example, 10
                        // episodes and watchNum 15 give start 14, which is clamped to 9. A
                        // negative start is not clamped.
                        val safeIndex = if (start >= drama!!.episodicDramas.size) HomeVideoManager.compilation!!.episodicDramas.size - 1 else start
                        return@filter episodes[safeIndex].id == episode.id
                    }
                    return@filter false
                }
                // episodes[0] throws if no entity matches the target episode. indexOf returns its
                // position in the entities list.
                val indexEntity = data.indexOf(episodes[0])
                presenter.binding.viewPager.setAdapter(
                    CompilationAdapter(
                        presenter.activity.entities,
                        presenter.activity
                    )
                )
                presenter.binding.viewPager.setCurrentItem(indexEntity)
                // Playback is posted so that it runs after the viewPager has applied the current
                // item.
                presenter.binding.viewPager.post(Runnable {
                    presenter.activity.playEpisode(indexEntity)
                })
                presenter.loadAllEpisodes()
            })
        }
    }
}
