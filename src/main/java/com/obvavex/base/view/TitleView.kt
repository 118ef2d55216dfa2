/*
 * A title bar that inflates its layout into itself, reads its XML attributes once in init and
 * routes each one through a property setter, so layout attributes and code share one path. Setters
 * write straight into the bound child views: a left back button, the title, a close button, and a
 * right action area that shows either text or an icon. titleMode sets colours that later colour
 * setters overwrite, and rightText and rightIconRes each hide the other's view.
 */
package com.obvavex.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter.LengthFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obvavex.base.R
import com.obvavex.base.databinding.ViewTitleBinding
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.tvTitleText.text = value
        }

    /**
     * A value of 0 is ignored and leaves the title's current colour in place.
     */
    var titleColor: Int = 0
        set(value) {
            if (value != 0) {
                binding.tvTitleText.setTextColor(value)
            }
        }

    var titleBold = false
        set(value) {
            field = value
            binding.tvTitleText.setTypeface(null, if (value) Typeface.BOLD else Typeface.NORMAL)
        }

    var leftHidden = false
        set(value) {
            field = value
            binding.btnTitleBack.visibility = if (value) GONE else VISIBLE
        }

    var closeShow = false
        set(value) {
            field = value
            binding.btnTitleClose.visibility = if (value) VISIBLE else GONE
        }

    /**
     * Only positive resource ids are applied, as the back button's left compound drawable at its
     * intrinsic size; 0 keeps the current icon.
     */
    var leftIconRes: Int = 0
        set(value) {
            field = value
            if (value > 0) {
                val left = value

                binding.btnTitleBack
                    .setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0)
            }
        }

    /**
     * Null or blank text is skipped, so the button keeps its previous label instead of being
     * cleared.
     */
    var leftText: String? = null
        set(value) {
            field = value
            if (!value.isNullOrBlank()) {
                binding.btnTitleBack.text = value
            }
        }

    private var leftTextColor: Int = 0
        set(value){
            field = value
            if (value != 0) {
                binding.btnTitleBack.setTextColor(value)
            }
        }

    /**
     * Assigning a callback rewires the back button's listener; null removes the listener, which
     * also drops the default back-press behaviour set in init.
     */
    var leftClick: ResultCallback<Void?>? = null
        set(value){
            field = value
            if (value != null) {
                binding.btnTitleBack.setOnClickListener { dispatchLeftClick(value, it) }
            } else {
                binding.btnTitleBack.setOnClickListener(null)
            }
        }


    /**
     * Hides or shows the whole right action area. It starts hidden, and setting rightText or
     * rightIconRes reveals it.
     */
    var rightHidden: Boolean = true
        set(value) {
            field = value
            binding.llAction.visibility = if (value) GONE else VISIBLE
        }

    /**
     * Non-null text switches the action area to text mode: the area is shown, the text view made
     * visible and the icon button hidden. Null changes nothing.
     */
    var rightText: CharSequence? = null
        set(value) {
            field = value
            if (value != null) {
                if (rightHidden) {
                    rightHidden = false
                }
                if (binding.tvAction.visibility != VISIBLE) {
                    binding.tvAction.visibility = VISIBLE
                }
                if (binding.btnAction.visibility == VISIBLE) {
                    binding.btnAction.visibility = GONE
                }

                binding.tvAction.text = value
            }
        }

    var rightTextColor: Int = 0
        set(value) {
            field = value
            if (field != 0) {
                binding.tvAction.setTextColor(value)
            }
        }

    /**
     * A positive id switches the action area to icon mode, the mirror of rightText. Whichever of
     * the two is set last decides what is visible.
     */
    var rightIconRes: Int = 0
        set(value) {
            if (value > 0) {
                if (rightHidden) {
                    rightHidden = false
                }
                if (binding.tvAction.visibility == VISIBLE) {
                    binding.tvAction.visibility = GONE
                }
                if (binding.btnAction.visibility != VISIBLE) {
                    binding.btnAction.visibility = VISIBLE
                }

                binding.btnAction.setImageResource(value)
            }
            field = value
        }

    var rightBgRes: Int = 0
        set(value) {
            field = value
            if (value > 0) {
                binding.llAction.setBackgroundResource(value)
            }
        }

    /**
     * The end margin follows the background: null clears it and uses 8dp, a drawable sets it and
     * uses 16dp. requestLayout is needed because the existing params object is changed in place.
     */
    var rightBgDrawable: Drawable? = null
        set(value){
            field = value
            if (value == null) {
                binding.llAction.setBackgroundResource(0)
                binding.llAction.layoutParams?.let {
                    if (it is MarginLayoutParams) {
                        it.setMarginEnd(dp2px(8f))
                    }
                }
                binding.llAction.requestLayout()
            } else {
                binding.llAction.background = value
                binding.llAction.layoutParams?.let {
                    if (it is MarginLayoutParams) {
                        it.setMarginEnd(dp2px(16f))
                    }
                }

                binding.llAction.requestLayout()
            }

        }

    var rightClick: ResultCallback<Void?>? = null
        set(value){
            field = value
            if (value != null) {
                binding.llAction.setOnClickListener { dispatchRightClick(value, it) }
            } else {
                binding.llAction.setOnClickListener(null)
            }
        }
    val rightButton: View
        get() = binding.llAction

    /**
     * Both directions use pixels, not sp. Values of 0 or less are ignored, which lets init pass 0
     * when the attribute is absent.
     */
    var titleSize: Float
        get() {
            return binding.tvTitleText.textSize
        }
        set(value){
            if (value > 0) {
                binding.tvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            }
        }
    /**
     * 标题栏模式
     *
     * 暗黑 - -1，标题栏是深色背景，文字为白色
     * 其它值 - 标题栏是白色背景，文字为黑色
     */
    var titleMode: Int = -2
        set(value){
            field = value
            // Only -1 gives white text; every other value, including the default -2, gives black.
            // Explicit colour setters must run after this one to take effect.
            if (field == -1) {
                // 暗黑模式
                leftTextColor = Color.WHITE
                titleColor = Color.WHITE
            } else {
                leftTextColor = Color.BLACK
                titleColor = Color.BLACK
            }
        }

    private val binding: ViewTitleBinding
    init {
        // Inflation must come first, because every setter below writes into binding.
        binding = ViewTitleBinding.inflate(LayoutInflater.from(context), this)

        setMinimumHeight(dp2px(50f))

        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        title = ta.getString(R.styleable.TitleView_title)
        titleSize = ta.getDimension(R.styleable.TitleView_titleSize, 0f)
        titleBold = ta.getBoolean(R.styleable.TitleView_titleBold, true)

        leftHidden = ta.getBoolean(R.styleable.TitleView_leftHidden, false)

        // The XML default is -1, so a TitleView without titleMode starts with white text. It runs
        // before titleColor and leftTextColor, so those attributes override it when non-zero.
        titleMode = ta.getInt(R.styleable.TitleView_titleMode, -1)
        titleColor = ta.getColor(R.styleable.TitleView_titleColor, 0)

        val leftIcon = ta.getResourceId(R.styleable.TitleView_leftIcon, 0)
        if (leftIcon > 0) {
            leftIconRes = leftIcon
        }
        leftText = ta.getString(R.styleable.TitleView_leftText)
        leftTextColor = ta.getColor(R.styleable.TitleView_leftTextColor, 0)

        rightHidden = ta.getBoolean(R.styleable.TitleView_rightHidden, true)
        // rightText is applied before rightIconRes, so when a layout gives both, the icon wins and
        // the text view ends up hidden.
        rightText = ta.getString(R.styleable.TitleView_rightText)
        rightTextColor = ta.getColor(R.styleable.TitleView_rightTextColor, 0)

        rightIconRes = ta.getResourceId(R.styleable.TitleView_rightIcon, 0)

        // With rightHasBg true but no rightBackground, the layout's own background and margin
        // stay; rightHasBg false takes the null path and strips the background.
        val hasBg = ta.getBoolean(R.styleable.TitleView_rightHasBg, true)
        if (hasBg) {
            val bg = ta.getDrawable(R.styleable.TitleView_rightBackground)
            if (bg != null) {
                rightBgDrawable = bg
            }
        } else {
            rightBgDrawable = null
        }

        // 最大字符限制
        val maxTitleLength = ta.getInt(R.styleable.TitleView_titleMaxLength, 0)
        // The LengthFilter is appended to the existing filters rather than replacing them; 0 or a
        // negative value adds none.
        if (maxTitleLength > 0) {
            binding.tvTitleText.filters = binding.tvTitleText.filters.plus(LengthFilter(maxTitleLength))
        }

        // Default left action: forward a back press to the hosting activity.
        leftClick = ResultCallback { onBackClick(context, it) }

        binding.btnTitleClose.setOnClickListener { onCloseClick(context,it) }

        // Must come after the last attribute read, since the array cannot be used once recycled.
        ta.recycle()

    }

    /**
     * If no activity is found for the context, the click does nothing.
     */
    private fun onBackClick(context: Context, result: Void?) {
        val activity = AppUtils.getActivity(context)
        activity?.onBackPressed()
    }

    /**
     * Finishes the host activity outright instead of going back; nothing happens if no activity is
     * found.
     */
    private fun onCloseClick(context: Context, view: View) {
        AppUtils.getActivity(context)?.finish()
    }



    /**
     * The clicked view is not passed on; callbacks always receive null.
     */
    private fun dispatchLeftClick(callback: ResultCallback<Void?>, view: View) {
        callback.onResult(null)
    }

    private fun dispatchRightClick(callback: ResultCallback<Void?>, view: View) {
        callback.onResult(null)
    }

    /**
     * In the layout editor the density is applied directly with rounding, e.g. 50dp at density
     * 2.75 gives 137.5 + 0.5 = 138 px; at runtime the conversion is delegated to AppUtils.
     */
    fun dp2px(dp: Float): Int {
        return if (isInEditMode) {
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        } else {
            AppUtils.instance.dpToPx(dp)
        }
    }

    companion object
}
