/*
 * Holds one discovery item, a compilation entry or, when type is 1, an advert.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class FindEntity(var type: Int = 0, var compilation: Compilation? = null) : IEntity {
    fun isTypeAdvert(): Boolean {
        return type == 1
    }
}
