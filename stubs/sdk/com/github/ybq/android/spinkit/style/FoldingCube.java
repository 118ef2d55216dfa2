// Stand-in for SpinKit's FoldingCube style: four squares of a tilted cube fading in turn.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class FoldingCube extends Sprite {
    public FoldingCube() {
        super(2400);
    }

    @Override
    protected void draw(Canvas c, Rect b, float phase) {
        float s = Math.min(b.width(), b.height()) * 0.35f;
        c.save();
        c.rotate(45, b.exactCenterX(), b.exactCenterY());
        for (int i = 0; i < 4; i++) {
            int col = i == 1 || i == 2 ? 1 : 0, row = i >= 2 ? 1 : 0;
            fade(pulse(phase, i, 4));
            c.drawRect(b.exactCenterX() - s + col * s, b.exactCenterY() - s + row * s, b.exactCenterX() + col * s, b.exactCenterY() + row * s, paint);
        }
        c.restore();
    }
}
