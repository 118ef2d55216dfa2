// Stand-in for the CSJ ad SDK: a reward video ad shown over the activity, granting its reward once watched.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends PlainAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Activity activity, AdSlot slot) {
        super(activity, slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** How long after the video the viewer closes the ad. */
    static final long CLOSE_MS = 1000;

    /** Shown, then after the video: complete, reward verified and arrived; closed CLOSE_MS later. */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        showOver(activity, l::onAdShow, l::onAdVideoBarClick, () -> {
            l.onVideoComplete();
            // Reward amount and name are fixed here, whereas the SDK reports the reward set for
            // the slot.
            l.onRewardVerify(true, 0, "", 0, "");
            l.onRewardArrived(true, 0, new Bundle());
            MAIN.postDelayed(l::onAdClose, CLOSE_MS);
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onAdClose();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();
    }
}
