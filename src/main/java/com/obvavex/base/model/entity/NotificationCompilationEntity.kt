/*
 * Holds a compilation's cover URL, title, fakeId and id, all mutable.
 */
package com.obvavex.base.model.entity

data class NotificationCompilationEntity(
    var coverImgUrl: String,
    var title: String,
    var fakeId: String,
    var id: Long
) : IEntity
