// Stand-in for the VOD player SDK: one engine info report.
package com.ss.ttvideoengine;

public interface VideoEngineInfos {
    String getKey();

    String getUsingMDLPlayTaskKey();

    long getUsingMDLHitCacheSize();
}
