/*
 * Holds payment state between calls: orderId is kept in UserSession and reads 0 when unset, while
 * payType and payUse live only in memory.
 */
package app.pay

import com.obvavex.base.model.UserSession
import com.obvavex.base.pay.PayUse

object PayState {
    var payType = 0

    var orderId: Long
        get() = UserSession.getLong("pay_sp_orderId", 0L)
        set(value) {
            UserSession.putLong("pay_sp_orderId", value)
        }

    var payUse: PayUse = PayUse.FOR_BALANCE
}
