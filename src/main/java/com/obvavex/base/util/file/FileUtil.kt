/*
 * Stores app files under one storage root, which is the external files directory or, when that is
 * missing, the internal files directory, with one subdirectory per file type. Downloads stream a
 * remote URL or an APK asset into a cached file on a worker task, and the file path is reported
 * through a callback. Cache sizing and cache clearing both run as RxJava Singles and share one
 * disposable, so starting either one disposes whichever is still in flight. A separate path copies
 * the installed APK into a backup directory before a non-beta build moves to a beta version.
 */
package com.obvavex.base.util.file

import android.net.Uri
import android.os.Build
import android.os.Environment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.library.ValueHolder
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.util.CommUtil
import io.reactivex.disposables.Disposable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.Single
import io.reactivex.SingleEmitter
import transform.TaskTransformer

/**
 * 常用文件操作基本类，缓存文件存放路径为
 * context.cacheDir
 * context.getExternalCacheDir()
 * context.getExternalFilesDir()
 */
object FileUtil {

    /**
     * All paths are read once, when the object is first touched, so the AppUtils context must be
     * available before any FileUtil call.
     */
    private val cacheDirPath = AppUtils.getContext().cacheDir.path
    private val filesDirPath = AppUtils.getContext().filesDir?.path
    private val externalCacheDirPath = AppUtils.getContext().externalCacheDir?.path
    private val externalFilesDirPath = AppUtils.getContext().getExternalFilesDir(null)?.path

    //方式自定义文件的存储根目录
    private var storageRoot: String? = externalFilesDirPath ?: filesDirPath
    //相册的根路径
    private val dcimPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path
    //网易云信的相关文件夹
    private val nimDir: String? = if (storageRoot.isNullOrEmpty().not()) "$storageRoot/nim" else null

    private var initFlag = 1
    private var disposable: Disposable? = null

    /**
     * 非beta版本升级到beta版本时，备份当前安装包以便回滚
     */
    fun backupForRollback(newVersion: String) {
        val isBetaVersion: Boolean = HostConfig.isBetaVersion
        if(!isBetaVersion && newVersion.endsWith(".beta")) {
            // For example, "2.3.0.beta" splits to "2.3.0", which gives "rollback_2.3.0.apk"; the
            // exists check below skips the copy when that version is already backed up.
            val backupFileName = "rollback_" + newVersion.split(".beta")[0] + ".apk"
            val backupDir: File? = getStorageDir("backup")
            if (backupDir != null) {
                val rollbackFile = File(backupDir, backupFileName)
                if(!rollbackFile.exists()) {
                    CommUtil.runOnWorkThread(RollbackBackupTask(backupDir, rollbackFile))
                }
            }
        }
    }

    /**
     * 后台清空备份目录并拷贝当前安装包
     */
    internal class RollbackBackupTask(private val backupDir: File, private val rollbackFile: File): ValueHolder<Unit> {

        /**
         * 返回一个结果
         */
        override fun setValue(data: Unit) { }

        /**
         * The work happens when the value is requested, not when the task is constructed.
         */
        override fun getValue() {
            clearAndCopyApk()
        }

        /**
         * Deleting the whole directory first leaves only the newest rollback APK, and copyTo
         * recreates the parent directory. Any failure, such as a missing source or a failed copy,
         * is swallowed, so no backup is left and nothing is reported.
         */
        fun clearAndCopyApk() {
            try {
                //清空备份文件夹
                backupDir.deleteRecursively()
                //拷贝当前安装包到备份文件夹以便在发现问题的时候可以进行版本回滚
                val backupFromFile = File(AppUtils.getContext().packageManager.getApplicationInfo(AppUtils.getContext().packageName, 0).sourceDir)
                backupFromFile.copyTo(rollbackFile)
            } catch (e: Exception) {

            }
        }

    }

    /**
     * 清理缓存
     * @param callback  清理完成或失败后均回调null
     */
    fun clearAllCache(callback: ResultCallback<Void>) {
        // Starting a clear cancels any running size calculation or earlier clear, because both
        // share this one disposable.
        disposable?.dispose()

        // The deleted paths include the external files directory, which is normally storageRoot,
        // so downloads and rollback backups stored there are removed as well.
        disposable = Single.create { e: SingleEmitter<Boolean> ->
            clearAllCacheFiles(e)
        }
            .compose(TaskTransformer())
            .subscribe({
                disposable?.dispose()
                // Only a successful clear resets the stored size to zero; a failure keeps the
                // previous value, and the callback receives null in both cases.
                PublicPreferences.setLastCheckedCacheSize(0f)
                callback.onResult(null)
            }, {
                disposable?.dispose()
                callback.onResult(null)
            })
    }

