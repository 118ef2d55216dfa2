/*
 * Computes how an image of a given size sits in a view for each ImageView ScaleType, as two scale
 * factors and a translation. computeMatrix is the only entry point: it resets the results, then
 * fills scaleX, scaleY, translateX and translateY, which callers read afterwards through read-only
 * properties. Uniform modes compare aspect ratios to pick one factor, the view-to-image width or
 * height ratio, and isScaleFromHeight records which branch ran.
 */
package app.support

import android.widget.ImageView.ScaleType

class ImageScaleHelper {
    var translateX = 0.0f
        private set
    var translateY = 0.0f
        private set
    var scaleX = 1.0f
        private set
    var scaleY = 1.0f
        private set
    /**
     * Uniform factor from the last computeMatrix; FIT_XY stores the larger axis factor here.
     */
    private var scale = 1.0f
    var isScaleFromHeight = false
        private set

    private fun reset() {
        scaleX = 1.0f
        scaleY = 1.0f
        scale = 1.0f
        translateX = 0.0f
        translateY = 0.0f
        isScaleFromHeight = false
    }

    fun computeMatrix(viewW: Float, viewH: Float, imageW: Float, imageH: Float, scaleType: ScaleType) {
        // A zero side returns before reset, so the previous results stay and no ratio is computed
        // from zero.
        if (viewW == 0f || viewH == 0f || imageW == 0f || imageH == 0f) return
        // Each branch sets only some fields, so reset supplies identity scale and zero offset for
        // the rest.
        reset()
        val hSpace = viewW - imageW
        val vSpace = viewH - imageH
        val imageRatio = imageW / imageH
        val viewRatio = viewW / viewH
        val scaleH = viewH / imageH
        val scaleW = viewW / imageW
        when (scaleType) {
            // No scaling; an image larger than the view gets negative offsets and overflows
            // evenly.
            ScaleType.CENTER -> {
                translateX = hSpace / 2.0f
                translateY = vSpace / 2.0f
            }
            ScaleType.CENTER_CROP -> {
                // A relatively wider image fits the height and crops the sides. Example: view
                // 100x100, image 200x100 gives scale 1 and translateX -50.
                if (imageRatio > viewRatio) {
                    isScaleFromHeight = false
                    scale = scaleH
                    scaleY = scale
                    scaleX = scaleY
                    translateX = (viewW - imageW * scale) / 2.0f
                } else {
                    isScaleFromHeight = true
                    scale = scaleW
                    scaleX = scale
                    scaleY = scaleX
                    translateY = (viewH - imageH * scale) / 2.0f
                }
            }
            // Only an image smaller on both axes stays unscaled and centered; otherwise it is
            // fitted like FIT_CENTER, so an equal side already triggers scaling.
            ScaleType.CENTER_INSIDE -> if (imageW < viewW && imageH < viewH) {
                translateX = hSpace / 2.0f
                translateY = vSpace / 2.0f
            } else if (imageRatio > viewRatio) {
                isScaleFromHeight = true
                scale = scaleW
                scaleX = scale
                scaleY = scaleX
                translateY = (viewH - imageH * scale) / 2.0f
            } else {
                isScaleFromHeight = false
                scale = scaleH
                scaleY = scale
                scaleX = scaleY
                translateX = (viewW - imageW * scale) / 2.0f
            }
            // Example: view 100x200, image 200x100: imageRatio 2 exceeds viewRatio 0.5, so scale
            // is 0.5 and translateY is (200 - 50) / 2 = 75.
            ScaleType.FIT_CENTER -> if (imageRatio > viewRatio) {
                isScaleFromHeight = true
                scale = scaleW
                scaleX = scale
                scaleY = scaleX
                translateY = (viewH - imageH * scale) / 2.0f
            } else {
                isScaleFromHeight = false
                scale = scaleH
                scaleY = scale
                scaleX = scaleY
                translateX = (viewW - imageW * scale) / 2.0f
            }
            // Same factors as FIT_CENTER but no offset, keeping the image at the top-left.
            ScaleType.FIT_START -> if (imageRatio > viewRatio) {
                isScaleFromHeight = true
                scale = scaleW
                scaleX = scale
                scaleY = scaleX
            } else {
                isScaleFromHeight = false
                scale = scaleH
                scaleY = scale
                scaleX = scaleY
            }
            // The whole leftover space becomes the offset, pushing the image to the bottom or
            // right edge.
            ScaleType.FIT_END -> if (imageRatio > viewRatio) {
                isScaleFromHeight = true
                scale = scaleW
                scaleX = scale
                scaleY = scaleX
                translateY = viewH - imageH * scale
            } else {
                isScaleFromHeight = false
                scale = scaleH
                scaleY = scale
                scaleX = scaleY
                translateX = viewW - imageW * scale
            }
            ScaleType.FIT_XY -> {
                // Axes scale independently to fill the view exactly, which can distort the aspect
                // ratio.
                isScaleFromHeight = scaleW > scaleH
                scale = Math.max(scaleW, scaleH)
                scaleX = scaleW
                scaleY = scaleH
            }
            else -> {
                // MATRIX falls here and gets a uniform width-based factor with no offset.
                isScaleFromHeight = true
                scale = scaleW
                scaleX = scale
                scaleY = scaleX
            }
        }
    }
}
