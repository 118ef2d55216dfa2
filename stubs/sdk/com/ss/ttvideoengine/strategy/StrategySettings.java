// Stand-in for the VOD player SDK: strategy settings, counting the updates asked for.
package com.ss.ttvideoengine.strategy;

public class StrategySettings {
    private static final StrategySettings INSTANCE = new StrategySettings();
    private int version;

    public static StrategySettings getInstance() {
        return INSTANCE;
    }

    public void update() {
        version++;
    }
}
