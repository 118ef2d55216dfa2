/*
 * Holds a changeable publish count and a begin time stored as text.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class AutoPublishConfigDTO(
    var publishNum: Int,
    val beginTime: String
) : IEntity
