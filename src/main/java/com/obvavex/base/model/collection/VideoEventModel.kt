/*
 * Describes one video event: series, compilation and episode identifiers plus settings and display
 * fields; every field has a default, and source, type, pattern and speed are read-only after
 * construction.
 */
package com.obvavex.base.model.collection

import androidx.annotation.Keep
import com.obvavex.base.model.entity.IEntity

@Keep
data class VideoEventModel(
    // 系列编号
    var eventId: String = "",
    var videoName: String = "",
    // 合集编号
    var compilationsId: Long = 0L,
    // 合集数
    var videoNumber: Int = 0,
    // 剧目标签
    var classification: String = "",

    val source: Int = 0,
    val type: Int = 1,
    val pattern: Int = 1,
    val speed: String = "1",
    var time: Long = 0,
    var recommend: String = "",
    var name: String = "",
    var button: Int = 0,
    var column: String = "",

    ) : IEntity
