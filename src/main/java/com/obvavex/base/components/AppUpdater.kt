/*
 * Checks a remote version endpoint, keeps the answer as JSON in preferences with a soft-referenced
 * parsed copy, and drives update dialogs, downloads through the system DownloadManager, and
 * installation of the finished package. Version data flows from AppApi through UpdateCheckCallback
 * into preferences. getCachedEntity reparses that JSON whenever the soft reference is empty or
 * cleared. startDownload enqueues the package, stores its download id in the persisted entity and
 * registers DownloadCompleteReceiver. That receiver's broadcast leads to tryInstallCompleted,
 * which either installs the package or falls back to the browser. The suppressed flag blocks the
 * public entry points and the dialog.
 */
package com.obvavex.base.components

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AppApi
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.entity.UpdateEntity
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.JsonUtil
import com.obvavex.base.util.file.FileUtil
import app.ui.dialog.UpdateDialog
import java.lang.ref.SoftReference

object AppUpdater {
    private var downloadReceiver: BroadcastReceiver? = null
    /**
     * A soft reference lets the parsed entity be reclaimed under memory pressure, and
     * getCachedEntity rebuilds it from preferences.
     */
    private var cachedEntity: SoftReference<UpdateEntity>? = null
    var suppressed = false

    /**
     * A forced update reports false to the callback and shows the dialog itself without a
     * callback. Otherwise the callback receives whether an optional update exists.
     */
    fun checkUpdate(callback: ResultCallback<Boolean>) {
        if (suppressed) return
        fetchUpdate { entity: UpdateEntity? ->
            if (entity != null && entity.needForceUpdate) {
                callback.onResult(false)
                showUpdateDialog(false, entity, null)
            } else {
                callback.onResult(entity != null && entity.needUpdate)
            }
        }
    }

    fun fetchUpdate(callback: ResultCallback<UpdateEntity?>?) {
        AppApi.getAppVersion(UpdateCheckCallback(callback))
    }

    fun promptUpdate() {
        if (suppressed) return
        var entity = getCachedEntity()?.get()
        // The cached entity is used only if it allows showing and has a non-empty download URL;
        // otherwise fresh data is fetched first.
        if (entity == null || !entity.isShowUpdate
            || entity.downloadUrl.length <= 0
        ) {
            fetchUpdate { entity: UpdateEntity? ->
                if (entity == null || entity.downloadUrl == null || entity.latestVersion) {
                    AppUtils.showCenterToast("当前已是最新版本")
                }
                if (entity != null && entity.isShowUpdate
                    && entity.downloadUrl.length > 0
                ) {
                    showUpdateDialog(true, entity, null)
                }
            }
            return
        }
        showUpdateDialog(true, entity, null)
    }

    fun showUpdateIfNeeded(callback: ResultCallback<Void>) {
        if (suppressed) return
        var entity = getCachedEntity()?.get()
        if (entity != null && entity.needUpdate) {
            showUpdateDialog(false, entity, callback)
        }
    }

    /**
     * The persisted version is wiped only when a cached entity exists, while reset(false) keeps
     * it. Dropping the receiver makes a later startDownload create a new one.
     */
    fun reset(clearCache: Boolean = true) {
        if (clearCache && getCachedEntity()?.get() != null) {
            PublicPreferences.setAppLastVersion("")
        }
        if (downloadReceiver != null) {
            AppUtils.getContext().unregisterReceiver(downloadReceiver)
            downloadReceiver = null
        }
    }

    fun startDownload(version: UpdateEntity) {
        try {
            // 已有下载完成的安装包时直接安装
            if (tryInstallCompleted()) return
            val fileName = version.versionNumber + ".apk"
            // A null cache file ends the method without enqueueing anything.
            val down = FileUtil.getCacheFile(
                fileName,
                "download"
            ) ?: return
            if (down.exists()) down.delete()
            val request = DownloadManager.Request(Uri.parse(version.downloadUrl))
            request.setTitle("星雨剧场 v" + version.versionNumber)
            request.setDescription("正在下载...")
            request.setDestinationUri(FileUtil.getUriForFile(down))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val dm =
                AppUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            // A missing DownloadManager yields -1, which skips every follow-up step.
            val id = dm?.enqueue(request) ?: -1L
            if (id >= 0) {
                version.downloadId = id
                // Persisting the entity with its downloadId and then clearing the soft reference
                // makes the next getCachedEntity reparse it. This way tryInstallCompleted and
                // isDownloading see the new id.
                PublicPreferences.setAppLastVersion(JsonUtil.toJson(version))
                getCachedEntity()?.clear()
                // An existing receiver is reused and keeps the entity it was built with.
                if (downloadReceiver == null) downloadReceiver = DownloadCompleteReceiver(version)
                AppUtils.getContext().registerReceiver(
                    downloadReceiver, IntentFilter(
                        DownloadManager.ACTION_DOWNLOAD_COMPLETE
                    )
                )
                val current = AppUtils.getCurrentActivity()
                current?.showToast("正在下载APP，请在系统通知栏查看进度...")
            }
        } catch (e: Exception) {
            // Any failure while preparing or enqueueing clears state and falls back to opening the
            // download URL in a browser.
            reset()
            openInBrowser(version.downloadUrl)
        }
    }

