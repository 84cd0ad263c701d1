/*
 * Stand-in for AndroidPicker (not served): picks a year, month and day between a start and an end
 * date on three wheels; submit hands them on as text, the month and day with two digits.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH_DAY = 0;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    /** Told of each wheel turn, with the new index on the wheel and its value. */
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2050;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private String yearLabel = "年";
    private String monthLabel = "月";
    private String dayLabel = "日";
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        // Only YEAR_MONTH_DAY is accepted here; any other mode throws. AndroidPicker's DatePicker
        // also offers year-month and month-day modes.
        if (mode != YEAR_MONTH_DAY) {
            throw new IllegalArgumentException("only YEAR_MONTH_DAY is supported");
        }
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        refreshWheels();
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        refreshWheels();
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        refreshWheels();
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        yearView = createWheelView();
        monthView = createWheelView();
        dayView = createWheelView();
        yearView.setLabel(yearLabel);
        monthView.setLabel(monthLabel);
        dayView.setLabel(dayLabel);
        for (WheelView wheel : new WheelView[]{yearView, monthView, dayView}) {
            layout.addView(wheel, useWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        yearView.setOnItemSelectListener(index -> {
            selectedYear = startYear + (backwards() ? -index : index);
            refreshWheels();
            if (onWheelListener != null) {
                onWheelListener.onYearWheeled(index, getSelectedYear());
            }
        });
        monthView.setOnItemSelectListener(index -> {
            selectedMonth = firstMonth() + index;
            refreshWheels();
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(index, getSelectedMonth());
            }
        });
        dayView.setOnItemSelectListener(index -> {
            selectedDay = firstDay() + index;
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(index, getSelectedDay());
            }
        });
        refreshWheels();
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener)
                    .onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    // ---- ranges ----

    /** The callers give a range either way round: a production date runs from today back. */
    private boolean backwards() {
        return startYear * 10000 + startMonth * 100 + startDay > endYear * 10000 + endMonth * 100 + endDay;
    }

    /** The earlier bound (0) or the later one (1), as year, month and day. */
    private int[] bound(int which) {
        boolean start = backwards() == (which == 1);
        return start ? new int[]{startYear, startMonth, startDay} : new int[]{endYear, endMonth, endDay};
    }

    private int firstMonth() {
        return selectedYear == bound(0)[0] ? bound(0)[1] : 1;
    }

    private int lastMonth() {
        return selectedYear == bound(1)[0] ? bound(1)[1] : 12;
    }

    private int firstDay() {
        return selectedYear == bound(0)[0] && selectedMonth == bound(0)[1] ? bound(0)[2] : 1;
    }

    private int lastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return selectedYear == bound(1)[0] && selectedMonth == bound(1)[1] ? Math.min(bound(1)[2], days) : days;
    }

    /** Keeps the selection inside the range and gives each wheel the values it may take. */
    private void refreshWheels() {
        selectedYear = clamp(selectedYear, bound(0)[0], bound(1)[0]);
        selectedMonth = clamp(selectedMonth, firstMonth(), lastMonth());
        selectedDay = clamp(selectedDay, firstDay(), lastDay());
        if (yearView == null) {
            return;
        }
        yearView.setItems(numbers(startYear, endYear, false), Math.abs(selectedYear - startYear));
        monthView.setItems(numbers(firstMonth(), lastMonth(), true), selectedMonth - firstMonth());
        dayView.setItems(numbers(firstDay(), lastDay(), true), selectedDay - firstDay());
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static List<String> numbers(int from, int to, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        int step = from <= to ? 1 : -1;
        for (int i = from; i != to + step; i += step) {
            list.add(twoDigits ? twoDigits(i) : String.valueOf(i));
        }
        return list;
    }
}
