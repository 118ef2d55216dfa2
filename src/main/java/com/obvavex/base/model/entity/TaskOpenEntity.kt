/*
 * Carries a single taskSwitch flag as an IEntity; @Keep exempts it from code shrinking.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class TaskOpenEntity(
	val taskSwitch: Boolean
):IEntity
