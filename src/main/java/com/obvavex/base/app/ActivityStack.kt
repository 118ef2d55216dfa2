/*
 * Keeps an ordered record of live BaseActivity instances, oldest at the bottom and newest on top,
 * so pages can be looked up by class or page name and closed in bulk. add refuses duplicates,
 * remove ignores unknown entries, and each finishing method removes an entry before calling finish
 * on it. Lookups scan from the bottom, so the oldest match wins. finishAbove uses that index to
 * close everything stacked over it, and restart and exitApp clear the whole stack first.
 */
package com.obvavex.base.app

import android.content.Intent
import com.obvavex.base.util.CommUtil
import java.util.Stack

/**
 * Activity栈
 */
class ActivityStack {

    private val activities: Stack<BaseActivity> = Stack()
    private var isEnable = true

    /**
     * Returns the backing stack itself as a read-only List view, so it reflects later pushes and
     * pops.
     */
    val activityList: List<BaseActivity>
        get() = activities

    /**
     * The most recently added activity, or null when the stack is empty.
     */
    val top: BaseActivity?
        get() = if (activities.size > 0) activities.lastElement() else null

    /**
     * 当前栈中是否包含指定类型的Activity
     */
    operator fun contains(c: Class<out BaseActivity>): Boolean {
        // Subclasses of c also match, because indexOfClass uses isInstance.
        return indexOfClass(c) != -1
    }

    operator fun contains(pageName: String): Boolean {
        return indexOfName(pageName) != -1
    }

    fun add(activity: BaseActivity): Boolean {
        var succeeded = false
        // The guard keeps each instance in the stack at most once, so a repeated add returns false
        // and leaves the order unchanged.
        if (!activities.contains(activity)) {
            CommUtil.logDebug("ActivityManager for add", activity.javaClass.canonicalName)
            succeeded = activities.add(activity)
        }
        return succeeded
    }

    fun remove(activity: BaseActivity): Boolean {
        var succeeded = false
        // A second remove of the same activity returns false and changes nothing.
        if (activities.contains(activity)) {
            CommUtil.logDebug("ActivityManager for remove", activity.javaClass.canonicalName)
            succeeded = activities.remove(activity)
        }
        return succeeded
    }

    operator fun get(c: Class<out BaseActivity>): BaseActivity? {
        // Returns the lowest, oldest matching entry, not the top one.
        val index = indexOfClass(c)
        return if (index != -1) activities[index] else null
    }

    operator fun get(pageName: String): BaseActivity? {
        val index = indexOfName(pageName)
        return if (index != -1) activities[index] else null
    }

    fun finishAbove(c: Class<out BaseActivity>): Boolean {
        // Keeps the oldest instance of c and everything below it. With stack [A, B, C, D] and c =
        // B, D and then C are finished and true is returned. With no match, nothing is finished
        // and false is returned.
        val index = indexOfClass(c)
        finishTopTo(index)
        return index != -1
    }

    /** Finishes every activity that is not a [c]. */
    fun finishOthers(c: Class<out BaseActivity>) {
        // filterNot builds a new list first, so removing from activities inside forEach does not
        // disturb the iteration.
        activities.filterNot { c.isInstance(it) }.forEach {
            remove(it)
            it.finish()
        }
    }

    fun finishAll() {
        if (activities.size > 0) {
            // Walks from top to bottom, so the newest page is finished first. Removing index i
            // only shifts entries above i, and those are already gone.
            var i = activities.size - 1
            while (i >= 0) {
                val activity = activities[i]
                remove(activity)
                activity.finish()
                i--
            }
        }
    }

    /**
     * 结束所有页面，重新打开启动页
     */
    fun restart() {
        val context = AppContext.application
        // Returns without finishing anything when the package has no launch intent.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        finishAll()
        // NEW_TASK is required because an Application context starts the activity. CLEAR_TASK
        // empties the task so the launch page starts fresh.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    fun exitApp() = try {
        finishAll()
        System.exit(0)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    } catch (ignored: Exception) {
    }

    /**
     * 销毁栈顶指定位置上面的所有的Activity
     *
     * @param positionTop 指定位置
     */
    private fun finishTopTo(positionTop: Int): Boolean {
        if (positionTop != -1 && activities.size > 0) {
            // Counts down from the top to positionTop + 1, so the entry at positionTop stays. When
            // positionTop is the top index, the range is empty.
            for (pos in activities.size - 1 downTo positionTop + 1) { //销毁上面所有的界面
                val activity = activities[pos]
                remove(activity)
                activity.finish()
            }
        }
        return positionTop != -1
    }

    /**
     * 当前栈中是否包含指定类型的Activity
     *
     * @return 指定类型的Activity在栈中的位置
     */
    private fun indexOfClass(c: Class<out BaseActivity>): Int {
        // Returns the first isInstance match found from the bottom, or -1 if none matches.
        for (i in 0 until activities.size) {
            val activity: BaseActivity = activities[i]
            if (c.isInstance(activity)) {
                return i
            }
        }
        return -1
    }

    private fun indexOfName(pageName: String?): Int {
        for (i in 0 until activities.size) {
            val activity = activities[i]
            // Compares with equals and returns the first, oldest match.
            if (pageName == activity.pageClassName) return i
        }
        return -1
    }
}
