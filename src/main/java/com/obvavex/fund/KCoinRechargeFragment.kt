/*
 * Shows a two-column grid of recharge options fetched by WelfareApi.fetchPaySettings, lets the
 * user pick an option and one of two payment channels, and passes the choice to
 * PayDispatcher.startPay. selectedId, selectedMoneyFen and payType are shared state: item taps and
 * the first successful load set them, selectPayChannel sets payType, and onPayClicked reads all
 * three. Setup runs once, from the first onResume: initView wires listeners and the adapter, then
 * loadRechargeConfig fetches data and preselects the first entry. An optional "tip" argument read
 * in onCreate is shown above the list.
 */
package com.obvavex.fund

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import api2.WelfareApi
import app.pay.PayDispatcher
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.pay.PayUse
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.SpanUtils
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.base.web.WebViewActivity
import com.obvavex.fund.databinding.FundFragmentRechargeBinding
import com.obvavex.fund.model.RechargeConfigEntity

class KCoinRechargeFragment : BaseFragment() {
    /**
     * Created lazily on first access and then reused, so onCreateView always returns the same
     * view.
     */
    private val binding by lazy { FundFragmentRechargeBinding.inflate(layoutInflater) }

    private var adapter: BaseQuickAdapter<RechargeConfigEntity, BaseViewHolder>? = null
    /**
     * Keeps initView and loadRechargeConfig to the first onResume, so later resumes do not rebuild
     * the list.
     */
    private var initialized: Boolean = false

    /**
     * Price of the chosen option in fen; stays 0 until a load succeeds or an item is tapped, and
     * is sent as both event price and payment amount.
     */
    private var selectedMoneyFen = 0

    /**
     * Stays 0L until the first successful load or an item tap.
     */
    private var selectedId: Long = 0L
    // 1 = Alipay, 2 = WeChat
    private var payType: Int = 2
    private var tip = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null argument becomes empty, so tvNeed keeps its layout visibility.
        tip = arguments?.getString("tip", "") ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        AnalyticsEvent.MemberKShowEvent.report()
        // An empty or whitespace-only tip leaves tvNeed untouched.
        if (tip.isNotBlank()) {
            binding.tvNeed.visibility = View.VISIBLE
            binding.tvNeed.text = tip
        }

        binding.flBao.setOnClickListener(::onAliClicked)
        binding.flWei.setOnClickListener(::onWeChatClicked)

        // Each bracketed title is followed by setClickSpan, which routes its taps to the matching
        // agreement handler.
        SpanUtils.with(binding.tvAgree)
            .append("5、点击充值即表示您已阅读并同意")
            .append("《用户服务协议》")
            .setClickSpan(AppUtils.getColor(R.color.gray_b5b7bf), true, ::onServiceAgreementClicked)
            .append("和")
            .append("《隐私协议》")
            .setClickSpan(AppUtils.getColor(R.color.gray_b5b7bf), true, ::onPrivacyClicked)
            .create()

        binding.rcList.layoutManager = GridLayoutManager(baseActivity, 2)
        this.adapter = object : BaseQuickAdapter<RechargeConfigEntity, BaseViewHolder>(
            binding.rcList,
            R.layout.fund_item_recharge,
            null
        ) {
            override fun convert(holder: BaseViewHolder?, item: RechargeConfigEntity?, position: Int, isScrolling: Boolean) {
                if (holder == null) return
                item?.also {
                    holder.setVisible(R.id.tvState, it.isLabel)
                    // A tap copies the item into the selection, sets channel visibility, and
                    // preselects a channel. notifyDataSetChanged then rebinds every row so
                    // ivSelect follows the new selectedId.
                    holder.itemView.setOnClickListener {
                        selectedId = item.id
                        selectedMoneyFen = item.moneyFen
                        // With isShowAllPay true both channels show. With it false, isShowOnlyAli
                        // true shows only flBao and false shows only flWei.
                        binding.flBao.visibility = if (item.isShowAllPay || item.isShowOnlyAli) View.VISIBLE else View.GONE
                        binding.flWei.visibility = if (item.isShowAllPay || !item.isShowOnlyAli) View.VISIBLE else View.GONE
                        // Items with isShowOnlyAli preselect type 1, and all others type 2, even
                        // when both channels are visible.
                        selectPayChannel(item.isShowOnlyAli)
                        notifyDataSetChanged()
                    }
                    holder.setText(R.id.tvMoney, CommUtil.formatCents(it.moneyFen).toString())
                    // A positive extra adds bonus text; for example, moneyFen 600 and extra 60
                    // give "600K币 送60K币".
                    holder.setText(R.id.tvAmount, if (it.extra > 0) {
                        "${it.moneyFen}K币 送${it.extra}K币"
                    } else {
                        "${it.moneyFen}K币"
                    })
                    // The check mark shows only on the row whose id matches selectedId.
                    holder.setVisible(R.id.ivSelect, it.id == selectedId)
                }
            }
        }

