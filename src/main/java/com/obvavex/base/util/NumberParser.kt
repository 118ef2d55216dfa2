package com.obvavex.base.util

object NumberParser {

    fun parseInt(value: String?, def: Int): Int = CommUtil.parseIntOrDefault(value, def)

    /**
     * Null, blank or decimal text such as "1.5" gives 0, while a Number 1.5 gives 1.
     */
    fun parseLong(value: String?): Long = toLong(value)

    /** Numbers and numeric text as Long; anything else is 0. */
    fun toLong(value: Any?): Long = when (value) {
        is Number -> value.toLong()
        else -> value?.toString()?.trim()?.toLongOrNull() ?: 0L
    }
}
