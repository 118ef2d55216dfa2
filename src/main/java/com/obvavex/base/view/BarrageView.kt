/*
 * Shows a stream of Barrage entries as child views that slide from the right edge to the left
 * across this frame, spread over horizontal lanes. showBarrage starts a timer whose ticks each pop
 * the top of the data stack, reuse or inflate a child tagged by barrageIndex modulo maxItems,
 * place it in a lane through randomTopMargin, and hand it to fillItem. fillItem picks a sub-layout
 * by Barrage.type, fills its text and avatars, and starts the slide. randomTopMargin also rewrites
 * delayMillis, which the timer reads only when showBarrage subscribes. When the stack runs dry the
 * timer stops, and the view either refills from cacheData or calls dataCallback; a detach pauses
 * the timer and a reattach restarts it.
 */
package com.obvavex.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.obvavex.base.R
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.entity.Barrage
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.ShapeUtil
import com.obvavex.base.util.StringUtil
import com.obvavex.base.view.image.CircleImageView

import io.reactivex.disposables.Disposable

import java.util.Stack
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import transform.SchedulerTransformer

import io.reactivex.Observable

/**
 * 弹幕视图，子项从右向左匀速滚动
 */
class BarrageView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    // Caps the number of child views, because tags cycle through barrageIndex % maxItems. With the
    // default 30, the 31st barrage gets tag 1 again and reuses the view made for the first.
    private val maxItems // 最多显示的子项数量
            : Int
    // Height in px of every child, also used with itemTopMargin to count lanes; defaults to 30dp.
    private val lineHeight // 每行高度
            : Int
    // Gap in px between lanes, default 5dp. It is added to the usable height when counting lanes
    // because the last lane needs no gap below it.
    private var itemTopMargin // 每行间距
            : Int = 0
    // Read only by randomTopMargin, which spreads it across the lanes to get the tick period;
    // defaults to 5000.
    private var itemInterval: Int = 0  // 自动添加子view的时间间隔
    private var barrageIndex: Int = 0 // 已显示的弹幕计数
    // Tick period in ms for the interval in showBarrage. showBarrage reads randomTopMargin before
    // subscribing, so this value is always overwritten first and the timer never uses 1000.
    private var delayMillis: Long = 1000 // 每次delay的时间
    private var disposable: Disposable? = null
    // Set only when onDetachedFromWindow disposed a live timer, so onAttachedToWindow restarts the
    // feed just in that case.
    private var pausedOnDetach = false // 脱离窗口时是否中断了滚动
    private val recycle: Boolean // 是否循环
    // Pending barrages. pop takes the most recently pushed entry first, so entries appear in
    // reverse of the order they were added.
    val data = Stack<Barrage>()
    // Exists only when recycle is on; it is copied back into data whenever data runs out, so the
    // same set replays in a loop.
    var cacheData: MutableList<Barrage>? = null //缓存数据
    // Layout resource applied as the llRoot background of each filled item; 0 or below leaves the
    // background unchanged.
    var backgroundDrawable = 0
    // Called with null once the stack is empty and recycle is off.
    var dataCallback: ResultCallback<Void?>? = null
    var onItemClickListener: ResultCallback<Barrage?>? = null
    // Picks lanes in turn, not at random: lanes = (usable height + gap) / (lineHeight + gap), then
    // lane = barrageIndex % lanes and margin = lane × (lineHeight + gap). For example, 210 px
    // usable, 80 px lines and a 10 px gap give 220/90 = 2 lanes with margins 0 and 90. As a side
    // effect it sets delayMillis to itemInterval / (lanes × 1.5), here 5000/3 = 1666 ms, or to
    // 4200 ms with one lane or fewer.
    private val randomTopMargin: Int
        get() {
            val viewHeight = height - paddingTop - paddingBottom
            var lines = (viewHeight + itemTopMargin) / (lineHeight + itemTopMargin)
            delayMillis = if (lines <= 1) {
                4200L
            } else (itemInterval / (lines * 1.5f)).toLong()
            // A view shorter than one line yields 0 lanes. Forcing 1 keeps the modulo below from
            // dividing by zero and places every item at top margin 0.
            if (lines == 0) lines = 1
            val line = barrageIndex % lines
            return if (line == 0) 0 else line * (lineHeight + itemTopMargin)
        }

    init {
        // Reads the BarrageView XML attributes, each with a default, so the view also works when
        // declared without them.
        val array = context.obtainStyledAttributes(attrs, R.styleable.BarrageView)
        lineHeight = array.getDimensionPixelOffset(
            R.styleable.BarrageView_lineHeight,
            AppUtils.dpToPx(30f)
        )
        itemInterval = array.getInteger(R.styleable.BarrageView_itemInterval, 5000)
        itemTopMargin = array.getDimensionPixelOffset(
            R.styleable.BarrageView_itemTopMargin,
            AppUtils.dpToPx(5f)
        )
        maxItems = array.getInteger(R.styleable.BarrageView_maxItems, 30)
        recycle = array.getBoolean(R.styleable.BarrageView_recycle, false)
        if (recycle) cacheData = ArrayList()
    }

    // Binds one Barrage to a reused or new item view and launches its slide. All three sub-layouts
    // are hidden first, then one is shown by type: 2 and 3 use item1, 4 uses item2, and every
    // other type uses item3. Because views are reused, anything a branch does not set keeps the
    // value from the barrage the view showed before.
    @SuppressLint("SetTextI18n")
    private fun fillItem(view: View, nextBarrage: Barrage) {
        val baseActivity = context as? BaseActivity
        val loadingHelper = baseActivity?.getLoadingHelper()

        val item1 = view.findViewById<View>(R.id.item1)
        val item2 = view.findViewById<View>(R.id.item2)
        val item3 = view.findViewById<View>(R.id.item3)

        val item1Avatar1 = view.findViewById<CircleImageView>(R.id.item1Avatar1)
        val item1Avatar2 = view.findViewById<CircleImageView>(R.id.item1Avatar2)
        val item2Avatar1 = view.findViewById<CircleImageView>(R.id.item2Avatar1)
        val item2Avatar2 = view.findViewById<CircleImageView>(R.id.item2Avatar2)
        val item3Avatar1 = view.findViewById<CircleImageView>(R.id.item3Avatar1)
        val item3Avatar2 = view.findViewById<CircleImageView>(R.id.item3Avatar2)

        val item1Photo = view.findViewById<ImageView>(R.id.item1Photo)
        val item1Text = view.findViewById<TextView>(R.id.item1Text)
        val item3Text = view.findViewById<TextView>(R.id.item3Text)
        val llRoot = view.findViewById<FrameLayout>(R.id.llRoot)

        // Defaults to the item3 pair, which every branch except 2, 3 and 4 uses without
        // reassigning.
        var avatar1: CircleImageView = item3Avatar1
        var avatar2: CircleImageView = item3Avatar2

        if (backgroundDrawable > 0) {
            llRoot.setBackgroundResource(backgroundDrawable)
        }

        item1.visibility = GONE
        item2.visibility = GONE
        item3.visibility = GONE

        // 5dp in px. Multiplied by 4 it is the avatar corner radius; multiplied by 5 it is the
        // 25dp gift thumbnail size.
        val avatarRadius = AppUtils.dpToPx(5f)

        // Reset before the switch so a reused view drops the yellow border that the fallback
        // branch adds for the user's own barrage.
        item3.background = AppUtils.getDrawable(R.color.transparent)

        when (nextBarrage.type) {
            2, 3 -> {
                item1.visibility = VISIBLE
                // Only type 3 with a non-empty data map fills the gift image and text. Type 2
                // shows item1 without refilling it.
                if (nextBarrage.type == 3 && CommUtil.isMapNotEmpty(nextBarrage.data)) {
                    val gifContent = nextBarrage.data?.get("giftContent")?.toString()
                    val gifPhoto = nextBarrage.data?.get("giftPhoto")?.toString()
                    if (loadingHelper != null) {
                        val width = avatarRadius * 5
                        val height = avatarRadius * 5
                        loadingHelper.load(StringUtil.toThumbnailUrl(gifPhoto, width, height))
                            ?.into(item1Photo)
                    }
                    item1Text.text = gifContent
                }
                avatar1 = item1Avatar1
                avatar2 = item1Avatar2
            }
            4 -> {
                item2.visibility = VISIBLE
                avatar1 = item2Avatar1
                avatar2 = item2Avatar2
            }
            // Fixed event sentences. In each one, the span from 1 to 5 colours the four characters
            // after the first.
            5, 6, 7, 10, 11 -> {
                item3.visibility = VISIBLE
                avatar1.visibility = VISIBLE
                avatar2.visibility = VISIBLE
                var stringBuilder: SpannableString? = null
                when (nextBarrage.type) {
                    5 -> {
                        stringBuilder = SpannableString("在音波中牵手成功")
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#7545FF")),
                            1,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    6 -> {
                        // taskType from data, with 2 passed as the fallback, decides both the
                        // label and the colour of the tail.
                        val isSongTask = CommUtil.parseIntOrDefault(
                            nextBarrage.data?.get("taskType"),
                            2
                        ) == 2
                        val type = if (isSongTask) "Pia歌" else "Pia戏"
                        val desc = nextBarrage.data?.get("taskDesc").toString()
                        stringBuilder = SpannableString("在音波完成了$type" + "任务" + desc)
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#7545FF")),
                            1,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Colours the last desc.length characters, which is exactly the appended
                        // description; a 6-character desc colours the final 6.
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor(if (isSongTask) "#FF9454" else "#FF66C0")),
                            stringBuilder.length - desc.length,
                            stringBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    7 -> {
                        stringBuilder = SpannableString("在音波完成了真心话问题")
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#7545FF")),
                            1,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Colours the final five characters of the fixed sentence.
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#AD5DFF")),
                            stringBuilder.length - 5,
                            stringBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    10 -> {
                        stringBuilder = SpannableString("在音波中揭开了面具")
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF4A81")),
                            1,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    11 -> {
                        stringBuilder = SpannableString("在星际偶遇中相遇了")
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF8828")),
                            1,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                item3Text.text = stringBuilder
            }

            // Types 8 and 9 show only the first avatar.
            8, 9 -> {
                item3.visibility = VISIBLE
                avatar1.visibility = VISIBLE
                avatar2.visibility = GONE
                var stringBuilder: SpannableString? = null
                when (nextBarrage.type) {
                    8 -> {
                        stringBuilder = SpannableString("在涂鸦拍卖中获胜")
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#5DFFDB")),
                            1,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    9 -> {
                        stringBuilder = SpannableString("在音波房间中获胜收到一朵花")
                        stringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF8828")),
                            1,
                            5,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                item3Text.text = stringBuilder
            }

            // Text barrage. The nickname plus a full-width colon is tinted with the VIP colour
            // when creator.isVip is true, and with white_trans_99 otherwise; without a nickname
            // only the content is shown.
            1 -> {
                item3.visibility = VISIBLE
                avatar1.visibility = VISIBLE
                avatar2.visibility = GONE
                val content = nextBarrage.content ?: ""
                val nickname = nextBarrage.nickname
                if (!nickname.isNullOrBlank()) {
                    val nickName = "$nickname："
                    val stringBuilder = SpannableString(nickName + content)
                    stringBuilder.setSpan(
                        ForegroundColorSpan(
                            if (nextBarrage.creator?.isVip == true) ShapeUtil.parseColor(
                                "#FF4571"
                            ) else AppUtils.getColor(R.color.white_trans_99)
                        ),
                        0,
                        nickName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    item3Text.text = stringBuilder
                } else {
                    item3Text.text = content
                }
            }

            else -> {
                // Fallback for every other type. The avatar comes from the barrage's own avatar
                // field, and VIP status from its isVip flag instead of from creator.
                item3.visibility = VISIBLE
                val photo = nextBarrage.avatar
                if (photo.isNullOrBlank()) {
                    avatar1.visibility = GONE
                } else {
                    avatar1.visibility = VISIBLE
                    AppUtils.loadImage(
                        nextBarrage.avatar,
                        avatar1,
                        radius = avatarRadius * 4
                    )
                }
                avatar2.visibility = GONE
                val nickname = nextBarrage.nickname
                if (!nickname.isNullOrBlank()) {
                    val nickName = "$nickname："
                    val stringBuilder = SpannableString(nickName + nextBarrage.content)
                    stringBuilder.setSpan(
                        ForegroundColorSpan(
                            if (nextBarrage.isVip) ShapeUtil.parseColor("#FF4571") else AppUtils.getColor(
                                R.color.white_trans_99
                            )
                        ),
                        0,
                        nickName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    item3Text.text = stringBuilder
                } else {
                    item3Text.text = nextBarrage.content
                }

                if (nextBarrage.isSelf) {
                    item3.background = AppUtils.getDrawable(R.drawable.round_border_yellow)
                }
            }
        }
        // Runs after the switch, so a creator photo replaces any avatar loaded in the fallback
        // branch; only avatars left visible are loaded.
        if (nextBarrage.creator != null && avatar1.visibility == VISIBLE) {
            AppUtils.loadImage(
                nextBarrage.creator!!.photo,
                avatar1,
                radius = avatarRadius * 4
            )
        }
        if (nextBarrage.target != null && avatar2.visibility == VISIBLE) {
            AppUtils.loadImage(
                nextBarrage.target!!.photo,
                avatar2,
                radius = avatarRadius * 4
            )
        }

        // The view starts at x = this view's width and moves to minus that width, a travel of
        // twice the width. The duration scales that distance by screen width and 5000–5999 ms, so
        // a view as wide as the screen takes about 2 × 5500 = 11000 ms. Speed therefore stays near
        // one screen width per 5–6 s whatever the view width.
        view.x = width.toFloat()
        // A start delay of 0–399 ms is added whenever barrageIndex is nonzero, which staggers
        // items that share the same tick.
        view.animate().x(-width.toFloat())
            .setDuration((width * 2f / AppUtils.getScreenWidth() * Random.nextLong(5000, 6000)).toLong())
            .setInterpolator(LinearInterpolator()).setStartDelay(if (barrageIndex == 0) 0L else Random.nextLong(400))
            .start()

        // 设置点击事件
        if (onItemClickListener != null) {
            // Rebound on each fill, so a reused view reports the barrage it currently shows.
            view.setOnClickListener { onItemClickListener!!.onResult(nextBarrage) }
        }
    }

    // Starts or restarts the feed; the first tick fires immediately because the initial delay is
    // 0.
    fun showBarrage() {
        // Dropping the old subscription first means a repeated call, such as from the recycle path
        // or onAttachedToWindow, replaces the timer instead of adding a second one.
        disposable?.dispose()
        // 按当前高度刷新 delayMillis
        randomTopMargin

        // The period is fixed at subscription, so delayMillis changes made by randomTopMargin
        // inside ticks apply only on the next showBarrage call.
        disposable = Observable.interval(0, delayMillis, TimeUnit.MILLISECONDS).compose(SchedulerTransformer()).subscribe { _: Long? ->
            if (data.isEmpty()) {
                disposable?.dispose()
                if (recycle) {
                    if (CommUtil.isCollectionNotEmpty(cacheData)) {
                        // Refills the stack from the cache and restarts. With an empty or null
                        // cache the feed stays stopped.
                        data.addAll(cacheData!!)
                        showBarrage()
                    }
                } else {
                    dataCallback?.onResult(null)
                }
            } else {
                // Incremented before use, so the first barrage has index 1, takes tag 1 and, with
                // two or more lanes, lands in lane 1.
                barrageIndex++
                // 取余实现view的循环利用
                var child = findViewWithTag<View>(barrageIndex % maxItems)
                // An existing view is reused only if it has FrameLayout params; its lane is
                // recomputed on every reuse.
                val params = child?.layoutParams as? FrameLayout.LayoutParams
                if (child != null && params != null) {
                    params.topMargin = randomTopMargin
                    child.layoutParams = params
                } else {
                    // Inflated without a parent, then added with WRAP_CONTENT width and lineHeight
                    // height and tagged so later ticks can find it.
                    val inflate = inflate(context, R.layout.view_item_barrage, null)
                    inflate.tag = barrageIndex % maxItems
                    val newParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, lineHeight)
                    newParams.topMargin = randomTopMargin
                    this@BarrageView.addView(inflate, newParams)
                    child = inflate
                }
                child.clearAnimation()
                // The stack cannot be empty here because the empty case is handled above.
                fillItem(child, data.pop())
            }

        }
    }

    // Applies from the next filled item; views already on screen keep their background.
    fun setBackGround(backgroundRes: Int) {
        backgroundDrawable = backgroundRes
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only a feed that a detach interrupted; barrageIndex and the remaining stack
        // carry over.
        if (pausedOnDetach) {
            pausedOnDetach = false
            showBarrage()
        }
    }

    override fun onDetachedFromWindow() {
        // Only a live timer counts as paused, so a feed that ended by itself stays ended after
        // reattaching.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
            pausedOnDetach = true
        }
        super.onDetachedFromWindow()
    }
}
