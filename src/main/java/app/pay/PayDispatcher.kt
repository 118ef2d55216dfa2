/*
 * Picks a payment channel by number and starts it, once CommUtil.checkInterval allows the call.
 */
package app.pay

import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.pay.PayUse
import com.obvavex.base.util.CommUtil

object PayDispatcher {

    private var selectedChannelType = 0

    fun startPay(
        activity: BaseActivity,
        buttonId: Long,
        moneyFen: Int,
        channelType: Int,
        payUse: PayUse
    ) {
        // If the check fails, the method returns before anything else runs, so PayState.payUse is
        // left unchanged.
        if (!CommUtil.checkInterval()) return

        // This is set before the channel starts because PayApi.createPreorder reads it.
        PayState.payUse = payUse

        // 1 selects Alipay and 2 selects WechatPay; any other value shows a toast and returns
        // without paying.
        val channel = when (channelType) {
            1 -> AliPayChannel(activity)
            2 -> WechatPay(activity)
            else -> {
                AppUtils.showCenterToast("不支持的支付方式")
                return
            }
        }

        selectedChannelType = selectedChannelType

        channel.startPay(buttonId, moneyFen)
    }
}
