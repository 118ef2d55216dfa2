/*
 * Holds a task box's status and the task code it is tied to.
 */
package com.obvavex.main.model.entity

import androidx.annotation.Keep

import com.obvavex.base.model.entity.IEntity

@Keep
data class TaskBoxItem(
    val status: Int,
    val taskCode: String
) : IEntity {
    /**
     * A blank task code also counts as finished, whatever the status is.
     */
    fun isFinish() = status == 2 || taskCode.isBlank()
}
