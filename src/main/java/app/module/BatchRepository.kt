/*
 * Supplies the current compilation batch and keeps it in memory after the first network fetch. It
 * can also report a batch only when its fake id differs from the one last stored in preferences.
 * fetchBatch answers from memory when a batch is cached; otherwise BatchCallback requests one,
 * caches it, records its batch and spread channel ids, and applies the same change check. The fake
 * id is written after each comparison, so a second change-checked call with the same batch gets
 * null.
 */
package app.module

import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.entity.CompilationBatch
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.UserInfoEntity

object BatchRepository {


    private var currentBatch: CompilationBatch? = null

    fun fetchBatch(checkChanged: Boolean = false, callback: ResultCallback<CompilationBatch?>) {
        if (currentBatch != null) {
            if (checkChanged) {
                if (PublicPreferences.getBatchFakeId() != currentBatch!!.fakeId) {
                    callback.onResult(currentBatch)
                } else {
                    callback.onResult(null)
                }
                PublicPreferences.setBatchFakeId(currentBatch!!.fakeId)
            } else {
                callback.onResult(currentBatch)
            }
        } else {
            AppApi.getTryDramaRelation(BatchCallback(checkChanged, callback))
        }
    }

    fun fetchUserInfo(userId: Long, checkChanged: Boolean = false, callback: ResultCallback<UserInfoEntity?>) {
    }

    fun setCurrentBatch(batch: CompilationBatch?) {
        currentBatch = batch
    }

    fun init() {
    }



    class BatchCallback(
        private val checkChanged: Boolean,
        private val callback: ResultCallback<CompilationBatch?>
    ) : ApiCallback<SimpleResult<CompilationBatch?>>() {

        override fun onSuccess2(result: SimpleResult<CompilationBatch?>) {
            // Caching happens before validation, so a non-null batch with a blank batchId is still
            // cached. Later fetchBatch calls then return it from memory even though this call
            // reported null.
            setCurrentBatch(result.data)
            if (result.notEmpty && !result.data!!.batchId.isNullOrBlank()) {
                PublicPreferences.setAppBatchId(result.data!!.batchId!!)
                PublicPreferences.setAppSpreadChannelId(result.data!!.spreadChannelId)
                if (checkChanged) {
                    if (PublicPreferences.getBatchFakeId() != result.data!!.fakeId) {
                        callback.onResult(result.data)
                    } else {
                        callback.onResult(null)
                    }
                    PublicPreferences.setBatchFakeId(result.data!!.fakeId)
                } else {
                    callback.onResult(result.data)
                }
            } else {
                callback.onResult(null)
            }
        }


        /**
         * Any request error reports null and leaves the cache as it was. With an empty cache, the
         * next fetchBatch requests again.
         */
        override fun handleError(code: String, e: Throwable) {
            callback.onResult(null)
        }
    }
}
