/*
 * Holds the app's signed-in user and membership data in one singleton, backed by UserSession and
 * PublicPreferences, and runs device login, logout and backend switching. userInfo and memberInfo
 * reload from UserSession while their cached value is not real, and they write through to it when
 * set. In device login, ensureDeviceLogin calls checkDeviceLogin, which calls fetchKey and then
 * AppApi.login; UserInfoCallback either merges the returned device id into the current user or
 * stores a new login through onLoginSuccess. logout clears the session, runs that device login,
 * refreshes membership, rebinds the push client id and opens a main tab once StartupGate
 * completes. HostSelectDialog clears the user and copies a chosen HostEntity into HostConfig.
 */
package com.obvavex.base.model

import android.view.View
import android.widget.TextView
import com.obvavex.base.R
import com.obvavex.base.app.AppContext
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.dialog.BottomListDialog
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.HostEntity
import com.obvavex.base.model.entity.KeyEntity
import com.obvavex.base.model.entity.MemberInfo
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.UserInfoEntity
import com.obvavex.base.util.CommUtil
import advert.AdvertManager
import ads.events.AppInitializer
import app.config.StartupGate
import app.module.AppNavigator
import app.module.BatchRepository
import app.pay.PayApi

object AccountManager {

    /**
     * Returns the object itself, for callers that use instance-style access.
     */
    val instance get() = this

    /**
     * Cached by KeyEntityCallback through setKey; once it is non-null, fetchKey returns it without
     * calling AppApi.getEncryptKey again.
     */
    private var key: KeyEntity? = null

    /** 设备登录是否已检查过 */
    private var deviceChecked = false

    /** 未登录：`UserInfoEntity()` 默认 token 为空；已登录：完整用户数据 */
    var userInfo: UserInfoEntity = UserInfoEntity()
        get() {
            // While the held value is not real, for example the empty default after clearUserInfo,
            // every read asks UserSession again, so a session saved elsewhere is picked up on the
            // next read; with no session, a new empty entity is stored each time.
            if (!field.isReal) {
                val fromSession = UserSession.getUserInfo()
                field = if (fromSession != null) {
                    fromSession
                } else {
                    UserInfoEntity()
                }
            }
            return field
        }
        set(value) {
            // Writing through means clearUserInfo's assignment also persists the empty entity.
            field = value
            persistUserInfo(value)
        }

    /**
     * Kept only in memory; logout sends it through AppApi.bindPushCid, and it is empty until
     * setPushClientId is called.
     */
    private var pushClientId: String = ""
    var memberInfo: MemberInfo = MemberInfo()
        get() {
            // This follows the same lazy reload as userInfo: a cached MemberInfo that is not real
            // is refreshed from UserSession on each read.
            if (!field.isReal) {
                val fromSession = UserSession.getMemberInfo()
                field = if (fromSession != null) {
                    fromSession
                } else {
                    MemberInfo()
                }
            }
            return field
        }
        set(value) {
            // The setter persists through saveMemberInfo, so every assignment, including the reset
            // in clearUserInfo, reaches UserSession.
            field = value
            saveMemberInfo(value)
        }


    // --- 会话（登录 / 用户信息） ---

    fun getKey(): KeyEntity? = key

    fun setKey(entity: KeyEntity?) {
        key = entity
    }

    fun isDeviceChecked(): Boolean = deviceChecked

    fun setDeviceChecked(value: Boolean) {
        deviceChecked = value
    }

    fun persistUserInfo(value: UserInfoEntity) {
        UserSession.updateUserInfo(value)
    }

    // --- 会员 ---

    /**
     * 同时保存缓存
     */
    private fun saveMemberInfo(value: MemberInfo) {
        UserSession.updateMemberInfo(value)
    }

    // --- 少年模式 ---

    fun getPushClientId(): String = pushClientId

    fun setPushClientId(value: String) {
        pushClientId = value
    }

    /**
     * This stores the password in PublicPreferences.
     */
    fun saveTeenagerPassword(value: String) {
        // The key must match the one in loadTeenagerPassword, since hasTeenagerPassword reads it
        // back from there.
        PublicPreferences.putString("acc_teenagerPassword", value)
    }

