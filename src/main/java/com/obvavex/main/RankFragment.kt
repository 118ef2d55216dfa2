/*
 * Shows one ranking list, chosen by the "index" argument, with an optional row of tag filters
 * above it. On the first resume it fetches rank configs from HomeVideoManager, finds the config
 * whose rankType matches, and copies its tags into dataList with the first tag selected. It then
 * builds the list adapter, builds the tag row, and requests the list data. A play-ranking adapter
 * is used when rankType equals HostConfig.typeFour, otherwise a compilation adapter. Tapping
 * another tag updates selectPos and mSelectTagEntity and reloads the list. isLoadingFlag makes
 * this setup run once and blocks setDarkMode until setup is done.
 */
package com.obvavex.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import api.CompilationApi
import app.home.video.HomeVideoManager
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.collection.CollectEvent
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.PlayRankEntity
import com.obvavex.base.model.entity.RankTagEntity
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.databinding.HomeFragmentRankBinding
import com.obvavex.view.ss.SuperTextView

class RankFragment : BaseFragment() {

    /**
     * Adapter for the tag row; it stays null when there are fewer than two tags, so every use goes
     * through a safe call.
     */
    private var mRankTagAdapter: BaseQuickAdapter<RankTagEntity, BaseViewHolder>? = null
    /**
     * Only one of these two list adapters is created per fragment, depending on rankType; loadData
     * fills whichever one matches.
     */
    private var mRankListAdapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null
    private var mPlayListAdapter: BaseQuickAdapter<PlayRankEntity, BaseViewHolder>? = null

    /**
     * Built lazily on first access, so each call to onCreateView returns the root of the same
     * binding instance.
     */
    private val mBinding: HomeFragmentRankBinding by lazy {
        HomeFragmentRankBinding.inflate(layoutInflater)
    }

    // 榜单配置加载完成后为 true
    private var isLoadingFlag = false

    /**
     * Tags of the matching rank config, filled once in the fetch callback and shown by the tag
     * adapter.
     */
    private val dataList = ArrayList<RankTagEntity>()

    /**
     * Its tagId is sent with non-typeFour ranking requests; when it is null, 0L is sent instead.
     */
    private var mSelectTagEntity: RankTagEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when there are no arguments; rankType drives both the config lookup and
        // the choice of adapter.
        rankType = arguments?.getInt("index") ?: 1
        rankName = arguments?.getString("name", "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()

        // 数据加载
        if (!isLoadingFlag) {
            // A second resume before the callback arrives starts a second fetch; the early return
            // on isLoadingFlag keeps the later callback from adding the tags twice or rebuilding
            // the adapters.
            HomeVideoManager.fetchRankConfigs { rankConfigs ->
                if (isLoadingFlag) return@fetchRankConfigs
                // If rankConfigs is null or no config matches, dataList stays empty,
                // mSelectTagEntity is null and the tag row is not built.
                val rankConfigEntity = rankConfigs?.find { it.rankType == rankType }
                val rankTagEntities = rankConfigEntity?.tagList

                if (rankTagEntities != null && rankTagEntities.isNotEmpty()) {
                    dataList.addAll(rankTagEntities)
                }

                // For tags [A, B, C], A is selected, which matches the initial selectPos of 0.
                mSelectTagEntity = rankTagEntities?.getOrNull(0)

                // Adapters are built before loadData so its async result has somewhere to go, and
                // setupTagList reads the dataList filled above.
                setupAdapter()
                setupTagList()
                loadData()

                // Set only after setup, so a setDarkMode call made before this point returns
                // early.
                isLoadingFlag = true
            }
        }
    }

    private var rankType = 1

    private var rankName = ""

