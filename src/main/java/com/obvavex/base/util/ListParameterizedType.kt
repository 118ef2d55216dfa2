/*
 * Describes a list type at runtime so Gson can parse a JSON array into elements of a given class.
 */
package com.obvavex.base.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The type List<[element]>, for Gson.fromJson.
 */
class ListParameterizedType(private val element: Class<*>) : ParameterizedType {
    /**
     * Has exactly one type argument: the element class.
     */
    override fun getActualTypeArguments(): Array<Type> = arrayOf(element)
    /**
     * The raw type List makes Gson create a list.
     */
    override fun getRawType(): Type = List::class.java
    /**
     * List is a top-level type, so there is no owner.
     */
    override fun getOwnerType(): Type? = null
}
