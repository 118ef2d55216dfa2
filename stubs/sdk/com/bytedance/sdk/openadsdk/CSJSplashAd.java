// Stand-in for the CSJ ad SDK: a splash ad whose view shows for a few seconds once attached, then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class CSJSplashAd extends PlainAd {
    private static final int CLOSE_COUNTDOWN_END = 2;
    private SplashAdListener listener;

    CSJSplashAd(Activity activity, AdSlot slot) {
        super(activity, slot);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view(activity, () -> {
            if (listener != null) listener.onSplashAdShow(this);
            MAIN.postDelayed(() -> {
                if (listener != null) listener.onSplashAdClose(this, CLOSE_COUNTDOWN_END);
            }, SHOW_MS);
        }, () -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }
}
