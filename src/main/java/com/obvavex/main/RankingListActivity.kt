/*
 * Shows a tabbed set of ranking lists whose tabs come from configs fetched asynchronously, and
 * closes the screen with a toast if none arrive. Once the configs are stored, setupTabs builds a
 * ViewPager2 adapter backed by a position-keyed cache of RankFragment instances, links it to the
 * TabLayout, and picks the start page from the "type" extra. An app-bar offset listener flips the
 * collapsed flag once the bar scrolls past 99dp, then restyles every tab and switches each cached
 * fragment's dark mode. updateTabStyle reads that flag, so the flag must change before the
 * restyling loop runs. Tab selection drives lazy loading, the page-ready callback and analytics
 * reports.
 */
package com.obvavex.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.video.HomeVideoManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.RankConfigEntity
import com.obvavex.main.databinding.HomeActivityRankBinding
import com.obvavex.view.ss.SuperView
import kotlin.math.abs

class RankingListActivity : BaseActivity() {
    //onCreate中初始化赋值
    lateinit var binding: HomeActivityRankBinding

    /**
     * Stays null until setupTabs runs, which happens only after the configs have arrived.
     */
    private var pagerAdapter: FragmentStateAdapter? = null
    /**
     * Set when the app bar has scrolled past 99dp. It guards the listener so restyling happens
     * once per crossing rather than on every offset change, and it chooses the dark or light
     * colors in updateTabStyle.
     */
    private var collapsed = false
    /**
     * Updated in onTabSelected and used to mark the selected tab when all tabs are restyled. Its
     * start value of 0 matches the initial styling in setupTabs.
     */
    private var currentTab = 0
    /**
     * Read from the "type" extra; 0 means no preferred tab, so the first page is shown.
     */
    private var rankType = 0

    /**
     * Cache keyed by page position, so the tab listener and the collapse handler reach the same
     * instances the adapter created. Positions not yet requested hold null, and the exception that
     * calling them raises is caught in the collapse loops.
     */
    private val fragments: SparseArray<RankFragment> = SparseArray()
    /**
     * One entry per tab, in tab order. It is filled only by loadRankList.
     */
    private val rankConfigs: MutableList<RankConfigEntity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeActivityRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarAlphaForView(binding.vEmpty)
        AppUtils.instance.enlargeTouchSlop(binding.viewPager)
        binding.ivBack.setOnClickListener { finish() }
        rankType = intent.getIntExtra("type", 0)

