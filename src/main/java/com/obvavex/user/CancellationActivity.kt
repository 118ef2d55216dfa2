/*
 * Shows whether the account is scheduled for deletion and lets the user either request deletion or
 * withdraw a pending request. loadStatus asks the server for a deletion date, and whether that
 * date is blank sets the cancelling flag, which picks both the button label and what a tap on it
 * does. When nothing is pending, a tap opens a confirmation dialog, and only a positive answer
 * sends updateCancelAccount(true). When a deletion is pending, a tap sends
 * updateCancelAccount(false) straight away. Each successful update calls loadStatus again, so the
 * flag and labels follow the server.
 */
package com.obvavex.user

import android.os.Bundle
import app.user.UserApi
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.user.databinding.UserActivityCancellationBinding

/**
 *  注销账号
 */
class CancellationActivity : BaseActivity() {

    companion object

    /**
     * Only loadStatus sets this. Until the first query succeeds it stays false, so an early tap
     * opens the confirmation dialog.
     */
    private var cancelling = false

    private lateinit var binding: UserActivityCancellationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityCancellationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadStatus()
        binding.tvEnsure.setOnClickListener {
            if (!cancelling) {
                showTitleDialog(
                    "确定要注销账号？",
                    "1. 请确认您账号内已无金币、积分或邀请奖励未使用，否则注销后将全部清除且无法找回。\n\n2. 确认注销后，15天内您仍可登录并进入此页面取消账号注销。\n\n3. 15天到期且账号注销后不可恢复，请慎重！",
                    callback = { onConfirmed(it) })
            } else {
                showLoading()
                UserApi.getInstance().updateCancelAccount(false, object : ApiCallback<SimpleResult<Int>>() {
                    override fun onSuccess(result: SimpleResult<Int>) {
                        hideLoading()
                        showToast("取消注销成功")
                        loadStatus()
                    }
                })
            }
        }
    }

    /**
     * success is the dialog's answer. A false answer leaves the account untouched and makes no
     * request.
     */
    private fun onConfirmed(success: Boolean) {
        if (success) {
            showLoading()
            UserApi.getInstance().updateCancelAccount(true, object : ApiCallback<SimpleResult<Int>>() {
                override fun onSuccess(result: SimpleResult<Int>) {
                    hideLoading()
                    showToast("注销成功")
                    loadStatus()
                }
            })
        }
    }

    // 获取注销信息
    private fun loadStatus() {
        showLoading()
        UserApi.getInstance().queryCancelAccountExist(object : ApiCallback<SimpleResult<String>>() {
            override fun onSuccess(result: SimpleResult<String>) {
                hideLoading()
                // A null or blank date, such as "", gives false. A non-blank date gives true, and
                // that same text is placed into the countdown line.
                cancelling = !result.data.isNullOrBlank()
                binding.tvEnsure.text = if (cancelling) "取消注销" else "注销账号"
                binding.tvTime.text = if (cancelling) "该账号将在${result.data}自动注销" else ""
            }
        })
    }
}
