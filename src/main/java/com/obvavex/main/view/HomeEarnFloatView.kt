/*
 * Floating button that the user drags by its earn image; on release it animates with a bounce to
 * the nearer side edge and is kept between the status bar and a bottom margin. Tapping the earn
 * image opens main tab 2, and the close image hides the binding's root; both report a click event
 * whose channel is derived from HostConfig.speedType. On each gesture the touch listener runs
 * before the click listener, so canClick sees the moved flag that ACTION_UP has just set.
 */
package com.obvavex.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import app.home.video.HomeVideoManager
import app.module.AppNavigator
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.main.databinding.HomeViewEarnFolatBinding
import kotlin.math.abs

class HomeEarnFloatView : FrameLayout {

    /**
     * Built as a property initializer, so it exists before the constructor body wires listeners;
     * the two-argument inflate adds the layout's views to this FrameLayout.
     */
    private val binding: HomeViewEarnFolatBinding = HomeViewEarnFolatBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var snapX = -1f
    private var snapY = -1f
    private var offsetX = 0
    private var offsetY = 0

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, paired with the view's x and y at that
     * moment, so each move shifts the start position by the finger's total travel.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var startX = 0f
    private var startY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var moved = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setupListeners(binding.ivEarn, binding.ivCloseFloat)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners(earnView: View, closeView: View) {
        earnView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.rawX
                    touchDownY = event.rawY
                    startX = x
                    startY = y
                }

                MotionEvent.ACTION_MOVE -> {
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    x = startX + lastRawX - touchDownX
                    y = startY + lastRawY - touchDownY
                }

                MotionEvent.ACTION_UP -> {
                    val parent = parent as View
                    val edgeMargin = AppUtils.instance.dpToPx(12f)
                    val bottomMargin = AppUtils.instance.dpToPx(60f)
                    // The x at which the view would be centred; e.g. parent 1080 px and view 200
                    // px give 440, so a release at x 300 snaps to 0 and one at 500 snaps to 880.
                    val midScreen: Int = parent.width / 2 - this.width / 2
                    // 判断左右吸附
                    snapX = if (x < midScreen) {
                        0f
                    } else {
                        (parent.width - this.width).toFloat()
                    }

                    // 当前 y 值
                    snapY = y

                    // 顶部和底部判断
                    if (y < AppUtils.instance.getStatusBarHeight()) {
                        // Above the status bar height the view goes 12 dp below the status bar;
                        // past the limit on the next branch it stays 60 dp above the parent's
                        // bottom.
                        snapY = (edgeMargin + AppUtils.instance.getStatusBarHeight()).toFloat()
                    } else if (y > parent.height - this.height - bottomMargin) {
                        snapY = (parent.height - this.height - bottomMargin).toFloat()
                    }

                    // 判断是否点击
                    val dx = abs(event.rawX - touchDownX)
                    val dy = abs(event.rawY - touchDownY)
                    // More than 10 raw px on either axis counts as a drag, and then canClick
                    // rejects the click that this ACTION_UP triggers.
                    moved = dx > 10 || dy > 10

                    // 执行吸附动画
                    animate().x(snapX)
                        .y(snapY)
                        .setDuration(250)
                        .setInterpolator(BounceInterpolator())
                        .start()
                }
            }
            // Returns the container's own onTouchEvent result; when that is false the earn image
            // still handles the event itself, which is what lets its click listener fire.
            super.onTouchEvent(event)
        }

        closeView.setOnClickListener {
            binding.root.visibility = GONE
            HomeVideoManager.instance.closeTaskFloat = true
            // Same mapping as the earn click: speedType 1 gives channel 1, 3 gives 2, and any
            // other value gives 3.
            var speedtype = HostConfig.instance.speedType
            if (speedtype == 1)
                speedtype = 1
            else if (speedtype == 3)
                speedtype = 2
            else
                speedtype = 3
            AnalyticsEvent.TheaterRedEnvelopeSuspensionClickEvent.report(
                type = 2,
                channel = speedtype
            )
        }

        earnView.setOnClickListener {
            if (canClick()) {
                var speedtype = HostConfig.instance.speedType
                if (speedtype == 1)
                    speedtype = 1
                else if (speedtype == 3)
                    speedtype = 2
                else
                    speedtype = 3
                AnalyticsEvent.TheaterRedEnvelopeSuspensionClickEvent.report(
                    type = 1,
                    channel = speedtype
                )
                AppNavigator.openMainTab(2)
            }
        }
    }

    private fun canClick(): Boolean {
        return !moved && HostConfig.instance.isIntervalElapsed("HomeEarnFloatView_Click", 500L)
    }

    // 校验是否在指定 y 附近
    fun restoreY() {
        val currentY: Int = AppUtils.instance.pxToDp(AppUtils.instance.getScreenHeight() - getY())
        val screenWidth: Int = AppUtils.instance.pxToDp(getX())
        // Repositions only when that distance is within 100 of the stored offsetY and the view's x
        // exceeds 100, both in pxToDp units; the new y is dpToPx(80 + offsetY) above the screen
        // bottom, 80 more than was saved.
        if (abs(currentY - offsetY) < 100 && screenWidth > 100) {
            // 使用偏移量重新设置位置
            setY((AppUtils.instance.getScreenHeight() - AppUtils.instance.dpToPx(80f + offsetY)).toFloat())
        }
    }

    fun saveOffset() {
        offsetX = AppUtils.instance.pxToDp(AppUtils.instance.getScreenWidth() - getX())
        offsetY = AppUtils.instance.pxToDp(AppUtils.instance.getScreenHeight() - getY())
    }
}
