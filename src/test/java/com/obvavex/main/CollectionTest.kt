/*
 * Robolectric test of the collection tab and its manage screen. A drama is collected at the
 * server, the main screen opens on tab 3, and the collected row, the recommended grid and the
 * delete flow are checked. Both lists are read from their adapters' data. collected() asks the
 * server directly, so the final check does not rely on the screen.
 */
package com.obvavex.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.CompilationApi
import com.obvavex.base.activity.SplashActivity.Box
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.main.HomeHarness.fetch
import com.obvavex.main.HomeHarness.open
import com.obvavex.main.HomeHarness.openMain
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The collection: tab 3 shows the server's collected dramas; its manage screen deletes them at the server. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {

    /**
     * Each test starts from the harness's fresh-process state.
     */
    @Before
    fun newProcess() = HomeHarness.newProcess()

    /**
     * First page of collected dramas; a null data list counts as empty.
     */
    private fun collected() = fetch<PageResult<Compilation>> { CompilationApi.getSubscribedCompilations(1, it) }.data.orEmpty()

    /**
     * The adapter's item type cannot be checked at run time, hence the suppressed warning on the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items() = (adapter as BaseQuickAdapter<Compilation, *>).getData()

    @Test
    fun collectedDramaShowsInTheCollectionTabAndIsDeletedThere() {
        // Drama 102 is collected before the main screen opens, so the tab's first load already
        // includes it.
        fetch<BaseResult> { CompilationApi.subscribeCompilation(102, it) }
        val main = openMain(Box(3))
        val page = main.supportFragmentManager.fragments.first { it is BingeWatchFragment }.requireView()
        // The collected row sits in the header of the recommended grid.
        AppHarness.waitUntil(what = "collection") { page.findViewById<RecyclerView>(R.id.rcBinge)?.items()?.isNotEmpty() == true }
        assertEquals("newest first", "云中书", page.findViewById<RecyclerView>(R.id.rcBinge).items()[0].title)
        assertTrue("recommended from the hot list", page.findViewById<RecyclerView>(R.id.rcContent).items().size > 1)

        // The more link starts the manage screen, which open() builds from the recorded intent.
        page.findViewById<View>(R.id.tvMoreEPs).performClick()
        val details = open(BingeWatchDetailsActivity::class.java)
        val list = details.findViewById<RecyclerView>(R.id.rvList)
        AppHarness.waitUntil(what = "manage list") { list.items().isNotEmpty() }
        assertEquals(102L, list.items()[0].id)

        // Deleting with nothing chosen only says so; choosing the drama and confirming removes it at the server.
        details.binding.tvEdit.performClick()
        details.binding.tvDelete.performClick()
        assertEquals("请选择需要删除的内容", ShadowToast.getTextOfLatestToast())
        AppHarness.advance(100)
        // In edit mode, tapping the first row chooses it. Delete then asks for confirmation in a
        // dialog, and its ensure button removes the drama.
        list.getChildAt(0).performClick()
        details.binding.tvDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogEnsure).performClick()
        AppHarness.waitUntil(what = "deleted") { list.items().none { it.id == 102L } }
        // The server's own list must no longer hold 102, not only the screen's.
        assertTrue(collected().none { it.id == 102L })
    }
}