    /**
     * 下载文件到缓存目录当中然后通过回调返回
     * @param url       要加载的文件地址
     * @param fileName  储存的文件名，默认为从url取最后的[substring(url.lastIndexOf('/') + 1)]
     * @param fileType  储存的子目录
     * @param callback  下载完成错误均会返回，null表示失败，否则返回成功缓存的文件的绝对路径
     */
    fun downloadFile(
        url: String?,
        fileType: String,
        fileName: String? = null,
        callback: ResultCallback<String>? = null
    ): ValueHolder<*>? {
        if (url.isNullOrBlank()) {
            callback?.onResult(null)
            return null
        }

        //地址需要存储的文件名，默认从地址中获取
        val targetName = if (fileName.isNullOrBlank()) url.substring(url.lastIndexOf('/') + 1) else fileName
        val targetFile = getCacheFile(targetName, fileType) ?: return null

        //如果本地已经存在同名文件的时候，直接返回该文件，不需要再次进行下载
        if (targetFile.exists()) {
            callback?.onResult(targetFile.absolutePath)
            return null
        }

        //如果上层父目录不存在则创建
        val parentDir = targetFile.parentFile
        if (parentDir == null || !parentDir.exists()) {
            parentDir?.mkdirs()
        }

        // Returns the started task so the caller can clear it; the early exits above return null
        // because no task was started.
        return CommUtil.runOnWorkThread(DownloadTask(url, targetFile, callback))
    }


    /**
     * 下载并保存文件
     */
    internal class DownloadTask(private val url: String, private val file: File, private val callback: ResultCallback<String>?): ValueHolder<String?> {
        /**
         * Only suppresses delivery in setValue; a download already running in getValue still
         * finishes and writes the file.
         */
        private var cleared = false

        /**
         * 取消加载任务
         */
        override fun clear() {
            cleared = true
        }

        /**
         * 返回一个结果
         */
        override fun setValue(data: String?) {
            if(!cleared) {
                callback?.onResult(data)
            }
        }

        /**
         * 加载的最终值
         */
        override fun getValue(): String? {
            // Reports the absolute path on success and null on any failure, and setValue passes
            // that on to the callback.
            return if(copyToTarget(url, file)) {
                file.absolutePath
            } else {
                null
            }
        }

    }

    /**
     * 将指定的文件中的数据写入用户指定的文件中
     * @param sourceUrl     资源文件的远程地址或者[assets://xxx.file]
     * @param targetFile    目标文件
     * @param targetUri     目标文件
     */
    internal fun copyToTarget(sourceUrl: String, targetFile: File? = null, targetUri: Uri? = null): Boolean {
        return try {
            // A file target takes precedence over a Uri; when neither is given the method returns
            // false without reading the source.
            val outputStream = if(targetFile != null) {
                FileOutputStream(targetFile)
            } else if(targetUri != null) {
                AppUtils.getContext().contentResolver.openOutputStream(targetUri)
            } else {
                null
            } ?: return false

            val `is`: InputStream
            if(sourceUrl.startsWith("assets://")) {
                val assetUrl = sourceUrl.replace("assets://", "")
                //读取APK中的指定文件
                val afd = AppUtils.getContext().assets.openFd(assetUrl)
                `is` = afd.createInputStream()
            } else {
                val request = Request.Builder().url(sourceUrl).build()
                val response = OkHttpClient().newCall(request).execute()
                // A non-success HTTP status fails the copy, so an error page body is never
                // saved as the file content.
                if (!response.isSuccessful) {
                    response.close()
                    outputStream.close()
                    throw IOException("HTTP " + response.code)
                }
                `is` = response.body!!.byteStream()
            }

            val bis = BufferedInputStream(`is`)
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            val buffer = ByteArray(1024)
            var len: Int

            while (true) {
                len = bis.read(buffer)
                if(len == -1) break
                outputStream.write(buffer, 0, len)
            }

            outputStream.flush()
            outputStream.close()
            bis.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes the partial file so that downloadFile's exists check does not treat it as a
            // finished download. A Uri target is left as it is.
            targetFile?.delete()
            false
        }
    }

    /**
     * 在缓存路径上产生一个指定的文件对象
     * @param filename  在缓存文件夹中生产的文件
     * @param fileType  根据用途要求用来区分存储的类型即子目录
     * @param createFile    如果文件不存在是否需要创建
     * @return 存储根目录不可用或创建失败时返回null
     */
    fun getCacheFile(filename: String, fileType: String, createFile: Boolean = false): File? {
        var fileName = filename
        // Only the last path segment is kept, for example "a/b/c.txt" becomes "c.txt", so a caller
        // cannot escape the fileType directory with slashes.
        if (fileName.contains('/')) {
            fileName = fileName.substring(fileName.lastIndexOf('/') + 1)
        }
        if(storageRoot.isNullOrEmpty()) return null

        var targetFile: File? = null
        try {
            //在应用文件夹中找到指定的文件夹
            val dir = File(storageRoot, fileType)
            if (!dir.exists()) {
                // The type directory is created even when createFile is false. Any exception makes
                // the method return null.
                dir.mkdirs()
            }

            //找到指定的文件
            val file = File(dir, fileName)
            //文件不存在的时候创建对应的文件
            if (createFile && !file.exists()) {
                file.createNewFile()
            }
            targetFile = file
        } catch (e: Exception) {

        }
        return targetFile
    }

