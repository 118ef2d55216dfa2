/*
 * Shows a record screen made of a ViewPager2 with one page, holding a KCoinRecordFragment, linked
 * to a TabLayout by TabLayoutMediator. Fragments are created on demand and cached by position, so
 * the pager adapter and the tab listener work on the same instance. Selecting a tab restyles its
 * custom view and calls onLazyLoad on that page's fragment. Unselecting a tab restyles it and
 * calls onPageReady.
 */
package com.obvavex.fund

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.fund.databinding.FundActivityKcoinRecordBinding

class KCoinRecordActivity : BaseActivity() {
    private val binding by lazy { FundActivityKcoinRecordBinding.inflate(layoutInflater) }
    /**
     * Cache of page fragments keyed by pager position, shared by createFragment and the tab
     * listener.
     */
    private var fragments = SparseArray<BaseFragment>()
    /**
     * The first call for a position creates KCoinRecordFragment.newInstance(position) and stores
     * it. Later calls return that same object, so position 0 asked for twice yields one fragment.
     */
    private fun getOrCreateFragment(position: Int): BaseFragment {
        if (fragments.get(position) == null) {
            fragments.put(position, KCoinRecordFragment.newInstance(position))
        }
        return fragments.get(position)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, KCoinRecordActivity::class.java))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor(Color.WHITE)

        // getItemCount is 1, so position 0 is the only page and the only fragment ever requested.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 1
            }

            override fun createFragment(position: Int): Fragment {
                return getOrCreateFragment(position)
            }
        }

        // The listener is registered before the mediator is attached, so it is already in place
        // when tabs are created and selected.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
                getOrCreateFragment(tab.position).onLazyLoad()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
                getOrCreateFragment(tab.position).onPageReady()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.currentItem = 0
        // The third argument turns on auto-refresh, so the mediator rebuilds the tabs when the
        // adapter's data changes.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true
        ) { tab: TabLayout.Tab, position: Int -> this.onConfigureTab(tab, position) }
            .attach()
    }

    /**
     * The custom tab layout is inflated only the first time a tab is styled. A blank text keeps
     * the current title. The select flag switches between dark bold text with a visible underline
     * image and grey normal text with the underline gone.
     */
    private fun updateTab(tab: TabLayout.Tab, select: Boolean, text: String = "") {
        if (tab.customView == null) {
            tab.setCustomView(R.layout.fund_view_tab)
        }
        val textView = tab.customView!!.findViewById<TextView>(R.id.tvTabTitle)
        val lineView = tab.customView!!.findViewById<ImageView>(R.id.ivLine)
        if (text.isNotBlank()) {
            textView.text = text
        }
        if (select) {
            textView.setTextColor(AppUtils.getColor(R.color.gray_382A1D))
            textView.setTypeface(null, Typeface.BOLD)
            lineView.visibility = View.VISIBLE
        } else {
            textView.setTextColor(AppUtils.getColor(R.color.gray_8c8c8c))
            textView.setTypeface(null, Typeface.NORMAL)
            lineView.visibility = View.GONE
        }
    }

    private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

}
