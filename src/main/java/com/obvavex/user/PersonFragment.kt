/*
 * Builds the personal page: avatar, name and account id, membership state, coin and cash balances,
 * a horizontal strip of recent watch records, and a set of menu entries that open other screens.
 * Click listeners are bound in onViewCreated, while data loading waits for the first onResume,
 * which runs the teen-mode check, onLazyLoad and the update check in that order. Every
 * asynchronous callback writes straight into binding. The hasUpdate flag links the update check to
 * the settings click, which clears the day-once update dot.
 */
package com.obvavex.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gcssloop.widget.RCImageView
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.components.AppUpdater
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.model.PublicPreferences
import com.obvavex.base.model.UserSession
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.base.web.WebViewActivity
import com.obvavex.fund.KCoinRecordActivity
import com.obvavex.fund.RechargeActivity
import com.obvavex.fund.model.AmountEntity
import com.obvavex.user.databinding.UserFramentPersonBinding
import com.obvavex.view.ss.SuperTextView
import api2.WelfareApi
import app.config.StartupGate
import app.module.AppNavigator
import app.teen.TeenModeDialog

class PersonFragment: BaseFragment() {
    private lateinit var binding: UserFramentPersonBinding

    private var popup: TeenModeDialog? = null

    /**
     * Set once the first onResume has run its loading steps. No code here sets it back to false,
     * so later resumes do not reload the data.
     */
    private var initialized = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without being attached to the container. Every later step,
        // including the click binding in onViewCreated, reads binding, so it must be assigned here
        // first.
        binding= UserFramentPersonBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * True only when the last update check returned a non-null entity with isShowUpdate set,
     * because a null entity counts as false. The settings click reads it.
     */
    private var hasUpdate = false

