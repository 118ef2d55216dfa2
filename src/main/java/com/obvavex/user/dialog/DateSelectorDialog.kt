/*
 * Shows a bottom-sheet birthday picker whose year wheel runs from 1920 to eighteen years before
 * the host's launch year. Each wheel change recomputes the star-sign label from the date formatted
 * as yyyy-MM-dd. The confirm button checks the picked date against today's date; if old enough,
 * the Date goes to the callback and the sheet is dismissed, otherwise a toast is shown.
 */
package com.obvavex.user.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obvavex.base.dialog.BaseBottomSheetDialog
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.HostConfig
import com.obvavex.base.util.DateUtils
import com.obvavex.user.R
import com.obvavex.user.databinding.DialogSelectBirthdayBinding
import java.util.Date

class DateSelectorDialog constructor(context: Context) :
    BaseBottomSheetDialog(context, 2) {

    /**
     * Assigned only in createView, so calling showDatePicker before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSelectBirthdayBinding

    override fun createView(context: Context): View {
        binding = DialogSelectBirthdayBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onContentReady(contentView: View) {

    }

    /**
     *
     * 白羊座：3月21日 至 4月19日；
     * 金牛座：4月20日 至 5月20日；
     * 双子座：5月21日 至 6月21日；
     * 巨蟹座：6月22日 至 7月22日；
     * 狮子座：7月23日 至 8月22日；
     * 处女座：8月23日 至 9月22日；
     * 天秤座：9月23日 至 10月23日；
     * 天蝎座：10月24日 至 11月22日；
     * 射手座：11月23日 至 12月21日；
     * 摩羯座：12月22日 至 1月19日；
     * 水瓶座：1月20日 至 2月18日；
     * 双鱼座：2月19日 至 3月20日。
     */
    private fun getConstellation(time: String): String {
        // Thirteen entries with the first sign repeated at the end, so index month, up to 12,
        // stays valid for late-December dates.
        val constellationArray = listOf(
            "摩羯座", "水瓶座", "双鱼座", "白羊座",
            "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"
        )
        // For each month, the first day that belongs to the next sign. For "2000-03-25": month 3,
        // edge 21, and 25 >= 21, so index 3 is used rather than index 2.
        val constellationEdgeDay = listOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
        val dateParts = time.split("-")
        // Input without three dash-separated parts gives an empty label; non-numeric parts make
        // toInt throw.
        if (dateParts.size < 3) return ""
        val month = dateParts[1].toInt()
        val day = dateParts[2].toInt()
        return if (day < constellationEdgeDay[month - 1]) constellationArray[month - 1] else constellationArray[month]
    }

    /**
     * Compares year, then month, then day against today, so the result is true from the eighteenth
     * birthday on. With a year difference of 18, today's month 5 and birth month 6, it returns
     * false.
     */
    private fun isAdult(time: String): Boolean {
        val todayParts = DateUtils.currentDate().split("-")
        val birthParts = time.split("-")
        val startYear = birthParts[0].toInt()
        val startMonth = birthParts[1].toInt()
        val startDay = birthParts[2].toInt()

        val endYear = todayParts[0].toInt()
        val endMonth = todayParts[1].toInt()
        val endDay = todayParts[2].toInt()
        val yearDiff = endYear - startYear
        if (yearDiff > 18) return true
        if (yearDiff == 18) {
            if (endMonth > startMonth) return true
            if (endMonth == startMonth) {
                if (endDay >= startDay) return true
            }
        }
        return false
    }

    fun showDatePicker(callback: ResultCallback<Date>) {
        val utils = AppUtils.instance
        val selectColor = utils.getColor(R.color.black)
        val padding = utils.dpToPx(6f)
        binding.datePicker.setYearAndMonth(1990, 1)
        // The upper year comes from the launch time, which can differ from today, so the confirm
        // handler still checks the age against the current date.
        binding.datePicker.setYearFrame(1920, DateUtils.yearOf(HostConfig.instance.launchTime) - 18)
        binding.datePicker.setAtmospheric(true)
        binding.datePicker.setCurved(true)
        binding.datePicker.isCyclic = true
        binding.datePicker.setSelectedItemTextColor(selectColor)
        binding.datePicker.setItemTextSize(utils.dpToPxScaled(19f).toInt())
        binding.datePicker.wheelMonthPicker.setPadding(padding, 0, padding, 0)
        binding.datePicker.wheelDayPicker.setPadding(padding, 0, padding, 0)
        binding.datePicker.textViewYear.setTextColor(selectColor)
        binding.datePicker.textViewMonth.setTextColor(selectColor)
        binding.datePicker.textViewDay.setTextColor(selectColor)
        binding.datePicker.setSelectedYear(2000)
        binding.datePicker.setSelectedMonth(1)
        binding.datePicker.setSelectedDay(1)
        // Keeps the star-sign label in step with the wheel; a null date leaves the label
        // unchanged.
        binding.datePicker.setOnDateSelectedListener { datePicker, date ->
            date?.let {
                binding.tvStar.text = getConstellation(
                    DateUtils.date2Str(it, "yyyy-MM-dd")
                )
            }
        }
        binding.tvEnsure.setOnClickListener {
            val time = DateUtils.date2Str(binding.datePicker.currentDate, "yyyy-MM-dd")
            if (isAdult(time)) {
                callback.onResult(binding.datePicker.currentDate)
                dismiss()
            } else {
                utils.showCenterToast("当前选择未满18岁，本平台不支持18岁以下玩家")
            }
        }
        // Fills the label for the preset selection before the sheet is shown.
        binding.tvStar.text = getConstellation(
            DateUtils.date2Str(binding.datePicker.currentDate, "yyyy-MM-dd")
        )
        super.show()
    }
}
