/*
 * Holds a type code that only this class can set, next to a private table of sequential negative
 * codes.
 */
package com.obvavex.base.components

class MediaType2 {
    /**
     * 类型
     */
    var type: Int = 0
        private set

    companion object {
        /**
         * The initializers run in order, so TYPE_0 is -100, TYPE_1 is -99, and so on up to TYPE_12
         * at -88, leaving nextTypeCode at -87.
         */
        private var nextTypeCode = -100
        private val TYPE_0 = nextTypeCode++
        private val TYPE_1 = nextTypeCode++
        private val TYPE_2 = nextTypeCode++
        private val TYPE_3 = nextTypeCode++
        private val TYPE_4 = nextTypeCode++
        private val TYPE_5 = nextTypeCode++
        private val TYPE_6 = nextTypeCode++
        private val TYPE_7 = nextTypeCode++
        private val TYPE_8 = nextTypeCode++
        private val TYPE_9 = nextTypeCode++
        private val TYPE_10 = nextTypeCode++
        private val TYPE_11 = nextTypeCode++
        private val TYPE_12 = nextTypeCode++
    }
}
