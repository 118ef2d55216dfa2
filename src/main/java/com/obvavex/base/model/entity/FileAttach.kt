package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class FileAttach(
    val index: Int,        //图片位置 (index必传)
    val type: Int,         //资源类型 (1图片，2视频，3音频，4，音乐，5，gif)(type必传)
    val address: String? = null, //媒体资源网络地址
    val length: Int,       //长度(length 必传)
    val ratio: Float,      //宽高比(ratio  必传)(视频和图片)
    val musicId: Long,     //音乐id  (trendMusic 类型必传)
    val musicSize: Float   //音乐长度(trendMusic 类型必传)
) {
    /**
     * Trend and upload codes share no table: only photo (1) and gif (5) agree, and 2 means video
     * as a trend but audio as an upload, so a type must never cross between them.
     */
    companion object {
        //动态资源类型
        const val trendPhoto = 1      //picture
        const val trendVideo = 2       //video
        const val trendVoice = 3      //sound
        const val trendMusic = 4      //music
        const val trendGif = 5        //gif
        //上传资源类型
        const val uploadPhoto = 1
        const val uploadAudio = 2
        const val uploadGif = 5
        const val uploadVideo = 6

    }
}
