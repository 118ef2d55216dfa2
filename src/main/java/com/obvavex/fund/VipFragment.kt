/*
 * Shows membership price tiers in a horizontal list, lets the user pick one tier and a payment
 * channel, and starts payment once the agreement box is ticked. On the first onResume, initView
 * builds the UI and loadMemberList fetches the tiers and preselects the first one. Later, tier
 * taps and channel taps write the shared fields selectedMemberId, selectedMoneyFen and payType.
 * The pay button reads those fields, or shows AgreementDialog if the box is unticked; the dialog
 * ticks the box and starts payment with the same fields.
 */
package com.obvavex.fund

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pay.PayApi
import app.pay.PayDispatcher
import app.ui.dialog.BaseDialog
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.pay.MemberListBean
import com.obvavex.base.pay.PayUse
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.SpanUtils
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.base.web.WebViewActivity
import com.obvavex.fund.databinding.FundDialogAgreenBinding
import com.obvavex.fund.databinding.FundFragmentVipBinding

class VipFragment : BaseFragment() {
    /**
     * Inflated on first access and returned by every onCreateView call, so this fragment instance
     * always reuses one view tree.
     */
    private val binding by lazy { FundFragmentVipBinding.inflate(layoutInflater) }

    /**
     * Makes setup and the network load run only on the first resume; without it, listeners and the
     * list would be rebuilt and refetched on every return to this screen.
     */
    private var initialized = false

    /**
     * Assigned in initView, which runs before loadMemberList, so the load callback normally finds
     * it set.
     */
    private var adapter: BaseQuickAdapter<MemberListBean, BaseViewHolder>? = null

    /**
     * Stays 0 until a tier is loaded or tapped. Row binding compares it with each item id to pick
     * the wide width and the check mark, and it is sent to PayDispatcher.
     */
    private var selectedMemberId: Long = 0
    /**
     * The chosen tier's current price in fen (nowMoneyFen), used both for analytics and for the
     * payment request.
     */
    private var selectedMoneyFen: Int = 0
    // 1 = 支付宝, 2 = 微信
    private var payType: Int = 2

    companion object {

    }

