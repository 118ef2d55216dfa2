/*
 * Holds one tag classification name, kept intact under code shrinking.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class TagClassifyDTO(val name: String) : IEntity
