// Stand-in for the VOD player SDK: debug logging, off until the SDK's logs are opened.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public class TTVideoEngineLog {
    private static boolean debug;

    public static void turnOn() {
        debug = true;
    }

    public static boolean d() {
        return debug;
    }

    public static void d(String tag, String message) {
        if (debug) Log.d(tag, message);
    }
}
