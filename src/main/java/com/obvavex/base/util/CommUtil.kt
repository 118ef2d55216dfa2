/*
 * Gathers app-wide helpers that are used from anywhere through one object: formatting of money,
 * counts and durations, network-type detection, click throttling, null-tolerant checks and
 * parsing, main-thread posting through AppContext.mainHandler, background work through coroutines,
 * countdowns and toasts. Most helpers keep no state. The exception is the click timestamp that
 * checkInterval reads and writes, which every caller shares. The two DecimalFormat instances are
 * also shared, by formatCents and formatCount.
 */
package com.obvavex.base.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.CountDownTimer
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import com.obvavex.base.app.AppContext
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.library.ValueHolder
import com.obvavex.base.model.HostConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DecimalFormat
import java.util.Locale

object CommUtil {
    /**
     * Time of the last accepted click in epoch milliseconds. Because it starts at 0, the first
     * checkInterval call always passes.
     */
    private var lastClickTime = 0L
    /**
     * Always prints exactly one fractional digit, so 12.0 comes out as "12.0" and 1.25 is rounded
     * to one place.
     */
    private val oneDecimalFormat = DecimalFormat("0.0")
    private val twoDecimalFormat = DecimalFormat("0.00")

    /**
     * Picks the shortest of three shapes for a cents amount: 1200 gives "12" by integer division,
     * 1250 gives "12.5" and 1205 gives "12.05". Negative amounts go through the same tests because
     * Kotlin's % keeps the sign, so -150 gives "-1.5".
     */
    fun formatCents(cents: Int): String {
        return if (cents % 100 == 0) {
            (cents / 100).toString()
        } else if (cents % 10 == 0) {
            oneDecimalFormat.format(cents / 100.0)
        } else {
            twoDecimalFormat.format(cents / 100.0)
        }
    }

    /**
     * 获取当前网络类型
     *
     * @param context ：上下文
     * @return ：当前网络类型字符串（"WIFI" / "5G" / "4G" / "3G" / "2G"），未知时为空字符串，出错时为"4G"
     */
    fun getNetworkType(context: Context): String {
        // Stays empty when nothing is connected, when the connection is neither Wi-Fi nor mobile,
        // or when the mobile subtype matches none of those listed below.
        var netType = ""
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = cm.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) return netType

