/*
 * Describes an ad by type, name, three keys and a time value. getAd uses none of these fields and
 * passes an uncached cold-open ad from AdvertManager straight to the callback.
 */
package com.obvavex.base.web

import androidx.annotation.Keep
import advert.AdvertManager
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.entity.AdEntity
import com.obvavex.base.model.entity.IEntity

@Keep
data class WebEntity(
    val type: String = "",
    val adName: String = "",
    val successKey: String = "",
    val middwareKey: String = "",
    val failureKey: String = "",
    //时间
    val time: Int = 0
) : IEntity {


    fun getAd(callback: ResultCallback<AdEntity>) {
        AdvertManager.requestColdOpenAdUncached { entity -> callback.onResult(entity) }
    }
}
