// Stand-in for SpinKit's FadingCircle style: twelve dots round a circle fading in turn.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class FadingCircle extends Sprite {
    public FadingCircle() {
        super(1200);
    }

    @Override
    protected void draw(Canvas c, Rect b, float phase) {
        drawDotRing(c, b, phase, true);
    }
}
