package com.obvavex.base.model.entity

/**
 * 弹幕: type picks the layout, data holds the type's extra fields (gift, task).
 */
data class Barrage(
    var type: Int = 0,
    var content: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var isSelf: Boolean = false,
    var isVip: Boolean = false,
    var creator: User? = null,
    var target: User? = null,
    var data: Map<String, Any?>? = null
) : IEntity {
    /**
     * The creator or target of a barrage; only the photo and VIP state are kept.
     */
    data class User(var photo: String? = null, var isVip: Boolean = false) : IEntity
}
