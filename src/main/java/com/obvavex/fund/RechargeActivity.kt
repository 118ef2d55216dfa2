/*
 * Sells VIP membership: it loads the plans, lets the user pick a plan and a payment method, and
 * gates the purchase behind an agreement checkbox. The plan list comes from PayApi, and the first
 * plan is preselected. A tap on a plan copies its id, price and payment flags into shared fields.
 * The adapter re-renders each item against memberId to highlight the selection. The buy button and
 * AgreementDialog both read memberId, moneyFen and payType, and both hand off to
 * PayDispatcher.startPay.
 */
package com.obvavex.fund

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.module.AppNavigator
import app.pay.PayApi
import app.pay.PayDispatcher
import app.ui.dialog.BaseDialog
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.pay.MemberListBean
import com.obvavex.base.pay.PayUse
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.SpanUtils
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.base.web.WebViewActivity
import com.obvavex.fund.databinding.FundActivityRechargeNewBinding
import com.obvavex.fund.databinding.FundDialogAgreenBinding

class RechargeActivity : BaseActivity() {
    companion object Launcher {

        /**
         * Stores the two timestamps in the global HostConfig rather than in the Intent, so they
         * apply process-wide and are overwritten by the next call; only tip travels as an extra.
         */
        fun start(context: Context, activityStart: Long = 0L, reminderTime: Long = 0L, tip: String = "") {
            val agent = Intent(context, RechargeActivity::class.java)
            HostConfig.activityStart = activityStart
            HostConfig.reminderTime = reminderTime
            agent.putExtra("tip",tip)
            context.startActivity(agent)
        }
    }

    private val binding: FundActivityRechargeNewBinding by lazy {
        FundActivityRechargeNewBinding.inflate(layoutInflater)
    }

    /**
     * Id of the selected plan; 0 means nothing is selected, which the buy button rejects.
     */
    private var memberId = 0L
    private var tip: String? = ""
    /**
     * Current price of the selected plan, in fen (cents), taken from nowMoneyFen and passed
     * unchanged to analytics and payment.
     */
    private var moneyFen = 0
    // 1：选中 flBao 支付方式，2：选中 flWei 支付方式
    private var payType = 2
    private var adapter: BaseQuickAdapter<MemberListBean, BaseViewHolder>? = null

    /**
     * 切换付款方式：true 选中 flBao，false 选中 flWei
     */
    private fun selectTab(isOk: Boolean){
        // Both lines set weiText, so the second call decides its colour.
        binding.weiText.setTextColor(AppUtils.getColor(if (isOk) R.color.white else R.color.color_ffecca))
        binding.weiText.setTextColor(AppUtils.getColor(if (isOk) R.color.color_ffecca else R.color.white))

        // Swaps the two background colours so the chosen method gets color_3B2819 and the other
        // gets color_1f1a18.
        binding.flWei.setColorNormal(AppUtils.getColor(if (isOk) R.color.color_1f1a18 else R.color.color_3B2819))

        binding.flBao.setColorNormal(AppUtils.getColor(if (isOk) R.color.color_3B2819 else R.color.color_1f1a18))

        payType = if (isOk) 1 else 2
    }

