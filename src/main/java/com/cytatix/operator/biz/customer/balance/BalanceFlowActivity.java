/*
 * Shows a paged list of balance flow entries for one customer or supplier, with income and expense
 * totals and a side filter. initPage runs initParams, which reads the id extras and seeds one
 * shared BalanceFlowPageRequest, then initViews, which attaches the adapter and starts the first
 * load, then bindListeners. The filter and time dialogs write their choices into that same request
 * and call loadData(true, ...) to reload from the top. The load-more gesture calls loadData(false,
 * ...) for the next page. Every load ends in the one callback registered on the first loadData
 * call, which refills the shared flows list and updates the views.
 */
package com.cytatix.operator.biz.customer.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.filter.FilterRightTimeDialog;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BalanceFlowActivity extends BaseBizActivity {

    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar actionBar;
    @BindView(R.id.rv_balance_flow)
    RecyclerView rvBalanceFlow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_total_expense)
    TextView tvTotalExpense;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;

    /**
     * Filter groups as last confirmed by either dialog; null until showFilterDialog first builds
     * them.
     */
    private List<FilterItem> filterItems;

    /**
     * Query state shared by every load; the filter handlers change its fields in place before
     * reloading.
     */
    private BalanceFlowPageRequest pageRequest;
    /**
     * Handle returned when the callback is registered with dataSource; releaseResources passes it
     * back to remove that registration.
     */
    private PageState<FinanceFlow> request;
    /**
     * Backing list for the adapter. The success callback clears and refills it rather than
     * replacing the reference, so the adapter built in initViews keeps seeing the current entries.
     */
    private List<FinanceFlow> flows;
    private BalanceFlowAdapter adapter;
    private FilterRightDialog filterDialog;
    private FilterRightTimeDialog timeDialog;
    private PageLoader<FinanceFlow> dataSource;
    /**
     * Taken from the last successful page state; decides whether a load-more gesture fetches
     * another page.
     */
    private boolean hasMore = false;
    /**
     * Holds the refresh flag of the latest loadData call. The callback reads it when a result
     * arrives, so the totals follow whichever load was started last.
     */
    private boolean loadingMore = false;
    private boolean isCustomer = true;
    /**
     * Decimal places for the income total.
     */
    private int scale;

    private void initParams() {
        scale = 2;
        // Missing extras read as 0.
        long customerId = getIntent().getLongExtra("customer_id", 0);
        long supplierId = getIntent().getLongExtra("supplier_id", 0);
        flows = new ArrayList<>();
        // A non-zero customer_id wins; otherwise the screen runs for the supplier. Exactly one of
        // customerId and supplierId is set and the other is null. For example, customer_id 0 and
        // supplier_id 42 give customerId null and supplierId 42.
        isCustomer = customerId != 0;
        pageRequest = new BalanceFlowPageRequest();
        pageRequest.customerId = isCustomer ? customerId : null;
        pageRequest.supplierId = !isCustomer ? supplierId : null;
        // Same type as the preselected first time option in buildFilterItems, so the first load
        // matches what the filter dialog shows as chosen.
        pageRequest.rangeType = 9;
        // Must come after rangeType is set, because the start and end are derived from it.
        fillTimeRange();
    }

    private void bindListeners() {
        refreshLayout.setOnLoadMoreListener(this::onRefresh);
        rlFilter.setOnClickListener(this::onFilterClick);
    }

    private void initViews() {
        llSummary.setBackgroundResource(isCustomer ? R.drawable.shape_kporange_round_6dp : R.mipmap.finance_flow_supplier_bg);

        this.adapter = new BalanceFlowAdapter(R.layout.item_of_balance_flow, flows);

        rvBalanceFlow.setLayoutManager(new LinearLayoutManager(this));
        rvBalanceFlow.setItemAnimator(new DefaultItemAnimator());
        rvBalanceFlow.addItemDecoration(new ListDividerDecoration(0, true));
        rvBalanceFlow.setAdapter(adapter);

        showError("");
        // The first load needs pageRequest, so initPage runs initParams before this method.
        loadData(true, pageRequest);
    }

    /**
     * Registered as the load-more listener. With no further page it only ends the refresh
     * indicator; otherwise it asks for the next page.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (hasMore) {
            loadData(false, pageRequest);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    /**
     * Confirm handler of the time dialog. It stores the dialog's filter list and writes the picked
     * bounds with rangeType 1, the type of the user_define option. A later filter confirm with
     * that option still selected then leaves these bounds in place.
     */
    private void onCustomTimeSelected(List<FilterItem> data, long startTime, long endTime) {
        this.filterItems = data;
        pageRequest.startTime = startTime;
        pageRequest.endTime = endTime;
        pageRequest.rangeType = 1;
        loadData(true, pageRequest);
    }

    private void onFilterOptionSelected(List<FilterItem> data, SelectableItem item) {
        // Only the user_define option reacts on selection; any other option, or null, waits for
        // the dialog's confirm. Choosing it closes the filter dialog and hands its current list to
        // the time dialog.
        if (item == null || !getString(R.string.user_define).equals(item.getTitle())) {
            return;
        }
        filterDialog.dismiss();
        showTimeDialog(data);
    }

    /**
     * Confirm handler of the filter dialog. Groups are matched by category: 0 sets rangeType, 1
     * sets balanceType and 2 sets flowType, each from the type of the first selected option. A
     * group with no selected option leaves its field unchanged. The list is then reloaded from the
     * top.
     */
    private void onFilterItemsChanged(List<FilterItem> data) {
        filterItems = data;
        for (FilterItem filterItem : data) {
            // Unchecked cast; it relies on buildFilterItems having put CommonListSelect lists into
            // each group.
            List<CommonListSelect> options = (List<CommonListSelect>) filterItem.getData();
            if (filterItem.getCategory() == 0) {
                //时间
                for (CommonListSelect option : options) {
                    if (option.getSelected()) {
                        pageRequest.rangeType = option.getType();
                        // Start and end must follow the newly chosen rangeType. The user_define
                        // option keeps the start and end picked in the time dialog.
                        if (pageRequest.rangeType != 1) {
                            fillTimeRange();
                        }
                        break;
                    }
                }
            } else if (filterItem.getCategory() == 1) {
                //类型
                for (CommonListSelect option : options) {
                    if (option.getSelected()) {
                        pageRequest.balanceType = option.getType();
                        break;
                    }
                }
            } else if (filterItem.getCategory() == 2) {
                //来源
                for (CommonListSelect option : options) {
                    if (option.getSelected()) {
                        pageRequest.flowType = option.getType();
                        break;
                    }
                }
            }
        }
        loadData(true, pageRequest);
    }

    /**
     * DateUtil.rangeForType returns the bounds for the current rangeType. Index 0 becomes
     * startTime and index 1 becomes endTime.
     */
    private void fillTimeRange() {
        long[] line = DateUtil.rangeForType(pageRequest.rangeType);
        pageRequest.startTime = line[0];
        pageRequest.endTime = line[1];
    }

    private void showTimeDialog(List<FilterItem> data) {
        // Built once and reused, attached to the activity on top of the stack. The listener is set
        // only at creation.
        if (timeDialog == null) {
            timeDialog = new FilterRightTimeDialog(ActivityStackManager.getInstance().getLastActivity());
            timeDialog.setConfirmListener(this::onCustomTimeSelected);
        }
        timeDialog.setFilters(data);
        timeDialog.show();
        // Preloads the dialog with the current bounds, including ones computed by fillTimeRange.
        timeDialog.setTimeRange(pageRequest.startTime, pageRequest.endTime);
    }

    private void showFilterDialog() {
        // The first open builds the default groups.
        if (filterItems == null || filterItems.isEmpty()) {
            filterItems = buildFilterItems();
        }

        if (filterDialog == null) {
            filterDialog = new FilterRightDialog(ActivityStackManager.getInstance().getLastActivity());
            filterDialog.setChildSelectListener(this::onFilterOptionSelected);
            filterDialog.setConfirmListener(this::onFilterItemsChanged);
        }
        // The dialog edits a copy from SerializeUtil.deepCopy. filterItems is only replaced when a
        // confirm handler stores the list it receives.
        filterDialog.setFilters(SerializeUtil.deepCopy(filterItems));
        filterDialog.show();
    }

    /**
     * Runs after both failure and success. It ends the progress display and both refresh
     * indicators, then shows either the empty text or the data block, depending on whether flows
     * is empty.
     */
    private void updateView() {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        llData.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * refresh true restarts from the first page through refreshTop, and false fetches the next
     * page. The data source and its callback are created on the first call only, so the
     * pageRequest argument is used only then; later calls just start a load. Each load's
     * disposable goes to addDisposable.
     */
    public void loadData(final boolean refresh, PageRequest pageRequest) {
        loadingMore = refresh;
        if (dataSource == null) {
            dataSource = KpApp.getAppComponent().getDataManager().getFinanceManager().getBalanceFlows();
            request = dataSource.addViewOption(pageRequest, new Callback<PageState<FinanceFlow>>() {
                @Override
                public void onError(Throwable throwable) {
                    // On error the list keeps its previous contents; only the indicators and the
                    // empty state are updated.
                    updateView();
                }

                @Override
                public void onSuccess(PageState<FinanceFlow> financeFlowPageState) {
                    hasMore = financeFlowPageState.hasMore();
                    flows.clear();
                    // The list is replaced by every item the state holds, and notifyDataSetChanged
                    // redraws all rows.
                    flows.addAll(financeFlowPageState.items);
                    adapter.notifyDataSetChanged();
                    // Load-more stays enabled only while the state reports another page.
                    refreshLayout.setEnableLoadMore(hasMore);
                    // Totals come from extra values in the page state and are written only after a
                    // refresh, so loading a further page leaves them unchanged. Income uses scale,
                    // while expense uses getQuantityPrecision.
                    if (loadingMore) {
                        Double totalIncomeDouble = financeFlowPageState.getDouble("totalIncome");
                        Double totalExpenseDouble = financeFlowPageState.getDouble("totalOutlay");

                        tvTotalIncome.setText(NumberFormatUtil.formatHalfUp(totalIncomeDouble, scale));
                        tvTotalExpense.setText(NumberFormatUtil.formatHalfUp(totalExpenseDouble, getQuantityPrecision()));
                    }
                    updateView();
                }
            });
        }

        if (loadingMore) {
            // Re-enabled before a refresh, because an earlier last page may have turned load-more
            // off.
            refreshLayout.setEnableLoadMore(true);
            addDisposable(dataSource.refreshTop());
        } else {
            addDisposable(dataSource.loadNextPage());
        }
    }

    /**
     * Builds the three filter groups once; later calls return the existing list. Each group is
     * single choice, cannot be emptied and preselects its first option. An option's first argument
     * is the type that onFilterItemsChanged copies into the request field for that group's
     * category.
     */
    public List<FilterItem> buildFilterItems() {
        if (filterItems == null || filterItems.isEmpty()) {
            filterItems = new ArrayList<>();
            FilterItem.Builder builder;
            List<CommonListSelect> options;
            //时间
            options = new ArrayList<>();
            options.add(new CommonListSelect(9, getString(R.string.last_30_days), true));
            options.add(new CommonListSelect(14, getString(R.string.last_90_days)));
            options.add(new CommonListSelect(15, getString(R.string.last_180_days)));
            options.add(new CommonListSelect(11, getString(R.string.the_last_year)));
            options.add(new CommonListSelect(17, getString(R.string.near_three_year)));
            options.add(new CommonListSelect(12, getString(R.string.last_year)));
            // Type 1 is the value onCustomTimeSelected writes and onFilterItemsChanged skips when
            // recomputing bounds. This option's title is what onFilterOptionSelected matches to
            // open the time dialog.
            options.add(new CommonListSelect(1, getString(R.string.user_define)));
            builder = FilterItem.Builder.of(0);
            builder.title(getString(R.string.time));
            builder.canDeselect(false);
            builder.multiple(false);
            builder.data(options);
            builder.selectedIndex(0);
            filterItems.add(builder.build());

            // 类型
            options = new ArrayList<>();
            options.add(new CommonListSelect(0, getString(R.string.all), true));
            options.add(new CommonListSelect(1, getString(R.string.real_charge_sum)));
            options.add(new CommonListSelect(2, getString(R.string.give_sum)));
            builder = FilterItem.Builder.of(1);
            builder.title(getString(R.string.type));
            builder.canDeselect(false);
            builder.multiple(false);
            builder.data(options);
            builder.selectedIndex(0);
            filterItems.add(builder.build());

            // 来源
            options = new ArrayList<>();
            options.add(new CommonListSelect(0, getString(R.string.all), true));
            options.add(new CommonListSelect(1, getString(R.string.customer_recharge)));
            options.add(new CommonListSelect(2, getString(R.string.customer_refund)));
            options.add(new CommonListSelect(3, getString(R.string.balance_expense)));
            options.add(new CommonListSelect(8, getString(R.string.invalid_balance_out)));
            options.add(new CommonListSelect(4, getString(R.string.change_order_in_balance)));
            options.add(new CommonListSelect(5, getString(R.string.invalid_order_in_balance)));
            options.add(new CommonListSelect(6, getString(R.string.return_order_in_balance)));
            options.add(new CommonListSelect(7, getString(R.string.other)));
            builder = FilterItem.Builder.of(2);
            builder.title(getString(R.string.source));
            builder.canDeselect(false);
            builder.multiple(false);
            builder.data(options);
            builder.selectedIndex(0);
            filterItems.add(builder.build());
        }

        return filterItems;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // The content view is set first. initParams must run before initViews, which reads
        // isCustomer and starts a load with pageRequest.
        setContentView(R.layout.activity_balance_flow);

        initParams();
        initViews();
        bindListeners();
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // request stays null if no load was ever started. Otherwise the callback registration is
        // removed from the data source.
        if (request != null) {
            dataSource.removeViewOption(request);
        }
    }
}
