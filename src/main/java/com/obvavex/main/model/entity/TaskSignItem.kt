/*
 * Carries only whether check-in has been done, as a single boolean.
 */
package com.obvavex.main.model.entity

import androidx.annotation.Keep

import com.obvavex.base.model.entity.IEntity

@Keep
data class TaskSignItem(
    val checkin: Boolean
) : IEntity
