// Stand-in for the CSJ ad SDK: a full-screen (interstitial) video ad shown over the activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends PlainAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Activity activity, AdSlot slot) {
        super(activity, slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shown, then after the video the ad completes and closes. */
    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        // The video always runs to its end here, so onSkippedVideo never fires, whereas the SDK
        // reports a skip when the viewer skips.
        showOver(activity, l::onAdShow, l::onAdVideoBarClick, () -> {
            l.onVideoComplete();
            l.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onSkippedVideo();

        void onVideoComplete();
    }
}
