/*
 * A settings screen for choosing one of five playback speeds, kept as a string in HostConfig, with
 * the stored choice marked in a list of five rows. onCreate inflates the binding, draws the rows
 * once, then sets each row's click to save its speed string and redraw. refreshSpeedViews reads
 * the value back from HostConfig instead of using the clicked row, so the highlight matches
 * whatever HostConfig returns. viewBinding must be assigned before refreshSpeedViews first runs.
 */
package com.obvavex.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.HostConfig
import com.obvavex.user.databinding.UserActivitySetSpeedBinding

class SetSpeedActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or refresh can read it.
     */
    private lateinit var viewBinding: UserActivitySetSpeedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = UserActivitySetSpeedBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setStatusBarColor(Color.WHITE)
        setNavBarColor(R.color.white)

        // Drawing before any click shows a speed saved in an earlier session as soon as the screen
        // opens.
        refreshSpeedViews()

        viewBinding.llFirst.setOnClickListener {
            // The saved string must equal a branch label in refreshSpeedViews exactly. For
            // example, saving "0.75" here selects the first row on redraw, while a value such as
            // "1.0" would fall to the else branch.
            HostConfig.instance.setMainSpeedPlay("0.75")
            refreshSpeedViews()
        }

        viewBinding.llSecond.setOnClickListener {
            HostConfig.instance.setMainSpeedPlay("1")
            refreshSpeedViews()
        }

        viewBinding.llThird.setOnClickListener {
            HostConfig.instance.setMainSpeedPlay("1.25")
            refreshSpeedViews()
        }

        viewBinding.llFourth.setOnClickListener {
            HostConfig.instance.setMainSpeedPlay("1.5")
            refreshSpeedViews()
        }

        viewBinding.llFifth.setOnClickListener {
            HostConfig.instance.setMainSpeedPlay("2")
            refreshSpeedViews()
        }
    }

    // Resets every speed row, then highlights the one matching the saved speed (1X when unknown).
    private fun refreshSpeedViews() {
        // All five rows go back to the plain style here because the when below only restyles one
        // row. Without this reset, the previously selected row would stay red after another row is
        // clicked.
        viewBinding.tvFirst.text = "0.75X"
        viewBinding.llFirst.setColorNormal(AppUtils.instance.getColor(R.color.white))
        viewBinding.tvFirst.setTextColor(AppUtils.instance.getColor(R.color.gray_6d6d6d))
        viewBinding.ivFirst.visibility = View.GONE

        viewBinding.tvSecond.text = "1X"
        viewBinding.llSecond.setColorNormal(AppUtils.instance.getColor(R.color.white))
        viewBinding.tvSecond.setTextColor(AppUtils.instance.getColor(R.color.gray_6d6d6d))
        viewBinding.ivSecond.visibility = View.GONE

        viewBinding.tvThird.text = "1.25X"
        viewBinding.llThird.setColorNormal(AppUtils.instance.getColor(R.color.white))
        viewBinding.tvThird.setTextColor(AppUtils.instance.getColor(R.color.gray_6d6d6d))
        viewBinding.ivThird.visibility = View.GONE

        viewBinding.tvFourth.text = "1.5X"
        viewBinding.llFourth.setColorNormal(AppUtils.instance.getColor(R.color.white))
        viewBinding.tvFourth.setTextColor(AppUtils.instance.getColor(R.color.gray_6d6d6d))
        viewBinding.ivFourth.visibility = View.GONE

        viewBinding.tvFifth.text = "2X"
        viewBinding.llFifth.setColorNormal(AppUtils.instance.getColor(R.color.white))
        viewBinding.tvFifth.setTextColor(AppUtils.instance.getColor(R.color.gray_6d6d6d))
        viewBinding.ivFifth.visibility = View.GONE

        // Matching is plain string equality. For example, a stored "1.25" gives the third row a
        // red background, white text, a visible check image and the label "1.25X 倍速", and the
        // other four rows keep the reset style.
        when (HostConfig.instance.loadMainSpeedPlay()) {
            "0.75" -> {
                viewBinding.tvFirst.text = "0.75X 倍速"
                viewBinding.llFirst.setColorNormal(AppUtils.instance.getColor(R.color.color_FF0000))
                viewBinding.tvFirst.setTextColor(AppUtils.instance.getColor(R.color.white))
                viewBinding.ivFirst.visibility = View.VISIBLE
            }
            "1" -> {
                viewBinding.tvSecond.text = "1X 倍速"
                viewBinding.llSecond.setColorNormal(AppUtils.instance.getColor(R.color.color_FF0000))
                viewBinding.tvSecond.setTextColor(AppUtils.instance.getColor(R.color.white))
                viewBinding.ivSecond.visibility = View.VISIBLE
            }
            "1.25" -> {
                viewBinding.tvThird.text = "1.25X 倍速"
                viewBinding.llThird.setColorNormal(AppUtils.instance.getColor(R.color.color_FF0000))
                viewBinding.tvThird.setTextColor(AppUtils.instance.getColor(R.color.white))
                viewBinding.ivThird.visibility = View.VISIBLE
            }
            "1.5" -> {
                viewBinding.tvFourth.text = "1.5X 倍速"
                viewBinding.llFourth.setColorNormal(AppUtils.instance.getColor(R.color.color_FF0000))
                viewBinding.tvFourth.setTextColor(AppUtils.instance.getColor(R.color.white))
                viewBinding.ivFourth.visibility = View.VISIBLE
            }
            "2" -> {
                viewBinding.tvFifth.text = "2X 倍速"
                viewBinding.llFifth.setColorNormal(AppUtils.instance.getColor(R.color.color_FF0000))
                viewBinding.tvFifth.setTextColor(AppUtils.instance.getColor(R.color.white))
                viewBinding.ivFifth.visibility = View.VISIBLE
            }
            else -> {
                // When the stored value matches no branch, the second row is shown as selected,
                // but nothing is written back to HostConfig.
                viewBinding.tvSecond.text = "1X 倍速"
                viewBinding.llSecond.setColorNormal(AppUtils.instance.getColor(R.color.color_FF0000))
                viewBinding.tvSecond.setTextColor(AppUtils.instance.getColor(R.color.white))
                viewBinding.ivSecond.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Callers open the screen with SetSpeedActivity.start(context) and never build the Intent
     * themselves.
     */
    companion object Starter {
        fun start(context: Context) {
            // The Intent carries no extras, and the screen takes its state only from HostConfig.
            context.startActivity(Intent(context, SetSpeedActivity::class.java))
        }
    }
}
