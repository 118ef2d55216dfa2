/*
 * Holds a user's account and profile fields, defaulting ids to -1, flags to false and strings to
 * empty, and converts them into a BaseUser by serializing to JSON and parsing it back.
 */
package com.obvavex.base.model.entity

import com.obvavex.base.util.JsonUtil

class UserInfoEntity : IEntity {
    var userId: Long = -1
    var subAccountId: Long = -1
    var productUserCreateTime: Long = 0L
    var productUserId: Long = -1
    var authUserId: Long = -1
    var mysteryMen: Boolean = false
    var productUserRegist: Boolean = false
    var subUserRegist: Boolean = false
    var accountType: String = ""
    var nickName: String = ""
    var headerImage: String = ""
    var userToken: String = ""
    var mobile: String = ""
    var isReal: Boolean = userId > 0
    var develop: Boolean = false
    var authUserDTO: AuthUserDTO? = null

    // Round-trips through JSON; falls back to an empty BaseUser when nothing could be parsed
    fun convertBase(): BaseUser {
        val json = JsonUtil.toJson(this)
        val user: BaseUser? = if (json.isNullOrBlank()) {
            null
        } else {
            // Gson skips JSON keys that BaseUser does not declare, so only fields with matching
            // names carry over.
            JsonUtil.getGson().fromJson(json, BaseUser::class.java)
        }
        return user ?: BaseUser()
    }
}
