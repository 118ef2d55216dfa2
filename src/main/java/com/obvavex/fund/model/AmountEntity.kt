/*
 * Holds one integer balance as an IEntity, with @Keep preserving it under code shrinking.
 */
package com.obvavex.fund.model

import androidx.annotation.Keep
import com.obvavex.base.model.entity.IEntity

@Keep
data class AmountEntity(val balance: Int) : IEntity
