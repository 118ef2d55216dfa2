/*
 * Describes one lock's purchase terms and picks the price to charge.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class Lock(
    val id: Long,
    val releaseWay: String,
    val goodsType: String,
    val compilationsId: Long,
    val fruitNum: Int,
    val total: Int,
    val discountPrice: Int
) : IEntity{
    /**
     * Uses discountPrice only when positive, else fruitNum; e.g. discountPrice 0 and fruitNum 30
     * gives 30.
     */
    fun getPayNumber() = if (discountPrice <= 0) fruitNum else discountPrice
}
