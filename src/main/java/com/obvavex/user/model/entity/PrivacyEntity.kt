package com.obvavex.user.model.entity

import com.obvavex.base.model.entity.IEntity

/**
 * 隐私设置
 */
data class PrivacyEntity(
    /**
     * 是否允许接收广告
     */
    val customAdvertisement: Boolean,
    /**
     * 是否允许个性化推荐
     */
    val customContent: Boolean,
    /**
     * 是否允许自动购买
     */
    val autoBuy: Boolean

) : IEntity
