/*
 * Coordinates video playback strategies for one playlist of strategy sources, through one
 * process-wide instance. Most public calls post their work to a single shared handler thread. That
 * thread alone changes the sources list, the current play engine, the preload and pre-render
 * strategy instances and the stored flags, and strategy callbacks assert this when the check is
 * active. enable() creates the preload strategy (scene 1) or the pre-render strategy (scene 2) and
 * applies any flags, factory or config set earlier. Source updates and enginePlay() recompute the
 * play index and notify each enabled strategy, while buffer checks on the current play engine send
 * cache events to both strategies until clearAll() drops them.
 */
package com.ss.ttvideoengine.strategy;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.debug.DebugManager;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.common.StrategyCommon;
import com.ss.ttvideoengine.strategy.common.StrategyStatic;
import com.ss.ttvideoengine.strategy.gear.StrategyGearABR;
import com.ss.ttvideoengine.strategy.pcdn.PCDNConfig;
import com.ss.ttvideoengine.strategy.preload.PreloadItem;
import com.ss.ttvideoengine.strategy.preload.PreloadListener2;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload2;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderEngineFactory;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.prerender.StrategyPreRender2;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil2;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public final class StrategyManager2 implements IStrategyManager {
    private final static String TAG = "Strategy Manager2";

    /**
     * Created lazily by handler(); every task this class posts runs on its one looper thread,
     * which is why the mutable fields below are used without locks.
     */
    private static Handler sHandler;

    /**
     * The JVM initializes Holder on the first instance() call, so the singleton is created lazily
     * and only once without explicit locking.
     */
    private static class Holder {
        private static final StrategyManager2 instance = new StrategyManager2();
    }

    private StrategyManager2() {
    }

    public static StrategyManager2 instance() {
        return Holder.instance;
    }

    @Override
    public void initGearGlobalConfig() {
        StrategyGearABR.initGlobalConfig();
    }

    @Override
    public void controlEngineRelease(boolean value) {
        handler().post(() -> {
            mControlEngineRelease = value;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.controlEngineRelease(value);
            }
        });
    }

    /**
     * When TTVideoEngineLog.d() returns false this does nothing; otherwise it throws if the caller
     * is not on the strategy handler thread. Calling it can create that thread through handler().
     */
    public static void checkThread() {
        if (!TTVideoEngineLog.d())
            return;

        Looper looper = StrategyManager2.instance().handler().getLooper();
        Thread current = Thread.currentThread();
        if (current != looper.getThread()) {
            throw new IllegalThreadStateException(String.format("You must call this method in %s thread!", looper.getThread()));
        }
    }

    /**
     * Three guards skip the check: no strategy is enabled, the engine is null, or the engine is
     * not the current play engine. For example, onPrepared() for a pre-render engine that
     * enginePlay() never set as the play engine starts nothing.
     */
    private void startBufferCheck(TTVideoEngine engine, String info) {
        if (mStrategyPreload == null && mStrategyPreRender == null) {
            return;
        }

        if (engine == null) {
            return;
        }

        if (engine != getPlayEngine()) {
            return;
        }

        // Each cache event is delivered to preload first and then to pre-render; checkThread()
        // asserts the event arrives on the handler thread, because the strategy fields are read
        // here.
        BufferCheckUtil2.instance().start(engine, info, new BufferCheckUtil2.BufferCheckListener() {
            @Override
            public void onDiskCacheEnd(TTVideoEngine engine) {
                StrategyManager2.checkThread();
                if (mStrategyPreload != null) {
                    mStrategyPreload.onDiskCacheEnd(engine);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.onDiskCacheEnd(engine);
                }
            }

            @Override
            public void onPlayerCacheEnd(TTVideoEngine engine) {
                StrategyManager2.checkThread();
                if (mStrategyPreload != null) {
                    mStrategyPreload.onPlayerCacheEnd(engine);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.onPlayerCacheEnd(engine);
                }
            }

            @Override
            public void onPlayerCacheSizeUpdate(TTVideoEngine engine, long size) {
                StrategyManager2.checkThread();

                if (mStrategyPreload != null) {
                    mStrategyPreload.onPlayerCacheSizeUpdate(engine, size);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.onPlayerCacheSizeUpdate(engine, size);
                }
            }
        });
    }

    private void stopBufferCheck(String info) {
        BufferCheckUtil2.instance().stop(info);
    }

    @Override
    public void mdlStart(AVMDLDataLoaderConfigure configure) {
        mStrategyCommon.mdlStart(configure);
        PCDNConfig.configMDL(configure);
    }

    @Override
    public void setListener(EngineStrategyListener listener) {
        // Set on the handler thread because the pre-render engine factory in enable() reads
        // mListener there.
        handler().post(() -> {
            mListener = listener;
        });
    }

    @Override
    public void enable(int scene, int pos) {
        handler().post(() -> {
            TTVideoEngineLog.d(TAG, "enable type:" + scene + ", scene:" + pos);
            if (mStrategyStatic == null) {
                mStrategyStatic = new StrategyStatic(pos);
            }

            if (scene == 1) {
                if (mStrategyPreload != null) {
                    return;
                }

                mStrategyPreload = new StrategyPreload2(pos, new PreloadListener2() {
                    @Override
                    public void onPreloadItemResult(PreloadItem item, int result) {
                        StrategyManager2.checkThread();
                        // Only result code 2 is forwarded to pre-render; other results are ignored
                        // here.
                        if (result == 2) {
                            if (mStrategyPreRender != null) {
                                mStrategyPreRender.onPreloadItemSuccess(item);
                            }
                        }
                    }

                    @Override
                    public void onPreloadDone() {
                    }
                });
                // The stored factory and custom config are applied before start(), so preloading
                // begins with settings given before enable().
                mStrategyPreload.setPreloadTaskFactory(mPreloadTaskFactory);
                if (mCustomPreloadConfig != null) {
                    mStrategyPreload.setCustomConfig(mCustomPreloadConfig);
                }
                mStrategyPreload.start();

                // Starts only if an engine is already playing; otherwise the buffer check starts
                // later from onPrepared() or engineRenderStart().
                startBufferCheck(getPlayEngine(), "StrategyStart");
            } else if (scene == 2) {
                if (mStrategyPreRender != null) {
                    return;
                }

                (mStrategyPreRender = new StrategyPreRender2(pos, new PreRenderEngineFactory() {
                    @Override
                    public TTVideoEngine createPreRenderEngine(StrategySource strategySource) {
                        // Returns null when no listener is set, leaving the pre-render strategy
                        // without an engine for that source.
                        checkThread();
                        if (mListener == null) {
                            return null;
                        } else {
                            return mListener.createPreRenderEngine(strategySource);
                        }
                    }

                    @Override
                    public void onPreRenderEngineCreated(TTVideoEngine engine, StrategySource strategySource) {
                        checkThread();
                        if (mListener != null) {
                            mListener.onPreRenderEngineCreated(engine, strategySource);
                        }
                    }
                })).controlEngineRelease(mControlEngineRelease);
                // Flags stored by the setters are copied in before start(), so calls made before
                // enable() still take effect.
                mStrategyPreRender.enableStartPreRenderWithPreloadedCheck(mEnableStartPreRenderWithPreloadedCheck);
                mStrategyPreRender.enableOptPreRenderOnSourceUpdate(mEnableOptPreRenderOnSourceUpdate);
                mStrategyPreRender.enableReleasePreRenderEngineInstanceByLRU(mEnableReleasePreRenderEngineInstanceByLRU);
                mStrategyPreRender.enablePreRenderSurfaceHolder(mEnablePreRenderSurfaceHolder);
                mStrategyPreRender.start();
                // The queued runnables run after start(), so the strategy is active when they hand
                // it their data. They are cleared afterwards so none runs twice.
                startBufferCheck(getPlayEngine(), "StrategyStart");
                // Run the calls that were queued while pre-render was not enabled yet
                for (Runnable action : mPreRenderPendingRunnables)
                    action.run();
                mPreRenderPendingRunnables.clear();
            }
        });
    }

    /**
     * A weak reference, so this singleton does not keep a played engine alive; getPlayEngine()
     * then returns null.
     */
    private WeakReference<TTVideoEngine> mPlayEngine;

    private final StrategyCommon mStrategyCommon = new StrategyCommon();
    private StrategyPreload2 mStrategyPreload;
    private StrategyPreRender2 mStrategyPreRender;
    private PreloadTaskFactory mPreloadTaskFactory;
    private StrategyPreloadConfig mCustomPreloadConfig;
    private StrategyStatic mStrategyStatic;

    /**
     * The flags below keep the last value passed to their setters, for pre-render strategies
     * created later; the defaults apply if a setter is never called.
     */
    @Deprecated
    private boolean mEnableOptPreRenderOnSourceUpdate = false;
    private boolean mEnableReleasePreRenderEngineInstanceByLRU = false;
    @Deprecated
    private boolean mControlEngineRelease = true;
    private boolean mEnableStartPreRenderWithPreloadedCheck = true;
    private boolean mEnablePreRenderSurfaceHolder = false;

    private EngineStrategyListener mListener;


    /**
     * Finds the first source whose vid equals the play engine's video ID, using TextUtils.equals,
     * so a null ID matches a null vid. For example, with sources [a, b, c] and an engine playing
     * b, mPlayIndex becomes 1; with no engine or no match it is -1.
     */
    private void updateCurrentPlayIndex() {
        TTVideoEngine engine = getPlayEngine();
        if (engine == null) {
            mPlayIndex = -1;
            return;
        }

        String vid = engine.getVideoID();
        mPlayIndex = -1;
        for (StrategySource source : mSources) {
            if (TextUtils.equals(vid, source.vid())) {
                mPlayIndex = mSources.indexOf(source);
                break;
            }
        }
    }

    @Override
    public void setCustomPreloadConfig(StrategyPreloadConfig config) {
        handler().post(() -> {
            mCustomPreloadConfig = config;
            if (mStrategyPreload != null) {
                mStrategyPreload.setCustomConfig(config);
            }
        });
    }

    @Override
    public void enablePreRenderSurfaceHolder(boolean enable) {
        handler().post(() -> {
            mEnablePreRenderSurfaceHolder = enable;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enablePreRenderSurfaceHolder(enable);
            }
        });
    }

    @Override
    public void setPreRenderSurfaceHolder(final String vid, final PreRenderSurfaceHolder holder) {
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.setPreRenderSurfaceHolder(vid, holder);
                } else {
                    mPreRenderPendingRunnables.add(this);
                }
            }
        });
    }

    @Override
    public void enableOptPreRenderOnSourceUpdate(boolean enable) {
        handler().post(() -> {
            mEnableOptPreRenderOnSourceUpdate = enable;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enableOptPreRenderOnSourceUpdate(enable);
            }
        });
    }

    @Override
    public void enableReleasePreRenderEngineInstanceByLRU(boolean enable) {
        handler().post(() -> {
            mEnableReleasePreRenderEngineInstanceByLRU = enable;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enableReleasePreRenderEngineInstanceByLRU(enable);
            }
        });
    }

    @Override
    public void preloadFirst(boolean enable) {
        handler().post(() -> {
            mEnableStartPreRenderWithPreloadedCheck = enable;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enableStartPreRenderWithPreloadedCheck(enable);
            }
        });
    }

    /**
     * Changed only on the handler thread; getSource() returns this same list object.
     */
    private final List<StrategySource> mSources = new ArrayList<>();

    /**
     * -1 while no play engine is known or its video ID is not in mSources.
     */
    private int mPlayIndex = -1;

    @Override
    public void setStrategySources(List<StrategySource> sources) {
        handler().post(() -> {
            if (sources == null) {
                return;
            }

            int oldSize = mSources.size();
            int oldIndex = getPlayIndex();

            mSources.clear();
            mSources.addAll(sources);
            updateCurrentPlayIndex();

            TTVideoEngineLog.d(TAG, String.format("setStrategySources size %s -> %s index %s->%s", oldSize, mSources.size(), oldIndex, getPlayIndex()));

            if (mStrategyPreload != null) {
                mStrategyPreload.playlistUpdated(false);
            }
            if (mStrategyPreRender != null) {
                mStrategyPreRender.playlistUpdated(false);
            }
            BufferCheckUtil2.instance().playlistUpdated(false);
        });
    }

    @Override
    public void addStrategySources(List<StrategySource> sources) {
        handler().post(() -> {
            if (sources == null || sources.isEmpty()) {
                return;
            }

            int oldSize = mSources.size();
            boolean hasAppend = !mSources.isEmpty();
            mSources.addAll(sources);
            updateCurrentPlayIndex();

            TTVideoEngineLog.d(TAG, String.format("addStrategySources size %s -> %s", oldSize, mSources.size()));

            if (mStrategyPreload != null) {
                mStrategyPreload.playlistUpdated(hasAppend);
            }
            if (mStrategyPreRender != null) {
                mStrategyPreRender.playlistUpdated(hasAppend);
            }
            BufferCheckUtil2.instance().playlistUpdated(hasAppend);
        });
    }

    /**
     * Holds calls that arrived before pre-render was enabled; enable() replays them and clearAll()
     * drops them.
     */
    private final List<Runnable> mPreRenderPendingRunnables = new ArrayList<>();

    @Override
    @NonNull
    public List<StrategySource> getSource() {
        return mSources;
    }

    @Override
    public void preload(int index) {
        handler().post(() -> {
            if (mStrategyPreload != null) {
                mStrategyPreload.startPreload(index);
            }
        });
    }

    @Override
    public void engineRenderStart(TTVideoEngine portrait) {
        handler().post(() -> {
            startBufferCheck(portrait, "PlayerRenderStart");

            if (mStrategyPreload != null) {
                mStrategyPreload.engineRenderStart(portrait);
            }

            if (mStrategyPreRender != null) {
                mStrategyPreRender.engineRenderStart(portrait);
            }
        });
    }

    @Override
    public void enginePlay(TTVideoEngine portrait) {
        DebugManager.enginePlay(portrait);
        handler().post(() -> {
            if (mStrategyPreload == null && mStrategyPreRender == null) {
                TTVideoEngineLog.d(TAG, "enginePlay return1 " + portrait);
                return;
            }

            if (getPlayEngine() == portrait) {
                TTVideoEngineLog.d(TAG, "enginePlay return2 " + portrait);
                return;
            }

            mPlayEngine = new WeakReference<>(portrait);
            updateCurrentPlayIndex();

            if (mStrategyPreload != null) {
                mStrategyPreload.enginePlay(portrait);
            }

            if (mStrategyPreRender != null) {
                mStrategyPreRender.enginePlay(portrait);
            }
        });
    }

    @Override
    public boolean isPreloaded(String vid) {
        if (mStrategyPreload == null) {
            return true;
        }

        return mStrategyPreload.isPreloaded(vid);
    }

    @Override
    public void mdlCleanCache() {
        handler().post(() -> {
            if (mStrategyPreload != null) {
                mStrategyPreload.mdlCleanCache();
            }

            if (mStrategyPreRender != null) {
                mStrategyPreRender.mdlCacheClean();
            }
        });
    }

    @Override
    public void bufferStart(TTVideoEngine engine, int width, int height, int bitrate) {
        handler().post(() -> {
            if (mStrategyPreload != null) {
                mStrategyPreload.onBufferStart(engine, width, height, bitrate);
            }
        });
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
        handler().post(() -> {
            startBufferCheck(engine, "PlayerPrepared");
            if (mStrategyStatic != null) {
                mStrategyStatic.onPrepared(engine);
            }
        });
    }

    @Override
    @Nullable
    public TTVideoEngine getPreRenderEngine(StrategySource strategySource) {
        if (mStrategyPreRender != null && strategySource != null) {
            return mStrategyPreRender.getPreRenderEngine(strategySource.vid());
        }

        return null;
    }

    @Override
    @Nullable
    public TTVideoEngine removePreRenderEngine(String vid) {
        // A null or empty vid returns null without asking the pre-render strategy.
        if (mStrategyPreRender != null && !TextUtils.isEmpty(vid)) {
            return mStrategyPreRender.removePreRenderEngine(vid);
        }

        return null;
    }

    @Override
    @Nullable
    public TTVideoEngine getPreRenderEngine(String vid) {
        if (mStrategyPreRender != null && !TextUtils.isEmpty(vid)) {
            return mStrategyPreRender.getPreRenderEngine(vid);
        }

        return null;
    }

    @Override
    public void setPreloadTaskFactory(PreloadTaskFactory factory) {
        handler().post(() -> {
            mPreloadTaskFactory = factory;
            if (mStrategyPreload != null) {
                mStrategyPreload.setPreloadTaskFactory(factory);
            }
        });
    }

    @Override
    public void engineCreate(TTVideoEngine engine) {
        mStrategyCommon.engineCreate(engine);
        PCDNConfig.configEngine(engine);
        if (mStrategyStatic != null) {
            mStrategyStatic.engineCreate(engine);
        }
    }

    @Override
    public void updateSettings() {
        StrategySettings.getInstance().update();
        handler().post(() -> {
            mStrategyCommon.updateConfig();
            if (mStrategyPreload != null) {
                mStrategyPreload.updateConfig();
            }

            if (mStrategyPreRender != null) {
                mStrategyPreRender.updateConfig();
            }

            if (mStrategyStatic != null) {
                mStrategyStatic.updateConfig();
            }
        });
    }

    @Override
    public int version() {
        return 2;
    }

    @Override
    public TTVideoEngine getPlayEngine() {
        return mPlayEngine == null ? null : mPlayEngine.get();
    }

    @Override
    public int getPlayIndex() {
        return mPlayIndex;
    }

    @Override
    public void codecType(TTVideoEngine engine, String name) {
        mStrategyCommon.setCodecType(engine, name);
    }

    @Override
    public void startSpeedPredictor() {
        StrategyGearABR.startSpeedPredictor();
    }

    @Override
    public void updateSRStrategyConfig(SRStrategyConfig config) {
        if (config == null) {
            return;
        }
        StrategyGearABR.updateSRStrategyConfig(config);
    }

    @Override
    public void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo) {
        mStrategyCommon.setVideoInfo(engine, videoInfo);
    }

    @Override
    public void clearAll() {
        handler().post(() -> {
            TTVideoEngineLog.d(TAG, "clearAll");

            if (mStrategyPreload != null) {
                mStrategyPreload.stop();
                mStrategyPreload = null;
            }

            if (mStrategyPreRender != null) {
                mStrategyPreRender.stop();
                mStrategyPreRender = null;
            }

            mPreRenderPendingRunnables.clear();
            mStrategyStatic = null;
            stopBufferCheck("StrategyStop");
            mSources.clear();
        });
    }

    @Override
    public boolean enableEngineLooper() {
        return mStrategyCommon.enableEngineLooper();
    }

    @Override
    public synchronized Handler handler() {
        if (sHandler == null) {
            HandlerThread handlerThread = new HandlerThread("EngineStrategy");
            handlerThread.start();
            sHandler = new Handler(handlerThread.getLooper());
        }
        return sHandler;
    }
}
