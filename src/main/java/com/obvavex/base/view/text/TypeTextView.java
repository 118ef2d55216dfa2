/*
 * Animates dynamicText on a TextView, either showing one more character per step (TYPEWRITING) or
 * colouring a growing prefix in selectedColor (CHANGE_COLOR). start resets the counter and posts
 * updateRunnable after delay. Each run shows the current prefix and, until the whole text is
 * covered, increments playedLength and reposts itself after duration milliseconds. running is true
 * from start until the last step or a failure.
 */
package com.obvavex.base.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obvavex.base.R;

/**
 * 打字效果 (逐字 或者 变色)
 */

public class TypeTextView extends AppCompatTextView {

    /**
     * The text being played, separate from getText, which holds the current frame; settings
     * changed mid-run apply from the next step.
     */
    private CharSequence dynamicText;

    /**
     * Milliseconds between steps: 50 characters at 20 ms take about one second after the delay.
     */
    private int duration = 20;

    private int delay = 0;

    private int selectedColor = 0xffff00ff;

    private DynamicStyle dynamicStyle = DynamicStyle.TYPEWRITING;

    /**
     * Starts at 0, so the first step shows nothing typed and nothing coloured, and a run takes
     * length + 1 steps.
     */
    private int playedLength;

    private boolean running;

    public TypeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    private void setChangeColorText(int len) {
        // Built fresh from dynamicText each time, so spans from earlier steps never accumulate;
        // the span covers [0, len).
        SpannableString spannableString = new SpannableString(dynamicText);
        spannableString.setSpan(new ForegroundColorSpan(selectedColor),
                0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (dynamicStyle == DynamicStyle.TYPEWRITING) {
                    CharSequence word = dynamicText.subSequence(0, playedLength);
                    setText(word);
                } else if (dynamicStyle == DynamicStyle.CHANGE_COLOR) {
                    setChangeColorText(playedLength);
                } else {
                    setText(dynamicText);
                    running = false;
                    getDynamicListener();
                    return;
                }
                // For "abc" the steps show "", "a", "ab" and "abc"; the fourth finds playedLength
                // 3 equal to the length and stops.
                if (playedLength < dynamicText.length()) {
                    getDynamicListener();
                    playedLength++;
                    postDelayed(updateRunnable, duration);
                } else {
                    getDynamicListener();
                    running = false;
                    getDynamicListener();
                }
            } catch (Exception e) {
                e.printStackTrace();
                setText(dynamicText);
                running = false;
                getDynamicListener();
            }
        }
    };

    /**
     * Plays the effect over the dynamic text from its first character, after the delay.
     */
    public void start() {
        // Cancelling a pending step first keeps a restart from running two chains at once.
        removeCallbacks(updateRunnable);
        playedLength = 0;
        running = true;
        postDelayed(updateRunnable, delay);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public CharSequence getDynamicText() {
        return dynamicText;
    }

    public void setDynamicText(CharSequence dynamicText) {
        this.dynamicText = dynamicText;
    }

    public void setDynamicText(@StringRes int resId) {
        // getText keeps any styling in the resource string.
        this.dynamicText = getResources().getText(resId);
    }

    public void setDynamicStyle(DynamicStyle dynamicStyle) {
        this.dynamicStyle = dynamicStyle;
    }

    public DynamicStyle getDynamicStyle() {
        return dynamicStyle;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedColorResource(@ColorRes int selectedColor) {
        // The resource is resolved immediately, using the current context.
        this.selectedColor = ContextCompat.getColor(getContext(), selectedColor);
    }

    public void setOnDynamicListener(OnDynamicListener onDynamicListener) {

    }

    private OnDynamicListener getDynamicListener() {
        return null;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypeTextView);
        dynamicText = typedArray.getText(R.styleable.TypeTextView_dynamicText);
        // Missing attributes keep the field initialisers as defaults.
        duration = typedArray.getInt(R.styleable.TypeTextView_duration, duration);
        delay = typedArray.getInt(R.styleable.TypeTextView_delay, delay);
        selectedColor = typedArray.getColor(R.styleable.TypeTextView_selectedColor, selectedColor);
        int dynamic_style = typedArray.getInt(R.styleable.TypeTextView_dynamicStyle, 0);
        dynamicStyle = DynamicStyle.ofValue(dynamic_style);
        typedArray.recycle();
    }

    public abstract static class OnDynamicListener {
    }


    /**
     * mValue matches the integer stored in the dynamicStyle attribute.
     */
    public enum DynamicStyle {
        TYPEWRITING(0), CHANGE_COLOR(1);

        private final int mValue;

        DynamicStyle(int value) {
            mValue = value;
        }

        private static DynamicStyle getFromInt(int value) {
            for (DynamicStyle config : values()) {
                if (config.mValue == value) {
                    return config;
                }
            }
            // Unknown values fall back to TYPEWRITING.
            return DynamicStyle.TYPEWRITING;
        }

        static DynamicStyle ofValue(int value) {
            return getFromInt(value);
        }
    }

}
