/*
 * Keep-annotated data holder with type, key, integer state and an estimated price string.
 */
package com.obvavex.base.web

import androidx.annotation.Keep
import com.obvavex.base.model.entity.IEntity

@Keep
data class WebCallEntity(
	var type: String = "",
	var key: String = "",
	var state: Int = 0,
	//预估价格
	val ecpm: String = ""
) : IEntity
