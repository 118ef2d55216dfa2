package app.pay

import com.daohen.social.wx.library.WxProvider
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.pay.PayInfoEntity
import com.obvavex.base.pay.PayPlatform
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 微信支付
 */
class WechatPay(context: BaseActivity) : PayChannel(context) {

    /**
     * Built fresh for each successful preorder and kept so sendPayRequest can send it again; stays
     * null until the first preorder returns data.
     */
    private var payRequest: PayReq? = null

    override fun startPay(id: Long, payType: Int) {
        // Shows the loading popup on the current activity; the callback hides it once the
        // preorder result arrives, on success and on failure alike.
        AppUtils.instance.showLoading()
        PayApi.createPreorder(PayPlatform.WX, id, payType, object : ApiCallback<SimpleResult<PayInfoEntity>>() {
            override fun onSuccess2(result: SimpleResult<PayInfoEntity>) {
                AppUtils.instance.hideLoading()
                val data = result.data
                if (data != null) {
                    // Payment type and order id are stored before the request is sent, because the
                    // payment result comes back later outside this callback.
                    PayState.payType = payType
                    PayState.orderId = result.data!!.orderId
                    payRequest = PayReq()
                    payRequest!!.appId = WxProvider.get().appId
                    payRequest!!.nonceStr = data.appapi.nonceStr
                    // Fixed package value for this kind of pay request; every other field comes
                    // from the preorder response.
                    payRequest!!.packageValue = "Sign=WXPay"
                    payRequest!!.partnerId = data.partnerId
                    payRequest!!.prepayId = data.prePayId
                    payRequest!!.sign = data.appapi.sign
                    payRequest!!.timeStamp = data.appapi.timeStamp
                    sendPayRequest()
                } else {
                    showError(1, "请求失败")
                }
            }
        })
    }

    /**
     * Sends whatever payRequest holds, which is null if no preorder has succeeded yet.
     */
    fun sendPayRequest() {
        // Without the WeChat app the request is not sent and no payment result will come back.
        if (!WxProvider.get().iwxApi.sendReq(payRequest)) showError(1, "支付失败")
    }
}
