/*
 * Shows a bottom sheet for choosing one episode of a compilation and reports the chosen episode's
 * index through a callback. show() fills a six-column grid of numbered episode cells and splits
 * the episodes into pages of pageSize. Each page becomes a range tag in a horizontal tab row.
 * Scrolling the grid updates which tag is selected, and tapping a tag scrolls the grid to the
 * start of that page. The tag list and the episode count are stored in fields so that both
 * adapters and the scroll listener use the same values.
 */
package com.obvavex.main.teen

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
import app.video.VideoTagBean
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.dialog.BaseBottomSheetDialog
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.R
import com.obvavex.main.databinding.HomeDialogTeenVideoListBinding
import com.obvavex.main.view.GridSmoothScroller
import com.obvavex.view.ss.SuperView

/**
 * 青少年专区列表
 */
class TeenVideoListDialog(private val activity: BaseActivity) :
    BaseBottomSheetDialog(activity, 2) {
    private lateinit var binding: HomeDialogTeenVideoListBinding
    private lateinit var adapter: BaseQuickAdapter<Episode, BaseViewHolder>
    /**
     * Index of the tag marked selected when buildTags creates the tags; it is never changed after
     * its initial value of 0.
     */
    private var selectedTagIndex = 0
    /**
     * Set from the episode list size in show(). The tag click handler uses it so it never scrolls
     * past the last episode.
     */
    private var episodeCount = 0
    private val pageSize = 30
    private var tagList: MutableList<VideoTagBean>? = null
    /**
     * Maps a page number to its range label. Keys come from i / pageSize, so they are 0, 1, 2 and
     * so on, in order.
     */
    private val tagArray = SparseArrayCompat<String>()
    fun getPageSize() = pageSize
    /**
     * Starts an animated scroll that brings the grid item at the given adapter position into view.
     */
    private fun scrollTo(
        position: Int,
        manager: GridLayoutManager
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = GridSmoothScroller(activity)
        smoothScroller.targetPosition = position
        manager.startSmoothScroll(smoothScroller)
    }

    /**
     * Turns the labels into tag beans in key order. Only the tag whose index equals
     * selectedTagIndex starts out selected.
     */
    private fun buildTags(sparse: SparseArrayCompat<String>): MutableList<VideoTagBean> {
        val data = mutableListOf<VideoTagBean>()
        val size = sparse.size()
        for (i in 0 until size) {
            val value = sparse.valueAt(i)
            data.add(VideoTagBean(value, selectedTagIndex == i))
        }
        return data
    }

    override fun createView(context: Context): View {
        binding = HomeDialogTeenVideoListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onContentReady(view: View) {

    }

    fun show(
        position: Int,
        compilation: Compilation,
        itemClickListener: ResultCallback<Int>
    ) {
        // Returns before super.show() when the episode list is null or empty, so the sheet never
        // opens with nothing to show.
        val list = compilation.episodicDramas ?: return
        if (list.isEmpty())
            return
        super.show()
        // Limits the title width to the screen width minus 186dp.
        binding.tvName.maxWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPx(186f))
        episodeCount = list.size
        var i = 0
        while (i < episodeCount) {
            // For 65 episodes the loop gives "1-30" under key 0, "31-60" under key 1 and "61-65"
            // under key 2. On the third pass 60 + 30 exceeds 65, so the end of the range is cut to
            // 65.
            val end = if (i + pageSize <= episodeCount) i + pageSize else episodeCount
            tagArray.put(i / pageSize, "${i + 1}-$end")
            i += pageSize
        }
        tagList = buildTags(tagArray)
        binding.tvTotal.text = compilation.showNumberText
        // A compilation still being updated gets the updating state. It shows the pending-episode
        // line only when an auto-publish config is present.
        if (compilation.isUpdate()) {
            binding.tvState.text = "更新中"
            if (compilation.autoPublishConfigDTO != null) {
                binding.tvUpdate.visibility = View.VISIBLE
                binding.tvUpdate.text =
                    "${compilation.updateOfEpisodes + 1}-${compilation.totalOfEpisodes}集待更新 每日${compilation.dayUpdateTime}更新${compilation.autoPublishConfigDTO?.publishNum}集"
            }
        } else {
            binding.tvState.text = "已完结"
        }

        // Each cell shows the 1-based episode number. The cell whose index equals the position
        // passed to show() gets the play icon, red text and a red border, and every other cell
        // gets grey styling.
        adapter =
            object : BaseQuickAdapter<Episode, BaseViewHolder>(
                binding.rvList,
                R.layout.home_item_watch,
                list
            ) {
                override fun convert(
                    holder: BaseViewHolder?,
                    item: Episode?,
                    p: Int,
                    selected: Boolean
                ) {
                    if (holder == null || item == null)
                        return
                    val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
                    val mBg = holder.getView<SuperView>(R.id.mBg)
                    holder.setVisible(R.id.ivPlay, position == p)
                    if (position == p) {
                        holder.setImageResource(R.id.ivPlay, R.drawable.home_ic_play)
                        // The animation is started only when the play icon's drawable is an
                        // AnimationDrawable.
                        if (ivPlay.drawable is AnimationDrawable) {
                            val animationDrawable = ivPlay.drawable as AnimationDrawable;
                            animationDrawable.start();
                        }
                        holder.getView<TextView>(R.id.tvNumber)
                            .setTextColor(AppUtils.getColor(R.color.ff3000))
                        mBg.isSelected = true
                        mBg.setBorderColor(AppUtils.getColor(R.color.ff3000))
                        mBg.setColorNormal(AppUtils.getColor(R.color.white))
                    } else {
                        holder.getView<TextView>(R.id.tvNumber)
                            .setTextColor(AppUtils.getColor(R.color.color_0e0c0b))
                        mBg.isSelected = false
                        mBg.setBorderColor(AppUtils.getColor(R.color.color_f3f3f3))
                        mBg.setColorNormal(AppUtils.getColor(R.color.color_f3f3f3))
                    }
                    holder.setText(R.id.tvNumber, "${p + 1}")
                    // Both branches report the 0-based episode index to the caller and then close
                    // the sheet.
                    holder.itemView.setOnClickListener {
                        if (item.needUnLock == true) {
                            itemClickListener.onResult(p)
                            dismiss()
                        } else {
                            itemClickListener.onResult(p)
                            dismiss()
                        }
                    }
                }
            }
        val manager = GridLayoutManager(activity, 6)
        binding.rvList.layoutManager =manager
        binding.rvList.adapter = adapter
        // Records the tag selected by the previous scroll event, so the tab row is redrawn only
        // when the selection actually changes.
        var lastTagIndex = 0
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The page of the first visible item picks the tag. For example, first visible
                // item 45 gives 45 / 30 = 1, which is "31-60".
                var index = manager.findFirstVisibleItemPosition() / pageSize
                val list = compilation.episodicDramas ?: return
                // When the last episode is visible, the index jumps to the last tag, or to the
                // second-to-last tag when the compilation is updating. This selects the final
                // range even when its first item is hidden.
                index =
                    if (manager.findLastVisibleItemPosition() == list.size - 1) {
                        (tagList?.size ?: 0) - (if (compilation.isUpdate()) 2 else 1)
                    } else {
                        index
                    }
                tagList?.forEachIndexed { i, videoTagBean ->
                    videoTagBean.isSelected = index == i
                }
                if (lastTagIndex != index) {
                    binding.rvTab.adapter?.notifyDataSetChanged()
                }
                lastTagIndex = index
            }
        })
        // Scrolls the grid so the episode passed to show() is in view when the sheet opens.
        scrollTo(position, manager)
        binding.tvName.text = compilation.title

        binding.rvTab.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTab.adapter = object :
            BaseQuickAdapter<VideoTagBean, BaseViewHolder>(binding.rvTab, R.layout.home_item_tag,tagList) {
            override fun convert(
                holder: BaseViewHolder?,
                item: VideoTagBean?,
                p: Int,
                selected: Boolean
            ) {
                if (holder == null || item == null)
                    return
                holder.setText(R.id.tagTv,item.tag)

                holder.itemView.setOnClickListener {
                    // A tap marks only this tag as selected and redraws the tab row so the styling
                    // set in convert matches.
                    tagList?.forEachIndexed { i, videoTagBean ->
                        videoTagBean.isSelected = p ==  i
                    }
                    binding.rvTab.adapter?.notifyDataSetChanged()
                    // A tag whose text is "更新中" hides the grid and shows the update panel. Any
                    // other tag brings the grid back.
                    if (item.tag == "更新中") {
                        binding.rvList.visibility = View.GONE
                        binding.flUpdate.visibility = View.VISIBLE
                    } else {
                        binding.rvList.visibility = View.VISIBLE
                        binding.flUpdate.visibility = View.GONE
                        // Tag p starts at episode pageSize * p, so tag 2 scrolls to item 60. The
                        // check skips scrolling when that index would be past the last episode.
                        if (pageSize * p < episodeCount)
                            scrollTo(pageSize * p, manager)
                    }
                }
                // A selected tag gets darker bold text and a visible background view. An
                // unselected tag gets grey normal text and no background.
                holder.getView<TextView>(R.id.tagTv)
                    .setTextColor(AppUtils.getColor(if(item.isSelected) R.color.main_0c0b else R.color.gray_5b5b5b))
                holder.getView<TextView>(R.id.tagTv)
                    .setTypeface(null,if(item.isSelected) Typeface.BOLD else Typeface.NORMAL)
                holder.getView<View>(R.id.vBg)
                    .visibility =if(item.isSelected) View.VISIBLE else View.GONE

            }
        }
    }

}
