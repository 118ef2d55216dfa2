/*
 * Handles the close tap from the keep-alive notification: each start calls
 * AppEventManger.stopService(true), then this service stops itself at once.
 */
package com.obvavex.base.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.obvavex.base.model.collection.AppEventManger
import com.obvavex.base.util.CommUtil

class StopAliveNotificationService : Service() {
    private val tag = "100"

    private var label = ""

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        CommUtil.logDebugDefault("onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CommUtil.logDebugDefault("onStartCommand")
        AppEventManger.stopService(true)
        // Stops right after that one call, so nothing stays running here.
        stopSelf()
        return START_STICKY
    }

    override fun onDestroy() {
        stopForeground(true)
    }

}