        loadRankList()
    }

    /**
     * Creates the fragment from the config at this position on the first request, then returns the
     * cached instance on later calls. The position must be within rankConfigs.
     */
    private fun obtainFragment(position: Int): BaseFragment {
        if (fragments[position] == null) {
            val rankConfig = rankConfigs[position]
            fragments.put(
                position,
                RankFragment.newInstance(rankConfig.rankType, rankConfig.rankName)
            )
        }
        return fragments[position]
    }

    private fun loadRankList() {
        // setupTabs must run only after addAll, because the adapter count, the tab styling and the
        // start page all read rankConfigs.
        HomeVideoManager.fetchRankConfigs { rankConfigs ->
            if (rankConfigs.isNullOrEmpty()) {
                showToast("该功能暂时没有上线")
                finish()
            } else {
                this.rankConfigs.addAll(rankConfigs)
                setupTabs()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTabs() {
        // verticalOffset is 0 when the bar is fully expanded and becomes negative as it collapses;
        // the title and top background depend only on whether it is at 0.
        binding.appBar.addOnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            if (verticalOffset == 0) {
                binding.tvTitle.visibility = View.GONE
                binding.flTop.setBackgroundColor(AppUtils.instance.getColor(R.color.transparent))
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                binding.flTop.setBackgroundColor(AppUtils.instance.getColor(R.color.color_0e0c0b))
            }
            // Example: at 3x density, 99dp is 297px, so an offset of -300 enters this branch once.
            // collapsed is set before the loop so each tab gets the dark colors.
            if (abs(verticalOffset) > AppUtils.instance.dpToPx(99f) && !collapsed) {
                collapsed = true
                for (i in rankConfigs.indices) {
                    updateTabStyle(
                        binding.tabLayout.getTabAt(i)!!,
                        i == currentTab,
                        rankConfigs[i].rankName
                    )
                    try {
                        fragments[i].setDarkMode(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                binding.tabLayout.setBackgroundColor(AppUtils.instance.getColor(R.color.color_0e0c0b))
                binding.vLine.setBackgroundColor(AppUtils.instance.getColor(R.color.color_2A2828))
            }
            // At exactly 99dp neither branch fires, so the current state is kept.
            if (abs(verticalOffset) < AppUtils.instance.dpToPx(99f) && collapsed) {
                binding.vLine.setBackgroundColor(AppUtils.instance.getColor(R.color.color_f3f3f3))
                binding.tabLayout.background =
                    AppUtils.instance.getDrawable(R.drawable.round_white_top_10dp)
                // Cleared before the loop so updateTabStyle applies the light colors.
                collapsed = false
                for (i in rankConfigs.indices) {
                    updateTabStyle(
                        binding.tabLayout.getTabAt(i)!!,
                        i == currentTab,
                        rankConfigs[i].rankName
                    )
                    try {
                        fragments[i].setDarkMode(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Pages come from obtainFragment, so the cache holds the very instances the pager
        // displays.
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return obtainFragment(position)
            }

            override fun getItemCount(): Int {
                return rankConfigs.size
            }
        }
        binding.viewPager.adapter = pagerAdapter
        // The configure callback is empty because titles and looks come from the custom view that
        // updateTabStyle sets.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { _: TabLayout.Tab, _: Int -> }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // No title is passed here; a blank title leaves the text already set unchanged.
                updateTabStyle(tab, true)
                obtainFragment(tab.position).onLazyLoad()
                currentTab = tab.position
                AnalyticsEvent.LeaderboardPageEvent.report(name = rankConfigs[tab.position].rankName)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
                obtainFragment(tab.position).onPageReady()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Keeps every page alive offscreen, so the cached fragments stay attached while tabs
        // switch.
        binding.viewPager.offscreenPageLimit = rankConfigs.size
        // The first styling pass also installs each tab's custom view and title, and marks tab 0
        // as selected.
        for (i in rankConfigs.indices) {
            updateTabStyle(
                binding.tabLayout.getTabAt(i)!!,
                i == 0,
                rankConfigs[i].rankName
            )
        }

        var currentPosition = 0
        // If several configs share the type, the last match wins; if none match, page 0 stays.
        // Example: type 3 with config types [1, 3, 5] selects position 1.
        if (rankType != 0) {
            rankConfigs.forEachIndexed { index, it ->
                if (it.rankType == rankType) {
                    currentPosition = index
                }
            }
        }
        AnalyticsEvent.LeaderboardPageEvent.report(name = rankConfigs[currentPosition].rankName)
        binding.viewPager.currentItem = currentPosition
    }

    /**
     * The custom view is inflated once per tab and reused. The colors depend on both selected and
     * collapsed.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean, title: String = "") {
        if (tab.customView == null) {
            tab.setCustomView(R.layout.home_view_tab_rank)
        }
        val tvTabTitle = tab.customView!!.findViewById<TextView>(R.id.tvTabTitle)
        val ivLine = tab.customView!!.findViewById<SuperView>(R.id.ivLine)
        val ivLeft = tab.customView!!.findViewById<ImageView>(R.id.ivLeft)
        val ivRight = tab.customView!!.findViewById<ImageView>(R.id.ivRight)
        ivLine.setColorNormal(AppUtils.instance.getColor(if (collapsed) R.color.white else R.color.color_0e0c0b))
        if (!title.isBlank()) {
            tvTabTitle.text = title
        }
        if (selected) {
            tvTabTitle.setTextColor(AppUtils.instance.getColor(if (collapsed) R.color.white else R.color.color_2A2828))
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tvTabTitle.setTypeface(null, Typeface.BOLD)
            ivLine.visibility = View.VISIBLE
            ivLeft.visibility = View.VISIBLE
            ivRight.visibility = View.VISIBLE
        } else {
            tvTabTitle.setTextColor(AppUtils.instance.getColor(if (collapsed) R.color.color_949494 else R.color.color_2A2828))
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tvTabTitle.setTypeface(null, Typeface.NORMAL)
            ivLine.visibility = View.GONE
            ivLeft.visibility = View.GONE
            ivRight.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The default type 0 opens on the first tab.
         */
        fun start(context: Context, type: Int = 0) {
            context.startActivity(Intent(context, RankingListActivity::class.java).putExtra("type", type))
        }
    }
}
