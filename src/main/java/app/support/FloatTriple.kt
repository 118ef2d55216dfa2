/*
 * Holds three Float values; only first and second are readable outside.
 */
package app.support

class FloatTriple(val first: Float, val second: Float, private val third: Float)
