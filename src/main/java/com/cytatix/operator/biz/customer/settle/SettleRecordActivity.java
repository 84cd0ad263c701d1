/*
 * Screen listing settle records for one customer or supplier, with date-range, handling-staff and
 * settle-way filters. Each filter writes into a single SettleRecordPageReq and asks
 * SettleRecordPresenter to reload from the first page, and the presenter answers through
 * showRecordPage, finishLoading and showStaffs. The records list is shared by the adapter and the
 * sticky date headers, so it is refilled in place rather than replaced. Opening a record starts
 * SettleDetailActivity for a result; a RESULT_OK there reloads the list and makes this screen
 * return RESULT_OK on back.
 */
package com.cytatix.operator.biz.customer.settle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DatePicker;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.databinding.ActivitySettleRecordBinding;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.HeaderProvider;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettleRecordActivity extends BaseMvpBindingActivity<ActivitySettleRecordBinding, SettleRecordPresenter> implements SettleRecordView {
    @Inject
    SettleRecordPresenter presenter;
    /**
     * Filter and paging request edited by every filter callback and passed to each loadRecords
     * call.
     */
    private SettleRecordPageReq pageReq;
    private SelectListPopup<Staff> staffPopup;
    /**
     * Staff choices, with a synthetic "all" entry at index 0 once showStaffs has run; empty until
     * the staff load succeeds.
     */
    private List<Staff> staffs;
    private SelectListPopup<SortableOptionItem> settleWayPopup;
    private SettleRecordAdapter recordAdapter;
    /**
     * Backing list of the adapter and the header provider; its entries get dateStr set in
     * showRecordPage.
     */
    private List<SettleRecord> records;
    private DatePicker dateRangePicker;
    private List<DateRange> dateRanges;
    /**
     * Set when a detail screen returned RESULT_OK and read in onBackPressed.
     */
    private boolean dataChanged = false;
    /**
     * Copied from the last page result and checked before loading more.
     */
    private boolean hasMore = false;

    /**
     * A positive supplierId wins and customerId is then not written; otherwise customer_id is
     * written even if it is zero or negative. With createIntent(ctx, 5, 9) only supplier_id 5 is
     * stored, initExtras reads customer_id as -1, and the request filters by supplierId 5.
     */
    public static Intent createIntent(Context context, long supplierId, long customerId) {
        Intent intent = new Intent(context, SettleRecordActivity.class);
        if (supplierId > 0) {
            intent.putExtra("supplier_id", supplierId);
        } else {
            intent.putExtra("customer_id", customerId);
        }
        return intent;
    }

    private void onDateClick(View v) {
        showDatePicker();
    }

    private void onStaffClick(View v) {
        // An empty list means the staff load has not succeeded yet, so this click retries it;
        // showStaffs only fills the list, so the popup opens on a later click.
        if (staffs.size() == 0) {
            presenter.loadStaffs();
        } else {
            showStaffPopup();
        }
    }

    private void onSettleWayClick(View v) {
        showSettleWayPopup();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        if (v.getId() == R.id.ll) {
            // position indexes records directly because that list is the adapter's data.
            ActivityLauncher.withActivity(activity).startForResult(SettleDetailActivity.createIntent(activity, records.get(position).id), (resultCode, data) -> {
                onSettleDetailResult(resultCode, data);
            });
        }
    }

    private void onSettleDetailResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            dataChanged = true;
            // Reloads from the first page with the current filters so changes made on the detail
            // screen show up.
            presenter.loadRecords(true, pageReq);
        }
    }

    private void onDateRangeSelected(DateRange range) {
        // The range type is always copied; start and end times are copied only for a custom range,
        // which is shown as two dates instead of one label.
        pageReq.rangeType = range.getType();
        if (range.isCustom()) {
            pageReq.startTime = range.getStartTime();
            pageReq.endTime = range.getEndTime();
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(range.getStartDateText());
            binding.tvDate2.setText(range.getEndDateText());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(range.getName());
        }
        presenter.loadRecords(true, pageReq);
    }

    private void resetDateSelected() {
        binding.ivDate.setSelected(false);
    }

    private void onStaffSelected(int position, Staff staff) {
        // Index 0 is the "all" entry that showStaffs inserts, so it clears staffId instead of
        // filtering by that synthetic staff.
        if (position == 0) {
            pageReq.staffId = null;
            binding.tvHandlerPerson.setText(R.string.handler_person);
        } else {
            pageReq.staffId = staff.staffId;
            binding.tvHandlerPerson.setText(staff.staffName);
        }
        presenter.loadRecords(true, pageReq);
    }

    private void resetStaffSelected() {
        binding.ivHandlerPerson.setSelected(false);
    }

    private void resetSettleWaySelected() {
        binding.ivType.setSelected(false);
    }

    private void onSettleWaySelected(int position, SortableOptionItem staff) {
        if (position == 0) {
            binding.tvType.setText(R.string.settle_way);
        } else {
            binding.tvType.setText(staff.getTitle());
        }
        // The badge carries the settle-way code from getSettleWays, 0 for all and 1 or 2 for the
        // other choices, so position 0 still sends type 0.
        pageReq.type = staff.getBadge();
        presenter.loadRecords(true, pageReq);
    }

    private void showDatePicker() {
        // Built once and reused across openings; selected type 4 matches the rangeType set in
        // initExtras.
        if (dateRangePicker == null) {
            DatePicker.DatePickerBuilder builder = DatePicker.newBuilder(activity);
            builder.setSelectedType(4);
            builder.setDateRanges(dateRanges);
            builder.addOneYearLimit();
            builder.setStyle(1);
            builder.setListener(range -> {
                onDateRangeSelected(range);
            });
            builder.setOnDismissListener(() -> {
                resetDateSelected();
            });
            dateRangePicker = builder.build();
        }
        // The arrow is marked selected while the picker is open, and the dismiss listener clears
        // it.
        binding.ivDate.setSelected(true);
        dateRangePicker.show(binding.llFilter);
    }

    private void showStaffPopup() {
        // Created once with the staffs list; showStaffs refills that same list object instead of
        // assigning a new one.
        if (staffPopup == null) {
            staffPopup = new SelectListPopup<>(activity, staffs);
            staffPopup.setSelectListener((position, staff) -> {
                onStaffSelected(position, staff);
            });
            staffPopup.setDismissListener(() -> {
                resetStaffSelected();
            });
        }
        staffPopup.show(activity, binding.llFilter);
        binding.ivHandlerPerson.setSelected(true);
    }

    private void showSettleWayPopup() {
        if (settleWayPopup == null) {
            // getSettleWays builds a new list, but it is asked for only once since the popup is
            // kept.
            settleWayPopup = new SelectListPopup<>(activity, presenter.getSettleWays());
            settleWayPopup.setSelectListener((position, way) -> {
                onSettleWaySelected(position, way);
            });
            settleWayPopup.setDismissListener(() -> {
                resetSettleWaySelected();
            });
        }
        settleWayPopup.show(activity, binding.llFilter);
        binding.ivType.setSelected(true);
    }

    @Override
    protected ActivitySettleRecordBinding createBinding() {
        return ActivitySettleRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showRecordPage(List<SettleRecord> items, boolean hasMore) {
        this.hasMore = hasMore;
        // Load more is turned off in the layout when no further page exists, in addition to the
        // hasMore check in onLoadMore.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // Cleared and refilled rather than reassigned because recordAdapter and the header
        // provider hold this list.
        records.clear();
        records.addAll(items);
        // dateStr is the day of createTime; it groups rows under sticky headers and drives the
        // adapter's connector lines, so it must be set before notifyDataSetChanged.
        records.stream().forEach(record -> {
            record.dateStr = DateUtil.formatTime(record.createTime, "yyyy-MM-dd");
        });
        recordAdapter.notifyDataSetChanged();
        // Ends whichever of refresh or load-more produced this page.
        finishLoading();
    }

    @Override
    public void finishLoading() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected SettleRecordPresenter createPresenter() {
        // Returns the injected presenter, so member injection must happen before the base class
        // calls this.
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Tells the caller to refresh only if a detail screen reported a change.
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        // records must exist before initViews builds the adapter and header provider on it.
        staffs = new ArrayList<>();
        records = new ArrayList<>();
        pageReq = new SettleRecordPageReq();
        // Default range type, matching the picker's preselected type 4.
        pageReq.rangeType = 4;
        // -1 marks a missing customer_id; createIntent decides which of the two extras is present.
        long customerId = getIntent().getLongExtra("customer_id", -1);
        if (customerId != -1) {
            pageReq.customerId = customerId;
        } else {
            pageReq.supplierId = getIntent().getLongExtra("supplier_id", -1);
        }
        // Uses the injected presenter, so injection must precede initExtras.
        dateRanges = presenter.getDateRanges();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.llDate.setOnClickListener(v -> {
            onDateClick(v);
        });
        binding.llHandlerPerson.setOnClickListener(v -> {
            onStaffClick(v);
        });
        binding.llType.setOnClickListener(v -> {
            onSettleWayClick(v);
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadRecords(true, pageReq);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page only when the last page said more exist.
                if (hasMore) {
                    presenter.loadRecords(false, pageReq);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        // recordAdapter is created in initViews, so initViews must run before this line.
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    protected void initViews() {
        // Sticky headers take their text from each record's dateStr, which showRecordPage fills
        // in.
        PowerfulStickyDecoration.Builder builder = PowerfulStickyDecoration.Builder.of(new HeaderProvider() {
            @Override
            public String getHeaderText(int i) {
                return records.get(i).dateStr;
            }

            @Override
            public View getHeaderView(int i) {
                // rvSettle is passed as parent only for layout params; the view is not attached to
                // it.
                TextView tvHeader = (TextView) getLayoutInflater().inflate(R.layout.item_of_settle_record_header, binding.rvSettle, false);
                tvHeader.setText(records.get(i).dateStr);
                tvHeader.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_f5f5f5));
                return tvHeader;
            }
        });
        builder.setHeaderHeight(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_32));
        PowerfulStickyDecoration decoration = builder.build();
        recordAdapter = new SettleRecordAdapter(R.layout.item_of_settle_record, records);
        binding.rvSettle.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSettle.addItemDecoration(decoration);
        binding.rvSettle.setAdapter(recordAdapter);
        // Staffs are fetched up front so the first staff click can open the popup directly;
        // records load from the first page.
        presenter.loadStaffs();
        presenter.loadRecords(true, pageReq);
    }

    @Override
    public void showStaffs(List<Staff> list) {
        // Adds a preselected "all" entry at index 0 of the list it was given; onStaffSelected
        // treats index 0 as clearing the staff filter.
        Staff all = LocalManager.getInstance().createStaff();
        all.staffName = activity.getString(R.string.all);
        all.choose = true;
        list.add(0, all);
        this.staffs.clear();
        this.staffs.addAll(list);
    }
}
