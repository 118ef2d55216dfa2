/*
 * Shows one of three paged history lists in a single RecyclerView, picked by the "position"
 * argument: 0 for VIP purchases, 1 for recharges and 2 for K币 use. newInstance stores the
 * position, onCreate reads it into tabPosition, and the first onResume builds that tab's adapter
 * and then requests the first page. Each page request sends cursorId, the id of the last row
 * loaded so far, and appends the result; the adapter's load-more hook calls requestData again.
 * Rows are grouped by headerTime: the first row of a group shows the header with top-rounded
 * corners, and the last row of a group gets a bottom-rounded vBottom.
 */
package com.obvavex.fund

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import api2.WelfareApi
import com.obvavex.base.app.BaseFragment
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.collection.AnalyticsEvent
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.fund.databinding.FundFragmentKcoinRecordBinding
import com.obvavex.fund.model.KCoinUseEntity
import com.obvavex.fund.model.RechargeHistoryEntity
import com.obvavex.fund.model.VipRechargeHistoryEntity
import java.text.SimpleDateFormat
import java.util.Date

class KCoinRecordFragment : BaseFragment() {

    /**
     * Guards onResume so adapter setup and the first request happen once per fragment instance;
     * later resumes do not fetch again or rebuild the adapter.
     */
    private var dataLoaded: Boolean = false
    /**
     * Inflated on first access, so onCreateView and setupAdapters share the same view tree.
     */
    private val binding by lazy { FundFragmentKcoinRecordBinding.inflate(layoutInflater) }
    // id of the last loaded record, used as the paging cursor
    private var cursorId = 0L
    /**
     * The convert methods read these lists, not the adapter's data, to find a row's neighbours, so
     * header grouping is only right while they hold the displayed rows in order.
     */
    private val rechargeList = mutableListOf<RechargeHistoryEntity>()
    private val useList = mutableListOf<KCoinUseEntity>()
    private val vipList = mutableListOf<VipRechargeHistoryEntity>()
    /**
     * Only the adapter for the current tabPosition is ever created and the other two stay null, so
     * the !! uses in requestData hold only because setupAdapters has already run for the same tab.
     */
    private var rechargeAdapter: BaseQuickAdapter<RechargeHistoryEntity, BaseViewHolder>? = null
    private var useAdapter: BaseQuickAdapter<KCoinUseEntity, BaseViewHolder>? = null
    private var vipAdapter: BaseQuickAdapter<VipRechargeHistoryEntity, BaseViewHolder>? = null
    /**
     * 0 is VIP, 1 is recharge, 2 is K币 use. A value outside 0..2 creates no adapter, and rcList
     * then gets the null useAdapter.
     */
    private var tabPosition = 0

