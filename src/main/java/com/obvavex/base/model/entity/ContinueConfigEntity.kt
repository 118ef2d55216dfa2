/*
 * Carries a single continuousUnlockNum count read from configuration.
 */
package com.obvavex.base.model.entity

data class ContinueConfigEntity(
    var continuousUnlockNum: Int
):IEntity
