// Stand-in for SVGAPlayer's SVGAImageView: plays its entity's frames once (drawing nothing) and reports steps and the end.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (videoItem == null) return;
        stopAnimation();
        int frames = videoItem.frames;
        // Plays frames 0..frames-1 once over frames/fps seconds and draws nothing, whereas the
        // library's view draws each frame and by default repeats without end unless a loop count
        // is set.
        ValueAnimator a = ValueAnimator.ofInt(0, frames - 1).setDuration(frames * 1000L / videoItem.fps);
        a.setInterpolator(new LinearInterpolator());
        a.addUpdateListener(v -> {
            int frame = (int) v.getAnimatedValue();
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) frames);
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator != a) return;
                animator = null;
                if (callback != null) callback.onFinished();
            }
        });
        animator = a;
        a.start();
    }

    /** Stops a running animation and reports the pause. */
    public void stopAnimation() {
        ValueAnimator a = animator;
        if (a == null) return;
        animator = null;
        a.cancel();
        if (callback != null) callback.onPause();
    }

    public void clear() {
        stopAnimation();
        videoItem = null;
        setImageDrawable(null);
    }
}
