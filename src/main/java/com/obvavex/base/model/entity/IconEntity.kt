/*
 * Pairs a display text with its color string, kept from shrinking.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class IconEntity(
    val color: String,
    val text: String
) : IEntity
