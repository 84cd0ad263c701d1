/*
 * Named date range with a type code, a selection flag, and start and end times in epoch
 * milliseconds, where -1 means not set. The popup, adapter and FixedDateRange read and write these
 * fields directly within the package. reset() is a hook the popup calls before each show and does
 * nothing in this class.
 */
package com.cytatix.operator.common.date;

import com.cytatix.operator.utils.DateUtil;

public class DateRange {
    protected String name;
    /**
     * -1 means no time; FixedDateRange treats it as the signal to compute its times.
     */
    protected long startTime = -1;
    protected long endTime = -1;
    protected boolean selected;
    protected int type;

    public DateRange() {
    }

    public DateRange(String name, boolean selected, int type) {
        this.name = name;
        this.selected = selected;
        this.type = type;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Formats the stored field as is, so an unset range passes -1 to the formatter.
     */
    public String getEndDateText() {
        return DateUtil.formatTime(endTime, "yyyy-MM-dd");
    }

    public int getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartDateText() {
        return DateUtil.formatTime(startTime, "yyyy-MM-dd");
    }

    public String getName() {
        return name;
    }

    public boolean isCustom() {
        return type == DateRangeFactory.DATE_RANGE_TYPE_CUSTOM;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    // fixed ranges clear their computed times here
    protected void reset() {

    }
}
