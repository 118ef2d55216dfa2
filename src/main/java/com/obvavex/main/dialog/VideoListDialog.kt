/*
 * Shows a bottom-sheet episode picker for the compilation held in HomeVideoManager, with
 * `showEpisodes` as the entry point that fills every view each time it is called. That call splits
 * the episodes into pages of pageSize, turns the page ranges into tab items and binds two
 * adapters: a six-column episode grid and a horizontal tab strip. Both adapters share the `items`
 * list, so the grid's scroll listener and the tab clicks each change the `isSelected` flags and
 * then redraw the tabs. Picking an episode reports its index through the first callback and
 * dismisses the sheet, while the favorite toggle reports through the second callback.
 */
package com.obvavex.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.video.HomeVideoManager
import app.video.VideoTagBean
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.dialog.BaseBottomSheetDialog
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.R
import com.obvavex.main.VideoDetailActivity
import com.obvavex.main.databinding.HomeDialogVideoListBinding
import com.obvavex.main.view.GridSmoothScroller
import com.obvavex.view.ss.SuperView

/**
 * 选集
 */
@SuppressLint("NotifyDataSetChanged")
class VideoListDialog(private val activity: BaseActivity) : BaseBottomSheetDialog(activity, 2) {
    /**
     * Assigned only in createView, so every method that reads binding needs the view to have been
     * created first, or lateinit throws.
     */
    private lateinit var binding: HomeDialogVideoListBinding
    private var adapter: BaseQuickAdapter<Episode, BaseViewHolder>? = null
    /**
     * Nothing in this class changes it, so buildPageItems always marks the first range tab as
     * selected when the sheet opens.
     */
    private var selectedPage = 0
    private var totalEpisodes = 0
    /**
     * Tab entries shared by the tab adapter and the grid scroll listener; both change isSelected
     * in place and then call notifyDataSetChanged on the tab strip.
     */
    private var items: List<VideoTagBean>? = null
    /**
     * Number of episodes per range tab; with six grid columns this is five rows per tab.
     */
    val pageSize = 30
    /**
     * Maps a page index to its range label, for example 0 to "1-30".
     */
    private val pageTitles = SparseArrayCompat<String>()

