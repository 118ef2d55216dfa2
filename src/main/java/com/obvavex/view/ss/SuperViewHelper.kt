/*
 * Styles a bound View from SuperView XML attributes and keeps its look in step with the disabled
 * and selected flags and with a level from 0 to 3 that is chosen separately for the background,
 * the border, the ImageView source and the TextView compound drawable. loadAttributes must run
 * first. It binds mView, copies every attribute into a field and calls updateView, which builds a
 * new GradientDrawable as mBackground and applies either a shadow or the shape, corners, border
 * and fill, then the text or image parts. After that, setDisable, setSelected, the colour setters
 * and the level setters each change one field and re-apply only the affected layer through the
 * apply methods. Views that host a helper implement Helpable, whose default members forward to
 * that helper. Int.MAX_VALUE marks each colour field that was not set.
 */
package com.obvavex.view.ss

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt

import com.obvavex.base.R

import shadow.ShadowDrawable
import shadow.ShadowFactory

/**
 * One instance serves one view. It holds the parsed attributes and the current state, and its
 * apply methods write straight to mView and mBackground. Both are lateinit, so any call before
 * loadAttributes throws UninitializedPropertyAccessException.
 */
class SuperViewHelper {
    /**
     * Default members read or write through helper with safe calls. When helper is null, getters
     * return false or -1 and setters have no effect.
     */
    interface Helpable {
        val helper: SuperViewHelper?

        var isSuperDisable: Boolean
            get() = HelpableDefaults.isDisable(this)
            set(value) = HelpableDefaults.setSuperDisable(this, value)
        /**
         * Setting this goes through setSelected, which ignores the change while the view is
         * disabled, so reading it back can still give the old value.
         */
        var isSuperSelected: Boolean
            get() = HelpableDefaults.isSelected(this)
            set(value) = HelpableDefaults.setSuperSelected(this, value)
        /**
         * Reads -1 when there is no helper. Setting it re-applies the background for that level at
         * once. While the view is enabled, a value outside 0 to 3 matches no level branch, so only
         * the stored level changes.
         */
        var bgLevel: Int
            get() = HelpableDefaults.getBgLevel(this)
            set(value) = HelpableDefaults.setBgLevel(this, value)
        /**
         * Setting it re-applies the ImageView source. A level outside 0 to 3 sets the image to
         * null, and on a view that is not an ImageView neither the image nor the stored level
         * changes.
         */
        var srcLevel: Int
            get() = HelpableDefaults.getSrcLevel(this)
            set(value) = HelpableDefaults.setSrcLevel(this, value)
        /**
         * Setting it keeps the helper's current direction, so only the drawable for the new level
         * changes.
         */
        var textDrawableLevel: Int
            get() = HelpableDefaults.getTextDrawableLevel(this)
            set(value) = HelpableDefaults.setTextDrawableLevel(this, value)
        /**
         * Setting it strokes mBackground with that level's border colour, but only when a border
         * width is set and the level has a colour.
         */
        var borderLevel: Int
            get() = HelpableDefaults.getBorderLevel(this)
            set(value) = HelpableDefaults.setBorderLevel(this, value)

        fun setColorNormal(colorNormal: Int) = HelpableDefaults.setColorNormal(this, colorNormal)
        fun setColorDisable(colorDisable: Int) = HelpableDefaults.setColorDisable(this, colorDisable)
        fun setTextColorDisable(textColorDisable: Int) = HelpableDefaults.setTextColorDisable(this, textColorDisable)
        /**
         * Stores the normal colour directly but shows it only while enabled. setTextColorDisable
         * then re-runs the disabled state if the view is disabled, so the colour that matches the
         * current state ends up on screen. When helper is null the call returns without effect.
         */
        fun setTextColors(normal: Int, disable: Int) {
            val h = helper ?: return
            h.textColorNormal = normal
            h.setTextColorDisable(disable)
            if (!h.isDisable) (h.mView as? TextView)?.setTextColor(normal)
        }
        fun setBorderColor(borderColor: Int) = HelpableDefaults.setBorderColor(this, borderColor)

        /**
         * Static forwarders behind Helpable's default members. Each uses a safe call on
         * helpable.helper, so a missing helper yields false or -1 for reads and no change for
         * writes.
         */
        object HelpableDefaults {
            fun isDisable(helpable: Helpable): Boolean {
                val helper = helpable.helper
                return helper?.isDisable ?: false
            }

            fun isSelected(helpable: Helpable): Boolean {
                val helper = helpable.helper
                return helper?.isSelected ?: false
            }

            fun getBgLevel(helpable: Helpable): Int {
                val helper = helpable.helper
                return helper?.bgLevel ?: -1
            }

            fun setBgLevel(helpable: Helpable, level: Int) {
                val helper = helpable.helper
                helper?.applyBackgroundLevel(level)
            }

            fun getSrcLevel(helpable: Helpable): Int {
                val helper = helpable.helper
                return helper?.srcLevel ?: -1
            }

            fun setSrcLevel(helpable: Helpable, level: Int) {
                val helper = helpable.helper
                helper?.applySrcDrawable(level)
            }

