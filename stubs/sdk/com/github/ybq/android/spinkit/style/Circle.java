// Stand-in for SpinKit's Circle style: twelve dots round a circle growing in turn.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {
    public Circle() {
        super(1200);
    }

    @Override
    protected void draw(Canvas c, Rect b, float phase) {
        drawDotRing(c, b, phase, false);
    }
}
