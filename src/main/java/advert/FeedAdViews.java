/*
 * Builds Android views for feed ads from the ad SDK. createFeedView picks one of four binders from
 * the ad's image mode and the entity's info-type flag. Each binder either inflates its layout and
 * stores a new holder and mediation binder in the view's tag, or reuses the holder already in that
 * tag. It then hands off to bindInteraction, which registers click and creative views and fills
 * the title, description and button text. The image binders then load a picture with Glide, and a
 * view passed back in must carry the holder type of the branch that receives it.
 */
package advert;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.obvavex.base.R;
import com.obvavex.base.model.entity.AdEntity;
import com.obvavex.base.util.CommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告view
 */

public class FeedAdViews {
    /**
     * 创建广告view
     */
    public static View createFeedView(AdEntity adParams, TTFeedAd feedAd, Activity mActivity, View view, TTNativeAd.AdInteractionListener bannerInteractionListener){
        // 图片模式 5、15 为视频样式，其余按图片样式展示
        if (feedAd.getImageMode() != 5 && feedAd.getImageMode() != 15) {
            // Debug logging only: the mode and image list printed here do not affect which binder
            // runs.
            CommUtil.INSTANCE.logDebugDefault(feedAd.getImageMode() + "");
            CommUtil.INSTANCE.logDebugDefault(String.valueOf(feedAd.getImageList()));
            // Example: mode 3 with isInfoTypeOut true goes to bindLogoutImageFeed, and mode 15
            // with it false goes to bindLargeVideoFeed. Every binder gets a null root, so an
            // inflated view is not attached to any parent.
            if (adParams.isInfoTypeOut())
                view = bindLogoutImageFeed(null, view, feedAd, mActivity, bannerInteractionListener);
            else
                view = bindImageFeed(null, view, feedAd, mActivity, bannerInteractionListener);
        } else {
            if (adParams.isInfoTypeOut())
                view = bindLogoutVideoFeed(null, view, feedAd, mActivity, bannerInteractionListener);
            else
                view = bindLargeVideoFeed(null, view, feedAd, mActivity, bannerInteractionListener);
        }
        // May be null when the chosen binder had no view passed in and inflation threw.
        return view;
    }

