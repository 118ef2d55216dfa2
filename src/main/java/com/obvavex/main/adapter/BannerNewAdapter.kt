/*
 * Shows banner entries as carousel pages. Each bind loads the entry's image with Glide, sets its
 * title and reports a show event. A tap reports a click, then opens either a web page or a
 * compilation screen. onBindView needs the shared request manager and openBannerItem needs the
 * current activity, and each stops early when its value is null.
 */
package com.obvavex.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gcssloop.widget.RCImageView
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.BannerIEntity
import com.obvavex.base.web.WebViewActivity
import com.obvavex.main.CompilationActivity
import com.obvavex.main.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerNewAdapter(mDatas: MutableList<BannerIEntity>) : BannerAdapter<BannerIEntity, BannerNewAdapter.TopLineHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TopLineHolder {
        val view = BannerUtils.getView(parent, R.layout.home_item_banner)
        return TopLineHolder(view)
    }

    override fun onBindView(holder: TopLineHolder, data: BannerIEntity, position: Int, size: Int) {
        // With no request manager the whole bind is skipped, so that page gets no title, no
        // listener and no show event.
        val requestManager = AppUtils.requestManager ?: return
        requestManager
            .load(data.imgUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.mipmap.home_banner_holder)
            .into(holder.banner)

        holder.text.text = data.name

        //上报引用页面轮播图展示事件
        AnalyticsEvent.BannerShowEvent.report(name = data.name)
        // The listener is set again on every bind, so a recycled holder always opens the entry it
        // was last bound to.
        holder.banner.setOnClickListener {
            openBannerItem(data, it)

        }
    }

    /**
     * 点击轮播跳转
     */
    private fun openBannerItem(data: BannerIEntity, view: View) {
        val mContext = AppUtils.currentActivity ?: return
        //上报引用页面轮播图点击事件
        AnalyticsEvent.BannerClickEvent.report(name = data.name)
        // A non-empty url takes priority. An entry with an empty url falls back to its fakeId,
        // with sourceFrom 1 passed as its origin.
        if (data.url.isNotEmpty()) WebViewActivity.start(mContext, data.url)
        else CompilationActivity.start(mContext, data.fakeId, sourceFrom = 1)
    }

    class TopLineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: RCImageView = view.findViewById(R.id.ivBanner)
        val text: TextView = view.findViewById(R.id.tvTitle)
    }
}
