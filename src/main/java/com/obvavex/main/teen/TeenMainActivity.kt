/*
 * Runs the home screen for a restricted teen mode. It loads five compilations by key and shows
 * them in a three-column grid whose items open a player, and it confirms before quitting the app
 * on back. It also enforces an hourly password lock through a heartbeat time stored in
 * AccountManager. checkPassword runs at creation and on each session tick: if the heartbeat is
 * more than an hour old it launches the password screen at once; otherwise it refreshes the
 * heartbeat and queues one delayed check. lockCheckPosted keeps that check single, and lockPending
 * carries a due lock over to onRestart.
 */
package com.obvavex.main.teen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import api.CompilationApi
import app.ui.dialog.BaseDialog
import com.obvavex.base.app.AppContext
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.components.ComponentHub
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.AccountManager
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.util.CommUtil
import com.obvavex.base.view.recyclerview.adapter.BaseQuickAdapter
import com.obvavex.base.view.recyclerview.holder.BaseViewHolder
import com.obvavex.main.R
import com.obvavex.main.TeenPlayActivity
import com.obvavex.main.databinding.HomeActivityTeenMainBinding
import com.obvavex.main.databinding.HomeDialogLogoutBinding
import com.obvavex.user.teen.TeenagerPasswordActivity
import com.obvavex.view.ss.SuperTextView
import com.umeng.analytics.MobclickAgent

class TeenMainActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TeenMainActivity::class.java))
            AppContext.activityStack.finishOthers(TeenMainActivity::class.java)
        }
    }
    lateinit var binding: HomeActivityTeenMainBinding
    /**
     * Set by the delayed check when the lock is due but cannot be shown right then; onRestart
     * reads it and clears it.
     */
    private var lockPending = false
    /**
     * True while a delayed check is queued, so repeated session ticks do not stack more callbacks;
     * the callback resets it when it runs.
     */
    private var lockCheckPosted = false
    /**
     * 1000 * 60 * 60 = 3,600,000 ms, used both as the expiry threshold and as the delay of the
     * queued check.
     */
    private var lockCheckTime = 1000 * 60 * 60L//密码保护时间1小时
    /**
     * Each key becomes one getCompilationV2 request; the completion test in onSuccess counts to
     * five to match this list.
     */
    private val compilationListKey = listOf("DMoj", "8aPP", "vakd", "kPEK", "8ag8")

    /**
     * Back never finishes this screen directly: Cancel only dismisses the dialog, and OK notifies
     * the analytics SDK before the whole app exits through the activity stack.
     */
    override fun onBackPressed() {
        object : BaseDialog(this) {
            private lateinit var bindingDialog: HomeDialogLogoutBinding
            override fun createView(context: Context): View {
                bindingDialog = HomeDialogLogoutBinding.inflate(LayoutInflater.from(context))
                return bindingDialog.root
            }

            override fun bindView(view: View) {
                bindingDialog.flAdvert.visibility = View.GONE
                bindingDialog.tvCancel.setOnClickListener { dismiss() }
                bindingDialog.tvOk.setOnClickListener {
                    MobclickAgent.onKillProcess(AppContext.application)
                    AppContext.activityStack.exitApp()
                }
            }
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated; it only reads and writes the stored time and posts
        // callbacks, so it does not need the binding.
        checkPassword()
        binding = HomeActivityTeenMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentStatusBarForView(binding.vEmpty, false)
        observeId(ComponentHub.EVENT_FINISH) { _, _ -> finish() }
        // Each session tick records a heartbeat and reruns the expiry check, which also schedules
        // a delayed check when none is pending.
        observeId(ComponentHub.EVENT_SESSION_TICK) { _, _ ->
            //记录心跳时间
            AccountManager.setLastTeenager0Time(System.currentTimeMillis())
            checkPassword()
        }

        binding.tvExit.setOnClickListener {
            TeenagerPasswordActivity.launch(this@TeenMainActivity, 2)
        }

        // Shared by all five callbacks, so items appear in the order responses arrive, not the
        // order of the keys.
        val list = ArrayList<Compilation>()
        var index = 0;
        compilationListKey.forEach {
            CompilationApi.getCompilationV2(it, object : ApiCallback<SimpleResult<Compilation>>() {
                override fun onSuccess(t: SimpleResult<Compilation>) {
                    // Counts responses whether or not data came back. If two of five return no
                    // data, the grid is still built, with three items.
                    index++
                    t.data?.let {
                        list.add(it)
                    }
                    // The grid is built once all five requests have answered, matching the five
                    // keys.
                    if (index == 5) {
                        binding.rcList.layoutManager = GridLayoutManager(this@TeenMainActivity, 3)
                        // The adapter is given the same list the callbacks filled.
                        binding.rcList.adapter = object : BaseQuickAdapter<Compilation, BaseViewHolder>(binding.rcList, R.layout.home_theater_play_two_item, list) {
                            override fun convert(holder: BaseViewHolder?, item: Compilation?, position: Int, offset: Boolean) {
                                if (holder != null && item != null) {
                                    val clContent = holder.getView<ConstraintLayout>(R.id.clContent)
                                    val ivCover = holder.getView<ImageView>(R.id.ivCover)
                                    val layoutParams = clContent.layoutParams as LinearLayout.LayoutParams
                                    holder.setVisible(R.id.vThree, false)
                                    holder.setVisible(R.id.vTwo, false)
                                    holder.setVisible(R.id.vThree, true)

                                    // Picks the column from the position. Position 0 gives (0+1)%3
                                    // = 1, the left column with a 15dp left margin. Position 1
                                    // gives 2, the middle column with 7.5dp on each side. Position
                                    // 2 gives 0, the right column with a 15dp right margin. Each
                                    // cell thus has 15dp of horizontal margin in total.
                                    when ((position + 1) % 3) {
                                        1 -> {
                                            layoutParams.rightMargin =
                                                AppUtils.dpToPx(0F)
                                            layoutParams.leftMargin =
                                                AppUtils.dpToPx(15F)
                                        }

                                        2 -> {
                                            layoutParams.rightMargin =
                                                AppUtils.dpToPx(7.5F)
                                            layoutParams.leftMargin =
                                                AppUtils.dpToPx(7.5F)
                                        }

                                        else -> {
                                            layoutParams.rightMargin =
                                                AppUtils.dpToPx(15F)
                                            layoutParams.leftMargin =
                                                AppUtils.dpToPx(0F)
                                        }
                                    }
                                    // Assigning the params back is what applies the changed
                                    // margins to the view.
                                    clContent.layoutParams = layoutParams

                                    holder.setText(R.id.tvTotalEp, item.showNumberText)
                                    item.addCompilationSate(holder.getView<SuperTextView>(com.obvavex.user.R.id.tvTag))
                                    ivCover.tag = position
                                    AppUtils.loadVideoCover(item.coverImgUrl, ivCover)
                                    holder.setText(R.id.tvWatchTotal, CommUtil.formatCount(item.appPlayNum))
                                    holder.setText(R.id.title, item.title)
                                    // Opens the player with the compilation's fakeId.
                                    holder.itemView.setOnClickListener { TeenPlayActivity.start(this@TeenMainActivity, item.fakeId) }
                                }
                            }
                        }
                    }
                }

                // A request that fails still counts towards the five, with nothing added to the list.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Routes the failure through onSuccess so the response count still advances.
                    onSuccess(SimpleResult())
                }
            })
        }


    }

    override fun onRestart() {
        super.onRestart()
        CommUtil.logDebugDefault("lockPending$lockPending")
        // Shows the lock that the delayed check deferred, 500 ms after the screen returns, on
        // whatever activity is current then.
        if (lockPending) {
            CommUtil.postDelayedOnMain(500) {
                TeenagerPasswordActivity.launch(AppUtils.getCurrentActivity()!!, 3)
            }
        }
        // Cleared in every case, so a deferred lock is shown at most once per restart.
        lockPending = false
    }

    /**
     * 检查密码保护到期
     */
    private fun checkPassword() {
        // A stored time of 0 means no heartbeat yet and falls to the else branch. Example: stored
        // 1,000,000 and now 4,601,000 gives 3,601,000 > 3,600,000, so the lock screen opens after
        // 500 ms. This branch neither refreshes the heartbeat nor queues a check.
        if (AccountManager.getLastTeenager0Time() != 0L && System.currentTimeMillis() - AccountManager.getLastTeenager0Time() > lockCheckTime) {
            CommUtil.logDebugDefault("1111" + System.currentTimeMillis())
            CommUtil.postDelayedOnMain(500) {
                TeenagerPasswordActivity.launch(AppUtils.getCurrentActivity()!!, 3)
            }
        } else {
            // Refreshing here restarts the hour, so the queued check measures a full hour from
            // this call.
            AccountManager.setLastTeenager0Time(System.currentTimeMillis())
            if (lockCheckPosted) return
            lockCheckPosted = true
            // After a full hour this shows the password screen if the user is still on a teen
            // screen; otherwise lockPending defers it to onRestart.
            CommUtil.postDelayedOnMain(lockCheckTime) {
                lockCheckPosted = false
                val activity = AppUtils.getCurrentActivity()
                // Without a current activity, or when no teen password is set, the lock is only
                // marked pending for onRestart.
                if (activity != null && AccountManager.hasTeenagerPassword) {
                    val simpleName = activity.javaClass.simpleName
                    // Only the two teen screens, matched by class simple name, show the lock
                    // immediately; any other screen defers it.
                    if (simpleName != "TeenMainActivity" && simpleName != "TeenPlayActivity") {
                        lockPending = true
                        return@postDelayedOnMain
                    }
                    CommUtil.logDebugDefault("222" + System.currentTimeMillis())
                    // Mode 3 is the same value the expiry branch and onRestart pass for the lock
                    // screen.
                    TeenagerPasswordActivity.launch(activity, 3)
                } else {
                    lockPending = true
                }
            }
        }
    }

}
