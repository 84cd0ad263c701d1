/*
 * Shows one customer's or one supplier's debt flow records as a paged list, with totals at the top
 * and a date-range filter. initPage calls initParams, initViews and bindListeners in that order.
 * The first reads the intent to choose customer or supplier mode and builds the request. The
 * second creates the adapter over the shared flows list and starts the first load. The third needs
 * that adapter to exist. On its first call loadData registers one callback with the data source;
 * after that it either refreshes from the top, which also updates the totals, or loads the next
 * page. Each successful result replaces the contents of flows.
 */
package com.cytatix.operator.biz.customer.debtflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DebtFlowActivity extends BaseBizActivity {

    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar actionBar;
    @BindView(R.id.rv_debt_flow)
    RecyclerView rvDebtFlow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_calendar)
    RelativeLayout rlCalendar;
    @BindView(R.id.tv_single)
    TextView tvSingle;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_total_receivable)
    TextView tvTotalReceivable;
    @BindView(R.id.tv_total_debt)
    TextView tvTotalDebt;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;

    /**
     * Null until the first loadData call, which creates it; every later call reuses it.
     */
    private PageLoader<FinanceFlow> dataSource;
    /**
     * Handle returned when the callback is registered; releaseResources hands it back to
     * removeViewOption.
     */
    private PageState<FinanceFlow> loadingCall;
    /**
     * One request object for the activity's whole life; the date picker writes its range into it
     * and every load passes it again.
     */
    private DebtFlowPageRequest pageRequest;
    /**
     * The same list the adapter renders, so it is changed in place; only onSuccess clears and
     * refills it.
     */
    private List<FinanceFlow> flows;
    /**
     * Taken from each successful result; it drives both the setEnableLoadMore call and the check
     * in onRefresh.
     */
    private boolean hasMore = false;
    /**
     * Mode of the latest loadData call, read later by the callback; a load-more result leaves the
     * totals as they were.
     */
    private boolean showTotal = false;
    private boolean isCustomer = true;
    /**
     * Null until a range is picked; handed to the picker each time it opens.
     */
    private Date startDate = null, endDate = null;
    private List<DatePickerUtil.DateOption> dateOptions;
    private Activity activity;
    private DebtFlowAdapter flowAdapter;
    /**
     * Decimal places for money amounts, fixed at 2 by initParams.
     */
    private int scale;

    /**
     * Five preset ranges. Only "this year" is built with true, and its range code 8 is the one
     * initParams puts on the first request.
     */
    private List<DatePickerUtil.DateOption> buildDateOptions() {
        List<DatePickerUtil.DateOption> dateOptions = new ArrayList<>();
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.today), false, 2));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.last_day), false, 3));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_month), false, 4));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.season), false, 6));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_year), true, 8));
        return dateOptions;
    }

    private void initParams() {
        scale = 2;
        activity = this;
        // A missing extra reads as 0. When customer_id is 0 the screen runs in supplier mode, even
        // if supplier_id is also 0.
        long customerId = getIntent().getLongExtra("customer_id", 0);
        long supplierId = getIntent().getLongExtra("supplier_id", 0);
        isCustomer = customerId != 0;
        flows = new ArrayList<>();
        dateOptions = buildDateOptions();

        pageRequest = new DebtFlowPageRequest();
        // Exactly one of the two ids is set on the request; the other stays null.
        pageRequest.customerId = isCustomer ? customerId : null;
        pageRequest.supplierId = !isCustomer ? supplierId : null;
        pageRequest.rangeType = 8;
    }

    private void bindListeners() {
        // Only the load-more gesture is wired, and it goes to onRefresh despite that name.
        refreshLayout.setOnLoadMoreListener(DebtFlowActivity.this::onRefresh);
        // flowAdapter is created in initViews, so this method must run after it.
        flowAdapter.setOnItemClickListener(DebtFlowActivity.this::onItemClick);
        rlCalendar.setOnClickListener(DebtFlowActivity.this::onCalendarClick);
    }

    private void initViews() {
        tvTitle1.setText(isCustomer ? R.string.should_receive : R.string.payable);
        flowAdapter = new DebtFlowAdapter(R.layout.adapter_item_balance_flow, flows, scale, isCustomer);
        rvDebtFlow.setLayoutManager(new LinearLayoutManager(this));
        rvDebtFlow.setItemAnimator(new DefaultItemAnimator());
        rvDebtFlow.addItemDecoration(new ListDividerDecoration(0, true));
        rvDebtFlow.setAdapter(flowAdapter);
        showError("");
        // The first load passes true, so it goes through refreshTop and fills in the totals.
        loadData(true, pageRequest);
    }

    // 加载更多数据
    private void onRefresh(RefreshLayout layout) {
        // With no more pages the footer is closed at once, so it does not keep showing a load in
        // progress.
        if (hasMore) {
            loadData(false, pageRequest);
        } else {
            layout.finishLoadMore();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows of type 2 are the ones the adapter titles with init_debt and do not open anything.
        // Every other row opens an order detail screen by its orderId: the order screen in
        // customer mode, the stock order screen in supplier mode.
        if (flows.get(position).type != 2) {
            if (isCustomer) {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                intent.putExtra("from_type", 41);
                intent.putExtra("order_id", flows.get(position).orderId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(activity, StockOrderDetailNewActivity.class);
                intent.putExtra("from_type", 41);
                intent.putExtra("order_id", flows.get(position).orderId);
                startActivity(intent);
            }
        }
    }

    private void onCalendarClick(View view) {
        showDatePicker();
    }

    private void showDatePicker() {
        PopupWindow window = DatePickerUtil.createRangePopupWithFlag(this, true, new Date(0), startDate, endDate, 5, dateOptions,
                new DatePickerUtil.DatePickerListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onRangeSelected(long startTime, long endTime, String showName, int rangeType) {
                        // The range is kept in the fields, for the next time the picker opens, and
                        // written onto the shared request before the reload with totals.
                        startDate = new Date(startTime);
                        endDate = new Date(endTime);
                        pageRequest.startTime = startTime;
                        pageRequest.endTime = endTime;
                        pageRequest.rangeType = rangeType;
                        loadData(true, pageRequest);
                        // A named preset shows its name in one label; a custom range shows both
                        // dates as yyyy-MM-dd in the two other labels.
                        if (!TextUtils.isEmpty(showName)) {
                            tvSingle.setVisibility(View.VISIBLE);
                            tvDate1.setVisibility(View.GONE);
                            tvDate2.setVisibility(View.GONE);
                            tvSingle.setText(showName);
                        } else {
                            tvSingle.setVisibility(View.GONE);
                            tvDate1.setVisibility(View.VISIBLE);
                            tvDate2.setVisibility(View.VISIBLE);
                            tvDate1.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
                            tvDate2.setText(DateUtil.formatDate(endDate, "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onDismiss() {
                        tvSingle.setSelected(false);
                    }
                });
        ScreenUtil.showPopupWindow(this, actionBar, window);
        // tvSingle is marked selected while the popup is open, and onDismiss clears it.
        tvSingle.setSelected(true);
    }

    /**
     * Shared by success and error. It closes both the refresh and load-more indicators whichever
     * one was running, then shows either the empty text or the data block depending on flows.
     */
    private void onDataLoaded() {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        llData.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void loadData(boolean isCount, PageRequest request) {
        showTotal = isCount;
        if (dataSource == null) {
            dataSource = KpApp.getAppComponent().getDataManager().getFinanceManager().getDebtFlows();
            // The callback is registered only with the request from this first call; later request
            // arguments are not registered again. This works here because every call passes the
            // same pageRequest.
            loadingCall = dataSource.addViewOption(request, new Callback<PageState<FinanceFlow>>() {
                @Override
                public void onError(Throwable error) {
                    onDataLoaded();
                }

                @Override
                public void onSuccess(PageState<FinanceFlow> result) {
                    hasMore = result.hasMore();
                    // Flows is cleared and refilled from result.items, so the list shows exactly
                    // what this result carries.
                    flows.clear();
                    flows.addAll(result.items);
                    flowAdapter.notifyDataSetChanged();
                    refreshLayout.setEnableLoadMore(hasMore);
                    if (showTotal) {
                        // In customer mode the receivable total comes from totalReceivable and in
                        // supplier mode from totalPayableAmount; both use scale. The debt total
                        // uses getQuantityPrecision instead.
                        Double totalReceivable = result.getDouble("totalReceivable");
                        Double totalPayableAmount = result.getDouble("totalPayableAmount");
                        Double totalDebt = result.getDouble("totalDebt");
                        tvTotalReceivable.setText(NumberFormatUtil.formatHalfUp(isCustomer ? totalReceivable : totalPayableAmount, scale));
                        tvTotalDebt.setText(NumberFormatUtil.formatHalfUp(totalDebt, getQuantityPrecision()));
                    }
                    onDataLoaded();
                }
            });
        }
        if (showTotal) {
            // Either subscription is handed to addDisposable.
            addDisposable(dataSource.refreshTop());
        } else {
            addDisposable(dataSource.loadNextPage());
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // The content view must be set before initParams and initViews, because both use the bound
        // views and string resources.
        setContentView(R.layout.activity_debt_flow);
        initParams();
        initViews();
        bindListeners();
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // loadingCall is null if no load was ever registered, so removeViewOption is skipped in
        // that case.
        if (loadingCall != null) {
            // dataSource is assigned in the same step as loadingCall, so it is not null here.
            dataSource.removeViewOption(loadingCall);
        }
    }
}
