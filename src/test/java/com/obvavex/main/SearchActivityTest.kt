/*
 * Walks the search flow from a cold start. The splash leads to MainActivity, whose search bar
 * opens SearchActivity. The test then checks the hot word hint, the suggestions while typing, the
 * results after the search button, and the saved history. started drains the started-activity
 * queue until the requested class appears.
 */
package com.obvavex.main

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomePrefs
import com.obvavex.base.activity.SplashActivity
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search opened from the theater: hot word, suggestions while typing, results, and the kept history. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /** A new process: the start's in-memory throttles begin empty. */
    @Before
    fun prepare() {
        AppHarness.newClicks()
        AppHarness.prepare()
    }

    /**
     * Each poll takes one intent off the queue, so intents for other classes are dropped; next is
     * the match once the wait succeeds.
     */
    private fun started(clz: Class<*>): Intent {
        var next: Intent? = null
        AppHarness.waitUntil(what = clz.simpleName) {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next?.component?.className == clz.name
        }
        return next!!
    }

    private fun RecyclerView.titles(): List<String> {
        // Robolectric does not lay out views by itself, so the list is measured unbounded and laid
        // out in a tall box, which makes its rows children whose titles can be read.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    @Test
    fun aWordOfTheTitleFindsTheDramaAndIsKeptInHistory() {
        // History is cleared first, so the final check sees only this test's search.
        HomePrefs.setSearchHistory(null)
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup().get()
        main.findViewById<View>(R.id.llSearch).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, started(SearchActivity::class.java)).setup().get()
        val input = search.findViewById<EditText>(R.id.etSearch)
        // The hint is filled from the server's hot word, so it is polled.
        AppHarness.waitUntil(what = "hot word") { input.hint == "逆风而行" }

        input.setText("逆风")
        val think = search.findViewById<RecyclerView>(R.id.rcThink)
        // Suggestions arrive from the server after typing, and the list turns visible only then.
        AppHarness.waitUntil(what = "suggestions") { think.visibility == View.VISIBLE }
        assertEquals(listOf("逆风而行"), think.titles())

        search.findViewById<View>(R.id.tvSearch).performClick()
        val results = search.findViewById<RecyclerView>(R.id.rcResult)
        AppHarness.waitUntil(what = "results") { results.adapter!!.itemCount > 0 }
        assertEquals(listOf("逆风而行"), results.titles())
        // History keeps the typed text, not the title of the result.
        assertEquals(listOf("逆风"), HomePrefs.getSearchHistory())
    }
}
