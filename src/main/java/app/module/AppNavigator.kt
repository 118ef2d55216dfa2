/*
 * Routes navigation and a few data loads to the account, fund and home service singletons, and to
 * a web view for the agreement and privacy pages. Each method fetches its service instance and
 * forwards the call. When that lookup returns null, the safe call skips the work, so nothing opens
 * and no callback fires.
 */
package app.module

import android.content.Context
import com.obvavex.base.activity.SplashActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.module.service.AccountService
import com.obvavex.base.module.service.FundService
import com.obvavex.base.module.service.HomeService
import com.obvavex.base.web.WebViewActivity

object AppNavigator {

    fun openUserAgreement(context: Context) {
        WebViewActivity.start(context, HostConfig.getAgreementUrl())
    }

    fun openPrivacyPolicy(context: Context) {
        WebViewActivity.start(context, HostConfig.getUserPortUrl())
    }

    fun openLogin(context: Context, toPosition: Int = -1) {
        AccountService.getInstance()?.openLoginPage(context, false, toPosition)
    }

    fun openBindMobile(context: Context) {
        AccountService.getInstance()?.openBindMobilePage(context)
    }

    fun openMain(box: SplashActivity.Box?) {
        // The page opens from the activity AppUtils reports as current, not from a caller-supplied
        // context, so this needs an activity in front.
        HomeService.getInstance()?.openMainPage(AppUtils.getCurrentActivity(), box)
    }

    fun openWatchRecord(context: Context) {
        HomeService.getInstance()?.openWatchRecordPage(context)
    }

    /**
     * With no home service instance the callback is never invoked, so a caller waiting on it gets
     * no result.
     */
    fun loadWatchRecord(callback: ResultCallback<List<Compilation>?>) {
        HomeService.getInstance()?.getWatchRecord(callback)
    }

    fun openWithdraw(context: Context) {
        FundService.getInstance()?.openWithdrawPage(context)
    }

    fun openMyLike(context: Context) {
        HomeService.getInstance()?.openMyLikePage(context)
    }

    fun openMainTab(targetTab: Int) {
        HomeService.getInstance()?.openMainPageSwitchToTab(targetTab)
    }

    fun openTeenMain(context: Context) {
        HomeService.getInstance()?.openTeenMainPage(context)
    }

    fun openBingeWatchDetails(context: Context) {
        HomeService.getInstance()?.openBingeWatchDetailsPage(context)
    }

    fun openCompilation(
        context: Context,
        title: String? = "",
        position: Int = 0,
        type: Int = 0,
        needLogin: Boolean = false,
        compilation: Compilation? = null
    ) {
        // The fourth argument is always 0L and the sixth always false, so callers cannot set them;
        // the remaining arguments pass through in order.
        HomeService.getInstance()?.openCompilationPage(context, title, position, 0L, type, false, needLogin, compilation)

    }
}
