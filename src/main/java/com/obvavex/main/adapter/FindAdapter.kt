/*
 * Pages a ViewPager through a list of find entries, giving each page the same item layout and
 * reusing page views that destroyItem hands back to a pool. An entry that carries a compilation
 * gets its title, episode, covers, share action and seekbar listener. It then asks
 * HomeVideoManager for a rank tag, whose callback binds the rank row. An entry without a
 * compilation shows only the advert and ad tip areas. The companion handlers take the adapter as a
 * parameter to reach its activity. SeekbarListener hides the bottom, total and rank rows during a
 * drag and reads the tip left by bindRank to decide whether the rank row comes back.
 */
package com.obvavex.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.home.video.HomeVideoManager
import ads.events.AppInitializer
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.FindEntity
import com.obvavex.base.model.entity.FindRankTagEntity
import com.obvavex.base.share.ShareDialog
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.image.GifImageView
import com.obvavex.main.R
import com.obvavex.main.RankingListActivity
import com.obvavex.main.player.FindTikTokView
import com.obvavex.main.view.InterceptFrameLayout
import com.ss.ttvideoengine.TTVideoEngine

class FindAdapter(
    findVideos: List<FindEntity>,
    private val activity: BaseActivity,
    mVideoView: TTVideoEngine
) : PagerAdapter() {

    private val videos = findVideos
    private val videoEngine = mVideoView
    /**
     * Pool of detached page views; instantiateItem takes from the front before inflating, so a
     * reused view still carries whatever visibility and text its previous binding set.
     */
    private val recycledViews = ArrayList<View>()
    override fun getCount(): Int = videos.size
    /**
     * Each page is keyed by its own root view, which instantiateItem returns, so identity
     * comparison is enough.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    /**
     * Looks up the item layout's children once; init stores the holder in the root view's tag so a
     * pooled view can get it back by a cast.
     */
    class ViewHolder(view: View) {
        val tiktokView: FindTikTokView = view.findViewById(R.id.tiktokView)
        val cover: ImageView = view.findViewById(R.id.ivThumb)
        val container: FrameLayout = view.findViewById(R.id.container)
        val binge: TextView = view.findViewById(R.id.tvBinge)
        val like: TextView = view.findViewById(R.id.tvLike)
        val bingeGif: GifImageView = view.findViewById(R.id.gifBinge)
        val likeGif: GifImageView = view.findViewById(R.id.gifLike)
        val name: TextView = view.findViewById(R.id.tvName)
        val advertLayout: InterceptFrameLayout = view.findViewById(R.id.flAdvert)
        val updateLayout: LinearLayout = view.findViewById(R.id.llUpdate)
        val updateText: TextView = view.findViewById(R.id.tvUpdate)
        val seeTotal: TextView = view.findViewById(R.id.tvSeeTotal)
        val number: TextView = view.findViewById(R.id.tvNumber)
        val share: TextView = view.findViewById(R.id.tvShare)
        val adTipLayout: RelativeLayout = view.findViewById(R.id.rlAdTip)
        val adBottomLayout: LinearLayout = view.findViewById(R.id.llAdBottom)
        val icpText: TextView = view.findViewById(R.id.tvICP)
        val countText: TextView = view.findViewById(R.id.tvCountTxt)
        val rankView: View = view.findViewById(R.id.vRank)
        val animationLayout: LinearLayout = view.findViewById(R.id.llAnimation)
        val noAdGif: ImageView = view.findViewById(R.id.gifNoAd)
        val detailImage: ImageView = view.findViewById(R.id.ivDetail)
        val bottomLayout: LinearLayout = view.findViewById(R.id.llBottom)
        val rankLayout: LinearLayout = view.findViewById(R.id.llRank)
        val rankStateImage: ImageView = view.findViewById(R.id.ivRankState)
        val rankTipText: TextView = view.findViewById(R.id.tvRankTip)
        val actionLayout: LinearLayout = view.findViewById(R.id.llAction)
        /**
         * Overwritten on every bind, so on a reused view it holds the newest position only.
         */
        var position = 0

        init {
            view.tag = this
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        var convertView: View? = null
        // Reuses the oldest pooled view if any; with an empty pool convertView stays null and a
        // fresh layout is inflated below.
        if (recycledViews.size > 0) {
            convertView = recycledViews.removeAt(0)
        }
        var viewHolder: ViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_item_find, container, false)
            viewHolder = ViewHolder(convertView)
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        val item = videos[position]
        val compilation = item.compilation
        // Resets these three sections to GONE before either branch shows its own, because a pooled
        // view may come from the other kind of page; an advert page reused for a compilation would
        // otherwise keep its advert area visible.
        viewHolder.container.visibility = View.GONE
        viewHolder.advertLayout.visibility = View.GONE
        viewHolder.adTipLayout.visibility = View.GONE
        if (compilation != null) {
            // A new listener per bind makes seek events act on this holder's views rather than
            // those of the view's previous page.
            viewHolder.tiktokView.onSeekbarTouchListener = SeekbarListener(viewHolder)
            viewHolder.container.visibility = View.VISIBLE
            viewHolder.name.text = compilation.title
            viewHolder.updateText.text = compilation.showNumberText
            // Shows the episode from watchNum, e.g. watchNum 3 gives "第3集".
            viewHolder.number.text = "第${compilation.watchNum}集"
            AppUtils.loadImageWithBlackPlaceholder(compilation.coverImgUrl, viewHolder.cover)
            viewHolder.bingeGif.visibility = View.GONE
            viewHolder.likeGif.visibility = View.GONE
            viewHolder.share.setOnClickListener {
                onShareClick(compilation, this, it)
            }
            AppUtils.loadVideoCover(compilation.coverImgUrl, viewHolder.detailImage)
            // On Huawei devices the ICP text turns white and moves up by a negative 25dp top
            // margin.
            if (AppInitializer.isHuawei()) {
                viewHolder.icpText.setTextColor(AppUtils.getColor(R.color.white))
                // The cast requires the ICP text's parent to be a RelativeLayout; any other parent
                // throws ClassCastException here.
                val layoutParams = viewHolder.icpText.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = AppUtils.dpToPx(-25f)
                viewHolder.icpText.layoutParams = layoutParams
            }

            // The callback gets a rank tag that may be null and passes it to bindRank, which shows
            // or hides the rank row.
            HomeVideoManager.fetchRankTag(compilation.id) {
                bindRank(
                    viewHolder,
                    compilation,
                    this,
                    it
                )
            }
        } else {
            // Pages without a compilation leave the compilation container hidden and show only the
            // advert area and its tip.
            viewHolder.advertLayout.visibility = View.VISIBLE
            viewHolder.adTipLayout.visibility = View.VISIBLE
        }
        viewHolder.position = position
        container.addView(convertView)
        // Non-null here because it was either taken from the pool or inflated above.
        return convertView!!
    }

    /**
     * The removed view is pooled rather than dropped, so the next instantiateItem can rebind it
     * instead of inflating.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        val view = any as View
        container.removeView(view)
        recycledViews.add(view)
    }

    companion object {

        /**
         * Records a ContentShareClick event with the title, id, watch number and 1, then opens a
         * ShareDialog on the adapter's activity for the same compilation.
         */
        private fun onShareClick(compilation: Compilation, adapter: FindAdapter, view: View) {
            VideoEventType.ContentShareClick.collect(
                compilation.title,
                compilation.id,
                compilation.watchNum,
                1
            )
            ShareDialog(adapter.activity).showShare(
                compilation.title,
                compilation.introduce,
                compilation.shareCover,
                compilation.id,
                1
            )
        }

        /**
         * Records the discovery list entry click under the tag's rank name, then starts
         * RankingListActivity for that tag's rank type.
         */
        private fun onRankClick(
            compilation: Compilation,
            entity: FindRankTagEntity,
            adapter: FindAdapter,
            view: View
        ) {
            VideoEventType.DiscoveryListEntryClick.collect(
                compilation.title,
                compilation.id,
                name = entity.rankName
            )
            RankingListActivity.start(adapter.activity, entity.rankType)
        }

        private fun bindRank(
            viewHolder: ViewHolder,
            compilation: Compilation,
            adapter: FindAdapter,
            entity: FindRankTagEntity?,
        ) {
            // A missing tag or one not in a rank hides both rank views and clears the tip;
            // onSeekStop reads that empty tip to keep the rank row hidden after a drag.
            if (entity == null || !entity.inRank) {
                viewHolder.rankLayout.visibility = View.GONE
                viewHolder.rankView.visibility = View.GONE
                viewHolder.rankTipText.text = ""
                return
            }
            viewHolder.rankLayout.visibility = View.VISIBLE
            viewHolder.rankView.visibility = View.VISIBLE
            // The click handler captures this compilation and tag, so each rebind replaces the
            // previous page's target.
            viewHolder.rankView.setOnClickListener {
                onRankClick(
                    compilation,
                    entity,
                    adapter,
                    it
                )
            }
            // Builds the tip from the rank and the score formatted by CommUtil.formatCount, e.g.
            // rank 2 gives a text starting "TOP2 | ".
            viewHolder.rankTipText.text =
                "TOP${entity.rank} | ${CommUtil.formatCount(entity.score)}热度值"
            // rankTip is used directly as a drawable resource id.
            viewHolder.rankStateImage.setImageResource(entity.rankTip)
        }
    }

    /**
     * Holds one page's holder, so hiding and restoring only touch that page.
     */
    class SeekbarListener(private val holder: ViewHolder) : FindTikTokView.OnSeekbarTouchListener {

        override fun onSeekStart() {
            holder.bottomLayout.visibility = View.GONE
            holder.seeTotal.visibility = View.GONE
            holder.rankLayout.visibility = View.GONE
        }

        /**
         * Bottom and total rows always come back when the drag ends; the rank row depends on the
         * tip below.
         */
        override fun onSeekStop() {
            holder.bottomLayout.visibility = View.VISIBLE
            holder.seeTotal.visibility = View.VISIBLE
            val text = holder.rankTipText.text
            // the rank row only comes back when a rank tip was bound
            if (!text.isBlank()) {
                holder.rankLayout.visibility = View.VISIBLE
            }
        }
    }
}
