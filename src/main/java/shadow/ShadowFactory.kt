package shadow

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * Draws the rounded body of a ShadowDrawable.
 */
class ShadowFactory {
    fun drawRoundRect(canvas: Canvas, bounds: RectF, cornerRadius: Float, paint: Paint) {
        // Equal x and y radii make every corner a circular arc.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
    }
}