            fun getTextDrawableLevel(helpable: Helpable): Int {
                val helper = helpable.helper
                return helper?.textDrawableLevel ?: -1
            }

            // Reuses the helper's current direction, so a level change never moves the drawable to
            // another side of the text.
            fun setTextDrawableLevel(helpable: Helpable, level: Int) {
                val helper = helpable.helper
                val direction = helper?.textDrawableDirection ?: DIRECTION_LEFT
                val h = helpable.helper
                h?.applyTextDrawables(direction, level)
            }

            fun setSuperDisable(helpable: Helpable, disable: Boolean) {
                val helper = helpable.helper
                helper?.setDisable(disable)
            }

            fun setSuperSelected(helpable: Helpable, selected: Boolean) {
                val helper = helpable.helper
                helper?.setSelected(selected)
            }

            // Gives the same result as getBgLevel.
            fun getBgLevelFallback(helpable: Helpable): Int {
                val helper = helpable.helper
                return helper?.bgLevel ?: -1
            }

            fun getBorderLevel(helpable: Helpable): Int = helpable.helper?.borderLevel ?: -1

            fun setBorderLevel(helpable: Helpable, level: Int) {
                val helper = helpable.helper
                helper?.applyBorderLevel(level)
            }

            fun setBorderColor(helpable: Helpable, borderColor: Int) {
                val helper = helpable.helper
                helper?.setBorderColor(borderColor)
            }

            fun setColorNormal(helpable: Helpable, colorNormal: Int) {
                val helper = helpable.helper
                helper?.setColorNormal(colorNormal)
            }

            fun setColorDisable(helpable: Helpable, colorDisable: Int) {
                val helper = helpable.helper
                helper?.setColorDisable(colorDisable)
            }

            fun setTextColorDisable(helpable: Helpable, textColorDisable: Int) {
                val helper = helpable.helper
                helper?.setTextColorDisable(textColorDisable)
            }

            // Replaces the helper's background with a two-colour gradient drawn in its stored
            // colorDirection.
            fun setGradientColors(helpable: Helpable, colorStart: Int, colorEnd: Int) {
                val helper = helpable.helper
                helper?.setGradientColors(colorStart, colorEnd)
            }
        }
    }

    /**
     * Outline attribute. Only SHAPE_OVAL gives an oval and any other value gives a rectangle. It
     * is not used when the shadow path is taken.
     */
    private var shape = 1

    /**
     * Level last applied to the background: 0 selects the default drawable and colour, and 1 to 3
     * select the first, second and third sets. setDisable and setSelected re-apply it.
     */
    private var bgLevel: Int = LEVEL_DEFAULT

    private var srcLevel: Int = LEVEL_DEFAULT

    /**
     * Side of the text that receives the level drawable. It holds one of the DIRECTION_ constants.
     */
    private var textDrawableDirection: Int = DIRECTION_LEFT

    private var textDrawableLevel: Int = LEVEL_DEFAULT
    /**
     * Level 0 compound drawable. textDrawableSelected replaces it while the view is selected, and
     * First, Second and Third serve levels 1 to 3.
     */
    private var textDrawable: Drawable? = null
    private var textDrawableFirst: Drawable? = null
    private var textDrawableSecond: Drawable? = null
    private var textDrawableThird: Drawable? = null
    /**
     * Fixed start and end drawables kept at every level. The level drawable takes their side only
     * when it is placed left or right and is non-null.
     */
    private var textDrawableStart: Drawable? = null
    private var textDrawableEnd: Drawable? = null
    private var textDrawableSelected: Drawable? = null
    /**
     * When both width and height are positive, the level drawable is sized to them. Otherwise
     * intrinsic bounds are used for all four sides.
     */
    private var textDrawableWidth = 0
    private var textDrawableHeight = 0
    /**
     * Background drawables for each level. In applyBackgroundLevel a drawable takes priority over
     * the colour of the same level.
     */
    private var bgDefault: Drawable? = null
    private var bgFirst: Drawable? = null
    private var bgSecond: Drawable? = null
    private var bgThird: Drawable? = null

    /**
     * Solid colours for levels 1 to 3, used when that level has no drawable. If both are unset,
     * switching to that level leaves the current background in place.
     */
    @ColorInt
    private var colorNormalFirst = Int.MAX_VALUE

    @ColorInt
    private var colorNormalSecond = Int.MAX_VALUE

    @ColorInt
    private var colorNormalThird = Int.MAX_VALUE
    /**
     * Image sources for each level, used only when the view is an ImageView.
     */
    private var srcDefault: Drawable? = null
    private var srcFirst: Drawable? = null
    private var srcSecond: Drawable? = null
    private var srcThird: Drawable? = null
    /**
     * When this is set, updateView installs a touch listener that shows this drawable from
     * ACTION_DOWN until ACTION_UP.
     */
    private var srcPressed: Drawable? = null
    /**
     * Shared drawable that the colour, stroke and gradient calls mutate. updateView replaces it
     * with a new instance, so any stroke or fill applied before then is dropped.
     */
    private lateinit var mBackground: GradientDrawable
    private var bgDisable: Drawable? = null

