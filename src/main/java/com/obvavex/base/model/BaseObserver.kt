package com.obvavex.base.model

import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.util.CommUtil
import io.reactivex.disposables.Disposable
import app.module.AppNavigator
import observer.EventObserver

/**
 * 自定义RxJava观察者基类
 * <p/>
 * 提供统一的错误处理、日志输出、订阅关系管理功能。
 * <p/>
 * <b>主要功能：</b>
 * <ul>
 *     <li>统一错误处理和Toast提示</li>
 *     <li>将Disposable订阅关系交给指定Activity或当前Activity管理</li>
 *     <li>防抖动机制，避免重复显示错误消息</li>
 *     <li>user-2错误时提示未登录并跳转登录页</li>
 *     <li>错误信息中文化转换</li>
 * </ul>
 *
 * <p/>
 * <b>错误类型处理：</b>
 * <ul>
 *     <li>Unable to resolve host - 显示"网络异常，请检查网络"</li>
 *     <li>failed/java.lang/No message等 - 显示"服务器错误,请稍后重试"</li>
 *     <li>user-2错误 - 显示"用户未登录"并跳转登录页</li>
 *     <li>其他错误 - 显示原始错误信息</li>
 * </ul>
 *
 * <p/>
 * <b>注意事项：</b>
 * <ul>
 *     <li>user-2错误的提示有独立的防抖机制（20秒）</li>
 * </ul>
 *
 * @param <T> 数据类型
 */
abstract class BaseObserver<T>(
    private var activity: BaseActivity? = null,
    private var useGlobalActivity: Boolean = true
) : EventObserver<T>() {

    /**
     * 成功回调方法
     * <p/>
     * 子类重写此方法来处理成功返回的数据。
     *
     * @param t 返回的数据对象
     */
    open fun onSuccess2(t: T) {}

    /**
     * 订阅时绑定Activity
     * <p/>
     * 将Disposable交给指定的Activity管理；未指定时按需交给当前Activity。
     *
     * @param d 返回的Disposable对象
     */
    public override fun onSubscribe(d: Disposable) {
        // An explicitly passed activity takes precedence. With no activity and useGlobalActivity =
        // false, the Disposable is bound to nothing and must be disposed by whoever holds it.
        if (activity != null) {
            activity?.bindDisposable(this, d)
        } else if (useGlobalActivity) {
            AppUtils.currentActivity?.bindDisposable(this, d)
        }
    }

    /**
     * 错误处理方法
     * <p/>
     * 子类可以重写此方法来自定义错误处理逻辑。
     * 默认实现会根据错误类型显示相应的提示信息，或执行其他操作。
     *
     * @param code  错误代码
     * @param error 错误信息
     */
    open fun handleError(code: String, error: Throwable) {
        // Every error path first hides the loading popup, including user-2, before any toast or
        // logout is shown.
        AppUtils.hideLoading()
        CommUtil.logDebugDefault(error.message)
        if (code == "user-2") {
            // The 20 s window suppresses repeated toasts and logouts when several requests fail
            // with user-2 at once.
            if (CommUtil.isIntervalElapsed("codeLoginOut", 20000L)) {
                AppUtils.showToast("用户未登录")
                AccountManager.logout { v ->
                    run {
                        showLoginDialog(v)
                    }
                }
            }
        } else {
            val errorMessage = error.message ?: "服务器错误,请稍后重试"
            // Checks run in order, so a DNS failure is reported as a network problem even if the
            // text also matches the server-error patterns. The "com" check catches any message
            // containing those letters, such as host names, and replaces it with the generic text.
            val message = if (errorMessage.contains("Unable to resolve host")) {
                "网络异常，请检查网络"
            } else if (errorMessage.contains("failed") ||
                errorMessage
                    .contains("java.lang") || errorMessage
                    .contains("No message") ||
                errorMessage.contains("未知错误请联系管理员") ||
                errorMessage
                    .contains("<html>") || errorMessage.contains("com")
            ) {
                "服务器错误,请稍后重试"
            } else errorMessage

            val dialog: (String) -> Unit = { it ->
                AppUtils.showCenterToast(it)
            }
            // The default cache interval applies here, so identical bursts of failures show at
            // most one toast per window.
            if (CommUtil.isIntervalElapsed("onFail-message")) dialog(message)
        }
    }

    /**
     * 通知Activity解除此观察者的订阅
     */
    protected fun unbindObserver() {
        if (activity != null) {
            activity?.bindEventObserver(this)
        } else if (useGlobalActivity) {
            AppUtils.currentActivity?.bindEventObserver(this)
        }
    }

    /**
     * 错误回调方法
     * <p/>
     * 当网络请求或其他操作发生错误时自动调用。
     * 解除订阅、输出日志后以"500"错误码交给handleError处理。
     *
     * @param e 错误异常对象
     */
    override fun onError(e: Throwable) {
        // The observer is unbound before handleError runs, so an override that throws still leaves
        // the activity without this observer.
        unbindObserver() // 取消订阅
        CommUtil.logDebugDefault(e.message)
        handleError("500", e)
    }


    companion object {
        /**
         * 登出后的回调
         * <p/>
         * 未登录且存在当前Activity时跳转到登录页。
         *
         * @param v 回调参数
         */
        private fun showLoginDialog(v: Void?) {
            // Login state is checked again because this runs inside the logout callback, after the
            // moment the error was handled. currentActivity is read twice, so it can become null
            // between the check and the call below.
            if (!AccountManager.isLoggedIn && AppUtils.currentActivity != null) {
                val activity = AppUtils.currentActivity
                AppNavigator.openLogin(activity!!)
            }
        }
    }
}
