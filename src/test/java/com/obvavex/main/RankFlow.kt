package com.obvavex.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obvavex.base.model.AccountManager
import com.obvavex.video.AppHarness
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs the device in, then opens a screen from the intent its own starter builds, as the host would. */
object RankFlow {

    fun <A : Activity> open(type: Class<A>, start: (Context) -> Unit): A {
        AppHarness.prepare()
        // The callback is empty; the login state is polled below instead.
        AccountManager.ensureDeviceLogin {}
        AppHarness.waitUntil(what = "device login") { AccountManager.isLoggedIn }
        // A bare Activity hosts the starter, so the screen opens from the intent its own start
        // method builds, and the shadow records that start on this host.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return next(host, type)
    }

    /** Starts the activity of [type] that [from] asked for; other starts are passed over. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A = Robolectric.buildActivity(type, started(from, type)).setup().get()

    fun started(from: Activity, type: Class<*>): Intent {
        var intent: Intent? = shadowOf(from).nextStartedActivity
        // Starts of other classes are consumed and dropped. If none matches, the check fails and
        // names the missing class.
        while (intent != null && intent.component?.className != type.name) intent = shadowOf(from).nextStartedActivity
        return checkNotNull(intent) { "${type.simpleName} was not started" }
    }
}
