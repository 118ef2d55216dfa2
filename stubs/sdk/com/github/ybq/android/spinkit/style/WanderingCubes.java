// Stand-in for SpinKit's WanderingCubes style: two squares chasing each other round the edges.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class WanderingCubes extends Sprite {
    public WanderingCubes() {
        super(1800);
    }

    @Override
    protected void draw(Canvas c, Rect b, float phase) {
        float s = Math.min(b.width(), b.height()) * 0.25f;
        for (int i = 0; i < 2; i++) {
            float p = (phase + i * 0.5f) % 1f * 4f;
            int side = (int) p;
            float t = p - side;
            float x = side == 0 ? t : side == 1 ? 1 : side == 2 ? 1 - t : 0;
            float y = side == 0 ? 0 : side == 1 ? t : side == 2 ? 1 : 1 - t;
            float left = b.left + x * (b.width() - s), top = b.top + y * (b.height() - s);
            c.drawRect(left, top, left + s, top + s, paint);
        }
    }
}
