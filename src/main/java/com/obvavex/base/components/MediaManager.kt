/*
 * Plays one audio source at a time through a single shared MediaPlayer, with optional waveform and
 * progress callbacks. play resets or creates the player, then postPlay records the listener and
 * options after a 50 ms delay on the main thread and downloads URLs first. loadWithPermission and
 * loadSource then set the data source and prepare it asynchronously, and the prepared listener
 * starts playback, the Visualizer and a one-second progress ticker. Completion, errors and release
 * all go through stopPlayer, which notifies the listener once and clears the per-playback fields.
 */
package com.obvavex.base.components

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.media.audiofx.Visualizer
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ValueHolder
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.StringUtil
import com.obvavex.base.util.file.FileUtil
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import transform.SchedulerTransformer

object MediaManager {
    private var player: MediaPlayer? = null
    private var visualizer: Visualizer? = null
    /**
     * Set per playback in postPlay and read later by the prepared listener, so they only apply
     * once preparation finishes.
     */
    private var progressEnabled: Boolean = false
    private var progressDisposable: Disposable? = null
    private var visualizerEnabled: Boolean = false
    private var downloadTask: ValueHolder<*>? = null
    private var listener: MediaCallback? = null
    private var listenerTag: Any? = null
    private var soundPool: SoundPool? = null
    private var soundIds: MutableMap<String, Int>? = null
    private var sourcePath: String? = null

    /**
     * Only waveform capture is requested when the listener is registered, so the FFT callback
     * stays empty.
     */
    private class CaptureListener : Visualizer.OnDataCaptureListener {

        override fun onWaveFormDataCapture(volume: Visualizer, data: ByteArray, samplingRate: Int) {
            // Visualizer.samplingRate and the callback both report milliHertz, so comparing them
            // drops captures from a visualizer other than the current one.
            if (visualizer != null && visualizer!!.samplingRate == samplingRate) {
                MediaManager.getListener()
                    ?.onWaveFormCapture(MediaManager.getPeakLevel(data), listenerTag)
            }
        }

        override fun onFftDataCapture(volume: Visualizer, data: ByteArray, samplingRate: Int) {
        }
    }

    /**
     * Notifies the listener before clearing it, so the old listener still hears onComplete and
     * onStopped(notify) or onError. The player is only stopped, not released, so the next play can
     * reset and reuse it.
     */
    private fun stopPlayer(
        notify: Boolean = false, isError: Boolean = false, e: Exception? = null
    ) {
        progressDisposable?.dispose()
        downloadTask?.clear()
        visualizer?.setEnabled(false)
        visualizer?.release()
        visualizer = null
        if (isError) {
            listener?.onError(e)
        } else {
            listener?.onComplete()
            listener?.onStopped(notify)
        }
        listener = null
        listenerTag = null
        sourcePath = null
        try {
            if (player?.isPlaying == true) {
                player?.stop()
            }
        } catch (e: Exception) {
            // Stopping is best effort; failures are ignored
        }
    }

    /**
     * Samples every 32nd byte, offset by one, and keeps the largest doubled value above zero. For
     * a 1024-byte capture, lastStep is 992 and bytes 1, 33, …, 993 are read. A byte of -28 gives
     * (-28+129).toByte() = 101, so its level is 202. A byte of 0 wraps to -127 and never beats the
     * starting peak of 0.
     */
    fun getPeakLevel(data: ByteArray): Double {
        val lastIndex = data.lastIndex
        var lastStep = 0
        if (lastIndex >= 0) {
            val steps = 0..lastIndex step 32
            lastStep = steps.last
        }
        var peak = 0.0
        if (lastStep >= 0) {
            val steps = 0..lastStep step 32
            for (index in steps) {
                val magnitude = (data[index + 1] + 128 + 1).toByte()
                val level = magnitude * 2
                if (level > peak) {
                    peak = level.toDouble()
                }
                if (index == lastStep) {
                    break
                }
            }
        }
        return peak
    }

    fun getListener(): MediaCallback? {
        return listener
    }

    /**
     * Releasing first clears the listener and sound pool, and reset then returns the player to its
     * idle state.
     */
    fun reset() {
        release()
        player?.reset()
    }

    fun release() {
        stopPlayer(notify = true)
        soundPool?.release()
        soundIds?.clear()
        soundPool = null
    }

    /**
     * Stays false during the 50 ms delay after play and becomes false again once stopPlayer runs.
     */
    fun hasSource(): Boolean {
        return sourcePath != null
    }

    /**
     * Pausing does not stop the progress ticker, which keeps polling the player every second.
     */
    fun setPaused(paused: Boolean) {
        if (paused) {
            player?.pause()
        } else {
            player?.start()
        }
    }


