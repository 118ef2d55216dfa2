/*
 * Wraps a list of TaskEatItem as one IEntity; @Keep exempts it from code shrinking.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class TaskEatTotal(val list: List<TaskEatItem>):IEntity
