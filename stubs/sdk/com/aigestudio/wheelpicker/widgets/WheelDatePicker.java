// Stand-in for WheelPicker's WheelDatePicker: year, month and day wheels (framework NumberPickers) with labels.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.util.Calendar;
import java.util.Date;

public class WheelDatePicker extends LinearLayout {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker[] wheels;
    private final TextView yearText;
    private final TextView monthText;
    private final TextView dayText;
    private OnDateSelectedListener listener;
    private boolean cyclic;

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        yearPicker = addWheel(year - 100, year + 100, year);
        yearText = addLabel("年");
        monthPicker = addWheel(1, 12, today.get(Calendar.MONTH) + 1);
        monthText = addLabel("月");
        dayPicker = addWheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        dayText = addLabel("日");
        wheels = new NumberPicker[]{yearPicker, monthPicker, dayPicker};
    }

    private NumberPicker addWheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> {
            updateDays();
            if (listener != null) listener.onDateSelected(this, getCurrentDate());
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView addLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        addView(label);
        return label;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setWrapSelectorWheel(cyclic);
    }

    public void setYearFrame(int start, int end) {
        int year = yearPicker.getValue();
        yearPicker.setMinValue(start);
        yearPicker.setMaxValue(end);
        setSelectedYear(year);
        yearPicker.setWrapSelectorWheel(cyclic);
    }

    public void setYearAndMonth(int year, int month) {
        setSelectedYear(year);
        setSelectedMonth(month);
    }

    /** Out-of-range values are clamped, not wrapped. */
    private static void select(NumberPicker picker, int value) {
        picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), value)));
    }

    public void setSelectedYear(int year) {
        select(yearPicker, year);
        updateDays();
    }

    /** month is 1..12. */
    public void setSelectedMonth(int month) {
        select(monthPicker, month);
        updateDays();
    }

    public void setSelectedDay(int day) {
        select(dayPicker, day);
    }

    public Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return c.getTime();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        for (NumberPicker p : wheels) p.setWrapSelectorWheel(cyclic);
    }

    /** Fades the items away from the selected one (the wheels' fading edges). */
    public void setAtmospheric(boolean atmospheric) {
        for (NumberPicker p : wheels) p.setVerticalFadingEdgeEnabled(atmospheric);
    }

    /** NumberPicker draws its wheel flat, so there is nothing to bend. */
    public void setCurved(boolean curved) {
    }

    public void setSelectedItemTextColor(int color) {
        // NumberPicker.setTextColor colours every item on the wheel, so here all items take this
        // colour, while the library colours only the selected item.
        for (NumberPicker p : wheels) p.setTextColor(color);
    }

    public void setItemTextSize(int sizePx) {
        for (NumberPicker p : wheels) p.setTextSize(sizePx);
    }

    /**
     * This returns a framework NumberPicker, while the library's getter returns its own
     * WheelMonthPicker; the same holds for the day wheel below.
     */
    public NumberPicker getWheelMonthPicker() {
        return monthPicker;
    }

    public NumberPicker getWheelDayPicker() {
        return dayPicker;
    }

    public TextView getTextViewYear() {
        return yearText;
    }

    public TextView getTextViewMonth() {
        return monthText;
    }

    public TextView getTextViewDay() {
        return dayText;
    }
}
