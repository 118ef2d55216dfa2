/*
 * Shows ranking boards as carousel pages. Each page is a titled, colored card holding a vertical
 * list, and that list is filled from a network request made when the page is bound. The rankType
 * picks the source: typeFour loads play ranks whose rows open RankPlayActivity, and any other type
 * loads a compilation ranking whose rows open CompilationActivity. Each list adapter is built
 * inside its request callback and captures the bound entity, so its rows read data.rankType and
 * data.rankName. Row taps log an event, then do nothing further if there is no current activity.
 */
package com.obvavex.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gcssloop.widget.RCImageView
import com.obvavex.base.library.AppUtils
import com.obvavex.base.util.CommUtil
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.VideoEventType
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.PlayRankEntity
import com.obvavex.base.model.entity.RankConfigEntity
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.CompilationActivity
import com.obvavex.main.R
import com.obvavex.main.RankPlayActivity
import com.obvavex.view.ss.SuperTextView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import api.CompilationApi

class BannerRankAdapter(mDatas: MutableList<RankConfigEntity>, ) : BannerAdapter<RankConfigEntity, BannerRankAdapter.TopLineHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TopLineHolder {
        val view = BannerUtils.getView(parent, R.layout.home_item_rank_banner)
        return TopLineHolder(view)
    }

    override fun onBindView(holder: TopLineHolder, data: RankConfigEntity, position: Int, size: Int) {
        // Only the null check on the request manager is used here. Without one, the whole bind is
        // skipped and the page keeps whatever it last showed.
        AppUtils.requestManager ?: return
        holder.text.text = data.rankName
        holder.text.setTextColor(AppUtils.getColor(data.getRankColor()))
        holder.banner.setImageResource(data.getRankBg())

        // A fresh vertical layout manager, using the current activity as context, replaces the old
        // one on every bind.
        holder.rcList.layoutManager = LinearLayoutManager(AppUtils.currentActivity, RecyclerView.VERTICAL, false)
        if (data.rankType != HostConfig.typeFour) {
            // Every bind issues a new request, so a page that is bound again fetches its list
            // again.
            CompilationApi.getRankingList(data.rankType, 0L, observer = object : ApiCallback<PageResult<Compilation>>() {
                override fun onSuccess2(result: PageResult<Compilation>) {
                    // An empty result leaves rcList's current adapter unchanged, while a non-empty
                    // one replaces it with an adapter over result.data. Inside convert, holder is
                    // the row holder and hides the page holder of the same name.
                    if (result.notEmpty) holder.rcList.adapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(holder.rcList, R.layout.home_search_rank_item, result.data) {
                        override fun convert(holder: BaseViewHolder?, t: Compilation?, position: Int, isScrolling: Boolean) {
                            holder ?: return
                            t ?: return
                            AppUtils.loadVideoCover(t.coverImgUrl, holder.getView<ImageView>(R.id.ivCover))
                            // Numbers start at one, so position 0 shows "1".
                            val tvNumber = holder.getView<SuperTextView>(R.id.tvNumber).apply { text = "${position + 1}" }
                            holder.setText(R.id.tvTitle, t.title)
                            // Each of the first three rows gets its own pair of colors, and every
                            // row from position 3 on shares the grey pair.
                            when (position) {
                                0 -> {
                                    tvNumber.setTextColors(AppUtils.getColor(R.color.color_FF4A4A), AppUtils.getColor(R.color.color_FF0000))
                                }

                                1 -> {
                                    tvNumber.setTextColors(AppUtils.getColor(R.color.color_FF930E), AppUtils.getColor(R.color.color_FF5A06))
                                }

                                2 -> {
                                    tvNumber.setTextColors(AppUtils.getColor(R.color.color_FFDE02), AppUtils.getColor(R.color.color_FFBA01))
                                }

                                else -> {
                                    tvNumber.setTextColors(AppUtils.getColor(R.color.color_D7D7D7), AppUtils.getColor(R.color.color_A8A8A8))
                                }
                            }

                            // The branch is chosen by the board's type, not the row. For example,
                            // rankValue 120 shows "120搜索" on a typeTwo board and "热度值120" on any
                            // other board.
                            when (data.rankType) {
                                HostConfig.typeTwo -> {
                                    holder.setVisible(R.id.tvSearchValue, true)
                                    holder.setText(R.id.tvSearchValue, "${t.rankValue}搜索")
                                }

                                else -> {
                                    holder.setVisible(R.id.tvHotValue, true)
                                    holder.setText(R.id.tvHotValue, "热度值${t.rankValue}")
                                }
                            }
                            holder.setText(R.id.tvTag, t.getLabel())

                            holder.convertView.setOnClickListener {
                                // The event is logged before the activity check, so it is recorded
                                // even when nothing can be opened.
                                VideoEventType.SearchListCollectionClick.collect(videoName = t.title, compilationsId = t.id, name = data.rankName)
                                val mContext = AppUtils.currentActivity ?: return@setOnClickListener
                                // sourceFrom 13 is passed as the origin, along with the row's
                                // compilation and watchNum minus one; for example, watchNum 5
                                // sends 4.
                                CompilationActivity.start(mContext, t.fakeId,t.watchNum-1, sourceFrom = 13, compilation = t)
                            }
                        }
                    }
                }
            })
        } else {
            // This call passes only an observer, so the play ranking does not depend on the
            // board's rankType.
            CompilationApi.getPlayRankList(observer = object : ApiCallback<PageResult<PlayRankEntity>>() {
                override fun onSuccess2(result: PageResult<PlayRankEntity>) {
                    if (result.notEmpty) holder.rcList.adapter = object : BaseQuickAdapter<PlayRankEntity, BaseViewHolder>(holder.rcList, R.layout.home_search_rank_play_item, result.data) {
                        override fun convert(holder: BaseViewHolder?, t: PlayRankEntity?, position: Int, isScrolling: Boolean) {
                            holder ?: return
                            t ?: return
                            AppUtils.loadVideoCover(t.coverImgUrl, holder.getView<ImageView>(R.id.ivCover))
                            holder.setText(R.id.tvTitle, t.sectionName)
                            holder.setText(R.id.tvTotal, "共${t.totalCount}部")
                            // The raw play count goes through CommUtil.formatCount before the "观看"
                            // suffix is added.
                            holder.setText(R.id.tvSeeValue, "${CommUtil.formatCount(t.playCount)}观看")
                            holder.convertView.setOnClickListener {
                                // The row's section name is reported before the activity check, so
                                // the click is counted even without an activity.
                                AnalyticsEvent.SearchCollectionEpisodesClickEvent.report(name = t.sectionName)
                                val mContext = AppUtils.currentActivity ?: return@setOnClickListener
                                RankPlayActivity.start(mContext, t.sectionId)
                            }
                        }
                    }

                }
            })
        }


    }

    /**
     * The three views are looked up once per inflated page and reused on every later bind.
     */
    class TopLineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: RCImageView = view.findViewById(R.id.ivBanner)
        val text: TextView = view.findViewById(R.id.tvTitle)
        val rcList: RecyclerView = view.findViewById(R.id.rcList)

    }
}
