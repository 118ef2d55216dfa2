/*
 * Wraps a single integer type so it can travel as an IEntity.
 */
package com.obvavex.base.model.entity

data class GetVipOrKCoinConfigEntity(var type: Int) : IEntity
