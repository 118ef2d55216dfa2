/*
 * Describes a compilation's ranking and derives a display label and tip image from rankType.
 */
package com.obvavex.base.model.entity

import com.obvavex.base.R

data class FindRankTagEntity(
    val compilationId: Long,
    val inRank:Boolean,
    val rankType: Int,
    val rank: Int,
    val score: Long,
):IEntity{

    /**
     * Only types 1 and 2 get their own label and image; any other rankType, including 0, falls to
     * the third.
     */
    val rankName:String
        get() = when(rankType){
            1-> "实时热榜"
            2->"热搜榜"
            else -> "新剧榜"
        }

    val rankTip:Int
        get() = when(rankType){
            1-> R.mipmap.home_hot_rank_tip
            2-> R.mipmap.home_hot_search_tip
            else -> R.mipmap.home_new_rank_tip
        }
}
