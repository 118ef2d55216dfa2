/*
 * Plays a list of bitmap frames as an animated Drawable that drives itself by scheduling its own
 * run() through the Drawable callback. Frames come either from an XML resource, read
 * synchronously, where section blocks are expanded inline, or from an assets directory listed on a
 * worker thread. start() shows frame 0. Each scheduled run() calls advance(), which picks the next
 * index forward or, in ping-pong mode, backward. showFrame() then decodes that frame, invalidates
 * and schedules the next step. Frames must be loaded before start(), which does nothing on an
 * empty list.
 */
package com.obvavex.base.view.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ValueHolder
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.StringUtil
import org.xmlpull.v1.XmlPullParser
import java.util.ArrayList

/**
 * repeatCount is the number of passes to play, finalFrameDelay adds milliseconds at the end of
 * each pass, and pingPong alternates forward and backward passes.
 */
class FrameAnimationDrawable(var repeatCount: Int, private var finalFrameDelay: Int, private val pingPong: Boolean) :
    Drawable(), Runnable, Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * start() sets loopCount to 1, so with repeatCount 1 this is true from the start and only one
     * pass plays; stop() sets loopCount to repeatCount so this reads true.
     */
    private val isFinished: Boolean
        get() = loopCount >= repeatCount

    /**
     * Decoded when loading finishes; it sizes the drawable and is drawn while no current frame
     * bitmap exists.
     */
    private var firstFrame: Bitmap? = null
    private var currentBitmap: Bitmap? = null

    private var currentIndex: Int = 0
    private var loopCount: Int = 0

    /**
     * Cleared by the unscheduleSelf override whenever scheduling stops, so it tracks whether a
     * step is pending.
     */
    private var running: Boolean = false
    /**
     * Set by start(); cleared by stop() and by a final non-scheduling frame, so setVisible only
     * resumes an animation that has not ended.
     */
    private var started: Boolean = false
    private var reversing: Boolean = false
    private val frames = ArrayList<Frame>()

    private var listener:FrameListener? = null

    interface FrameListener {
        fun onLoadComplete(success: Boolean)
        fun onAnimationEnd()
    }

    override fun getIntrinsicHeight(): Int {
        return if (firstFrame != null) firstFrame!!.height else 0
    }

    override fun getIntrinsicWidth(): Int {
        return if (firstFrame != null) firstFrame!!.width else 0
    }

    private val frameCount: Int
        get() = frames.size

    init {
        paint.isFilterBitmap = true
        paint.isDither = true
    }

    /**
     * Forward example with 5 frames and pingPong: from index 4, index 5 passes the end, so
     * loopCount grows, index becomes 3 and reversing turns on. Backward from 0, index -1 goes back
     * to 1 and forward again.
     */
    private fun advance() {
        var index: Int
        var done: Boolean
        if (reversing) {
            index = currentIndex - 1
            // When reversing, the last pass ends on frame 0.
            done = isFinished && index <= 0

            if (done)
                listener?.onAnimationEnd()
            else if (index < 0) {
                loopCount++
                index = 1
                reversing = false
            }
        } else {
            index = currentIndex + 1
            // Example: with 5 frames and repeatCount 1, indexes 0 to 3 are scheduled normally. At
            // index 4 done is true, the listener fires and frame 4 stays on screen.
            done = isFinished && index >= frameCount - 1

            if (done)
                listener?.onAnimationEnd()
            else if (index >= frameCount) {
                loopCount++
                index = if (pingPong) Math.max(frameCount - 2, 0) else 0
                if (pingPong)
                    reversing = true
            }
        }

        // Passing !done makes showFrame stop scheduling once the final frame is shown.
        showFrame(index, !done)
    }

    private fun showFrame(display: Int, dirty: Boolean) {
        // An out-of-range index stops the animation instead of indexing into frames.
        if (display >= frameCount || display < 0) {
            stop()
            return
        }

        currentIndex = display

        if (frameCount > currentIndex) {
            val f = frames[currentIndex]
            // A positive resourceId marks an XML-loaded frame; otherwise the asset path is used. A
            // null result makes draw() fall back to firstFrame.
            currentBitmap = if (f.resourceId > 0)
                AppUtils.instance.decodeResourceBitmap(f.resourceId)
            else if (f.path.isNotBlank()) AppUtils.instance.loadBitmap(f.path) else null
        }

        invalidateSelf()

        if (dirty) {
            running = true
            // While reversing, the wait uses the duration of the frame that comes next, clamped at
            // 0; for example, display 3 waits frames[2].duration.
            var delay = frames[if (reversing) Math.max(display - 1, 0) else display].duration

            // The && binds first. Extra time is added on the last frame, and on frame 0 when
            // playing backward.
            if (display == 0 && reversing || display == frameCount - 1)
                delay += finalFrameDelay

            scheduleSelf(this, SystemClock.uptimeMillis() + delay)
        } else {
            // A non-scheduling frame ends the animation, so started is cleared as well as the
            // pending step.
            started = false
            unscheduleSelf(this)
        }
    }

    override fun draw(canvas: Canvas) {
        if (currentBitmap != null)
            // A null source rect draws the whole bitmap scaled into the bounds.
            canvas.drawBitmap(currentBitmap!!, null, bounds, paint)
        else if (firstFrame != null)
            canvas.drawBitmap(firstFrame!!, null, bounds, paint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun run() {
        advance()
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    /**
     * Resumes only when becoming visible after start(); otherwise it unschedules. Through the
     * override, that also clears running, so the branches below see a stopped state.
     */
    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)

        if (visible && started) {
            if (restart || changed) {
                if (pingPong) {
                    if (restart)
                        start()
                    else if (!running && !reversing && currentIndex >= frameCount && !isFinished) {
                        reversing = true
                        showFrame(frameCount - 1, true)
                    } else if (!running && reversing && currentIndex < 0 && !isFinished) {
                        reversing = false
                        showFrame(0, true)
                    } else if (!running && currentIndex >= 0 && currentIndex < frameCount)
                        showFrame(currentIndex, true)
                } else {
                    // Non-ping-pong restarts at 0 on restart, when stopped before finishing, or
                    // when the index is past the end; otherwise it resumes at currentIndex.
                    showFrame(if (restart || (!running && !isFinished) || currentIndex >= frameCount) 0 else currentIndex, true)
                }
            }
        } else
            unscheduleSelf(this)

        return changed
    }

    /**
     * Ignored while running or without frames. When there is only one frame and the run is already
     * finished, the frame is shown without scheduling.
     */
    override fun start() {
        if (!running && frameCount > 0) {
            started = true
            reversing = false
            loopCount = 1
            showFrame(0, (frameCount > 1) || !isFinished)
        }
    }

    /**
     * Marks the run finished and rewinds the index. currentBitmap is kept, so the last shown frame
     * is still drawn.
     */
    override fun stop() {
        started = false
        loopCount = repeatCount

        currentIndex = 0
        reversing = false

        unscheduleSelf(this)
    }

    /**
     * Routing every unschedule through here keeps running in sync for stop(), setVisible() and the
     * final frame.
     */
    override fun unscheduleSelf(what: Runnable) {
        running = false
        super.unscheduleSelf(what)
    }

    /**
     * Drops all frames; firstFrame is kept and still drawn.
     */
    fun reset() {
        stop()

        frames.clear()
    }

    /**
     * getValue() runs on the worker via CommUtil and fills frames; its result is handed to
     * setValue(). Frames are appended to any already loaded.
     */
    fun loadFromAssets(dirPath: String, totalDuration: Int, listener: FrameListener){

        this.listener = listener

        CommUtil.runOnWorkThread(object : ValueHolder<Boolean> {
            override fun getValue(): Boolean {
                val assets = AppUtils.getContext().resources.assets
                try {
                    val files = assets.list(dirPath)
                    if (files != null && files.size > 1) {
                        // Sorting by name length puts shorter numbered names first, for example
                        // img9 before img10.
                        files.sortWith(LengthComparator())
                    }
                    if (files != null && files.isNotEmpty()) {
                        val invalidFiles = mutableListOf<String>()
                        // interval is the spacing, in milliseconds, of the source files over
                        // totalDuration.
                        val interval = totalDuration / files.size
                        var index = 0
                        // Keep one file per 50 ms slot; the skipped files are reported as unused
                        files.forEach {
                            // A file is kept when its start time reaches the next 50 ms slot.
                            // Example: 1000 ms and 40 files give an interval of 25, so files 0, 2,
                            // 4 and so on are kept, each shown for 50 ms.
                            if (index++ * interval >= frameCount * 50) {
                                val frame = Frame(0, 50)
                                frame.path = "$dirPath/$it"
                                frames.add(frame)
                            } else invalidFiles.add(it)
                        }


                        if (invalidFiles.isNotEmpty()) {
                            val temp = StringUtil.join(invalidFiles.toTypedArray(), "\n")
                            CommUtil.logDebug("XFrameDrawable --->", "资源总数：" + files.size + ", 无用资源总数：" + invalidFiles.size + ", 待删除：\n" + temp + "\n")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Frames added before the exception stay in the list.
                    return false
                }
                return true
            }

            override fun setValue(value: Boolean) {
                notifyLoaded(value)
            }

            // Success is reported even when the directory held no files and no frames were added.
            private fun notifyLoaded(success: Boolean){
                CommUtil.logDebug("XFrameDrawable", "资源加载完毕，加载数量：$frameCount")
                if(frameCount > 0){
                    firstFrame = AppUtils.instance.loadBitmap(frames[0].path)
                    invalidateSelf()
                }
                this@FrameAnimationDrawable.listener?.onLoadComplete(success)
            }

        })
    }

    /**
     * Runs synchronously on the caller's thread. It replaces any loaded frames and restarts from
     * an empty list.
     */
    fun loadFromXml(frameRes: Int) {
        if (isRunning || frameCount > 0) {
            reset()
        }

        val parser = AppUtils.getContext().resources.getXml(frameRes)

        try {
            var eventType = parser.eventType
            var section: Frame? = null
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when(eventType){
                    XmlPullParser.START_TAG -> {
                        if (parser.name == "animation-list") {
                            val attrSize = parser.attributeCount
                            for (i in 0 until attrSize) {
                                if (parser.getAttributeName(i) == "oneshot") {

                                }
                            }
                        } else if (parser.name == "item") {
                            val attrSize = parser.attributeCount
                            var resourceId = 0
                            var duration = -1
                            for (i in 0 until attrSize) {
                                if (parser.getAttributeName(i) == "drawable") {
                                    val sourceName = parser.getAttributeValue(i)
                                    // Everything after the first character of the attribute value
                                    // is parsed as the integer resource id. A non-numeric value
                                    // throws and ends parsing through the catch.
                                    resourceId = Integer.valueOf(sourceName.substring(1))
                                } else if (parser.getAttributeName(i) == "duration") {
                                    duration = parser.getAttributeIntValue(i, -1)
                                }
                            }
                            // Items lacking a positive id or duration are skipped. Inside a
                            // section they become children rather than frames.
                            if (resourceId > 0 && duration > 0) {
                                if (section == null)
                                    frames.add(Frame(resourceId, duration))
                                else
                                    section.addChild(Frame(resourceId, duration))
                            }
                        } else if (parser.name == "section") {
                            // Frame's repeatCount defaults to 0, so a section without a
                            // repeatCount attribute contributes no frames.
                            section = Frame()
                            val attrSize = parser.attributeCount
                            for (i in 0 until attrSize) {
                                if (parser.getAttributeName(i) == "repeatCount") {
                                    section.repeatCount = parser.getAttributeIntValue(i, 1)
                                }
                            }
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "section") {
                            if (section != null) {
                                if (!section.children.isNullOrEmpty() && section.repeatCount > 0) {
                                    for (i in 0 until section.repeatCount)
                                        // The same child objects are appended repeatCount times;
                                        // for example, 2 items repeated 3 times add 6 entries.
                                        frames.addAll(section.children!!)
                                }
                            }
                            section = null
                        }
                    }
                }
                eventType = parser.next()
            }
        } catch (ex: Exception) {
            // Frames parsed before an error are kept and still used below.
            ex.printStackTrace()
        } finally {
            parser.close()
        }

        if (frameCount > 0) {
            firstFrame = AppUtils.instance.decodeResourceBitmap(frames[0].resourceId)
            invalidateSelf()
        }
    }

    /**
     * A Frame holds either a resourceId or an asset path. children is used only when the Frame
     * stands for a section during XML parsing.
     */
    class Frame constructor(val resourceId: Int = 0, val duration: Int = 0) {
        var repeatCount: Int = 0
        var path: String = ""
        var children: MutableList<Frame>? = null
            private set

        fun addChild(child: Frame) {
            if (children == null)
                children = ArrayList()

            children!!.add(child)
        }
    }

    private class LengthComparator: Comparator<String>{
        override fun compare(o1: String, o2: String): Int {
            return o1.length.compareTo(o2.length)
        }
    }
}
