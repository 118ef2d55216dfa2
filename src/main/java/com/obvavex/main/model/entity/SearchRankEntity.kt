/*
 * Describes one ranking list for search, holding compilations and play-rank entries, and maps its
 * rank type to the background image and text color used to draw it.
 */
package com.obvavex.main.model.entity

import com.obvavex.base.R
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.IEntity
import com.obvavex.base.model.entity.PlayRankEntity

data class SearchRankEntity(
    var rankType: Int,
    var rankName: String,
    var compilationsList: MutableList<Compilation>,
    var playRankList: MutableList<PlayRankEntity>
) : IEntity {

    /**
     * Rank types one, two and three each get their own mipmap, and any other value falls back to
     * the new-video background.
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
     * Returns a color resource ID, not a resolved color value, and unmatched types get red_ff3403.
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