    /**
     * Must run before requestData. It wires the back button and layout manager, builds and
     * attaches the adapter for the current tab, reports that tab's show event, and hooks
     * load-more.
     */
    private fun setupAdapters() {
        binding.tvBack.setOnClickListener {
            onBackClick(it)
        }
        binding.rcList.layoutManager = LinearLayoutManager(baseActivity)
        // Each branch reports its own analytics event once, when the adapter is built, and not on
        // each page load.
        if (tabPosition == 2) {
            AnalyticsEvent.KcoinConsumptionShowEvent.report()
            useAdapter = object :
                BaseQuickAdapter<KCoinUseEntity, BaseViewHolder>(
                    binding.rcList,
                    R.layout.fund_item_kcoin_record_use_new,
                    useList
                ) {
                override fun convert(
                    holder: BaseViewHolder?,
                    item: KCoinUseEntity?,
                    position: Int,
                    selected: Boolean
                ) {
                    // An item with no goods shows a blank amount and title. Only the first goods
                    // entry is displayed.
                    if (holder == null || item == null) return
                    val goods = item.goodsList.firstOrNull()
                    holder.setText(R.id.tvAmount, if (goods == null) "" else "${goods.moneyFen}K币")
                    holder.setText(R.id.tvTime, item.showTime)
                    holder.setText(R.id.tvTitle, goods?.goodsDesc ?: "")
                    // For headerTimes [A, A, B]: row 0 shows header A with top corners, row 1
                    // matches its previous row so the header is hidden and the background has no
                    // corners, and row 2 differs so header B is shown with top corners. Every
                    // branch sets both visibility and background because recycled holders keep the
                    // last row's state.
                    if (position == 0) {
                        holder.setVisible(R.id.tv_time_str, true)
                        holder.setBackgroundRes(
                            R.id.cl_item_bg,
                            R.drawable.fund_round_white_top_corner
                        )
                        holder.setText(R.id.tv_time_str, item.headerTime)
                    } else if (item.headerTime != useList.getOrNull(position - 1)?.headerTime) {
                        holder.setVisible(R.id.tv_time_str, true)
                        holder.setBackgroundRes(
                            R.id.cl_item_bg,
                            R.drawable.fund_round_white_top_corner
                        )
                        holder.setText(R.id.tv_time_str, item.headerTime)
                    } else {
                        holder.setVisible(R.id.tv_time_str, false)
                        holder.setBackgroundRes(
                            R.id.cl_item_bg,
                            R.drawable.fund_round_white_no_corner
                        )
                    }


                    // Continuing [A, A, B]: row 0's next row is also A, so vBottom gets no
                    // corners; row 1's next row is B, so it gets bottom corners; row 2 is last, so
                    // it gets bottom corners too. A group of one row gets both top and bottom
                    // corners.
                    if (position != (useList.size - 1) && item.headerTime == useList.getOrNull(
                            position + 1
                        )?.headerTime
                    ) {
                        holder.setBackgroundRes(
                            R.id.vBottom,
                            R.drawable.fund_round_white_no_corner
                        )
                    } else {
                        holder.setBackgroundRes(
                            R.id.vBottom,
                            R.drawable.fund_round_white_bottom_corner
                        )
                    }

                }
            }
        } else if (tabPosition == 1) {
            AnalyticsEvent.KcoinAcquisitionShowEvent.report()
            rechargeAdapter = object :
                BaseQuickAdapter<RechargeHistoryEntity, BaseViewHolder>(
                    binding.rcList,
                    R.layout.fund_item_kcoin_record_recharge_new,
                    rechargeList
                ) {
                // Only silences a lint check and has no effect at run time.
                @SuppressLint("SuspiciousIndentation")
                override fun convert(
                    holder: BaseViewHolder?,
                    item: RechargeHistoryEntity?,
                    position: Int,
                    selected: Boolean
                ) {
                    if (holder == null || item == null) return
                    holder.setText(R.id.tvAmount, item.payViewStr)
                    holder.setText(R.id.tvTime, item.showTime)
                    holder.setText(R.id.tvTitle, item.payUse)
                    // The order-number line shows the record id after a fixed label.
                    holder.setText(R.id.tvOrderNumber, "订单号：" + item.id)
                    // Unlike the other two adapters, the header text is set on every row before
                    // its visibility is decided, so a hidden header still holds this row's text.
                    holder.setText(R.id.tv_time_str, item.headerTime)
                    if (position == 0) {
                        holder.setVisible(R.id.tv_time_str, true)
                        holder.setBackgroundRes(
                            R.id.cl_item_bg,
                            R.drawable.fund_round_white_top_corner
                        )
                    } else if (item.headerTime != rechargeList.getOrNull(position - 1)?.headerTime) {
                        holder.setVisible(R.id.tv_time_str, true)
                        holder.setBackgroundRes(
                            R.id.cl_item_bg,
                            R.drawable.fund_round_white_top_corner
                        )
                    } else {
                        holder.setVisible(R.id.tv_time_str, false)
                        holder.setBackgroundRes(
                            R.id.cl_item_bg,
                            R.drawable.fund_round_white_no_corner
                        )
                    }

                    if (position != (rechargeList.size - 1) && item.headerTime == rechargeList.getOrNull(
                            position + 1
                        )?.headerTime
                    ) {
                        holder.setBackgroundRes(
                            R.id.vBottom,
                            R.drawable.fund_round_white_no_corner
                        )
                    } else {
                        holder.setBackgroundRes(
                            R.id.vBottom,
                            R.drawable.fund_round_white_bottom_corner
                        )
                    }
                }
            }
        } else if (tabPosition == 0) {
            AnalyticsEvent.MemberPurchaseHistoryShowEvent.report()
            vipAdapter = object :
                BaseQuickAdapter<VipRechargeHistoryEntity, BaseViewHolder>(
                    binding.rcList,
                    R.layout.fund_item_vip_record_recharge_new,
                    vipList
                ) {
                @SuppressLint("SuspiciousIndentation")
                override fun convert(
                    holder: BaseViewHolder?,
                    item: VipRechargeHistoryEntity?,
                    position: Int,
                    selected: Boolean
                ) {
                    if (holder == null || item == null) return
                    // A null or blank price is shown as an empty amount.
                    holder.setText(
                        R.id.tvAmount,
                        if (item.price.isNullOrBlank()) "" else item.price
                    )
                    holder.setText(R.id.tvTime, item.showTime)
                    holder.setText(R.id.tvTitle, item.title)
                    if (position == 0) {
                        holder.setVisible(R.id.tv_time_str, true)
                        holder.setBackgroundRes(
                            R.id.cl_item_bg,
                            R.drawable.fund_round_white_top_corner
                        )
                        holder.setText(R.id.tv_time_str, item.headerTime)
                    } else if (item.headerTime != vipList.getOrNull(position - 1)?.headerTime) {
                        holder.setVisible(R.id.tv_time_str, true)
                        holder.setBackgroundRes(
                            R.id.cl_item_bg,
                            R.drawable.fund_round_white_top_corner
                        )
                        holder.setText(R.id.tv_time_str, item.headerTime)
                    } else {
                        holder.setVisible(R.id.tv_time_str, false)
                        holder.setBackgroundRes(
                            R.id.cl_item_bg,
                            R.drawable.fund_round_white_no_corner
                        )
                    }
                    if (position != (vipList.size - 1) && item.headerTime == vipList.getOrNull(
                            position + 1
                        )?.headerTime
                    ) {
                        holder.setBackgroundRes(
                            R.id.vBottom,
                            R.drawable.fund_round_white_no_corner
                        )
                    } else {
                        holder.setBackgroundRes(
                            R.id.vBottom,
                            R.drawable.fund_round_white_bottom_corner
                        )
                    }
                }
            }
        }
        // Only the adapter built above is non-null, so this attaches the current tab's adapter.
        binding.rcList.adapter = if (tabPosition == 0) {
            vipAdapter
        } else if (tabPosition == 1) {
            rechargeAdapter
        } else {
            useAdapter
        }

        // Only the current tab's adapter exists, so only one hook is registered. All of them end
        // in requestData, which picks the endpoint from tabPosition.
        rechargeAdapter?.setOnLoadMore {
            reloadRecharge()
        }
        useAdapter?.setOnLoadMore {
            reloadUse()
        }
        vipAdapter?.setOnLoadMore {
            reloadVip()
        }
    }

