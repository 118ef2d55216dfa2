/*
 * Carries an authorized user's profile, with each field preset to -1, an empty string or false.
 */
package com.obvavex.base.model.entity

class AuthUserDTO : IEntity {
    var id: Long = -1L
    var userId: Long = -1L
    val accreditAccountType: String = ""
    val uniqKey: String = ""
    val nickName: String = ""
    val sex: String = ""
    val createTime: Long = -1
    val updateTime: Long = -1
    val language: String = ""
    val openId: String = ""
    val city: String = ""
    val province: String = ""
    val country: String = ""
    var deviceUnionId: String = ""
    /**
     * Code outside this class can read these two flags but cannot assign them.
     */
    var authorizedLogin: Boolean = false
        private set
    var regist: Boolean = false
        private set
}
