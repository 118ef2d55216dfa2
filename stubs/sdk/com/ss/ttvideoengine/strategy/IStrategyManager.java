// Stand-in for the VOD player SDK: the playlist strategy manager's contract (preload, pre-render, settings).
package com.ss.ttvideoengine.strategy;

import android.os.Handler;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;

import java.util.List;

public interface IStrategyManager {
    void initGearGlobalConfig();

    void controlEngineRelease(boolean value);

    void mdlStart(AVMDLDataLoaderConfigure configure);

    void setListener(EngineStrategyListener listener);

    void enable(int scene, int pos);

    void setCustomPreloadConfig(StrategyPreloadConfig config);

    void enablePreRenderSurfaceHolder(boolean enable);

    void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder holder);

    void enableOptPreRenderOnSourceUpdate(boolean enable);

    void enableReleasePreRenderEngineInstanceByLRU(boolean enable);

    void preloadFirst(boolean enable);

    void setStrategySources(List<StrategySource> sources);

    void addStrategySources(List<StrategySource> sources);

    List<StrategySource> getSource();

    void preload(int index);

    void engineRenderStart(TTVideoEngine engine);

    void enginePlay(TTVideoEngine engine);

    boolean isPreloaded(String vid);

    void mdlCleanCache();

    void bufferStart(TTVideoEngine engine, int width, int height, int bitrate);

    void onPrepared(TTVideoEngine engine);

    TTVideoEngine getPreRenderEngine(StrategySource source);

    TTVideoEngine removePreRenderEngine(String vid);

    TTVideoEngine getPreRenderEngine(String vid);

    void setPreloadTaskFactory(PreloadTaskFactory factory);

    void engineCreate(TTVideoEngine engine);

    void updateSettings();

    int version();

    TTVideoEngine getPlayEngine();

    int getPlayIndex();

    void codecType(TTVideoEngine engine, String name);

    void startSpeedPredictor();

    void updateSRStrategyConfig(SRStrategyConfig config);

    void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo);

    void clearAll();

    boolean enableEngineLooper();

    Handler handler();
}