    override fun onResume() {
        super.onResume()
        if(!initialized) {
            checkTeenagerMode()
            onLazyLoad()
            observeUpdate()
            initialized = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        refreshUserInfo()
        getWatchRecord()
        //初始化状态栏
        baseActivity?.setTransparentStatusBarForView(binding.vEmpty,false)
    }

    // region 私有工具方法
    private fun observeUpdate() {
        AppUpdater.fetchUpdate { updateEntity ->
            hasUpdate = updateEntity?.isShowUpdate ?: false
            if(hasUpdate) {
                // The dot on the settings entry appears only when checkDayOnce with key
                // UPDATE_CLICK passes. The settings click calls resetDayOnce with the same key and
                // hides the dot.
                if (UserSession.checkDayOnce("UPDATE_CLICK", false)) {
                    binding.vSetUpdate.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun refreshUserInfo() {
        AppUtils.loadAvatar(
            AccountManager.userInfo.headerImage,
            binding.ivAvatar
        )
        // Device accounts show the login prompt instead of a nickname. Clicks on the name and
        // avatar open login only for device accounts and do nothing otherwise.
        binding.tvName.text = if (AccountManager.isDeviceAccount) "点击登录" else AccountManager.userInfo.nickName
        binding.tvId.text = "看剧账号:${AccountManager.getProductUserId()}"
        binding.tvName.setOnClickListener {
            if (AccountManager.isDeviceAccount) {
                AppNavigator.openLogin(
                    baseActivity!!
                )
            }
        }
        binding.ivAvatar.setOnClickListener {
            if (AccountManager.isDeviceAccount) {
                AppNavigator.openLogin(
                    baseActivity!!
                )
            }
        }

        // The branches run in a fixed order: long VIP, then continuous VIP, then plain VIP, then
        // non-member. An account with both isLongVip and isVIP set therefore takes the first
        // branch. The state label stays hidden there, because only the plain-VIP and non-member
        // branches make it visible again.
        AccountManager.fetchMemberInfo {
            binding.tvVipState.visibility = View.GONE
            //长期VIP
            if(AccountManager.memberInfo.isLongVip){
                binding.tvVipDate.text= AccountManager.memberInfo.vipDate
                binding.tvVipState.text="去续费"
            }
            else if(AccountManager.memberInfo.isContinueVIP){
                binding.tvVipDate.text= AccountManager.memberInfo.vipDate
                binding.tvVipState.visibility=View.GONE
            }
            else if(AccountManager.memberInfo.isVIP) {
                binding.tvVipState.visibility = View.VISIBLE
                binding.tvVipState.text = "去续费"
                binding.tvVipDate.text = AccountManager.memberInfo.vipDate
            }
            else{
                binding.tvVipDate.text  = "开通会员尊享权益"
                binding.tvVipState.visibility = View.VISIBLE
                binding.tvVipState.text = "去开通"
            }
        }

        WelfareApi.fetchCoinBalance(object : ApiCallback<SimpleResult<AmountEntity>>(){
            override fun onSuccess(result: SimpleResult<AmountEntity>) {
                // When data is null the coin label keeps its previous text.
                if(result.data!=null)
                binding.tvCoin.text=result.data!!.balance.toString()
            }
        })
        WelfareApi.fetchCashBalance(object : ApiCallback<SimpleResult<AmountEntity>>(){
            override fun onSuccess(result: SimpleResult<AmountEntity>) {
                // A null result falls back to 0, so the cash label is updated on every success.
                binding.tvCash.text= CommUtil.formatCents(result.data?.balance ?: 0)
            }
        })

    }

    private fun checkTeenagerMode() {
        // If the held dialog is already showing, no second one is built.
        if (popup?.isShowing == true) return
        when {
            // With a teen password set, the dialog is built in teen state. A POPUP_EVENT delegate
            // is also registered so that event dismisses whatever dialog popup holds.
            AccountManager.hasTeenagerPassword -> {
                popup = TeenModeDialog(baseActivity!!).also {
                    it.updateTeenModeView(teenager = true)
                }
                bindDelegate(ComponentHub.POPUP_EVENT) { _, _ ->
                    popup?.dismiss()
                }
            }
            // Without a password, a non-teen dialog is built only when the isTeenagerOpened
            // preference is true. Otherwise popup keeps its previous value.
            PublicPreferences.getBoolean("isTeenagerOpened") &&
                    !AccountManager.hasTeenagerPassword -> {
                popup = TeenModeDialog(baseActivity!!).also {
                    it.updateTeenModeView(teenager = false)
                }
            }
        }
    }


    /**
     * Stays null until the first non-empty watch-record load. Each such load creates a new adapter
     * and binds it to rcWatch.
     */
    private var watchRecordAdapter: BaseQuickAdapter<Compilation, BaseViewHolder>? = null


    private fun getWatchRecord() {
        // A null or empty record list hides the whole section.
        AppNavigator.loadWatchRecord { records ->
            if (!records.isNullOrEmpty()) {
                binding.llWatchRecord.visibility = View.VISIBLE
                watchRecordAdapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(
                    binding.rcWatch, R.layout.mine_item_watch_record_bindge, null
                ) {
                    override fun convert(
                        helper: BaseViewHolder?,
                        item: Compilation?,
                        pos: Int,
                        isSlideEnd: Boolean
                    ) {
                        // Rows with a missing holder or item are left unbound.
                        if (helper == null || item == null) return
                        val cover = helper.getView<ImageView>(R.id.ivCover)
                        // The sixth shown record becomes a "more" entry
                        helper.setVisible(R.id.moreBg, pos == 5).setVisible(R.id.moreIcon, pos == 5)
                            .setVisible(R.id.group, pos != 5)
                        // The cover, the "last watched" episode text, the episode total, the tag
                        // and the title are filled for every row, including the sixth.
                        AppUtils.loadVideoCover(item.coverImgUrl, cover)
                        helper.setText(
                            R.id.tvLastWatchRecord,
                            "上次看到${item.watchNum}集"
                        ).setText(R.id.tvTotalEp, item.showNumberText)
                        item.addCompilationSate(helper.getView<SuperTextView>(R.id.tvTag))
                        helper.setText(R.id.title, item.title)
                        // This listener is attached to every row, but the icon is visible only at
                        // position 5, so in practice only the last shown row reacts.
                        helper.getView<RCImageView>(R.id.moreIcon).setOnClickListener {
                            AppNavigator.openWatchRecord(requireContext())
                        }
                        // A row click reports the analytics event first, then opens the
                        // compilation. The start index is watchNum minus one, so watchNum 3 opens
                        // index 2.
                        helper.itemView.setOnClickListener {
                            AnalyticsEvent.MyViewingRecordClickEvent
                                .report()
                            AppNavigator.openCompilation(
                                baseActivity!!,
                              item.fakeId, item.watchNum - 1, 3,
                                true, item
                            )
                        }
                    }
                }
                binding.rcWatch.layoutManager =
                    LinearLayoutManager(baseActivity!!, LinearLayoutManager.HORIZONTAL, false)
                binding.rcWatch.adapter = watchRecordAdapter
                val size = records.size
                // The list is capped at six. Nine records show the first six, with the sixth
                // turned into the "more" entry. Four records show all four, and none becomes
                // "more".
                watchRecordAdapter!!.setNewData(if (size > 6) records.subList(0, 6) else records)
            } else {
                binding.llWatchRecord.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindClickListeners() {
        binding.tvLike.setOnClickListener {
            AnalyticsEvent.MyLikeClickEvent
                .report()
            AppNavigator.openMyLike(baseActivity!!)
        }




        binding.tvSet.setOnClickListener {
            // The day-once flag is reset only when an update exists, but the dot is hidden on
            // every click.
            if(hasUpdate)UserSession.resetDayOnce("UPDATE_CLICK", false)
            binding.vSetUpdate.visibility=View.GONE
            SetActivity.Companion.start(baseActivity!!)
        }
        binding.kvWatchRecord.setOnClickListener {
            AppNavigator.openWatchRecord(requireContext())
        }
        binding.tvService.setOnClickListener {
            WebViewActivity.start(requireContext(), HostConfig.chatUrl)
        }
        binding.flVip.setOnClickListener {
            // Recharge opens only when the account is neither continuous VIP nor long VIP. Plain
            // VIP members and non-members both reach it.
            if(!AccountManager.memberInfo.isContinueVIP)
            if(!AccountManager.memberInfo.isLongVip)
            RechargeActivity.start(baseActivity!!)
        }
        binding.tvRechargeRecord.setOnClickListener {
            KCoinRecordActivity.Companion.start(baseActivity!!)
        }
        binding.tvBinge.setOnClickListener {
            AppNavigator.openBingeWatchDetails(baseActivity!!)
        }
        binding.tvSpeed.setOnClickListener {
            AnalyticsEvent.DoubleSpeedSettingClickEvent
                .report()
            SetSpeedActivity.start(baseActivity!!)
        }

        binding.flCoin.setOnClickListener {
            AnalyticsEvent.WelfareWalletClickEvent
                .report()
            // The wallet entry switches the main screen to tab index 2 instead of starting a new
            // screen.
            AppNavigator.openMainTab(2)
        }
        // Visibility is decided once, when listeners are bound, from StartupGate.isReadyToShow. It
        // is not rechecked on later resumes.
        binding.flCoin.visibility= if(StartupGate.isReadyToShow()) View.VISIBLE else View.GONE
        // The feedback entry opens a fixed web page in WebViewActivity.
        binding.tvSuggest.setOnClickListener {
            WebViewActivity.start(requireContext(), "https://support.qq.com/products/PRODUCT_ID")
        }
    }

}
