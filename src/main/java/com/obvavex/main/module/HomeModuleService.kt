/*
 * Backs the home service with shared state and calls. It exposes the compilation and episode held
 * by HomeVideoManager, starts a group list fetch, and clears the skip flag when logging is turned
 * off. It also loads the first page of watch history and turns that API outcome into a single list
 * callback.
 */
package com.obvavex.main.module

import api.CompilationApi
import app.home.HomePrefs
import app.home.video.HomeVideoManager
import app.home2.HomeCallback
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.Episode
import com.obvavex.base.model.entity.PageResult

object HomeModuleService :HomeCallback{

    override fun onInit() {
    }

    /**
     * 日志开关变动：关闭时重置跳过标记
     */
    override fun onLogChanged(enable: Boolean) {
        if (!enable) {
            HomePrefs.instance.setSkipRed(false)
        }
    }

    /**
     * 获取当前合集
     */
    fun getCurrentCompilation(): Compilation? {
        return HomeVideoManager.compilation
    }

    /**
     * 获取当前选集
     */
    fun getCurrentEpisode(): Episode? {
        return HomeVideoManager.episode
    }

    /**
     * 获取分组列表
     */
    fun getGroup() {
        // The result handler is empty, so this call starts the load and hands nothing back to the
        // caller.
        HomeVideoManager.instance.fetchGroupList {  }
    }

    fun getWatchRecord(callback: ResultCallback<List<Compilation>?>) {
        // Only page 1 is requested; later pages of the history are not loaded here.
        CompilationApi.getUserHistory(1, WatchRecordCallback(callback))
    }

    /**
     * Gives the caller one onResult call: the page data when the page is not empty, or a new empty
     * list when it is empty or on any error.
     */
    private class WatchRecordCallback internal constructor(private val callback: ResultCallback<List<Compilation>?>) : ApiCallback<PageResult<Compilation>>() {
        override fun onSuccess2(result: PageResult<Compilation>) {
            if (result.notEmpty) {
                callback.onResult(result.data)
            } else {
                callback.onResult(ArrayList())
            }
        }

        override fun handleError(code: String, e: Throwable) {
            callback.onResult(ArrayList())
        }
    }
}
