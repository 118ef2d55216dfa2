/*
 * Describes one channel with its optional sections, icons and bubble settings.
 */
package com.obvavex.base.model.entity

data class GroupEntity(
    //频道id
    var channelId: Long,
    //频道名称
    var channelName: String,
    //子栏目列表
    val sections: List<SectionEntity>?,
    val selectedIcon: String? = "", // 选中状态图标
    val unselectedIcon: String? = "",
    val bubbleSwitch: Int,  //是否显示提示气泡（0否1是）
    val bubbleText: String,
) : IEntity {
    /**
     * Only a value of exactly 1 counts as on; any other number reads as false.
     */
    fun isBubbleSwitch(): Boolean {
        return bubbleSwitch == 1
    }
}
