package com.obvavex.base.view.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 包裹可横向滑动的子控件，子类在 dispatchTouchEvent 中处理与外层翻页的滑动冲突
 */
open class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