            val nType = activeNetworkInfo.type
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI"
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // Mobile connections are graded by their radio subtype: NR counts as 5G, LTE as
                // 4G, and the groups below as 3G and 2G.
                when (activeNetworkInfo.subtype) {

                    TelephonyManager.NETWORK_TYPE_NR -> netType = "5G"
                    TelephonyManager.NETWORK_TYPE_LTE -> netType = "4G"

                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_EHRPD -> netType = "3G"

                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN -> netType = "2G"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return "4G"
        }
        return netType
    }

    /** True while a network is connected. */
    fun checkNetwork(): Boolean =
        (AppUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * Counts below 10000, negatives included, are printed as they are. Larger counts are scaled to
     * 万 (ten thousand) or 亿 (hundred million) with one decimal, so 15000 gives "1.5万" and
     * 123456789 gives "1.2亿".
     */
    fun formatCount(count: Long): String {
        return if (count < 10000) {
            count.toString()
        } else if (count >= 100000000) {
            // 1亿及以上
            val result = count / 100000000.0
            oneDecimalFormat.format(result) + "亿"
        } else {
            // 1w到1亿
            val result = count / 10000.0
            oneDecimalFormat.format(result) + "万"
        }
    }


    /**
     * 是否可以执行操作,防止短时间内多次触发
     *
     * @param interval ：按钮至少点击间隔时间
     * @return ：若点击时间间隔小于设定的时间，则返回false,否则返回true
     */
    fun checkInterval(interval: Int = 1000): Boolean {
        var isClick = false
        // The comparison is strict, so with the 1000 ms default a call made exactly 1000 ms after
        // the last accepted one is still rejected.
        if (System.currentTimeMillis() - lastClickTime > interval) {
            isClick = true
        }
        if (isClick) {
            // Only accepted calls move the timestamp, so rejected taps do not lengthen the wait.
            lastClickTime = System.currentTimeMillis()
        }
        return isClick
    }

    /**
     * Passes the key and interval on to HostConfig. checkInterval, by contrast, keeps a single
     * timestamp of its own.
     */
    fun isIntervalElapsed(key: String, interval: Long = 1000, save: Boolean = true): Boolean {
        return HostConfig.isIntervalElapsed(key, interval)
    }

    fun logDebug(tag: String, msg: String?) {
        if (HostConfig.isDebugMode) {
            return
        }
        // A null message is dropped without logging anything.
        if (msg != null) {
            Log.d(tag, msg)
        }
    }

    /**
     * Behaves like logDebug, but always logs under one fixed tag.
     */
    fun logDebugDefault(msg: String?) {
        if (HostConfig.isDebugMode) {
            return
        }
        if (msg != null) {
            Log.d("@@@@@@@@@", msg)
        }
    }

    fun isCollectionNotEmpty(collection: Collection<*>?): Boolean {
        return collection != null && collection.isNotEmpty()
    }

    fun isMapNotEmpty(map: Map<*, *>?): Boolean {
        return map != null && map.isNotEmpty()
    }

    /**
     * 安全地将数值或字符串转换为整数，失败返回指定默认值
     */
    fun parseIntOrDefault(value: kotlin.Any?, defaultValue: Int): Int {
        // Numbers are truncated toward zero (3.9 gives 3), and a Long outside the Int range wraps.
        // Any other value goes through toString, so "42" gives 42, while "12.5" or "abc" throws
        // NumberFormatException and yields defaultValue.
        if (value == null) return defaultValue
        return try {
            when (value) {
                is Int -> value
                is Long -> value.toInt()
                is Float -> value.toInt()
                is Double -> value.toInt()
                else -> value.toString().toInt()
            }
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Cancels a runnable posted through postDelayedOnMain or postOnMain if it has not run yet. A
     * null runnable is ignored.
     */
    fun removeMainCallback(runnable: Runnable?) {
        if (runnable != null) {
            AppContext.mainHandler.removeCallbacks(runnable)
        }
    }

    fun postDelayedOnMain(delayTime: Long, runnable: Runnable) {
        // A zero delay uses post, which queues the runnable behind any messages already waiting on
        // the main looper.
        if (delayTime == 0L) {
            AppContext.mainHandler.post(runnable)
        } else {
            AppContext.mainHandler.postDelayed(runnable, delayTime)
        }
    }

    fun postOnMain(runnable: Runnable) {
        AppContext.mainHandler.post(runnable)
    }

    /**
     * 在工作线程中执行计算任务
     * @param work 要执行的任务
     * @param activity 绑定到的Activity（用于生命周期管理）
     * @return 传入的work
     */
    fun <T> runOnWorkThread(work: ValueHolder<T>, activity: BaseActivity? = null): ValueHolder<T> {
        // When an activity is given, its own scope runs the task. Otherwise AppContext creates a
        // new scope just for this task.
        val scope = activity?.getCoroutineScope() ?: AppContext.createScope()
        // launch returns at once, so the holder is handed back before work.getValue has run and
        // before setValue has stored its result.
        scope.launch {
            // 在工作线程中执行计算
            val result = withContext(Dispatchers.IO) {
                // Only getValue runs on the IO dispatcher. withContext then resumes on the scope's
                // own dispatcher, which is where setValue and the scope handling below run.
                work.getValue()
            }
            
            // 将结果存储回ValueHolder
            work.setValue(result)
            
            // 有Activity时交由Activity处理当前协程作用域，否则交由AppContext处理
            if (activity != null) {
                // Reached only after setValue, so the result is already stored when the scope is
                // handed over.
                activity.bindCoroutineScope(this)
            } else {
                AppContext.cancelScope(this)
            }
        }
        return work
    }

    fun startCountDown(
        interval: Long, times: Int, callback: ResultCallback<Int>
    ): CountDownTimer {
        // The total length is interval multiplied by times. For interval 1000 and times 5, the
        // timer lasts 5000 ms and ticks about once a second.
        return object : CountDownTimer(interval * times, interval) {
            /**
             * With interval 1000 and times 5, a tick at 2999 ms remaining reports 5 - 2 = 3.
             */
            override fun onTick(millisUntilFinished: Long) {
                // Reports the ticks elapsed (1, 2, ...), as every caller reads it; onFinish reports times.
                callback.onResult(times - (millisUntilFinished / interval).toInt())
            }

            override fun onFinish() {
                // When the full length has passed, the final report is times itself.
                callback.onResult(times)
            }
        }.start()
    }

    /**
     * Texts longer than this many characters are shown with LENGTH_LONG. Texts of 7 characters or
     * fewer use LENGTH_SHORT.
     */
    private const val toastTextLength = 7

    fun showToast(text: String?) {
        // Null, empty and whitespace-only texts show nothing. After this check, text is known to
        // be non-null.
        if (text.isNullOrBlank()) {
            return
        }
        if (text.length > toastTextLength) {
            CustomToast.makeText(AppUtils.getContext(), text, Toast.LENGTH_LONG).show()
        } else {
            CustomToast.makeText(AppUtils.getContext(), text, Toast.LENGTH_SHORT).show()
        }
    }

    fun hideLoading() {
        AppUtils.hideLoading()
    }


    /**
     * 格式化时长为[时:]分:秒格式
     *
     * @param durationMs 时长（毫秒）
     * @return 格式化后的时长字符串
     */
    fun formatDuration(durationMs: Int): String {
        // Integer division drops leftover milliseconds. For example, 3725999 ms gives 3725 s,
        // which is 1 h, 2 min and 5 s, printed as "1:02:05"; 65000 ms gives "01:05". Hours are not
        // capped at 24.
        val totalSeconds = durationMs / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        // The hour field appears only when it is non-zero and is not zero-padded. Minutes and
        // seconds always take two digits.
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }
}
