/*
 * Robolectric tests that start the app's three web screens from a plain host activity, check what
 * each loads, and drive the page bridge by reflection. Each test first clears the account and
 * waits for a device login, so every screen opens with a fresh user token in its cookies. Screens
 * are never launched directly: a start helper records an intent on the application, and opened()
 * takes the next one, checks its class and builds that activity from it. So every start must be
 * followed by exactly one opened(), in the same order. The calendar test plugs an in-memory
 * provider in under the calendar authority and reads back the rows the bridge wrote.
 */
package com.obvavex.base.web

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import app.welfare.WelfareConfig
import com.obvavex.base.R
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.AccountManager
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The H5 screens as the app opens them, and the page-to-app bridge (Robolectric runs no page script: the test calls it). */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {

    /**
     * Read on each use rather than stored, so it always gives the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screen the user opens a page from. */
    private val from by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun signIn() {
        // Debounce state is reset first so taps from an earlier test cannot swallow this one's.
        // Then the account is cleared and a device login awaited, because check() needs the
        // user-token cookie and the bridge answers depend on the signed-in user.
        AppHarness.newClicks()
        AppHarness.prepare()
        AccountManager.clearUserInfo()
        AccountManager.ensureDeviceLogin { }
        // ensureDeviceLogin returns before the login completes; waiting on isDeviceAccount keeps a
        // test from starting signed out.
        AppHarness.waitUntil(what = "device login") { AccountManager.isDeviceAccount }
    }

    /** Opens the screen the app asked for with its intent, as the host would. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Takes the oldest intent the application has not yet handed out, so a start with no
        // matching opened() would make the next assertion see the wrong screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // Building from the recorded intent, not a new one, gives the activity the extras the app
        // put in, such as url.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun Activity.web() = findViewById<WebView>(R.id.webView)

    /** The bridge drops a second call within 600 ms: each call here stands for a later tap. */
    private fun call(web: WebView, method: String, arg: String) {
        // The debounce reset comes first. The 100 ms advance afterwards lets work the bridge
        // posted to the main looper run before the test looks at its effects.
        AppHarness.newClicks()
        // Looks up the interface under the name it was registered with on the WebView, then calls
        // the named one-String method by reflection, as a page's script would.
        val bridge = shadowOf(web).getJavascriptInterface("mobileBridge")
        bridge.javaClass.getMethod(method, String::class.java).apply { isAccessible = true }.invoke(bridge, arg)
        AppHarness.advance(100)
    }

    /**
     * Walks the view tree depth first and gathers the text of every TextView, so a dialog's
     * message can be matched without knowing its layout ids.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun pagesLoadFromTheServerWithTheUserCookies() {
        // Each screen is started and checked in turn: the agreement page on the plain web screen,
        // the task and welfare paths on the two task screens.
        WebViewActivity.start(from, HostConfig.getAgreementUrl())
        check(opened(WebViewActivity::class.java), HostConfig.getAgreementUrl())
        WebTaskActivity.start(from, WelfareConfig.taskPath)
        check(opened(WebTaskActivity::class.java), WelfareConfig.taskPath)
        WebTaskSecondActivity.start(from, WelfareConfig.welfarePath)
        check(opened(WebTaskSecondActivity::class.java), WelfareConfig.welfarePath)
    }

    private fun check(screen: Activity, url: String) {
        // lastLoadedUrl must equal the url passed in exactly, so nothing is appended to it on
        // load.
        assertEquals(url, shadowOf(screen.web()).lastLoadedUrl)
        // The cookie is read for the same url, so it must have been set for that host before the
        // page loaded.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("user-token="))
        // Fetches the page over the network from the test thread, showing the address is really
        // served and not only handed to the WebView.
        assertTrue("page served", URL(url).readText().contains("<html"))
    }

    @Test
    fun bridgeOpensPagesAnswersThePageAndAsksForAnUpdateOnUnknownCalls() {
        WebTaskActivity.start(from, WelfareConfig.taskPath)
        val task = opened(WebTaskActivity::class.java)
        val web = task.web()

        val rule = AppHarness.server.baseUrl().replace("://", "!*") + "/laikan/rule"
        call(web, "openScheme", "laikan://h5?url=$rule")
        assertEquals(AppHarness.server.baseUrl() + "/laikan/rule", opened(WebTaskActivity::class.java).intent.getStringExtra("url"))

        call(web, "postMessage", """{"type":"bindMobile","successKey":"bound","failureKey":"unbound"}""")
        // The fresh device account has no phone bound, so the bridge answers the page with script
        // carrying the failureKey, not the successKey.
        assertTrue("no phone yet: the failure key", shadowOf(web).lastEvaluatedJavascript.contains("\"key\":\"unbound\""))

        // An unknown scheme path makes the bridge show a dialog, whose text is found by walking
        // the window's views.
        call(web, "openScheme", "laikan://somethingNew")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("当前功能需要升级到最新版app"))

        call(web, "openScheme", "laikan://back")
        assertTrue(task.isFinishing)
    }

    /** The device's calendar as far as the app uses it: the rows of each table, in memory. */
    class Calendar : ContentProvider() {
        /**
         * Rows per table, keyed by the uri's first path segment (events, reminders), kept in
         * insertion order.
         */
        val rows = mutableMapOf<String, MutableList<ContentValues>>()
        /**
         * One counter serves all tables and starts at 1, so an event and its reminder never share
         * an id.
         */
        private var nextId = 1L

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Each row is copied and given the next id, e.g. the first event gets 1 and its
            // reminder 2. The returned uri drops any query before the id is appended, so the
            // caller can read the id from it.
            val id = nextId++
            rows.getOrPut(uri.pathSegments[0]) { mutableListOf() } += ContentValues(values).apply { put(BaseColumns._ID, id) }
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
        }

        /**
         * Returns only the id column of every row in the table and ignores projection and
         * selection; an unknown table gives an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(BaseColumns._ID)).apply { rows[uri.pathSegments[0]].orEmpty().forEach { addRow(arrayOf(it.getAsLong(BaseColumns._ID))) } }

        /** Deletes by title, the one selection the app makes. */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
            // An unknown table deletes nothing. Otherwise rows whose title equals the first
            // selection argument are removed and the number removed is returned; a null args array
            // throws.
            val table = rows[uri.pathSegments[0]] ?: return 0
            val before = table.size
            table.removeAll { it.getAsString(Events.TITLE) == args!![0] }
            return before - table.size
        }
    }

    /**
     * Hour of day of the event start in the JVM's default time zone, which is the zone the
     * expected hours are written in.
     */
    private fun hourOf(event: ContentValues) =
        java.util.Calendar.getInstance().apply { timeInMillis = event.getAsLong(Events.DTSTART) }.get(java.util.Calendar.HOUR_OF_DAY)

    @Test
    fun signAndMealRemindersAreWrittenToTheCalendar() {
        // The provider is registered and permissions granted before the task screen opens, so the
        // bridge's calendar calls reach it.
        val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        WebTaskActivity.start(from, WelfareConfig.taskPath)
        val web = opened(WebTaskActivity::class.java).web()

        call(web, "postMessage", """{"type":"openSignCalender","successKey":"on","failureKey":"off"}""")
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\"key\":\"on\""))
        // single() also checks that exactly one event was written.
        val event = calendar.rows["events"]!!.single()
        assertEquals(WelfareConfig.signInTitle, event.getAsString(Events.TITLE))
        assertEquals(9, hourOf(event))
        assertEquals("FREQ=DAILY", event.getAsString(Events.RRULE))
        // The reminder row points at its event by the id the provider handed back on insert.
        assertEquals(event.getAsLong(BaseColumns._ID), calendar.rows["reminders"]!!.single().getAsLong(Reminders.EVENT_ID))

        call(web, "postMessage", """{"type":"closeSignCalender","successKey":"off"}""")
        // Closing goes through the provider's delete, which matches by title.
        assertTrue(calendar.rows["events"]!!.isEmpty())

        // meal reminders at the server's meal start times, the evening one at the app's own hour
        call(web, "postMessage", """{"type":"openEatCalender","successKey":"on","failureKey":"off"}""")
        // Meal reminders are written only after a server reply, so the test waits for one event
        // per reminder message.
        AppHarness.waitUntil(what = "meal reminders") { calendar.rows["events"]!!.size == WelfareConfig.reminderMessages.size }
        assertEquals(listOf(6, 11, 17, 21), calendar.rows["events"]!!.map { hourOf(it) })
    }
}
