/*
 * Keeps a resident "continue watching" notification and app-usage reporting in step with the app
 * moving between foreground and background. Once registerCallbacks adds the lifecycle listener,
 * going to background does several things: it posts the notification, through
 * KeepAliveNotificationService on Android O to R or through MyServiceWorker from S on; it records
 * the session time, reports usage, sends a throttled QuitApp event and retries failed dispatches.
 * Returning to foreground clears notifications, stops the service and may launch the hot splash.
 * loadNotificationCompilation or updateNotificationEntity must set notificationEntity before
 * backgrounding, and the cover loads asynchronously into coverBitmap through CoverTarget. Ad and
 * analytics events are packed by recordAppEvent and sent with a callback that ignores the outcome.
 */
package com.obvavex.base.model.collection

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obvavex.base.R
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.activity.SplashHotActivity
import com.obvavex.base.app.AppContext
import com.obvavex.base.components.AppLifecycleTracker
import com.obvavex.base.components.SplashAdLoader
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.entity.AppEventEntity
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.NotificationCompilationEntity
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.service.KeepAliveNotificationService
import com.obvavex.base.util.CommUtil
import app.config.ConfigManager
import app.module.BatchRepository
import module.HistoryRepository
import app.module.HomeServiceHelper
import events.EventDispatcher
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Singleton, so every field below is process-wide state shared by the lifecycle listener, the
 * worker and the Glide target.
 */
object AppEventManger {


    /**
     * Created once on first startService and reused; stopService only acts after this exists.
     */
    private var serviceIntent: Intent? = null
    /**
     * Notification channel id used both when creating the channel and when building the
     * notification in MyServiceWorker.
     */
    @JvmStatic
    val channelId = "1002024"
    @JvmStatic
    var isBackground = false
    /**
     * False until the first onForeground, so the very first foreground transition never launches
     * the hot splash.
     */
    @JvmStatic
    var isForeground = false
    /**
     * Rounded cover from the last finished Glide load; MyServiceWorker uses it only when
     * coverCompilationId matches compilationId.
     */
    var coverBitmap: Bitmap? = null
    var coverCompilationId: Long = 0L
    @JvmStatic
    val notificationId = 1
    /**
     * Source for the notification; titles are stored as "name%progress" and split on "%" by the
     * worker.
     */
    var notificationEntity: NotificationCompilationEntity? = null
        private set
    var notificationManager: NotificationManager? = null
    /**
     * Snapshot of the entity id and title taken when the notification is started, so stopService
     * can report the close event for what was shown.
     */
    var compilationId: Long = 0L
        private set
    var notificationTitle: String = ""
        private set

