/*
 * Lists the three purchase modes; Gson reads and writes each constant under its own name.
 */
package com.obvavex.base.model.entity

import com.google.gson.annotations.SerializedName

enum class AutoBuy {
    /**
     * 未设置
     */
    @SerializedName("NOT_SET")
    NOT_SET,
    /**
     * 手动购买
     */
    @SerializedName("MANUAL")
    MANUAL,
    /**
     * 自动购买
     */
    @SerializedName("AUTO")
    AUTO
}
