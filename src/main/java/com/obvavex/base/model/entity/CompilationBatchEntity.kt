/*
 * Describes one compilation in a batch by its name, cover image URL and id.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class CompilationBatchEntity(
    val compilationsName: String,
    val compilationsImgUrl: String,
    val compilationsId: Long
): IEntity
