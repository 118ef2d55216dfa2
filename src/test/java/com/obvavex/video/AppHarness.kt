package com.obvavex.video

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import com.obvavex.base.model.HostConfig
import com.obvavex.base.util.CommUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Runs the app as its host would, against the backend replacement: one stub server per test JVM, its URL written into
 * the app's own host settings (the `sp_*Host` keys HostConfig reads) before a screen starts.
 */
object AppHarness {

    val server: StubServer by lazy { StubServer.start(0) }

    private val hostKeys = listOf(
        "sp_testApiHost", "sp_appHost", "sp_testMiniHost", "sp_testUserHost", "sp_testWealHost",
        "sp_configHost", "sp_bladeHost", "sp_reportHost", "sp_testWebHost", "sp_taskWebHost",
    )

    /** Points the app at the stub server and, when [agreed], stores the privacy consent as a past launch would. */
    fun prepare(agreed: Boolean = true) {
        val editor = RuntimeEnvironment.getApplication()
            .getSharedPreferences("ObvaVex_SP_Public", Context.MODE_PRIVATE).edit()
        hostKeys.forEach { editor.putString(it, server.baseUrl()) }
        if (agreed) editor.putBoolean("sp_agreedUserPrivacy", true)
        editor.commit()
    }

    /**
     * What Android does when it starts the app's process and Robolectric leaves out: the package manager names the
     * default process after the package, and the manifest's content providers (WorkManager's start-up initializer)
     * are installed.
     */
    fun startProcess() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Forgets the app's in-memory tap throttles (HostConfig's launch flags, CommUtil's last click), as a new process or a later tap would. */
    fun newClicks() {
        HostConfig::class.java.getDeclaredField("launchFlags").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        CommUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Lets the main looper and the network run until [done] holds; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Runs the main looper's delayed tasks up to [ms] ahead, as time passing would. */
    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }
}
