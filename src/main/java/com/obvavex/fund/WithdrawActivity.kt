/*
 * Runs the withdrawal screen: it shows the coin and cash balances and a three-column grid of
 * withdrawal amounts, and it submits the chosen amount. loadData fetches the amount options,
 * preselecting the first, and fetches the cash balance. It runs when the screen opens and again
 * after a successful withdrawal. The selection state in selectId and requiredAmount is written by
 * loadData and by the grid's click handler. The go button compares requiredAmount with balance,
 * and submitWithdraw sends selectId. A submit goes through applyCashOut, and its outcome is shown
 * in a WithdrawResultDialog of type success or fail.
 */
package com.obvavex.fund

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.obvavex.base.app.AppContext
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.AppUpdater
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.base.web.WebTaskActivity
import com.obvavex.fund.databinding.FundActivityWithdrawBinding
import com.obvavex.fund.model.AmountEntity
import com.obvavex.fund.model.AmountRecharge
import com.obvavex.fund.model.WithdrawItemEntity
import com.obvavex.view.ss.SuperImageView
import ads.events.AppInitializer
import api2.WelfareApi
import app.module.AppNavigator
import app.welfare.WelfareConfig
import withdraw.WithdrawResultDialog

class WithdrawActivity : BaseActivity() {
    /**
     * Set in initView; loadData fills it through a safe call.
     */
    private var withdrawAdapter: BaseQuickAdapter<WithdrawItemEntity, BaseViewHolder>? = null
    private var  rechargeAdapter: BaseQuickAdapter<AmountRecharge, BaseViewHolder>? = null

    /**
     * Cash balance as returned by the API, in the same unit as item amounts, since both go through
     * CommUtil.formatCents. It starts at 0, so any nonzero amount fails the balance check until
     * the balance has loaded.
     */
    private var balance = 0

    /**
     * Id of the selected withdrawal option. A value of 0 means nothing is selected, and
     * submitWithdraw then sends no request.
     */
    var selectId = 0L
    /**
     * Amount of the selected option, checked against balance before submitting.
     */
    var requiredAmount = 0