    /**
     * Once colorDisable or bgDisable is set, the disabled state takes priority over level and
     * selection in applyBackgroundLevel.
     */
    @ColorInt
    private var colorDisable = Int.MAX_VALUE

    @ColorInt
    private var colorNormal = Int.MAX_VALUE

    @ColorInt
    private var colorSelected = Int.MAX_VALUE

    @ColorInt
    private var colorPressed = Int.MAX_VALUE
    private var bgSelected: Drawable? = null

    /**
     * Gradient direction. Values 1 to 8 map to orientations in updateView and setGradientColors,
     * and any other value falls back to LEFT_RIGHT, which is what the default 7 also gives.
     */
    private var colorDirection = 7

    @ColorInt
    private var colorStart = Int.MAX_VALUE

    @ColorInt
    private var colorEnd = Int.MAX_VALUE
    /**
     * Stroke width in pixels. A value of 0 turns off every border path whatever the border colours
     * are.
     */
    private var borderWidth = 0
    /**
     * The shadow background is used only when this is positive and both shadow colours are set.
     * loadAttributes resets it to 0 when the attribute is absent.
     */
    private var shadowSize = -1

    @ColorInt
    private var shadowColorStart = Int.MAX_VALUE

    @ColorInt
    private var shadowColorEnd = Int.MAX_VALUE
    /**
     * Per-corner radii in pixels, used only when corner is not positive. loadAttributes fills them
     * from the pair or single-corner attributes.
     */
    private var cornerTopLeft = -1
    private var cornerTopRight = -1
    private var cornerBottomLeft = -1
    private var cornerBottomRight = -1
    /**
     * Uniform radius in pixels. A positive value overrides the per-corner radii in updateView, and
     * it is always passed to ShadowDrawable.
     */
    private var corner = 0
    private var srcDisable: Drawable? = null
    private var srcSelected: Drawable? = null

    /**
     * Current state flags. setSelected refuses to change selected while disable is true.
     */
    private var disable = false
    private var selected = false
    /**
     * Read-only outside this class. It is -1 when the attribute is absent.
     */
    var aspectRatio: Float = -1f
        private set
    private var textMarquee = false

    /**
     * Text colours for each state. An unset colour leaves whatever colour the TextView already
     * shows.
     */
    @ColorInt
    private var textColorNormal = Int.MAX_VALUE

    @ColorInt
    private var textColorSelected = Int.MAX_VALUE

    @ColorInt
    private var textColorDisable = Int.MAX_VALUE

    /**
     * Border colours for level 0 (normal and selected) and for levels 1 to 3. Each is used only
     * when borderWidth is positive.
     */
    @ColorInt
    private var borderColor = Int.MAX_VALUE

    @ColorInt
    private var borderColorSelected = Int.MAX_VALUE

    @ColorInt
    private var borderColorFirst = Int.MAX_VALUE

    @ColorInt
    private var borderColorSecond = Int.MAX_VALUE

    @ColorInt
    private var borderColorThird = Int.MAX_VALUE
    /**
     * Texts swapped in by setSelected. A null value leaves the current text unchanged.
     */
    private var textNormal: String? = null
    private var textSelected: String? = null
    private lateinit var mView: View

