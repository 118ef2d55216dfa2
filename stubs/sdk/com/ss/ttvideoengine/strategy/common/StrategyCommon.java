// Stand-in for the VOD player SDK: strategy state shared by all engines, recording what it is given.
package com.ss.ttvideoengine.strategy.common;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.Map;
import java.util.WeakHashMap;

public class StrategyCommon {
    private AVMDLDataLoaderConfigure loaderConfigure;
    private final Map<TTVideoEngine, String> codecTypes = new WeakHashMap<>();
    private final Map<TTVideoEngine, VideoInfo> videoInfos = new WeakHashMap<>();
    private int configVersion;

    public void mdlStart(AVMDLDataLoaderConfigure configure) {
        loaderConfigure = configure;
    }

    public void engineCreate(TTVideoEngine engine) {
        codecTypes.put(engine, null);
    }

    public void updateConfig() {
        configVersion++;
    }

    public void setCodecType(TTVideoEngine engine, String name) {
        codecTypes.put(engine, name);
    }

    public void setVideoInfo(TTVideoEngine engine, VideoInfo info) {
        videoInfos.put(engine, info);
    }

    /** Engines here run their callbacks on the main looper, not on a looper of their own. */
    public boolean enableEngineLooper() {
        return false;
    }
}
