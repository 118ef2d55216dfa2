/*
 * Stores a user as a row of the base_user Room table keyed by userId, and turns it into a
 * UserInfoEntity by going through JSON.
 */
package com.obvavex.base.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obvavex.base.util.JsonUtil

@Entity(tableName = "base_user")
class BaseUser : IEntity {
    /**
     * 主键
     */
    @PrimaryKey
    var userId: Long = -1
    var subAccountId: Long = -1
    var productUserId: Long = -1
    var authUserId: Long = -1
    var accountType: String = ""
    var nickName: String = ""
    var headerImage: String = ""
    var userToken: String = ""
    var develop: Boolean = false
    var mysteryMen: Boolean = false
    var productUserRegist: Boolean = false
    var subUserRegist: Boolean = false
    /**
     * JsonUtil builds JSON from this row, and Gson parses that JSON as a UserInfoEntity; a null or
     * blank string, or a null parse result, gives a new empty UserInfoEntity.
     */
    fun convertEntity(): UserInfoEntity {
        val json = JsonUtil.getUserInfoJson(this)
        val entity = if (json.isNullOrBlank()) null else JsonUtil.gson().fromJson(json, UserInfoEntity::class.java)
        return entity ?: UserInfoEntity()
    }
}
