// Stand-in for the VOD player SDK: a playable source known by its video id.
package com.ss.ttvideoengine.strategy.source;

public interface StrategySource {
    String vid();
}
