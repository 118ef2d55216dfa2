/*
 * Wraps one autoBuy flag as a boolean, unlike the three-state AutoBuy enum.
 */
package com.obvavex.base.model.entity

data class AutoBuyEntity(
    val autoBuy: Boolean
) : IEntity
