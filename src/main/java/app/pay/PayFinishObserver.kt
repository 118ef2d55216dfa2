/*
 * Runs after the server has been told a payment finished. Both success and error post
 * AccountManager.refreshMemberInfo(true) to the main thread after a 200L delay. The error path
 * first runs the base handleError.
 */
package app.pay

import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.util.CommUtil

class PayFinishObserver : ApiCallback<BaseResult>() {

    override fun handleError(code: String, e: Throwable) {
        super.handleError(code, e)
        CommUtil.postDelayedOnMain(200L) {
            hideLoadingDelayed()
        }
    }

    override fun onSuccess2(result: BaseResult) {
        CommUtil.postDelayedOnMain(200L) {
            hideLoadingAfterSuccess()
        }
    }

    private fun hideLoadingDelayed() {
        AccountManager.refreshMemberInfo(true)
    }

    private fun hideLoadingAfterSuccess() {
        AccountManager.refreshMemberInfo(true)
    }
}
