/*
 * Builds and shows a popup for choosing a date range. Callers set up a DatePickerBuilder with
 * preset ranges, validators, listeners, style and an optional selected type. build() then fills in
 * the default upper bound, appends a custom range as the last item, marks the pre-selected range,
 * and passes the builder to DatePickerPopupWindow, which reads its fields directly. show() drops
 * that popup below an anchor view.
 */
package com.cytatix.operator.common.date;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.annimon.stream.Stream;

import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * android下日期选择组件起始日期和结束日期限制说明:<br/>
 * 最晚日期默认为近2年，开始时间小于等于结束时间
 */

public class DatePicker {
    /**
     * All selection state lives in the popup; this class only creates it once per build and shows
     * it.
     */
    private final DatePickerPopupWindow popup;

    public static DatePickerBuilder newBuilder(Activity activity) {
        return new DatePickerBuilder(activity);
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }

    private DatePicker(DatePickerBuilder builder) {
        popup = new DatePickerPopupWindow(builder);
    }

    /**
     * Fields are package-private so DatePickerPopupWindow can copy them straight from the builder.
     */
    public static class DatePickerBuilder {
        Activity activity;
        List<DateRange> dateRanges = new ArrayList<>();
        /**
         * 日期时间
         */
        long minDate;
        /**
         * Zero means unset; build() replaces it with the current moment moved forward by
         * yearsOffset years.
         */
        long maxDate;
        /**
         * customStart and customEnd are copied onto the custom range in build() as its initial
         * times.
         */
        long customStart;
        long customEnd;
        OnDateSelectedListener listener;
        PopupWindow.OnDismissListener dismissListener;
        List<DateRangeValidator> validators = new ArrayList<>();
        int yearsOffset = 2;
        int style = DatePicker.STYLE_ORANGE;

        /**
         * -1 means build() marks no range as selected.
         */
        int selectedType = -1;

        /**
         * Number of columns in the grid of range buttons.
         */
        int spanCount = 4;

        public DatePickerBuilder(Activity activity) {
            this.activity = activity;

            // Added in the constructor, so this start-after-end check runs before any validator
            // added later.
            validators.add(DateRangeFactory.startNotAfterEndValidator());
        }

        private boolean matchesSelectedType(DateRange l) {
            return l.type == selectedType;
        }

        /**
         * The custom range has to end up last, because DatePickerPopupWindow takes the final list
         * item as its custom range.
         */
        public DatePicker build() {
            if (maxDate == 0) {
                Calendar maxCal = Calendar.getInstance();
                maxCal.set(Calendar.YEAR, maxCal.get(Calendar.YEAR) + yearsOffset);
                maxDate = maxCal.getTime().getTime();
            }

            // minDate stays 0 unless package code sets it, so this fails only when maxDate was set
            // below minDate.
            if (maxDate < minDate) {
                throw new IllegalArgumentException("Start time must be greater than or equal to end time");
            }

            DateRange customRange = new DateRange(activity.getString(R.string.user_define), false, DateRangeFactory.DATE_RANGE_TYPE_CUSTOM);
            customRange.setEndTime(customEnd);
            customRange.setStartTime(customStart);
            dateRanges.add(customRange);

            // Only the first range whose type equals selectedType is marked; if none matches,
            // nothing is selected.
            if (selectedType != -1) {
                DateRange selectedRange = Stream.of(dateRanges).filter(this::matchesSelectedType).findFirst().orElse(null);
                if (selectedRange != null) {
                    selectedRange.setSelected(true);
                }
            }

            return new DatePicker(this);
        }

        public DatePickerBuilder addValidator(DateRangeValidator validator) {
            validators.add(validator);
            return this;
        }

        public DatePickerBuilder setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DatePickerBuilder setListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DatePickerBuilder addOneYearLimit() {
            addValidator(DateRangeFactory.oneYearValidator());
            return this;
        }

        public DatePickerBuilder addThreeYearLimit() {
            addValidator(DateRangeFactory.threeYearValidator());
            return this;
        }

        public DatePickerBuilder setSelectedType(int selectedType) {
            this.selectedType = selectedType;
            return this;
        }

        public DatePickerBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * The list is kept as given, not copied, and build() appends the custom range to it, so it
         * must accept add().
         */
        public DatePickerBuilder setDateRanges(List<DateRange> dateRanges) {
            this.dateRanges = dateRanges;
            return this;
        }
    }

    /**
     * The style picks the adapter's item layout; STYLE_BLUE also swaps the confirm button and
     * picker highlight drawables.
     */
    public static final int STYLE_ORANGE = 1;
    public static final int STYLE_BLUE = 2;

    public interface OnDateSelectedListener {
        void onSelected(DateRange result);
    }

    /**
     * Returns true to reject the pair; confirm() stops at the first validator that returns true.
     */
    public interface DateRangeValidator {
        boolean isInvalid(long startTime, long endTime);
    }
}
