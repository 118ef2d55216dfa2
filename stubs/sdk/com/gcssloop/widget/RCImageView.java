// Stand-in for RCLayout's RCImageView: an ImageView clipped to round corners (attrs round_corner / round_as_circle), Checkable.
package com.gcssloop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class RCImageView extends ImageView implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private final Path clip = new Path();
    private float radius;
    private boolean circle;
    private boolean checked;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        // Only round_corner and round_as_circle are read; RCLayout's per-corner and stroke
        // attributes are ignored here.
        int cornerAttr = getResources().getIdentifier("round_corner", "attr", context.getPackageName());
        int circleAttr = getResources().getIdentifier("round_as_circle", "attr", context.getPackageName());
        if (cornerAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{cornerAttr});
            radius = a.getDimension(0, 0);
            a.recycle();
        }
        if (circleAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{circleAttr});
            circle = a.getBoolean(0, false);
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float r = circle ? Math.min(w, h) / 2f : radius;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!circle && radius <= 0) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED_STATE) : state;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
