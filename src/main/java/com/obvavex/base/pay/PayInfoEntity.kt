/*
 * Holds one pre-order reply: the order id plus the fields each payment platform reads.
 */
package com.obvavex.base.pay

import com.obvavex.base.model.entity.IEntity

/**
 * 预下单结果：支付宝用 aliAppApi.orderInfo，微信用 partnerId、prePayId 与 appapi 的签名字段
 */
data class PayInfoEntity(
    val orderId: Long = 0L,
    val partnerId: String = "",
    val prePayId: String = "",
    val aliAppApi: AliAppApi = AliAppApi(),
    val appapi: WxAppApi = WxAppApi()
) : IEntity {
    /**
     * Alipay reads only orderInfo.
     */
    data class AliAppApi(val orderInfo: String = "") : IEntity

    /**
     * WeChat signing fields; they are used together with partnerId and prePayId.
     */
    data class WxAppApi(val nonceStr: String = "", val sign: String = "", val timeStamp: String = "") : IEntity
}
