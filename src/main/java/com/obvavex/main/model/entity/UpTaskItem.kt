/*
 * Holds a staged task's speed, remaining count, and total and per-stage rewards.
 */
package com.obvavex.main.model.entity

import androidx.annotation.Keep

import com.obvavex.base.model.entity.IEntity

@Keep
data class UpTaskItem(
    val finished: Boolean,
    val speed: Int,
    val remainTimes: Int,
    val totalReward: Int,
    val stageReward: Int
) : IEntity {

    /**
     * 剩余次数为1时视为最后一个阶段
     */
    fun isLastStage(): Boolean {
        // Only exactly 1 counts, so a remainTimes of 0 or below is not a last stage.
        return remainTimes == 1
    }
}
