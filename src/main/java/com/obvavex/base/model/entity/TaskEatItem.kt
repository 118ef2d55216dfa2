/*
 * Holds a task entry with start and end time strings, a quantity and an integer status.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class TaskEatItem(val startTime: String,
                       val endTime: String,
                       val quantity: Int,
                       val status: Int) : IEntity