    /**
     * 绑定数据与监听
     */
    private static void bindInteraction(View convertView, ViewHolder viewHolder, TTFeedAd feedAd, MediationViewBinder mediaViewBinder, Activity mActivity, TTNativeAd.AdInteractionListener bannerInteractionListener){
        // The whole card plus title, description and main image are passed as ordinary click
        // targets.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(convertView);
        clickViews.add(viewHolder.title);
        clickViews.add(viewHolder.description);
        clickViews.add(viewHolder.mainImage);
        //注册可点击view
        List<View> creativeViews = new ArrayList<>();
        // The action button alone is registered as a creative view, kept apart from the plain
        // click list.
        creativeViews.add(viewHolder.actionButton);
        // Registration errors, including a failed ViewGroup cast of convertView, are only printed,
        // so the texts below are still set even when clicks were not wired up.
        try {
            feedAd.registerViewForInteraction(mActivity, (ViewGroup) convertView, clickViews, creativeViews, null, bannerInteractionListener, mediaViewBinder);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Title is set every time, but description only when non-null, so a reused view keeps its
        // earlier description text if the new ad has none.
        viewHolder.title.setText(feedAd.getTitle());
        if (feedAd.getDescription() != null)
            viewHolder.description.setText(feedAd.getDescription());
        //判断交互类型是下载（4）还是拨打电话（5）
        if (feedAd.getInteractionType() == 4) {
            viewHolder.actionButton.setText("立即下载");
        }
        // Any other interaction type leaves the button text as the layout or a previous binding
        // left it.
        if (feedAd.getInteractionType() == 5) {
            viewHolder.actionButton.setText("立即拨打");
        }
    }
    /**
     * 绑定带有图片的数据
     */
    @Nullable
    private static View bindImageFeed(ViewGroup rootView, View convertView, TTFeedAd feedAd, Activity mActivity, TTNativeAd.AdInteractionListener bannerInteractionListener) {
        // Both stay null if inflation throws; the null-view check below then returns early.
        ImageViewHolder viewHolder = null;
        MediationViewBinder mediaViewBinder = null;

        // One layout id serves both inflation and the mediation binder, so the binder's ids refer
        // to views in this layout.
        int layoutId = R.layout.item_ad_feed;
        try {
            // A fresh view gets a new holder and binder; a passed-in view reuses both from its
            // tag, skipping the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(layoutId, rootView, false);
                viewHolder = new ImageViewHolder();

                int title_id = R.id.tvTitle;
                int description_id = R.id.tvIntroduce;
                int image_id = R.id.ivImage;

                viewHolder.title = convertView.findViewById(title_id);
                viewHolder.description = convertView.findViewById(description_id);
                viewHolder.mainImage = convertView.findViewById(image_id);
                viewHolder.actionButton = convertView.findViewById(R.id.tvCreate);
                viewHolder.logo = convertView.findViewById(R.id.ivLogo);

                // The binder is given title, description and main image ids; the action button and
                // logo ids are not passed to it.
                mediaViewBinder = new MediationViewBinder.Builder(layoutId)
                        .titleId(title_id)
                        .descriptionTextId(description_id)
                        .mainImageId(image_id)
                        .build();

                viewHolder.mediationBinder = mediaViewBinder;
                // The tag is what lets the else branch recover holder and binder on a later call
                // with this same view.
                convertView.setTag(viewHolder);
            } else {
                // Assumes the view was built by an image binder; a tag of another type throws
                // here, is caught, and leaves viewHolder null.
                viewHolder = (ImageViewHolder) convertView.getTag();

                mediaViewBinder = viewHolder.mediationBinder;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Only a failed inflation leaves convertView null, and the caller then receives null
        // instead of a view.
        if (convertView == null)
            return null;

        bindInteraction(convertView, viewHolder, feedAd, mediaViewBinder, mActivity, bannerInteractionListener);

        //显示图片资源
        if (feedAd.getImageList() !=null && feedAd.getImageList().size() > 0) {
            // Only index 0 is shown even when the list holds several images, and
            // DiskCacheStrategy.NONE keeps Glide from writing the picture to its disk cache.
            Glide.with(mActivity)
                    .load(feedAd.getImageList().get(0).getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.mainImage);
        } else {
            // With no image list, the icon URL is the fallback; a null or empty icon URL hides the
            // image view instead.
            if (feedAd.getIcon().getImageUrl() != null && !feedAd.getIcon().getImageUrl().equals(""))
                Glide.with(mActivity)
                    .load(feedAd.getIcon().getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.mainImage);
            else
                viewHolder.mainImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 包含视频的。
     */
    @Nullable
    private static View bindLargeVideoFeed(ViewGroup rootView, View convertView, TTFeedAd feedAd, Activity mActivity, TTNativeAd.AdInteractionListener bannerInteractionListener) {
        // Holder and binder stay null if inflation throws, so the check below returns null.
        VideoViewHolder viewHolder = null;
        MediationViewBinder mediaViewBinder = null;

        int layoutId = R.layout.item_ad_large_video_feed;

        try {
            if (convertView == null) {
                // The view is inflated from item_ad_video_feed, while the binder below is built
                // with item_ad_large_video_feed.
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_ad_video_feed, rootView, false);
                viewHolder = new VideoViewHolder();

                int title_id = R.id.tvTitle;
                int description_id = R.id.tvIntroduce;
                // flVideo is kept as the FrameLayout mediaView and its id is passed to the binder
                // as the media view.
                int mediaView_id = R.id.flVideo;

                viewHolder.title = convertView.findViewById(title_id);
                viewHolder.description = convertView.findViewById(description_id);
                viewHolder.mediaView = convertView.findViewById(mediaView_id);
                viewHolder.actionButton = convertView.findViewById(R.id.tvCreate);
                viewHolder.logo = convertView.findViewById(R.id.ivLogo);

                mediaViewBinder = new MediationViewBinder.Builder(layoutId)
                        .titleId(title_id)
                        .descriptionTextId(description_id)
                        .mediaViewIdId(mediaView_id)
                        .build();

                viewHolder.mediationBinder = mediaViewBinder;
                convertView.setTag(viewHolder);
            } else {
                // Assumes the passed-in view was built by a video binder and carries a
                // VideoViewHolder tag.
                viewHolder = (VideoViewHolder) convertView.getTag();
                mediaViewBinder = viewHolder.mediationBinder;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (convertView == null)
            return null;

        // Video binders stop after bindInteraction; nothing in this class puts content into
        // flVideo.
        bindInteraction(convertView, viewHolder, feedAd, mediaViewBinder, mActivity, bannerInteractionListener);
        return convertView;
    }

    /**
     * 绑定带有图片的数据
     */
    @Nullable
    private static View bindLogoutImageFeed(ViewGroup rootView, View convertView, TTFeedAd feedAd, Activity mActivity, TTNativeAd.AdInteractionListener bannerInteractionListener) {
        ImageViewHolder viewHolder = null;
        MediationViewBinder mediaViewBinder = null;
        // Same flow as bindImageFeed, but with the logout layout, used when the entity's info type
        // is out.
        int layoutId = R.layout.item_ad_logout_feed;
        try {
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(layoutId, rootView, false);
                viewHolder = new ImageViewHolder();

                int title_id = R.id.tvTitle;
                int description_id = R.id.tvIntroduce;
                int image_id = R.id.ivImage;

                viewHolder.title = convertView.findViewById(title_id);
                viewHolder.description = convertView.findViewById(description_id);
                viewHolder.mainImage = convertView.findViewById(image_id);
                viewHolder.actionButton = convertView.findViewById(R.id.tvCreate);
                viewHolder.logo = convertView.findViewById(R.id.ivLogo);

                mediaViewBinder = new MediationViewBinder.Builder(layoutId)
                        .titleId(title_id)
                        .descriptionTextId(description_id)
                        .mainImageId(image_id)
                        .build();

                viewHolder.mediationBinder = mediaViewBinder;
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ImageViewHolder) convertView.getTag();

                mediaViewBinder = viewHolder.mediationBinder;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (convertView == null)
            return null;

        bindInteraction(convertView, viewHolder, feedAd, mediaViewBinder, mActivity, bannerInteractionListener);

        //显示图片资源
        if (feedAd.getImageList() !=null && feedAd.getImageList().size() > 0) {
            Glide.with(mActivity)
                    .load(feedAd.getImageList().get(0).getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.mainImage);
        } else {
            // Unlike bindImageFeed, the icon URL is loaded without a null or empty check and the
            // image view is never hidden.
            Glide.with(mActivity)
                    .load(feedAd.getIcon().getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.mainImage);
        }

        return convertView;
    }

    /**
     * 包含视频的。
     */
    @Nullable
    private static View bindLogoutVideoFeed(ViewGroup rootView, View convertView, TTFeedAd feedAd, Activity mActivity, TTNativeAd.AdInteractionListener bannerInteractionListener) {
        VideoViewHolder viewHolder = null;
        MediationViewBinder mediaViewBinder = null;
        // Same flow as bindLargeVideoFeed, but here one layout id serves both inflation and the
        // binder.
        int layoutId = R.layout.item_ad_logout_video_feed;
        try {
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(layoutId, rootView, false);
                viewHolder = new VideoViewHolder();

                int title_id = R.id.tvTitle;
                int description_id = R.id.tvIntroduce;
                int mediaView_id = R.id.flVideo;

                viewHolder.title = convertView.findViewById(title_id);
                viewHolder.description = convertView.findViewById(description_id);
                viewHolder.mediaView = convertView.findViewById(mediaView_id);
                viewHolder.actionButton = convertView.findViewById(R.id.tvCreate);
                viewHolder.logo = convertView.findViewById(R.id.ivLogo);

                mediaViewBinder = new MediationViewBinder.Builder(layoutId)
                        .titleId(title_id)
                        .descriptionTextId(description_id)
                        .mediaViewIdId(mediaView_id)
                        .build();

                viewHolder.mediationBinder = mediaViewBinder;
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VideoViewHolder) convertView.getTag();
                mediaViewBinder = viewHolder.mediationBinder;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (convertView == null)
            return null;

        bindInteraction(convertView, viewHolder, feedAd, mediaViewBinder, mActivity, bannerInteractionListener);
        // Returns the view with texts and listeners bound; video content is left to the binder's
        // media view.
        return convertView;
    }

    /**
     * Holds the shared fields read by bindInteraction; each binder fills them once per inflated
     * view and reuses them through the view tag.
     */
    private static class ViewHolder {
        MediationViewBinder mediationBinder = null;
        ImageView mainImage = null;
        TextView actionButton = null;
        TextView title = null;
        TextView description = null;
        ImageView logo = null;
    }

    private static class VideoViewHolder extends ViewHolder {
        /**
         * Only the video binders set this; in video holders mainImage is never assigned and stays
         * null.
         */
        FrameLayout mediaView = null;
    }

    /**
     * Adds no fields; its distinct type is what the image binders cast the tag to.
     */
    private static class ImageViewHolder extends ViewHolder {
    }
}
