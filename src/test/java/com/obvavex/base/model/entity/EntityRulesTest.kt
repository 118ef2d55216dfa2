/*
 * Parses server answers with Gson into PageResult and SimpleResult and checks how they read:
 * success, emptiness and paging. It then checks the pay amount of a Lock and when an UpdateEntity
 * calls for an update or a forced one.
 */
package com.obvavex.base.model.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The envelope and entity rules the app reads server answers with. */
class EntityRulesTest {

    private val gson = Gson()

    /**
     * The anonymous TypeToken keeps the Lock type argument, so Gson builds Lock items rather than
     * maps.
     */
    private fun page(json: String): PageResult<Lock> =
        gson.fromJson(json, object : TypeToken<PageResult<Lock>>() {}.type)

    @Test
    fun envelopeSuccessAndPaging() {
        val lock = """{"id":1,"releaseWay":"AD","goodsType":"EP","compilationsId":2,"fruitNum":30,"total":1,"discountPrice":0}"""
        val full = page("""{"code":"200","msg":"ok","data":[$lock]}""")
        assertTrue(full.isSuccess)
        assertTrue(full.notEmpty)
        // A single item already reads as more to come; only an empty page ends paging.
        assertTrue(full.hasMore)
        assertFalse("an empty page ends paging", page("""{"code":"200","data":[]}""").hasMore)
        // A code other than 200 makes the answer fail and read as empty even with data present,
        // yet hasMore stays true, so here hasMore follows the data alone.
        val refused = page("""{"code":"user-2","msg":"未登录","data":[$lock]}""")
        assertFalse(refused.isSuccess)
        assertFalse("a failed answer reads as empty", refused.notEmpty)
        assertTrue(refused.hasMore)

        val simple: SimpleResult<List<Int>> =
            gson.fromJson("""{"code":"200","data":[]}""", object : TypeToken<SimpleResult<List<Int>>>() {}.type)
        assertFalse("an empty list is no data", simple.notEmpty)
    }

    @Test
    fun lockPaysTheDiscountWhenThereIsOne() {
        // With discountPrice 0 the pay number is fruitNum, 30; with 20 it is the discount, 20.
        assertEquals(30, Lock(1, "AD", "EP", 2, 30, 1, 0).getPayNumber())
        assertEquals(20, Lock(1, "AD", "EP", 2, 30, 1, 20).getPayNumber())
    }

    @Test
    fun updateIsForcedOnlyWhenOpenForcedAndNotLatest() {
        // Only the type, the status and whether the version is the latest vary; the other
        // constructor arguments stay fixed.
        fun update(type: UpdateEnum, status: StateEnum, latest: Boolean) =
            UpdateEntity(0, 2, "1.0.1", "", "", type, status, latest)
        // needForceUpdate holds only for FORCE with OPEN and not latest. A CLOSE status rules out
        // any update, and an open optional one still needs an update.
        assertTrue(update(UpdateEnum.FORCE, StateEnum.OPEN, false).needForceUpdate)
        assertFalse(update(UpdateEnum.OPTIONAL, StateEnum.OPEN, false).needForceUpdate)
        assertTrue(update(UpdateEnum.OPTIONAL, StateEnum.OPEN, false).needUpdate)
        assertFalse(update(UpdateEnum.FORCE, StateEnum.CLOSE, false).needUpdate)
        assertFalse(update(UpdateEnum.FORCE, StateEnum.OPEN, true).needForceUpdate)
    }
}