    /**
     * Fetches the next page for the current tab starting after cursorId. On an empty page it may
     * show the empty view and adds the end footer; otherwise it moves the cursor and appends the
     * rows. Only onSuccess is handled here.
     */
    private fun requestData() {
        if (tabPosition == 0) {
            WelfareApi.fetchVipRechargeHistory(
                cursorId,
                object : ApiCallback<PageResult<VipRechargeHistoryEntity>>() {
                    override fun onSuccess(result: PageResult<VipRechargeHistoryEntity>) {
                        // setEnableLoadMore(true) is only called together with adding the end
                        // footer, so this removes a footer left by an earlier empty page before
                        // any footer is added again.
                        if (vipAdapter!!.isEnableLoadMore) {
                            vipAdapter!!.removeFooter()
                        }
                        val isNoMore = result.data.isNullOrEmpty()
                        if (isNoMore) {
                            // cursorId is still 0 only while no page has returned rows. If the
                            // first request is empty, the list is hidden and llEmpty is shown. An
                            // empty page after data only adds the footer.
                            if (cursorId == 0L) {
                                binding.rcList.visibility = View.GONE
                                binding.llEmpty.visibility = View.VISIBLE
                            }
                            vipAdapter!!.setEnableLoadMore(true)
                            vipAdapter!!.addFooterView(
                                View.inflate(
                                    baseActivity!!,
                                    R.layout.fund_item_vip_foot,
                                    null
                                )
                            )
                        } else {
                            // The cursor becomes the id of the page's last row. For a page with
                            // ids [50, 48, 45], the next request sends 45.
                            cursorId = result.data!![result.data!!.size - 1].id
                            // join the previous page's last item to the new page when they share a header
                            if (vipAdapter!!.data.isNotEmpty() && result.data!![0].headerTime == vipAdapter!!.data[vipAdapter!!.data.size - 1].headerTime) {
                                // The previous last row was bound with bottom corners because it
                                // was last at the time. This changes that row's vBottom on screen
                                // to no corners so its group runs on into the new page. If that
                                // holder is not laid out, the lookup gives null and nothing
                                // changes.
                                binding.rcList.findViewHolderForAdapterPosition(vipAdapter!!.data.size - 1)?.itemView?.findViewById<View>(
                                    R.id.vBottom
                                )?.background =
                                    context?.getDrawable(R.drawable.fund_round_white_no_corner)
                            }
                            // Appends the page after the seam fix, so the new rows are bound with
                            // their earlier neighbour already in place.
                            vipAdapter!!.addData(result.data!!)

                        }

                    }

                })

        } else if (tabPosition == 1) {
            // Same flow as the VIP branch, except that the page seam is found by creation month
            // instead of headerTime.
            WelfareApi.fetchRechargeHistory(
                cursorId,
                object : ApiCallback<PageResult<RechargeHistoryEntity>>() {
                    override fun onSuccess(result: PageResult<RechargeHistoryEntity>) {
                        if (rechargeAdapter!!.isEnableLoadMore) {
                            rechargeAdapter!!.removeFooter()
                        }
                        val isNoMore = result.data.isNullOrEmpty()
                        if (isNoMore) {
                            if (cursorId == 0L) {
                                binding.rcList.visibility = View.GONE
                                binding.llEmpty.visibility = View.VISIBLE
                            }
                            rechargeAdapter!!.setEnableLoadMore(true)
                            rechargeAdapter!!.addFooterView(
                                View.inflate(
                                    baseActivity!!,
                                    R.layout.fund_item_vip_foot,
                                    null
                                )
                            )
                        } else {
                            // The cursor moves to the last row's id, as in the VIP branch.
                            cursorId = result.data!![result.data!!.size - 1].id
                            // join the previous page's last item to the new page when they share a month
                            if (rechargeAdapter!!.data.isNotEmpty() && SimpleDateFormat("yyyy-MM").format(
                                    Date(result.data!![0].createTime)
                                ) == SimpleDateFormat("yyyy-MM").format(
                                    Date(rechargeAdapter!!.data[rechargeAdapter!!.data.size - 1].createTime)
                                )
                            ) {
                                // Changes the on-screen bottom of the old last row to no corners,
                                // when that holder is laid out.
                                binding.rcList.findViewHolderForAdapterPosition(rechargeAdapter!!.data.size - 1)?.itemView?.findViewById<View>(
                                    R.id.vBottom
                                )?.background =
                                    context?.getDrawable(R.drawable.fund_round_white_no_corner)
                            }
                            // New rows go after the existing ones, in the server's order.
                            rechargeAdapter!!.addData(result.data!!)
                        }

                    }
                })
        } else if (tabPosition == 2) {
            // Same flow as the recharge branch, for K币 use records.
            WelfareApi.fetchKCoinUseHistory(
                cursorId,
                object : ApiCallback<PageResult<KCoinUseEntity>>() {
                    override fun onSuccess(result: PageResult<KCoinUseEntity>) {
                        if (useAdapter!!.isEnableLoadMore) {
                            useAdapter!!.removeFooter()
                        }
                        val isNoMore = result.data.isNullOrEmpty()
                        if (isNoMore) {
                            if (cursorId == 0L) {
                                binding.rcList.visibility = View.GONE
                                binding.llEmpty.visibility = View.VISIBLE
                            }
                            useAdapter!!.setEnableLoadMore(true)
                            useAdapter!!.addFooterView(
                                View.inflate(
                                    baseActivity!!,
                                    R.layout.fund_item_vip_foot,
                                    null
                                )
                            )
                        } else {
                            // Moves the cursor to the last returned id for the next load-more.
                            cursorId = result.data!![result.data!!.size - 1].id

                            // join the previous page's last item to the new page when they share a month
                            if (useAdapter!!.data.isNotEmpty() && SimpleDateFormat("yyyy-MM").format(
                                    Date(result.data!![0].createTime)
                                ) == SimpleDateFormat("yyyy-MM").format(
                                    Date(useAdapter!!.data[useAdapter!!.data.size - 1].createTime)
                                )
                            ) {
                                // If the old last row's holder is not currently laid out, this
                                // does nothing.
                                binding.rcList.findViewHolderForAdapterPosition(useAdapter!!.data.size - 1)?.itemView?.findViewById<View>(
                                    R.id.vBottom
                                )?.background =
                                    context?.getDrawable(R.drawable.fund_round_white_no_corner)
                            }

                            // Appended after the seam fix, as in the other branches.
                            useAdapter!!.addData(result.data!!)
                        }

                    }

                })
        }

    }

    /**
     * All three reload methods only call requestData, which chooses the endpoint from tabPosition
     * and continues from cursorId.
     */
    private fun reloadRecharge() {
        requestData()
    }

    /**
     * Closes the host activity, not just this fragment.
     */
    private fun onBackClick(view: View) {
        baseActivity?.finish()
    }

    private fun reloadVip() {
        requestData()
    }

    private fun reloadUse() {
        requestData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give 0, the VIP tab.
        tabPosition = this.arguments?.getInt("position") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated lazily and kept, so the same root view is returned on every
        // call.
        return binding.root
    }


    companion object {
        /**
         * Stores the tab index under "position", the key onCreate reads back.
         */
        fun newInstance(position: Int): KCoinRecordFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val kCoinRecordFragment = KCoinRecordFragment()
            kCoinRecordFragment.arguments = bundle
            return kCoinRecordFragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume. setupAdapters must come before requestData because the
        // callbacks dereference the adapter with !!.
        if (dataLoaded == false) {
            dataLoaded = true
            setupAdapters()
            requestData()
        }
    }
}
