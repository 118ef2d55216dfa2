// Stand-in for the CSJ ad SDK: base of the feed ads, with their interaction listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public abstract class TTNativeAd extends PlainAd {
    TTNativeAd(Activity activity, AdSlot slot) {
        super(activity, slot);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