    fun loadTeenagerPassword(): String {
        return PublicPreferences.getString("acc_teenagerPassword", "")
    }

    fun setLastTeenager0Time(value: Long) {
        PublicPreferences.putLong("acc_teenagerTime", value)
    }

    /**
     * Returns 0L when no time has been stored.
     */
    fun getLastTeenager0Time(): Long =
        PublicPreferences.getLong("acc_teenagerTime", 0L)

    // --- 查询Api ---

    val isLoggedIn: Boolean
        get() = !userInfo.userToken.isBlank()

    fun hasMobile(): Boolean {
        return !userInfo.mobile.isBlank()
    }

    val hasTeenagerPassword: Boolean
        // This reads persisted storage.
        get() = !loadTeenagerPassword().isBlank()

    val isWeChatAccount: Boolean
        // "WEI_XIN" 微信登录
        get() = userInfo.authUserDTO?.accreditAccountType == "WEI_XIN"

    /**
     * Only the exact type string matches; a null authUserDTO gives false.
     */
    val isDeviceAccount: Boolean
        get() = userInfo.authUserDTO?.accreditAccountType == "APP_DEVICE_ACCOUNT"

    /**
     * 退出登录
     */
    fun logout(callback: ResultCallback<Void>?) {
        // Clearing first makes isLoggedIn false, so ensureDeviceLogin hands the block to
        // checkDeviceLogin, and everything below runs only after that device check calls back.
        clearUserInfo()
        ensureDeviceLogin {
            AdvertManager.registerCallbacks()
            refreshMemberInfo()
            AppApi.bindPushCid(pushClientId)
            StartupGate.completeWith {
                callback?.onResult(null)
                // isLoggedIn is true here only if device login stored a user through
                // onLoginSuccess: tab 4 in that case, tab 1 otherwise.
                if (isLoggedIn) {
                    AppNavigator.openMainTab(4)
                } else {
                    AppNavigator.openMainTab(1)
                }
            }
        }
    }

    fun clearUserInfo() {
        // The order is: empty userInfo is persisted, the session is cleared, then the reset
        // memberInfo is written back through UserSession.updateMemberInfo.
        userInfo = UserInfoEntity()
        UserSession.clear()
        memberInfo = MemberInfo()
    }

    fun getProductUserId(): Long = userInfo.productUserId

    fun refreshUserInfo(callback: ResultCallback<UserInfoEntity?>? = null) {
        // When the "UserConfig_updateSelf" interval has not elapsed, nothing is fetched and the
        // callback is not called.
        if (HostConfig.isIntervalElapsed("UserConfig_updateSelf")) {
            BatchRepository.fetchUserInfo(
                getProductUserId()
            ) { entity ->
                if (entity != null && entity.isReal) {
                    // Only a real entity replaces userInfo, but the callback gets whatever came
                    // back, null included, and the change event is dispatched in every case.
                    userInfo = entity
                }
                callback?.onResult(entity)
                ComponentHub.getInstance().dispatch(ComponentHub.EVENT_USER_INFO_CHANGED)
            }
        }
    }

    fun refreshMemberInfo(
        force: Boolean = true,
        callback: ResultCallback<Void>? = null
    ) {
        if (!force && memberInfo.expirationTime != 0L && memberInfo.expirationTime < System.currentTimeMillis()) {
            fetchMemberInfo {
                ComponentHub.getInstance().dispatch(ComponentHub.EVENT_MEMBER_INFO_CHANGED)
                callback?.onResult(null)
            }
        } else {
            fetchMemberInfo {
                ComponentHub.getInstance().dispatch(ComponentHub.EVENT_MEMBER_INFO_CHANGED)
                callback?.onResult(null)
            }
        }
    }

