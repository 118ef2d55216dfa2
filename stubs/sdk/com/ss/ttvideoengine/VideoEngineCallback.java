// Stand-in for the VOD player SDK: playback events of an engine; every method has an empty default.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public interface VideoEngineCallback {
    default void onPrepared(TTVideoEngine engine) {
    }

    default void onRenderStart(TTVideoEngine engine) {
    }

    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTime) {
    }

    default void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    default void onBufferStart(int reason, int afterFirstFrame, int action) {
    }

    default void onCompletion(TTVideoEngine engine) {
    }

    default void onError(Error error) {
    }
}
