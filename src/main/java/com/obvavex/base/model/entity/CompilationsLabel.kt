/*
 * Lists the compilation labels, each built with a numeric code and a display text.
 */
package com.obvavex.base.model.entity

enum class CompilationsLabel(code: Int, label: String): IEntity {
    UNKNOWN(0, "未设置"),
    HOT(0, "火爆"),
    FREE(0, "免费"),
    NEW(0, "最新"),
    LIMITED_TIME_FREE(0, "限免"),
    EXCLUSIVE(0, "独家")
}
