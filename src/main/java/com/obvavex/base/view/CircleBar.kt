package com.obvavex.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 圆形进度条
 */
class CircleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
