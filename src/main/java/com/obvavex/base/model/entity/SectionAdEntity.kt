/*
 * Stores a start index, end index and interval, kept intact under code shrinking.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class SectionAdEntity(val startIndex: Int,
                           val endIndex: Int,
                           val interval: Int) : IEntity