    private fun setupAdapter() {
        // For typeFour each row shows a cover, title, total count and play count, and tapping it
        // opens RankPlayActivity with the section id.
        if (rankType == HostConfig.typeFour) {
            val playAdapter = object : BaseQuickAdapter<PlayRankEntity, BaseViewHolder>(mBinding.rcList, R.layout.home_rank_play_item, null) {
                override fun convert(holder: BaseViewHolder?, item: PlayRankEntity?, position: Int, isScrolling: Boolean) {
                    if (holder == null || item == null) return

                    AppUtils.loadVideoCover(item.coverImgUrl, holder.getView(R.id.ivCover))
                    holder.setText(R.id.tvTitle, item.sectionName)
                    // For example, a totalCount of 12 renders as "共12部".
                    holder.setText(R.id.tvTotal, "共" + item.totalCount + "部")
                    holder.setText(R.id.tvSeeValue, CommUtil.formatCount(item.playCount) + "观看")

                    holder.convertView.setOnClickListener {
                        AnalyticsEvent.CollectionEpisodesClickEvent.report(name = item.sectionName)
                        RankPlayActivity.start(baseActivity!!, item.sectionId)
                    }
                }
            }
            mPlayListAdapter = playAdapter
            // Adds a footer row after the items; its layout is inflated with no parent.
            playAdapter.addFooterView(View.inflate(baseActivity!!, R.layout.home_rank_foot,null))
        } else {
            val rankAdapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(mBinding.rcList, R.layout.home_rank_item,null) {
                override fun convert(holder: BaseViewHolder?, item: Compilation?, position: Int, isScrolling: Boolean) {
                    if (holder == null || item == null) return
                    AppUtils.loadVideoCover(item.coverImgUrl, holder.getView(R.id.ivCover))
                    val tvNumber = holder.getView<TextView>(R.id.tvNumber)
                    // position is zero-based, so the first row shows "1".
                    tvNumber.text = (position + 1).toString()
                    holder.setText(R.id.tvTitle, item.title)

                    // Positions 0 to 2 each get their own badge background; position 3 and beyond
                    // share the "other" background.
                    when (position) {
                        0 -> tvNumber.background =
                            AppUtils.getDrawable(R.mipmap.home_find_hot_first)

                        1 -> tvNumber.background =
                            AppUtils.getDrawable(R.mipmap.home_find_hot_second)

                        2 -> tvNumber.background =
                            AppUtils.getDrawable(R.mipmap.home_find_hot_third)

                        else -> tvNumber.background =
                            AppUtils.getDrawable(R.mipmap.home_find_hot_other)
                    }
                    // For typeTwo, rankValue is shown as a search count; for the other
                    // non-typeFour types it is shown as a heat value. Only the chosen view is made
                    // visible, and the other keeps whatever visibility the layout gives it.
                    if (rankType == HostConfig.typeTwo) {
                        holder.setVisible(R.id.tvSearchValue, true)
                        holder.setText(R.id.tvSearchValue, item.rankValue + "搜索")
                    } else {
                        holder.setVisible(R.id.tvHotValue, true)
                        holder.setText(R.id.tvHotValue, "热度值" + item.rankValue)
                    }

                    holder.setText(R.id.tvTag, item.getLabel())

                    holder.convertView.setOnClickListener(View.OnClickListener {
                        CollectEvent.ListCollectionClick.collect(title = item.title, short_id = item.id, sectionName = rankName)
                        // The value passed is one less than watchNum, so a watchNum of 3 passes 2.
                        CompilationActivity.start(baseActivity!!, item.fakeId, item.watchNum - 1, sourceFrom = 7, compilation = item)
                    })
                }
            }
            mRankListAdapter = rankAdapter
            rankAdapter.addFooterView(View.inflate(baseActivity!!, R.layout.home_rank_foot,null))
        }

        mBinding.rcList.layoutManager = LinearLayoutManager(baseActivity!!)
        // Attaches whichever adapter was built above; the other one stays null.
        mBinding.rcList.adapter = if (rankType == HostConfig.typeFour) mPlayListAdapter else mRankListAdapter
    }

