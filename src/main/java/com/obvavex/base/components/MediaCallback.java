package com.obvavex.base.components;

/**
 * Playback events from MediaManager. Every method has an empty default; the tagged, waveform and
 * stop events forward to the short forms the views implement.
 */
public interface MediaCallback {

    default void onStart(Object tag) {
        onStart();
    }

    default void onStart() {}

    default void onPrepared() {}

    default void onBuffering(int percent) {}

    /** Waveform peak while the visualizer is on, reported as onProgress(level). */
    default void onWaveFormCapture(double level, Object tag) {
        // The fractional level is truncated toward zero, so 3.7 is reported as 3.
        onProgress((int) level);
    }

    default void onProgress(int percent) {}

    default void onProgress(int position, int duration) {}

    default void onComplete() {}

    /** notify is true when playback was stopped by release(), false when it ran to the end. */
    default void onStopped(boolean notify) {
        // Inverted for onStop: a stop from release() arrives as isComplete false, and a natural
        // end arrives as true.
        onStop(!notify);
    }

    default void onStop(boolean isComplete) {}

    default void onError(Exception e) {}
}