    /**
     * Builds the whole look from the fields, once, from loadAttributes. The shadow path replaces
     * the background with a ShadowDrawable and skips shape, border and gradient. Otherwise
     * mBackground gets its shape, corners, a border through applyBorderLevel, and then either a
     * gradient or the level background. Text or image settings follow, according to the view type.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun updateView() {
        mView.isEnabled = !disable
        mBackground = GradientDrawable()

        if (shadowSize > 0 && shadowColorStart != Int.MAX_VALUE && shadowColorEnd != Int.MAX_VALUE) {
            initShadowDrawable()
            // ShadowDrawable takes the fill as a single-colour ColorStateList. An unset
            // colorNormal becomes transparent, so only the shadow shows.
            val color = if (colorNormal != Int.MAX_VALUE) colorNormal else Color.TRANSPARENT
            val colorStateList = ColorStateList.valueOf(color)
            val shadowDrawable = ShadowDrawable(
                colorStateList,
                corner, shadowColorStart, shadowColorEnd, shadowSize, shadowSize
            )
            mView.background = shadowDrawable
        } else {
            mBackground.shape = if (shape == SHAPE_OVAL) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
            if (corner > 0) {
                mBackground.cornerRadius = corner.toFloat()
            } else {
                // GradientDrawable expects an x and a y radius for each corner in the order
                // top-left, top-right, bottom-right, bottom-left, hence each value appears twice.
                // For example, top 16 and bottom 0 give [16,16,16,16,0,0,0,0].
                val cornerRadii = floatArrayOf(
                    cornerTopLeft.toFloat(), cornerTopLeft.toFloat(),
                    cornerTopRight.toFloat(), cornerTopRight.toFloat(),
                    cornerBottomRight.toFloat(), cornerBottomRight.toFloat(),
                    cornerBottomLeft.toFloat(), cornerBottomLeft.toFloat()
                )
                mBackground.cornerRadii = cornerRadii
            }

            // Strokes mBackground and assigns it before the fill is chosen. If the level
            // background below turns out to be a drawable, that drawable replaces mBackground and
            // the stroke is not shown.
            applyBorderLevel(borderLevel)

            // Both gradient ends must be set. The gradient then takes the place of the level
            // background, so the bgLevel colours and drawables are not applied here.
            if (colorStart != Int.MAX_VALUE && colorEnd != Int.MAX_VALUE) {
                val orientation = when (colorDirection) {
                    1 -> GradientDrawable.Orientation.TOP_BOTTOM
                    2 -> GradientDrawable.Orientation.TR_BL
                    3 -> GradientDrawable.Orientation.RIGHT_LEFT
                    4 -> GradientDrawable.Orientation.BR_TL
                    5 -> GradientDrawable.Orientation.BOTTOM_TOP
                    6 -> GradientDrawable.Orientation.BL_TR
                    7 -> GradientDrawable.Orientation.LEFT_RIGHT
                    8 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
                mBackground.orientation = orientation
                mBackground.colors = intArrayOf(colorStart, colorEnd)
                mView.background = mBackground
            } else {
                applyBackgroundLevel(bgLevel)
            }
        }

        if ((mView is TextView)) {
            val textView = mView as TextView

            // A marquee needs a single line and MARQUEE ellipsizing. A repeat limit of -1 makes it
            // scroll without end.
            if (textMarquee) {
                textView.setSingleLine()
                textView.ellipsize = TextUtils.TruncateAt.MARQUEE
                textView.marqueeRepeatLimit = -1
            }

            // The text colour follows the disabled flag. If the colour for the current state is
            // unset, the TextView keeps its own colour.
            if (disable && textColorDisable != Int.MAX_VALUE) {
                textView.setTextColor(textColorDisable)
            } else if (!disable && textColorNormal != Int.MAX_VALUE) {
                textView.setTextColor(textColorNormal)
            }

            applyTextDrawables(textDrawableDirection, textDrawableLevel)

            // textNormal replaces the text only when the attribute was given.
            if (textNormal != null) {
                textView.text = textNormal
            }
        } else if ((mView is ImageView)) {
            applySrcDrawable(srcLevel)

            // The listener is added only when a pressed source exists. onImageTouch returns false,
            // so the view still receives the events for its own click handling.
            if (srcPressed != null) {
                mView.setOnTouchListener { v: View, event: MotionEvent ->
                    onImageTouch(v, event)
                }
            }
        }
    }

    /**
     * Fills the shared mBackground, keeping its shape, corners and stroke, and makes it the view's
     * background.
     */
    private fun applySolidColor(colorNormal: Int) {
        mBackground.setColor(colorNormal)
        mView.background = mBackground
    }

    /**
     * Chooses a drawable and a colour. The disabled state wins if a disabled colour or drawable is
     * set; otherwise the level decides, and selection counts only at level 0. A drawable replaces
     * the background, a set colour fills mBackground instead, and if neither is set the background
     * stays. For example, level 2 with bgSecond null and colorNormalSecond red fills mBackground
     * red.
     */
    private fun applyBackgroundLevel(bgLevel: Int) {
        var colorBg = Int.MAX_VALUE
        var drawable: Drawable? = null

        // If only bgDisable is set, colorBg becomes Int.MAX_VALUE and the drawable is used. If
        // only colorDisable is set, the drawable is null and the colour fills mBackground.
        if (disable && (colorDisable != Int.MAX_VALUE || bgDisable != null)) {
            colorBg = colorDisable
            drawable = bgDisable
        } else {
            when (bgLevel) {
                LEVEL_DEFAULT -> {
                    drawable = if (selected && bgSelected != null) bgSelected else bgDefault
                    colorBg = if (selected && colorSelected != Int.MAX_VALUE) colorSelected else colorNormal

                    // At level 0 with nothing set, the background is made transparent instead of
                    // being left alone, unlike levels 1 to 3.
                    if (drawable == null && colorBg == Int.MAX_VALUE) {
                        colorBg = Color.TRANSPARENT
                    }
                }

                LEVEL_FIRST -> {
                    drawable = bgFirst
                    colorBg = colorNormalFirst
                }

                LEVEL_SECOND -> {
                    drawable = bgSecond
                    colorBg = colorNormalSecond
                }

                LEVEL_THIRD -> {
                    drawable = bgThird
                    colorBg = colorNormalThird
                }
            }
        }

        // Stored even when nothing could be applied, so a later setDisable or setSelected
        // re-applies this level.
        this.bgLevel = bgLevel

        if (drawable != null) {
            mView.background = drawable
        } else {
            if (colorBg != Int.MAX_VALUE) {
                applySolidColor(colorBg)
            }
        }
    }

