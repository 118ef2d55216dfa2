/*
 * Supplies ViewPager pages, one per episode entity, and reuses page views that destroyItem hands
 * back. instantiateItem takes a pooled view, whose ViewHolder is stored in its tag, or inflates a
 * new one. It then binds the compilation's cover, title and update text plus the episode number,
 * and hooks seek callbacks that hide the bottom info while seeking. destroyItem detaches the view
 * and returns it to the pool.
 */
package com.obvavex.main.teen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import ads.events.AppInitializer
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.CompilationEntity
import com.obvavex.main.R
import com.obvavex.main.player.TikTokView

class TeenCompilationAdapter(
    private val videos: List<CompilationEntity>,
    private val currentCompilation: Compilation
) : PagerAdapter() {

    /**
     * Views detached by destroyItem, taken back first-in first-out by instantiateItem.
     */
    private val recycledViews = mutableListOf<View>()

    override fun getCount(): Int = videos.size

    /**
     * instantiateItem returns the page view itself as its key, so plain equality with the view
     * identifies the page.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean = view == o

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        var view: View? = if (recycledViews.isNotEmpty()) {
            recycledViews.removeAt(0)
        } else {
            null
        }

        // Fresh views get a new holder, recycled ones carry theirs in the tag
        val holder: ViewHolder
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.home_item_teen_compilation_player, container, false)
            holder = ViewHolder(view)
        } else {
            // The cast works because the ViewHolder init stores itself in the tag of every view
            // this adapter inflates.
            holder = view.tag as ViewHolder
        }
        
        val entity = videos[position].episode

        // The listener is replaced on every bind, so a reused view drops whatever listener it had
        // before.
        holder.tiktokView.onSeekbarTouchListener = object : TikTokView.SeekbarTouchListener {
            override fun onSeekStart() {
                holder.bottomLayout.visibility = View.GONE
                holder.seeTotalText.visibility = View.GONE
            }

            override fun onSeekEnd() {
                holder.bottomLayout.visibility = View.VISIBLE
                holder.seeTotalText.visibility = View.VISIBLE
            }
        }

        AppUtils.loadImageWithBlackPlaceholder(currentCompilation.coverImgUrl, holder.thumbImage)
        holder.nameText.text = currentCompilation.title
        holder.updateText.text = currentCompilation.showNumberText
        // The label shows sequence + 1, so sequence 0 displays as 1; a null episode throws here.
        holder.numberText.text = "第${entity!!.sequence + 1}集"
        
        if (AppInitializer.isHuawei()) {
            holder.icpText.setTextColor(AppUtils.getColor(R.color.white))
            // The cast assumes icpText sits directly in a FrameLayout.
            val params = holder.icpText.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = AppUtils.dpToPx(70f)
            holder.icpText.layoutParams = params
        }
        
        // Position is overwritten on each bind, so it always names the page the view currently
        // shows.
        holder.position = position
        
        container.addView(view)
        return view!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
        // The pooled view is reused by the next instantiateItem call.
        recycledViews.add(view)
    }

    class ViewHolder(itemView: View) {
        val tiktokView: TikTokView = itemView.findViewById(R.id.tiktokView)
        val thumbImage: ImageView = itemView.findViewById(R.id.ivThumb)
        val container: FrameLayout = itemView.findViewById(R.id.container)
        
        private val updateLayout: LinearLayout = itemView.findViewById(R.id.llUpdate)
        val updateText: TextView = itemView.findViewById(R.id.tvUpdate)
        val seeTotalText: TextView = itemView.findViewById(R.id.tvSeeTotal)
        val numberText: TextView = itemView.findViewById(R.id.tvNumber)
        val nameText: TextView = itemView.findViewById(R.id.tvName)
        val bottomLayout: LinearLayout = itemView.findViewById(R.id.llBottom)
        val icpText: TextView = itemView.findViewById(R.id.tvICP)

        var position: Int = 0
        
        init {
            itemView.tag = this
        }
    }
}
