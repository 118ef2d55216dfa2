package com.obvavex.account.model.entity

import androidx.annotation.Keep
import com.obvavex.base.model.entity.IEntity

/**
 * userStatus 3: cancellation pending, with [times] seconds left; 5: account cancelled.
 */
@Keep
data class UserStateEntity(
    val userStatus: Int? = null,
    val times: Int? = null
) : IEntity
