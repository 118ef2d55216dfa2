// Stand-in for the VOD player SDK: makes engines for pre-rendering upcoming sources.
package com.ss.ttvideoengine.strategy.prerender;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.source.StrategySource;

public interface PreRenderEngineFactory {
    TTVideoEngine createPreRenderEngine(StrategySource source);

    void onPreRenderEngineCreated(TTVideoEngine engine, StrategySource source);
}
