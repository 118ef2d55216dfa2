// Stand-in for the VOD player SDK: debug tooling, remembering the last engine that started playing.
package com.ss.ttvideoengine.debug;

import com.ss.ttvideoengine.TTVideoEngine;

import java.lang.ref.WeakReference;

public class DebugManager {
    private static WeakReference<TTVideoEngine> lastPlayed;

    public static void enginePlay(TTVideoEngine engine) {
        lastPlayed = new WeakReference<>(engine);
    }
}
