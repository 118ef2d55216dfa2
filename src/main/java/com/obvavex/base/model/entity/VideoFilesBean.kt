/*
 * One playable rendition of a video; Video.playerUrl chooses among these by definition and returns
 * its videoUrl.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class VideoFilesBean(
    val definition: String,
    val duration: Double,
    val videoUrl: String,
    val height: Int,
    val size: Int,
    val width: Int,
    val isAudio: Int
) : IEntity
