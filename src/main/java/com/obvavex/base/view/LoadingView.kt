/*
 * Builds a centred loading indicator inside a LinearLayout, choosing its content once from the
 * loading_style attribute. Styles 0 and 8 add a square frame sized by dpToPx(80f) with a rotating
 * image. The SpinKit styles add a ProgressBar whose indeterminate drawable is a coloured Sprite.
 * spinnerView and sprite record what was added, so the detach and visibility hooks can stop it and
 * show() can restart the image rotation.
 */
package com.obvavex.base.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.github.ybq.android.spinkit.sprite.Sprite
import com.github.ybq.android.spinkit.style.Circle
import com.github.ybq.android.spinkit.style.CubeGrid
import com.github.ybq.android.spinkit.style.FadingCircle
import com.github.ybq.android.spinkit.style.FoldingCube
import com.github.ybq.android.spinkit.style.RotatingPlane
import com.github.ybq.android.spinkit.style.ThreeBounce
import com.github.ybq.android.spinkit.style.WanderingCubes
import com.github.ybq.android.spinkit.style.Wave
import com.obvavex.base.R
import com.obvavex.base.library.AppUtils

class LoadingView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context, attrs
) {
    private var spinnerView: ImageView? = null

    private var sprite: Sprite? = null
    /**
     * Starts as colorPrimaryDark and is replaced by the loadingColor attribute when present; only
     * the Sprite styles use it.
     */
    private var loadingColor: Int = AppUtils.instance.getColor(R.color.colorPrimaryDark)

    init {
        gravity = Gravity.CENTER
        val styled: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView,0,0)
        val style = styled.getInt(R.styleable.LoadingView_loading_style, 0)
        loadingColor = styled.getColor(R.styleable.LoadingView_loadingColor, loadingColor)
        styled.recycle()
        // applyStyle is called only here, so the indicator type is fixed when the view is
        // inflated; an unknown style leaves the layout empty.
        applyStyle(style)
    }

    private fun addDefaultSpinner() {
        val size = AppUtils.instance.dpToPx(80f)
        // spinner 容器
        val container = FrameLayout(context)
        addView(container, LayoutParams(size, size))

        // Spinner 图
        val img = ImageView(context).apply {
            setImageResource(R.mipmap.ic_loading_circle)
        }
        spinnerView = img

        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        container.addView(img, lp)

        // 启动旋转
        startSpinnerRotation()
    }

    /**
     * Rotates by 360*1000*60/500 = 43200 degrees over 60000 ms, which is 120 turns at one per 500
     * ms. After a minute it stops until this runs again. Does nothing when a Sprite style was
     * chosen, since spinnerView is then null.
     */
    private fun startSpinnerRotation() {
        spinnerView?.let { v ->
            v.animate()
                .rotationBy(360 * 1000 * 60L / 500f)
                .setInterpolator(LinearInterpolator())
                .setDuration(60_000L)
                .start()
        }
    }

    // Sprite 模式封装
    private fun attachSprite(sprite: Sprite) {
        this.sprite = sprite
        // Added with the LinearLayout's default layout params; the dpToPx(10f) padding on every
        // side insets the area the sprite is drawn in.
        val pb = ProgressBar(context)
        addView(pb)
        val pad = AppUtils.instance.dpToPx(10f)
        pb.setPadding(pad, pad, pad, pad)
        // The colour is applied to the sprite before it becomes the indeterminate drawable.
        sprite.setColor(loadingColor)
        pb.indeterminateDrawable = sprite
    }

    // 样式值：0、8 为默认旋转图，其余对应 SpinKit 样式，未知值不添加任何视图
    private fun applyStyle(style: Int) {
        when (style) {
            0, 8 -> addDefaultSpinner()
            1 -> attachSprite(Wave())
            2 -> attachSprite(FoldingCube())
            3 -> attachSprite(FadingCircle())
            4 -> attachSprite(ThreeBounce())
            5 -> attachSprite(WanderingCubes())
            6 -> attachSprite(RotatingPlane())
            7 -> attachSprite(CubeGrid())
            9 -> attachSprite(Circle())
            else -> {}
        }
    }

    // 生命周期管理
    override fun onDetachedFromWindow() {
        // Stops whichever animation exists on detach; cancelling the ViewPropertyAnimator leaves
        // the image at its current angle.
        super.onDetachedFromWindow()
        sprite?.stop()
        spinnerView?.animate()?.cancel()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only GONE stops the animations, not INVISIBLE; changedView may be this view or an
        // ancestor whose visibility changed.
        if (visibility == GONE) {
            sprite?.stop()
            spinnerView?.animate()?.cancel()
        }
    }

    /** 外部控制方法 */
    fun show() {
        // The guard stops a running rotation being restarted; the sprite is not restarted here.
        if (visibility != VISIBLE) {
            visibility = VISIBLE
            startSpinnerRotation()
        }
    }

    fun hide() {
        // When attached, GONE reaches onVisibilityChanged, which stops both animations.
        visibility = GONE
    }
}
