/*
 * Holds ad spacing data: a start, an interval, a cap defaulting to 0, and sections.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class AdIntervalEntity(
    val start: Int,
    val interval: Int,
    val maxNum: Int = 0,
    val sections: List<SectionAdEntity>
) : IEntity
