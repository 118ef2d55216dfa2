/*
 * Keeps up to maxSize reusable objects in a fixed array used as a stack: acquire pops the latest
 * release or returns null when empty, and release pushes, returning false when full.
 */
package app.support

open class ObjectPool<T>(maxSize: Int) {
    private val items: Array<Any?>
    private var size = 0
    init {
        if (!(maxSize > 0)) throw IllegalArgumentException("The max pool size must be > 0".toString())
        items = arrayOfNulls(maxSize)
    }

    private operator fun contains(o: T): Boolean {
        for (i in 0 until size) if (items[i] === o) return true
        return false
    }
    open fun acquire(): T? {
        var i = size
        return if (i > 0) {
            val index = i - 1
            val o = items[index]
            items[index] = null
            size = --i
            o as T
        } else null
    }

    open fun release(o: T): Boolean {
        // Duplicates are found by identity in a linear scan and throw IllegalStateException.
        check(!contains(o)) { "Already in the pool!" }
        val i: Int = size
        return if (i < items.size) {
            items[i] = o
            size = i + 1
            true
        } else false
    }
}
