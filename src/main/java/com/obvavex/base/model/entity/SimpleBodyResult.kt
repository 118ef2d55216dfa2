/*
 * Adds a nullable body to BaseResult and reports whether that body is usable.
 */
package com.obvavex.base.model.entity

class SimpleBodyResult<T : Any?> : BaseResult() {

    var body: T? = null

    val notEmpty: Boolean
        get() = when {
            !isSuccess -> false
            body == null -> false
            body is List<*> -> (body as List<*>).isNotEmpty()
            body is Map<*, *> -> (body as Map<*, *>).isNotEmpty()
            else -> true
        }
}
