/*
 * Draws a rounded card with a soft shadow. onBoundsChange insets the body by maxShadowSize and
 * builds the two gradient shaders and the path of one corner's shadow ring. draw then stamps that
 * corner, and the straight edge after it, four times, turning the canvas a quarter turn each time,
 * and fills the body last. The path and shaders are built only in onBoundsChange, so draw depends
 * on bounds having been set first. Alpha reaches all three paints, and the body is painted through
 * the ShadowFactory held by HelperProvider.
 */
package shadow

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.obvavex.view.ss.HelperProvider

/**
 * Rounded rectangle filled with the background colour, inset by maxShadowSize, with a shadow of
 * shadowSize around it that fades from startColor at the edge to endColor.
 */
class ShadowDrawable(
    private val background: ColorStateList,
    corner: Int,
    private val startColor: Int,
    private val endColor: Int,
    shadowSize: Int,
    private val maxShadowSize: Int
) : Drawable() {
    private val radius = corner.toFloat()
    private val shadow = shadowSize.toFloat()
    /**
     * The area of the filled body; the shadow is painted in the margin that the inset leaves
     * around it.
     */
    private val body = RectF()
    /**
     * paint fills the body, cornerPaint carries the radial corner gradient and edgePaint the
     * linear edge gradient.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val cornerPath = Path()

    override fun onBoundsChange(bounds: Rect) {
        body.set(bounds)
        body.inset(maxShadowSize.toFloat(), maxShadowSize.toFloat())
        // The radius of the shadow's outer rim: with corner 8 and shadowSize 4 it is 12.
        val outer = radius + shadow
        // Skipped when both sizes are zero, because a radial gradient needs a radius above zero.
        if (outer > 0) {
            // Centred on the origin, so it lines up with cornerPath once the canvas sits on a
            // corner's centre. The colour stays startColor up to radius (stop 8/12, about 0.67, in
            // the example) and fades to endColor at outer.
            cornerPaint.shader = RadialGradient(0f, 0f, outer, intArrayOf(startColor, startColor, endColor),
                floatArrayOf(0f, radius / outer, 1f), Shader.TileMode.CLAMP)
            // Runs from y = -radius to y = -outer, the band drawRect fills above the corner
            // centre, so the edges fade outward like the corners.
            edgePaint.shader = LinearGradient(0f, -radius, 0f, -outer, startColor, endColor, Shader.TileMode.CLAMP)
        }
        // the quarter ring of the top-left corner, centred on the corner's centre
        cornerPath.reset()
        // Traced with radius 8 and outer 12: from (-8,0) out to (-12,0), along the outer circle
        // from 180° to 270° to (0,-12), in to (0,-8), then back along the inner circle to (-8,0).
        cornerPath.moveTo(-radius, 0f)
        cornerPath.lineTo(-outer, 0f)
        cornerPath.arcTo(RectF(-outer, -outer, outer, outer), 180f, 90f, false)
        cornerPath.lineTo(0f, -radius)
        // With a zero radius the inner arc would be degenerate, so the ring becomes a quarter disc
        // closed at the centre.
        if (radius > 0) cornerPath.arcTo(RectF(-radius, -radius, radius, radius), 270f, -90f, false)
        cornerPath.close()
    }

    override fun draw(canvas: Canvas) {
        // With no shadow only the body is drawn.
        if (shadow > 0) {
            // Lengths of the straight edges between the corners: with bounds 100 wide,
            // maxShadowSize 10 and corner 8, the body is 80 wide and width is 64.
            val width = body.width() - 2 * radius
            val height = body.height() - 2 * radius
            // corners clockwise from top-left; each turn of 90 degrees brings the next corner and edge
            for (i in 0 until 4) {
                val save = canvas.save()
                // Moves the origin to the centre of corner i (0 top-left, 1 top-right, 2
                // bottom-right, 3 bottom-left), one radius in from both sides of the body.
                canvas.translate(
                    if (i == 1 || i == 2) body.right - radius else body.left + radius,
                    if (i >= 2) body.bottom - radius else body.top + radius
                )
                // A clockwise quarter turn per corner maps the top-left ring onto corner i. It
                // also maps the band above the centre onto the top, right, bottom and left edge in
                // turn, each band running away from its corner along the edge.
                canvas.rotate(90f * i)
                canvas.drawPath(cornerPath, cornerPaint)
                // Even turns lie on horizontal edges and odd turns on vertical ones; nothing is
                // drawn when the corners meet and leave no straight part.
                val edge = if (i % 2 == 0) width else height
                if (edge > 0) canvas.drawRect(0f, -radius - shadow, edge, -radius, edgePaint)
                // Undoes this corner's translate and rotate, so the next corner starts from the
                // untransformed canvas.
                canvas.restoreToCount(save)
            }
        }
        // Picks the background colour for the drawable's current state, falling back to the
        // default colour.
        paint.color = background.getColorForState(state, background.defaultColor)
        // Painted after the loop, so the body covers the inner side of the shadow; with no factory
        // set on HelperProvider, the body is not drawn.
        HelperProvider.shadowFactory?.drawRoundRect(canvas, body, radius, paint)
    }

    /**
     * One alpha fades the body and both shadow paints together.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        cornerPaint.alpha = alpha
        edgePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter reaches only the body paint; the shadow gradients keep their colours.
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the shadow and the margin around the body are not
     * necessarily opaque.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
