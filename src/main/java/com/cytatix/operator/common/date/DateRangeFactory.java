/*
 * Creates the preset ranges and the validators the date picker uses. Presets are FixedDateRange
 * objects labelled from string resources by type code; each range computes its own times later.
 * Validators return true to reject a start/end pair and show a toast giving the reason. The
 * year-limit check moves the end back by whole years to midnight and rejects any start before that
 * point.
 */
package com.cytatix.operator.common.date;

import android.content.res.Resources;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateRangeFactory {
    /**
     * 开始时间小于等于结束时间
     *
     */
    public static DatePicker.DateRangeValidator startNotAfterEndValidator() {
        // Only a start strictly after the end is rejected; equal times pass.
        return (start, end)->{
            if (start > end) {
                ToastUtils.showShortToastRes(R.string.start_time_must_less_end_time);
                return true;
            }
            return false;
        };
    }

    /**
     * Example: an end at 23:59 on day 15 of a month with maxRange 1 gives a cutoff of 00:00 on day
     * 15 of that month a year earlier. A start on day 14 then exceeds the limit; day 15 does not.
     */
    public static boolean exceedsMaxRange(long startTime, long endTime, int maxRange) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime);
        // MONTH 1 is February. Moving the 29th to the 28th first stops the year change from
        // rolling into March in a non-leap year.
        if (calendar.get(Calendar.MONTH) == 1 && calendar.get(Calendar.DAY_OF_MONTH) == 29) {
            calendar.set(Calendar.DAY_OF_MONTH, 28);
        }
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - maxRange);
        // Zeroing the time makes the cutoff the start of that day, so a start at midnight on the
        // same calendar day still passes.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return startTime < calendar.getTime().getTime();
    }

    /**
     * Shows the max_time_tip toast with maxRange filled in when the limit is exceeded, and returns
     * the same result.
     */
    public static boolean checkMaxRange(long startTime, long endTime, int maxRange) {
        boolean exceedsMaxRange = exceedsMaxRange(startTime, endTime, maxRange);
        if (exceedsMaxRange) {
            ToastUtils.showShortToastText(String.format(AppConfig.getInstance().getResources().getString(R.string.max_time_tip), maxRange));
        }
        return exceedsMaxRange;
    }

    /**
     * Every preset is a FixedDateRange, so its setters throw and its times come from
     * DateUtil.rangeForType.
     */
    private static DateRange createRange(String name, boolean selected, int type) {
        return new FixedDateRange(name, selected, type);
    }

    /**
     * Each label comes from the string chosen in createPresetRange, not the constant name; for
     * example DATE_RANGE_TYPE_CURRENT_MONTH uses R.string.last_30_days.
     */
    public static final int DATE_RANGE_TYPE_CUSTOM = 1;
    public static final int DATE_RANGE_TYPE_TODAY = 2;
    public static final int DATE_RANGE_TYPE_YESTERDAY = 3;
    public static final int DATE_RANGE_TYPE_THIS_MONTH = 4;
    public static final int DATE_RANGE_TYPE_LAST_MONTH = 5;
    public static final int DATE_RANGE_TYPE_THIS_QUARTER = 6;
    public static final int DATE_RANGE_TYPE_NEAR_THREE_MONTH = 7;
    public static final int DATE_RANGE_TYPE_THIS_YEAR = 8;
    public static final int DATE_RANGE_TYPE_CURRENT_MONTH = 9;
    public static final int DATE_RANGE_TYPE_THE_THREE_MONTH = 10;
    public static final int DATE_RANGE_TYPE_THE_LAST_YEAR = 11;
    public static final int DATE_RANGE_TYPE_LAST_YEAR = 12;
    public static final int DATE_RANGE_TYPE_ALL = 13;
    public static final int DATE_RANGE_TYPE_NEAR_90_DAY = 14;
    public static final int DATE_RANGE_TYPE_NEAR_180_DAY = 15;
    public static final int DATE_RANGE_TYPE_NEAR_TWO_YEAR = 16;
    public static final int DATE_RANGE_TYPE_NEAR_THREE_YEAR = 17;
    public static final int DATE_RANGE_TYPE_LAST_QUARTER = 18;
    public static final int DATE_RANGE_TYPE_THIS_WEEK = 19;
    public static final int DATE_RANGE_TYPE_NEAR_7_DAY = 20;

    /**
     * Types without a case, including DATE_RANGE_TYPE_CUSTOM, get no label but still produce an
     * unselected FixedDateRange of that type.
     */
    public static DateRange createPresetRange(int type) {
        Resources rs = AppConfig.getInstance().getResources();
        String name = "";
        switch (type) {
            case DATE_RANGE_TYPE_ALL:
                name = rs.getString(R.string.all);
                break;
            case DATE_RANGE_TYPE_TODAY:
                name = rs.getString(R.string.today);
                break;
            case DATE_RANGE_TYPE_THIS_WEEK:
                name = rs.getString(R.string.this_week);
                break;
            case DATE_RANGE_TYPE_NEAR_7_DAY:
                name = rs.getString(R.string.near_seven_day);
                break;
            case DATE_RANGE_TYPE_THIS_MONTH:
                name = rs.getString(R.string.this_month);
                break;
            case DATE_RANGE_TYPE_NEAR_THREE_MONTH:
                name = rs.getString(R.string.near_three_month);
                break;
            case DATE_RANGE_TYPE_THIS_QUARTER:
                name = rs.getString(R.string.season);
                break;
            case DATE_RANGE_TYPE_THIS_YEAR:
                name = rs.getString(R.string.this_year);
                break;
            case DATE_RANGE_TYPE_YESTERDAY:
                name = rs.getString(R.string.last_day);
                break;
            case DATE_RANGE_TYPE_NEAR_90_DAY:
                name = rs.getString(R.string.last_90_days);
                break;
            case DATE_RANGE_TYPE_NEAR_180_DAY:
                name = rs.getString(R.string.last_180_days);
                break;
            case DATE_RANGE_TYPE_LAST_MONTH:
                name = rs.getString(R.string.last_month);
                break;
            case DATE_RANGE_TYPE_LAST_QUARTER:
                name = rs.getString(R.string.last_quarter);
                break;
            case DATE_RANGE_TYPE_LAST_YEAR:
                name = rs.getString(R.string.last_year);
                break;
            case DATE_RANGE_TYPE_NEAR_TWO_YEAR:
                name = rs.getString(R.string.near_two_year);
                break;
            case DATE_RANGE_TYPE_NEAR_THREE_YEAR:
                name = rs.getString(R.string.near_three_year);
                break;
            case DATE_RANGE_TYPE_CURRENT_MONTH:
                name = rs.getString(R.string.last_30_days);
                break;
            case DATE_RANGE_TYPE_THE_THREE_MONTH:
                name = rs.getString(R.string.the_last_six_months);
                break;
            case DATE_RANGE_TYPE_THE_LAST_YEAR:
                name = rs.getString(R.string.the_last_year);
                break;
        }
        return createRange(name, false, type);
    }

    /**
     * 获取预设的日期范围列表
     *
     * @param types {@link #DATE_RANGE_TYPE_ALL}
     *              {@link #DATE_RANGE_TYPE_LAST_MONTH} {@link #DATE_RANGE_TYPE_LAST_QUARTER}
     *              {@link #DATE_RANGE_TYPE_LAST_YEAR} {@link #DATE_RANGE_TYPE_THIS_MONTH}
     *              {@link #DATE_RANGE_TYPE_THIS_QUARTER} {@link #DATE_RANGE_TYPE_THIS_YEAR}
     *              {@link #DATE_RANGE_TYPE_TODAY} {@link #DATE_RANGE_TYPE_YESTERDAY}
     * @return 预设列表
     */
    public static List<DateRange> createPresetRanges(int... types) {
        // Output order follows the arguments, which sets the grid order; a repeated type yields
        // separate objects.
        List<DateRange> result = new ArrayList<>();
        for (int type : types) {
            result.add(createPresetRange(type));
        }
        return result;
    }

    public static DatePicker.DateRangeValidator oneYearValidator() {
        // Wraps checkMaxRange with a one-year limit, so the toast shows 1.
        return (start, end)-> checkMaxRange(start, end, 1);
    }

    public static DatePicker.DateRangeValidator threeYearValidator() {
        return (start, end)-> checkMaxRange(start, end, 3);
    }
}
