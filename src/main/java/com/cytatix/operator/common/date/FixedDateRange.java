/*
 * Preset date range whose start and end come lazily from DateUtil.rangeForType for its type and
 * cannot be set from outside. A time of -1 triggers the computation on the next getter call.
 * reset() puts both times back to -1, so after the popup's reset before each show the range is
 * recomputed when next read.
 */
package com.cytatix.operator.common.date;

import com.cytatix.operator.utils.DateUtil;

public class FixedDateRange extends DateRange {
    public FixedDateRange() {
    }

    /**
     * One call fills both times, whichever getter triggered it.
     */
    private void resolveDates() {
        long[] dates = DateUtil.rangeForType(type);
        startTime = dates[0];
        endTime = dates[1];
    }

    @Override
    public long getEndTime() {
        // Only -1 triggers computation; once resolved, the times stay fixed until reset().
        if (endTime == -1) {
            resolveDates();
        }
        return super.getEndTime();
    }

    @Override
    public String getEndDateText() {
        // Goes through the getter, unlike the base version that reads the field, so the text also
        // triggers computation.
        return DateUtil.formatTime(getEndTime(), "yyyy-MM-dd");
    }

    @Override
    public long getStartTime() {
        if (startTime == -1) {
            resolveDates();
        }
        return super.getStartTime();
    }

    @Override
    public String getStartDateText() {
        return DateUtil.formatTime(getStartTime(), "yyyy-MM-dd");
    }

    @Override
    public void setEndTime(long endTime) {
        // Both setters throw, so rangeForType is the only source of times; build() calls the
        // setters only on the custom base DateRange.
        throw new RuntimeException("fixed Date can no be set startTime or endTime");
    }

    @Override
    public void setStartTime(long startTime) {
        throw new RuntimeException("fixed Date can no be set startTime or endTime");
    }

    public FixedDateRange(String name, boolean selected, int type) {
        super(name, selected, type);
    }

    @Override
    protected void reset() {
        startTime = -1;
        endTime = -1;
    }
}
