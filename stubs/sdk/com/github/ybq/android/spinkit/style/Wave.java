// Stand-in for SpinKit's Wave style: five bars rising and falling in turn.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {
    public Wave() {
        super(1200);
    }

    @Override
    protected void draw(Canvas c, Rect b, float phase) {
        float w = b.width() / 5f;
        for (int i = 0; i < 5; i++) {
            float h = b.height() * (0.4f + 0.6f * pulse(phase, i, 10));
            c.drawRect(b.left + w * (i + 0.1f), b.exactCenterY() - h / 2, b.left + w * (i + 0.9f), b.exactCenterY() + h / 2, paint);
        }
    }
}