    /**
     * Builds the agreement text, reports the page exposure, wires the tap handlers, and sets up
     * the tier list and its adapter.
     */
    private fun initView() {
        // 用户服务协议 & 支付协议 文本
        SpanUtils.with(binding.tvAgree)
            .append("我已阅读并同意")
            .append("《用户服务协议》").setClickSpan(
                AppUtils.instance.getColor(R.color.gray_a0a0a0), true
            ) { onUserAgreementSpanClick(it) }
            .append("和")
            .append("《支付协议》").setClickSpan(
                AppUtils.instance.getColor(R.color.gray_a0a0a0), true
            ) { onPaymentSpanClick(it) }
            .create()

        // 页面曝光
        AnalyticsEvent.PurchaseMembershipShowEvent.report()

        // The channel handlers ignore a tap on the channel that is already chosen.
        binding.flBao.setOnClickListener { selectAli(it) }

        binding.flWei.setOnClickListener { selectWeChat(it) }

        binding.cbAgree.setOnClickListener { toggleAgreement(it) }

        // On touch down, the listener asks the parent not to intercept, so an enclosing scroll
        // container does not steal swipes on the horizontal list; up or cancel hands control back.
        binding.rcList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // 当触摸开始时，禁止父布局拦截事件
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // 判断滑动方向，如果是横向滑动，允许RecyclerView处理事件
                        val dx = e.x - android.R.attr.startX
                        val dy = e.y - android.R.attr.startY
                        if (Math.abs(dx) > Math.abs(dy)) {
                            // 横向滑动，父布局不应拦截
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 当触摸结束时，允许父布局处理事件
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false never consumes the gesture, so the RecyclerView still scrolls
                // itself and onTouchEvent here is never invoked.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }
        })
        binding.rcList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // Created with no data; rows appear only after setNewData in the load callback.
        adapter = object : BaseQuickAdapter<MemberListBean, BaseViewHolder>(binding.rcList, R.layout.fund_item_vip, null) {
            override fun convert(holder: BaseViewHolder?, item: MemberListBean?, position: Int, isRefresh: Boolean) {
                if (holder == null || item == null) return

                val tvBefore = holder.getView<TextView>(R.id.tvBefore)
                // The struck-through list price appears only for a discounted tier, e.g. moneyFen
                // 3000 and nowMoneyFen 1990 show it, while equal values hide it.
                tvBefore.visibility = if (item.nowMoneyFen != item.moneyFen) View.VISIBLE else View.GONE
                tvBefore.paint.apply {
                    this.isAntiAlias = true
                    // Assigning flags replaces every paint flag at once, so anti-aliasing and
                    // strike-through are the only ones left on this TextView.
                    this.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                }
                tvBefore.text = "￥" + CommUtil.formatCents(item.moneyFen)

                holder.setVisible(R.id.tvState, item.isLabel)
                holder.setText(R.id.tvState, item.labelTip)

                // A tap makes this row the selection, shows only the channels the tier allows,
                // picks a default channel, updates the tip, scrolls, and rebinds the list.
                holder.itemView.setOnClickListener {
                    selectedMemberId = item.id
                    selectedMoneyFen= item.nowMoneyFen

                    // With isShowAllPay both frames show; otherwise isShowOnlyAli picks exactly
                    // one, e.g. false/true leaves only the Alipay frame.
                    binding.flBao.visibility = if (item.isShowAllPay || item.isShowOnlyAli) View.VISIBLE else View.GONE
                    binding.flWei.visibility = if (item.isShowAllPay || !item.isShowOnlyAli) View.VISIBLE else View.GONE

                    // Defaults to WeChat unless the tier is Alipay-only, so payType points at a
                    // visible channel.
                    selectPayType(item.isShowOnlyAli)

                    // 显示提示文本：若 item.introduce 不为空则显示 tvTip，否则隐藏
                    val hasIntro = !item.introduce.isNullOrBlank()
                    binding.tvTip.visibility = if (hasIntro) View.VISIBLE else View.GONE
                    binding.tvTip.text = item.introduce

                    // 始终滚动到被点击项，使其位于中间
                    if (position != 0 || position != getData().size - 1) {
                        // Offset that places the row mid-list, e.g. a 1080 px list and a 330 px
                        // row give (1080 - 330) / 2 = 375 px from the left edge.
                        val center = (binding.rcList.width - holder.itemView.width) / 2
                        (binding.rcList.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(position, center)
                    }

                    // A full rebind is needed so the previously selected row narrows and loses its
                    // check mark.
                    notifyDataSetChanged()
                }

                holder.setText(R.id.tvMoney, CommUtil.formatCents(item.nowMoneyFen).toString())
                holder.setText(R.id.tvName, item.name)

                // The selected tier is drawn 130dp wide, the others 110dp.
                holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    width = (if (item.id == selectedMemberId) AppUtils.instance.dpToPx(130f) else AppUtils.instance.dpToPx(110f)).also {
                        // 如果是最后一项，强制设置右边距
                        if (position == getData().size - 1 && getData().size > 2) {
                            rightMargin = AppUtils.instance.dpToPx(10f)
                        }
                    }
                }

                holder.setVisible(R.id.ivSelect, item.id == selectedMemberId)
            }
        }
        binding.rcList.adapter = adapter

