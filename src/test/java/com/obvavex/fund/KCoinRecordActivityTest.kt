/*
 * Robolectric test of the VIP purchase record list's paging. A fresh user creates eleven
 * membership preorders, they are marked paid at the server, and only then does the record screen
 * open. The first load must show ten rows. Scrolling to the last item then loads the page after
 * the last id, until an empty page adds a footer. Rows are read straight from the adapter's data.
 */
package com.obvavex.fund

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pay.PayApi
import app.pay.PayState
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.pay.PayInfoEntity
import com.obvavex.base.pay.PayPlatform
import com.obvavex.base.pay.PayUse
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.fund.model.VipRechargeHistoryEntity
import com.obvavex.video.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KCoinRecordActivityTest {

    @Test
    fun vipPurchaseRecordsPageByCursor() {
        // Filled from callbacks that run asynchronously, hence the wait for all eleven below.
        val orders = mutableListOf<Long>()
        val activity = FundFlow.open<KCoinRecordActivity> { host ->
            // eleven weekly cards ordered and paid: more than one page of ten
            PayState.payUse = PayUse.FOR_MEMBERSHIP
            repeat(11) {
                PayApi.createPreorder(PayPlatform.Ali, 1, 990, object : ApiCallback<SimpleResult<PayInfoEntity>>() {
                    override fun onSuccess2(result: SimpleResult<PayInfoEntity>) { orders += result.data!!.orderId }
                })
            }
            AppHarness.waitUntil(what = "orders") { orders.size == 11 }
            // All eleven are marked paid before the screen opens, so its first request already
            // sees them.
            orders.sorted().forEach { AppHarness.server.markOrderPaid(it.toString()) }
            KCoinRecordActivity.start(host)
        }
        val list = activity.findViewById<RecyclerView>(R.id.rcList)
        fun rows() = (list.adapter as BaseQuickAdapter<*, *>).data.map { it as VipRechargeHistoryEntity }
        AppHarness.waitUntil(what = "first page") { list.adapter != null && rows().isNotEmpty() }
        // Ten rows out of eleven orders shows the first page stops at ten.
        assertEquals(10, rows().size)
        AppHarness.waitUntil(what = "second row") { list.findViewHolderForAdapterPosition(1) != null }
        val secondRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Rows of one month share one time header shown only on the first row, so the second row's
        // header is hidden.
        assertNotEquals("one month, one header", View.VISIBLE, secondRow.findViewById<View>(R.id.tv_time_str).visibility)

        // scrolling to the end asks for the page after the last id, until an empty page adds the footer
        AppHarness.waitUntil(what = "all pages") {
            // Each pass scrolls to the last item and lets the load run. The loop ends once the
            // adapter holds one item more than its data, that extra item being the footer.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            AppHarness.advance(100)
            list.adapter!!.itemCount == rows().size + 1
        }
        val ids = rows().map { it.id }
        assertTrue(ids.containsAll(orders))
        // Sorting descending and removing duplicates must give back the same list: newest first,
        // and no row fetched twice across pages.
        assertEquals("newest first, no repeats", ids.sortedDescending().distinct(), ids)
        assertEquals("周卡", rows()[0].title)
    }
}
