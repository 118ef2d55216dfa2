/*
 * Turns a page of compilations into the find screen's hot ranking strip, or hides the strip's
 * controls when the page is empty. On data, it shows the expand label and wires three triggers to
 * the fragment's toggleExpand: the label itself, a tap on the touch area, and a vertical swipe on
 * it. It also links to the full ranking list and fills a horizontal list whose rows show the
 * cover, a 1-based rank with a badge for the top three, the title and the rank value. The touch
 * handling keeps the press position, the last move position and a swiped flag between events of
 * one gesture.
 */
package com.obvavex.main

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import kotlin.math.abs

class HotViewCallback(private val fragment: FindFragment) :
    ApiCallback<PageResult<Compilation>>() {

    override fun onSuccess2(result: PageResult<Compilation>) {
        if (result.notEmpty) {
            fragment.binding.tvExpand.visibility = View.VISIBLE
            fragment.setHasHotData(true)
            // Called once as soon as data arrives, before any input; each later label click, tap
            // or swipe calls it again.
            fragment.toggleExpand()
            fragment.binding.tvExpand.setOnClickListener { fragment.toggleExpand() }
            // Captured by the touch listener below, so these values survive from one MotionEvent
            // to the next; ACTION_DOWN resets them for each new gesture.
            var startY = 0f
            var movingY = 0f
            var swiped = false
            fragment.binding.vTouch.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startY = event.rawY
                        movingY = event.rawY
                        swiped = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        movingY = event.rawY
                        // The first MOVE more than 30px from the press point toggles, once per
                        // gesture.
                        if (!swiped && abs(startY - movingY) > 30) {
                            swiped = true
                            fragment.toggleExpand()
                        }
                    }
                    // Fires only for a tap: no swipe happened and the last move stayed under 30px,
                    // e.g. press at 500 and last move at 520 gives 20 and toggles here, while a
                    // move to 540 already toggled on MOVE and is skipped.
                    MotionEvent.ACTION_UP -> {
                        // 使用最后一次移动时记录的位置
                        if (!swiped && abs(startY - movingY) < 30) {
                            fragment.toggleExpand()
                        }
                    }
                }
                // Consuming every event, including ACTION_DOWN, is what keeps the later MOVE and
                // UP events of the gesture coming to this listener.
                true
            }
            fragment.binding.tvRankTotal.setOnClickListener {
                //首页发现-完整列表点击
                AnalyticsEvent.DiscoveryCompleteListClickEvent.report()
                // Needs the fragment to be attached; a null baseActivity throws here.
                RankingListActivity.start(fragment.baseActivity!!, HostConfig.instance.typeOne)
            }
            val hotAdapter =
                object : BaseQuickAdapter<Compilation, BaseViewHolder>(
                    fragment.binding.rcHot,
                    R.layout.home_find_hot_item,
                    result.data
                ) {
                    override fun convert(
                        holder: BaseViewHolder?,
                        item: Compilation?,
                        position: Int,
                        isScrolling: Boolean
                    ) {
                        // A null holder or item leaves the row unbound.
                        holder ?: return
                        item ?: return
                        AppUtils.instance.loadVideoCover(
                            item.coverImgUrl,
                            holder.getView<ImageView>(R.id.ivCover)
                        )
                        val numberView = holder.getView<TextView>(R.id.tvNumber)
                        // Shown rank is 1-based, so position 0 displays "1".
                        numberView.text = "${position + 1}"
                        holder.setText(R.id.tvTitle, item.title)
                        // Positions 0, 1 and 2 each get their own badge; every later position
                        // shares one background.
                        when (position) {
                            0 -> numberView.background =
                                AppUtils.instance.getDrawable(R.mipmap.home_find_hot_first)
                            1 -> numberView.background =
                                AppUtils.instance.getDrawable(R.mipmap.home_find_hot_second)
                            2 -> numberView.background =
                                AppUtils.instance.getDrawable(R.mipmap.home_find_hot_third)
                            else -> numberView.background =
                                AppUtils.instance.getDrawable(R.mipmap.home_find_hot_other)
                        }
                        holder.setText(R.id.tvHotValue, item.rankValue)
                        holder.convertView.setOnClickListener {
                            //首页发现-列表热播排行点击
                            VideoEventType.DiscoveryListCollectionClick.collect(
                                item.title,
                                item.id
                            )
                            // Sends one less than watchNum, so a watchNum of 3 is passed as 2.
                            CompilationActivity.start(
                                fragment.baseActivity!!,
                                item.fakeId,
                                item.watchNum - 1,
                                sourceFrom = 7,
                                compilation = item
                            )
                        }
                    }
                }
            fragment.binding.rcHot.layoutManager =
                LinearLayoutManager(fragment.baseActivity!!, RecyclerView.HORIZONTAL, false)
            fragment.binding.rcHot.adapter = hotAdapter
        } else {
            // With no data, both the touch area and the expand label are hidden, so the toggle
            // cannot be reached.
            fragment.binding.vTouch.visibility = View.GONE
            fragment.binding.tvExpand.visibility = View.GONE
        }
    }
}
