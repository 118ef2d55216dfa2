package com.obvavex.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import api.CompilationApi
import app.home.video.HomeVideoManager
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.GroupEntity
import com.obvavex.base.model.entity.PageResult
import com.obvavex.main.databinding.HomeFragmentHomeBinding

/** 剧场：搜索、排行入口、上次观看卡片，频道分页为 [CompilationFragment] */
class HomeFragment : BaseFragment() {

    private val binding by lazy { HomeFragmentHomeBinding.inflate(layoutInflater) }
    private var initialized = false
    private var historyClosed = false
    private var lastWatched: Compilation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        // Views and channels are set up on the first resume; the history card is refreshed on every one.
        if (!initialized) {
            initialized = true
            initViews()
            loadGroups()
        }
        loadHistory()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        loadHistory()
    }

    private fun initViews() {
        baseActivity?.setTransparentStatusBarForView(binding.vEmpty, false)
        binding.llSearch.setOnClickListener {
            AnalyticsEvent.TheaterSearchClickEvent.report()
            SearchActivity.start(baseActivity!!)
        }
        binding.ivRankList.setOnClickListener {
            AnalyticsEvent.LeaderboardEntryClickEvent.report()
            RankingListActivity.start(baseActivity!!, HostConfig.typeOne)
        }
        binding.emptyBinding.tvRefresh.setOnClickListener { loadGroups() }
        binding.noResultBinding.refreshText.setOnClickListener { loadGroups() }
        binding.ivClose.setOnClickListener {
            historyClosed = true
            binding.llWatchHistory.visibility = View.GONE
        }
        binding.llWatchHistory.setOnClickListener {
            val item = lastWatched ?: return@setOnClickListener
            AnalyticsEvent.RecordVideoClickEvent.report()
            CompilationActivity.start(baseActivity!!, item.fakeId, item.watchNum - 1, 0L, 3, false, true, item)
        }
    }

    /** Channels come from the theater config; a failed request shows the retry view, none at all the no-result view. */
    private fun loadGroups() {
        HomeVideoManager.fetchGroupList { groups ->
            if (!isViewActive()) return@fetchGroupList
            binding.emptyBinding.container.visibility = if (groups == null) View.VISIBLE else View.GONE
            binding.noResultBinding.contentLayout.visibility = if (groups?.isEmpty() == true) View.VISIBLE else View.GONE
            if (!groups.isNullOrEmpty() && binding.trendViewPager.adapter == null) showGroups(groups)
        }
    }

    private fun showGroups(groups: List<GroupEntity>) {
        // CompilationFragment counts its group index from 1.
        binding.trendViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = groups.size

            override fun createFragment(position: Int): Fragment =
                CompilationFragment.newInstance(position + 1, groups[position].channelName)
        }
        TabLayoutMediator(binding.trendTabLayout, binding.trendViewPager) { tab, position ->
            tab.text = groups[position].channelName
        }.attach()
        binding.trendTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                AnalyticsEvent.TheaterClassificationClickEvent.report(classificationName = tab.text.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** The card shows the newest entry of the watch history until the user closes it. */
    private fun loadHistory() {
        if (!initialized || historyClosed || !AccountManager.isLoggedIn) return
        CompilationApi.getUserHistory(1, object : ApiCallback<PageResult<Compilation>>(showToast = false) {
            override fun onSuccess2(result: PageResult<Compilation>) {
                if (!isViewActive() || historyClosed) return
                val item = result.data?.firstOrNull()
                lastWatched = item
                binding.llWatchHistory.visibility = if (item == null) View.GONE else View.VISIBLE
                if (item == null) return
                binding.tvTitle.text = item.title
                binding.tvSubTitle.text = "上次看到第${item.watchNum}集"
                AppUtils.loadVideoCover(item.coverImgUrl, binding.ivHistoryImg)
            }
        })
    }
}
