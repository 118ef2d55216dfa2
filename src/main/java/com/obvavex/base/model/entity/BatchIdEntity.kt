/*
 * Carries one batch id, which may be null.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class BatchIdEntity(
    val batchId: String?,
) : IEntity
