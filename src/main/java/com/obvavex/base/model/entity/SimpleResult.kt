/*
 * Adds a nullable data payload to BaseResult's success state and reports whether it holds
 * anything.
 */
package com.obvavex.base.model.entity

class SimpleResult<T : Any?> : BaseResult() {

    var data: T? = null

    val notEmpty: Boolean
        get() = when {
            !isSuccess -> false
            data == null -> false
            data is List<*> -> (data as List<*>).isNotEmpty()
            data is Map<*, *> -> (data as Map<*, *>).isNotEmpty()
            else -> true
        }
}