    /**
     * 来获取缓存的主目录
     */
    fun getCacheDirPath(): String {
        return cacheDirPath
    }

    /**
     * 获取缓存路径上的总的缓存大小
     * @param callback  onResult的结果单位为M
     */
    fun getTotalCacheSize(callback: ResultCallback<Float>) {
        disposable?.dispose()
        disposable = Single.create { e: SingleEmitter<Float> ->
            calculateTotalCacheSize(e)
        }
            .compose(TaskTransformer())
            .subscribe({ value ->
                disposable?.dispose()
                callback.onResult(value)
                // The size is stored in megabytes; on failure the callback gets 0f and the stored
                // value is left unchanged.
                PublicPreferences.setLastCheckedCacheSize(value)
            }, {
                disposable?.dispose()
                callback.onResult(0f)
            })
    }

    /**
     * 获取指定类型的缓存目录
     * @param fileType  根据用途要求用来区分存储的类型即子目录
     */
    fun getStorageDir(fileType: String): File? {
        if(storageRoot.isNullOrBlank()) return null

        var dir: File? = null
        try {
            val storageDir = File(storageRoot, fileType)
            if (!storageDir.exists()) {
                // The results of mkdirs and mkdir are not checked, so the returned File can name a
                // directory that does not exist.
                storageDir.mkdirs()
                storageDir.mkdir()
            }
            dir = storageDir
        } catch (e: Exception) {

        }
        return dir
    }

    /**
     * 获取指定文件夹中的文件总大小
     */
    fun getFolderSize(file: File): Long {
        var totalSize: Long = 0
        try {
            // If listing fails, the catch returns whatever was summed before the failure, so an
            // unreadable or missing folder counts as 0.
            val fileList = file.listFiles()
            for (child in fileList) {
                totalSize += if (child.isDirectory) getFolderSize(child) else child.length()
            }
        } catch (e: Exception) {

        }

        return totalSize
    }

    /**
     * （耗时操作）计算总的缓存大小
     * 结果单位为M，通过e返回
     */
    private fun calculateTotalCacheSize(e: SingleEmitter<Float>) {
        // Covers the internal cache, the external cache and the external files directory; the
        // internal files directory is neither counted here nor cleared.
        var totalSize: Long = getFolderSize(File(cacheDirPath))
        externalCacheDirPath?.let {
            if(it.isNotBlank()) {
                totalSize += getFolderSize(File(it))
            }
        }
        externalFilesDirPath?.let {
            if(it.isNotBlank()) {
                totalSize += getFolderSize(File(it))
            }
        }

        // totalSize / 1024 is Long division and only the last step is float, so 1,572,864 bytes
        // gives 1536, then 1.5 MB, and 1,500 bytes gives 1, then about 0.00098 MB.
        e.onSuccess(totalSize / 1024 / 1024f)
    }


    /**
     * (耗时操作)清空所有的缓存文件
     */
    private fun clearAllCacheFiles(e: SingleEmitter<Boolean>) {
        deletePath(cacheDirPath)
        deletePath(externalCacheDirPath)
        deletePath(externalFilesDirPath)

        e.onSuccess(true)
    }

    /**
     * 删除整个文件夹
     */
    private fun deletePath(dirPath: String?) {
        // A null or blank path means that storage is unavailable, so there is nothing to delete.
        if(dirPath.isNullOrBlank()) return

        val dir = File(dirPath)
        if(dir.exists()) {
            dir.deleteRecursively()
        }
    }

    /**
     * 获取文件对应的Uri
     */
    fun getUriForFile(file: File, isPublic: Boolean = false): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isPublic) {
            GenericFileProvider.getUri(file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Disposes the shared subscription and reports null, the same as the completion handlers in
     * clearAllCache.
     */
    private class ClearOldCacheSuccess(private val callback: ResultCallback<Void>): (Boolean?) -> Unit {
        override fun invoke(t: Boolean?) {
            disposable?.dispose()
            callback.onResult(null)
        }
    }

    /**
     * Reports null on failure, so callers cannot tell it apart from success.
     */
    private class ClearOldCacheFailure(private val callback: ResultCallback<Void>): (Throwable?) -> Unit {
        override fun invoke(t: Throwable?) {
            disposable?.dispose()
            callback.onResult(null)
        }
    }
}
