/*
 * Builds and binds the pages of a ViewPager over a list of compilation entries, one page per
 * entry. instantiateItem takes a view from a pool of removed pages or inflates a new one, and
 * finds its ViewHolder through the view's tag. It then resets the overlays and fills in either the
 * episode player views or the advert views. Titles, covers and ids come from HomeVideoManager's
 * current compilation, not from the list entry. destroyItem detaches a page and returns it to the
 * pool, so views cycle between these two methods.
 */
package com.obvavex.main.adapter

import advert.AdvertManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import ads.events.AppInitializer
import app.home.video.HomeVideoManager
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.CompilationEntity
import com.obvavex.base.share.ShareDialog
import com.obvavex.base.view.image.GifImageView
import com.obvavex.fund.RechargeActivity
import com.obvavex.main.CompilationActivity
import com.obvavex.main.R
import com.obvavex.main.player.TikTokView
import com.obvavex.main.view.InterceptFrameLayout

/**
 * ViewPager adapter for the compilation player pages. A page with an
 * episode shows the player views; a page without one shows the advert views.
 * Destroyed page views are kept and reused.
 */
class CompilationAdapter(
    private val videos: List<CompilationEntity>,
    private val activity: CompilationActivity
) : PagerAdapter() {

    /**
     * Pool of page views handed back by destroyItem; instantiateItem takes from the front, so a
     * pooled view is always used before a new one is inflated. Each view here carries its
     * ViewHolder in its tag.
     */
    private val recycledViews = mutableListOf<View>()

    override fun getCount(): Int = videos.size

    /**
     * Pages are keyed by their root view: instantiateItem returns the view itself, so equality
     * with that object identifies the page.
     */
    override fun isViewFromObject(view: View, o: Any) = view == o

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        var view: View? = null
        // Taking index 0 and removing it at once keeps one view from being bound to two pages.
        if (recycledViews.size > 0) {
            view = recycledViews[0]
            recycledViews.removeAt(0)
        }
        val holder: ViewHolder
        if (view == null) {
            // attachToRoot is false because the view is added by addView at the end of this
            // method; the ViewHolder constructor stores itself as the tag that the reuse branch
            // reads.
            view = LayoutInflater.from(context)
                .inflate(R.layout.home_item_compilation_player, container, false)
            holder = ViewHolder(view)
        } else {
            // The cast holds because every pooled view was created by this method and so got a
            // ViewHolder tag.
            holder = view.tag as ViewHolder
        }
        // A null episode selects the advert branch below instead of the player branch.
        val episode = videos[position].episode

        // Reset the overlays before binding a (possibly reused) page.
        holder.let {
            it.container.visibility = View.GONE
            it.flAdvert.visibility = View.GONE
            it.rlAdTip.visibility = View.GONE
        }

        // For VIP users or when adverts are off, lift the advert layout by 42dp.
        if (AccountManager.memberInfo.isVIP ||
            !AdvertManager.infoAdPlayVideo.advertisementOpen) {
            val params = holder.flAdvert.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = AppUtils.dpToPx(42f)
            holder.flAdvert.layoutParams = params
        }

        // The listener is set on every bind, replacing one left by an earlier use of the view; ids
        // fall back to 0 when HomeVideoManager has no compilation or episode.
        holder.llVip.setOnClickListener {
            AnalyticsEvent.DrawMemberClickEvent.report()
            RechargeActivity.start(
                activity,
                HomeVideoManager.compilation?.id ?: 0L,
                HomeVideoManager.episode?.id ?: 0L
            )
        }

        if (episode != null) {
            // A new listener per bind ties seek events to this page's holder rather than to
            // whichever page last used the view.
            holder.tiktokView.onSeekbarTouchListener = ControlsVisibilityListener(holder)
            holder.container.visibility = View.VISIBLE
            holder.gifBinge.visibility = View.GONE
            holder.gifLike.visibility = View.GONE
            AppUtils.loadImageWithBlackPlaceholder(
                HomeVideoManager.compilation?.coverImgUrl,
                holder.ivThumb
            )

            if (HomeVideoManager.compilation != null) {
                holder.tvShare.setOnClickListener {
                    // The episode is reported one-based: sequence 0 is sent as 1.
                    VideoEventType.ContentShareClick.collect(
                        HomeVideoManager.compilation!!.title,
                        HomeVideoManager.compilation!!.id,
                        episode.sequence + 1,
                        2
                    )
                    ShareDialog(activity).showShare(
                        HomeVideoManager.compilation!!.title,
                        HomeVideoManager.compilation!!.introduce,
                        HomeVideoManager.compilation!!.shareCover,
                        HomeVideoManager.compilation!!.id,
                        2
                    )
                }
            }

            AppUtils.loadVideoCover(
                HomeVideoManager.compilation?.coverImgUrl,
                holder.ivDetail
            )
            // Title and update text come from the shared current compilation, so every episode
            // page shows the same values whatever its position.
            holder.tvName.text = HomeVideoManager.compilation!!.title
            holder.tvUpdate.text = HomeVideoManager.compilation!!.showNumberText
            // Episode label is one-based, so sequence 4 shows as 第5集.
            holder.tvNumber.text = "第${episode.sequence + 1}集"

            // On Huawei, show the ICP text in white and raise it by 70dp.
            if (AppInitializer.isHuawei()) {
                holder.tvICP.setTextColor(AppUtils.getColor(R.color.white))
                val params = holder.tvICP.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = AppUtils.dpToPx(70f)
                holder.tvICP.layoutParams = params
            }
        } else {
            // No episode: show the advert views.
            holder.flAdvert.visibility = View.VISIBLE
            holder.rlAdTip.visibility = View.VISIBLE
        }

        // Stores the page index on the holder, so the view's tag records which page the view is
        // bound to.
        holder.position = position
        container.addView(view)
        // view is non-null here, having been taken from the pool or inflated above.
        return view!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the root view returned by instantiateItem for this position.
        val view = obj as View
        container.removeView(view)
        // The view goes to the pool with its listeners and visibilities unchanged; instantiateItem
        // resets and rebinds them before reuse.
        recycledViews.add(view)
    }

    private class ControlsVisibilityListener(private val holder: ViewHolder) :
        TikTokView.SeekbarTouchListener {
        override fun onSeekStart() {
            // llBottom and tvSeeTotal are hidden while the seekbar is being dragged.
            holder.llBottom.visibility = View.GONE
            holder.tvSeeTotal.visibility = View.GONE
        }
        override fun onSeekEnd() {
            // They come back only when llOther is visible; if llOther was hidden meanwhile, both
            // stay hidden after the seek ends.
            if (holder.llOther.visibility == View.VISIBLE) {
                holder.llBottom.visibility = View.VISIBLE
                holder.tvSeeTotal.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks up the page's child views once per inflation; init stores the holder in the root
     * view's tag so a reused view skips the findViewById calls.
     */
    class ViewHolder(v: View) {
        /**
         * Set by instantiateItem on each bind; holds 0 until the first bind.
         */
        var position: Int = 0
        val tiktokView: TikTokView = v.findViewById(R.id.tiktokView)
        val ivThumb: ImageView = v.findViewById(R.id.ivThumb)
        val container: FrameLayout = v.findViewById(R.id.container)
        val tvBinge: TextView = v.findViewById(R.id.tvBinge)
        val tvLike: TextView = v.findViewById(R.id.tvLike)
        val gifBinge: GifImageView = v.findViewById(R.id.gifBinge)
        val gifLike: GifImageView = v.findViewById(R.id.gifLike)
        val llOther: LinearLayout = v.findViewById(R.id.llOther)
        val tvShare: TextView = v.findViewById(R.id.tvShare)
        val flAdvert: InterceptFrameLayout = v.findViewById(R.id.flAdvert)
        val rlAdTip: RelativeLayout = v.findViewById(R.id.rlAdTip)
        val llAdBottom: LinearLayout = v.findViewById(R.id.llAdBottom)
        val tvCountTxt: TextView = v.findViewById(R.id.tvCountTxt)
        val llVip: FrameLayout = v.findViewById(R.id.llVip)
        val tvPrice: TextView = v.findViewById(R.id.tvPrice)
        val llAnimation: LinearLayout = v.findViewById(R.id.llAnimation)
        val gifNoAd: ImageView = v.findViewById(R.id.gifNoAd)
        val ivDetail: ImageView = v.findViewById(R.id.ivDetail)
        val llUpdate: LinearLayout = v.findViewById(R.id.llUpdate)
        val tvUpdate: TextView = v.findViewById(R.id.tvUpdate)
        val tvSeeTotal: TextView = v.findViewById(R.id.tvSeeTotal)
        val tvNumber: TextView = v.findViewById(R.id.tvNumber)
        val tvName: TextView = v.findViewById(R.id.tvName)
        val llBottom: LinearLayout = v.findViewById(R.id.llBottom)
        val tvICP: TextView = v.findViewById(R.id.tvICP)
        init { v.tag = this }
    }
}
