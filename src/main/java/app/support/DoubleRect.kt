/*
 * Holds four Double values; only third and fourth are readable outside.
 */
package app.support

class DoubleRect(private val first: Double, private val second: Double, val third: Double, val fourth: Double)
