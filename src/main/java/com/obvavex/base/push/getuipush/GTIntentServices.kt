package com.obvavex.base.push.getuipush

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.AppApi
import com.obvavex.base.util.CommUtil

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 *
 */
class GTIntentServices : GTIntentService() {

    /**
     * 收到点击通知后的回调
     * @param msg
     */
    override fun onNotificationMessageClicked(context: Context, msg: GTNotificationMessage) {
    }

    /**
     * 收到通知消息的回调，此回调不作处理
     * @param context
     * @param msg
     */
    override fun onNotificationMessageArrived(context: Context, msg: GTNotificationMessage) {
    }

    /**
     * 收到透传消息的回调
     * @param context
     * @param msg
     */
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        // The payload bytes are decoded with the platform default charset, which on Android is
        // UTF-8.
        val payload = String(msg.payload)
        CommUtil.logDebugDefault("receiver payload = $payload")
        val taskId = msg.taskId
        val messageId = msg.messageId

    }

    /**
     * 收到cid
     * @param context
     * @param clientid
     */
    override fun onReceiveClientId(context: Context, clientid: String) {
        // The client id is stored in AccountManager, so a later login or logout binds it again.
        AccountManager.setPushClientId(clientid)
        // The server binding uses the stored value. It runs on every client id callback, so a
        // changed id is bound again.
        AppApi.bindPushCid(AccountManager.getPushClientId())
        CommUtil.logDebugDefault("onReceiveClientId -> clientid = $clientid")
    }

    /**
     * cid 离线上线通知
     * @param context
     * @param online
     */
    override fun onReceiveOnlineState(context: Context, online: Boolean) {
    }

    /**
     * sdk控制通道发送的执行结果消息
     * @param context
     * @param cmdMessage
     */
    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
    }

    /**
     * 收到 service pid
     * @param context
     * @param service_pid
     */
    override fun onReceiveServicePid(context: Context, service_pid: Int) {
    }

}
