/*
 * Holds a configuration string value and an open flag, and the three type checks compare value by
 * exact string equality with "1", "2" or "3".
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class ConfigEntity(
    val value: String = "",
    val open: Boolean = false
) : IEntity {
    fun isFirstType(): Boolean {
        return value == "1"
    }

    fun isSecondType(): Boolean {
        return value == "2"
    }

    fun isThirdType(): Boolean {
        return value == "3"
    }
}
