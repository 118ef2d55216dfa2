/*
 * Stores one named environment's host strings, one per backend service; @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class HostEntity(
    val name: String,   // 名称
    val apiHost: String,    // 域名
    val webHost: String,    // 域名
    val miniHost: String,
    val wealHost: String,
    val userHost: String,
    val reportHost: String,
    val bladeHost: String,
    val taskWebHost: String,
    val configHost: String,
    val appHost: String,
) : IEntity
