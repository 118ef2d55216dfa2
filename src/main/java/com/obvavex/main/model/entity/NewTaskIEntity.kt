/*
 * Holds a task code and a flag saying whether that task should be shown.
 */
package com.obvavex.main.model.entity

import androidx.annotation.Keep

import com.obvavex.base.model.entity.IEntity

@Keep
data class NewTaskIEntity(
    val taskCode: String,
    /**
     * 是否展示
     */
    val show: Boolean
) : IEntity
