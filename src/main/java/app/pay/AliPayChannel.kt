/*
 * Pays through Alipay in two stages. startPay shows loading and asks PayApi for a preorder.
 * PreorderObserver then hides loading, stores the price and order id in PayState, keeps the order
 * string and calls startAliPay. startAliPay runs PayTask.payV2 through CommUtil.runOnWorkThread
 * and passes the result to onPayResult. On success that method logs an event, shows a toast and
 * reports the finished order with PayFinishObserver.
 */
package app.pay

import com.alipay.sdk.app.PayTask
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ValueHolder
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.pay.PayInfoEntity
import com.obvavex.base.pay.PayPlatform
import com.obvavex.base.util.CommUtil

class AliPayChannel(context: BaseActivity) : PayChannel(context) {

    private var orderInfo: String? = null

    override fun startPay(buttonId: Long, price: Int) {
        AppUtils.showLoading()
        PayApi.createPreorder(
            PayPlatform.Ali, buttonId, price,
            PreorderObserver(price, this)
        )
    }

    fun startAliPay() {
        CommUtil.runOnWorkThread(object : ValueHolder<Boolean> {
            override fun setValue(data: Boolean) {
                onPayResult(data)
            }

            override fun getValue(): Boolean {
                val result = PayTask(context).payV2(orderInfo, true)
                // Only a resultStatus equal to "9000" counts as success; any other status shows
                // the failure toast.
                return PayResult(result).resultStatus == "9000"
            }
        })
    }

    private fun onPayResult(success: Boolean) {
        if (success) {
            // orderId and payType were written to PayState by PreorderObserver before payment
            // began.
            AppEventManger.logEvent(
                "PAY",
                PayState.orderId,
                PayState.payType
            )
            AppUtils.showCenterToast("购买成功")
            AppApi.reportPayOrderDone(PayState.orderId, PayFinishObserver())
        } else {
            AppUtils.showCenterToast("支付失败")
        }
    }

    private class PreorderObserver(
        private val price: Int,
        private val owner: AliPayChannel
    ) : ApiCallback<SimpleResult<PayInfoEntity>>() {

        override fun onSuccess2(result: SimpleResult<PayInfoEntity>) {
            AppUtils.hideLoading()
            val payInfo = result.data
            if (payInfo != null) {
                // The price is kept as payType and later sent as the third argument of the PAY
                // event.
                PayState.payType = price
                PayState.orderId = payInfo.orderId
                owner.orderInfo = payInfo.aliAppApi.orderInfo
                owner.startAliPay()
            } else {
                // Type 1 is the only type that PayChannel.showError displays.
                owner.showError(1, "请求失败")
            }
        }
    }
}
