package com.obvavex.video

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.obvavex.base.R
import com.obvavex.base.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README, "Start the app"): starts the app as Android does against the stub server, agrees to the
 * privacy dialog on the first launch, follows every screen the app opens, starts it once more as a later launch, and
 * writes a screenshot of each screen to target/screens. Not a test of `mvn test` (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    /**
     * Emptied on each run, so only this run's screenshots remain.
     */
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private val reached = mutableListOf<String>()
    private val open = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        println("stub server: " + AppHarness.server.baseUrl())
        AppHarness.startProcess()
        AppHarness.prepare(agreed = false)
        launch()
        // the user leaves; later the launcher icon is tapped again
        open.reversed().forEach { it.pause().stop().destroy() }
        open.clear()
        AppHarness.advance(5_000)
        launch()
        println("reached: " + reached.joinToString(" -> "))
    }

    /** One launch from the launcher icon: the splash (and its privacy dialog), then each screen it opens. */
    private fun launch() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        open += splash
        AppHarness.advance(300)
        // Only a dialog still showing counts; the latest one may be one already dismissed during
        // the first launch.
        val privacy = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        shot(splash.get(), privacy)
        privacy?.findViewById<View>(R.id.dialogEnsure)?.performClick()
        var next = awaitStarted()
        // The cap of 10 ends a run of screens that keep opening one another.
        while (next != null && reached.size < 10) {
            val name = next.component!!.className
            // A class not in this build ends the launch rather than failing the run.
            val cls = runCatching { Class.forName(name) }.getOrNull()
            if (cls == null) {
                println("opened $name, which is not in this build: stopping here")
                return
            }
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(cls as Class<Activity>, next).setup()
            open += controller
            AppHarness.advance(1_000)
            shot(controller.get(), null)
            next = awaitStarted()
        }
    }

    /** The next screen the app starts: waits for the network, then lets the app's own timers run (6 s splash cap). */
    private fun awaitStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        runCatching { AppHarness.waitUntil(5_000) { app.peekNextStartedActivity() != null } }
        // 6_200 ms is 200 ms past the 6 s splash cap.
        if (app.peekNextStartedActivity() == null) AppHarness.advance(6_200)
        // Unlike peek, this takes the intent off the queue, so the next call sees only a later
        // start.
        return app.nextStartedActivity
    }

    /** Draws the activity's window, and a dialog's window centred over it, into target/screens/<n>-<Activity>.png. */
    private fun shot(activity: Activity, dialog: Dialog?) {
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, which a window that is not yet laid out
        // has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let {
            // 0x99 is 153 of 255, so about 60% black covers the screen.
            canvas.drawARGB(0x99, 0, 0, 0)
            // The window is 720 px wide at 360dp xhdpi, so a 600 px wide dialog starts 60 px in.
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        val name = activity.javaClass.simpleName + if (dialog != null) "-privacy" else ""
        reached += name
        // The count is taken after adding, so files are numbered from 1 across both launches.
        val file = File(screens, "${reached.size}-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${reached.size}: $name -> ${file.path}")
    }
}
