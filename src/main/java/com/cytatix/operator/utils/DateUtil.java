/*
 * Computes day, week, month, quarter and year boundaries as millisecond timestamps, tests whether
 * instants fall on the same day or month, and parses and formats dates. Most calculations start
 * from a fresh calendar returned by LocaleManager's getCurrentCalendar, so both "now" and the time
 * zone come from it. Range methods return a two-element array of start then end. rangeForType maps
 * an integer type code onto one of these ranges. Larger ranges are assembled from smaller helpers
 * such as startOfDay, endOfDay, monthStartMillis and monthEndMillis.
 */
package com.cytatix.operator.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.log.Logger;

import com.branovo.operator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Every member is static, and the private constructor prevents instances.
 */
public class DateUtil {
    private DateUtil() {
    }

    /**
     * The start is January 1 at 00:00:00.000 of the current year, from startOfYear. The end is
     * December 31 at 23:59:59, from endOfYear.
     */
    public static long[] thisYearBounds() {
        return new long[]{startOfYear().getTime(), endOfYear().getTime()};
    }

    /**
     * The start is the current moment moved back three months and set to 00:00:00. The end is the
     * current moment. Fields 2, 11, 12 and 13 are Calendar.MONTH, HOUR_OF_DAY, MINUTE and SECOND.
     * A lenient calendar carries a negative month into the prior year: month index 1 minus 3 is
     * -2, which resolves to November of the year before.
     */
    public static long[] lastThreeMonthsBounds() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // This is read before the calendar is moved, so the end stays at the exact current
        // instant.
        long endTimestamp = calendar.getTime().getTime();
        calendar.set(2, calendar.get(2) - 3);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        return new long[]{calendar.getTime().getTime(), endTimestamp};
    }

    /**
     * 获得某个月的起始时间戳和结束时间戳
     */
    @SuppressLint("WrongConstant")
    public static long[] monthRange(Date d) {
        // A null date means the current time.
        if (d == null) d = new Date();
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(d);
        int year = cal.get(Calendar.YEAR);
        // Calendar months are 0-based, but monthStartMillis and monthEndMillis take 1 to 12, hence
        // the +1.
        int month = cal.get(Calendar.MONTH) + 1;
        return new long[]{monthStartMillis(year, month), monthEndMillis(year, month)};
    }

    /**
     * 获取时区对应的日期范围起始时间戳和结束时间戳
     *
     * @param type 类型
     * @return 时间戳范围
     */
    public static long[] rangeForType(int type) {
        // Both bounds stay 0 for type 1, for codes without a case (13 among them) and for the
        // default branch. In those cases the caller receives {0, 0}.
        long startTimestamp = 0;
        long endTimestamp = 0;

        // This is computed for every type because several rolling-window cases take their end from
        // today's 23:59:59 rather than from their helper.
        long[] todayRange = DateUtil.dayRange(new Date());
        switch (type) {
            case 1: {
                // 无操作
            }
            break;
            case 2: {
                // 今日
                startTimestamp = todayRange[0];
                endTimestamp = todayRange[1];
            }
            break;
            case 3: {
                // 昨日
                Date yesterday = new Date(DateUtil.startOfDayOffset(-1));
                long[] yesterdayRange = DateUtil.dayRange(yesterday);
                startTimestamp = yesterdayRange[0];
                endTimestamp = yesterdayRange[1];
            }
            break;
            case 4: {
                // 本月
                long[] monthRange = DateUtil.thisMonthRange();
                startTimestamp = monthRange[0];
                endTimestamp = monthRange[1];
            }
            break;
            case 5: {
                // 上月
                long[] monthRange = DateUtil.lastMonthRange();
                startTimestamp = monthRange[0];
                endTimestamp = monthRange[1];
            }
            break;
            case 6: {
                // 本季度
                long[] quarterRange = DateUtil.thisQuarterRange();
                startTimestamp = quarterRange[0];
                endTimestamp = quarterRange[1];
            }
            break;
            case 7: {
                // 近三个月
                long[] threeMonthRange = DateUtil.lastThreeMonthsBounds();
                startTimestamp = threeMonthRange[0];
                // Only the start of lastThreeMonthsBounds is used. The end is replaced by the
                // close of today instead of the current instant. Types 9, 10, 11, 14, 15, 16 and
                // 17 follow the same pattern.
                endTimestamp = todayRange[1];
            }
            break;
            case 8: {
                // 今年
                long[] yearRange = DateUtil.thisYearBounds();
                startTimestamp = yearRange[0];
                endTimestamp = yearRange[1];
            }
            break;
            case 9: {
                // 近30天
                long[] days30Range = DateUtil.last30DaysBounds();
                startTimestamp = days30Range[0];
                endTimestamp = todayRange[1];
            }
            break;
            case 10: {
                // 近半年
                long[] monthsRange = DateUtil.last6MonthsRange();
                startTimestamp = monthsRange[0];
                endTimestamp = todayRange[1];
            }
            break;
            case 11: {
                // 近1年 (过去十二个月)
                long[] yearsRange = DateUtil.yearsAgoRange(1);
                startTimestamp = yearsRange[0];
                endTimestamp = todayRange[1];
            }
            break;
            case 12: {
                // 上一年 (自然上一年)
                long[] lastYearRange = DateUtil.lastYearRange();
                startTimestamp = lastYearRange[0];
                endTimestamp = lastYearRange[1];
            }
            break;
            case 14: {
                // 近90天
                long[] days90Range = DateUtil.last90DaysBounds();
                startTimestamp = days90Range[0];
                endTimestamp = todayRange[1];
            }
            break;
            case 15: {
                // 近180天
                long[] days180Range = DateUtil.last180DaysBounds();
                startTimestamp = days180Range[0];
                endTimestamp = todayRange[1];
            }
            break;
            case 16: {
                // 近2年
                long[] yearsRange = DateUtil.yearsAgoRange(2);
                startTimestamp = yearsRange[0];
                endTimestamp = todayRange[1];
            }
            break;
            case 17: {
                // 近3年
                long[] yearsRange = DateUtil.yearsAgoRange(3);
                startTimestamp = yearsRange[0];
                endTimestamp = todayRange[1];
            }
            break;
            case 18: {
                // 上一季度
                long[] lastQuarterRange = DateUtil.lastQuarterRange();
                startTimestamp = lastQuarterRange[0];
                endTimestamp = lastQuarterRange[1];
            }
            break;
            case 19: {
                // 近7天
                long[] days7Range = DateUtil.last7DaysBounds();
                startTimestamp = days7Range[0];
                // Unlike the other rolling windows, the seven-day case keeps its helper's end,
                // which is the current instant, not the end of today.
                endTimestamp = days7Range[1];
            }
            break;
            case 20: {
                // 本周
                long[] weekRange = DateUtil.thisWeekRange();
                startTimestamp = weekRange[0];
                endTimestamp = weekRange[1];
            }
            break;
            default:
                // 无操作
                break;
        }
        return new long[]{startTimestamp, endTimestamp};
    }

    public static String todayString() {
        // This instant comes from LocaleManager's calendar. It is then formatted as yyyy-MM-dd by
        // formatTime with the device's default locale.
        long orderTimestamp = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        return DateUtil.formatTime(orderTimestamp, "yyyy-MM-dd");
    }


    /**
     * 获得所在周最后一天的 23:59:59
     */
    @SuppressLint("WrongConstant")
    public static Date endOfWeek(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        // The expression maps the first day of the week to the day before it, which is the last
        // day of that week. With Sunday (1) first, (1+5)%7+1 = 7, Saturday. With Monday (2) first,
        // (2+5)%7+1 = 1, Sunday. The time of day was cleared on the previous line and is then set
        // to 23:59:59.
        cal.set(Calendar.DAY_OF_WEEK, (cal.getFirstDayOfWeek() + 5) % 7 + 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }


    /**
     * 获得所在周第一天的0点
     */
    @SuppressLint("WrongConstant")
    public static Date startOfWeek(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        // For example, a Wednesday with Monday as the first day becomes that week's Monday.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        // The six-argument set leaves milliseconds untouched, so they are zeroed separately to
        // land exactly on midnight.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }


    /**
     * This follows the same scheme as last30DaysBounds with a 180-day step. The start is midnight
     * 180 days back, and the end is the current instant.
     */
    public static long[] last180DaysBounds() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        long endTimestamp = calendar.getTime().getTime();
        calendar.set(6, calendar.get(6) - 180);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        return new long[]{calendar.getTime().getTime(), endTimestamp};
    }

    public static long[] last30DaysBounds() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        long endTimestamp = calendar.getTime().getTime();
        // Field 6 is Calendar.DAY_OF_YEAR. Going below day 1 rolls into the previous year: day 10
        // minus 30 is -20, which resolves to December 11 of the year before. The time is then set
        // to 00:00:00.
        calendar.set(6, calendar.get(6) - 30);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        return new long[]{calendar.getTime().getTime(), endTimestamp};
    }

    /**
     * This is a seven-day version of last30DaysBounds: midnight seven days back through the
     * current instant.
     */
    public static long[] last7DaysBounds() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        long endTimestamp = calendar.getTime().getTime();
        calendar.set(6, calendar.get(6) - 7);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        return new long[]{calendar.getTime().getTime(), endTimestamp};
    }

    /**
     * This is a 90-day version of last30DaysBounds: midnight 90 days back through the current
     * instant.
     */
    public static long[] last90DaysBounds() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        long endTimestamp = calendar.getTime().getTime();
        calendar.set(6, calendar.get(6) - 90);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        return new long[]{calendar.getTime().getTime(), endTimestamp};
    }

    /**
     * 获得当前年 - 12月31日 23:59:59
     */
    @SuppressLint("WrongConstant")
    public static Date endOfYear() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // Only the year is kept from now. Month, day and time are all overwritten.
        cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 59);
        return cal.getTime();
    }


    /**
     * 获得当前年的 - 1月1日
     */
    @SuppressLint("WrongConstant")
    public static Date startOfYear() {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        // The leading zeros make these octal literals in Java, but 01 and 00 still equal 1 and 0.
        c.set(c.get(Calendar.YEAR), Calendar.JANUARY, 01, 00, 00, 00);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * 判断两个时间戳(单位毫秒)对应的日期是否相同
     *
     * @param timestamp1 所需要判断的时间戳一
     * @param timestamp2 所需要判断的时间戳二
     * @return true 相同 false 不相同
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        // Delegates to the Date overload, so both paths compare calendar fields in the zone of
        // LocaleManager's calendar.
        return isSameDay(new Date(timestamp1), new Date(timestamp2));
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        calendar.setTime(date1);
        int month1 = calendar.get(Calendar.MONTH);
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(date2);
        int month2 = calendar.get(Calendar.MONTH);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);
        // The year, month and day-of-month of both instants are read from one calendar. So 00:00
        // and 23:59 of one local day match, while two instants a minute apart across local
        // midnight do not.
        return year1 == year2 && month1 == month2 && day1 == day2;
    }

    /**
     * 判断两天是否在同一月
     */
    public static boolean isSameMonth(Date date1, Date date2) {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        calendar.setTime(date1);
        int month1 = calendar.get(Calendar.MONTH);
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTime(date2);
        int month2 = calendar.get(Calendar.MONTH);
        int year2 = calendar.get(Calendar.YEAR);
        // The year is compared as well, so the same month in different years does not match.
        return year1 == year2 && month1 == month2;
    }

    public static boolean isToday(long timestamp) {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // A fresh calendar positioned at now is passed, so the test covers today from 00:00:00 to
        // 23:59:59, both inclusive.
        return isWithinDay(timestamp, calendar);
    }

    /**
     * This rewrites the time fields of the caller's calendar in place, so after the call that
     * calendar sits at 23:59:59 of its day. Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and
     * SECOND. Both bounds are inclusive.
     */
    public static boolean isWithinDay(long timestamp, Calendar calendar) {
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        long startTimestamp = calendar.getTime().getTime();
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        long endTimestamp = calendar.getTime().getTime();
        return timestamp >= startTimestamp && timestamp <= endTimestamp;
    }

    public static boolean isYesterday(long timestamp) {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // On the first of a month the day becomes 0. A lenient calendar resolves that to the last
        // day of the previous month, so month ends are handled.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        return isWithinDay(timestamp, calendar);
    }

    public static Date parseDate(String format, String value) {
        // There is no fallback here, so the result is null when the value is empty or cannot be
        // parsed.
        return parseDate(format, value, null);
    }

    public static Date parseDate(String format, String value, Date defaultTime) {
        return parseDate(format, value, defaultTime, Locale.getDefault());
    }

    /**
     * Returns defaultTime when value is null or empty, or when building the format or parsing
     * throws. The exception is printed to the stack trace and not rethrown.
     */
    public static Date parseDate(String format, String value, Date defaultTime, Locale locale) {
        Date outcomingDate = defaultTime;
        if (!TextUtils.isEmpty(value)) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
                // SimpleDateFormat.parse reads from the beginning of the string and need not
                // consume all of it.
                outcomingDate = dateFormat.parse(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return outcomingDate;
    }

    public static String formatTime(long timestamp, String pattern) {
        return formatTime(timestamp, pattern, Locale.getDefault());
    }

    /**
     * Any exception from building or applying the pattern, such as an invalid pattern, is logged,
     * and an empty string is returned.
     */
    public static String formatTime(long timestamp, String pattern, Locale locale) {
        String formatTime;
        try {
            Date date = new Date(timestamp);
            date.setTime(timestamp);
            formatTime = new SimpleDateFormat(pattern, locale).format(date);
        } catch (Exception e) {
            Logger.logThrowable(e);
            formatTime = "";
        }
        return formatTime;
    }

    public static String formatDate(Date date, String pattern) {
        // Unlike formatTime, nothing is caught here, so an invalid pattern throws to the caller.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }


    /**
     * 日期格式处理，如果是今天-显示时间，如果是昨天，显示昨天+时间，其他显示时间（年月日 时分）
     */
    public static String formatRelativeTime(long timeStamp) {
        // A timestamp on today's calendar day shows only HH:mm.
        if (DateUtil.isSameDay(timeStamp, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())) {
            return DateUtil.formatDate(new Date(timeStamp), "HH:mm");
        } else if (DateUtil.isSameDay(timeStamp, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() - 86400000L)) {
            // The yesterday_format string resource receives the HH:mm text through String.format.
            return String.format(AppConfig.getInstance().getContext().getResources().getString(R.string.yesterday_format), DateUtil.formatDate(new Date(timeStamp), "HH:mm"));
        } else {
            // Anything else, older days or later days alike, shows the full date and minutes.
            return DateUtil.formatDate(new Date(timeStamp), "yyyy-MM-dd HH:mm");
        }
    }


    public static long hundredYearsAhead() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int currYear = cal.get(Calendar.YEAR);
        int currMonth = cal.get(Calendar.MONTH);
        int currDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        // Keeps the current month and day, moves 100 years ahead, and sets the time to 23:59:59.
        cal.set(currYear + 100, currMonth, currDayOfMonth, 23, 59, 59);
        return cal.getTime().getTime();
    }

    public static long twoYearsAhead() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int currYear = cal.get(Calendar.YEAR);
        int currMonth = cal.get(Calendar.MONTH);
        int currDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        // Same as hundredYearsAhead, with a two-year step.
        cal.set(currYear + 2, currMonth, currDayOfMonth, 23, 59, 59);
        return cal.getTime().getTime();
    }


    /**
     * 某年某月的起始时间戳
     * month 取值：1-12
     */
    public static long monthStartMillis(int year, int month) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // month 取值：第几个月 - 1
        cal.set(year, month - 1, 1, 0, 0, 0);
        // The six-argument set leaves milliseconds untouched, so they are zeroed to make the
        // result an exact month boundary.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 获得当日 - 23:59:59
     *
     * @param time 毫秒时间戳
     */
    @SuppressLint("WrongConstant")
    public static Date endOfDay(long time) {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        // The instant is taken from LocaleManager.getCalendar(time) and re-read in the current
        // calendar, whose fields then decide which day it is.
        c.setTime(LocaleManager.getInstance().getCalendar(time).getTime());
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 23, 59, 59);
        return c.getTime();
    }

    /**
     * 获得当日 - 23:59:59
     */
    @SuppressLint("WrongConstant")
    public static Date endOfDay(Date date) {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        c.setTime(date);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 23, 59, 59);
        return c.getTime();
    }

    /**
     * 某个日期一天的开始时间和结束时间戳
     */
    public static long[] dayRange(Date date) {
        // A null date means now. The start is 00:00:00.000 and the end is 23:59:59 of that day.
        if (date == null) date = new Date();
        return new long[]{startOfDay(date).getTime(), endOfDay(date).getTime()};
    }

    /**
     * 获得当日0点 date
     *
     * @param time 毫秒时间戳
     * @return date
     */
    @SuppressLint("WrongConstant")
    public static Date startOfDay(long time) {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        // As in endOfDay(long), the instant is re-read in the current calendar before the time is
        // cleared.
        c.setTime(LocaleManager.getInstance().getCalendar(time).getTime());
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * 获得当日0点 date
     *
     * @return date
     */
    @SuppressLint("WrongConstant")
    public static Date startOfDay(Date date) {
        Calendar c = LocaleManager.getInstance().getCurrentCalendar();
        c.setTime(date);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }


    /**
     * 获得当日0点 时间戳
     *
     * @param offsetDay 偏移天数
     * @return time
     */
    public static long startOfDayOffset(int offsetDay) {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        // add, unlike set, normalises across month and year ends. An offset of -1 on the 1st gives
        // the last day of the previous month. Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and
        // MILLISECOND.
        calendar.add(Calendar.DAY_OF_MONTH, offsetDay);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 某年某月的结束时间戳
     * month 取值：1-12
     */
    public static long monthEndMillis(int year, int month) {
        // The end is the first millisecond of the next month minus 1. For example, month 2 of a
        // leap year gives March 1 00:00:00.000 minus 1 ms, which is February 29 23:59:59.999.
        return (month == 12
                ? monthStartMillis(year + 1, 1)   //12月的结束用次年1月的开始减去1毫秒得到
                : monthStartMillis(year, month + 1)) - 1;
    }

    /**
     * 获取上个月的起始时间戳和结束时间戳
     */
    public static long[] lastMonthRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // 上个月
        cal.add(Calendar.MONTH, -1);
        // add also adjusts the year, so in January this yields December of the previous year.
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        return new long[]{monthStartMillis(year, month), monthEndMillis(year, month)};
    }

    /**
     * 获取上季度的起始时间戳和结束时间戳
     */
    public static long[] lastQuarterRange() {
        return new long[]{lastQuarterStart().getTime(),
                lastQuarterEnd().getTime()};
    }

    /**
     * 获取上季度的 结束 日期  -  季末日
     */
    @SuppressLint("WrongConstant")
    public static Date lastQuarterEnd() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int currentMonth = cal.get(Calendar.MONTH);
        int endYear = cal.get(Calendar.YEAR);
        int endMonth = Calendar.MARCH;
        // 上季度末月的天数
        int endDayOfMonth = 31;
        if (currentMonth <= Calendar.MARCH) {//1季度，上季度末为12月31日
            endMonth = Calendar.MARCH;
            endDayOfMonth = 31;
        } else if (currentMonth <= Calendar.JUNE) {//2季度，上季度末为3月31日
            endMonth = Calendar.JUNE;
            endDayOfMonth = 31;
        } else if (currentMonth <= Calendar.SEPTEMBER) {//3季度，上季度末为6月30日
            endMonth = Calendar.SEPTEMBER;
            endDayOfMonth = 30;
        } else if (currentMonth <= Calendar.DECEMBER) {//4季度，上季度末为9月30日
            endMonth = Calendar.DECEMBER;
            endDayOfMonth = 30;
        }
        // endMonth is this quarter's last month, and endMonth - 3 is the previous quarter's.
        // endDayOfMonth holds the length of that earlier month: 31, 31, 30, 30 for the current
        // quarters one to four. In the first quarter, MARCH - 3 is -1, which a lenient calendar
        // resolves to December 31 of the previous year, so endYear needs no decrement.
        cal.set(endYear, endMonth - 3, endDayOfMonth, 23, 59, 59);
        return cal.getTime();
    }

    /**
     * 获取上季度的 开始 日期  -  季初日
     */
    @SuppressLint("WrongConstant")
    public static Date lastQuarterStart() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int currentMonth = cal.get(Calendar.MONTH);
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = Calendar.JANUARY;
        if (currentMonth <= Calendar.MARCH) {//1季度
            startMonth = Calendar.JANUARY;
        } else if (currentMonth <= Calendar.JUNE) {//2季度
            startMonth = Calendar.APRIL;
        } else if (currentMonth <= Calendar.SEPTEMBER) {//3季度
            startMonth = Calendar.JULY;
        } else if (currentMonth <= Calendar.DECEMBER) {//4季度
            startMonth = Calendar.OCTOBER;
        }
        // startMonth - 3 steps back one quarter. In the first quarter, JANUARY - 3 is -3, which
        // resolves to October 1 of the previous year.
        cal.set(startYear, startMonth - 3, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 去年的起始时间戳和结束时间戳
     */
    public static long[] lastYearRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // 去年
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        long startTime = cal.getTime().getTime();
        cal.set(Calendar.MONTH, 11);
        cal.set(Calendar.DATE, 31);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        long endTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * 当月 - 月末
     */
    @SuppressLint("WrongConstant")
    public static Date endOfMonth(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        // getActualMaximum uses the month the calendar is in, so February gives 28 or 29 and April
        // gives 30.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }

    /**
     * 当月 - 月初
     */
    @SuppressLint("WrongConstant")
    public static Date startOfMonth(Date date) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        cal.setTime(date);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        // getActualMinimum of DAY_OF_MONTH is 1 for the Gregorian calendar.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 获取过去几年的起始时间戳和当前时间戳
     *
     * @param yearsAgo 往前推多少年
     */
    public static long[] yearsAgoRange(int yearsAgo) {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // 当前时间
        long endTime = cal.getTime().getTime();
        // 月份从0开始，这里使用1替代
        int feb = 1;
        int february29th = 29;
        // 闰年2月29日的情况
        if (cal.get(Calendar.MONTH) == feb && cal.get(Calendar.DATE) == february29th) {
            cal.set(Calendar.DATE, february29th - 1);
        }
        // 过去几年
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - yearsAgo);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};
    }

    /**
     * 获取过去六个月的起始时间戳和当前时间戳
     */
    public static long[] last6MonthsRange() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        // 当前时间
        long endTime = cal.getTime().getTime();
        // 过去半年
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 6);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTime = cal.getTime().getTime();
        return new long[]{startTime, endTime};

    }

    /**
     * 获取下个月同一天的时间戳
     *
     * @param currentTimestamp 当前的时间戳
     */
    public static long nextMonthMillis(long currentTimestamp) {
        // This uses the JVM default calendar and zone, not LocaleManager's.
        Calendar cal = Calendar.getInstance();
        Date now = new Date(currentTimestamp);
        cal.setTime(now);
        // 下个月
        cal.add(Calendar.MONTH, 1);
        return cal.getTime().getTime();
    }


    /**
     * 得到季末的日期  -  季末日
     */
    @SuppressLint("WrongConstant")
    public static Date thisQuarterEnd() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int currentMonth = cal.get(Calendar.MONTH);
        int endYear = cal.get(Calendar.YEAR);
        int endMonth = Calendar.MARCH;
        int endDayOfMonth = 31;
        if (currentMonth <= Calendar.MARCH) {//1季度
            endMonth = Calendar.MARCH;
            endDayOfMonth = 31;
        } else if (currentMonth <= Calendar.JUNE) {//2季度
            endMonth = Calendar.JUNE;
            endDayOfMonth = 30;
        } else if (currentMonth <= Calendar.SEPTEMBER) {//3季度
            endMonth = Calendar.SEPTEMBER;
            endDayOfMonth = 30;
        } else if (currentMonth <= Calendar.DECEMBER) {//4季度
            endMonth = Calendar.DECEMBER;
            endDayOfMonth = 31;
        }
        // Months here are 0-based. Each branch pairs the quarter's last month with its length (31,
        // 30, 30, 31), giving 23:59:59 on that day of the current year.
        cal.set(endYear, endMonth, endDayOfMonth, 23, 59, 59);
        return cal.getTime();
    }

    /**
     * 得到季初的日期  -  季初日
     */
    @SuppressLint("WrongConstant")
    public static Date thisQuarterStart() {
        Calendar cal = LocaleManager.getInstance().getCurrentCalendar();
        int currentMonth = cal.get(Calendar.MONTH);
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = Calendar.JANUARY;
        if (currentMonth <= Calendar.MARCH) {//1季度
            startMonth = Calendar.JANUARY;
        } else if (currentMonth <= Calendar.JUNE) {//2季度
            startMonth = Calendar.APRIL;
        } else if (currentMonth <= Calendar.SEPTEMBER) {//3季度
            startMonth = Calendar.JULY;
        } else if (currentMonth <= Calendar.DECEMBER) {//4季度
            startMonth = Calendar.OCTOBER;
        }
        // Only the first month of the quarter and day 1 are set. The milliseconds are zeroed on
        // the next line for an exact boundary.
        cal.set(startYear, startMonth, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }


    /**
     * 获取本月的起始时间戳和结束时间戳
     */
    public static long[] thisMonthRange() {
        // A single "now" feeds both bounds, so the start and end always belong to the same month.
        long now = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        return new long[]{startOfMonth(new Date(now)).getTime(), endOfMonth(new Date(now)).getTime()};
    }


    /**
     * 获取本季度的起始时间戳和结束时间戳
     */
    public static long[] thisQuarterRange() {
        return new long[]{thisQuarterStart().getTime(),
                thisQuarterEnd().getTime()};
    }

    /**
     * 获取本周的起始时间戳和结束时间戳
     */
    public static long[] thisWeekRange() {
        // A single "now" feeds both bounds, so the start and end always belong to the same week.
        long now = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        return new long[]{startOfWeek(new Date(now)).getTime(),
                endOfWeek(new Date(now)).getTime()};
    }
}
