/*
 * Holds the progress of a staged watch task: required and recorded time, rewards and task code.
 */
package com.obvavex.main.model.entity

import androidx.annotation.Keep

import com.obvavex.base.model.entity.IEntity

@Keep
data class TaskWatchItem(
    val finished: Boolean,
    val stage: Int,
    val requireTime: Int,
    val currentReward: Int,
    val stageReward: Int,
    val recordTime: Int,
    val taskCode: String
) : IEntity {

    /**
     * 剩余时长不超过30时视为最后一个阶段
     */
    fun isLastStage(): Boolean {
        // For example, requireTime 300 and recordTime 280 leave 20, so this is the last stage; a
        // negative gap also counts.
        return requireTime - recordTime <= 30
    }
}
