/*
 * Empties the EditText when a touch both goes down and comes up inside a strip at its right edge,
 * whose width is AppUtils.instance.dpToPx(30f); either way the touch is then passed to normal
 * EditText handling.
 */
package com.obvavex.base.view.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.obvavex.base.library.AppUtils;

public class SearchView extends AppCompatEditText {

    /**
     * Kept from ACTION_DOWN until the matching ACTION_UP.
     */
    private float downX;
    private float upX;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            int edge_x = (AppUtils.instance.dpToPx(30f));

            // 按下和抬起都落在右侧清除区域内时清空文字
            if (downX > getWidth() - edge_x && upX > getWidth() - edge_x) {
                this.setText("");
            }
        }

        // Passing the event on keeps focus and cursor placement working as usual.
        return super.onTouchEvent(event);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected SearchView() {
        super(null);
    }
}
