// Stand-in for the VOD player SDK: per-scene playback statistics, counting engines made and prepared.
package com.ss.ttvideoengine.strategy.common;

import com.ss.ttvideoengine.TTVideoEngine;

public class StrategyStatic {
    private final int scene;
    private int created;
    private int prepared;
    private int configVersion;

    public StrategyStatic(int scene) {
        this.scene = scene;
    }

    public void engineCreate(TTVideoEngine engine) {
        created++;
    }

    public void onPrepared(TTVideoEngine engine) {
        prepared++;
    }

    public void updateConfig() {
        configVersion++;
    }
}
