// Stand-in for SpinKit's RotatingPlane style: a square flipping over.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingPlane extends Sprite {
    public RotatingPlane() {
        super(1200);
    }

    @Override
    protected void draw(Canvas c, Rect b, float phase) {
        float s = Math.min(b.width(), b.height()) * 0.4f;
        c.save();
        c.scale((float) Math.cos(2 * Math.PI * phase), 1, b.exactCenterX(), b.exactCenterY());
        c.drawRect(b.exactCenterX() - s, b.exactCenterY() - s, b.exactCenterX() + s, b.exactCenterY() + s, paint);
        c.restore();
    }
}
