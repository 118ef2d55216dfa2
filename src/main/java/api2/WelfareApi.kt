/*
 * Wraps the welfare and wealth HTTP endpoints in one singleton built on BaseApi. Most methods join
 * a HostConfig host to a fixed path, add a query or body map, and pass the caller's ApiCallback
 * straight to doGet or postWithBody, so results arrive through that callback. The history calls
 * page by cursor, with nextId supplied by the caller. Cash-out is the one two-step call: it
 * fetches a token from AppContext first and posts the apply request from inside that callback.
 */
package api2

import com.obvavex.base.app.AppContext
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.BaseApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.fund.model.AmountEntity
import com.obvavex.fund.model.KCoinUseEntity
import com.obvavex.fund.model.RechargeConfigEntity
import com.obvavex.fund.model.RechargeHistoryEntity
import com.obvavex.fund.model.VipRechargeHistoryEntity
import com.obvavex.fund.model.WithdrawItemEntity

object WelfareApi : BaseApi() {
    // 获取支付配置
    fun fetchPaySettings(observer: ApiCallback<PageResult<RechargeConfigEntity>>) {
        doGet(
            HostConfig.testWealHost + "/wealth/api/pay_setting/v2/pay_settings",
            null, observer
        )
    }

    // 获取提现配置
    fun fetchWithdrawInfo(observer: ApiCallback<PageResult<WithdrawItemEntity>>) {
        doGet(
            HostConfig.testMiniHost + "/welfare/cash/out/info",
            null, observer
        )
    }

    // 拉取VIP开通记录
    fun fetchVipRechargeHistory(
        nextId: Long, observer: ApiCallback<PageResult<VipRechargeHistoryEntity>>
    ) {
        // nextId goes out as a query parameter, so each call asks for the page that follows that
        // cursor; the same pattern repeats in the other history calls.
        doGet(
            HostConfig.testWealHost + "/wealth/api/membership_expand_log/list_by_cursor",
            mapOf("nextId" to nextId), observer
        )
    }

    // 申请提现
    fun applyCashOut(configId: Long, observer: ApiCallback<SimpleResult<Boolean?>>) {
        // The apply request is sent only after fetchToken hands back a token, so the observer's
        // result comes from the later post and not from this call.
        AppContext.fetchToken { token ->
            postCashOut(configId, observer, token)
        }
    }

    // 申请注销账号
    fun logOffAccount(observer: ApiCallback<BaseResult>) {
        // The logoff body carries only the fixed logoffAction value and no caller input.
        postWithBody(
            HostConfig.testMiniHost + "/welfare/ac_user/logoff",
            mapOf("logoffAction" to 5), observer
        )
    }

    // 拉取充值记录
    fun fetchRechargeHistory(
        nextId: Long,
        observer: ApiCallback<PageResult<RechargeHistoryEntity>>
    ) {
        doGet(
            HostConfig.testWealHost + "/wealth/api/pay_order/v2/pay_record",
            mapOf("nextId" to nextId), observer
        )
    }

    // 拉取K币消耗记录
    fun fetchKCoinUseHistory(
        nextId: Long,
        observer: ApiCallback<PageResult<KCoinUseEntity>>
    ) {
        doGet(
            "/cdp/payment/purchased_logs",
            mapOf("nextId" to nextId), observer
        )
    }

    // 拉取余额
    fun fetchCashBalance(observer: ApiCallback<SimpleResult<AmountEntity>>) {
        doGet(HostConfig.testMiniHost + "/welfare/account/cash/balance", null, observer)
    }

    // 拉取coin余额
    fun fetchCoinBalance(observer: ApiCallback<SimpleResult<AmountEntity>>) {
        doGet(HostConfig.testMiniHost + "/welfare/account/coin/balance", null, observer)
    }

    /**
     * Private, so the token can only come from applyCashOut; the chosen withdrawal configId and
     * that token travel together in the body.
     */
    private fun postCashOut(
        configId: Long, observer: ApiCallback<SimpleResult<Boolean?>>, token: String
    ) {
        postWithBody(
            HostConfig.testMiniHost + "/welfare/cash/out/apply",
            mapOf("configId" to configId, "neteaseToken" to token), observer
        )
    }
}
