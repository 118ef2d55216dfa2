/*
 * Supplies the pages of a ViewPager that shows ranked videos, one page per entry in findVideos.
 * Pages that leave the pager are detached in destroyItem and pushed onto viewCache.
 * instantiateItem takes the oldest cached page first, inflates a new layout only when the cache is
 * empty, and recovers its ViewHolder from the view tag. Each bound page gets the title, episode
 * text, cover images and a share click that logs a statistics event and opens a share dialog. A
 * ControlVisibilityListener per page hides the bottom info while the seek bar is dragged and shows
 * it again afterwards.
 */
package com.obvavex.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.collection.StatisticsUtils
import com.obvavex.base.model.entity.RankPlayEntity
import com.obvavex.base.share.ShareDialog
import com.obvavex.base.view.image.GifImageView
import com.obvavex.main.R
import com.obvavex.main.player.FindTikTokView
import com.ss.ttvideoengine.TTVideoEngine

/**
 * 简介：排行榜播放的适配器
 */
class RankPlayAdapter(
    private val findVideos: List<RankPlayEntity>, private val activity: BaseActivity,
    private val mVideoView: TTVideoEngine
) :
    PagerAdapter() {

    /**
     * Holds detached pages waiting for reuse; destroyItem adds to it and instantiateItem takes
     * from it.
     */
    private val viewCache: ArrayList<View> = ArrayList()//缓存

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are returned as their own root view, so the key object and the view are the same
        // instance.
        return view == `object`
    }

    override fun getCount(): Int {
        // There is one page per list entry, including entries whose compilation is null; an empty
        // list gives zero pages.
        return findVideos.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val viewHolder = `object` as View
        container.removeView(viewHolder)
        // The page is kept for instantiateItem to reuse, which relies on the ViewHolder tag still
        // being on the view.
        viewCache.add(viewHolder)
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        var holder: ViewHolder? = null
        var view: View? = null
        // Removing index 0 reuses pages in the order they were destroyed.
        view = if (viewCache.size > 0) viewCache.removeAt(0) else null
        if (view == null) {
            // 没有缓存的view, 需要创建View
            view = LayoutInflater.from(context).inflate(R.layout.home_item_rank_play, container, false)
            // The ViewHolder constructor stores itself in the view tag, which is how the reuse
            // branch finds it when this view comes back from the cache.
            holder = ViewHolder(view)
        } else {
            // 重用ViewHolder缓存
            holder = view.tag as ViewHolder
        }
        val entity = findVideos[position].compilation
        // When compilation is null the fields a reused view kept from its earlier page are cleared.
        if (entity != null) {
            holder.container.visibility = View.GONE
            // A new listener is set on every bind, replacing any listener left from an earlier
            // bind of this view.
            holder.tiktokView.onSeekbarTouchListener = ControlVisibilityListener(holder)
            holder.container.visibility = View.VISIBLE
            holder.tvName.text = entity.title//影片名称
            holder.tvUpdate.text = entity.showNumberText//影片集数
            // For example, watchNum 5 shows 第5集.
            holder.tvNumber.text = "第${entity.watchNum}集"//影片序号
            AppUtils.loadImageWithBlackPlaceholder(entity.coverImgUrl, holder.ivThumb)
            // Both animated icons are hidden on every bind, so a reused view does not show them
            // from its earlier page.
            holder.gifBinge.visibility = View.GONE
            holder.gifLike.visibility = View.GONE
            // The listener is replaced on each bind, so it captures the entity of the current
            // position; the value 3 is passed to both the statistics call and the share dialog.
            holder.tvShare.setOnClickListener {
                StatisticsUtils.instance.homeShare(entity.title, entity.id, entity.watchNum, 3)
                val shareDialog =
                    ShareDialog(activity)
                shareDialog.showShare(entity.title, entity.introduce, entity.shareCover, entity.id, 3)
            }
            AppUtils.loadImage(entity.coverImgUrl, holder.ivDetail)
        } else {
            holder.tvName.text = ""
            holder.tvUpdate.text = ""
            holder.tvNumber.text = ""
            holder.ivThumb.setImageDrawable(null)
            holder.ivDetail.setImageDrawable(null)
            holder.tvShare.setOnClickListener(null)
        }
        // Records which list index this page now shows, overwriting the value a reused holder had.
        holder.position = position

        // The page is added to the container before it is returned, as PagerAdapter expects.
        container.addView(view)
        // view is non-null here because both branches assign it.
        return view!!
    }

    /**
     * Looks up each child view once per inflated layout and attaches itself to the root view
     * through its tag.
     */
    class ViewHolder(itemView: View) {
        val tiktokView: FindTikTokView = itemView.findViewById(R.id.tiktokView)
        var position = 0
        val ivThumb: ImageView = itemView.findViewById(R.id.ivThumb)
        val container: FrameLayout = itemView.findViewById(R.id.container)

        val tvBinge: TextView = itemView.findViewById(R.id.tvBinge)
        val tvLike: TextView = itemView.findViewById(R.id.tvLike)
        val gifBinge: GifImageView = itemView.findViewById(R.id.gifBinge)
        val gifLike: GifImageView = itemView.findViewById(R.id.gifLike)

        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val llUpdate: LinearLayout = itemView.findViewById(R.id.llUpdate)
        val tvUpdate: TextView = itemView.findViewById(R.id.tvUpdate)
        val tvSeeTotal: TextView = itemView.findViewById(R.id.tvSeeTotal)
        val tvNumber: TextView = itemView.findViewById(R.id.tvNumber)
        val tvShare:TextView = itemView.findViewById(R.id.tvShare)

        val ivDetail: ImageView = itemView.findViewById(R.id.ivDetail)
        val llBottom: LinearLayout = itemView.findViewById(R.id.llBottom)
        val llAction: LinearLayout = itemView.findViewById(R.id.llAction)
        init {
            itemView.tag = this
        }
    }

    /**
     * Seek start and stop mirror each other: the bottom bar and tvSeeTotal are hidden while
     * dragging and shown again when the drag ends.
     */
    class ControlVisibilityListener(private val holder: ViewHolder) :
        FindTikTokView.OnSeekbarTouchListener {
        override fun onSeekStop() {
            holder.llBottom.visibility = View.VISIBLE
            holder.tvSeeTotal.visibility = View.VISIBLE
        }

        override fun onSeekStart() {
            holder.llBottom.visibility = View.GONE
            holder.tvSeeTotal.visibility = View.GONE
        }

    }
}
