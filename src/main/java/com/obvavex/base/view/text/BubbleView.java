/*
 * Draws a speech-bubble background behind the TextView's own text: a rounded rectangle with an
 * optional triangle above or below it. onMeasure reserves one triangle band above the text area
 * and one below, and records the sizes. onDraw paints the bubble from those sizes, then lets
 * super.onDraw paint the text on top. When both stroke colour and stroke width are non-zero, the
 * shape is painted twice: at full size in the stroke colour, then inset by the stroke width in the
 * fill colour, so the uncovered edge reads as a border.
 */
package com.obvavex.base.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvavex.base.R;

/**
 * @Description: 带气泡框(三角)的 TextView
 */
public class BubbleView extends AppCompatTextView {
    /**
     * Fill colour; 0 skips the fill pass in drawBubble.
     */
    private int bubbleColor;
    /**
     * The border pass runs only when both this and strokeWidth are non-zero.
     */
    private int strokeColor;
    private int strokeWidth;
    /**
     * Recomputed from contentHeight on each pass of drawBubble; used only while corner is
     * negative.
     */
    private int radius;
    private int bubbleWidth;
    /**
     * Text area height plus 2 * triangleHeight.
     */
    private int bubbleHeight;
    /**
     * Measured text area height minus the stroke on both edges; half of it is the fill's corner
     * radius.
     */
    private int contentHeight;

    /**
     * A non-negative value fixes the corner radius; -1 falls back to radius.
     */
    private int corner = -1;
    /**
     * Also half the triangle's base width, since the base runs from start - triangleHeight to
     * start + triangleHeight.
     */
    private int triangleHeight = 30;
    /**
     * Values other than 1 and 2, including the default 0, make drawTriangle draw nothing.
     */
    private int triangleDirection;
    /**
     * Only values above 0 take effect, and a left offset wins over a right one; with neither, the
     * triangle is centred.
     */
    private int triangleLeftOffset = -1;
    private int triangleRightOffset = -1;

    /**
     * Used for the bubble fill, since drawBubble overwrites its colour with bubbleColor; the text
     * is drawn by super.onDraw with the TextView's own paint.
     */
    private Paint textPaint;
    private Paint strokePaint;