    private fun loadData() {
        if (rankType == HostConfig.typeFour) {
            // The play ranking takes no tag, so selecting a tag does not change its request.
            CompilationApi.getPlayRankList(object : ApiCallback<PageResult<PlayRankEntity>>() {
                override fun onSuccess(result: PageResult<PlayRankEntity>) {
                    // A result with no data leaves the current rows in place, so switching to an
                    // empty tag keeps the previous tag's items on screen.
                    if (result.notEmpty) {
                        mPlayListAdapter?.setNewData(result.data!!)
                    }
                }
            })
        } else {
            // The tagId falls back to 0L when no tag is selected.
            CompilationApi.getRankingList(rankType, mSelectTagEntity?.tagId ?: 0L, object : ApiCallback<PageResult<Compilation>>() {
                override fun onSuccess(result: PageResult<Compilation>) {
                    if (result.notEmpty) {
                        mRankListAdapter?.setNewData(result.data!!)
                    }
                }
            })
        }
    }

    //模式
    private var isDarkMode = false

    /**
     * Index into dataList of the highlighted tag; convert compares it with each row's adapter
     * position.
     */
    private var selectPos = 0 // 选中的标签index

    /** 标签 */
    private fun setupTagList() {
        // With zero or one tag there is nothing to choose, so vTop is shown instead and no tag
        // adapter is created.
        if (dataList.size >= 2) {
            mBinding.rcTag.visibility = View.VISIBLE
        } else {
            mBinding.vTop.visibility = View.VISIBLE
            return
        }
        mRankTagAdapter =
            object : BaseQuickAdapter<RankTagEntity, BaseViewHolder>(mBinding.rcTag, R.layout.home_rank_tag_item,null) {
                @SuppressLint("SuspiciousIndentation", "NotifyDataSetChanged")
                override fun convert(holder: BaseViewHolder?, item: RankTagEntity?, position: Int, isScrolling: Boolean) {
                    if (holder == null || item == null) return

                    val tagView = holder.getView<SuperTextView>(R.id.tvTag)

                    holder.setText(R.id.tvTag, item.tagName)

                    // The selected tag gets red text; both selected and unselected backgrounds
                    // depend on isDarkMode.
                    if (position == selectPos) {
                        holder.setTextColor(R.id.tvTag, AppUtils.getColor(R.color.ff3000))
                        tagView.setColorNormal(
                            AppUtils.getColor(if (isDarkMode) R.color.color_20FF5A5A else R.color.color_8FF0000)
                        )
                    } else {
                        holder.setTextColor(R.id.tvTag, AppUtils.getColor(R.color.color_949494))
                        tagView.setColorNormal(
                            AppUtils.getColor(if (isDarkMode) R.color.color_2A2828 else R.color.color_f3f3f3)
                        )
                    }

                    holder.itemView.setOnClickListener {
                        if (CommUtil.checkInterval(500)) {
                            // Tapping the tag that is already selected does nothing. For a new
                            // tag, the selection state is updated before loadData so the request
                            // carries the new tagId, and then every row is redrawn to move the
                            // highlight.
                            if (selectPos != position) {
                                selectPos = position
                                mSelectTagEntity = item
                                loadData()
                                mRankTagAdapter?.notifyDataSetChanged()
                                AnalyticsEvent.LeaderboardFilteringClickEvent.report(column = rankName, name = item.tagName)
                            }
                        }
                    }
                }
            }
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rcTag.layoutManager = layoutManager
        mBinding.rcTag.adapter = mRankTagAdapter
        mRankTagAdapter?.setNewData(dataList)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDarkMode(isDarkMode: Boolean) {
        // A call made before setup finishes is dropped and not stored, so the tags render with
        // isDarkMode false until the method is called again.
        if (!isLoadingFlag) return
        this.isDarkMode = isDarkMode
        mBinding.rcTag.background =
            AppUtils.getDrawable(if (isDarkMode) R.color.color_0e0c0b else R.color.white)
        mRankTagAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * The position is stored under "index" and becomes rankType in onCreate; the name becomes
         * rankName, which is used in analytics reports.
         */
        fun newInstance(position: Int, rankName: String): RankFragment {
            val fragment = RankFragment()
            val args = Bundle()
            args.putInt("index", position)
            args.putString("name", rankName)
            fragment.arguments = args
            return fragment
        }
    }
}
