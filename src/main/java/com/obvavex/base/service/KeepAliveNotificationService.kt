/*
 * Keeps the app in the foreground with a custom notification that shows a title and a number taken
 * from the intent's "title" extra. onCreate runs first: it looks up the NotificationManager,
 * creates the channel on Android 8 and later, and calls startForeground with a placeholder
 * notification. Each onStartCommand then stores the extras and posts a fuller notification under
 * the same id, which replaces the placeholder and adds tap and close actions.
 */
package com.obvavex.base.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.obvavex.base.R
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AppEventManger

class KeepAliveNotificationService : Service() {
    /**
     * Shared by both notifications; the channel is created only in showForegroundNotification, so
     * showNotification depends on onCreate having run.
     */
    private val channelId = "1002024"
    /**
     * Both notifications use id 1, so each notify call replaces the foreground one instead of
     * adding a second.
     */
    private val notificationId =1


    private var coverImageUrl = ""

    private var title = ""

    /**
     * Read from the "fakeId" extra and handed to HostConfig.setExtraParam before each notification
     * is posted.
     */
    private var fakeId = ""

    private var notificationManager: NotificationManager? = null


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Stays null if the cast fails, and both notification methods then return without doing
        // anything.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        showForegroundNotification()
    }

    @SuppressLint("RemoteViewLayout")
    private fun showForegroundNotification() {
        if(notificationManager == null) return
        try {
            val remoteViews = RemoteViews(packageName, R.layout.notification_custom_layout)
            // The title extra is split on "%": "Drama%Ep 3" gives "Drama" here and "Ep 3" on the
            // next line, while "Drama" alone has no second part, so the app name is shown there.
            remoteViews.setTextViewText(R.id.notification_title,(title.split("%").getOrNull(0) ?: AppUtils.getStringById(R.string.app_name)))
            remoteViews.setTextViewText(R.id.notification_number,(title.split("%").getOrNull(1) ?: AppUtils.getStringById(R.string.app_name)))
            val builder = NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.mipmap.ic_launcher).setCustomContentView(remoteViews)
                .setWhen(System.currentTimeMillis()).setStyle(
                    NotificationCompat.DecoratedCustomViewStyle()
                ).setAutoCancel(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //android8及以上
                val notificationChannel =
                    NotificationChannel(channelId, "服务常驻通知", NotificationManager.IMPORTANCE_MIN)
                notificationManager!!.createNotificationChannel(notificationChannel)
                builder.setChannelId(channelId)
            }
            val notification = builder.build()
            // Exceptions from this call or the steps above are caught and dropped.
            startForeground(notificationId, notification)
        }catch (exc:Exception){

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Passing true also removes the notification posted under notificationId.
            stopForeground(true)
        }catch (exc:Exception){
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        coverImageUrl = intent?.getStringExtra("coverImgUrl") ?: ""
        title = intent?.getStringExtra("title") ?: ""
        fakeId = intent?.getStringExtra("fakeId")?:""
        showNotification()
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the extras are read again.
        return START_REDELIVER_INTENT
    }

    private fun showNotification() {
        if(notificationManager == null) return
            HostConfig.setExtraParam(fakeId)
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("isNotificationStart", true)
            // Opens SplashActivity with isNotificationStart set, and serves both the text area tap
            // and the notification's content intent.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_MUTABLE)

            val stopIntent = Intent(this, StopAliveNotificationService::class.java)
            // Tapping the close icon starts StopAliveNotificationService.
            val pendingIntentStop:PendingIntent = PendingIntent.getService(this, 1, stopIntent, PendingIntent.FLAG_MUTABLE)
            val remoteViews = RemoteViews(packageName, R.layout.notification_custom_layout)
            // The cover is drawn only when a bitmap is cached and its compilation id matches the
            // current one; otherwise no bitmap is set.
            if(AppEventManger.coverBitmap != null && AppEventManger.compilationId == AppEventManger.coverCompilationId){
                remoteViews.setImageViewBitmap(R.id.notification_icon, AppEventManger.coverBitmap)
            }
            remoteViews.setTextViewText(R.id.notification_title,(title.split("%").getOrNull(0) ?: AppUtils.getStringById(R.string.app_name)))
            remoteViews.setTextViewText(R.id.notification_number,(title.split("%").getOrNull(1) ?: AppUtils.getStringById(R.string.app_name)))
            remoteViews.setOnClickPendingIntent(R.id.ivClose, pendingIntentStop)
            remoteViews.setOnClickPendingIntent(R.id.llContext, pendingIntent)

            val builder = NotificationCompat.Builder(applicationContext, channelId)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher).setCustomContentView(remoteViews)
                .setWhen(System.currentTimeMillis()).setStyle(
                    NotificationCompat.DecoratedCustomViewStyle()
                ).setAutoCancel(true)

            notificationManager!!.notify(notificationId, builder.build())
    }

}