    /**
     * Errors are passed on only as a null result; the callback is called once on either path.
     */
    class MemberInfoCallback(
        private val callback: ResultCallback<Void>?
    ) : ApiCallback<PageResult<MemberInfo>>(null, false) {

        override fun handleError(code: String, e: Throwable) {
            callback?.onResult(null)
        }

        override fun onSuccess2(result: PageResult<MemberInfo>) {
            // Only the first entry of the page is kept; on an empty result memberInfo stays
            // unchanged.
            if (result.notEmpty) {
                memberInfo = result.data!![0]
            }
            callback?.onResult(null)
        }
    }


    fun ensureDeviceLogin(call: ResultCallback<Void>) {

        // If a user is logged in, the callback runs at once. A user with no device id starts a
        // background check with no callback; otherwise the stored id is copied to
        // PublicPreferences. With no user, the callback waits for checkDeviceLogin to finish.
        if (isLoggedIn) {
            if (userInfo.authUserDTO?.deviceUnionId.isNullOrBlank()) {
                checkDeviceLogin(null)
            } else {
                PublicPreferences.setDeviceUnionId(userInfo.authUserDTO?.deviceUnionId!!)
                setDeviceChecked(true)
            }
            call.onResult(null)
        } else {
            checkDeviceLogin(call)
        }
    }

    private fun checkDeviceLogin(callback: ResultCallback<Void>?) {
        // Within a second of the last check, the method returns after calling the callback, so a
        // caller waiting on ensureDeviceLogin, such as logout, still continues.
        val check = CommUtil.isIntervalElapsed("checkDeviceLogin")
        if (!check) {
            callback?.onResult(null)
            return
        }
        fetchKey {
            CommUtil.logDebugDefault("11sssss" + System.currentTimeMillis())
            // A null key ends the check without logging in, but it still marks the device checked,
            // retries failed actions and releases the caller.
            if (it != null) {
                AppApi.login(UserInfoCallback(callback))
            } else {
                setDeviceChecked(true)
                AppInitializer.retryFailedActions()
                callback?.onResult(null)
            }
        }

    }

    /**
     * Both paths mark the device checked, run AppInitializer.retryFailedActions and call the
     * callback; the analytics status is 1 on success and 2 on error.
     */
    class UserInfoCallback(
        private val callback: ResultCallback<Void>?
    ) : ApiCallback<SimpleResult<UserInfoEntity>>(null, false) {

        override fun handleError(code: String, e: Throwable) {
            setDeviceChecked(true)
            AppInitializer.retryFailedActions()
            AnalyticsEvent.DeviceLoginEvent.report(1, message = e.message ?: "", status = 2)
            callback?.onResult(null)
        }

        override fun onSuccess2(result: SimpleResult<UserInfoEntity>) {
            if (result.data != null) {
                // For a logged-in user only the returned device id is copied into the current
                // userInfo and saved, and the rest of the response is not used; without a user,
                // the response becomes the new login.
                if (isLoggedIn) {
                    userInfo.authUserDTO?.deviceUnionId =
                        result.data!!.authUserDTO?.deviceUnionId ?: ""
                    UserSession.updateUserInfo(userInfo)
                } else {
                    onLoginSuccess(result.data!!)
                }
            }
            // 服务器返回的设备 id 不为空时保存到本地
            if (!result.data?.authUserDTO?.deviceUnionId.isNullOrBlank()) {
                // Reached only after the blank check above passed, so data and the id are non-null
                // here.
                PublicPreferences.setDeviceUnionId(result.data!!.authUserDTO?.deviceUnionId!!)
            }
            setDeviceChecked(true)
            AppInitializer.retryFailedActions()
            AnalyticsEvent.DeviceLoginEvent.report(1, status = 1)
            callback?.onResult(null)
        }
    }

    /**
     * The callback gets null on error or on an empty result, and the cached key otherwise;
     * checkDeviceLogin uses that null to choose between logging in and stopping.
     */
    class KeyEntityCallback(
        private val callback: ResultCallback<KeyEntity>
    ) : ApiCallback<SimpleResult<KeyEntity>>(null, false) {

        override fun handleError(code: String, e: Throwable) {
            AnalyticsEvent.DeviceLoginEvent.report(1, message = e.message ?: "", status = 2)
            callback.onResult(null)
        }

        override fun onSuccess2(result: SimpleResult<KeyEntity>) {
            if (result.notEmpty) {
                // Caching before the callback lets later fetchKey calls return it without a
                // request.
                setKey(result.data)
                callback.onResult(getKey())
            } else {
                callback.onResult(null)
            }
        }
    }

