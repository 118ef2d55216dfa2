package com.obvavex.base.pay

/** 支付用途：开通会员或充值余额 */
enum class PayUse { FOR_MEMBERSHIP, FOR_BALANCE }
