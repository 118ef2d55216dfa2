// Stand-in for the VOD player SDK: a preload task for the first bytes of a source; the engine records it.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.strategy.source.StrategySource;

public class PreloaderURLItem {
    final StrategySource source;
    final int preloadSize;
    private CallBackListener listener;

    public PreloaderURLItem(StrategySource source, int preloadSize) {
        this.source = source;
        this.preloadSize = preloadSize;
    }

    /**
     * Stored but never called in this stub.
     */
    public void setCallBackListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener {
        void onCallBack(PreLoaderItemCallBackInfo info);
    }
}
