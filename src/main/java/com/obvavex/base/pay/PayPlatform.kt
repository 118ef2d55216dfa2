package com.obvavex.base.pay

/** 支付平台：name 即预下单参数 payPlatform */
enum class PayPlatform { Ali, WX }
