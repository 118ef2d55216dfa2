// Stand-in for the VOD player SDK: told when a seek has been applied.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
