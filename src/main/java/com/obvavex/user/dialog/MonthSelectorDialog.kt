/*
 * Bottom-sheet dialog that reuses the date wheel as a year-and-month picker: once the content is
 * ready, it styles the wheels and labels and hides the day wheel and its label.
 */
package com.obvavex.user.dialog

import android.view.LayoutInflater
import android.view.View
import com.obvavex.base.dialog.BaseBottomSheetDialog
import com.obvavex.base.library.AppUtils
import com.obvavex.user.R
import com.obvavex.user.databinding.DialogSelectMonthBinding

class MonthSelectorDialog protected constructor(): BaseBottomSheetDialog(null) {

    /**
     * Assigned in inflateView; onContentReady reads it, so inflation must come first.
     */
    private lateinit var binding: DialogSelectMonthBinding

    override fun inflateView(inflater: LayoutInflater): View {
        binding = DialogSelectMonthBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Only the month wheel gets side padding, since the day wheel is hidden.
     */
    override fun onContentReady(contentView: View) {
        val utils = AppUtils.instance
        val selectColor = utils.getColor(R.color.black)
        val padding = utils.dpToPx(6f)
        binding.datePicker.setAtmospheric(true)
        binding.datePicker.setCurved(true)
        binding.datePicker.isCyclic = true
        binding.datePicker.setSelectedItemTextColor(selectColor)
        binding.datePicker.setItemTextSize(utils.dpToPxScaled(19f).toInt())
        binding.datePicker.wheelMonthPicker.setPadding(padding, 0, padding, 0)
        binding.datePicker.textViewYear.setTextColor(selectColor)
        binding.datePicker.textViewMonth.setTextColor(selectColor)
        binding.datePicker.textViewDay.visibility = View.GONE
        binding.datePicker.wheelDayPicker.visibility = View.GONE
    }
}
