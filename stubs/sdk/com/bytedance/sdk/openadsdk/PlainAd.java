// Stand-in for the CSJ ad SDK: what every loaded plain ad shares (the SDK has no such class).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public abstract class PlainAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a full-screen, reward or splash ad stays on screen. */
    static final long SHOW_MS = 5000;

    final Activity activity;
    final AdSlot slot;
    private final MediationBaseManager manager;
    View adView;
    private boolean shown;

    PlainAd(Activity activity, AdSlot slot) {
        this.activity = activity;
        this.slot = slot;
        // One network, no bidding: the SDK itself serves every slot at no price. Feed ads come as material for the
        // app's own layout; draw ads and the rest render themselves.
        boolean express = !(this instanceof TTFeedAd) || this instanceof TTDrawFeedAd;
        manager = new MediationBaseManager(express, new MediationAdEcpmInfo("pangle", "0"), this::destroy);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    /** The ad's view, made once: a coloured panel reading "广告" that reports its first attach to a window and its clicks. */
    View view(Context context, Runnable onShow, Runnable onClick) {
        if (adView == null) {
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(0xFF3A3A4A);
            TextView label = new TextView(context);
            label.setText("广告");
            label.setTextColor(Color.WHITE);
            frame.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            frame.setOnClickListener(v -> onClick.run());
            frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) return;
                    shown = true;
                    MAIN.post(onShow);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            adView = frame;
        }
        return adView;
    }

    /** Covers the activity with the ad; onShow runs once it is on screen, onEnd SHOW_MS later, after it is taken down. */
    void showOver(Activity on, Runnable onShow, Runnable onClick, Runnable onEnd) {
        if (adView != null || on == null) return;
        ViewGroup root = on.findViewById(android.R.id.content);
        root.addView(view(on, () -> {
            onShow.run();
            MAIN.postDelayed(() -> {
                detach();
                onEnd.run();
            }, SHOW_MS);
        }, onClick), new ViewGroup.LayoutParams(-1, -1));
    }

    void detach() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public void destroy() {
        detach();
    }
}
