package com.obvavex.base.library

/**
 * Work for [com.obvavex.base.util.CommUtil.runOnWorkThread]: getValue() computes off the main
 * thread, setValue() receives the result; clear() lets a holder drop a pending delivery.
 */
interface ValueHolder<T> {
    fun getValue(): T
    fun setValue(data: T)
    /**
     * Does nothing by default; override it to drop a pending result.
     */
    fun clear() {}
}
