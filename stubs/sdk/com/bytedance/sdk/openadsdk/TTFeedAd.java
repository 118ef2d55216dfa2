// Stand-in for the CSJ ad SDK: a feed ad, rendered as a plain express view or bound into the app's own layout.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.Collections;
import java.util.List;

public class TTFeedAd extends TTNativeAd {
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Activity activity, AdSlot slot) {
        super(activity, slot);
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /** Builds the express view at the slot's accepted size and reports it; show and clicks follow from the view. */
    public void render() {
        MAIN.post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(getAdView(), slot.width, slot.height, true);
            }
        });
    }

    public View getAdView() {
        return view(activity, () -> {
            if (renderListener != null) renderListener.onAdShow();
        }, () -> {
            if (renderListener != null) renderListener.onAdClick();
        });
    }

    /** A plain ad is a single image creative with no download or call action. */
    public int getImageMode() {
        return 3;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public TTImage getIcon() {
        return new TTImage(null);
    }

    public String getTitle() {
        return "广告";
    }

    public String getDescription() {
        return null;
    }

    public int getInteractionType() {
        return 0;
    }

    /** Wires the app's own ad layout: clicks on the given views, the plain view inside the binder's media view, show on attach. */
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           List<View> directDownloadViews, AdInteractionListener listener, MediationViewBinder binder) {
        // directDownloadViews get no listener in this stub, while the CSJ SDK starts a download
        // when one of them is clicked.
        for (View v : clickViews) {
            if (v != null) v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
        }
        for (View v : creativeViews) {
            if (v != null) v.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, this));
        }
        ViewGroup media = binder == null || binder.mediaViewId == 0 ? null : container.findViewById(binder.mediaViewId);
        if (media != null) media.addView(view(activity, () -> { }, () -> listener.onAdClicked(media, this)));
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShow(TTFeedAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