    /**
     * Records the level and picks its border colour; at level 0 while selected,
     * borderColorSelected is used, falling back to borderColor. mBackground is stroked only when
     * borderWidth is positive and that colour is set. Otherwise the existing stroke stays.
     */
    private fun applyBorderLevel(level: Int) {
        borderLevel = level
        var colorBorder = Int.MAX_VALUE

        when (level) {
            LEVEL_DEFAULT -> {
                colorBorder = if (selected) {
                    if (borderColorSelected != Int.MAX_VALUE) borderColorSelected else borderColor
                } else {
                    borderColor
                }
            }

            LEVEL_FIRST -> {
                colorBorder = borderColorFirst
            }

            LEVEL_SECOND -> {
                colorBorder = borderColorSecond
            }

            LEVEL_THIRD -> {
                colorBorder = borderColorThird
            }
        }

        if (borderWidth > 0 && colorBorder != Int.MAX_VALUE) {
            mBackground.setStroke(borderWidth, colorBorder)
            mView.background = mBackground
        }
    }

    /**
     * Declared after its first use but initialised with the other fields at construction.
     * loadAttributes then overwrites it from ss_borderLevel.
     */
    private var borderLevel: Int = LEVEL_DEFAULT

    /**
     * Stores a new ShadowFactory in HelperProvider each time the shadow path runs, before the
     * ShadowDrawable is built.
     */
    private fun initShadowDrawable() {
        HelperProvider.shadowFactory = ShadowFactory()
    }

    /**
     * Resolves the ImageView source. srcDisable is used while disabled; otherwise the level
     * decides, and srcSelected replaces srcDefault only at level 0 while selected. The result,
     * null included, is set on the image, so a level without a drawable clears it. For a view that
     * is not an ImageView nothing happens and srcLevel is not updated.
     */
    private fun applySrcDrawable(level: Int) {
        val imageView = mView as? ImageView
        if (imageView != null) {
            var drawable: Drawable? = null
            if (disable && srcDisable != null) {
                drawable = srcDisable
            } else {
                when (level) {
                    LEVEL_DEFAULT -> {
                        drawable = if (selected) (srcSelected ?: srcDefault) else srcDefault
                    }

                    LEVEL_FIRST -> {
                        drawable = srcFirst
                    }

                    LEVEL_SECOND -> {
                        drawable = srcSecond
                    }

                    LEVEL_THIRD -> {
                        drawable = srcThird
                    }
                }
            }
            imageView.setImageDrawable(drawable)
            srcLevel = level
        }
    }

