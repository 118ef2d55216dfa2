/*
 * A vertical LinearLayout inflates a text view, an overlay image and a toggle button, and lets
 * long text fold to maxCollapsedLines and unfold with a height animation. setText flags a new
 * measurement. The next onMeasure counts lines with no limit; only when they exceed the limit does
 * it record the full text height, clamp the lines while folded, show the controls and record the
 * folded height. Clicking the button or the overlay runs animateToggle: it flips the state, swaps
 * icon and overlay, and animates the layout's height with ExpandAnimation, blocking touches until
 * the animation ends.
 */
package com.obvavex.base.view.text;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvavex.base.R;

import android.text.method.LinkMovementMethod;

/**
 * 支持文字展开的 TextView
 * 1.蒙层功能
 * 2.设置自定义图标
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Default line limit for the folded state when the maxCollapsedLines attribute is absent.
     */
    private static final int MAX_COLLAPSED_LINES = 8;

    private static final int DEFAULT_ANIM_DURATION = 300;

    /**
     * Text alpha at the start of a toggle; ExpandAnimation raises it to 1.
     */
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;

    private static boolean supportsAlpha() {
        return true;
    }

    private static boolean supportsThemeDrawable() {
        return true;
    }

    /**
     * supportsAlpha returns true, so the alpha is set directly with View.setAlpha.
     */
    @TargetApi(11)
    private static void applyAlpha(View v, float alpha) {
        if (supportsAlpha()) {
            v.setAlpha(alpha);
        } else {
            final AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
    }

    private static void setViewAlpha(View v, float alpha) {
        applyAlpha(v, alpha);
    }

    /**
     * supportsThemeDrawable returns true, so the drawable is resolved against the context's theme.
     */
    @TargetApi(21)
    private static Drawable loadDrawable(@NonNull Context context, @DrawableRes int resId) {
        Resources resources = context.getResources();
        if (supportsThemeDrawable()) {
            return resources.getDrawable(resId, context.getTheme());
        }
        return resources.getDrawable(resId);
    }

    public interface OnExpandStateChangeListener {
    }

    protected TextView contentView;
    protected ImageView menImageView;
    protected ImageButton expandButton;

    private boolean animating;
    /**
     * True while the text is folded: onMeasure clamps the lines and shows the overlay only in this
     * state, and animateToggle shrinks to collapsedHeight when it turns true; starting true makes
     * long text first appear folded.
     */
    private boolean expanded = true;
    /**
     * 当前展开收起的状态
     */
    private SparseBooleanArray expandStates;
    private int maxCollapsedLines;
    /**
     * Layout height measured with the lines clamped; the target height when folding.
     */
    private int collapsedHeight;

    /**
     * 布局高度与文字高度之差
     */
    private int offsetHeight;

    /**
     * Set by setText and cleared by the next onMeasure that handles it, so lines are counted once
     * per new text, not on every layout pass.
     */
    private boolean needMeasure;
    /**
     * 完整的展开的 textview 的高度
     */
    private int fullTextHeight;
    private int animDuration;
    private float animAlphaStart;

    /**
     * 展开收起的Icon
     */
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    private Drawable menDrawable;
    private int expandTextColor;
    /**
     * Key under which animateToggle stores the state in expandStates.
     */
    private int position;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            // Only vertical stacking is accepted; initAttrs requests VERTICAL itself.
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View view) {
        // The button is hidden whenever the text fits within maxCollapsedLines, so overlay clicks
        // are ignored then too.
        if (expandButton.getVisibility() != View.VISIBLE) {
            return;
        }
        animateToggle(expanded);
    }

    /**
     * Callers pass the current flag, so each call flips it.
     */
    private void animateToggle(boolean isCollapse) {
        expanded = !isCollapse;
        expandButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        //设置蒙图来展开和收起
        menImageView.setVisibility(expanded ? View.VISIBLE : View.GONE);

        if (expandStates != null) {
            expandStates.put(this.position, expanded);
        }
        // While true, onInterceptTouchEvent takes every touch away from the children.
        animating = true;
        Animation animation;
        if (expanded) {
            // Folding: shrink from the current height back to collapsedHeight.
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Unfolding grows by the hidden text: layout height 300, text view height 240 and full
            // text height 600 give a target of 660.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - contentView.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setViewAlpha(contentView, animAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation and the flag lets touches reach the children again; the
                // layout keeps the last height ExpandAnimation wrote into its params.
                clearAnimation();
                animating = false;
                getExpandStateChangeListener();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Cancels a toggle still running, so the new one starts from the current height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children come from the layout inflated in initAttrs, so the lookups wait until
        // inflation has finished.
        initViews();
    }

    private void initViews() {
        contentView = findViewById(R.id.expandable_text);

        menImageView = findViewById(R.id.expandable_meng);
        expandButton = findViewById(R.id.expand_collapse);
        expandButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);

        menImageView.setVisibility(expanded ? VISIBLE : GONE);

        // Both the button and the overlay image toggle the text.
        expandButton.setOnClickListener(this);

        menImageView.setOnClickListener(this);

        contentView.setTextColor(expandTextColor);

        // Makes links inside the text clickable.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        menImageView.setImageDrawable(menDrawable);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without pending text this is ordinary measuring; a GONE layout keeps needMeasure set for
        // a later pass.
        if (!needMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needMeasure = false;

        // reset the max lines so the textview will try its best to wrap the content
        expandButton.setVisibility(GONE);
        // With both controls hidden, this pass measures the text alone.
        menImageView.setVisibility(GONE);

        // Lifts a clamp from earlier text, so getLineCount reports every line.
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // the collapsed height is only needed when this textview shows more than maxCollapsedLine
        int totalLineCount = contentView.getLineCount();
        // Short text stays fully shown with both controls hidden; needMeasure is already cleared,
        // so nothing more happens until the next setText.
        if (totalLineCount <= maxCollapsedLines) {
            return;
        }

        // Taken while the line limit is still off, so it is the unclamped height.
        fullTextHeight = getTextHeight(contentView);

        if (expanded) {
            contentView.setMaxLines(maxCollapsedLines);
        }

        // the expand/collapse button should be displayed
        expandButton.setVisibility(VISIBLE);

        menImageView.setVisibility(VISIBLE);

        // re-measure with new setup
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The posted read runs after layout, when both heights are final; ExpandAnimation
        // subtracts this difference to turn a layout height into a text max height.
        if (expanded) {
            // get the actual height of collapsed state
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    offsetHeight = getHeight() - contentView.getHeight();
                }
            });
            // Height from the second pass, with lines clamped and the button shown.
            collapsedHeight = getMeasuredHeight();
        }
    }

    @Nullable
    public CharSequence getText() {
        // Before initViews has run there is no text view, so an empty string is returned.
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    public TextView getTextView() {
        return contentView;
    }

    public void setText(@Nullable CharSequence text) {
        this.needMeasure = true;
        contentView.setText(text);
        // Empty or null text hides the whole layout.
        this.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        clearAnimation();
        // Undoes the max height and the fixed layout height left by an earlier ExpandAnimation, so
        // the new text is measured at its natural size.
        contentView.setMaxHeight(Integer.MAX_VALUE);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        requestLayout();
    }

    public void setMaxCollapsedLines(int maxLines) {
        // Takes effect at the first measure after the next setText.
        this.maxCollapsedLines = maxLines;
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {

    }

    private static int getTextHeight(@NonNull TextView textView) {
        Layout layout = textView.getLayout();
        // getLineTop at the line count is the bottom of the last line: twelve 40-pixel lines give
        // 480, and top and bottom padding of 8 each make 496. onMeasure calls this after
        // super.onMeasure, so the text view already has a layout.
        int desired = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }


    private void initAttrs(AttributeSet attrs) {
        // Adds the text view, overlay and button as children before onFinishInflate looks them up.
        inflate(getContext(), R.layout.view_expandable_text, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, MAX_COLLAPSED_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        animAlphaStart = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA_START);
        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        menDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_mengDrawable);


        //读取色值
        expandTextColor = typedArray.getColor(R.styleable.ExpandableTextView_expandTextColor, Color.parseColor("#222222"));

        typedArray.recycle();

        // enforces vertical orientation
        setOrientation(LinearLayout.VERTICAL);

        // default visibility is gone
        setVisibility(GONE);

        // Falls back to a bundled overlay image when no mengDrawable attribute is given.
        if (menDrawable == null) {
            menDrawable = loadDrawable(getContext(), R.mipmap.line_content_mengceng);
        }
    }

    @Nullable
    private OnExpandStateChangeListener getExpandStateChangeListener() {
        return null;
    }

    /**
     * Moves the layout's height between two values and keeps the text view's max height and alpha
     * in step with it.
     */
    class ExpandAnimation extends Animation {
        /**
         * 收缩的视图
         */
        private final View view;

        /**
         * 起始高度
         */
        private final int fromHeight;

        /**
         * 最终高度
         */
        private final int toHeight;

        /**
         * @param view       The view whose height changes.
         * @param fromHeight The starting height of the view.
         * @param toHeight   The ending height of the view.
         */
        public ExpandAnimation(View view, int fromHeight, int toHeight) {
            this.view = view;
            this.fromHeight = fromHeight;
            this.toHeight = toHeight;
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // From 300 to 660, interpolated time 0.5 gives 480; with offsetHeight 60 the text view
            // may then be 420 tall.
            int newHeight = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
            contentView.setMaxHeight(newHeight - offsetHeight);
            // With a start alpha of 0.7 the alpha is 0.85 at interpolated time 0.5; a start of 1
            // needs no change.
            if (Float.compare(animAlphaStart, 1.0f) != 0) {
                applyAlpha(contentView, animAlphaStart + interpolatedTime * (1.0f - animAlphaStart));
            }
            // Writing the params height and requesting layout each frame is what resizes the view.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

}