    private val binding by lazy { FundActivityWithdrawBinding.inflate(layoutInflater) }
    /**
     * initView runs before loadData, so the adapter already exists when loadData's callback sets
     * its data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTransparentStatusBarForView(binding.vEmpty, false)
        initView()
        loadData()
        AppInitializer.initHtProtect()
        AnalyticsEvent.MyEarningsPageShowEvent.report()

    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }
    }

    private fun initView() {
        binding.ruleText.setOnClickListener {
            WebTaskActivity.start(WithdrawActivity@ this, WelfareConfig.rulePath)
        }
        binding.coinLayout.setOnClickListener {
            AnalyticsEvent.GoldYieldClickEvent.report(3)
            WebTaskActivity.start(
                WithdrawActivity@ this,
                WelfareConfig.benefitPath + "?benifit_page=coin"
            )
        }
        binding.cashLayout.setOnClickListener {
            AnalyticsEvent.CashIncomeClickEvent.report(3)
            WebTaskActivity.start(
                WithdrawActivity@ this,
                WelfareConfig.benefitPath + "?benifit_page=cash"
            )
        }
        binding.nameText.text = AccountManager.userInfo.nickName

        // Three options per row.
        binding.withdrawList.layoutManager = GridLayoutManager(getContext(), 3)
        withdrawAdapter = object : BaseQuickAdapter<WithdrawItemEntity, BaseViewHolder>(
            binding.withdrawList,
            R.layout.fund_item_withdraw,
            null
        ) {
            // Each cell is styled by comparing its id with selectId. For example, with selectId 5
            // the item with id 5 gets the tinted check background and red number and unit text,
            // while every other item gets the light grey background and dark text.
            @SuppressLint("NotifyDataSetChanged")
            override fun convert(
                holder: BaseViewHolder?,
                item: WithdrawItemEntity?,
                position: Int,
                isScrolling: Boolean
            ) {
                if (holder == null || item == null) return
                holder.itemView.isSelected = item.id == selectId
                val imageView = holder.getView<SuperImageView>(R.id.ivCheck)
                imageView.setColorNormal(
                    AppUtils.getColor(
                        if (item.id == selectId)
                            R.color.color_FFF5F2 else R.color.color_F9F9F9
                    )
                )

                holder.setTextColor(
                    R.id.tvNumber,
                    AppUtils.getColor(
                        if (item.id == selectId)
                            R.color.color_FF0000 else R.color.color_0e0c0b
                    )
                )
                holder.setTextColor(
                    R.id.tvYuan,
                    AppUtils.getColor(
                        if (item.id == selectId)
                            R.color.color_FF0000 else R.color.color_0e0c0b
                    )
                )

                // A tap changes two cells, the old selection and the new one, so the whole grid is
                // refreshed rather than just one position.
                holder.itemView.setOnClickListener {
                    selectId = item.id
                    requiredAmount = item.amount
                    notifyDataSetChanged()
                    rechargeAdapter?.notifyDataSetChanged()
                }

                // The tip label is shown only when iconText is not blank.
                holder.setText(R.id.tvNumber, CommUtil.formatCents(item.amount))
                holder.setVisible(R.id.tvTip, item.iconText.isNotBlank())
                holder.setText(R.id.tvTip, item.iconText)
            }
        }
        binding.withdrawList.adapter = withdrawAdapter

        binding.goButton.setOnClickListener {
            AppContext.fetchToken { msg -> CommUtil.logDebugDefault(msg) }
            // A tap within a second of the last one does nothing. The checks then run
            // in order: enough balance, a bound mobile number, an up-to-date app, and only then
            // the request.
            if (CommUtil.isIntervalElapsed("withdraw")) {
                AnalyticsEvent.ImmediateWithdrawalClickEvent.report()
                if (requiredAmount > balance) {
                    showToast("当前提现余额不足，快去做任务吧")
                    return@setOnClickListener
                }

                if (!AccountManager.hasMobile()) {
                    AppNavigator.openBindMobile(getContext())
                    return@setOnClickListener
                }
                // A null update entity, or one marked as the latest version, goes on to submit. An
                // outdated version opens the update dialog instead and stops there.
                AppUpdater.fetchUpdate { updateEntity ->
                    if (updateEntity != null) {
                        if (!updateEntity.latestVersion) {
                            WithdrawResultDialog(this).show(
                                WithdrawResultDialog.TYPE_UPDATE,
                                entity = updateEntity
                            )
                            return@fetchUpdate
                        }
                    }
                    submitWithdraw()
                }
            }
        }

        // The coin balance is fetched only here, not in loadData, so it is not reloaded after a
        // withdrawal. A null payload leaves the text unchanged.
        WelfareApi.fetchCoinBalance(object : ApiCallback<SimpleResult<AmountEntity>>() {
            override fun onSuccess(result: SimpleResult<AmountEntity>) {
                if (result.data == null) return
                binding.coinText.text = result.data!!.balance.toString()
            }
        })

    }

    /**
     * On success, only a true result reports the event, shows the success dialog, dispatches
     * REFRESH_BALANCE and reloads the options and cash balance. A false or null result just hides
     * the loading state. An error shows the fail dialog with the exception's message.
     */
    private fun submitWithdraw() {
        if (selectId <= 0) return
        checkCalendarPermissions(false, false, null)
        WelfareApi.applyCashOut(selectId, object : ApiCallback<SimpleResult<Boolean?>>() {
            override fun onSuccess(result: SimpleResult<Boolean?>) {
                hideLoading()
                if (result.data == true) {
                    AnalyticsEvent.WithdrawInitiateSuccessfulEvent.report()
                    WithdrawResultDialog(this@WithdrawActivity).show(
                        WithdrawResultDialog.TYPE_SUCCESS
                    )
                    ComponentHub.getInstance().dispatch(ComponentHub.REFRESH_BALANCE)
                    loadData()
                }
            }

            override fun handleError(code: String, e: Throwable) {
                hideLoading()
                WithdrawResultDialog(this@WithdrawActivity).show(
                    WithdrawResultDialog.TYPE_FAIL, message = e.message
                )
            }
        })
    }

    /**
     * Both requests are independent, and each callback updates only its own part of the state.
     */
    fun loadData() {
        WelfareApi.fetchWithdrawInfo(object : ApiCallback<PageResult<WithdrawItemEntity>>() {
            override fun onSuccess(result: PageResult<WithdrawItemEntity>) {
                // The first option becomes the default selection. A null or empty list resets
                // selectId and requiredAmount to 0, which blocks submitting.
                selectId = result.data?.getOrNull(0)?.id ?: 0L
                requiredAmount =
                    result.data?.getOrNull(0)?.amount ?: 0
                withdrawAdapter?.setNewData(result.data)
            }

        })
        WelfareApi.fetchCashBalance(object : ApiCallback<SimpleResult<AmountEntity>>() {
            override fun onSuccess(result: SimpleResult<AmountEntity>) {
                // A missing payload is treated as a balance of 0.
                balance = result.data?.balance ?: 0
                binding.cashText.text = CommUtil.formatCents(balance)
            }
        })
    }
}
