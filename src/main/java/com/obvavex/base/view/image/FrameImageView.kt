/*
 * Shows a frame animation loaded from an XML resource or an asset directory named in styled
 * attributes. init reads the settings, then loads the XML resource when its id is positive and
 * otherwise the asset directory when it is not blank. Each load builds a FrameAnimationDrawable
 * from totalTimes, repeatDelay and repeatReverse, resets the previous one and installs the new
 * one. Asset loading is callback based and swaps drawables only on success.
 */
package com.obvavex.base.view.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obvavex.base.R
import com.obvavex.base.library.ResultCallback

/**
 * 帧动画图片
 */
class FrameImageView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
	private var totalDuration = 3000
	private var autoPlay: Boolean = true

	// 重复播放间隔
	private var repeatDelay: Int = 0

	// 重复时反向播放
	private var repeatReverse = false

	// 播放次数
	var totalTimes = 1
		set(value) {
			// The value is kept for drawables built later, and pushed to the current one if
			// present.
			field = value
			(drawable as? FrameAnimationDrawable)?.repeatCount = value
		}

	init {
		val typedArray = context.obtainStyledAttributes(
			attrs, R.styleable.FrameImageView
		)
		// The -1 default fails the positive check, which lets the asset path take over.
		val xmlResId = typedArray.getResourceId(
			R.styleable.FrameImageView_xmlRes, -1
		)
		val assetDir = typedArray.getString(R.styleable.FrameImageView_assetDir)
		totalDuration = typedArray.getInteger(
			R.styleable.FrameImageView_totalDuration, totalDuration
		)
		val repeatCount = typedArray.getInteger(
			R.styleable.FrameImageView_repeatCount, 0
		)
		// The repeat count becomes a play count, so 0 plays once and 2 plays three times. Any
		// negative value means effectively endless (Int.MAX_VALUE).
		totalTimes = if (repeatCount >= 0) repeatCount + 1 else Int.MAX_VALUE
		autoPlay = typedArray.getBoolean(
			R.styleable.FrameImageView_autoPlay, autoPlay
		)
		repeatDelay = typedArray.getInteger(
			R.styleable.FrameImageView_repeatDelay, repeatDelay
		)
		repeatReverse = typedArray.getBoolean(
			R.styleable.FrameImageView_repeatReverse, repeatReverse
		)

		// 优先取使用 xml 配置的动画
		if (xmlResId > 0) {
			loadResource(xmlResId, autoPlay)
		}
		// 再取使用 asset 目录的动画
		else if (!assetDir.isNullOrBlank()) {
			loadAssets(assetDir, autoPlay)
		}
		// Recycled only after every attribute has been read.
		typedArray.recycle()
	}

	private fun loadAssets(
		assetDir: String,
		play: Boolean,
		callback: ResultCallback<Void>? = null
	) {
		// The new drawable is built first, and the old one keeps showing until loading succeeds.
		val frames = FrameAnimationDrawable(totalTimes, repeatDelay, repeatReverse)
		frames.loadFromAssets(assetDir, totalDuration, object : FrameAnimationDrawable.FrameListener {
			override fun onLoadComplete(success: Boolean) {
				// The loaded drawable is applied on success, also before the view is attached.
				if (success) {
					((drawable as? FrameAnimationDrawable))?.reset()
					setImageDrawable(frames)
					if (play) {
						frames.start()
					}
				}
			}

			override fun onAnimationEnd() {
				// Signals the end of the animation with a null result.
				callback?.onResult(null)
			}
		})
	}

	private fun loadResource(resId: Int, play: Boolean) {
		((drawable as? FrameAnimationDrawable))?.reset()
		// Loads synchronously, so the new drawable is set and started at once.
		val frames = FrameAnimationDrawable(totalTimes, repeatDelay, repeatReverse)
		frames.loadFromXml(resId)
		setImageDrawable(frames)
		if (play) {
			frames.start()
		}
	}

	/**
	 * Detaching resets the current frame animation, so it must be reloaded to play again.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// 脱离窗口时释放当前的帧动画
		((drawable as? FrameAnimationDrawable))?.reset()
	}
}
