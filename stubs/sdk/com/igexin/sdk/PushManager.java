// Stand-in for Getui push's PushManager: a device-derived client id, handed to the app's GTIntentService.
package com.igexin.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.provider.Settings;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized;
    private boolean scenePush;
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the GTIntentService subclass declared in the manifest with this device's client id. */
    public void initialize(Context context) {
        initialized = true;
        String cid = getClientid(context);
        log("initialize, clientid = " + cid + ", scenePush = " + scenePush);
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) return;
            for (ServiceInfo info : services) {
                Class<?> cls = Class.forName(info.name);
                if (GTIntentService.class.isAssignableFrom(cls)) {
                    context.startService(new Intent(context, cls).putExtra(GTIntentService.EXTRA_CLIENT_ID, cid));
                }
            }
        } catch (Exception e) {
            log("no push service: " + e);
        }
    }

    public void setScenePush(Context context, boolean enabled) {
        scenePush = enabled;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public String getClientid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "gt:" + context.getPackageName() + ":" + androidId + ":" + Build.FINGERPRINT;
        // A client id is derived even before initialize, whereas Getui gives one only after the
        // device has registered.
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "");
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        // Nothing is sent to Getui; true only means initialize ran and both ids were given.
        if (!initialized || taskId == null || messageId == null) return false;
        log("feedback task=" + taskId + " message=" + messageId + " action=" + actionId);
        return true;
    }

    public boolean areNotificationsEnabled(Context context) {
        return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }

    public void openNotification(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void log(String message) {
        if (logger != null) logger.log(message);
    }
}
