/*
 * Shows a full-height right-side panel with two wheel date pickers for a start day and an end day,
 * and returns the chosen range as epoch milliseconds. Calls must come in order: onCreate creates
 * both pickers, and only then can setTimeRange bound them, select the given days and place their
 * views in the layout; calling setTimeRange earlier meets null pickers. Confirm turns the start
 * day into its start of day and the end day into its end of day. It rejects a reversed range or
 * one longer than 367 days, and otherwise passes the stored filters with both times to the
 * listener.
 */
package com.cytatix.operator.widget.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.common.date.PickerViews;
import com.cytatix.operator.databinding.DialogFilterRightTimeBinding;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.branovo.operator.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 筛选tab右边日期选择弹窗
 */
public class FilterRightTimeDialog extends BaseDialog implements View.OnClickListener {
    private final DialogFilterRightTimeBinding binding;
    private final Activity activity;
    /**
     * Passed to the confirm listener as given.
     */
    private List<FilterItem> filters;
    /**
     * Zero by default, in which case the pickers end at the end of today.
     */
    private long currentTime;
    private cn.qqtheme.framework.picker.DatePicker startPicker;
    private cn.qqtheme.framework.picker.DatePicker endPicker;
    /**
     * The range last set by the caller; the confirm result is read from the pickers, not from
     * these fields.
     */
    private long startTime, endTime;

    public interface TimeRangeConfirmListener {
        void onConfirm(List<FilterItem> items, long startTime, long endTime);
    }

    private TimeRangeConfirmListener confirmListener;

    public FilterRightTimeDialog(@NonNull Activity activity) {
        super(activity, R.style.RightDialog);
        getWindow().setGravity(Gravity.END);

        binding = DialogFilterRightTimeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setCancelable(true);

        this.activity = activity;

        binding.maskView.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);

        if(!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            ImmersionBar.with(activity, this)
                    .navigationBarColor(com.jxccp.ui.R.color.white)
                    .statusBarColor(com.jxccp.ui.R.color.white)
                    .supportActionBar(false)
                    .statusBarDarkFont(true, 1.0f)
                    .init();
        }
    }

    public void setFilters(List<FilterItem> list) {
        this.filters = list;
    }

    public void setConfirmListener(TimeRangeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Each picker's old view is removed before the new one is added, so repeated calls replace the
     * views instead of stacking them. Calendar months are 0-based while the picker takes 1-based
     * months, hence the + 1.
     */
    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        Calendar calendar = Calendar.getInstance();
        initPicker(startPicker);
        calendar.setTime(new Date(this.startTime));
        startPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
        binding.startDateWrap.removeAllViews();
        binding.startDateWrap.addView(PickerViews.createPickerView(activity, startPicker, 1));

        initPicker(endPicker);
        calendar.setTime(new Date(this.endTime));
        endPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
        binding.endDateWrap.removeAllViews();
        binding.endDateWrap.addView(PickerViews.createPickerView(activity, endPicker, 1));
    }

    /**
     * The range ends today, or at currentTime when it is nonzero. The range starts at the first
     * value DateUtil.monthRange gives for the month containing epoch time 0, read in the local
     * calendar.
     */
    public void initPicker(cn.qqtheme.framework.picker.DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        if (currentTime == 0) calendar.setTimeInMillis(DateUtil.endOfDay(calendar.getTime()).getTime());
        else calendar.setTimeInMillis(currentTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(new Date(0));
        long[] timeRange = DateUtil.monthRange(calendar.getTime());
        calendar.setTimeInMillis(timeRange[0]);
        picker.setRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
        picker.setRangeEnd(year, month, dayOfMonth);
    }

    @Override
    public void dismiss() {
        if (!DeviceModelUtils.DeviceChecker.isPosDevice())
            ImmersionBar.destroy(activity, this);
        super.dismiss();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This branch closes without reporting anything, and no picker is reset.
        if (id == R.id.tv_clear || id == com.jxccp.ui.R.id.view) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Start is midnight of the chosen start day and end is the last moment of the chosen
            // end day, so picking the same day for both passes the next check.
            long start = DateUtil.parseDate("yyyy-MM-dd", String.format("%s-%s-%s",
                    startPicker.getSelectedYear(), startPicker.getSelectedMonth(), startPicker.getSelectedDay())).getTime();
            long end = DateUtil.endOfDay(DateUtil.parseDate("yyyy-MM-dd", String.format("%s-%s-%s",
                    endPicker.getSelectedYear(), endPicker.getSelectedMonth(), endPicker.getSelectedDay()))).getTime();

            if (start > end) { // 结束时间需要大于开始时间
                Toast.makeText(activity, R.string.start_time_must_less_end_time, Toast.LENGTH_SHORT).show();
                return;
            }
            // Because end is the end of its day, days 366 apart give 366 days plus just under one
            // day and pass, while days 367 apart exceed 367 days and are rejected.
            if (end - start > 367 * 86400000L) { // 时间范围不超过一年
                Toast.makeText(activity, R.string.choose_time_max_rang, Toast.LENGTH_SHORT).show();
                return;
            }

            if (confirmListener != null) {
                confirmListener.onConfirm(filters, start, end);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startPicker = PickerViews.createWheelDatePicker(activity);
        endPicker = PickerViews.createWheelDatePicker(activity);
        if(!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            // 全面屏手机处理
            int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
            // The top margin is the status bar height plus the dp_22 dimension, which keeps the
            // title clear of the status bar.
            LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) binding.titleText.getLayoutParams();
            headParams.setMargins(0, statusBarHeight + activity.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_22), 0, 0);
            binding.titleText.setLayoutParams(headParams);

            if (ImmersionBar.isNavigationAtBottom(activity)) {
                // Unlike in FilterRightDialog, the bottom layout sits in a RelativeLayout, so its
                // params are cast to that type.
                RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
                bottomParams.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(activity));
                binding.bottomLayout.setLayoutParams(bottomParams);
            }
        }
    }

    @Override
    public void show() {
        ViewUtils.hideKeyboard(activity);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        super.show();
    }
}