    /**
     * Fetches the plans and preselects the first one with the same field updates as an item tap,
     * before handing the list to the adapter.
     */
    private fun loadMembers(){
        showLoading()
        PayApi.getMembershipFeeList(object : ApiCallback<PageResult<MemberListBean>>() {
            override fun onSuccess(result: PageResult<MemberListBean>) {
                hideLoading()
                if (result.notEmpty) {
                    val item = result.data!![0]
                    memberId = item.id
                    moneyFen = item.nowMoneyFen

                    // Example: isShowAllPay=false and isShowOnlyAli=true shows only flBao, and
                    // selectTab(true) then sets payType 1. With both flags false, only flWei shows
                    // and payType becomes 2.
                    binding.flBao.visibility = if (item.isShowAllPay || item.isShowOnlyAli) View.VISIBLE else View.GONE
                    binding.flWei.visibility = if (item.isShowAllPay || !item.isShowOnlyAli) View.VISIBLE else View.GONE

                    binding.tvTip.visibility =  if (item.introduce.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.tvTip.text = item.introduce
                    // Selects the method matching the visible button, so payType never points at a
                    // hidden option.
                    selectTab(item.isShowOnlyAli)
                    // Safe call because adapter is created in initView, which onCreate runs after
                    // loadMembers. The list is only filled if this callback fires after initView.
                    adapter?.setNewData(result.data)
                }
            }
        })
    }

    private fun initView(){
        binding.recordButton.setOnClickListener {
            KCoinRecordActivity.start(this)
        }

        // Each click span colours and links only the segment appended just before it.
        SpanUtils.with(binding.tipAgreeText)
            .append("温馨提示：\n1、开通VIP会员或自动续费功能前，请您查阅")
            .append("《用户服务协议》")
            .setClickSpan(AppUtils.getColor(R.color.color_949494), true){
                WebViewActivity.start(this,HostConfig.getUserPortUrl())
            }
            .append("和")
            .append("《支付协议》")
            .setClickSpan(AppUtils.getColor(R.color.color_949494), true){
                WebViewActivity.start(this,HostConfig.memberServiceUrl)
            }
            .append("\n2、开通VIP会员后5分钟内未到账，请退出APP后重新进入尝试；\n3、VIP会员时长中，1个月=30天；\n4、如有其他疑问，请设置页")
            .append("联系客服")
            .setClickSpan(AppUtils.getColor(R.color.color_949494), true){
                WebViewActivity.start(this,HostConfig.chatUrl)
            }
            .create()

        SpanUtils.with(binding.agreeText)
            .append("我已阅读并同意")
            .append("《支付协议》")
            .setClickSpan(AppUtils.getColor(R.color.white), true){
                WebViewActivity.start(this,HostConfig.memberServiceUrl)
            }
            .append("（含自动续费协议）")

            .create()

        AnalyticsEvent.PurchaseMembershipShowEvent.report()

        binding.flBao.setOnClickListener {
            selectTab(true)
        }

        binding.flWei.setOnClickListener {
            selectTab(false)
        }

        // Agreement state is kept in isSelected, not a checked state. It is toggled by hand here
        // and read by goButton.
        binding.agreeCheckBox.setOnClickListener {
            binding.agreeCheckBox.isSelected = !binding.agreeCheckBox.isSelected
        }

        // Horizontal strip of plan cards.
        binding.recordList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        adapter = object : BaseQuickAdapter<MemberListBean, BaseViewHolder>(binding.recordList,R.layout.fund_item_vip,null){
            override fun convert(
                helper: BaseViewHolder?,
                item: MemberListBean?,
                position: Int,
                isScrolling: Boolean
            ) {
                if (item == null || helper == null){
                    return
                }

                helper.getView<TextView>(R.id.tvBefore).apply {
                    // The struck-through original price shows only when it differs from the
                    // current price. For example, moneyFen 3000 and nowMoneyFen 1800 show a
                    // crossed-out "￥" plus the formatted 3000.
                    visibility = if (item.nowMoneyFen == item.moneyFen) View.GONE else View.VISIBLE
                    paint.isAntiAlias = true//抗锯齿
                    // Assigning flags replaces the whole flag set, so ANTI_ALIAS_FLAG is repeated
                    // here alongside the strike-through.
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG//中划线
                    text = "￥" + CommUtil.formatCents(item.moneyFen)
                }

                helper.setVisible(R.id.tvState,item.isLabel)
                helper.setText(R.id.tvState,item.labelTip)
                helper.itemView.setOnClickListener {
                    memberId = item.id
                    moneyFen = item.nowMoneyFen

                    binding.flBao.visibility = if (item.isShowAllPay || item.isShowOnlyAli) View.VISIBLE else View.GONE
                    binding.flWei.visibility = if (item.isShowAllPay || !item.isShowOnlyAli) View.VISIBLE else View.GONE

                    binding.tvTip.visibility =  if (item.introduce.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.tvTip.text = item.introduce

                    selectTab(item.isShowOnlyAli)
                    // With a single item there is nothing to scroll.
                    if (position == 0 && position == data.size - 1){

                    }else{
                        (binding.recordList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, (binding.recordList.width - helper.itemView.width) / 2)
                    }
                    // Rebinds every item so convert recolours the new selection and clears the old
                    // one.
                    notifyDataSetChanged()
                }
                helper.setText(R.id.tvMoney, CommUtil.formatCents(item.nowMoneyFen).toString())
                helper.setText(R.id.tvName,item.name)

                // Every colour and the check icon depend on item.id == memberId, so the selection
                // is stored only in memberId.
                helper.setTextColor(R.id.tvName,AppUtils.getColor(if (item.id == memberId )R.color.color_0e0c0b else R.color.color_FAF8F8))
                helper.setTextColor(R.id.tvMonetTip,AppUtils.getColor(if (item.id == memberId )R.color.color_7A2C06 else R.color.color_E9E9E9))
                helper.setTextColor(R.id.tvMoney,AppUtils.getColor(if (item.id == memberId )R.color.color_7A2C06 else R.color.color_E9E9E9))
                helper.setTextColor(R.id.tvBefore,AppUtils.getColor(if (item.id == memberId )R.color.color_937457 else R.color.gray_6d6d6d))
                helper.setVisible(R.id.ivSelect,item.id == memberId)
                helper.itemView.isSelected = item.id == memberId
            }
        }

        binding.recordList.adapter = adapter

        binding.goButton.setOnClickListener {
            // Checks run in this order: a selected plan, then a WeChat account on the vivo
            // channel, then the agreement, then payment.
            if (memberId == 0L) {
                showToast("请选择正确的会员选项")
                return@setOnClickListener
            }

            if (AccountManager.isWeChatAccount == false && PublicPreferences.getChannel().equals("vivo", ignoreCase = true)) {
                AppNavigator.openLogin(getContext())
                return@setOnClickListener
            }

            if (binding.agreeCheckBox.isSelected == false) {
               AgreementDialog(this).show()
                return@setOnClickListener
            }

            //统计开通会员入口点击
            AnalyticsEvent.PayPurchaseClickEvent.report(if(payType == 2) 1 else 2, 0, "",0, moneyFen)
            //启动会员支付
            PayDispatcher.startPay(this, memberId, moneyFen, payType, PayUse.FOR_MEMBERSHIP)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Closes the page once a VIP change leaves the user as VIP, for example after a successful
        // payment.
        observeId(ComponentHub.VIP_CHANGED){ _, _ ->
            if (AccountManager.memberInfo.isVIP){
                finish()
            }
        }

        setTransparentStatusBarForView(binding.vEmpty,true)

        // The text comes from start's "tip" extra and is null when the extra is absent.
        tip = intent.getStringExtra("tip")
        loadMembers()
        initView()
        setNavBarColor(R.color.black)
    }

    /**
     * Runs on every resume, so the avatar, uid and VIP expiry are refreshed after returning from
     * payment or login.
     */
    override fun onResume() {
        super.onResume()
        AppUtils.loadAvatar(AccountManager.userInfo.headerImage, binding.ivAvtar)
        binding.idText.text = PublicPreferences.getCurrentUid().toString()
        if (AccountManager.memberInfo.isVIP) {
            binding.vipStateText.text = AccountManager.memberInfo.vipDate
        } else {
            binding.vipStateText.text = "暂未开通VIP "
        }
    }

    /**
     * 未勾选协议时弹出的支付协议确认框
     */
    class AgreementDialog(private val activity: RechargeActivity) : BaseDialog(activity) {
        /**
         * Assigned in createView, which must run before initView reads it.
         */
        private lateinit var bindingDialog: FundDialogAgreenBinding

        override fun createView(context: Context): View {
            bindingDialog = FundDialogAgreenBinding.inflate(LayoutInflater.from(context))
            return bindingDialog.root
        }

        override fun initView(view: View) {
            AnalyticsEvent.PaymentReminderShowEvent.report()

            SpanUtils.with(bindingDialog.contentText)
                .append("如需开通，请先同意")
                .append("《支付协议》")
                .setClickSpan(AppUtils.getColor(R.color.main_0c0b), true){
                    WebViewActivity.start(activity,HostConfig.memberServiceUrl)
                }
                .append("（含自动续费协议）")
                .create()

            bindingDialog.cancelButton.setOnClickListener {
                AnalyticsEvent.PaymentReminderClickEvent.report(0, 0, "", 0, 0, 1)
                dismiss()
            }

            // Reached only from goButton after its plan and channel checks have passed. It ticks
            // the agreement so the next tap skips this dialog, then pays directly with the
            // activity's current selection, without the PayPurchaseClickEvent report.
            bindingDialog.confirmButton.setOnClickListener {
                AnalyticsEvent.PaymentReminderClickEvent.report(0, 0, "", 0, 0, 2)
                activity.binding.agreeCheckBox.isSelected = true
                //启动会员支付
                PayDispatcher.startPay(activity, activity.memberId, activity.moneyFen, activity.payType, PayUse.FOR_MEMBERSHIP)
                dismiss()
            }
        }
    }
}
