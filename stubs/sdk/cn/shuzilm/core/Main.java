// Stand-in for the Shuzilm device-id SDK: a query id derived from the SDK key and this device.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import java.util.UUID;

public class Main {
    private static String key;

    public static void init(Context context, String sdkKey) {
        key = sdkKey;
    }

    /** The options only steer what the real SDK collects; the id here needs none of it. */
    public static void setConfig(String name, String value) {
    }

    /** Answers on the main thread, like a query that went out and came back. */
    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = "SZ" + UUID.nameUUIDFromBytes((key + ":" + androidId).getBytes()).toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(id));
    }
}
