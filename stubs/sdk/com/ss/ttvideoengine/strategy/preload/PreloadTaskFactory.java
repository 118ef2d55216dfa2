// Stand-in for the VOD player SDK: the app's hook for making preload tasks.
package com.ss.ttvideoengine.strategy.preload;

public interface PreloadTaskFactory {
}
