// Stand-in for the VOD player SDK: results of the playlist preload strategy.
package com.ss.ttvideoengine.strategy.preload;

public interface PreloadListener2 {
    void onPreloadItemResult(PreloadItem item, int result);

    void onPreloadDone();
}
