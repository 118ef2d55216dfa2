/*
 * Holds one watched-video history record with all fields mutable; isFromPlay is not stored but
 * read from the shared HostConfig instance on every access.
 */
package com.obvavex.base.model.entity

import com.obvavex.base.model.HostConfig

data class HistoryVideo(
    var position: Int,
    var title: String,
    var time: Long,
    var coverImgUrl: String?,
    var fakeId: String,
    var id: Long,
    var isCompleteOne: Boolean = false,
) :
    IEntity {
    val isFromPlay: Boolean
        get() = HostConfig.instance.isFromPlay

}
