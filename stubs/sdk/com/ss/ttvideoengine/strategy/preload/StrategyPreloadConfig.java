// Stand-in for the VOD player SDK: custom settings for the playlist preload strategy.
package com.ss.ttvideoengine.strategy.preload;

public class StrategyPreloadConfig {
}