    /**
     * A blank source leaves the current playback untouched. If the player is playing, release
     * notifies its listener with onStopped(true). The reset is needed before the new data source
     * can be set.
     */
    fun play(
        source: String?,
        enableVisualizer: Boolean = false,
        enableProgress: Boolean = false,
        mediaPlayerListener: MediaCallback? = null,
        tag: Any? = null,
        reserved: Boolean = true
    ) {
        if (source.isNullOrBlank()) {
            return
        }
        if (player != null) {
            try {
                if (player!!.isPlaying) {
                    release()
                }
                player!!.reset()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            initMediaPlayer()
        }
        postPlay(source, enableVisualizer, enableProgress, mediaPlayerListener, tag, reserved)
    }

    private fun postPlay(
        source: String,
        enableVisualizer: Boolean,
        enableProgress: Boolean,
        mediaPlayerListener: MediaCallback?,
        tag: Any?,
        reserved: Boolean
    ) {
        // Earlier tickers and downloads are cancelled here, not in play, because the old state
        // stays live until this delayed block runs.
        CommUtil.postDelayedOnMain(50L) {
            listener = mediaPlayerListener
            visualizerEnabled = enableVisualizer
            progressEnabled = enableProgress
            listenerTag = tag
            sourcePath = source
            mediaPlayerListener?.onStart(tag)
            progressDisposable?.dispose()
            downloadTask?.clear()
            if (StringUtil.isUrl(source)) {
                // The download callback receives a local path. A blank result leaves the listener
                // and sourcePath set, but nothing is loaded.
                downloadTask =
                    FileUtil.downloadFile(source, "audio") { it ->
                        CommUtil.hideLoading()
                        if (!it.isNullOrBlank()) {
                            loadWithPermission(it)
                        }
                    }
            } else {
                loadWithPermission(source)
            }
        }
    }

    /**
     * The permission check only happens when the visualizer is wanted. If it is denied, or there
     * is no current activity, nothing is loaded and the listener gets no further callback.
     */
    private fun loadWithPermission(source: String) {
        if (visualizerEnabled) {
            AppUtils.getCurrentActivity()?.checkAudioPermissions {
                if (it) {
                    loadSource(source)
                }
            }
        } else {
            loadSource(source)
        }
    }

    /**
     * Listeners are installed once and read the object's fields when they fire, so they serve
     * every later play.
     */
    private fun initMediaPlayer() {
        player = MediaPlayer()
        val builder = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        player?.setAudioAttributes(builder.build())
        player?.setOnBufferingUpdateListener { _, i -> listener?.onBuffering(i) }
        player?.setOnPreparedListener {
            listener?.onPrepared()
            player?.start()
            if (visualizerEnabled) {
                try {
                    // If the visualizer cannot be created, the error is only printed and playback
                    // goes on without waveform callbacks.
                    visualizer = Visualizer(player!!.audioSessionId)
                    visualizer!!.apply {
                        setScalingMode(0)
                        setCaptureSize(Visualizer.getCaptureSizeRange()[1])
                        setDataCaptureListener(
                            CaptureListener(),
                            Visualizer.getMaxCaptureRate(),
                            true,
                            false
                        )
                        setEnabled(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (progressEnabled) {
                // Emits right away and then every second. Reports are skipped until the player
                // reports a positive duration.
                progressDisposable =
                    Observable.interval(0L, 1L, TimeUnit.SECONDS).compose(SchedulerTransformer<Long>())
                        .subscribe {
                            if (player != null) {
                                try {
                                    val currentPosition = player!!.currentPosition
                                    val duration = player!!.duration
                                    if (duration > 0) {
                                        getListener()?.onProgress(currentPosition, duration)
                                    }
                                } catch (e: Exception) {
                                    stopPlayer(isError = true, e = e)
                                }
                            }
                        }
            }
        }
        player?.setOnCompletionListener { stopPlayer() }
        player?.setOnErrorListener { _, _, _ ->
            stopPlayer(isError = true)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and stopPlayer is not run twice.
            true
        }
    }

    private fun loadSource(source: String) {
        try {
            if (source.startsWith("assets://")) {
                val split = source.split("://")
                if (split.size > 1) {
                    val value = split[1]
                    val openFd = AppUtils.getContext().assets.openFd(value)
                    openFd.use {
                        player!!.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                    }
                }
            } else {
                player!!.setDataSource(File(source).absolutePath)
            }
            // Preparation finishes in the prepared listener, which starts playback. A failure here
            // reports onError through stopPlayer.
            player!!.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            stopPlayer(isError = true, e = e)
        }
    }

}