        // The pay button goes through the agreement check in onPayClick.
        binding.tvGo.setOnClickListener { onPayClick(it) }
    }

    /**
     * The visible check mark is the only record of the chosen channel that these guards read.
     */
    private fun selectWeChat(view: View?) {
        if (binding.ivWeChatChoose.visibility == View.VISIBLE) return

        selectPayType(false)
    }

    private fun selectAli(view: View?) {
        if (binding.ivAliChoose.visibility == View.VISIBLE) return

        selectPayType(true)
    }

    /**
     * Opens the user service agreement in the in-app web view.
     */
    private fun onUserAgreementSpanClick(view: View?) = WebViewActivity.start(baseActivity!!, HostConfig.instance.getUserPortUrl())

    /**
     * Opens the payment agreement, which comes from memberServiceUrl.
     */
    private fun onPaymentSpanClick(view: View?) = WebViewActivity.start(baseActivity!!, HostConfig.instance.memberServiceUrl)

    /**
     * The box's isSelected flag is the only agreement state that onPayClick checks. The text is
     * rebuilt because each click span carries its own colour: dark once agreed, grey otherwise.
     */
    private fun toggleAgreement(view: View?) {
        binding.cbAgree.isSelected = !binding.cbAgree.isSelected
        val color = if (binding.cbAgree.isSelected) {
            AppUtils.instance.getColor(R.color.gray_413b30)
        } else {
            AppUtils.instance.getColor(R.color.gray_a0a0a0)
        }
        binding.tvAgree.setTextColor(color)
        SpanUtils.with(binding.tvAgree)
            .append("我已阅读并同意")
            .append("《用户服务协议》").setClickSpan(
                color, true
            ) { onUserAgreementSpanClick(it) }
            .append("和")
            .append("《支付协议》").setClickSpan(
                color, true
            ) { onPaymentSpanClick(it) }
            .create()
    }

    /**
     * Keeps the channel UI and payType in step: the chosen frame gets a check mark and a red
     * border, the other is hidden or grey, and payType becomes 1 for Alipay and 2 for WeChat.
     */
    private fun selectPayType(useAli: Boolean) {
        binding.ivAliChoose.visibility = if (useAli) View.VISIBLE else View.GONE
        binding.ivWeChatChoose.visibility = if (useAli) View.GONE else View.VISIBLE

        binding.flWei.setBorderColor(if (useAli) AppUtils.instance.getColor(R.color.gray_d1d1d1) else AppUtils.instance.getColor(R.color.red_ff3403))
        binding.flBao.setBorderColor(if (useAli) AppUtils.instance.getColor(R.color.red_ff3403) else AppUtils.instance.getColor(R.color.gray_d1d1d1))

        payType = if (useAli) 1 else 2
    }

    /**
     * Shows a loader and fetches the tiers. On success it preselects the first tier the same way a
     * tap would, without scrolling.
     */
    private fun loadMemberList() {
        showLoading()
        PayApi.getMembershipFeeList(object : ApiCallback<PageResult<MemberListBean>>() {
            override fun onSuccess(result: PageResult<MemberListBean>) {
                dismissLoading()

                // An empty result leaves the list empty and the selection at 0.
                if (!result.notEmpty) return

                // The first tier becomes the default so that the first bind already draws it wide
                // and checked.
                val bean = result.data!![0]
                selectedMemberId = bean.id
                selectedMoneyFen = bean.nowMoneyFen

                binding.flBao.visibility = if (bean.isShowAllPay || bean.isShowOnlyAli) View.VISIBLE else View.GONE
                binding.flWei.visibility = if (bean.isShowAllPay || !bean.isShowOnlyAli) View.VISIBLE else View.GONE

                // 显示提示文本：若 bean.introduce 不为空则显示 tvTip，否则隐藏
                val hasIntro = !bean.introduce.isNullOrBlank()
                binding.tvTip.visibility = if (hasIntro) View.VISIBLE else View.GONE
                binding.tvTip.text = bean.introduce

                selectPayType(bean.isShowOnlyAli)
                // Called after selectedMemberId is set, so the first bind already renders the
                // default selection.
                adapter?.setNewData(result.data)
            }
        })
    }

    /**
     * An unticked box shows the dialog and stops here; the dialog may then start the payment
     * itself.
     */
    private fun onPayClick(v: View?) {
        if (!binding.cbAgree.isSelected) {
            AgreementDialog(this, baseActivity!!).show()
            return
        }
        // Reports the purchase click together with the chosen price in fen before handing off to
        // payment.
        AnalyticsEvent.PayPurchaseClickEvent.report(1, price = selectedMoneyFen)
        PayDispatcher.startPay(baseActivity!!, selectedMemberId, selectedMoneyFen, payType, PayUse.FOR_MEMBERSHIP)
    }

    /**
     * Holds the fragment so it can read the fragment's private binding and selection fields, which
     * a nested Kotlin class may access.
     */
    class AgreementDialog(private val fragment: VipFragment, activity: BaseActivity) : BaseDialog(activity) {
        /**
         * Assigned in createView and read in initView, so createView must run first.
         */
        private lateinit var bindingDialog: FundDialogAgreenBinding

        /**
         * Inflates the dialog layout from the context it is given.
         */
        override fun createView(context: Context?): View {
            bindingDialog = FundDialogAgreenBinding.inflate(LayoutInflater.from(context))
            return bindingDialog.root
        }

        /**
         * Reports the dialog exposure, builds the prompt with clickable agreement links, and wires
         * the cancel and confirm buttons.
         */
        override fun initView(root: View?) {
            // 整个弹窗曝光
            AnalyticsEvent.PaymentReminderShowEvent.report()

            // 处理协议文本
            SpanUtils.with(bindingDialog.contentText)
                .append("如需开通，请先同意")
                .append("《用户服务协议》").setClickSpan(
                    AppUtils.instance.getColor(R.color.main_0c0b), true
                ) { onUserAgreementSpanClick(it) }
                .append("和")
                .append("《支付协议》").setClickSpan(
                    AppUtils.instance.getColor(R.color.main_0c0b), true
                ) { onPaymentAgreementSpanClick(it) }
                .create()

            // 取消按钮
            bindingDialog.cancelButton.setOnClickListener { onDismissClick(it) }

            // 同意并开通
            bindingDialog.confirmButton.setOnClickListener { onAgreeAndPay(it) }
        }

        // 跳转用户协议
        private fun onUserAgreementClick(view: View?) =
            WebViewActivity.start(fragment.baseActivity!!, HostConfig.instance.getUserPortUrl())

        // 跳转支付协议
        private fun onPaymentAgreementClick(view: View?) =
            WebViewActivity.start(fragment.baseActivity!!, HostConfig.instance.memberServiceUrl)

        /**
         * The span targets open the same pages as the fragment's own agreement links.
         */
        private fun onUserAgreementSpanClick(view: View?) =
            WebViewActivity.start(fragment.baseActivity!!, HostConfig.instance.getUserPortUrl())

        private fun onPaymentAgreementSpanClick(view: View?) =
            WebViewActivity.start(fragment.baseActivity!!, HostConfig.instance.memberServiceUrl)

        /**
         * Reports button 1 and closes without changing the agreement state.
         */
        private fun onDismissClick(v: View?) {
            AnalyticsEvent.PaymentReminderClickEvent.report(button = 1)
            dismiss()
        }

        /**
         * Reports button 2, ticks the fragment's agreement box, recolours its text, starts payment
         * with the current selection, then closes.
         */
        private fun onAgreeAndPay(v: View?) {
            AnalyticsEvent.PaymentReminderClickEvent.report(button = 2)

            // Once ticked, later pay taps skip this dialog.
            fragment.binding.cbAgree.isSelected = true

            // 更新用户服务协议和支付协议文本的颜色
            val color = AppUtils.instance.getColor(R.color.gray_413b30)
            // Uses the same dark colour as toggleAgreement does for the agreed state.
            fragment.binding.tvAgree.setTextColor(color)

            // 重新设置《用户服务协议》和《支付协议》的点击事件以更新颜色
            SpanUtils.with(fragment.binding.tvAgree)
                .append("我已阅读并同意")
                .append("《用户服务协议》").setClickSpan(
                    color, true
                ) { onUserAgreementClick(it) }  // 用户协议
                .append("和")
                .append("《支付协议》").setClickSpan(
                    color, true
                ) { onPaymentAgreementClick(it) }  // 支付协议
                .create()

            // Unlike onPayClick, no PayPurchaseClickEvent is reported on this path.
            PayDispatcher.startPay(fragment.baseActivity!!, fragment.selectedMemberId, fragment.selectedMoneyFen, fragment.payType, PayUse.FOR_MEMBERSHIP)

            dismiss()
        }
    }

    /**
     * Returns the lazily created root and ignores the container; attaching the view is left to the
     * fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    /**
     * Setup is deferred to the first resume and guarded by initialized, so initView always runs
     * before loadMemberList.
     */
    override fun onResume() {
        super.onResume()

        if (!initialized) {
            initialized = true

            initView()
            loadMemberList()
        }
    }

}
