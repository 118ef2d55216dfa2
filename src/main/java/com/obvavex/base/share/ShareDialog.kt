/*
 * Bottom sheet that shares a compilation through WxProvider. showShare displays the sheet, reports
 * analytics, builds the link and text, and binds the two channel buttons. Each button reports the
 * share, dispatches EVENT_SHARE, closes the sheet after 500 ms and loads the cover with Glide into
 * a target that sends the web page share once the bitmap is ready.
 */
package com.obvavex.base.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daohen.social.wx.library.WxProvider
import com.obvavex.base.R
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.databinding.DialogShareBinding
import com.obvavex.base.dialog.BaseBottomSheetDialog
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.util.CommUtil
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ShareDialog(val activity: BaseActivity) : BaseBottomSheetDialog(activity)  {
    private lateinit var binding: DialogShareBinding

    override fun createView(context: Context): View {
        binding = DialogShareBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onContentReady(view: View?) {

    }

    /**
     * Click listeners are replaced on every call, so they always capture the latest arguments.
     */
    fun showShare(title:String,describe:String?,coverImgUrl:String?,compilationId:Long,scene: Int){
        super.show()
        AnalyticsEvent.ContentShareWindowShowEvent.report(scene)

        // For compilationId 42 this is the test web host followed by
        // /lkShareDown?compilationsId=42&clientId= and the client id.
        val shareUrl = "${HostConfig.testWebHost}/lkShareDown?compilationsId=${compilationId}&clientId=${HostConfig.clientId}"
        val shareTitle = "快来和我一起看《${title}》,内容太精彩了"
        // A null, empty or whitespace-only describe falls back to the fixed text.
        val shareDescribe = if(describe.isNullOrBlank()) "示例影视，热门短剧免费看" else describe
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
        binding.tvWeiXinCircle.setOnClickListener {
            AppApi.reportCompilationShare(compilationId)
            ComponentHub.getInstance().dispatch(ComponentHub.EVENT_SHARE)
            // The sheet closes after 500 ms, while the cover load and the share continue through
            // the target.
            CommUtil.postDelayedOnMain(500) {
                this.dismiss()
            }
            AnalyticsEvent.SharingChannelClickEvent.report(scene, channel = 2)
            // The cover is decoded at 100x100 with no disk cache, and a null or blank cover URL
            // loads the launcher icon instead. If getLoadingHelper returns null, nothing is
            // shared.
            activity.getLoadingHelper()?.asBitmap()?.override(100, 100)?.diskCacheStrategy(
                DiskCacheStrategy.NONE)?.load(if(coverImgUrl.isNullOrBlank()) R.mipmap.ic_launcher else coverImgUrl)?.into(SessionShareTarget(shareUrl, shareTitle, shareDescribe))

        }
        binding.tvWeiXinPeople.setOnClickListener {
            AppApi.reportCompilationShare(compilationId)
            ComponentHub.getInstance().dispatch(ComponentHub.EVENT_SHARE)
            CommUtil.postDelayedOnMain(500) {
                this.dismiss()
            }
            AnalyticsEvent.SharingChannelClickEvent.report(scene, channel = 1)
            // Works like the other button, but reports channel 1 and uses TimelineShareTarget,
            // which passes false as the last WxProvider argument.
            activity.getLoadingHelper()?.asBitmap()?.override(100, 100)?.diskCacheStrategy(
                DiskCacheStrategy.NONE)?.load(if(coverImgUrl.isNullOrBlank()) R.mipmap.ic_launcher else coverImgUrl)?.into(TimelineShareTarget(shareUrl, shareTitle, shareDescribe))

        }
    }

    class TimelineShareTarget(
        private val shareUrl: String,
        private val shareTitle: String,
        private val shareDescribe: String
    ) : SimpleTarget<Bitmap>() {
        /**
         * A failed load calls nothing, so no share is sent.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            WxProvider.get().shareWebpage(shareUrl, shareTitle, shareDescribe, resource, false)
        }
    }

    class SessionShareTarget(
        private val shareUrl: String,
        private val shareTitle: String,
        private val shareDescribe: String
    ) : SimpleTarget<Bitmap>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            // Passing true as the last argument is the only difference from TimelineShareTarget.
            WxProvider.get().shareWebpage(shareUrl, shareTitle, shareDescribe, resource, true)
        }
    }
}
