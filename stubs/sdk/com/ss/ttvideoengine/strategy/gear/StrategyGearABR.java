// Stand-in for the VOD player SDK: adaptive bitrate settings, recording what it is given.
package com.ss.ttvideoengine.strategy.gear;

import com.ss.ttvideoengine.superresolution.SRStrategyConfig;

public class StrategyGearABR {
    private static boolean globalConfigInitialised;
    private static boolean speedPredictorStarted;
    private static SRStrategyConfig srConfig;

    public static void initGlobalConfig() {
        globalConfigInitialised = true;
    }

    public static void startSpeedPredictor() {
        speedPredictorStarted = true;
    }

    public static void updateSRStrategyConfig(SRStrategyConfig config) {
        srConfig = config;
    }
}
