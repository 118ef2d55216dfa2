package com.obvavex.main

import android.app.Activity
import android.content.Intent
import app.module.AppNavigator
import com.obvavex.base.activity.SplashActivity.Box
import com.obvavex.base.app.AppContext
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.user.UserTestSupport
import com.obvavex.video.AppHarness
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the home tests share: opening screens the way the app does and reading the server's answers. */
object HomeHarness {

    /** A new process with the device account the start signs in: the activities of an earlier test are gone. */
    fun newProcess() {
        AppContext.activityStack.finishAll()
        AppHarness.newClicks()
        UserTestSupport.deviceUser()
    }

    /** The next started intent for [clz], dropping the others started before it. */
    fun started(clz: Class<*>): Intent? =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == clz.name }

    /** Starts the screen of the intent the app just sent. */
    fun <T : Activity> open(clz: Class<T>): T = Robolectric.buildActivity(clz, started(clz)).setup().get()

    /** The home screen as the splash routes to it. */
    fun openMain(box: Box): MainActivity {
        AppNavigator.openMain(box)
        return open(MainActivity::class.java)
    }

    /** Runs an API call and waits for its answer (reified: the callback's type argument tells the parser the answer's type). */
    inline fun <reified T : BaseResult> fetch(call: (ApiCallback<T>) -> Unit): T {
        var result: T? = null
        call(object : ApiCallback<T>() {
            override fun onSuccess2(t: T) {
                result = t
            }
        })
        AppHarness.waitUntil(what = "server answer") { result != null }
        return result!!
    }
}
