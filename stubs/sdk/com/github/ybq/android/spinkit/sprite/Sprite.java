// Stand-in for SpinKit's Sprite: a looping animated Drawable in one colour; each style draws its frames.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public abstract class Sprite extends Drawable implements Animatable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final long cycleMs;
    private int alpha = 255;
    private float phase;
    private ValueAnimator animator;

    protected Sprite(long cycleMs) {
        this.cycleMs = cycleMs;
    }

    /** Draws the frame at phase 0..1 of the cycle. */
    protected abstract void draw(Canvas canvas, Rect bounds, float phase);

    public void setColor(int color) {
        paint.setColor(color);
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, getBounds(), phase);
        paint.setAlpha(alpha);
    }

    @Override
    public void start() {
        if (isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(cycleMs);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** 0..1..0 over the cycle, for item i of n items that follow one another. */
    protected static float pulse(float phase, int i, int n) {
        return (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * (phase - (float) i / n)));
    }

    protected void fade(float f) {
        paint.setAlpha((int) (alpha * f));
    }

    /** Twelve dots round a circle, either fading or growing in turn. */
    protected void drawDotRing(Canvas canvas, Rect b, float phase, boolean fading) {
        float r = Math.min(b.width(), b.height()) / 2f;
        float dot = r / 6f;
        for (int i = 0; i < 12; i++) {
            double a = 2 * Math.PI * i / 12;
            float p = pulse(phase, i, 12);
            if (fading) fade(p);
            canvas.drawCircle(b.exactCenterX() + (float) Math.sin(a) * (r - dot),
                    b.exactCenterY() - (float) Math.cos(a) * (r - dot), fading ? dot : dot * p, paint);
        }
    }
}
