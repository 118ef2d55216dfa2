// Stand-in for SpinKit's ThreeBounce style: three dots growing and shrinking in turn.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class ThreeBounce extends Sprite {
    public ThreeBounce() {
        super(1400);
    }

    @Override
    protected void draw(Canvas c, Rect b, float phase) {
        float w = b.width() / 3f;
        for (int i = 0; i < 3; i++) {
            c.drawCircle(b.left + w * (i + 0.5f), b.exactCenterY(), w * 0.4f * pulse(phase, i, 6), paint);
        }
    }
}
