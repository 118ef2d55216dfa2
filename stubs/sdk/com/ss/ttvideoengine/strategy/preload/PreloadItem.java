// Stand-in for the VOD player SDK: one preloaded playlist entry.
package com.ss.ttvideoengine.strategy.preload;

import com.ss.ttvideoengine.strategy.source.StrategySource;

public class PreloadItem {
    public final StrategySource source;

    public PreloadItem(StrategySource source) {
        this.source = source;
    }
}
