/*
 * Ties command observers registered with ComponentHub to the fragment's view lifecycle, reports
 * page start and end to Umeng analytics, and forwards dialog, toast and loading calls to the host
 * BaseActivity. Observers bound through bindDelegate or bindDelegates are kept in one map keyed by
 * command id and are all unregistered in onDestroyView.
 */
package com.obvavex.base.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.umeng.analytics.MobclickAgent
import java.util.LinkedHashMap
import com.bumptech.glide.RequestManager

open class BaseFragment : Fragment() {
    //组件命令回调
    private var delegates: MutableMap<Int, ComponentHub.ObserverCallback>? = null

    private var viewCreated = false

    private var initialized = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregister every stored pair before clearing, or ComponentHub would keep calling
        // callbacks of a view that no longer exists.
        delegates?.let {
            for (mutableEntry in it) {
                ComponentHub.getInstance().removeObserver(mutableEntry.key, mutableEntry.value)
            }
        }
        delegates?.clear()
    }

    override fun onPause() {
        super.onPause()
        // Uses the same class name as onPageStart in onResume, so each resume-to-pause span counts
        // as one page visit.
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    fun bindDelegate(id: Int, delegate: ComponentHub.ObserverCallback) {
        bindDelegates(intArrayOf(id), delegate)
    }

    fun bindDelegates(ids: IntArray, delegate: ComponentHub.ObserverCallback) {
        // Binding is skipped silently when the host is missing, is not a BaseActivity, or is
        // destroyed.
        if (!isActivityGone()) {
            if (delegates == null) {
                delegates = LinkedHashMap()
            }
            for (commandId in ids) {
                // Each id holds one callback, so rebinding an id first unregisters its previous
                // callback. For example, binding id 5 twice leaves only the second callback
                // registered.
                if (delegates!!.containsKey(commandId)) {
                    ComponentHub.getInstance()
                        .removeObserver(commandId, delegates!![commandId])
                    delegates!!.remove(commandId)
                }
                delegates!![commandId] = delegate
                ComponentHub.getInstance().addObserver(commandId, delegate)
            }
        }
    }

    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    fun getNavigator(): RequestManager? {
        return baseActivity?.getLoadingHelper()
    }

    /**
     * 页面[数据][控件]加载完成
     * */
    open fun onPageReady() {}

    fun isActivityGone(): Boolean {
        val baseActivity = baseActivity
        // True when there is no BaseActivity host, which includes a detached fragment, or when
        // that host is destroyed.
        return baseActivity == null || baseActivity.isDestroyed
    }

    fun isViewActive(): Boolean {
        return viewCreated && !isActivityGone() && isAdded && !isDetached && !isRemoving
    }

    fun isVisibleToUser(): Boolean {
        // A null host yields false, as does a hidden fragment.
        return !isHidden && baseActivity?.isInteractive() == true && isViewActive()
    }

    open fun onLazyLoad() {}

    /**
     * 显示确定取消弹窗
     * */
    fun showConfirmDialog(
        ensure: String,
        cancel: String = "取消",
        content: String,
        cancelable: Boolean = true,
        callback: ResultCallback<Boolean>? = null
    ) {
        baseActivity?.showConfirmDialog(ensure, cancel, content, cancelable, callback)
    }

    /** 显示浮层
     * @param value 内容
     * */
    fun showToast(value: String) {
        baseActivity?.showToast(value)
    }

    /**
     * 显示加载动画
     * @param outsideCancel 点击外部消失
     * */
    fun showLoading(outsideCancel: Boolean = false, text: String = "内容加载中…") {
        baseActivity?.showLoading(outsideCancel, text)
    }

    /**
     * 取消加载动画
     * */
    fun dismissLoading() {
        // When there is no BaseActivity host, the fallback hides the loading popup of the current
        // activity.
        baseActivity?.hideLoading() ?: AppUtils.hideLoading()
    }
}
