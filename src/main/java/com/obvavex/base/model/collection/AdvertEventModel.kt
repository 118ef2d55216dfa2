/*
 * Holds one advertising event record as a mutable data class; every field has a default, so a
 * no-argument instance can be created and filled in later.
 */
package com.obvavex.base.model.collection

import androidx.annotation.Keep
import com.obvavex.base.model.entity.IEntity

@Keep
data class AdvertEventModel(
    var eventId: String = "",
    var adAllianceName: String = "",
    var adTypeString: String = "",
    var adName: String = "",
    var adCodeBitsID: String = "",
    var adErrorCode: String = "",
    var adErrorMsg: String = "",
    var adMap: String = "",
    var adidentification: String = "",
    var platform: Int = 1,
    var ecpm: String = "",
    var showNothing:Int = 0
) : IEntity
