/*
 * Shows a single-page liked-items screen: the pager's only page is a MyLikeFragment covering the
 * ten years up to the moment it is created. Fragments are built once per position and kept in a
 * SparseArray, and the adapter and the tab listener share them. Tab selection restyles the tab
 * with a custom view and lazy-loads the page, while leaving a tab calls onPageReady.
 */
package com.obvavex.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.main.databinding.HomeActivtyLikeBinding
import com.obvavex.view.ss.SuperView

class MyLikeActivity : BaseActivity() {
    companion object MyWatchLauncher {

        /**
         * Opens this screen from any Context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyLikeActivity::class.java))
        }
    }

    private val binding: HomeActivtyLikeBinding by lazy {
        HomeActivtyLikeBinding.inflate(layoutInflater)
    }
    /**
     * Per-position cache; getOrCreateFragment fills it and returns the same instance on later
     * calls.
     */
    private val fragments = SparseArray<BaseFragment>()

    private fun getOrCreateFragment(position: Int): BaseFragment {
        if (fragments[position] == null) {
            fragments.put(
                position,
                if (position == 0) {
                    // Both branches build the same window: now minus 86,400,000 ms × 3650, which
                    // is 315,360,000,000 ms, up to now, with both ends fixed when the fragment is
                    // first created.
                    MyLikeFragment.newInstance(
                        System.currentTimeMillis() - 86400000L * 3650,
                        System.currentTimeMillis()
                    )
                } else {
                    MyLikeFragment.newInstance(
                        System.currentTimeMillis() - 86400000L * 3650,
                        System.currentTimeMillis()
                    )
                }
            )
        }
        return fragments[position]
    }

    /**
     * Inflates the custom tab view once; a blank name keeps the current title.
     */
    private fun styleTab(tab: TabLayout.Tab, selected: Boolean, name: String = "") {
        if (tab.customView == null) {
            tab.setCustomView(R.layout.home_view_tab_like)
        }
        val tvTitle = tab.customView!!.findViewById<TextView>(R.id.tvTabTitle)
        val ivLine = tab.customView!!.findViewById<SuperView>(R.id.ivLine)
        if (name.isNotBlank()) {
            tvTitle.text = name
        }
        if (selected) {
            tvTitle.setTextColor(AppUtils.instance.getColor(R.color.gray_382A1D))
            tvTitle.setTypeface(null, Typeface.BOLD)
            ivLine.visibility = View.VISIBLE
        } else {
            tvTitle.setTextColor(AppUtils.instance.getColor(R.color.gray_8c8c8c))
            tvTitle.setTypeface(null, Typeface.NORMAL)
            ivLine.visibility = View.GONE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor(Color.WHITE)
        binding.viewPager.adapter = object : FragmentStateAdapter(this@MyLikeActivity) {

            // Only position 0 is ever requested, so only the first branch of getOrCreateFragment
            // runs here.
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment =
                getOrCreateFragment(position)
        }

        // Registered before the mediator attaches, so the tab selection the mediator makes while
        // building the tabs reaches this listener and styles the tab.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTab(tab, true)
                getOrCreateFragment(tab.position).onLazyLoad()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab, false)
                getOrCreateFragment(tab.position).onPageReady()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.currentItem = 0
        // The empty block leaves the tab text to the custom view set up by styleTab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
        }.attach()

    }
}
