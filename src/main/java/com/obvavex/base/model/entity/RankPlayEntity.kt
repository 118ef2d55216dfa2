/*
 * Defaults allow building it with no arguments; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class RankPlayEntity(
    var type: Int = 0,
    var compilation: Compilation? = null
) : IEntity
