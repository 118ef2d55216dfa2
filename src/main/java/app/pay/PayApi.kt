/*
 * Builds payment and membership requests on HostConfig.testWealHost. createPreorder posts its
 * params as a body, while the two membership calls use GET. createPreorder reads PayState.payUse,
 * so PayDispatcher must set it before a channel starts.
 */
package app.pay

import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.BaseApi
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.entity.MemberInfo
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.pay.MemberListBean
import com.obvavex.base.pay.PayInfoEntity
import com.obvavex.base.pay.PayPlatform

object PayApi : BaseApi() {

    fun createPreorder(
        payPlatform: PayPlatform,
        buttonId: Long,
        moneyFen: Int,
        observer: ApiCallback<SimpleResult<PayInfoEntity>>
    ) {
        val url = HostConfig.testWealHost + "/wealth/api/pay_client/top_up_preorder"

        // Both "packageId" and "useId" take AccountManager.memberInfo.packageId, and the platform
        // and payUse are sent by enum name.
        val params = mapOf(
            "moneyFen" to moneyFen,
            "buttonId" to buttonId,
            "payPlatform" to payPlatform.name,
            "packageId" to AccountManager.memberInfo.packageId,
            "useId" to AccountManager.memberInfo.packageId,
            "payUse" to PayState.payUse.name
        )

        postWithBody(url, params, observer)
    }

    fun getMembership(observer: ApiCallback<PageResult<MemberInfo>>) {
        val url = "${HostConfig.testWealHost}/wealth/api/member/membership"

        doGet(url, null, observer)
    }

    fun getMembershipFeeList(observer: ApiCallback<PageResult<MemberListBean>>) {
        val url = "${HostConfig.testWealHost}/wealth/api/pay_client_setting/v2/membership_fee_setting"

        // The membership fee request sends the same packageId, here as "payUseId".
        val params = mapOf(
            "payUseId" to AccountManager.memberInfo.packageId
        )

        doGet(url, params, observer)
    }
}
