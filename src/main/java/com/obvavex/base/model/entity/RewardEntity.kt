/*
 * Holds reward fields: an expiry time, a present count and winCloseSecond.
 */
package com.obvavex.base.model.entity

data class RewardEntity(val expirationTime: Long,
                        val present: Int,
                        val winCloseSecond: Int) : IEntity
