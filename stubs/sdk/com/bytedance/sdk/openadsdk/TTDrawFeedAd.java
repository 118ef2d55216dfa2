// Stand-in for the CSJ ad SDK: a full-page draw ad between videos.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {
    private boolean canInterruptVideoPlay;

    TTDrawFeedAd(Activity activity, AdSlot slot) {
        super(activity, slot);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        // This stub keeps the flag but never reads it, while in the CSJ SDK it lets a tap pause
        // the ad's video.
        canInterruptVideoPlay = canInterrupt;
    }
}
