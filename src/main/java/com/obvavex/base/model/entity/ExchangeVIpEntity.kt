package com.obvavex.base.model.entity

//兑换vip 模型
data class ExchangeVIpEntity(var isExchangeSuccess: Boolean, var membershipDay: Int) : IEntity
