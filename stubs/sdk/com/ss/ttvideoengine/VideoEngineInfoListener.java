// Stand-in for the VOD player SDK: receives engine info such as media-cache hits.
package com.ss.ttvideoengine;

public interface VideoEngineInfoListener {
    void onVideoEngineInfos(VideoEngineInfos infos);
}
