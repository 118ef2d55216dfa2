// Stand-in for the VOD player SDK: turns on the SDK's debug logs.
package com.pandora.vod;

import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public class VodSDK {
    public static void openAllVodLog() {
        TTVideoEngineLog.turnOn();
    }
}
