// Stand-in for the VOD player SDK: the playlist preload strategy; it fetches nothing, so it only records what it is told.
package com.ss.ttvideoengine.strategy.preload;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.List;

public class StrategyPreload2 {
    private final int scene;
    private final PreloadListener2 listener;
    private PreloadTaskFactory taskFactory;
    private StrategyPreloadConfig config;
    private boolean running;
    private TTVideoEngine playEngine;
    private final List<Integer> requested = new ArrayList<>();

    public StrategyPreload2(int scene, PreloadListener2 listener) {
        this.scene = scene;
        this.listener = listener;
    }

    public void setPreloadTaskFactory(PreloadTaskFactory factory) {
        taskFactory = factory;
    }

    public void setCustomConfig(StrategyPreloadConfig config) {
        this.config = config;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        requested.clear();
    }

    public void startPreload(int index) {
        if (running) requested.add(index);
    }

    public void playlistUpdated(boolean append) {
        if (!append) requested.clear();
    }

    public void enginePlay(TTVideoEngine engine) {
        playEngine = engine;
    }

    public void engineRenderStart(TTVideoEngine engine) {
        playEngine = engine;
    }

    public void onBufferStart(TTVideoEngine engine, int width, int height, int bitrate) {
    }

    public void onDiskCacheEnd(TTVideoEngine engine) {
    }

    public void onPlayerCacheEnd(TTVideoEngine engine) {
    }

    public void onPlayerCacheSizeUpdate(TTVideoEngine engine, long size) {
    }

    /** Nothing is ever fetched, so no video is preloaded. */
    public boolean isPreloaded(String vid) {
        return false;
    }

    public void mdlCleanCache() {
        requested.clear();
    }

    public void updateConfig() {
    }
}
