/*
 * Pairs a classification id with the display name used for compilations.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class CompilationClassify(
    val id: Long,
    val classifyName: String
): IEntity