    public BubbleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private int getFontHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full line height: ascent -20.4 and
        // descent 5.3 give 25.7, rounded to 26.
        return Math.round(fm.descent - fm.ascent);
    }

    private int getFontWidth() {
        return (int) textPaint.measureText(getText().toString());
    }

    /**
     * 本体
     * @param canvas 绘制的 Canvas 对象
     * @param paint 绘制的 Paint 对象
     * @param stroke 画笔的宽度（如果是描边的话）
     */
    private void drawBody(Canvas canvas, Paint paint, int stroke) {
        int cor = corner >= 0 ? corner : radius;
        // The body leaves a triangleHeight band at top and bottom and is inset by stroke on every
        // side: bubbleWidth 200, bubbleHeight 120, triangleHeight 30 and stroke 4 give (4, 34) to
        // (196, 86).
        float left = 0 + stroke, top = triangleHeight + stroke;
        float right = bubbleWidth - stroke, bottom = bubbleHeight - triangleHeight - stroke;
        canvas.drawRoundRect(left, top, right, bottom, cor, cor, paint);
    }

    /**
     * 三角形
     * @param canvas 绘制的 Canvas 对象
     * @param paint 绘制的 Paint 对象
     * @param stroke 画笔的宽度（如果是描边的话）
     */
    private void drawTriangle(Canvas canvas, Paint paint, int stroke) {
        Path trianglePath = new Path();
        // start is the x of the apex.
        int start = bubbleWidth / 2;
        if (triangleLeftOffset > 0) {
            start = triangleLeftOffset;
        } else if (triangleRightOffset > 0) {
            // Puts the base's right end offset pixels from the right edge: width 200, offset 20
            // and triangleHeight 30 give apex 150 and a base from 120 to 180.
            start = bubbleWidth - triangleRightOffset - triangleHeight;
        }

        // 1 为上方三角, 2 为下方三角
        switch (triangleDirection) {
            case 1:
                // The base lies on the body's top edge at the same inset; pulling the ends and
                // apex in by half a stroke keeps the fill triangle inside the border triangle.
                trianglePath.moveTo(start - triangleHeight + stroke / 2.0f, triangleHeight + stroke);
                trianglePath.lineTo(start, stroke + stroke / 2.0f);
                trianglePath.lineTo(start + triangleHeight - stroke / 2.0f, triangleHeight + stroke);
                break;
            case 2:
                // Mirror of the top case, with the base on the body's bottom edge.
                trianglePath.moveTo(start - triangleHeight + stroke / 2.0f, bubbleHeight - triangleHeight - stroke);
                trianglePath.lineTo(start, bubbleHeight - stroke - stroke / 2.0f);
                trianglePath.lineTo(start + triangleHeight - stroke / 2.0f, bubbleHeight - triangleHeight - stroke);
                break;
            default:
                return;
        }
        canvas.drawPath(trianglePath, paint);
    }

    private void drawBubble(Canvas canvas) {
        // The border pass draws at full size (stroke 0) first, so the fill drawn next covers all
        // of it except a strokeWidth band.
        if (strokeColor != 0 && strokeWidth != 0) {
            initStrokePaint();
            strokePaint.setColor(strokeColor);
            // Measured text height 60 and strokeWidth 4 give contentHeight 52, an outer radius of
            // 30 here and an inner radius of 26 below; both equal half their shape's height, so
            // the ends are fully round.
            radius = contentHeight / 2 + strokeWidth;
            drawBody(canvas, strokePaint, 0);
            drawTriangle(canvas, strokePaint, 0);
        }

        if (bubbleColor != 0) {
            textPaint.setColor(bubbleColor);
            radius = contentHeight / 2;
            drawBody(canvas, textPaint, strokeWidth);
            drawTriangle(canvas, textPaint, strokeWidth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bubble first, so the text lands on top of it.
        drawBubble(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        bubbleWidth = w;
        // Measured text height 60 with triangleHeight 30 gives a 120-pixel view; both bands are
        // reserved whichever way the triangle points, and the centred gravity keeps the text
        // between them.
        bubbleHeight = h + 2 * triangleHeight;
        contentHeight = h - 2 * strokeWidth;
        setMeasuredDimension(bubbleWidth, bubbleHeight);
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        invalidate();
    }

    public void setCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
    }

    public void setTriangleDirection(boolean isTop) {
        // true selects the top triangle (1), false the bottom one (2).
        this.triangleDirection = isTop ? 1 : 2;
        invalidate();
    }

    public void setTriangleHeight(int triangleHeight) {
        this.triangleHeight = triangleHeight;
        invalidate();
    }

    public void setTriangleLeftOffset(int offset) {
        this.triangleLeftOffset = offset;
        invalidate();
    }

    public void setTriangleRightOffset(int offset) {
        this.triangleRightOffset = offset;
        invalidate();
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // Without attrs, the field initialisers stay in effect.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleView);
            bubbleColor = typedArray.getColor(R.styleable.BubbleView_bubbleColor, 0);
            strokeColor = typedArray.getColor(R.styleable.BubbleView_bubbleStrokeColor, 0);
            strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.BubbleView_bubbleStrokeWidth, 0);
            corner = typedArray.getDimensionPixelOffset(R.styleable.BubbleView_bubbleCorner, -1);
            triangleHeight = typedArray.getDimensionPixelOffset(R.styleable.BubbleView_triangleHeight, 30);
            triangleDirection = typedArray.getInt(R.styleable.BubbleView_triangleDirection, 0);
            typedArray.recycle();
        }
        setGravity(Gravity.CENTER);
        initTextPaint();
    }

    public void initTextPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setDither(true);
        textPaint.setTextSize(getTextSize());
    }

    public void initStrokePaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        // FILL rather than STROKE, since the border comes from the overlap of two filled shapes.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setDither(true);
    }
}
