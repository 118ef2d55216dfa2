package com.obvavex.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The same helper under the name the entity classes import. */
typealias DateUtil = DateUtils

/**
 * Date formatting and parsing in the device's time zone. Unparseable text counts as time 0.
 */
object DateUtils {

    private const val FULL = "yyyy-MM-dd HH:mm:ss"
    private const val DAY = "yyyy-MM-dd"

    /**
     * A new SimpleDateFormat is made on each call because the class is not thread-safe.
     */
    fun date2Str(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun str2Date(text: String?, pattern: String = FULL): Date = try {
        // Null becomes empty text, which fails to parse and yields Date(0).
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text ?: "") ?: Date(0)
    } catch (e: Exception) {
        Date(0)
    }

    /**
     * Unparseable text gives 0, never an exception; callers must treat 0 as "no date".
     */
    fun toMillis(text: String?, pattern: String = FULL): Long = str2Date(text, pattern).time

    fun long2StrDay(millis: Long): String = date2Str(Date(millis), DAY)

    fun formatDate(millis: Long): String = long2StrDay(millis)

    fun currentDate(): String = long2StrDay(System.currentTimeMillis())

    fun getCurrentDateTime(): String = date2Str(Date(), FULL)

    /** Suffix for keys that count something per day, e.g. "20240501". */
    fun dayKey(): String = date2Str(Date(), "yyyyMMdd")

    fun getYearMonthText(millis: Long): String = date2Str(Date(millis), "yyyy年MM月")

    /**
     * The year in the device's time zone, so the same millis can give a different year elsewhere.
     */
    fun yearOf(millis: Long): Int = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)

    /**
     * Midnight at the start of the date's day in the device's time zone.
     */
    fun dayBeginMillis(date: Date): Long = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
