// Stand-in for the VOD player SDK: an engine that plays its direct-url source on the main looper's clock, without decoding, reporting playback to its callbacks.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.Error;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    private static final int ERROR_NO_SOURCE = -1;
    /** Sources carry no duration, so every video lasts this long. */
    private static final int DURATION_MS = 60_000;
    private static final int TICK_MS = 500;

    private static final Map<String, PreloaderURLItem> preloadTasks = new LinkedHashMap<>();
    private static final Map<Integer, Integer> values = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable prepare = this::prepare;
    private final Runnable tick = this::tick;
    private final Context context;
    private final int type;
    private VideoEngineCallback callback;
    private final List<VideoEngineCallback> callbacks = new ArrayList<>();
    private VideoEngineInfoListener infoListener;
    private final Map<Integer, Integer> options = new HashMap<>();
    private View displayView;
    private int displayMode;
    private SurfaceHolder surfaceHolder;
    private StrategySource source;
    private boolean cacheControlEnabled;
    private boolean looping;
    private float speed = 1f;
    private boolean shouldPlay;
    private boolean preparing;
    private boolean prepared;
    private boolean released;
    private int state = PLAYBACK_STATE_STOPPED;
    private int position;

    public TTVideoEngine(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public static void addTask(PreloaderURLItem item) {
        // Only records the item under its video id; nothing is downloaded and its listener is
        // never called, unlike the SDK, which preloads the bytes through its media loader.
        preloadTasks.put(item.source.vid(), item);
    }

    public static void cancelAllPreloadTasks() {
        preloadTasks.clear();
    }

    public static void setIntValue(int key, int value) {
        values.put(key, value);
    }

    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.callback = callback;
    }

    public void addVideoEngineCallback(VideoEngineCallback callback) {
        callbacks.add(callback);
    }

    public void removeVideoEngineCallback(VideoEngineCallback callback) {
        callbacks.remove(callback);
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
        infoListener = listener;
    }

    public void setDisplayMode(View view, int mode) {
        displayView = view;
        displayMode = mode;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        // The holder is only stored and nothing is rendered onto it, whereas the real engine draws
        // decoded video frames onto this surface.
        surfaceHolder = holder;
    }

    public void setIntOption(int key, int value) {
        options.put(key, value);
    }

    public void setCacheControlEnabled(boolean enabled) {
        cacheControlEnabled = enabled;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setPlaybackParams(PlaybackParams params) {
        speed = params.getSpeed();
    }

    /** A new source starts over: the old one is dropped without a state report. */
    public void setStrategySource(StrategySource source) {
        halt();
        state = PLAYBACK_STATE_STOPPED;
        this.source = source;
    }

    public StrategySource getStrategySource() {
        return source;
    }

    public String getVideoID() {
        return source == null ? null : source.vid();
    }

    public String getDirectUrl() {
        return source instanceof DirectUrlSource ? ((DirectUrlSource) source).getUrl() : null;
    }

    public int getDuration() {
        return source == null ? 0 : DURATION_MS;
    }

    public long getCurrentPlaybackTime() {
        return position;
    }

    public boolean isShouldPlay() {
        return shouldPlay;
    }

    public void play() {
        if (released) return;
        String url = getDirectUrl();
        if (url == null || url.isEmpty()) {
            main.post(() -> dispatch(cb -> cb.onError(new Error(ERROR_NO_SOURCE, "no url to play"))));
            return;
        }
        shouldPlay = true;
        if (prepared) {
            startPlaying();
        } else if (!preparing) {
            preparing = true;
            main.post(prepare);
        }
    }

    public void start() {
        play();
    }

    public void pause() {
        shouldPlay = false;
        if (state == PLAYBACK_STATE_PLAYING) {
            main.removeCallbacks(tick);
            changeState(PLAYBACK_STATE_PAUSED);
        }
    }

    public void stop() {
        shouldPlay = false;
        halt();
        if (state != PLAYBACK_STATE_STOPPED) changeState(PLAYBACK_STATE_STOPPED);
    }

    public void release() {
        halt();
        released = true;
        shouldPlay = false;
        state = PLAYBACK_STATE_STOPPED;
        callback = null;
        callbacks.clear();
    }

    public void releaseAsync() {
        // Releases at once on the calling thread, where the SDK releases the engine in the
        // background.
        release();
    }

    public void seekTo(int positionMs, SeekCompletionListener listener) {
        position = Math.max(0, Math.min(positionMs, getDuration()));
        // The position is clamped to 0..DURATION_MS, and success is always reported on the next
        // main-loop turn, with no buffering in between.
        if (listener != null) main.post(() -> listener.onCompletion(true));
    }

    private void halt() {
        main.removeCallbacks(prepare);
        main.removeCallbacks(tick);
        preparing = false;
        prepared = false;
        position = 0;
    }

    private void prepare() {
        preparing = false;
        prepared = true;
        if (position >= getDuration()) position = 0;
        dispatch(cb -> cb.onPrepared(this));
        dispatch(cb -> cb.onRenderStart(this));
        // Nothing is fetched, so the whole source counts as buffered.
        dispatch(cb -> cb.onBufferingUpdate(this, 100));
        if (shouldPlay && prepared) startPlaying();
    }

    private void startPlaying() {
        if (state == PLAYBACK_STATE_PLAYING) return;
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
        changeState(PLAYBACK_STATE_PLAYING);
    }

    private void tick() {
        // Time advances by TICK_MS scaled by speed rather than by decoded media: at speed 1.5 each
        // 500 ms tick adds 750, so a 60000 ms video ends after 80 ticks.
        position += Math.round(TICK_MS * speed);
        if (position >= getDuration()) {
            if (!looping) {
                position = getDuration();
                prepared = false;
                shouldPlay = false;
                changeState(PLAYBACK_STATE_STOPPED);
                dispatch(cb -> cb.onCompletion(this));
                return;
            }
            position = 0;
        }
        main.postDelayed(tick, TICK_MS);
        dispatch(cb -> cb.onCurrentPlaybackTimeUpdate(this, position));
    }

    private void changeState(int newState) {
        state = newState;
        dispatch(cb -> cb.onPlaybackStateChanged(this, newState));
    }

    private void dispatch(Consumer<VideoEngineCallback> event) {
        List<VideoEngineCallback> all = new ArrayList<>();
        if (callback != null) all.add(callback);
        all.addAll(callbacks);
        for (VideoEngineCallback cb : all) event.accept(cb);
    }
}
