package com.obvavex.fund

import android.app.Activity
import android.content.Context
import app.account.LoginApi
import com.obvavex.account.viewmodel.LoginCallback
import com.obvavex.video.AppHarness
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Signs in a WeChat user of its own (no other test's orders, balances or phone), then opens a fund screen from the
 * intent its starter builds.
 */
object FundFlow {

    inline fun <reified A : Activity> open(start: (Context) -> Unit): A {
        AppHarness.prepare()
        var signedIn = false
        // nanoTime makes the auth code, and so the WeChat user, new on every call.
        LoginApi.loginWithWeixin("wx-auth-fund${System.nanoTime()}", LoginCallback { signedIn = true })
        AppHarness.waitUntil(what = "WeChat login") { signedIn }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // The starter only queues an intent on the host; the screen is built from that intent, so
        // it gets exactly the starter's extras.
        return Robolectric.buildActivity(A::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }
}
