/*
 * Hosts a two-page pager under custom-styled tabs: page 0 holds a WatchFragment titled "收藏" and
 * page 1 a FindFragment titled "精选", and it opens on page 1. Selecting a tab restyles it,
 * lazy-loads that page's fragment and reports an analytics event; a user who is not logged in and
 * picks page 0 is moved back to page 1 after 200 ms. styleTab records in findSelected whether the
 * featured tab is the selected one, and onLazyLoad reads it to decide which child to load. All
 * wiring runs in onCreate, before the view is returned.
 */
package com.obvavex.main

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.util.CommUtil
import com.obvavex.main.databinding.HomeFragmentMainBinding

class MainFindFragment : BaseFragment() {

    /**
     * Filled lazily by getOrCreateFragment, which the adapter, the tab listener and the page
     * callbacks all go through.
     */
    private var watchFragment: WatchFragment? = null
    private var findFragment: FindFragment? = null
    /**
     * Lazy so setupViewPager can use the views in onCreate, before onCreateView hands back the
     * same root.
     */
    private val binding: HomeFragmentMainBinding by lazy {
        HomeFragmentMainBinding.inflate(layoutInflater)
    }
    /**
     * Rewritten by every styleTab call, so the last call wins; when tabs switch, the unselect call
     * comes first and the select call settles the value.
     */
    private var findSelected=true
    private fun setupViewPager() {
        binding.trendViewPager.adapter = object : FragmentStateAdapter(this@MainFindFragment) {

            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment = getOrCreateFragment(position)
        }
        binding.trendViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                //阻止父布局拦截触摸事件
                binding.trendViewPager.parent.requestDisallowInterceptTouchEvent(true)
            }
        })
        // The configuration block is empty; tab titles come from the custom views set by styleTab.
        TabLayoutMediator(binding.trendTabLayout, binding.trendViewPager, true) { tab, position ->
        }.attach()
        binding.trendTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTab(tab, true)
                // The newly selected page loads, while the page being left gets onPageReady in
                // onTabUnselected.
                getOrCreateFragment(tab.position).onLazyLoad()
                if (tab.position == 0) {
                    //首页看短剧点击
                    AnalyticsEvent.HomeWatchDramaEvent.report()
                } else {
                    //精选 首页发现-点击
                    AnalyticsEvent.HomeSelectionEvent.report()
                }
                // A logged-out user cannot stay on page 0; after 200 ms the pager returns to page
                // 1.
                if (tab.position == 0 && !AccountManager.isLoggedIn) {
                    CommUtil.postDelayedOnMain(200) { selectFindTab() }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab, false)
                getOrCreateFragment(tab.position).onPageReady()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.trendViewPager.currentItem = 1
        // With two pages and a limit of 2, both pages stay attached.
        binding.trendViewPager.offscreenPageLimit = 2
        // Order matters: styling the selected "精选" tab last leaves findSelected true.
        styleTab(binding.trendTabLayout.getTabAt(0)!!, false,"收藏")
        styleTab(binding.trendTabLayout.getTabAt(1)!!, true,"精选")
        binding.ivSearch.setOnClickListener {
            AnalyticsEvent.DiscoverSearchClickEvent.report()
            SearchActivity.start(baseActivity!!)
        }
    }

    private fun selectFindTab() {
        binding.trendViewPager.currentItem = 1
    }

    /**
     * Inflates the custom view only once per tab; a blank name keeps the existing title, so calls
     * from the listeners restyle without renaming.
     */
    private fun styleTab(tab: TabLayout.Tab, selected: Boolean, name: String = "") {
        if (tab.customView == null) {
            tab.setCustomView(R.layout.home_view_tab_main)
        }
        val tvTitle = tab.customView!!.findViewById<TextView>(R.id.tvTabTitle)
        val ivLine = tab.customView!!.findViewById<ImageView>(R.id.ivLine)
        if (name.isNotBlank()) {
            tvTitle.text = name
        }
        // True only for a selected tab whose title reads "精选".
        findSelected = selected && tvTitle.text.toString()=="精选"
        if (selected) {
            tvTitle.setTextColor(AppUtils.instance.getColor(R.color.white))
            tvTitle.setTypeface(null, Typeface.BOLD)
            ivLine.visibility = View.VISIBLE
        } else {
            tvTitle.setTextColor(AppUtils.instance.getColor(R.color.white_trans_b3))
            tvTitle.setTypeface(null, Typeface.NORMAL)
            ivLine.visibility = View.GONE
        }
    }

    private fun getOrCreateFragment(position: Int): BaseFragment {
        //收藏
        return if (position == 0) {
            // Looks for the "f"-prefixed tag that FragmentStateAdapter gives its fragments, so an
            // instance the system restored is reused instead of a second one being created.
            watchFragment ?: (childFragmentManager.findFragmentByTag("f$position") as? WatchFragment
                ?: WatchFragment()).also {
                watchFragment = it
            }
        } else {
            findFragment ?: (childFragmentManager.findFragmentByTag("f$position") as? FindFragment
                ?: FindFragment()).also {
                findFragment = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Forwarded only to the find page's fragment.
     */
    override fun onPageReady() {
        super.onPageReady()
        findFragment?.onPageReady()
    }

    /**
     * Loads whichever child findSelected points to; if the watch page is current and no one is
     * logged in, it moves to page 1 instead of loading.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        //精选
        if (findSelected) {
            findFragment?.onLazyLoad()
            //发现 首页发现-点击
            AnalyticsEvent.HomeSelectionEvent.report()
        } else {
            if (!AccountManager.isLoggedIn) {
                CommUtil.postDelayedOnMain(200) { selectFindTab() }
            } else {
                watchFragment?.onLazyLoad()
                //看短剧-点击
                AnalyticsEvent.HomeWatchDramaEvent.report()
            }
        }
    }

}