    override fun createView(context: Context): View {
        binding = HomeDialogVideoListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onContentReady(view: View) {

    }

    /**
     * 打开详情
     */
    private fun openDetailPage(page: Int, view: View) {
        // Logs the synopsis click with the compilation's title and id before leaving the sheet.
        VideoEventType.SynopsisClick.collect(
            HomeVideoManager.compilation!!.title,
            HomeVideoManager.compilation!!.id
        )
        // Passes the episode index given to showEpisodes together with the compilation's fakeId.
        VideoDetailActivity.start(activity, page, HomeVideoManager.compilation!!.fakeId)
        dismiss()
    }

    /**
     * 收藏
     */
    private fun onFavoriteClick(callback2: ResultCallback<Void>, view: View) {
        // A selected tvBinge means the sheet currently offers "添加收藏", that is, the series is not
        // yet favorited; that flag goes to setBingeState as isChecked.
        val isChecked = binding.tvBinge.isSelected
        val seriesId = HomeVideoManager.compilation!!.id
        HomeVideoManager.setBingeState(isChecked, seriesId) {
            updateFavoriteState(callback2, it)
        }
    }

    /**
     * The text is chosen from the state before the flip: a selected view (offering add) becomes
     * "取消收藏" and then turns unselected, and the caller is told with a null result.
     */
    private fun updateFavoriteState(callback2: ResultCallback<Void>, it: Void?) {
        binding.tvBinge.apply {
            text = if (isSelected) "取消收藏" else "添加收藏"
            isSelected = !isSelected
            callback2.onResult(null)
        }
    }

    /**
     * 构建分页对应的数据
     */
    private fun buildPageItems(pageTitles: SparseArrayCompat<String>): List<VideoTagBean> {
        // One tag per range in key order, plus a trailing "更新中" tag when the compilation is still
        // updating; 65 episodes give "1-30", "31-60", "61-65".
        val pageItems = ArrayList<VideoTagBean>()
        for (index in 0 until pageTitles.size()) {
            val key = pageTitles.valueAt(index)
            val isSelected = selectedPage == index
            pageItems.add(VideoTagBean(key, isSelected))
        }
        val compilation = HomeVideoManager.compilation!!
        if (compilation.isUpdate()) {
            pageItems.add(VideoTagBean("更新中", false))
        }
        return pageItems
    }

    /**
     * Starts a GridSmoothScroller that scrolls the grid until the given adapter position comes
     * into view.
     */
    private fun smoothScrollToPosition(position: Int, manager: GridLayoutManager) {
        val linearSmoothScroller: RecyclerView.SmoothScroller = GridSmoothScroller(activity)
        linearSmoothScroller.targetPosition = position
        manager.startSmoothScroll(linearSmoothScroller)
    }

    fun showEpisodes(page: Int, callback: ResultCallback<Int>, callback2: ResultCallback<Void>) {
        // Returns before showing when there are no episodes, so an empty sheet never appears.
        if (HomeVideoManager.compilation?.episodicDramas.isNullOrEmpty()) return
        super.show()
        VideoEventType.CollectionListPopupShow.collect(
            HomeVideoManager.compilation!!.title,
            HomeVideoManager.compilation!!.id,
            page + 1
        )
        binding.tvDetail.setOnClickListener { view: View -> openDetailPage(page, view) }
        // Caps the title width at the screen width minus 186dp so it leaves room for the views
        // beside it.
        binding.tvName.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dpToPx(186f))
        HomeVideoManager.compilation!!.addLabel(binding.flLabel)
        totalEpisodes = HomeVideoManager.compilation!!.episodicDramas.size
        // With 65 episodes, index takes 0, 30 and 60; end is clamped to 65 on the last step,
        // giving keys 0, 1 and 2.
        for (index in 0 until totalEpisodes step pageSize) {
            val start = index + 1
            val end = if (index + pageSize <= totalEpisodes) index + pageSize else totalEpisodes
            pageTitles.put(index / pageSize, "$start-$end")
        }
        items = buildPageItems(pageTitles)
        // The series counts as not favorited only if its id is missing from the local subscribed
        // ids and the server subscribe flag is false.
        val localList = HomeVideoManager.subscribedIds
        if (!localList.contains(HomeVideoManager.compilation!!.id) &&
            !HomeVideoManager.compilation!!.subscribe
        ) {
            binding.tvBinge.isSelected = true
            binding.tvBinge.text = "添加收藏"
        } else {
            binding.tvBinge.isSelected = false
            binding.tvBinge.text = "取消收藏"
        }
        binding.tvBinge.setOnClickListener { view: View -> onFavoriteClick(callback2, view) }
        binding.tvTotal.text = HomeVideoManager.compilation!!.showNumberText
        if (HomeVideoManager.compilation!!.isUpdate()) {
            binding.tvState.text = "更新中"
            if (HomeVideoManager.compilation!!.autoPublishConfigDTO != null) {
                binding.tvUpdate.visibility = View.VISIBLE
                // With updateOfEpisodes 20 and totalOfEpisodes 40, this reads "21-40集待更新" followed
                // by the daily time and the publish count.
                binding.tvUpdate.text =
                    "${HomeVideoManager.compilation!!.updateOfEpisodes + 1}-${HomeVideoManager.compilation!!.totalOfEpisodes}集待更新 每日${HomeVideoManager.compilation!!.dayUpdateTime}更新${HomeVideoManager.compilation!!.autoPublishConfigDTO?.publishNum}集"
            }
        } else {
            binding.tvState.text = "已完结"
        }
        adapter = object : BaseQuickAdapter<Episode, BaseViewHolder>(
            binding.rvList,
            R.layout.home_item_watch,
            HomeVideoManager.compilation!!.episodicDramas
        ) {
            // Here page is the episode index passed to showEpisodes; that cell alone gets the play
            // icon, red number and red border, and every other cell gets the grey style.
            override fun convert(
                holder: BaseViewHolder?,
                item: Episode?,
                position: Int,
                isSelected: Boolean
            ) {
                if (holder == null || item == null) return
                val iv: ImageView = holder.getView(R.id.ivPlay)
                val mBg: SuperView = holder.getView(R.id.mBg)
                holder.setVisible(R.id.ivPlay, page == position)
                if (page == position) {
                    holder.setImageResource(R.id.ivPlay, R.drawable.home_ic_play)
                    // The icon animates only when the resource loads as an AnimationDrawable.
                    if (iv.drawable is AnimationDrawable) {
                        (iv.drawable as AnimationDrawable).start()
                    }
                    (holder.getView(R.id.tvNumber) as TextView).setTextColor(
                        AppUtils.getColor(
                            R.color.ff3000
                        )
                    )
                    mBg.isSelected = true
                    mBg.setBorderColor(AppUtils.getColor(R.color.ff3000))
                    mBg.setColorNormal(AppUtils.getColor(R.color.white))
                } else {
                    (holder.getView(R.id.tvNumber) as TextView).setTextColor(
                        AppUtils.getColor(
                            R.color.color_0e0c0b
                        )
                    )
                    mBg.isSelected = false
                    mBg.setBorderColor(AppUtils.getColor(R.color.color_f3f3f3))
                    mBg.setColorNormal(AppUtils.getColor(R.color.color_f3f3f3))
                }
                holder.setText(R.id.tvNumber, (position + 1).toString())
                holder.setVisible(R.id.ivLock, item.needUnLock)
                // Locked and unlocked cells both report the position and dismiss; the caller
                // decides whether to unlock or play.
                holder.itemView.setOnClickListener {
                    if (item.needUnLock) {
                        //解锁
                        callback.onResult(position)
                        dismiss()
                    } else {
                        //播放
                        callback.onResult(position)
                        dismiss()
                    }
                }
            }
        }
        // Six columns, so one 30-episode page fills five rows.
        val manager = GridLayoutManager(activity, 6)
        binding.rvList.layoutManager = manager
        binding.rvList.adapter = adapter
        // Captured by the listener so the tab strip is redrawn only when the derived tab index
        // changes.
        var lastPos = 0
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Tab index from the first visible cell; first visible 45 gives 45 / 30 = 1.
                var position = manager.findFirstVisibleItemPosition() / pageSize
                HomeVideoManager.compilation?.episodicDramas ?: return
                // When the last episode is visible, the last range tab is forced, since a short
                // final page may never reach the top; with 65 updating episodes, items has 4
                // entries and position becomes 4 - 2 = 2, skipping "更新中".
                if (manager.findLastVisibleItemPosition() == HomeVideoManager.compilation!!.episodicDramas.size - 1) {
                    position =
                        (items?.size ?: 0) - if (HomeVideoManager.compilation!!.isUpdate()) 2 else 1
                }
                items?.forEachIndexed { index, videoTagBean ->
                    videoTagBean.isSelected = position == index
                }
                if (lastPos != position) binding.rvTab.adapter?.notifyDataSetChanged()
                lastPos = position
            }
        })
        // Initial scroll so that the current episode comes into view.
        smoothScrollToPosition(page, manager)
        binding.tvName.text = HomeVideoManager.compilation?.title
        binding.rvTab.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvTab.adapter = object : BaseQuickAdapter<VideoTagBean, BaseViewHolder>(
            binding.rvTab,
            R.layout.home_item_tag,
            items
        ) {
            // Binds one range tab; the colour, weight and underline all follow the item's
            // isSelected flag.
            override fun convert(
                holder: BaseViewHolder?, item: VideoTagBean?,
                position: Int, isSelected: Boolean
            ) {
                if (holder == null || item == null) return
                holder.setText(R.id.tagTv, item.tag)
                // A click marks only this tab as selected and redraws the strip before acting on
                // it.
                holder.itemView.setOnClickListener {
                    items?.forEachIndexed { index, videoTagBean ->
                        videoTagBean.isSelected = position == index
                    }
                    binding.rvTab.adapter?.notifyDataSetChanged()
                    // The "更新中" tag has no episodes, so it swaps the grid for the update panel and
                    // skips scrolling.
                    if (item.tag == "更新中") {
                        binding.rvList.visibility = View.GONE
                        binding.flUpdate.visibility = View.VISIBLE
                        return@setOnClickListener
                    }
                    binding.rvList.visibility = View.VISIBLE
                    binding.flUpdate.visibility = View.GONE
                    // Tab 2 gives offset 60; the check skips scrolling when the offset is at or
                    // past the episode count.
                    val offset = pageSize * position
                    if (offset < totalEpisodes) {
                        smoothScrollToPosition(offset, manager)
                    }
                }
                (holder.getView(R.id.tagTv) as TextView).setTextColor(
                    AppUtils.getColor(
                        if (item.isSelected) R.color.main_0c0b else R.color.gray_5b5b5b
                    )
                )
                (holder.getView(R.id.tagTv) as TextView).setTypeface(
                    null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL
                )
                // The background bar is shown only under the selected tab.
                holder.getView<View>(R.id.vBg).visibility =
                    if (item.isSelected) View.VISIBLE else View.GONE
            }
        }
    }
}
