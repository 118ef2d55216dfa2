/*
 * addReminder first deletes any event with the same title, then finds or creates a calendar,
 * inserts a daily repeating event, and adds a reminder row that alerts when the event starts.
 * calendarId takes the first calendar the provider returns; when there is none, it inserts a local
 * calendar as a sync adapter. Every public step catches its exceptions and only logs them, so a
 * missing permission or a provider error produces only a log line.
 */
package com.obvavex.base.util

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.obvavex.base.library.AppUtils
import java.util.Calendar
import java.util.TimeZone

/**
 * Daily calendar reminders, one event per title, in the first calendar on the device or a
 * local one made for the app. Needs the calendar permissions.
 */
object CalendarHelper {

    /**
     * Used as the calendar's name, account name and owner when this helper has to create its own
     * calendar.
     */
    private const val ACCOUNT = "reminder"

    /** A daily event titled [title] at [hour]:[minute] from today, alerting at its start. */
    fun addReminder(title: String, hour: Int, minute: Int) {
        try {
            // Removing first keeps one event per title; if a later step fails, the old event is
            // already gone and no new one is added.
            removeReminder(title)
            // No calendar found and none could be created: nothing is added.
            val calendarId = calendarId() ?: return
            // The start is always today at the given time, even if that time has passed; for
            // example, hour 9 minute 30 called at 14:00 gives a start earlier today, and the daily
            // repeat counts from there.
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val event = ContentValues().apply {
                put(Events.CALENDAR_ID, calendarId)
                put(Events.TITLE, title)
                put(Events.DTSTART, start)
                // A repeating event takes a duration instead of an end time; PT10M means ten
                // minutes.
                put(Events.DURATION, "PT10M")
                // Repeats every day with no end date.
                put(Events.RRULE, "FREQ=DAILY")
                // The provider requires a time zone on every event.
                put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(Events.HAS_ALARM, 1)
            }
            val resolver = AppUtils.getContext().contentResolver
            // If the event insert returns no uri, no reminder is added.
            val uri = resolver.insert(Events.CONTENT_URI, event) ?: return
            resolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
                // Reads the new event's id from the last path segment of the returned uri.
                put(Reminders.EVENT_ID, ContentUris.parseId(uri))
                // Zero minutes before the start means the alert fires at the start time.
                put(Reminders.MINUTES, 0)
                put(Reminders.METHOD, Reminders.METHOD_ALERT)
            })
        } catch (e: Exception) {
            CommUtil.logDebug("CalendarHelper", e.message)
        }
    }

    fun removeReminder(title: String) {
        try {
            // Deletes every event with exactly this title in any calendar, including events this
            // helper did not create.
            AppUtils.getContext().contentResolver.delete(Events.CONTENT_URI, "${Events.TITLE}=?", arrayOf(title))
        } catch (e: Exception) {
            CommUtil.logDebug("CalendarHelper", e.message)
        }
    }

    private fun calendarId(): Long? {
        val resolver = AppUtils.getContext().contentResolver
        // Only the id is read, from whichever calendar the provider lists first.
        resolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)?.use {
            if (it.moveToFirst()) return it.getLong(0)
        }
        val values = ContentValues().apply {
            put(Calendars.NAME, ACCOUNT)
            put(Calendars.ACCOUNT_NAME, ACCOUNT)
            put(Calendars.ACCOUNT_TYPE, android.provider.CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.CALENDAR_DISPLAY_NAME, AppUtils.getContext().applicationInfo.loadLabel(AppUtils.getContext().packageManager).toString())
            put(Calendars.VISIBLE, 1)
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.OWNER_ACCOUNT, ACCOUNT)
            put(Calendars.SYNC_EVENTS, 1)
            put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // Creating a calendar is allowed only for a sync adapter, so the uri carries that flag
        // together with the account name and type.
        val uri = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, android.provider.CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // Null when the insert fails; addReminder then adds nothing.
        return resolver.insert(uri, values)?.let { ContentUris.parseId(it) }
    }
}
