package com.obvavex.base.model.entity

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming, as the fields are bound by name; id is the only var, so it
 * alone may be reassigned after parsing.
 */
@Keep
class EpisodicDramaBean(
    var id: Long,               //剧集id
    val fakeId: String,         //剧集 fakeId
    val compilationsId: Long,   //关联的合集id
    val compilationsFakeId: String,//关联的合集 fakeId
    val compilationsName: String,//关联的合集名称
    val sequence: Int           //第几集
) : IEntity