        binding.rcList.adapter = adapter
        binding.tvGo.setOnClickListener(::onPayClicked)
    }

    /**
     * The chosen channel gets its check mark and the red border, and the other gets the gray
     * border. payType becomes 1 when isShowOnlyAli is true, otherwise 2.
     */
    private fun selectPayChannel(isShowOnlyAli: Boolean) {
        binding.ivAliChoose.visibility = if (isShowOnlyAli) View.VISIBLE else View.GONE
        binding.ivWeChatChoose.visibility = if (isShowOnlyAli) View.GONE else View.VISIBLE
        binding.flWei.setBorderColor(AppUtils.getColor(if (isShowOnlyAli) {
            R.color.gray_d1d1d1
        } else {
            R.color.red_ff3403
        }))
        binding.flBao.setBorderColor(AppUtils.getColor(if (isShowOnlyAli) {
            R.color.red_ff3403
        } else {
            R.color.gray_d1d1d1
        }))
        payType = if (isShowOnlyAli) {
            1
        } else {
            2
        }
    }

    private fun onAliClicked(view: View) {
        // Tapping the channel that is already selected returns at once, so nothing is redone.
        if (binding.ivAliChoose.isVisible) return
        selectPayChannel(isShowOnlyAli = true)
    }

    private fun onWeChatClicked(view: View) {
        if (binding.ivWeChatChoose.isVisible) return
        selectPayChannel(isShowOnlyAli = false)
    }

    /**
     * Sends whatever selection and channel are stored when the button is tapped.
     */
    private fun onPayClicked(view: View) {
        AnalyticsEvent.PayPurchaseClickEvent.report(
            2,
            price = selectedMoneyFen
        )

        // baseActivity!! throws if the fragment has no activity at this point.
        PayDispatcher.startPay(baseActivity!!, selectedId, selectedMoneyFen, payType, PayUse.FOR_BALANCE)
    }

    private fun onServiceAgreementClicked(view: View) {
        // WebViewActivity.start opens the page only when its network check passes.
        WebViewActivity.start(baseActivity!!, HostConfig.getUserPortUrl())
    }

    private fun onPrivacyClicked(view: View) {
        WebViewActivity.start(baseActivity!!, HostConfig.getAgreementUrl())
    }

    /**
     * The loading indicator stays up until onSuccess dismisses it.
     */
    private fun loadRechargeConfig() {
        showLoading()
        WelfareApi.fetchPaySettings(object : ApiCallback<PageResult<RechargeConfigEntity>>() {
            override fun onSuccess(result: PageResult<RechargeConfigEntity>) {
                dismissLoading()
                // A result with notEmpty false leaves the list and the selection unchanged.
                // Otherwise the first entry is preselected exactly as a tap would.
                result.takeIf { it.notEmpty }
                    ?.also {
                        val item = it.data!![0]
                        selectedId = item.id
                        selectedMoneyFen = item.moneyFen

                        binding.flBao.visibility = if (item.isShowAllPay || item.isShowOnlyAli) View.VISIBLE else View.GONE
                        binding.flWei.visibility = if (item.isShowAllPay || !item.isShowOnlyAli) View.VISIBLE else View.GONE

                        selectPayChannel(item.isShowOnlyAli)
                        // The data is set after the selection is chosen, so the first bind already
                        // shows the check on the first entry.
                        adapter?.setNewData(result.data)
                    }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Setup waits for onResume, so initView runs after onCreateView has returned the binding's
        // root.
        if (!initialized) {
            initialized = true
            initView()
            loadRechargeConfig()
        }
    }

    companion object {
    }
}
