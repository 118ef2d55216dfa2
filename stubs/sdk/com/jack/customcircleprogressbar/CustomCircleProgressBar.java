// Stand-in for CustomCircleProgressBar: a ring that fills over a countdown, reporting elapsed milliseconds and the stop.
package com.jack.customcircleprogressbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CustomCircleProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private OnProgressListener listener;
    private float fraction;

    public interface OnProgressListener {
        void onProgress(int elapsedMs);

        void onStop();
    }

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{track, progress}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(width);
        }
        track.setColor(Color.LTGRAY);
        progress.setColor(Color.BLUE);
        progress.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOutsideColor(int color) {
        progress.setColor(color);
        invalidate();
    }

    /** Fills the ring over durationMs; onStop comes when the time is up. */
    public void startCountdown(long durationMs, OnProgressListener listener) {
        stopCountdown(false);
        this.listener = listener;
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMs);
        a.setInterpolator(new LinearInterpolator());
        a.addUpdateListener(v -> {
            fraction = (float) v.getAnimatedValue();
            invalidate();
            if (this.listener != null) this.listener.onProgress((int) (fraction * durationMs));
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == a) finish(true);
            }
        });
        animator = a;
        a.start();
    }

    /** Stops and empties the ring; onStop is reported only when notify is true. */
    public void stopCountdown(boolean notify) {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
        fraction = 0;
        invalidate();
        finish(notify);
    }

    private void finish(boolean notify) {
        animator = null;
        OnProgressListener l = listener;
        listener = null;
        if (notify && l != null) l.onStop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, track);
        canvas.drawArc(oval, -90, 360 * fraction, false, progress);
    }
}
