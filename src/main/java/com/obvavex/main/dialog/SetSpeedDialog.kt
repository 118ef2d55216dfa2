/*
 * Shows a top-aligned speed picker with five fixed options and reports the chosen one as a string.
 * showWithSpeed stores the current speed and the callback before showing the dialog, and initView
 * later reads that speed to highlight the matching option. Each option dismisses the dialog and
 * then passes its own value to the callback; the close button only dismisses.
 */
package com.obvavex.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.obvavex.base.dialog.BaseDialogFragment
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.main.R
import com.obvavex.main.databinding.HomeDialogSetSpeedBinding

/**
 * 简介：视频倍速
 */
class SetSpeedDialog : BaseDialogFragment() {
    private lateinit var binding: HomeDialogSetSpeedBinding
    /**
     * Defaults to "1" when the dialog is shown without showWithSpeed.
     */
    private var speed: String = "1"
    /**
     * When null, option clicks still dismiss the dialog but report nothing.
     */
    private var callback: ResultCallback<String>? = null

    fun showWithSpeed(
        fragmentManager: FragmentManager, speed: String,
        call: ResultCallback<String>
    ) {
        // These fields are set before showDialog because initView reads them when the content is
        // built.
        this.speed = speed
        this.callback = call
        super.showDialog(fragmentManager)
    }

    override fun hasFullScreenStyle(): Boolean {
        return true
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = HomeDialogSetSpeedBinding.inflate(inflater)
        return binding.root
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun getFragmentTag(): String {
        return "AddDialog"
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun initView(view: View) {
        // Matching is by exact string, so "1.0" or "2.00" highlights no option, and all five
        // options are left uncoloured by this step.
        when (speed) {
            "0.75" -> binding.tvFirst.setTextColor(AppUtils.getColor(R.color.ff3000))
            "1" -> binding.tvSecond.setTextColor(AppUtils.getColor(R.color.ff3000))
            "1.25" -> binding.tvThird.setTextColor(AppUtils.getColor(R.color.ff3000))
            "1.5" -> binding.tvFourth.setTextColor(AppUtils.getColor(R.color.ff3000))
            "2" -> binding.tvFifth.setTextColor(AppUtils.getColor(R.color.ff3000))
        }
        binding.tvFirst.setOnClickListener {
            // Dismissing comes first, so the result is delivered after the dialog has been asked
            // to close.
            dismiss()
            callback?.onResult("0.75")
        }
        binding.tvSecond.setOnClickListener {
            dismiss()
            callback?.onResult("1")
        }
        binding.tvThird.setOnClickListener {
            dismiss()
            callback?.onResult("1.25")
        }
        binding.tvFourth.setOnClickListener {
            dismiss()
            callback?.onResult("1.5")
        }
        binding.tvFifth.setOnClickListener {
            dismiss()
            callback?.onResult("2")
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }
}
