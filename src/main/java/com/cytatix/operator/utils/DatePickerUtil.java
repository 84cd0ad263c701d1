/*
 * Builds popup windows for choosing a date range, either by tapping a preset option or by picking
 * start and end days on two wheel pickers. createRangePopup is the one builder behind the public
 * factory methods. It takes the initial range from the first selected DateOption, or from the
 * given dates, and keeps the working range in a two-element millis array that the wheel and pick
 * callbacks update. On confirm it checks the range and reports it to the DatePickerListener, with
 * the matching preset's title and key or an empty title and key 1. createDatePickerPane sets each
 * wheel picker's bounds and starting day.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.widget.BasePopupWindow;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerUtil {

    public interface DatePickerListener {

        /**
         * rangeKey is the matching option's key, or 1 when the confirmed range matches no option.
         */
        void onRangeSelected(long startTime, long endTime, String rangeTitle, int rangeKey);

        void onDismiss();
    }

    public static class DateOption {
        public String title;
        public boolean selected;
        /**
         * Key passed to DateUtil.rangeForType to get this option's start and end in milliseconds.
         */
        public int rangeKey;

        public DateOption(String title, boolean selected, int rangeKey) {
            this.title = title;
            this.selected = selected;
            this.rangeKey = rangeKey;
        }

        /**
         * Compares at whole-second precision by integer division. For example, 1999 ms and 1000 ms
         * both become 1, so end-of-day values that differ only in milliseconds still match.
         */
        boolean matchesRange(long startTime, long endTime) {
            long[] checkRange = DateUtil.rangeForType(rangeKey);
            return (startTime / 1000) == (checkRange[0] / 1000) && (endTime / 1000) == (checkRange[1] / 1000);
        }
    }

    /**
     * 选择日期区间的底部pop
     *
     * @param activity  容器主体
     * @param minDate   可选日期的下限(null时为当前时间)
     * @param startDate 起始日期(null时为当前时间)
     * @param endDate   结束日期(null时为当前时间)
     * @param spanCount 日期快捷选项的列数
     * @param options   日期的快捷范围选项，如：今天、昨天、本周、本月
     */
    public static PopupWindow createBottomRangePopup(Activity activity, boolean canPre, Date minDate, Date startDate, Date endDate, int spanCount, List<DateOption> options, DatePickerListener listener) {
        // canPre true becomes maxRange 1, which turns on the DateRangeFactory.checkMaxRange check
        // at confirm; false becomes -1, which skips it.
        return createRangePopup(activity, R.layout.pw_select_date_bottom, canPre ? 1 : -1, minDate, startDate, endDate, spanCount, options, listener);

    }

    public static PopupWindow createDefaultRangePopup(Activity activity, Date minDate, Date startDate, Date endDate, int spanCount, List<DateOption> options, DatePickerListener listener) {
        // Uses canPre false, so this popup never applies the max-range check.
        return createRangePopupWithFlag(activity, false, minDate, startDate, endDate, spanCount, options, listener);
    }

    public static PopupWindow createRangePopupWithFlag(Activity activity, boolean canPre, Date minDate, Date startDate, Date endDate, int spanCount, List<DateOption> options, DatePickerListener listener) {
        return createRangePopupWithMode(activity, canPre ? 1 : -1, minDate, startDate, endDate, spanCount, options, listener);

    }

    public static PopupWindow createRangePopupWithMode(Activity activity, int maxRange, Date minDate, Date startDate, Date endDate, int spanCount, List<DateOption> options, DatePickerListener listener) {
        return createRangePopup(activity, R.layout.pw_select_date, maxRange, minDate, startDate, endDate, spanCount, options, listener);
    }

    /**
     * 选择日期区间的pop
     *
     * @param activity  容器主体
     * @param minDate   可选日期的下限(null时为当前时间)
     * @param startDate 起始日期(null时为当前时间)
     * @param endDate   结束日期(null时为当前时间)
     * @param spanCount 日期快捷选项的列数
     * @param options   日期的快捷范围选项，如：今天、昨天、本周、本月
     */
    public static PopupWindow createRangePopup(Activity activity, int layout, int maxRange, Date minDate, Date startDate, Date endDate, int spanCount, List<DateOption> options, DatePickerListener listener) {
        // Stays null when no option is selected; then the given dates, or now, set the initial
        // range.
        long[] rangeStamp = null;
        // 获取当前的日期范围
        for (DateOption type : options) {
            if (type.selected) {
                rangeStamp = DateUtil.rangeForType(type.rangeKey);
                // Only the first selected option is used.
                break;
            }
        }
        // 分别为开始和结束日期，请使用该值表示当前选择的日期范围
        Date from = startDate == null ? new Date() : startDate;
        Date to = endDate == null ? new Date() : endDate;
        if (rangeStamp != null) {
            from.setTime(rangeStamp[0]);
            to.setTime(rangeStamp[1]);
        }
        // Working range for the popup: index 0 is the start and index 1 the end, in millis. It is
        // an array so the lambdas and listeners below can change it.
        long[] result = new long[]{from.getTime(), to.getTime()};
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        View view = LayoutInflater.from(activity).inflate(layout, null);
        DateRangeAdapter dateRangeAdapter = new DateRangeAdapter(R.layout.item_of_date_rang, options, spanCount);
        RecyclerView rvDateRange = view.findViewById(R.id.rv_date_rang);
        rvDateRange.setLayoutManager(new GridLayoutManager(activity, spanCount));
        rvDateRange.setHasFixedSize(true);
        rvDateRange.setItemAnimator(new DefaultItemAnimator());
        // Spacing uses dp_10 and dp_19 offsets, arranged according to spanCount.
        rvDateRange.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), activity.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_19), spanCount));
        rvDateRange.setAdapter(dateRangeAdapter);
        TextView cancelBtn = view.findViewById(R.id.tv_cancel);
        TextView confirmBtn = view.findViewById(R.id.tv_confirm);
        FrameLayout datePickerPane = view.findViewById(R.id.fl_date_picker);
        RadioButton fromBtn = view.findViewById(R.id.rb_start_date);
        RadioButton toBtn = view.findViewById(R.id.rb_end_date);

        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);

        // Each picker is used only for its content view, which is added to the date pane below;
        // both start from the range's initial days.
        DatePicker startPicker = createDatePickerPane(activity, minDate, from);
        View fromView = startPicker.getContentView();
        DatePicker endPicker = createDatePickerPane(activity, minDate, to);
        View toView = endPicker.getContentView();


        DatePicker.OnYearMonthDayPickListener startTextCallback = (yearText, monthText, dayText) -> {
            Calendar calendar = Calendar.getInstance();
            // Monthtext minus 1 because Calendar months start at 0. Calendar.getInstance keeps the
            // current time of day, which confirm later replaces with start or end of day.
            calendar.set(Integer.parseInt(yearText), Integer.parseInt(monthText) - 1, Integer.parseInt(dayText));
            result[0] = calendar.getTime().getTime();
            fromBtn.setText(sdf.format(result[0]));
        };

        DatePicker.OnYearMonthDayPickListener endTextCallback = (yearText, monthText, dayText) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(yearText), Integer.parseInt(monthText) - 1, Integer.parseInt(dayText));
            result[1] = calendar.getTime().getTime();
            toBtn.setText(sdf.format(result[1]));
        };
        // Switches which picker is visible. Only the picker for the checked button is shown.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_end_date:
                    fromView.setVisibility(View.GONE);
                    toView.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_start_date:
                    fromView.setVisibility(View.VISIBLE);
                    toView.setVisibility(View.GONE);
                    break;
            }
        });

        startPicker.setOnDatePickListener(startTextCallback);

        // 滚动年、月、日时同步更新起始日期
        startPicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int index, String value) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(result[0]);
                calendar.set(Integer.parseInt(startPicker.getSelectedYear()), Integer.parseInt(startPicker.getSelectedMonth()) - 1, Integer.parseInt(value));
                result[0] = calendar.getTime().getTime();
                fromBtn.setText(sdf.format(result[0]));
            }

            @Override
            public void onMonthWheeled(int index, String value) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(result[0]);
                calendar.set(Integer.parseInt(startPicker.getSelectedYear()), Integer.parseInt(value) - 1, Integer.parseInt(startPicker.getSelectedDay()));
                result[0] = calendar.getTime().getTime();
                fromBtn.setText(sdf.format(result[0]));
            }

            @Override
            public void onYearWheeled(int index, String value) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(result[0]);
                calendar.set(Integer.parseInt(value), Integer.parseInt(startPicker.getSelectedMonth()) - 1, Integer.parseInt(startPicker.getSelectedDay()));
                result[0] = calendar.getTime().getTime();
                fromBtn.setText(sdf.format(result[0]));
            }
        });

        // 滚动年、月、日时同步更新结束日期
        endPicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int index, String value) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(result[1]);
                calendar.set(Integer.parseInt(endPicker.getSelectedYear()), Integer.parseInt(endPicker.getSelectedMonth()) - 1, Integer.parseInt(value));
                result[1] = calendar.getTime().getTime();
                toBtn.setText(sdf.format(result[1]));
            }

            @Override
            public void onMonthWheeled(int index, String value) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(result[1]);
                calendar.set(Integer.parseInt(endPicker.getSelectedYear()), Integer.parseInt(value) - 1, Integer.parseInt(endPicker.getSelectedDay()));
                result[1] = calendar.getTime().getTime();
                toBtn.setText(sdf.format(result[1]));
            }

            @Override
            public void onYearWheeled(int index, String value) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(result[1]);
                calendar.set(Integer.parseInt(value), Integer.parseInt(endPicker.getSelectedMonth()) - 1, Integer.parseInt(endPicker.getSelectedDay()));
                result[1] = calendar.getTime().getTime();
                toBtn.setText(sdf.format(result[1]));
            }
        });

        endPicker.setOnDatePickListener(endTextCallback);

        // Starting state: start picker shown, end picker hidden, both buttons showing yyyy-MM-dd
        // text, and the start button checked.
        datePickerPane.addView(fromView);
        datePickerPane.addView(toView);
        toView.setVisibility(View.GONE);
        fromBtn.setText(sdf.format(result[0]));
        toBtn.setText(sdf.format(result[1]));
        fromBtn.setChecked(true);

        PopupWindow popupWindow = new BasePopupWindow(activity, view, true).getPopupWindow();
        // The empty handler makes the root view take taps on itself.
        popupWindow.getContentView().findViewById(R.id.cl_date_picker_root).setOnClickListener(v -> {

        });
        // Runs for every dismissal: cancel, a successful confirm, a preset tap, or any other
        // close.
        popupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        cancelBtn.setOnClickListener(v -> popupWindow.dismiss());
        confirmBtn.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(result[1]);
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);

            // The start is moved to its day's start and the end to its day's end, so a range on
            // one day covers that whole day.
            long startTime = DateUtil.startOfDay(result[0]).getTime();

            long endTime = DateUtil.endOfDay(result[1]).getTime();


            // A start after the end shows a toast and returns without dismissing, so the user can
            // correct it.
            if (startTime > endTime) {
                Toast.makeText(activity, R.string.start_time_must_less_end_time, Toast.LENGTH_SHORT).show();
                return;
            }
            // With maxRange -1 this check is skipped. When checkMaxRange returns true, confirm
            // stops and the popup stays open.
            if (maxRange != -1 && (DateRangeFactory.checkMaxRange(startTime, endTime, maxRange))) {
                return;
            }
            if (listener != null) {


                // Stays 0 until an option matches, so at most one option is reported and marked
                // selected; all other options are cleared.
                int findCustom = 0;
                for (int i = 0; i < options.size(); i++) {
                    DateOption type = options.get(i);
                    // For example, if options two and three both match, option two is reported and
                    // selected, and option three is set unselected because findCustom is already
                    // 1.
                    if (findCustom != 0 || !type.matchesRange(startTime, endTime)) {
                        type.selected = false;
                        continue;
                    }
                    findCustom |= 1;
                    listener.onRangeSelected(startTime,
                            endTime,
                            type.title,
                            type.rangeKey);
                    type.selected = true;
                }
                // A range matching no preset is reported with an empty title and key 1, and every
                // option is left unselected.
                if (findCustom == 0)
                    listener.onRangeSelected(startTime,
                            endTime, "", 1);
                // Options are updated and the grid refreshed only when a listener is set. Without
                // one, confirm just closes the popup.
                dateRangeAdapter.notifyDataSetChanged();
            }
            popupWindow.dismiss();
        });
        // A preset tap selects only that option, reports its range from DateUtil.rangeForType
        // without reading the pickers or checking limits, and then closes.
        dateRangeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            for (int i = 0; i < options.size(); i++) {
                DateOption type = options.get(i);
                type.selected = (i == position);
            }
            if (listener != null) {
                long[] range = DateUtil.rangeForType(options.get(position).rangeKey);
                listener.onRangeSelected(range[0],
                        range[1],
                        options.get(position).title, options.get(position).rangeKey);
            }
            dateRangeAdapter.notifyDataSetChanged();
            popupWindow.dismiss();
        });
        return popupWindow;
    }


    private static DatePicker createDatePickerPane(Activity activity, Date minDate, Date initDate) {
        // The lower bound is minDate when given, otherwise now; the upper bound is now.
        Calendar minCalendar = Calendar.getInstance();
        if (minDate != null) {
            minCalendar.setTime(minDate);
        }
        Calendar initCalendar = Calendar.getInstance();

        Calendar maxCalendar = Calendar.getInstance();

        // If minDate is later than now, both bounds become the current time.
        if (minCalendar.getTime().getTime() > maxCalendar.getTime().getTime()) {
            Calendar temp = Calendar.getInstance();
            temp.setTime(temp.getTime());
            minCalendar = maxCalendar;
            maxCalendar = temp;
        }

        if (initDate == null) {
            initDate = new Date();
        }
        //避免传入的时间超过范围
        minCalendar.setTimeInMillis(DateUtil.monthRange(minCalendar.getTime())[0]);
        maxCalendar.setTimeInMillis(DateUtil.monthRange(maxCalendar.getTime())[1]);
        // A start day before the lower bound is moved to it, and one after the upper bound raises
        // the upper bound instead. Either way it ends up between the bounds.
        if (initDate.before(minCalendar.getTime()))
            //筛选的时间早于可选的最小时间
            initDate = minCalendar.getTime();
        else if (initDate.after(maxCalendar.getTime()))
            //筛选的时间超过可选的最大时间
            maxCalendar.setTime(initDate);
        // Passed 0 as the mode.
        DatePicker picker = new DatePicker(activity, 0);

        // setTextSize is called again further down with 20, and the later call is the one that
        // stays.
        picker.setTextSize(16);

        initCalendar.setTime(initDate);

        picker.setRangeStart(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH) + 1, minCalendar.get(Calendar.DAY_OF_MONTH));
        // The picker allows three years past the upper bound. For example, an upper bound in year
        // Y lets the end of the range reach the same month and day in year Y+3.
        picker.setRangeEnd(maxCalendar.get(Calendar.YEAR) + 3, maxCalendar.get(Calendar.MONTH) + 1, maxCalendar.get(Calendar.DAY_OF_MONTH));

        // The start day is selected only when it lies between the computed bounds; otherwise the
        // picker keeps its own default.
        if (initCalendar.getTime().getTime() >= minCalendar.getTime().getTime() && initCalendar.getTime().getTime() <= maxCalendar.getTime().getTime()) {
            picker.setSelectedItem(initCalendar.get(Calendar.YEAR), initCalendar.get(Calendar.MONTH) + 1, initCalendar.get(Calendar.DAY_OF_MONTH));
        }

        // Empty strings leave the year, month and day wheels with no unit text.
        picker.setLabel("", "", "");

        picker.setUseWeight(true);
        picker.setTopBackgroundColor(activity.getResources().getColor(com.jxccp.ui.R.color.white));
        picker.setTopLineColor(activity.getResources().getColor(R.color.color_D4D4D4));

        picker.setCancelTextColor(activity.getResources().getColor(R.color.lepiRed));
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.lepiRed));


        picker.setPressedTextColor(activity.getResources().getColor(R.color.color_F5F5F5));
        picker.setBackgroundColor(activity.getResources().getColor(com.jxccp.ui.R.color.white));
        picker.setTextColor(activity.getResources().getColor(R.color.black));

        picker.setTextSize(20);
        // Wheels stop at their ends instead of wrapping from the last value back to the first.
        picker.setCycleDisable(true);
        picker.setGravity(Gravity.TOP);
        return picker;
    }

    /**
     * Shows each DateOption title and its selected state. spanCount is kept only to choose the
     * background.
     */
    public static class DateRangeAdapter extends BaseQuickAdapter<DateOption, BaseViewHolder> {
        int spanCount;

        DateRangeAdapter(int layoutResId, @Nullable List<DateOption> data, int spanCount) {
            super(layoutResId, data);
            this.spanCount = spanCount;

        }

        @Override
        protected void convert(BaseViewHolder helper, DateOption item) {
            helper.setText(R.id.tv_date_rang, item.title);
            helper.getView(R.id.tv_date_rang).setSelected(item.selected);
            //列数不超过3个时使用橙色背景
            if (spanCount <= 3) {
                helper.getView(R.id.tv_date_rang).setBackgroundResource(R.drawable.selector_orange_gray_round_xl);
            }
        }
    }
}
