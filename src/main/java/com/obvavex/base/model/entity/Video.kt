/*
 * Describes one Gson-parsed video episode, where the alternate keys "liked" and "likeNum" can fill
 * the favourite and like-count fields; computed getters derive a like label, a playable URL, a
 * 1-based episode number and a liked flag.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.NumberParser

@Keep
data class Video(
    val id: Long,
    var videoId: Long,
    var fakeId: String,
    val videoFakeId: String,
    val coverImageUrl: String,
    @SerializedName(value = "alreadyFavorite", alternate = ["liked"]) var alreadyFavorite: Int,
    val episodicDrama: EpisodicDramaBean,
    val videoFiles: List<VideoFilesBean>?,
    @SerializedName(value = "appLikeNum", alternate = ["likeNum"]) var appLikeNum: Int,
    var episodeNo: Int,
    val videoUrl: String?,
    val compilationId: Long?
) : IEntity {

    //点赞数量
    val likeString: String
        get() {
            val likeNum = NumberParser.toLong(appLikeNum)
            // Zero or negative counts show the 点赞 label instead of a number.
            return if (likeNum > 0L) {
                CommUtil.formatCount(
                    likeNum
                )
            } else {
                "点赞"
            }
        }

    //获取视频播放地址
    val playerUrl: String
        get() {
            // A non-blank videoUrl wins; otherwise the first file with definition 超清 is used, else
            // the first file, so files [A, 超清] give the second file's URL.
            if (!videoUrl.isNullOrBlank()) return videoUrl
            if (videoFiles.isNullOrEmpty()) return ""
            val videoFilesBeans = videoFiles.filter {
                it.definition == "超清"
            }
            return if (videoFilesBeans.isNotEmpty()) {
                videoFilesBeans[0].videoUrl
            } else {
                videoFiles[0].videoUrl
            }
        }

    //观看的集数
    val watchNum: Int
        get() = if (episodeNo > -1) {
            // Turns a zero-based episodeNo into a 1-based one (0 gives 1, 4 gives 5); any negative
            // value also gives 1.
            episodeNo + 1
        } else {
            1
        }

    //是否点赞过
    val isLike: Boolean
        get() = alreadyFavorite == 1
}
