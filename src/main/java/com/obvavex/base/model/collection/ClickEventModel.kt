/*
 * Holds one event record as a data class; all twenty fields are mutable, with defaults of an empty
 * string or zero, so an instance can be created empty and filled field by field.
 */
package com.obvavex.base.model.collection

import androidx.annotation.Keep
import com.obvavex.base.model.entity.IEntity

@Keep
data class ClickEventModel(
    var eventKey: String = "",
    var eventId: String = "",
    var clickId: String = "",
    var progress: Int = 0,
    var id: Long = 0L,
    var time: Long = 0L,
    var type: Int = 0,
    var channel: Int = 0,
    var classificationName: String = "",
    var price: Int = 0,
    var button:Int = 0,
    var column: String = "",
    var status: Int = 0,
    var taskId: String = "",
    var taskName: String = "",
    var taskSubheading: String = "",
    var name: String = "",
    var passage: Int = 0,
    var page: Int = 0,
    var reason: String = ""
) : IEntity
