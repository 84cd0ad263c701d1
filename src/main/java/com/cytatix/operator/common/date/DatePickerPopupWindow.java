/*
 * Full-screen popup for choosing a preset range from a grid or a custom start and end on two wheel
 * pickers. The constructor copies the builder's settings, treats the last list item as the custom
 * range, inflates and binds the layout, then wires grid clicks. Picking a preset, or confirming
 * custom dates that pass every validator, goes through selectRange. That marks one range, mirrors
 * its times into the custom range, notifies the listener and dismisses. Each showAsDropDown resets
 * the ranges and returns to the grid, so fixed ranges recompute their times when next read.
 */
package com.cytatix.operator.common.date;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

class DatePickerPopupWindow extends PopupWindow {
    private final Activity activity;
    private final int style;

    @BindView(R.id.cl_rang)
    ConstraintLayout clRang;
    @BindView(R.id.cl_date_picker)
    ConstraintLayout clDatePicker;
    @BindView(R.id.fl_start_time)
    FrameLayout flStartTime;
    @BindView(R.id.fl_end_time)
    FrameLayout flEndTime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_rang)
    RecyclerView rvRang;

    private DateRangeAdapter adapter;
    /**
     * Same list object the builder filled and the adapter displays; selection flags are changed in
     * place and the adapter refreshed.
     */
    private final List<DateRange> dateRanges;
    private final com.cytatix.operator.common.date.DatePicker.OnDateSelectedListener listener;
    /**
     * Its times always mirror the latest selection, so the wheels open on whatever range was last
     * chosen.
     */
    private final DateRange customRange;
    private final long minTime;
    private final long maxTime;
    /**
     * Created once per popup and reused each time the custom panel opens.
     */
    private DatePicker startPicker;
    private DatePicker endPicker;
    private int spanCount;
    private final List<com.cytatix.operator.common.date.DatePicker.DateRangeValidator> validators;

    public DatePickerPopupWindow(com.cytatix.operator.common.date.DatePicker.DatePickerBuilder builder) {
        super(builder.activity);

        this.activity = builder.activity;

        minTime = builder.minDate;
        maxTime = builder.maxDate;
        dateRanges = builder.dateRanges;
        spanCount = builder.spanCount;

        listener = builder.listener;
        validators = builder.validators;

        // build() always appends the custom range last, so the list is never empty here.
        customRange = dateRanges.get(dateRanges.size() - 1);

        style = builder.style;

        // initView must run first because it creates the adapter that initListeners attaches to.
        initView();
        initListeners();

        setOnDismissListener(builder.dismissListener);
    }

    private void initListeners() {
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    private void initView() {
        View popupView = View.inflate(activity, R.layout.pw_date_picker, null);
        setContentView(popupView);
        // Fills the @BindView fields and routes clicks on the root, cancel and confirm views to
        // onClick.
        ButterKnife.bind(this, popupView);

        setTouchable(true);
        setOutsideTouchable(true);
        // Being focusable and outside-touchable lets the back key and outside touches dismiss the
        // popup.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The semi-transparent background dims the screen behind the popup.
        ColorDrawable colorDrawable = new ColorDrawable(activity.getResources().getColor(R.color.color_000000_25));
        setBackgroundDrawable(colorDrawable);

        if (style == com.cytatix.operator.common.date.DatePicker.STYLE_BLUE) {
            tvConfirm.setBackgroundResource(R.drawable.selector_blue_radius_selector);
        }

        startPicker = PickerViews.createWheelDatePicker(activity);
        endPicker = PickerViews.createWheelDatePicker(activity);

        // The adapter shares dateRanges, so flag changes show after notifyDataSetChanged.
        adapter = new DateRangeAdapter(dateRanges, style);
        rvRang.setLayoutManager(new GridLayoutManager(activity, spanCount));
        rvRang.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), activity.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15), spanCount));
        rvRang.setAdapter(adapter);

        // Copies the pre-selected range's times into the custom range so the wheels start there;
        // with nothing selected the custom range keeps the times from build().
        updateCustomRange(Stream.of(dateRanges).filter(l -> l.selected).findFirst().orElse(null));
    }

    /**
     * A preset selects and closes at once; the custom item only switches to the wheels, and
     * nothing is reported until confirm.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (dateRanges.get(i).type != DateRangeFactory.DATE_RANGE_TYPE_CUSTOM) {
            DateRange clickRange = dateRanges.get(i);
            selectRange(clickRange);
        } else {
            //自定义
            showPickers();
            // Refreshes the grid; the adapter never highlights the custom item.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares whole seconds, so 1000 ms and 1999 ms both become 1 and count as equal.
     */
    private boolean isSameAsCustom(DateRange l) {
        return l.getStartTime() / 1000 == customRange.getStartTime() / 1000 && l.getEndTime() / 1000 == customRange.getEndTime() / 1000;
    }

    /**
     * Builds yyyy-MM-dd text from each wheel, parses it, then widens the start to start of day and
     * the end to end of day before validating.
     */
    private void confirm() {
        String startDateText = String.format("%s-%s-%s", startPicker.getSelectedYear(), startPicker.getSelectedMonth(), startPicker.getSelectedDay());
        long startMills = DateUtil.parseDate("yyyy-MM-dd", startDateText).getTime();

        String endDateText = String.format("%s-%s-%s", endPicker.getSelectedYear(), endPicker.getSelectedMonth(), endPicker.getSelectedDay());
        long endMills = DateUtil.parseDate("yyyy-MM-dd", endDateText).getTime();

        long start = DateUtil.startOfDay(startMills).getTime();
        long end = DateUtil.endOfDay(endMills).getTime();

        // Validators run in insertion order, so the start-not-after-end check reports before any
        // year limit; a rejection leaves the popup open and customRange unchanged.
        for (com.cytatix.operator.common.date.DatePicker.DateRangeValidator validator : validators) {
            if (validator.isInvalid(start, end)) {
                return;
            }
        }

        // customRange is written only after every validator passes.
        customRange.startTime = start;
        customRange.endTime = end;

        // If the custom dates equal a preset's times, that preset is selected instead, so the
        // listener receives the preset's type.
        DateRange selectRange = Stream.of(dateRanges).filter(this::isSameAsCustom).findFirst().orElse(null);
        if (selectRange == null) {
            selectRange = customRange;
        }

        selectRange(selectRange);
    }

    /**
     * Marks the chosen range, copies its times into customRange, clears every other flag so
     * exactly one stays set, then notifies and dismisses.
     */
    private void selectRange(DateRange selectRange) {
        selectRange.setSelected(true);
        updateCustomRange(selectRange);

        Stream.of(dateRanges).filter(r -> r != selectRange).forEach(r -> r.setSelected(false));
        adapter.notifyDataSetChanged();

        // Copied to a local before the null check and call.
        com.cytatix.operator.common.date.DatePicker.OnDateSelectedListener callback = this.listener;
        if (callback != null) {
            callback.onSelected(selectRange);
        }

        dismiss();
    }

    /**
     * Null arrives from initView when no range was pre-selected.
     */
    private void updateCustomRange(DateRange selectRange) {
        if (selectRange == null) {
            return;
        }

        customRange.startTime = selectRange.getStartTime();
        customRange.endTime = selectRange.getEndTime();
    }

    /**
     * Swaps the grid for the wheels, reapplies bounds and selections, then rebuilds both host
     * views.
     */
    private void showPickers() {
        clRang.setVisibility(View.GONE);
        clDatePicker.setVisibility(View.VISIBLE);

        initPickers();

        // Clearing first means repeated opens replace the wheel wrappers instead of stacking them.
        flStartTime.removeAllViews();
        flEndTime.removeAllViews();
        flStartTime.addView(PickerViews.createPickerView(activity, startPicker, style));
        flEndTime.addView(PickerViews.createPickerView(activity, endPicker, style));
    }

    private void initPickers() {
        Calendar calendar = Calendar.getInstance();

        // A zero maxTime falls back to the current time before taking end of day.
        if (maxTime != 0) {
            calendar.setTime(new Date(maxTime));
        }
        calendar.setTimeInMillis(DateUtil.endOfDay(calendar.getTime()).getTime());
        int maxYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added; January gives 0 + 1 = 1.
        int maxMonth = calendar.get(Calendar.MONTH) + 1;
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(new Date(minTime));
        // The lower bound is the first value of DateUtil.monthRange for minTime.
        calendar.setTimeInMillis(DateUtil.monthRange(calendar.getTime())[0]);
        int minYear = calendar.get(Calendar.YEAR);
        int minMonth = calendar.get(Calendar.MONTH) + 1;
        int minDay = calendar.get(Calendar.DAY_OF_MONTH);

        startPicker.setRangeStart(minYear, minMonth, minDay);
        startPicker.setRangeEnd(maxYear, maxMonth, maxDay);

        endPicker.setRangeStart(minYear, minMonth, minDay);
        endPicker.setRangeEnd(maxYear, maxMonth, maxDay);

        // Both wheels open on customRange's current start and end.
        calendar.setTime(new Date(customRange.startTime));
        startPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        calendar.setTime(new Date(customRange.endTime));
        endPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Root (the dimmed backdrop) and cancel dismiss without reporting; confirm goes through
     * validation.
     */
    @OnClick({R.id.root, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * On API 24 and up, the height is the screen height minus the anchor's visible bottom, so the
     * popup fills only the space below the anchor; older versions keep MATCH_PARENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }

        // Every show starts on the grid, even if the wheels were open when the popup was
        // dismissed.
        clRang.setVisibility(View.VISIBLE);
        clDatePicker.setVisibility(View.GONE);

        // Resetting before showing makes fixed ranges recompute against the current time on their
        // next read.
        Stream.of(dateRanges).forEach(DateRange::reset);

        super.showAsDropDown(anchor);
    }
}
