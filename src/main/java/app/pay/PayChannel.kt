/*
 * Base for payment channels: subclasses implement startPay, and showError displays only type 1
 * messages.
 */
package app.pay

import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils

abstract class PayChannel(val context: BaseActivity) {

    abstract fun startPay(buttonId: Long, price: Int)

    fun showError(type: Int, msg: String?) {
        if (type == 1) {
            AppUtils.showCenterToast(msg)
        }
    }

    companion object
}