    fun fetchMemberInfo(callback: ResultCallback<Void>? = null) {
        PayApi.getMembership(MemberInfoCallback(callback))
    }

    fun onLoginSuccess(userInfo: UserInfoEntity) {
        // 当前用户已有 deviceUnionId 时沿用到新用户数据
        if (!this.userInfo.authUserDTO?.deviceUnionId.isNullOrBlank()) {
            // For example, if the current user has device id "d1" and the new login data has none,
            // the new user keeps "d1"; nothing is copied when the new authUserDTO is null.
            userInfo.authUserDTO?.deviceUnionId = this.userInfo.authUserDTO?.deviceUnionId ?: ""
        }
        // The session id and token are saved before userInfo is set. Its setter already writes the
        // user info through UserSession.updateUserInfo, so the next line writes the same object a
        // second time.
        UserSession.saveSession(userInfo.productUserId, userInfo.userToken)
        this.userInfo = userInfo
        UserSession.updateUserInfo(userInfo)
        ComponentHub.getInstance().dispatch(ComponentHub.EVENT_USER_INFO_CHANGED)
    }

    private fun fetchKey(callback: ResultCallback<KeyEntity>) {
        if (key != null) {
            callback.onResult(key)
        } else {
            AppApi.getEncryptKey(KeyEntityCallback(callback))
        }
    }

    fun requireLogin(whenNotLoggedIn: Boolean): Boolean {
        // The login screen opens only when asked for, there is no user and a current activity
        // exists; the return value is read afterwards, so it is still false in that case.
        if (whenNotLoggedIn && !isLoggedIn) {
            if (AppUtils.getCurrentActivity() != null) {
                AppNavigator.openLogin(AppUtils.getCurrentActivity()!!)
            }
        }
        return isLoggedIn
    }

    fun chooseEnvironment(callback: ResultCallback<Void>?) {
        val dialog = HostSelectDialog(callback, AppUtils.getCurrentActivity()!!)
        dialog.show("选择环境", HostConfig.hostList)
    }

    class HostSelectDialog(
        private val callback: ResultCallback<Void>?,
        activity: BaseActivity
    ) : BottomListDialog<HostEntity>(activity) {
        override fun getItemLayoutId(): Int {
            return R.layout.view_item_single_text
        }

        override fun convertItem(view: View, item: HostEntity, position: Int) {
            // The row whose position equals HostConfig.versionType is marked as current, so
            // versionType is used as an index into hostList.
            view.findViewById<TextView>(R.id.tvItemName).text =
                ((if (HostConfig.versionType == position) "当前环境：" else "") + item.name)
            view.setOnClickListener { v: View? ->
                dismiss()
                // The user data is cleared first, then every host field of HostConfig is copied
                // from the chosen entry, and versionType is set to its position.
                AccountManager.clearUserInfo()
                HostConfig.versionType = position
                HostConfig.apiHost = item.apiHost
                HostConfig.testWebHost = item.webHost
                HostConfig.testMiniHost = item.miniHost
                HostConfig.testWealHost = item.wealHost
                HostConfig.testUserHost = item.userHost
                HostConfig.bladeHost = item.bladeHost
                HostConfig.reportHost = item.reportHost
                HostConfig.configHost = item.configHost
                HostConfig.taskWebHost = item.taskWebHost
                HostConfig.appHost = item.appHost
                // With a callback, the caller continues after the switch; without one, the app
                // restarts through activityStack 800 ms later on the main thread.
                if (null != callback) {
                    callback.onResult(null)
                } else {
                    CommUtil.postDelayedOnMain(800L) {
                        restartApp()
                    }
                }
            }
        }

        private fun restartApp() {
            AppContext.activityStack.restart()
        }
    }
}
