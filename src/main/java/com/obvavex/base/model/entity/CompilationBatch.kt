/*
 * Describes a compilation with its batch and channel data and a derived number.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class CompilationBatch(
    val fakeId: String,
    val related: Boolean,
    val batchId: String?,
    val spreadChannelId: Long,
    val compilationsName: String,
    val compilationsImgUrl: String,
    val compilationsId: Long,
    val enterSequence: Int,
) : IEntity {
    /**
     * One-based position: enterSequence 0 gives 1 and 4 gives 5, while -1 or lower falls back to
     * 1.
     */
    val number: Int
        get() =  if(enterSequence > -1) enterSequence + 1 else 1
}
