/*
 * Tags an optional episode with a type code: 1 is an advert, 2 a video and 3 the next compilation,
 * while the default 0 matches no check.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class CompilationEntity(
    var type: Int = 0,
    var episode: Episode? = null
): IEntity {

    fun isTypeVideo() = type == 2
    fun isTypeAdvert() = type == 1
    fun isNextCompilation() = type == 3
}
