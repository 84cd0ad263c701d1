/*
 * Shows a dialog with one date wheel and returns the chosen day as epoch milliseconds. The
 * constructor inflates the layout, creates the picker once and wires both buttons, and the Builder
 * then copies its settings in through setters. show() feeds the start, maximum and selected days
 * into the picker and inserts a new picker view. Confirm rebuilds a Date from the picked parts,
 * stores it, calls the listener and dismisses.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.scanner.ScanController;
import com.cytatix.operator.common.date.PickerViews;
import com.cytatix.operator.databinding.DialogDateChooseBinding;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.Calendar;
import java.util.Date;

public class SingleDateChooseDialog extends BaseDialog {

    private long defaultDate;
    /**
     * Preselected day. Confirm overwrites it with the picked day, so showing the same dialog again
     * preselects the last confirmed day.
     */
    private long selectedDate;
    private OnDateSelectedListener listener;
    private DialogDateChooseBinding binding;
    private final Activity activity;
    /**
     * If left at 0, it resolves to the day of epoch time 0 in the default time zone.
     */
    private long maxDate;
    private ScanController datePicker;
    /**
     * The value 1 turns the confirm text red in show(), and the value is also passed to
     * createPickerView. The Builder defaults it to 2.
     */
    private int dateType;

    public interface OnDateSelectedListener {

        void onDateSelected(long startSelectedDate);
    }

    public SingleDateChooseDialog(@NonNull Activity context) {
        this(context, 0);
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * dismiss() sits inside notifySelection, so the dialog closes on confirm only when
     * CallbackUtils.ifNotNull runs that method.
     */
    private void onConfirmClicked(View view) {
        CallbackUtils.ifNotNull(listener, this::notifySelection);
    }

    /**
     * Reads the year, 1-based month and day in the default time zone for three instants: the start
     * day, maxDate and selectedDate. The start day is defaultDate, or the end of today when
     * defaultDate is 0. One Calendar is reused, so each group is read before the next setTime
     * replaces it.
     */
    private void fillPickers() {
        Calendar calendar = Calendar.getInstance();
        if (defaultDate == 0) {
            calendar.setTimeInMillis(DateUtil.endOfDay(calendar.getTime()).getTime());
        } else {
            calendar.setTimeInMillis(defaultDate);
        }

        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;// 月份0开始~11结束，所以要加1
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(new Date(maxDate));
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;// 月份0开始~11结束，所以要加1
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);

        datePicker.setSymbolFlag(endYear, endMonth, endDay);
        datePicker.setDecoderConfig(startYear, startMonth, startDay);
        calendar.setTime(new Date(selectedDate));
        datePicker.setSymbolRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));//  设置选择日期
    }

    /**
     * The parts are joined without padding, for example 2024-3-5, and parsed with the pattern
     * yyyy-MM-dd through DateUtil.parseDate. The resulting millis replace selectedDate before the
     * listener sees them.
     */
    private void notifySelection(OnDateSelectedListener listener) {
        Date date = DateUtil.parseDate("yyyy-MM-dd",
                String.format("%s-%s-%s", datePicker.getSelectedYear(), datePicker.getSelectedMonth(), datePicker.getSelectedDay()));
        selectedDate = date.getTime();
        listener.onDateSelected(selectedDate);
        dismiss();
    }


    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDefaultDate(long defaultDate) {
        this.defaultDate = defaultDate;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void bindListeners() {
        binding.tvLeft.setOnClickListener(this::onCancelClicked);
        binding.tvRight.setOnClickListener(this::onConfirmClicked);
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Runs once, from the constructor. The picker object made here is reused by every later
     * fillPickers and createPickerView call.
     */
    public void initView() {
        binding = DialogDateChooseBinding.inflate(getLayoutInflater());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        setContentView(binding.getRoot());
        datePicker = PickerViews.createWheelDatePicker(activity);
    }

    /**
     * Sets the inflated title view, not the window title. binding exists from the constructor on,
     * so the Builder can call this before show().
     */
    @Override
    public void setTitle(CharSequence content) {
        binding.tvTitle.setText(content);
    }

    /**
     * Filling happens after super.show(), and the wrap layout is emptied first. Showing the same
     * dialog again therefore replaces the old picker view instead of stacking another.
     */
    @Override
    public void show() {
        super.show();
        if (dateType == 1) {
            binding.tvRight.setTextColor(ContextCompat.getColor(activity, R.color.lepiRed));
        }
        fillPickers();
        binding.lyDateWrap.removeAllViews();
        binding.lyDateWrap.addView(PickerViews.createPickerView(activity, datePicker, dateType));
    }

    public void setSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
    }

    public SingleDateChooseDialog(@NonNull Activity context, int theme) {
        super(context, theme);
        this.activity = context;

        initView();
        bindListeners();
    }

    /**
     * Defaults are cancelable true, dateType 2, and 0 for all three dates. cancelable also governs
     * whether an outside touch closes the dialog.
     */
    public static class Builder {

        private long selectedDate;
        private long defaultDate;
        private OnDateSelectedListener listener;
        private boolean cancelable = true;
        private long maxDate;
        private int dateType = 2;
        private Activity activity;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public SingleDateChooseDialog build() {
            SingleDateChooseDialog dialog = new SingleDateChooseDialog(activity);
            dialog.setListener(listener);
            dialog.setTitle(title);
            dialog.setSelectedDate(selectedDate);
            dialog.setDefaultDate(defaultDate);
            dialog.setMaxDate(maxDate);
            dialog.setCancelable(cancelable);
            dialog.setDateType(dateType);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        public Builder setListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectedDate(long selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public Builder setDateType(int dateType) {
            this.dateType = dateType;
            return this;
        }

        public Builder setDefaultDate(long defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public Builder setMaxDate(long maxDate){
            this.maxDate = maxDate;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SingleDateChooseDialog show() {
            SingleDateChooseDialog dialog = build();
            dialog.show();
            return dialog;
        }

}
}
