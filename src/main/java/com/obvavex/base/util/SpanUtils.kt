package com.obvavex.base.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

/**
 * Builds styled text for a TextView: each append starts a segment, the set* calls style the
 * last segment, create() puts the text on the view.
 */
class SpanUtils private constructor(private val view: TextView) {

    private val builder = SpannableStringBuilder()
    /**
     * The start of the last segment; each set* call spans from here to the end of the text.
     */
    private var start = 0

    companion object {
        fun with(view: TextView) = SpanUtils(view)
    }

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    /** Makes the last segment clickable in [color], underlined when [underline]. */
    fun setClickSpan(color: Int, underline: Boolean, listener: (View) -> Unit): SpanUtils {
        // Clickable spans receive clicks only with LinkMovementMethod on the view.
        view.movementMethod = LinkMovementMethod.getInstance()
        // Removes the highlight tint shown while a link is pressed.
        view.highlightColor = Color.TRANSPARENT
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = listener(widget)
            // Replaces the default link colour and underline with the given ones.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        })
    }

    /** Appends [drawable] at its own size; [align] is an ImageSpan alignment (2 = centre). */
    fun appendImage(drawable: Drawable?, align: Int): SpanUtils {
        if (drawable == null) return this
        // ImageSpan draws nothing without bounds, so the intrinsic size is set here.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The image takes the place of this single space character in the text.
        append(" ")
        return span(ImageSpan(drawable, align))
    }

    /** Closes the current segment: later styling needs a new append. */
    fun endSpan(): SpanUtils {
        // Styles applied after this cover an empty range until the next append.
        start = builder.length
        return this
    }

    fun create() {
        view.text = builder
    }

    private fun span(what: Any): SpanUtils {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this span.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
