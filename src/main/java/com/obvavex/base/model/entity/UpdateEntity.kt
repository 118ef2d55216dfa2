/*
 * Describes an offered update and derives its prompt and force flags from latestVersion, status
 * and type.
 */
package com.obvavex.base.model.entity

import androidx.annotation.Keep

@Keep
data class UpdateEntity(
	var downloadId:Long,
    val versionCode: Long,
    val versionNumber: String,
    val description: String,
    val downloadUrl: String,
    val type: UpdateEnum,
    val status:StateEnum,
    val latestVersion:Boolean
):IEntity{
	/**
	 * Ignores status, so latestVersion false with a status other than OPEN still shows an update
	 * while needUpdate stays false.
	 */
	val isShowUpdate: Boolean get() = !latestVersion
	/**
	 * 需要更新
	 */
	 val needUpdate get()=!latestVersion&&status==StateEnum.OPEN

	/**
	 * 是否强制更新
	 */
	 val needForceUpdate:Boolean get()=type==UpdateEnum.FORCE&&!latestVersion&&status==StateEnum.OPEN

	 val updateTitle:String get()="发现新版本：${versionNumber}"
}
