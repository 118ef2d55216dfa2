/*
 * Text view that switches among up to four background drawables read from XML, chosen by an
 * integer level, and can report a rounded outline. The init block reads every attribute first,
 * then installs the outline provider and the first background.
 */
package com.obvavex.base.view.text

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatTextView
import com.obvavex.base.R

/**
 *  可以设置多级背景，levelNum为0的时候使用第1个背景，依此类推
 */
class MultiBgTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var bgFirst: Drawable? = null
    private var bgSecond: Drawable? = null
    private var bgThird: Drawable? = null
    private var bgFourth: Drawable? = null
    private var cornerRadius = 0f
    fun setBgLevel(levelNum: Int) {
        // Levels 0, 1 and 2 pick the first three drawables; any other value, negatives included,
        // picks the fourth, and a drawable left unset clears the background.
        background = when (levelNum) {
            0 -> bgFirst
            1 -> bgSecond
            2 -> bgThird
            else -> bgFourth
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MultiBgTextView).let {
            bgFirst = it.getDrawable(R.styleable.MultiBgTextView_text_bg_first)
            bgSecond = it.getDrawable(R.styleable.MultiBgTextView_text_bg_second)
            bgThird = it.getDrawable(R.styleable.MultiBgTextView_text_bg_third)
            bgFourth = it.getDrawable(R.styleable.MultiBgTextView_text_bg_fourth)
            cornerRadius = it.getDimension(R.styleable.MultiBgTextView_text_corner, 0f)
            it.recycle()
        }
        if (cornerRadius > 0f) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // Reads the view's size each time the outline is queried, so the outline
                    // follows layout changes.
                    outline.setRoundRect(0, 0, width, height, cornerRadius)
                }
            }
        }
        // With no first drawable, the background the base view already applied stays in place.
        if (bgFirst != null) {
            setBgLevel(0)
        }
    }

    companion object
}
