// Stand-in for the VOD player SDK: watches the playing engine's buffer; nothing is buffered here, so it only records the watch.
package com.ss.ttvideoengine.strategy.utils;

import com.ss.ttvideoengine.TTVideoEngine;

public class BufferCheckUtil2 {
    private static final BufferCheckUtil2 INSTANCE = new BufferCheckUtil2();
    private TTVideoEngine engine;
    private BufferCheckListener listener;
    private String reason;

    public static BufferCheckUtil2 instance() {
        return INSTANCE;
    }

    public void start(TTVideoEngine engine, String reason, BufferCheckListener listener) {
        this.engine = engine;
        this.reason = reason;
        this.listener = listener;
    }

    public void stop(String reason) {
        this.reason = reason;
        engine = null;
        listener = null;
    }

    public void playlistUpdated(boolean append) {
    }

    public interface BufferCheckListener {
        void onDiskCacheEnd(TTVideoEngine engine);

        void onPlayerCacheEnd(TTVideoEngine engine);

        void onPlayerCacheSizeUpdate(TTVideoEngine engine, long size);
    }
}
