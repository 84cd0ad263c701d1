/*
 * Lists a supplier's balance flows, filtered by a date range and a flow type, with totals and
 * paging. initRequest builds a single BalanceFlowPageRequest with the supplier id from the intent
 * and range type 4. The date and type pickers change that object in place and call loadFlows. On
 * first use, loadFlows creates a page loader with one callback, then either refreshes from the top
 * or loads the next page. Every result replaces flowList and redraws the adapter. Only refreshes
 * update the income, outlay and count summary.
 */
package com.cytatix.operator.biz.supplier.balance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowTypeListSelect;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SupplierBalanceFlowActivity extends BaseBizActivity {

    @BindView(R.id.rv_balance_flow)
    RecyclerView rvBalanceFlow;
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
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_total_expense)
    TextView tvTotalExpense;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar actionBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_total_flow)
    TextView tvTotalFlow;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    private SupplierBalanceFlowAdapter adapter;
    private List<FinanceFlow> flowList;
    private List<DatePickerUtil.DateOption> dateRanges;
    private SelectListPopup<SelectableItem> flowTypePopup;
    /**
     * Created on the first loadFlows call and reused afterwards; currentCall is the handle from
     * addViewOption, which releaseResources removes.
     */
    private PageLoader<FinanceFlow> pageRequest;
    private PageState<FinanceFlow> currentCall;

    /**
     * Fixed at 2 in initRequest and used only for the total income.
     */
    private int decimalPlaces;

    /**
     * The one request object every load uses; the picker callbacks write startTime, endTime,
     * rangeType and flowType into it.
     */
    private BalanceFlowPageRequest flowRequest;
    /**
     * Taken from the last successful result and checked by onLoadMore before it asks for another
     * page.
     */
    private boolean hasMore = false;
    /**
     * Kept on the field because the single callback is created on the first call; it reads the
     * flag of the most recent load to decide whether the totals change.
     */
    private boolean isRefresh = false;
    /**
     * Both are null until a range is picked; they are passed to the picker as its current
     * selection.
     */
    private Date startDate = null;
    private Date endDate = null;

    /**
     * Five preset ranges, each with a flag that becomes rangeType when chosen. Only the this-month
     * entry is marked true, and its flag 4 matches the default rangeType in initRequest.
     */
    private List<DatePickerUtil.DateOption> buildDateRanges() {
        List<DatePickerUtil.DateOption> ranges = new ArrayList<>();
        ranges.add(new DatePickerUtil.DateOption(getString(R.string.today), false,
                2));
        ranges.add(new DatePickerUtil.DateOption(getString(R.string.last_day), false,
                3));
        ranges.add(new DatePickerUtil.DateOption(getString(R.string.this_month), true,
                4));
        ranges.add(new DatePickerUtil.DateOption(getString(R.string.season), false,
                6));
        ranges.add(new DatePickerUtil.DateOption(getString(R.string.this_year), false,
                8));
        return ranges;
    }

    private void initRequest() {
        decimalPlaces = 2;

        getIntent().getLongExtra("customer_id", 0);
        // Defaults to 0 when the extra is missing.
        final long supplierId = getIntent().getLongExtra("supplier_id", 0);
        flowList = new ArrayList<>();
        dateRanges = buildDateRanges();

        // 默认显示本月数据
        flowRequest = new BalanceFlowPageRequest();
        flowRequest.customerId = null;
        flowRequest.supplierId = supplierId;
        // Same flag as the preset marked true in buildDateRanges, so the first load and the
        // picker's default agree.
        flowRequest.rangeType = 4;
    }

    private void bindListeners() {
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        rlCalendar.setOnClickListener(this::onCalendarClick);
        llType.setOnClickListener(this::onTypeClick);
    }

    /**
     * The adapter holds flowList itself, so clearing and refilling that list in the callback, then
     * calling notifyDataSetChanged, is enough to update the rows. The first refresh starts here.
     */
    private void initList() {
        llSummary.setBackgroundResource(R.mipmap.finance_flow_supplier_bg);
        adapter = new SupplierBalanceFlowAdapter(R.layout.adapter_supplier_balance_flow, flowList);
        rvBalanceFlow.setLayoutManager(new LinearLayoutManager(this));
        rvBalanceFlow.setItemAnimator(new DefaultItemAnimator());
        rvBalanceFlow.addItemDecoration(new ListDividerDecoration(0, true));
        rvBalanceFlow.setAdapter(adapter);

        showError("");
        loadFlows(true, flowRequest);
    }

    /**
     * With no more pages, the load-more indicator is stopped right away instead of sending a
     * request.
     */
    private void onLoadMore(RefreshLayout layout) {
        if (hasMore) {
            loadFlows(false, flowRequest);
        } else {
            layout.finishLoadMore();
        }
    }

    private void onCalendarClick(View view) {
        showDatePicker();
    }

    private void onTypeClick(View view) {
        showTypePicker();
    }

    /**
     * The cast holds because showTypePicker fills the popup only with FlowTypeListSelect items. A
     * new type reloads from the top.
     */
    private void onFlowTypeSelected(int position, SelectableItem item) {
        FlowTypeListSelect select = (FlowTypeListSelect) item;
        ivType.setSelected(false);

        tvType.setText(select.getTitle());
        flowRequest.flowType = select.flowType;
        loadFlows(true, flowRequest);
    }

    /**
     * A new popup is built on each open so it starts from the current startDate and endDate.
     */
    private void showDatePicker() {
        int orientationPos = 5;
        PopupWindow popupWindow = DatePickerUtil
                .createRangePopupWithFlag(this, true, new Date(0), startDate, endDate,
                        orientationPos, dateRanges,
                        new DatePickerUtil.DatePickerListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onRangeSelected(long start, long end, String date,
                                    int flag) {
                                // The chosen range is written both to the Date fields, for the
                                // next open, and to the request; the reload starts before the
                                // header labels change.
                                startDate = new Date(start);
                                endDate = new Date(end);
                                flowRequest.startTime = start;
                                flowRequest.endTime = end;
                                flowRequest.rangeType = flag;
                                loadFlows(true, flowRequest);

                                // A non-empty label from the picker replaces the two dates;
                                // otherwise start and end are shown separately as yyyy-MM-dd.
                                if (!TextUtils.isEmpty(date)) {
                                    tvSingle.setVisibility(View.VISIBLE);
                                    tvDate1.setVisibility(View.GONE);
                                    tvDate2.setVisibility(View.GONE);
                                    tvSingle.setText(date);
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
                                // Clears the selected state that showDatePicker sets on tvSingle
                                // after showing the popup.
                                tvSingle.setSelected(false);
                            }
                        });

        ScreenUtil.showPopupWindow(this, actionBar, popupWindow);
        tvSingle.setSelected(true);
    }

    /**
     * The popup is built once and cached, with "all" (type 0) selected at first. List order is
     * display order; the number in each entry is the value written to flowRequest.flowType.
     */
    private void showTypePicker() {
        if (flowTypePopup == null) {
            List<SelectableItem> flowTypes = new ArrayList<>();
            flowTypes.add(
                    new FlowTypeListSelect(0, getString(R.string.all), true));
            flowTypes.add(
                    new FlowTypeListSelect(1, getString(R.string.my_pay), false));
            flowTypes.add(
                    new FlowTypeListSelect(2, getString(R.string.my_refund),
                            false));
            flowTypes.add(
                    new FlowTypeListSelect(3, getString(R.string.balance_expense),
                            false));
            flowTypes.add(
                    new FlowTypeListSelect(8,
                            getString(R.string.invalid_balance_out), false));
            flowTypes.add(
                    new FlowTypeListSelect(4, getString(R.string.change_order_in_balance),
                            false));
            flowTypes.add(
                    new FlowTypeListSelect(5,
                            getString(R.string.invalid_order_in_balance), false));
            flowTypes.add(
                    new FlowTypeListSelect(6,
                            getString(R.string.return_order_in_balance), false));
            flowTypes.add(
                    new FlowTypeListSelect(7, getString(R.string.other), false));

            flowTypePopup = new SelectListPopup<>(this, flowTypes);
            flowTypePopup.setSelectListener(this::onFlowTypeSelected);
        }

        flowTypePopup.show(this, llTop);
        tvType.setSelected(true);
    }

    /**
     * Runs after both success and error, so the refresh and load-more indicators always stop. An
     * empty list shows the no-data text in place of the data area.
     */
    private void finishLoading() {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvNoData.setVisibility(flowList.isEmpty() ? View.VISIBLE : View.GONE);
        llData.setVisibility(flowList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the first call hands the request to addViewOption; later calls do not pass their
     * request argument on and only choose between refreshTop and loadNextPage.
     */
    public void loadFlows(boolean isRefresh, PageRequest request) {
        this.isRefresh = isRefresh;

        if (pageRequest == null) {
            pageRequest = KpApp.getApp().getAppComponent().getFinanceManager().getBalanceFlows();
            currentCall = pageRequest
                    .addViewOption(request, new Callback<PageState<FinanceFlow>>() {
                        @Override
                        public void onSuccess(PageState<FinanceFlow> result) {
                            // The list is cleared and refilled from result.items on every success,
                            // for refresh and next page alike. Load-more is enabled only while the
                            // server reports more pages.
                            hasMore = result.hasMore();
                            flowList.clear();
                            flowList.addAll(result.items);
                            adapter.notifyDataSetChanged();
                            refreshLayout.setEnableLoadMore(hasMore);

                            // Income is formatted with decimalPlaces and outlay with
                            // getQuantityPrecision. The record count is filled into
                            // balance_flow_total_format.
                            if (SupplierBalanceFlowActivity.this.isRefresh) {
                                Double totalIncome = result.getDouble("totalIncome");
                                Double totalOutlay = result.getDouble("totalOutlay");
                                tvTotalIncome.setText(
                                        NumberFormatUtil.formatHalfUp(totalIncome, decimalPlaces));
                                tvTotalExpense.setText(
                                        NumberFormatUtil.formatHalfUp(totalOutlay, getQuantityPrecision()));
                                tvTotalFlow.setText(String
                                        .format(getString(R.string.balance_flow_total_format),
                                                result.total));
                            }

                            finishLoading();
                        }

                        @Override
                        public void onError(Throwable t) {
                            finishLoading();
                        }
                    });
        }

        // Load-more is re-enabled before a refresh; the success callback then sets its final state
        // from hasMore.
        if (isRefresh) {
            refreshLayout.setEnableLoadMore(true);
            addDisposable(pageRequest.refreshTop());
        } else {
            addDisposable(pageRequest.loadNextPage());
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_supplier_balance_flow);

        initRequest();
        initList();
        bindListeners();
    }

    /**
     * currentCall is null only if loadFlows never ran, so there is no callback to remove.
     */
    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (currentCall != null) {
            pageRequest.removeViewOption(currentCall);
        }
    }
}
