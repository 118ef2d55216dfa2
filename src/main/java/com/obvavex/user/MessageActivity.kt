/*
 * Shows a paged list of system notices and marks a notice as read when it is tapped. loadPage
 * requests the page held in page: page 1 replaces the list, later pages are appended, and page
 * goes up after every successful response, including empty ones. The adapter's load-more listener
 * calls loadPage for each further page. A tap on an unread row sends markNoticeRead, changes the
 * entity in memory and rebinds that row. The row therefore redraws at once and does not wait for
 * the server to answer.
 */
package com.obvavex.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.UserApi
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.BaseResult
import com.obvavex.base.model.entity.PageResult
import com.obvavex.base.util.DateUtils
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.user.databinding.UserActivityMessageBinding
import com.obvavex.user.model.entity.MessageEntity

/**
 * 信息中心--系统消息
 */
class MessageActivity : BaseActivity() {

    companion object

    private lateinit var binding: UserActivityMessageBinding
    private var adapter: BaseQuickAdapter<MessageEntity, BaseViewHolder>? = null
    /**
     * Next page number to request. It starts at 1 and only ever increases, by one per successful
     * loadPage.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UserActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(Color.WHITE)

        binding.tvBack.setOnClickListener {
            finish()
        }

        adapter = object : BaseQuickAdapter<MessageEntity, BaseViewHolder>(
            binding.rcList, R.layout.user_item_message, null
        ) {
            override fun convert(holder: BaseViewHolder?, entity: MessageEntity?, position: Int, payload: Boolean) {
                if (holder != null && entity != null) {
                    // The listener is attached again on every bind, and each time it captures that
                    // bind's entity and position.
                    holder.itemView.setOnClickListener {
                        // 点击item后更新已读
                        if (!entity.isSee) {
                            // The local entity is changed and the row is rebound without waiting
                            // for this request. The unread dot and the grey colours therefore
                            // update even if the request later fails.
                            requestMarkRead(entity.id)
                            entity.seen = 1
                            notifyItemChanged(position)
                        }
                    }
                    holder.setVisible(R.id.ivRead, !entity.isSee)
                    holder.setText(R.id.tvTitle, entity.title)
                    holder.setText(R.id.tvContent, entity.content)
                    // createTimeStamp is multiplied by 1000 before formatting, so a value of
                    // 1700000000 becomes 1700000000000.
                    holder.setText(R.id.tvTime, DateUtils.formatDate(entity.createTimeStamp * 1000))
                    holder.setTextColor(
                        R.id.tvTitle, AppUtils.getColor(
                            if (entity.isSee) R.color.gray_959298 else R.color.gray_3f3d3b
                        )
                    )
                    holder.setTextColor(
                        R.id.tvContent, AppUtils.getColor(
                            if (entity.isSee) R.color.gray_959298 else R.color.gray_3f3d3b
                        )
                    )
                }
            }
        }
        binding.rcList.layoutManager = LinearLayoutManager(this)
        binding.rcList.adapter = adapter

        adapter?.setOnLoadMoreListener {
            loadPage()
        }

        loadPage()
    }

    private fun loadPage() {
        UserApi.getInstance().getNotices(page, object : ApiCallback<PageResult<MessageEntity>>() {
            override fun onSuccess(result: PageResult<MessageEntity>) {
                if (result.notEmpty) {
                    // The first page replaces the list; later pages are appended to it.
                    if (page == 1) {
                        adapter?.setNewData(result.data)
                    } else {
                        adapter?.addData(result.data)
                    }
                    adapter?.loadMoreComplete()
                } else {
                    // An empty first page swaps the list for the empty view. An empty later page
                    // leaves the rows already shown in place and only ends load-more.
                    if (page == 1) {
                        binding.rcList.visibility = View.GONE
                        binding.llEmpty.visibility = View.VISIBLE
                    }
                    adapter?.loadMoreEnd(true)
                }
                // Runs on empty results as well, so after an empty page 3 the next request would
                // ask for page 4.
                page++
            }
        })
    }

    private fun requestMarkRead(id: Long) {
        UserApi.getInstance().markNoticeRead(id, object : ApiCallback<BaseResult>() {
            override fun onSuccess(result: BaseResult) {
                // The toast is the only reaction to success. The row was already redrawn as read
                // when it was tapped.
                showToast("此消息已读")
            }
        })
    }
}
