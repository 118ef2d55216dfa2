/*
 * Wraps one integer total of task rewards in an entity.
 */
package com.obvavex.main.model.entity

import androidx.annotation.Keep

import com.obvavex.base.model.entity.IEntity

@Keep
data class TaskTotal(
    val rewards: Int
) : IEntity