    private fun openInBrowser(url: String) {
        try {
            // Only URLs beginning with "http", which includes https, are opened; other schemes are
            // ignored.
            if (url.startsWith("http")) {
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                intent.setData(Uri.parse(url))
                AppUtils.getCurrentActivity()?.startActivity(intent)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun installApk(uri: Uri?) {
        try {
            if (uri != null) {
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // From API 24 on, the installer needs read permission to open the content URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                AppUtils.getContext().startActivity(intent)
            }
        } catch (ignored: Exception) {
        } finally {
            // Runs whether or not the install started, unregistering the receiver but keeping the
            // persisted entity.
            reset(false)
        }
    }

    @SuppressLint("Range")
    private fun tryInstallCompleted(): Boolean {
        val dm = AppUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        val entity = getCachedEntity()?.get()
        // Requires a stored download id greater than 0.
        if (dm != null && entity != null && entity.downloadId > 0) {
            try {
                var isDone = false
                var total = 0
                var downloaded = 0
                val cursor: Cursor? = dm.query(DownloadManager.Query().setFilterById(entity.downloadId))
                if (cursor != null) {
                    cursor.use {
                        if (cursor.moveToFirst()) {
                            isDone = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) ==
                                    DownloadManager.STATUS_SUCCESSFUL
                            total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            downloaded = cursor.getInt(
                                cursor.getColumnIndex(
                                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR
                                )
                            )
                        }
                    }
                }
                // The download counts as complete when its status is successful and fewer than 100
                // bytes remain. For example, total 5000000 and downloaded 4999950 leaves 50. With
                // no row, both stay 0 and isDone stays false.
                val remaining = total - downloaded
                if (isDone && remaining >= 0 && remaining < 100) {
                    FileUtil.backupForRollback(entity.versionNumber)
                    // 延时1秒后安装
                    CommUtil.postDelayedOnMain(1000L) { installDownloadedApk(dm, entity) }
                    return true
                }
            } catch (ignored: Exception) {
                // A query failure clears state and returns false, so startDownload goes on to
                // enqueue a new download.
                reset()
            }
        }
        return false
    }

    /**
     * Returns the holder, not the entity, and it may already be cleared. Callers must call get(),
     * which is null when preferences hold no parseable version.
     */
    fun getCachedEntity(): SoftReference<UpdateEntity>? {
        if (cachedEntity?.get() == null) {
            val version = JsonUtil.fromJson(
                PublicPreferences.getAppLastVersion(),
                UpdateEntity::class.java
            )
            if (version != null) cachedEntity = SoftReference(version)
        }
        return cachedEntity
    }

    @SuppressLint("Range")
    fun isDownloading(): Boolean {
        val dm = AppUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        val entity = getCachedEntity()?.get()
        if (dm != null && entity != null && entity.downloadId >= 0) {
            val cursor: Cursor? = dm.query(DownloadManager.Query().setFilterById(entity.downloadId))
            if (cursor != null) {
                cursor.use {
                    if (cursor.moveToFirst()) {
                        val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        // A missing status column falls back to reading column 0.
                        val status = cursor.getInt(if (statusIndex >= 0) statusIndex else 0)
                        // Pending, running and paused downloads all count as in progress.
                        return status != DownloadManager.STATUS_FAILED &&
                                status != DownloadManager.STATUS_SUCCESSFUL
                    }
                }
            }
        }
        return false
    }

    private fun installDownloadedApk(dm: DownloadManager, entity: UpdateEntity) {
        installApk(dm.getUriForDownloadedFile(entity.downloadId))
    }

    private fun showUpdateDialog(inProgress: Boolean, entity: UpdateEntity, callback: ResultCallback<Void>?) {
        // The callback still receives null, so a caller waiting on the dialog can continue.
        if (suppressed || AppUtils.getCurrentActivity() == null) {
            callback?.onResult(null)
            return
        }
        UpdateDialog(AppUtils.getCurrentActivity()!!, entity, callback).showUpdate(inProgress)
    }

    /**
     * Routes the API result into preferences and then to the optional callback, clearing the soft
     * reference so the next read reparses the stored JSON.
     */
    private class UpdateCheckCallback(private val callback: ResultCallback<UpdateEntity?>?) :
        ApiCallback<SimpleResult<UpdateEntity>>(null, false) {
        override fun onSuccess2(result: SimpleResult<UpdateEntity>) {
            AppUtils.hideLoading()
            PublicPreferences.setAppLastVersion(JsonUtil.toJson(result.data))
            getCachedEntity()?.clear()
            callback?.onResult(result.data)
        }

        override fun handleError(code: String, throwable: Throwable) {
            AppUtils.hideLoading()
            // On error the stored version is wiped so stale update data is not reused.
            PublicPreferences.setAppLastVersion("")
            getCachedEntity()?.clear()
            callback?.onResult(null)
        }
    }

    private class DownloadCompleteReceiver(private val entity: UpdateEntity) : BroadcastReceiver() {
        /**
         * Fires for any completed download. If the stored download cannot be installed, it resets
         * and opens the URL in a browser.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.getAction()) {
                val downloader = AppUpdater
                if (!downloader.tryInstallCompleted()) {
                    downloader.reset()
                    downloader.openInBrowser(entity.downloadUrl)
                }
            }
        }
    }
}
