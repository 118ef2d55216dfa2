/*
 * Holds an id, an amount and icon text as an immutable IEntity.
 */
package com.obvavex.fund.model

import com.obvavex.base.model.entity.IEntity

data class WithdrawItemEntity(val id: Long, val amount: Int, val iconText: String) : IEntity
