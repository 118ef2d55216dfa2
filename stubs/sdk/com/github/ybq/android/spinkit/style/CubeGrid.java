// Stand-in for SpinKit's CubeGrid style: a three-by-three grid whose squares shrink and grow in a diagonal wave.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class CubeGrid extends Sprite {
    public CubeGrid() {
        super(1300);
    }

    @Override
    protected void draw(Canvas c, Rect b, float phase) {
        float w = b.width() / 3f, h = b.height() / 3f;
        for (int i = 0; i < 9; i++) {
            float k = 0.5f * (1 - pulse(phase, i % 3 + i / 3, 8));
            float l = b.left + w * (i % 3), t = b.top + h * (i / 3);
            c.drawRect(l + w * k / 2, t + h * k / 2, l + w * (1 - k / 2), t + h * (1 - k / 2), paint);
        }
    }
}
