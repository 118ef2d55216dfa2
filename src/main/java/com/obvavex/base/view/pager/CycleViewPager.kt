/*
 * Wraps a ViewPager2 and a bottom row of indicator dots in one frame, reading direction, autoplay,
 * looping, timing and indicator look from XML attributes during init. A caller sets an adapter
 * with withAdapter and then calls setData. setData rebuilds the dots, attaches the adapter and
 * page callback on first use, jumps to a start page and schedules autoplay. Autoplay is a Runnable
 * reposted on a Handler every intervalMillis. It is paused while a finger is down, when detached
 * or on lifecycle stop, and resumed on touch up, attach or start. Page changes pass through
 * internalPageCallback, which maps positions for the public callback and moves the selected dot.
 */
package com.obvavex.base.view.pager

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.obvavex.base.R
import com.obvavex.base.view.layout.NestedScrollableHost

/**
 * viewpager2 实现的轮播控件，包括以下功能
 *
 * 1. 自动滚动等
 */
class CycleViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollableHost(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Created in initViews, so it exists from construction onward; getChildAt(0) on it is relied
     * on in initAdapter.
     */
    private lateinit var viewPager: ViewPager2

    // Nearest ancestor ViewPager / ViewPager2, looked up again while not found
    private var parentViewPager: ViewGroup? = null
        get() {
            if (field == null) {
                var v = parent as? View
                while (v != null && v !is ViewPager && v !is ViewPager2) {
                    v = v.parent as? View
                }
                field = (v as? ViewPager) ?: (v as? ViewPager2)
            }
            return field
        }

    /**
     * Animator value reached on the previous update of a custom scroll, so each frame drags only
     * by the change since then; reset to 0 before every scroll.
     */
    private var lastDragPosition = 0

    private lateinit var indicatorLayout: LinearLayout

    private lateinit var pageTransformer: CompositePageTransformer

    var adapter: CyclePagerAdapter<T>? = null

    private var indicatorDrawableRes: Int = R.drawable.flag_indicator_line

    var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Raw adapter position of the selected dot, not reduced modulo itemCount; setIndicatorDots
     * reduces it when clearing the old dot.
     */
    private var currentPosition: Int = 0

    /**
     * Size of the list given to setData, 0 for null; dots and autoplay only appear when it is
     * above 1.
     */
    private var itemCount: Int = 0

    private val context: Context = context

    private var disableSlip: Boolean = false

    /**
     * Delay in milliseconds between autoplay steps, and before the first one.
     */
    private var intervalMillis: Long = 3000

    private var isHorizontal: Boolean = true

    private var autoPlay: Boolean = true

    /**
     * When true the adapter is set cyclic and paging starts near the middle of the Int range so it
     * can move forward for a very long time.
     */
    private var isLoop: Boolean = false

    /**
     * -1 means no side padding is applied to the inner RecyclerView in initAdapter.
     */
    private var pageMargin: Int = -1

    private var offscreenPageLimit: Int = 3

    private var pagePadding: Int = 0

    /**
     * 0 keeps ViewPager2's own smooth scroll; any other value drives page moves through a fake
     * drag of this length in milliseconds.
     */
    private var animDuration: Long = 0

    private var showIndicator: Boolean = false

    private var indicatorItemSpace: Int = dpToPx(10)

    private var indicatorPadding: Int = dpToPx(10)

    private var indicatorBackground: Drawable? = null

    val viewPager2: ViewPager2
        get() = viewPager

    /**
     * Called by the Lifecycle after bindLifecycle registers this view as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(lifecycleOwner: LifecycleOwner) {
        startAutoPlay()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(lifecycleOwner: LifecycleOwner) {
        stopAutoPlay()
    }


    /**
     * Assigns the defaults first, then lets each styled attribute override them, and builds the
     * child views only after every value is read, since initViews uses them.
     */
    init {
        intervalMillis = 3000
        isHorizontal = true
        autoPlay = true
        pageMargin = -1
        offscreenPageLimit = 3
        indicatorItemSpace = dpToPx(10)
        indicatorPadding = dpToPx(10)
        indicatorDrawableRes = R.drawable.flag_indicator_line
        val typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.CycleViewPager)
        // Attribute value 0 means horizontal; any other value selects vertical paging.
        isHorizontal = typedArray.getInt(
            R.styleable.CycleViewPager_cvp_direction, 0
        ) == 0
        autoPlay = typedArray.getBoolean(
            R.styleable.CycleViewPager_cvp_autoPlay, true
        )
        disableSlip = typedArray.getBoolean(
            R.styleable.CycleViewPager_cvp_disableSlip, false
        )
        isLoop = typedArray.getBoolean(
            R.styleable.CycleViewPager_isLoop, false
        )
        intervalMillis = typedArray.getInt(
            R.styleable.CycleViewPager_itemDuration, intervalMillis.toInt()
        ).toLong()
        animDuration = typedArray.getInt(
            R.styleable.CycleViewPager_cvp_animDuration, 0
        ).toLong()
        showIndicator = typedArray.getBoolean(R.styleable.CycleViewPager_showIndicator, false)
        indicatorDrawableRes = typedArray.getResourceId(R.styleable.CycleViewPager_indicatorDrawable, indicatorDrawableRes)
        indicatorPadding = typedArray.getDimensionPixelSize(R.styleable.CycleViewPager_indicatorPadding, indicatorPadding)
        indicatorItemSpace = typedArray.getDimensionPixelSize(R.styleable.CycleViewPager_indicatorItemSpace, indicatorItemSpace)

        indicatorBackground = typedArray.getDrawable(R.styleable.CycleViewPager_indicatorBackground)
        // The TypedArray must be recycled once all values are read.
        typedArray.recycle()
        initViews()
    }

    /**
     * Moves the selected state from the old dot to the new one, reducing both raw positions modulo
     * itemCount; for example with 3 items, position 7 selects dot 1. Does nothing with fewer than
     * 2 items, because buildIndicators adds no dots then.
     */
    private fun setIndicatorDots(posi: Int) {
        if (showIndicator) {
            if (itemCount > 1) {
                val position = posi % itemCount
                val oldPosition = currentPosition % itemCount
                indicatorLayout.getChildAt(oldPosition).isSelected = false
                indicatorLayout.getChildAt(position).isSelected = true
                currentPosition = posi
            }
        }
    }

    /**
     * Rounds to the nearest pixel with system density; 10 dp at density 2.75 gives 27.5 + 0.5 = 28
     * px.
     */
    private fun dpToPx(dp: Int): Int {
        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        return (dp * metrics.density + 0.5f).toInt()
    }

    /**
     * Recreates one ImageView per item with the first one selected, spacing every dot after the
     * first by indicatorItemSpace; the row is hidden when indicators are off or there is only one
     * item.
     */
    private fun buildIndicators() {
        indicatorLayout.removeAllViews()
        if (showIndicator && itemCount > 1) {
            for (i in 0 until itemCount) {
                val view = ImageView(context)
                view.setImageResource(indicatorDrawableRes)
                view.isSelected = i == 0
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if (i > 0) {
                    params.marginStart = indicatorItemSpace
                }

                view.layoutParams = params
                indicatorLayout.addView(view)
            }

            indicatorLayout.visibility = View.VISIBLE
        } else {
            indicatorLayout.visibility = View.GONE
        }
    }

    private fun initViews() {
        viewPager = ViewPager2(context)
        if (!isHorizontal) {
            viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        }
        if (disableSlip) {
            viewPager.setUserInputEnabled(false)
        }
        // The pager fills the frame; the indicator row is added afterwards so it draws on top of
        // the pages.
        addView(viewPager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // 初始化容器
        indicatorLayout = LinearLayout(context)
        indicatorLayout.gravity = Gravity.CENTER
        indicatorLayout.orientation = LinearLayout.HORIZONTAL
        if (indicatorBackground != null) {
            indicatorLayout.background = indicatorBackground
        } else {
            // Falls back to the library gradient drawable when no indicatorBackground attribute
            // was given.
            indicatorLayout.setBackgroundResource(R.drawable.gradient_black_to_trans)
        }
        indicatorLayout.setPadding(
            indicatorPadding,
            indicatorPadding,
            indicatorPadding,
            indicatorPadding
        )
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Pins the full-width dot row to the bottom edge over the pages.
        layoutParams.gravity = Gravity.BOTTOM
        addView(indicatorLayout, layoutParams)

        pageTransformer = CompositePageTransformer()
        viewPager.setPageTransformer(pageTransformer)
    }

    /**
     * For looping lists, starts at Int.MAX_VALUE / 2 rounded down to a multiple of itemCount, so
     * the first shown page maps to item 0. With 5 items, 1073741823 % 5 = 3, giving 1073741820.
     */
    private fun jumpToStartPosition() {
        if (itemCount > 1 && isLoop) {
            currentPosition = Int.MAX_VALUE / 2 -
                    Int.MAX_VALUE / 2 %
                    itemCount
            scrollToItem(currentPosition, false)
        } else {
            scrollToItem(0, false)
        }
    }

    /**
     * Scrolls the pager to pos. Any fake drag still running from an earlier animation is ended
     * first, so a new one can begin.
     */
    private fun scrollToItem(pos: Int, animate: Boolean = true) {
        lastDragPosition = 0
        if (viewPager.isFakeDragging) viewPager.endFakeDrag()
        val currentPos = viewPager.currentItem
        if (animate && animDuration != 0L) {
            // Total pixels to travel is one page size per page of distance; with width 1080 and a
            // move of one page, the animator runs from 0 to 1080.
            val diff =
                (if (isHorizontal) viewPager.width else viewPager.height) * (pos - currentPos)
            ValueAnimator.ofInt(0, diff).apply {
                addUpdateListener { animation: ValueAnimator ->
                    val newPos = animation.animatedValue as Int
                    // The step is negated before fakeDragBy, so the drag adds up to -diff over the
                    // whole animation.
                    val diffPos = (-(newPos - lastDragPosition)).toFloat()
                    viewPager.fakeDragBy(diffPos)
                    lastDragPosition = newPos
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator) {}
                    // Ending the fake drag lets ViewPager2 settle on the page nearest to where the
                    // drag stopped.
                    override fun onAnimationEnd(animator: Animator) {
                        viewPager.endFakeDrag()
                    }

                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {
                        viewPager.beginFakeDrag()
                    }
                })
                interpolator = AccelerateDecelerateInterpolator()
                duration = animDuration
            }.start()
        } else {
            // Without a custom animation, ViewPager2 moves to pos itself, smoothly when animate is set.
            viewPager.setCurrentItem(pos, animate)
        }
    }

    /**
     * Attaches the adapter and the internal callback to the pager and applies the page limit and
     * optional side padding.
     */
    private fun initAdapter() {
        if (pageMargin != -1) {
            // ViewPager2 keeps its pages in a RecyclerView as its first child, so padding there
            // insets every page.
            val recyclerView = viewPager.getChildAt(0) as RecyclerView

            recyclerView.setPadding(pagePadding + pageMargin, 0, pagePadding + pageMargin, 0)
            // Turning off clipping lets neighbouring pages draw inside the padded area.
            recyclerView.clipToPadding = false
        }
        adapter!!.setCyclic(isLoop)
        adapter!!.setListener(null)
        viewPager.adapter = adapter
        // Unregistering first keeps the callback from being registered twice if this runs again.
        viewPager.unregisterOnPageChangeCallback(internalPageCallback)
        viewPager.registerOnPageChangeCallback(internalPageCallback)
        viewPager.offscreenPageLimit = offscreenPageLimit
    }


    /**
     * One autoplay step, which reposts itself after intervalMillis so stepping continues until
     * stopAutoPlay removes it.
     */
    private val autoPlayTask: Runnable = object : Runnable {
        override fun run() {
            val currentItem = viewPager.currentItem
            if (isLoop) {
                scrollToItem(currentItem + 1, true)
            } else {
                val currentPos = currentItem
                // Without looping, the last page jumps back to page 0 without animation instead of
                // scrolling past the end.
                if (currentPos == itemCount - 1) {
                    scrollToItem(0, false)
                } else {
                    scrollToItem(currentPos + 1, true)
                }
            }
            handler.postDelayed(this, intervalMillis)
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the view, and the autoplay steps
     * run there.
     */
    private val handler = Handler()

    /**
     * Removing any pending task before posting keeps exactly one autoplay chain queued; nothing is
     * scheduled without an adapter or with fewer than 2 items.
     */
    private fun startAutoPlay() {
        if (autoPlay && adapter != null && itemCount > 1) {
            stopAutoPlay()
            handler.postDelayed(autoPlayTask, intervalMillis)
        }
    }

    private fun stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        stopAutoPlay()
        super.onDetachedFromWindow()
    }

    /**
     * Pauses autoplay while a finger is down and resumes it on release or cancel, then passes the
     * event on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                stopAutoPlay()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                startAutoPlay()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Resets paging for a new list. Null or empty clears the adapter items and leaves autoplay
     * stopped. Otherwise an adapter must already be set through withAdapter or this throws, and
     * the adapter is wired to the pager only the first time.
     */
    fun setData(list: List<T>?) {
        stopAutoPlay()
        itemCount = list?.size ?: 0
        buildIndicators()
        if (list.isNullOrEmpty()) {
            adapter?.clearItems()
            return
        }
        if (adapter == null) {
            throw NullPointerException("You must set adapter for CycleViewPager")
        }
        if (viewPager.adapter == null) {
            initAdapter()
        }
        adapter!!.setItems(list)
        jumpToStartPosition()
        // After jumpToStartPosition the raw position is a multiple of itemCount in loop mode, so
        // dot 0 is the one selected.
        setIndicatorDots(0)
        startAutoPlay()
    }

    /**
     * Stores the flag and applies it to the pager at once; true turns off swiping.
     */
    fun setDisableSlip(boolean: Boolean) {
        disableSlip = boolean
        viewPager.setUserInputEnabled(!boolean)
    }

    fun withAdapter(adapter: CyclePagerAdapter<T>): CycleViewPager<T> {
        this.adapter = adapter
        return this
    }

    /**
     * Registers for the ON_START and ON_STOP events that start and stop autoplay with the owner.
     */
    fun bindLifecycle(lifecycleRegistry: Lifecycle): CycleViewPager<T> {
        lifecycleRegistry.addObserver(this)
        return this
    }

    /**
     * Forwards ViewPager2 events to onPageChangeCallback, converting pager positions through the
     * adapter's getRealPosition.
     */
    private val internalPageCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                onPageChangeCallback?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val realPos = adapter!!.getRealPosition(position)
                onPageChangeCallback?.onPageScrolled(
                    realPos,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val realPos = adapter!!.getRealPosition(position)
                onPageChangeCallback?.onPageSelected(realPos)
                // The raw pager position is kept here, because setIndicatorDots does its own
                // modulo reduction.
                setIndicatorDots(position)
            }
        }
}
