/*
 * Keeps per-user session data (access token, user info, member info, uid and flags) in a
 * preference file named after a user id. The file name comes from
 * PublicPreferences.getCurrentUid() when the object is first set up. saveSession and clear later
 * switch files through openPrefs. Values are cached in fields and read from the currently open
 * file when the cache is blank or not marked isReal. The once-per-day and once-ever flags work
 * like those in PublicPreferences but live in the user's own file.
 */
package com.obvavex.base.model

import com.obvavex.base.library.SharedPrefs
import com.obvavex.base.model.entity.MemberInfo
import com.obvavex.base.model.entity.UserInfoEntity
import com.obvavex.base.util.JsonUtil
import java.util.Date
import com.obvavex.base.util.DateUtils

/**
 * 用户会话
 */
@Suppress("unused")
object UserSession : SharedPrefs(
        "ObvaVex_SP_${PublicPreferences.getCurrentUid()}"
) {

    val instance get() = this

    private var userInfo: UserInfoEntity? = null
    private var memberInfo: MemberInfo? = null
    /**
     * 0 means not loaded. getCurrentUid then falls back to PublicPreferences.
     */
    private var currentUid = 0L
    private var accessToken = ""

    /**
     * Order matters: token and user info are blanked in the current user's file before switching
     * to the shared "ObvaVex_SP_0" file, so the old user's file keeps no token.
     */
    fun clear() {
        currentUid = 0L
        memberInfo = null
        updateAccessToken("")
        updateUserInfo(null)
        PublicPreferences.setCurrentUid(0L)
        openPrefs("ObvaVex_SP_0")
    }

    /**
     * clear always runs first, so a uid of 0 or below, or a blank token, leaves the session
     * cleared on "ObvaVex_SP_0". For a valid login the order is: publish the uid, open that user's
     * file, then write the token into that new file.
     */
    fun saveSession(uid: Long, accessToken:String) {
        clear()
        if (uid > 0 && accessToken.isNotBlank()) {
            PublicPreferences.setCurrentUid(uid)
            openPrefs("ObvaVex_SP_$uid")
            currentUid = uid
            updateAccessToken(accessToken)
        }
    }

    fun updateMemberInfo(memberInfo: MemberInfo?) {
        this.memberInfo = memberInfo
        putString("acc_memberInfo", JsonUtil.toJson(memberInfo))
    }

    fun getMemberInfo(): MemberInfo? {
        // The cached object is used only when its isReal is true. Otherwise the stored JSON is
        // parsed on each call, and a blank string gives null.
        if (memberInfo?.isReal != true) {
            val memberInfo = getString("acc_memberInfo")
            this.memberInfo = if (memberInfo.isNullOrBlank()) null
            else JsonUtil.gson().fromJson(memberInfo, MemberInfo::class.java)
        }
        return memberInfo
    }

    fun checkAllOnce(key: String, updateTime: Boolean = true): Boolean {
        val k = "ALL_ONCE_$key"
        val last = getBoolean(k, true)
        if (last && updateTime) {
            putBoolean(k, false)
        }
        return last
    }

    fun checkDayOnce(key: String, updateTime: Boolean = true): Boolean {
        val k = "DAY_ONCE_$key"
        val last = getLong(k)
        val now = DateUtils.dayBeginMillis(Date())
        return (last < now).also {
            if (it && updateTime) {
                putLong(k, System.currentTimeMillis())
            }
        }
    }

    /**
     * expire = true stores 0, so the next checkDayOnce returns true. false stores the current
     * time, so checkDayOnce returns false until the next day.
     */
    fun resetDayOnce(key: String, expire: Boolean) {
        val k = "DAY_ONCE_$key"
        val time = if (expire) 0L else System.currentTimeMillis()
        putLong(k, time)
    }

    /* 更新缓存数据 */

    fun updateUserInfo(userInfo: UserInfoEntity?) {
        this.userInfo = userInfo
        putString("acc_userInfo", JsonUtil.toJson(userInfo))
    }

    fun getUserInfo(): UserInfoEntity? {
        if (userInfo?.isReal != true) {
            val userInfo = getString("acc_userInfo")
            this.userInfo = if (userInfo.isNullOrBlank()) null
            else JsonUtil.gson().fromJson(userInfo, UserInfoEntity::class.java)
        }
        return userInfo
    }

    fun updateAccessToken(accessToken: String) {
        this.accessToken = accessToken
        putString("accessToken", accessToken)
    }

    fun getCurrentUid(): Long {
        // If PublicPreferences holds -1 because no uid was ever set, the value stays at 0 or below
        // and is looked up again on every call.
        if (currentUid <= 0) {
            currentUid = PublicPreferences.getCurrentUid()
        }
        return currentUid
    }

    fun getAccessToken(): String {
        // While the field is blank the token is read from whichever file is open, which after
        // saveSession is the new user's file.
        if (accessToken.isBlank()) {
            accessToken = getString("accessToken")
        }
        return accessToken
    }



}
