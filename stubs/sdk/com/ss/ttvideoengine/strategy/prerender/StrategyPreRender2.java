// Stand-in for the VOD player SDK: the pre-render strategy; it makes an engine per preloaded source and hands them out by video id.
package com.ss.ttvideoengine.strategy.prerender;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.preload.PreloadItem;

import java.util.HashMap;
import java.util.Map;

public class StrategyPreRender2 {
    private final int scene;
    private final PreRenderEngineFactory factory;
    private final Map<String, TTVideoEngine> engines = new HashMap<>();
    private final Map<String, PreRenderSurfaceHolder> holders = new HashMap<>();
    private boolean running;
    private boolean controlEngineRelease;
    private boolean startWithPreloadedCheck;
    private boolean optOnSourceUpdate;
    private boolean releaseByLRU;
    private boolean surfaceHolderEnabled;
    private TTVideoEngine playEngine;

    public StrategyPreRender2(int scene, PreRenderEngineFactory factory) {
        this.scene = scene;
        this.factory = factory;
    }

    public void controlEngineRelease(boolean value) {
        controlEngineRelease = value;
    }

    public void enableStartPreRenderWithPreloadedCheck(boolean enable) {
        startWithPreloadedCheck = enable;
    }

    public void enableOptPreRenderOnSourceUpdate(boolean enable) {
        optOnSourceUpdate = enable;
    }

    public void enableReleasePreRenderEngineInstanceByLRU(boolean enable) {
        releaseByLRU = enable;
    }

    public void enablePreRenderSurfaceHolder(boolean enable) {
        surfaceHolderEnabled = enable;
    }

    public void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder holder) {
        holders.put(vid, holder);
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        for (TTVideoEngine engine : engines.values()) engine.release();
        engines.clear();
    }

    public void onPreloadItemSuccess(PreloadItem item) {
        String vid = item.source.vid();
        if (!running || engines.containsKey(vid)) return;
        TTVideoEngine engine = factory.createPreRenderEngine(item.source);
        if (engine == null) return;
        engine.setStrategySource(item.source);
        engines.put(vid, engine);
        factory.onPreRenderEngineCreated(engine, item.source);
    }

    public TTVideoEngine getPreRenderEngine(String vid) {
        return engines.get(vid);
    }

    public TTVideoEngine removePreRenderEngine(String vid) {
        return engines.remove(vid);
    }

    public void playlistUpdated(boolean append) {
    }

    public void enginePlay(TTVideoEngine engine) {
        playEngine = engine;
    }

    public void engineRenderStart(TTVideoEngine engine) {
        playEngine = engine;
    }

    public void onDiskCacheEnd(TTVideoEngine engine) {
    }

    public void onPlayerCacheEnd(TTVideoEngine engine) {
    }

    public void onPlayerCacheSizeUpdate(TTVideoEngine engine, long size) {
    }

    public void mdlCacheClean() {
    }

    public void updateConfig() {
    }
}
