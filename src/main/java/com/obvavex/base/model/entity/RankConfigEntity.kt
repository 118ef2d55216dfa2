/*
 * Describes one ranking by name, type and tags, and maps its rankType to a background image and a
 * color resource for display.
 */
package com.obvavex.base.model.entity

import com.obvavex.base.R
import com.obvavex.base.model.HostConfig

data class RankConfigEntity(
    var rankName: String,
    var rankType: Int,
    val tagList: List<RankTagEntity>
) : IEntity {

    /**
     * The three HostConfig types each get their own background; any other rankType falls back to
     * home_new_video_bg.
     */
    fun getRankBg(): Int {
        return when (rankType) {
            HostConfig.typeOne -> R.mipmap.home_current_hot_bg
            HostConfig.typeTwo -> R.mipmap.home_hot_search_bg
            HostConfig.typeThree -> R.mipmap.home_play_rank_bg
            else -> R.mipmap.home_new_video_bg
        }
    }

    /**
     * Uses the same type switch as getRankBg; unmatched types get red_ff3403.
     */
    fun getRankColor(): Int {
        return when (rankType) {
            HostConfig.typeOne -> R.color.color_FF0000
            HostConfig.typeTwo -> R.color.color_FF7700
            HostConfig.typeThree -> R.color.color_5473FF
            else -> R.color.red_ff3403
        }
    }
}