    /**
     * Picks the level drawable, using textDrawableSelected if set at level 0 while selected, and
     * places it on the side given by direction. Top and bottom sit alongside the fixed start and
     * end drawables. When there is no level drawable and no start or end drawable, the existing
     * compound drawables are kept.
     */
    private fun applyTextDrawables(direction: Int, level: Int) {
        val textView = mView as? TextView ?: return

        var drawableLevel: Drawable? = null
        when (level) {
            LEVEL_DEFAULT -> {
                drawableLevel = if (selected) (textDrawableSelected ?: textDrawable) else textDrawable
            }

            LEVEL_FIRST -> {
                drawableLevel = textDrawableFirst
            }

            LEVEL_SECOND -> {
                drawableLevel = textDrawableSecond
            }

            LEVEL_THIRD -> {
                drawableLevel = textDrawableThird
            }
        }

        if (drawableLevel != null || textDrawableStart != null || textDrawableEnd != null) {
            var start: Drawable? = null
            var top: Drawable? = null
            var end = textDrawableEnd
            var bottom: Drawable? = null

            // For example, direction RIGHT with level drawable D and start S gives start S, end D,
            // and top and bottom null.
            start = if (direction == DIRECTION_LEFT && drawableLevel != null) {
                drawableLevel
            } else {
                textDrawableStart
            }
            top = if (direction == DIRECTION_TOP) drawableLevel else null
            end = if (direction == DIRECTION_RIGHT && drawableLevel != null) {
                drawableLevel
            } else {
                end
            }
            bottom = if (direction == DIRECTION_BOTTOM) drawableLevel else null

            // setCompoundDrawables draws with bounds that are already set. So the level drawable
            // is sized to the configured width and height, and the fixed drawables to their
            // intrinsic size. For example, 48 by 48 makes only the level icon 48 pixels square.
            if (textDrawableWidth > 0 && textDrawableHeight > 0) {
                drawableLevel?.setBounds(0, 0, textDrawableWidth, textDrawableHeight)

                textDrawableStart?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }

                textDrawableEnd?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }

                textView.setCompoundDrawables(
                    start, top, end, bottom
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    start, top, end, bottom
                )
            }
        }

        // Stored even when no drawable was applied, but only for TextViews, since other views
        // returned at the top.
        textDrawableDirection = direction
        textDrawableLevel = level
    }

    val isTextMarquee: Boolean
        get() = textMarquee

    val isDisable: Boolean
        get() = disable

    val isSelected: Boolean
        get() = selected

    /**
     * Without attributes this only binds the view and an empty background, so the setters and
     * apply methods can still be used.
     */
    fun loadAttributes(view: View, attrs: AttributeSet?) {
        // Every setter and apply method writes to this view, so it is bound before anything else.
        this.mView = view
        if (attrs == null) {
            mBackground = GradientDrawable()
            return
        }

        // All reads happen between obtainStyledAttributes and the recycle call below.
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.SuperView)
        shape = a.getInt(R.styleable.SuperView_ss_shape, 1)
        aspectRatio = a.getFloat(R.styleable.SuperView_ss_aspectRatio, -1f)
        disable = a.getBoolean(R.styleable.SuperView_ss_isDisable, false)

        // An absent colour comes back as Int.MAX_VALUE, which every later check treats as unset.
        colorNormal = a.getColor(R.styleable.SuperView_ss_colorNormal, Int.MAX_VALUE)
        // These level colors and borders are read from the same SuperView styleable as the rest.
        colorNormalFirst = a.getColor(R.styleable.SuperView_ss_colorNormalFirst, Int.MAX_VALUE)
        colorNormalSecond = a.getColor(R.styleable.SuperView_ss_colorNormalSecond, Int.MAX_VALUE)
        colorNormalThird = a.getColor(R.styleable.SuperView_ss_colorNormalThird, Int.MAX_VALUE)
        colorPressed = a.getColor(R.styleable.SuperView_ss_colorPressed, Int.MAX_VALUE)
        colorDisable = a.getColor(R.styleable.SuperView_ss_colorDisable, Int.MAX_VALUE)
        colorSelected = a.getColor(R.styleable.SuperView_ss_colorSelected, Int.MAX_VALUE)
        // An absent direction gives 7, which maps to LEFT_RIGHT.
        colorDirection = a.getInt(R.styleable.SuperView_ss_colorDirection, 7)
        colorStart = a.getColor(R.styleable.SuperView_ss_colorStart, Int.MAX_VALUE)
        colorEnd = a.getColor(R.styleable.SuperView_ss_colorEnd, Int.MAX_VALUE)

        borderWidth = a.getDimensionPixelSize(R.styleable.SuperView_ss_borderWidth, 0)
        // Read here but applied only through updateView's call to applyBorderLevel.
        borderLevel = a.getInteger(R.styleable.SuperView_ss_borderLevel, LEVEL_DEFAULT)
        borderColor = a.getColor(R.styleable.SuperView_ss_borderColor, Int.MAX_VALUE)
        borderColorSelected = a.getColor(R.styleable.SuperView_ss_borderColorSelected, Int.MAX_VALUE)
        borderColorFirst = a.getColor(R.styleable.SuperView_ss_borderColorFirst, Int.MAX_VALUE)
        borderColorSecond = a.getColor(R.styleable.SuperView_ss_borderColorSecond, Int.MAX_VALUE)
        borderColorThird = a.getColor(R.styleable.SuperView_ss_borderColorThird, Int.MAX_VALUE)

        shadowColorStart = a.getColor(R.styleable.SuperView_ss_shadowColorStart, Int.MAX_VALUE)
        shadowColorEnd = a.getColor(R.styleable.SuperView_ss_shadowColorEnd, Int.MAX_VALUE)
        shadowSize = a.getDimensionPixelSize(R.styleable.SuperView_ss_shadowSize, 0)

        // A positive ss_corner takes priority. Otherwise the top and bottom pair applies, then the
        // left and right pair, then the four single corners. For example, cornerTop 8 with
        // cornerLeft 12 gives 8 on both top corners and 0 on both bottom corners, and cornerLeft
        // is ignored.
        corner = a.getDimensionPixelSize(R.styleable.SuperView_ss_corner, 0)
        if (corner <= 0) {
            val cornerTop = a.getDimensionPixelSize(R.styleable.SuperView_ss_cornerTop, 0)
            val cornerBottom = a.getDimensionPixelSize(R.styleable.SuperView_ss_cornerBottom, 0)
            val cornerLeft = a.getDimensionPixelSize(R.styleable.SuperView_ss_cornerLeft, 0)
            val cornerRight = a.getDimensionPixelSize(R.styleable.SuperView_ss_cornerRight, 0)

            if (cornerTop > 0 || cornerBottom > 0) {
                cornerTopLeft = cornerTop
                cornerTopRight = cornerTop
                cornerBottomLeft = cornerBottom
                cornerBottomRight = cornerBottom
            } else if (cornerLeft > 0 || cornerRight > 0) {
                cornerTopLeft = cornerLeft
                cornerBottomLeft = cornerLeft
                cornerTopRight = cornerRight
                cornerBottomRight = cornerRight
            } else {
                cornerTopLeft = a.getDimensionPixelSize(R.styleable.SuperView_ss_cornerTopLeft, 0)
                cornerTopRight = a.getDimensionPixelSize(R.styleable.SuperView_ss_cornerTopRight, 0)
                cornerBottomLeft = a.getDimensionPixelSize(R.styleable.SuperView_ss_cornerBottomLeft, 0)
                cornerBottomRight = a.getDimensionPixelSize(R.styleable.SuperView_ss_cornerBottomRight, 0)
            }
        }

        bgLevel = a.getInteger(R.styleable.SuperView_ss_bgLevel, LEVEL_DEFAULT)
        bgDefault = a.getDrawable(R.styleable.SuperView_ss_bgDefault)
        bgSelected = a.getDrawable(R.styleable.SuperView_ss_bgSelected)
        bgDisable = a.getDrawable(R.styleable.SuperView_ss_bgDisable)
        bgFirst = a.getDrawable(R.styleable.SuperView_ss_bgFirst)
        bgSecond = a.getDrawable(R.styleable.SuperView_ss_bgSecond)
        bgThird = a.getDrawable(R.styleable.SuperView_ss_bgThird)

        // Text attributes are read only for TextViews and source attributes only for ImageViews.
        // The fields for the other view type keep their defaults.
        if (view is TextView) {
            textNormal = a.getString(R.styleable.SuperView_ss_textNormal)
            textSelected = a.getString(R.styleable.SuperView_ss_textSelected)
            textColorNormal = a.getColor(R.styleable.SuperView_ss_textColorNormal, Int.MAX_VALUE)
            textColorSelected = a.getColor(R.styleable.SuperView_ss_textColorSelected, Int.MAX_VALUE)
            textColorDisable = a.getColor(R.styleable.SuperView_ss_textColorDisable, Int.MAX_VALUE)

            textMarquee = a.getBoolean(R.styleable.SuperView_ss_textMarquee, false)
            // Missing direction and level fall back to left and level 0, the same values as the
            // field initialisers.
            textDrawableDirection = a.getInteger(R.styleable.SuperView_ss_textDrawableDirection, DIRECTION_LEFT)
            textDrawableLevel = a.getInteger(R.styleable.SuperView_ss_textDrawableLevel, LEVEL_DEFAULT)

            textDrawable = a.getDrawable(R.styleable.SuperView_ss_textDrawable)
            textDrawableSelected = a.getDrawable(R.styleable.SuperView_ss_textDrawableSelected)
            textDrawableFirst = a.getDrawable(R.styleable.SuperView_ss_textDrawableFirst)
            textDrawableSecond = a.getDrawable(R.styleable.SuperView_ss_textDrawableSecond)
            textDrawableThird = a.getDrawable(R.styleable.SuperView_ss_textDrawableThird)

            textDrawableWidth = a.getDimensionPixelSize(R.styleable.SuperView_ss_textDrawableWidth, 0)
            textDrawableHeight = a.getDimensionPixelSize(R.styleable.SuperView_ss_textDrawableHeight, 0)
            textDrawableStart = a.getDrawable(R.styleable.SuperView_ss_textDrawableStart)
            textDrawableEnd = a.getDrawable(R.styleable.SuperView_ss_textDrawableEnd)
        } else if (view is ImageView) {
            srcLevel = a.getInteger(R.styleable.SuperView_ss_srcLevel, LEVEL_DEFAULT)
            srcDefault = a.getDrawable(R.styleable.SuperView_ss_srcDefault)
            srcFirst = a.getDrawable(R.styleable.SuperView_ss_srcFirst)
            srcSecond = a.getDrawable(R.styleable.SuperView_ss_srcSecond)
            srcThird = a.getDrawable(R.styleable.SuperView_ss_srcThird)
            srcSelected = a.getDrawable(R.styleable.SuperView_ss_srcSelected)
            srcPressed = a.getDrawable(R.styleable.SuperView_ss_srcPressed)
            srcDisable = a.getDrawable(R.styleable.SuperView_ss_srcDisable)
        }

        // Recycled before updateView, which only uses the values already copied into fields.
        a.recycle()
        updateView()
    }

    /**
     * Stores the colour and strokes mBackground at once, without regard to border level or
     * selection. With borderWidth 0 or an unset colour, only the field changes.
     */
    fun setBorderColor(@ColorInt borderColor: Int) {
        this.borderColor = borderColor
        if (borderWidth > 0 && borderColor != Int.MAX_VALUE) {
            mBackground.setStroke(borderWidth, this.borderColor)
            mView.background = mBackground
        }
    }

    /**
     * Fills mBackground only while enabled. While disabled the colour is just stored, and later
     * re-applies such as setDisable(false) at level 0 pick it up.
     */
    fun setColorNormal(@ColorInt colorNormal: Int) {
        this.colorNormal = colorNormal
        if (!disable) {
            applySolidColor(colorNormal)
        }
    }

    /**
     * Fills mBackground only while already disabled. Otherwise the colour waits for
     * setDisable(true).
     */
    fun setColorDisable(@ColorInt colorDisable: Int) {
        this.colorDisable = colorDisable
        if (disable) {
            applySolidColor(colorDisable)
        }
    }

    /**
     * Updates the flag, clickability and enabled state. It then re-applies the text colour, the
     * image source (only when srcDisable exists) and the background for the current level.
     * Selection is not cleared, so re-enabling a selected view at level 0 shows its selected
     * background again.
     */
    fun setDisable(disable: Boolean) {
        this.disable = disable
        mView.isClickable = !disable
        mView.isEnabled = !disable

        if (mView is TextView) {
            val textView = mView as TextView
            if (disable && textColorDisable != Int.MAX_VALUE) {
                textView.setTextColor(textColorDisable)
            } else if (!disable && textColorNormal != Int.MAX_VALUE) {
                textView.setTextColor(textColorNormal)
            }
        }

        if (mView is ImageView && srcDisable != null) {
            applySrcDrawable(srcLevel)
        }

        applyBackgroundLevel(bgLevel)
    }

    /**
     * When the view is already disabled, this re-runs setDisable(true) so the new colour, and the
     * background, are applied at once. While enabled it only stores the colour.
     */
    fun setTextColorDisable(@ColorInt textColorDisable: Int) {
        this.textColorDisable = textColorDisable
        if (disable) {
            setDisable(disable)
        }
    }

    /**
     * Stores both ends and turns mBackground into a gradient in the stored colorDirection. It
     * assigns mBackground as the background, replacing any level drawable or shadow background.
     */
    fun setGradientColors(@ColorInt colorStart: Int, @ColorInt colorEnd: Int) {
        this.colorStart = colorStart
        this.colorEnd = colorEnd

        val orientation = when (colorDirection) {
            1 -> GradientDrawable.Orientation.TOP_BOTTOM
            2 -> GradientDrawable.Orientation.TR_BL
            3 -> GradientDrawable.Orientation.RIGHT_LEFT
            4 -> GradientDrawable.Orientation.BR_TL
            5 -> GradientDrawable.Orientation.BOTTOM_TOP
            6 -> GradientDrawable.Orientation.BL_TR
            7 -> GradientDrawable.Orientation.LEFT_RIGHT
            8 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        mBackground.orientation = orientation
        mBackground.colors = intArrayOf(colorStart, colorEnd)
        mView.background = mBackground
    }

    /**
     * Ignored while disabled or when the state would not change. Selecting applies colorSelected
     * and borderColorSelected directly to mBackground. If either was applied, mBackground becomes
     * the background; otherwise bgSelected is used, and failing that the level background.
     * Deselecting restores colorNormal and borderColor in the same way and re-applies the text
     * drawables and image source for the current level.
     */
    fun setSelected(selected: Boolean) {
        if (disable) return
        if (selected == this.selected) return

        this.selected = selected
        mView.isSelected = this.selected

        val textView: TextView? = mView as? TextView
        val imageView: ImageView? = mView as? ImageView

        var hasApplied = false

        if (selected) {
            if (colorSelected != Int.MAX_VALUE) {
                mBackground.setColor(colorSelected)
                hasApplied = true
            }

            if (borderWidth > 0 && borderColorSelected != Int.MAX_VALUE) {
                mBackground.setStroke(borderWidth, borderColorSelected)
                hasApplied = true
            }

            if (textView != null) {
                if (textSelected != null) {
                    textView.text = textSelected
                }

                if (textColorSelected != Int.MAX_VALUE) {
                    textView.setTextColor(textColorSelected)
                }

                if (textDrawableSelected != null) {
                    applyTextDrawables(textDrawableDirection, textDrawableLevel)
                }
            } else if (imageView != null) {
                // Replaces the image only when srcSelected exists. Otherwise the current source
                // stays.
                if (srcSelected != null) imageView.setImageDrawable(srcSelected)
            }

            if (hasApplied) {
                mView.background = mBackground
            } else if (bgSelected != null) {
                mView.background = bgSelected
            } else {
                applyBackgroundLevel(bgLevel)
            }
        } else {
            if (colorNormal != Int.MAX_VALUE) {
                mBackground.setColor(colorNormal)
                hasApplied = true
            }

            if (borderWidth > 0 && borderColor != Int.MAX_VALUE) {
                mBackground.setStroke(borderWidth, borderColor)
                // With a border but no normal colour, mBackground is kept only if no selected
                // colour exists. For example, with colorNormal unset, colorSelected blue and a
                // border, hasApplied is false, so applyBackgroundLevel at level 0 fills
                // mBackground with transparent and keeps the stroke.
                hasApplied = colorNormal != Int.MAX_VALUE || colorSelected == Int.MAX_VALUE
            }

            if (textView != null) {
                if (textNormal != null) {
                    textView.text = textNormal
                }

                if (textColorNormal != Int.MAX_VALUE) {
                    textView.setTextColor(textColorNormal)
                }

                applyTextDrawables(textDrawableDirection, textDrawableLevel)
            } else if (imageView != null) {
                applySrcDrawable(srcLevel)
            }

            if (hasApplied) {
                mView.background = mBackground
            } else {
                applyBackgroundLevel(bgLevel)
            }
        }
    }

    /**
     * Shows srcPressed on ACTION_DOWN and restores the level source on ACTION_UP. Other actions,
     * such as ACTION_MOVE, leave the image as it is.
     */
    private fun onImageTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            (mView as ImageView).setImageDrawable(srcPressed)
        } else if (event.action == MotionEvent.ACTION_UP) {
            applySrcDrawable(srcLevel)
        }
        return false
    }

    companion object {
        // Levels for background, border, src and text drawables
        private const val LEVEL_DEFAULT = 0
        private const val LEVEL_FIRST = 1
        private const val LEVEL_SECOND = 2
        private const val LEVEL_THIRD = 3

        // Position of the level drawable around the text
        private const val DIRECTION_TOP = 9
        private const val DIRECTION_BOTTOM = 10
        /**
         * DIRECTION_LEFT is also the default in loadAttributes and in the field initialiser.
         */
        private const val DIRECTION_LEFT = 11
        private const val DIRECTION_RIGHT = 12

        private const val SHAPE_OVAL = 2
    }
}