    private fun startService(){
        // Below O, or with no entity loaded yet, no notification is started at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationEntity == null) return
        // Requires a cover URL, notifications allowed, a current activity and no teenager
        // password; if any check fails, backgrounding posts nothing.
        if (notificationEntity!!.coverImgUrl.isNotBlank()
            && NotificationManagerCompat.from(AppUtils.getContext()).areNotificationsEnabled()
            && AppUtils.currentActivity != null
            && !AccountManager.hasTeenagerPassword) {
            CommUtil.logDebugDefault("startService")
            if (serviceIntent == null) {
                serviceIntent = Intent(AppUtils.getContext(), KeepAliveNotificationService::class.java)
            }
            compilationId = notificationEntity!!.id
            notificationTitle = notificationEntity!!.title
            serviceIntent?.apply {
                serviceIntent!!.putExtra("coverImgUrl",notificationEntity!!.coverImgUrl)
                serviceIntent!!.putExtra("title",notificationEntity!!.title)
                serviceIntent!!.putExtra("fakeId",notificationEntity!!.fakeId)
                //Android12及以上使用WorkManager对startService进行隐式包装
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    enqueueServiceWorker()
                } else {
                    AppUtils.getContext().startService(this)
                }
                // The show event is sent whenever either path is taken, before the worker has
                // actually run.
                VideoEventType.ResidentNotificationBarShow.collect(notificationEntity!!.title,notificationEntity!!.id)
            }
        }
    }

    /**
     * Registered with the foreground detector by enableHotSplash; its two overrides drive the
     * notification and usage timing.
     */
    private val lifecycleCallbacks = object : AppLifecycleTracker.LifecycleListener() {
        override fun onForeground() {
            // Removes the resident notification posted by the worker, since it shares this app's
            // notification manager.
            notificationManager?.cancelAll()
            stopService()
            isBackground = false
            isHotSplashEnabled = true
            // Example: hotTime 30, backgrounded at t, foregrounded at t+45s gives 45000 > 30000,
            // so after 400 ms SplashHotActivity launches unless already on the stack.
            if (isForeground){
                CommUtil.postDelayedOnMain(400L) {
                    if (AppUtils.currentActivity != null
                        && System.currentTimeMillis() - HostConfig.instance.sessionTime > ConfigManager.hotTime * 1000L
                        && !AppContext.activityStack.contains(SplashHotActivity::class.java)
                    ) {
                        SplashHotActivity.launch(AppUtils.currentActivity!!)
                    }
                }
            }
            isForeground = true
            CommUtil.logDebugDefault("onForeground")
            // Starts a new usage interval that reportAppUsage measures on the next background.
            HostConfig.instance.activityTime = System.currentTimeMillis()
        }

        override fun onBackground() {
            startService()
            isHotSplashEnabled = false
            isBackground = true
            CommUtil.logDebugDefault("onBackground")
            val config = HostConfig.instance
            // Read by onForeground to decide whether the hot-splash delay has passed.
            config.sessionTime = System.currentTimeMillis()
            reportAppUsage()
            // Remembers whether the user left from the playback screen.
            config.isFromPlay = AppUtils.currentActivity?.javaClass?.simpleName == "CompilationActivity"
            if (CommUtil.isIntervalElapsed("QuitApp")){
                // A null current activity is treated as MainActivity, which selects
                // config.compilation.
                val activityName = AppUtils.currentActivity?.javaClass?.simpleName ?: "MainActivity"
                val watchEntity = when(activityName){
                    "MainActivity" -> config.compilation
                    "RankPlayActivity" -> config.taskCompilation
                    else -> {
                        HomeServiceHelper.getCurrentCompilation()
                    }
                }
                // Missing data falls back to an empty title, id 0 and watch count 1.
                VideoEventType.QuitApp.collect(watchEntity?.title?:"",watchEntity?.id?:0,watchEntity?.watchNum?:1, name = activityName, type = config.speedType)
            }
            //检查是否存在应该重发但尚未成功发送的事件
            EventDispatcher.retryFailedActions()
        }

        override fun onStarted(activity: Activity) {}
        override fun onStopped(activity: Activity) {}
    }


    private fun saveUsageDuration(activeTime: Long, nowTime: Long) {
        AppApi.instance.reportDwellTime(activeTime, nowTime)
    }

    /**
     * Last fallback of loadNotificationCompilation: takes the first compilation of the page, and
     * does nothing on an empty page.
     */
    class CompilationCallback : ApiCallback<PageResult<Compilation>>() {
        override fun onSuccess(rawData: PageResult<Compilation>) {
            if (rawData.notEmpty) {
                val compilation = rawData.data!!.getOrNull(0)
                compilation?.let {
                    updateNotificationEntity(NotificationCompilationEntity(it.coverImgUrl,
                        "${it.title}%看至第${it.watchNum}集",it.fakeId,it.id
                    ))
                }
            }
        }
    }

    /** 取观看记录中的第一部短剧作为通知内容，没有记录时依次回退到批次和列表接口 */
    fun loadNotificationCompilation() {
        // Order of sources: first watch-history entry, else the batch from BatchRepository, else
        // the compilation page request.
        HistoryRepository.instance.loadWatchHistory { list ->
            val compilation = list.getOrNull(0)
            if (compilation == null) {
                BatchRepository.fetchBatch(false) { batch ->
                    if (batch != null) {
                        updateNotificationEntity(NotificationCompilationEntity(batch.compilationsImgUrl,
                            "${batch.compilationsName}%看至第${batch.number}集",batch.fakeId,batch.compilationsId
                        ))
                    } else {
                        AppApi.instance.getCompilationPage(HostConfig.instance.typeOne, 0L, CompilationCallback())
                    }
                }
            } else {
                updateNotificationEntity(NotificationCompilationEntity(compilation.coverImgUrl,
                    "${compilation.title}%看至第${compilation.watchNum}集",compilation.fakeId,compilation.id
                ))
            }
        }
    }

    /** 更新通知展示的短剧信息 */
    fun updateNotificationEntity(data: NotificationCompilationEntity) {
        // Stored before the image load starts, so the notification text can update even if the
        // cover never arrives.
        notificationEntity = data
        try {
            // A blank URL loads the default video mipmap instead; corners are rounded to 20 dp and
            // the result is delivered asynchronously to CoverTarget.
            Glide.with(AppUtils.getContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.DATA)
                .load(notificationEntity!!.coverImgUrl.ifBlank { R.mipmap.ic_default_video })
                .transform(RoundedCornersTransformation(AppUtils.instance.dpToPx(20f), 0))
                .into(CoverTarget())
        } catch (e: Exception) {
            // Only exceptions thrown while setting up the request land here; load failures inside
            // Glide do not.
            e.printStackTrace()
        }
    }

    /**
     * extra is sent as orderId and moneyFen as the amount, each only when positive.
     */
    fun logEvent(eventCode: String, extra: Long, moneyFen: Int){
        recordAppEvent(eventCode, "", extra, moneyFen, "", "", "")
    }

    fun reportEvent(eventCode: String,adType: String = ""){
        recordAppEvent(eventCode, "", 0, 0, adType, "", "")
    }

    // ecpm值，广告类型，联盟名称，广告位id
    fun logAdEventDetailed(eventCode: String, ecpm: String?, AdType: String,AdAllianceName: String?, AdvertisementCode: String?) {
        // Keeps the ecpm string so recordAppEvent can parse it.
        recordAppEvent(eventCode, ecpm, 0, 0, AdType, AdAllianceName, AdvertisementCode)
    }

    private fun recordAppEvent(eventCode: String, ecpm: String?, extra: Long, moneyFen: Int, appAdType: String, adAllianceName: String?, advertisementCode: String?) {
        val entity = AppEventEntity()
        entity.ecpm = ecpm?.takeIf(String::isNotBlank)?.toDouble() ?: 0.0
        // Zero, negative or blank arguments leave the entity's own defaults untouched rather than
        // overwriting them.
        extra.takeIf { it > 0 }?.let { entity.orderId = it }
        moneyFen.takeIf { it > 0 }?.let { entity.moneyFen = it }
        appAdType.takeIf(String::isNotBlank)?.let { entity.appAdType = it }
        adAllianceName?.takeIf(String::isNotBlank)?.let { entity.adAllianceName = it }
        advertisementCode?.takeIf(String::isNotBlank)?.let { entity.advertisementCode = it }
        entity.appEvent = eventCode
        // Sent with EventCallback, so neither success nor error is acted on.
        AppApi.instance.reportAppEvent(entity, EventCallback())
    }

    /**
     * Persisted in UserSession under a fixed key and defaulting to true, so the flag survives
     * process restarts.
     */
    var isHotSplashEnabled : Boolean
        get() = UserSession.getBoolean("AppEventManger_isHotSplashListener",true)
        set(value) = UserSession.putBoolean("AppEventManger_isHotSplashListener",value)

    /**
     * Adds the lifecycle listener before loading the splash ad, so background and foreground
     * changes during the ad are already tracked.
     */
    fun registerCallbacks() {
        enableHotSplash()
        SplashAdLoader(AppUtils.getContext()).load(SplashCallback())
    }

    fun enableHotSplash() {
        isHotSplashEnabled = true
        // Adds the same listener object on each call; how repeated adds behave depends on
        // foregroundDetector.
        AppContext.foregroundDetector.addListener(lifecycleCallbacks)
    }

    class SplashCallback : SplashAdLoader.Listener {
        /**
         * Resets the usage-interval start so time spent on the ad is measured from when it was
         * shown.
         */
        override fun onAdShown() {
            HostConfig.instance.activityTime = System.currentTimeMillis()
        }
        override fun onAdSkipped() {
            isHotSplashEnabled = false
            // If the app went to background during the ad, onBackground has already sent QuitApp
            // and reported usage.
            if (isBackground) return
            if (CommUtil.isIntervalElapsed("QuitApp")){
                val activityName = AppUtils.currentActivity?.javaClass?.simpleName ?: "MainActivity"
                val config = HostConfig.instance
                val watchEntity = when(activityName){
                    "MainActivity" -> config.compilation
                    "RankPlayActivity" -> config.taskCompilation
                    else -> {
                        HomeServiceHelper.getCurrentCompilation()
                    }
                }
                VideoEventType.QuitApp.collect(watchEntity?.title?:"",watchEntity?.id?:0,watchEntity?.watchNum?:1, name = activityName, type = config.speedType)
            }
            // The 400 ms delay mirrors the hot-splash delay before measuring usage.
            CommUtil.postDelayedOnMain(400L) {
                reportUsageDelayed()
            }
        }
        override fun onAdClicked() {}

        private fun reportUsageDelayed() {
            reportAppUsage()
        }
    }

    fun reportAppUsage() {
        val currTime = System.currentTimeMillis()
        val config = HostConfig.instance
        // Example: activityTime 10:00:00 and now 10:05:00 gives 300000 ms, which is between 3 s
        // and 12 h, so it is reported. 2 s reports nothing and keeps accumulating, and intervals
        // over 12 h are dropped without resetting activityTime.
        if (currTime - config.activityTime > 3 * 1000 && System.currentTimeMillis() - config.activityTime < 12 * 60 * 60 * 1000) {
            saveUsageDuration(config.activityTime, System.currentTimeMillis())
            AnalyticsEvent.ActiveUserEvent.report(0, System.currentTimeMillis() - config.activityTime)
            // Resetting after each report avoids counting the same time twice.
            config.activityTime = System.currentTimeMillis()
        }
    }

    //不执行回调
    class EventCallback : ApiCallback<BaseResult>(null, false) {
        /**
         * Both handlers are empty; the null and false constructor arguments are passed to
         * ApiCallback as given.
         */
        override fun onSuccess(rawData: BaseResult) {
        }
        override fun handleError(code: String, error: Throwable) {
        }
    }


    /**
     * Enqueued from startService on S and above; reads the shared entity and cover when it runs,
     * not when it was enqueued.
     */
    class MyServiceWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
        override fun doWork(): Result {
            // Obtained lazily and kept in the shared field, which onForeground then uses for
            // cancelAll.
            if (notificationManager==null){
                notificationManager = AppUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            }
            // An empty string is stored when there is no entity.
            HostConfig.setExtraParam(notificationEntity?.fakeId?:"")
            val intent = Intent(AppUtils.currentActivity, SplashActivity::class.java).also {
                it.putExtra("isNotificationStart", true)
            }
            // Tapping opens SplashActivity with isNotificationStart set; request code 0 means
            // later notifications reuse the same pending intent slot.
            val pendingIntent = PendingIntent.getActivity(
                AppUtils.currentActivity, 0, intent, PendingIntent.FLAG_MUTABLE
            )
            val customRemoteViews = RemoteViews(
                applicationContext.packageName, R.layout.notification_custom_new_layout
            )
            // Example: "Drama%progress" gives title "Drama" and number "progress"; with no entity,
            // both fall back to the app name.
            val title = notificationEntity?.title?.split("%")?.getOrNull(0)?:AppUtils.instance.getStringById(R.string.app_name)
            customRemoteViews.setTextViewText(R.id.notification_title, title)
            val number = notificationEntity?.title?.split("%")?.getOrNull(1)?:AppUtils.instance.getStringById(R.string.app_name)
            customRemoteViews.setTextViewText(R.id.notification_number, number)
            coverBitmap?.apply {
                // Prevents showing a cover loaded for an earlier entity when a new one was set but
                // its image has not arrived yet.
                if (compilationId == coverCompilationId) {
                    customRemoteViews.setImageViewBitmap(R.id.notification_icon, this)
                }
            }
            val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setCustomContentView(customRemoteViews)
                .setWhen(System.currentTimeMillis())
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setAutoCancel(true)
            // The channel is (re)created at minimum importance on each run before posting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    channelId, "服务常驻通知", NotificationManager.IMPORTANCE_MIN
                )
                notificationManager?.createNotificationChannel(notificationChannel)
                notificationBuilder.setChannelId(channelId)
            }
            val notification = notificationBuilder.build()
            // The fixed id 1 makes each run replace the previous resident notification instead of
            // stacking.
            notificationManager?.notify(notificationId, notification)
            return Result.success()
        }

        companion object
    }


    /** 封面加载完成后回调 */
    class CoverTarget : CustomTarget<Bitmap>() {
        /**
         * Records which entity the bitmap belongs to, using the entity that is current when the
         * load finishes.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            coverBitmap = resource
            coverCompilationId = notificationEntity!!.id
        }
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }


    private fun enqueueServiceWorker() {
        val serviceWorkRequest = OneTimeWorkRequest.from(MyServiceWorker::class.java)
        // Uses the current activity as context, so it relies on startService having checked that
        // one exists.
        WorkManager.getInstance(AppUtils.currentActivity!!).enqueue(serviceWorkRequest)
    }

    /**
     * Passing true also reports that the user closed the notification, using the title and id
     * captured in startService.
     */
    fun stopService(isNotificationNegativeButton: Boolean = false) {
        if (isNotificationNegativeButton) {
            VideoEventType.ResidentNotificationBarClosesClick.collect(notificationTitle,compilationId)
        }
        // Does nothing when startService never created the intent.
        serviceIntent?.apply {
            AppUtils.getContext().stopService(this)
        }
    }
}
