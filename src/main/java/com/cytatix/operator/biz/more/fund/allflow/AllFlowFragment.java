/*
 * Shows a paged list of finance flow records grouped under day header rows, with date-range,
 * income/expense type, and store/pay-type filters. Every filter writes into one shared
 * FundPageRequest and asks the presenter to load the first page again. The presenter answers
 * through setFlowTypes, setPayTypes, showFlows, showSummary and finishRefresh. showFlows also
 * writes a paging cursor back into the same request for load-more. The code relies on initViews
 * running before initData (which uses the lists and request it builds), and initData before
 * initListeners (which uses the adapter).
 */
package com.cytatix.operator.biz.more.fund.allflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.FundFlowPage;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.FundMoreTypeDialog;
import com.cytatix.operator.widget.popwindow.FundFlowTypePopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class AllFlowFragment extends BasePerfectFragment<AllFlowPresenter> implements AllFlowView, FundFlowPage {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.ll_two_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_more_type)
    LinearLayout llMoreType;
    @BindView(R.id.tv_more_type)
    TextView tvMoreType;
    @BindView(R.id.iv_more_type)
    ImageView ivMoreType;
    @BindView(R.id.iv_add_fund)
    ImageView ivAddFund;
    /**
     * Also returned by createPresenter, so it is the presenter behind every presenter call here.
     */
    @Inject
    AllFlowPresenter2 allFlowPresenter;
    /**
     * Totals in the list header; they are found in initData and written by showSummary.
     */
    private TextView incomeView, expenseView, diffView;

    /**
     * 是否还有更多
     */
    private boolean hasMore = false;

    /**
     * Built in initData over the same flows list, so changes to flows show after
     * notifyDataSetChanged.
     */
    private AllFlowAdapter adapter;
    /**
     * Mixed list: day header rows with itemType 0 and record rows with itemType 1. The item click
     * handler indexes it by position.
     */
    private List<FinanceFlow> flows;
    /**
     * Currently chosen range, set to today in initViews and passed to the picker as its
     * preselection.
     */
    private Date startDate, endDate;
    @Inject
    CorporationManager storeRepository;

    /**
     * Index 0 of each option list is the "all" entry (flowType 0). Fixed entries -1, -2 and 5 map
     * to business types in applyTypeFilter, and custom types follow. The selected lists hold the
     * last confirmed picks and start with "all" on both sides.
     */
    private List<CustomFlowType> inTypeOptions, outTypeOptions;
    private List<CustomFlowType> selectedInTypes, selectedOutTypes;
    private List<DatePickerUtil.DateOption> dateOptions;
    /**
     * Created on first use in showTypeFilter and reused after that.
     */
    private FundFlowTypePopup typeFilterPopup;

    /**
     * 页面过滤参数
     */
    private FundPageRequest request;

    /**
     * Count from the last showSummary, returned by getPrintCount.
     */
    private int recordCount;

    /**
     * Day header rows (itemType 0) have no record behind them, so a click on one does nothing. A
     * record row opens its detail by finance_id.
     */
    private void openFlowDetail(BaseQuickAdapter adapter, View view, int position) {
        FinanceFlow flow = flows.get(position);
        if (flow.itemType == 0) {
            return;
        }
        Intent intent = new Intent(hostActivity, FlowDetailActivity.class);
        intent.putExtra("finance_id", flow.financeId);
        ActivityLauncher.withFragmentActivity(hostActivity)
                .startForResult(intent, this::onDetailResult);
    }

    private void reloadFlows() {
        presenter.loadFlows(true, request);
    }

    /**
     * On an OK result, the first page is reloaded 1000 ms later on the main thread, registered
     * through addSubscription.
     */
    private void onDetailResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(this::reloadFlows, 1000L));
        }
    }

    /**
     * Reloads from the first page right away after a flow is added.
     */
    private void onAddFlowResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadFlows(true, request);
        }
    }

    /**
     * 应用 查询记录的过滤
     */
    private void applyTypeFilter(List<CustomFlowType> selectIn, List<CustomFlowType> selectOut) {
        // The picks are copied into the fragment's own lists so showTypeFilter can mark them again
        // the next time the popup opens.
        selectedInTypes.clear();
        selectedInTypes.addAll(selectIn);
        selectedOutTypes.clear();
        selectedOutTypes.addAll(selectOut);

        // No picks at all, or exactly "all" on both sides, means no type filter. The arrow and
        // text go back to black and both request lists are nulled. Any other pick highlights the
        // control and rebuilds both lists from scratch.
        if ((selectedInTypes.isEmpty() && selectedOutTypes.isEmpty()) || (selectedInTypes.size() == 1
                && selectedInTypes.get(0).flowType == 0
                && selectedOutTypes.size() == 1 && selectedOutTypes.get(0).flowType == 0)) {
            ivType.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.selector_small_drop_or_up));
            tvType.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            request.bizTypes = null;
            request.customFlowTypes = null;
        } else {
            ivType.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.selector_small_drop_or_up_orange));
            tvType.setTextColor(ContextCompat.getColor(hostActivity, R.color.lepiRed));
            request.bizTypes = new ArrayList<>();
            request.customFlowTypes = new ArrayList<>();

            if (!selectedInTypes.isEmpty()) {
                // "All" alone expands to every concrete income option from index 1 on. -1 adds
                // business types 1 and 2, and anything else is a custom type id. For example,
                // options [0, -1, 7] give bizTypes [1, 2] and customFlowTypes [7].
                if (selectedInTypes.size() == 1 && selectedInTypes.get(0).flowType == 0) {
                    for (int i = 1; i < inTypeOptions.size(); i++) {
                        int type = inTypeOptions.get(i).flowType;
                        if (type == -1) {
                            request.bizTypes.add(1);
                            request.bizTypes.add(2);
                        } else {
                            request.customFlowTypes.add(type);
                        }
                    }
                } else {
                    // Explicit income picks map with the same rule as the "all" expansion.
                    for (CustomFlowType customFlowModel : selectedInTypes) {
                        int type = customFlowModel.flowType;
                        if (type == -1) {
                            request.bizTypes.add(1);
                            request.bizTypes.add(2);
                        } else {
                            request.customFlowTypes.add(type);
                        }
                    }
                }
            }

            if (!selectedOutTypes.isEmpty()) {
                // On the expense side, -2 adds business types 3 and 4, and 5 adds business type 5
                // itself. For example, options [0, -2, 5, 9] with "all" give bizTypes [3, 4, 5]
                // and customFlowTypes [9].
                if (selectedOutTypes.size() == 1 && selectedOutTypes.get(0).flowType == 0) {
                    for (int i = 1; i < outTypeOptions.size(); i++) {
                        int type = outTypeOptions.get(i).flowType;
                        if (type == -2) {
                            request.bizTypes.add(3);
                            request.bizTypes.add(4);
                        } else if (type == 5) {
                            request.bizTypes.add(5);
                        } else {
                            request.customFlowTypes.add(type);
                        }
                    }
                } else {
                    for (CustomFlowType customFlowModel : selectedOutTypes) {
                        int type = customFlowModel.flowType;
                        if (type == -2) {
                            request.bizTypes.add(3);
                            request.bizTypes.add(4);
                        } else if (type == 5) {
                            request.bizTypes.add(5);
                        } else {
                            request.customFlowTypes.add(type);
                        }
                    }
                }
            }
        }

        // Runs for both branches, so confirming the popup always restarts from the first page.
        presenter.loadFlows(true, request);
    }

    /**
     * Clears the type arrow's selected state set by showTypeFilter.
     */
    private void onTypeFilterDismiss() {
        ivType.setSelected(false);
    }

    /**
     * 应用 其他过滤
     */
    private void applyMoreTypeFilter(Long payTypeId, Long storeId) {
        // A null id on both means "all" was chosen in the dialog, so the control is drawn
        // unhighlighted. The ids are then written into the request and the first page is reloaded.
        if (payTypeId == null && storeId == null) {
            tvMoreType.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            ivMoreType.setSelected(false);
        } else {
            tvMoreType.setTextColor(ContextCompat.getColor(hostActivity, R.color.lepiRed));
            ivMoreType.setSelected(true);
        }

        request.payTypeId = payTypeId;
        request.storeId = storeId;
        presenter.loadFlows(true, request);
    }

    /**
     * The filter travels as serialized bytes under "fund_params". initViews reads it back and uses
     * only its keyword.
     */
    public static AllFlowFragment newInstance(FundActivity.FundFilter filter) {
        AllFlowFragment fragment = new AllFlowFragment();
        Bundle params = new Bundle();
        byte[] data = SerializeUtil.serialize(filter);
        params.putByteArray("fund_params", data);
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * Shared by every date popup. A range pick stores the dates and rangeType in the request and
     * reloads. A non-empty dateTag is shown as one label; otherwise both ends are shown as
     * yyyy-MM-dd.
     */
    private DatePickerUtil.DatePickerListener datePickerListener = new DatePickerUtil.DatePickerListener() {
        @Override
        @SuppressLint("SetTextI18n")
        public void onRangeSelected(long startTime, long endTime, String dateTag, int rangeType) {
            startDate = new Date(startTime);
            endDate = new Date(endTime);
            request.startTime = startDate.getTime();
            request.endTime = endDate.getTime();
            request.rangeType = rangeType;
            presenter.loadFlows(true, request);
            if (!TextUtils.isEmpty(dateTag)) {
                tvDate.setVisibility(View.VISIBLE);
                llDate.setVisibility(View.GONE);
                tvDate.setText(dateTag);
            } else {
                tvDate.setVisibility(View.GONE);
                llDate.setVisibility(View.VISIBLE);
                tvDate1.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
                tvDate2.setText(DateUtil.formatDate(endDate, "yyyy-MM-dd"));
            }
        }

        @Override
        public void onDismiss() {
            ivDate.setSelected(false);
        }
    };

    /**
     * The current startDate and endDate are passed as the preselection. The date arrow stays
     * selected until the listener's onDismiss.
     */
    private void showDatePicker() {
        PopupWindow datePickWindow = DatePickerUtil.createRangePopupWithMode(hostActivity, 3,
                new Date(0L), startDate, endDate,
                5, dateOptions, datePickerListener);
        ScreenUtil.showPopupWindow(hostActivity, llFilter, datePickWindow);
        ivDate.setSelected(true);
    }

    private void showTypeFilter() {
        // Rebuilds isSelect on every option by matching flowType against the confirmed picks, so
        // unconfirmed ticks from an earlier opening are dropped.
        for (int i = 0; i < inTypeOptions.size(); i++) {
            inTypeOptions.get(i).isSelect = false;
            for (int s = 0; s < selectedInTypes.size(); s++) {
                if (inTypeOptions.get(i).flowType == selectedInTypes.get(s).flowType) {
                    inTypeOptions.get(i).isSelect = true;
                    break;
                }
            }
        }
        for (int i = 0; i < outTypeOptions.size(); i++) {
            outTypeOptions.get(i).isSelect = false;
            for (int s = 0; s < selectedOutTypes.size(); s++) {
                if (outTypeOptions.get(i).flowType == selectedOutTypes.get(s).flowType) {
                    outTypeOptions.get(i).isSelect = true;
                    break;
                }
            }
        }
        // refreshTypes hands the popup the current option lists, whose contents setFlowTypes may
        // have replaced since it was built.
        if (typeFilterPopup == null) {
            typeFilterPopup = new FundFlowTypePopup(hostActivity, inTypeOptions, outTypeOptions);
            typeFilterPopup.setConfirmListener(this::applyTypeFilter);
            typeFilterPopup.setDismissListener(this::onTypeFilterDismiss);
        } else {
            typeFilterPopup.refreshTypes(inTypeOptions, outTypeOptions);
        }

        typeFilterPopup.show(hostActivity, llFilter);
        ivType.setSelected(true);

    }

    /**
     * Index 0 of stores and payTypes is the "all" entry added in initData and setPayTypes. A null
     * id in the request selects it; otherwise only the entry with the matching id is selected.
     */
    private void showMoreTypeDialog() {

        // 根据已经选中的项 重新生成 选择项目
        if (!stores.isEmpty()) {
            if (request.storeId == null) {
                stores.get(0).setSelected(true);
                for (int i = 1; i < stores.size(); i++) {
                    stores.get(i).setSelected(false);
                }
            } else {
                stores.get(0).setSelected(false);
                for (int i = 1; i < stores.size(); i++) {
                    // Compared as long values.
                    if (stores.get(i).storeId.longValue() == request.storeId.longValue()) {
                        stores.get(i).setSelected(true);
                    } else {
                        stores.get(i).setSelected(false);
                    }
                }
            }
        }

        if (!payTypes.isEmpty()) {
            if (request.payTypeId == null) {
                payTypes.get(0).setSelected(true);
                for (int i = 1; i < payTypes.size(); i++) {
                    payTypes.get(i).setSelected(false);
                }
            } else {
                payTypes.get(0).setSelected(false);
                for (int i = 1; i < payTypes.size(); i++) {
                    // Marks the pay type whose payTypeId matches the current filter.
                    if (payTypes.get(i).payTypeId == request.payTypeId) {
                        payTypes.get(i).setSelected(true);
                    } else {
                        payTypes.get(i).setSelected(false);
                    }
                }
            }
        }

        // A new dialog is built on each open, over the shared lists just marked. Confirming it
        // calls applyMoreTypeFilter.
        FundMoreTypeDialog moreTypeDialog = new FundMoreTypeDialog(hostActivity, R.style.RightDialog, payTypes, stores);
        moreTypeDialog.setOnConfirmListener(this::applyMoreTypeFilter);
        moreTypeDialog.show();
    }

    @Override
    protected AllFlowPresenter createPresenter() {
        return allFlowPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_flow;
    }

    /**
     * Rebuilds both option lists: first the fixed entries, then the presenter's types. type == 1
     * goes to income and every other type goes to expense. The selected lists keep their old
     * objects; showTypeFilter matches them by flowType.
     */
    @Override
    public void setFlowTypes(List<CustomFlowType> flowTypeList) {
        inTypeOptions.clear();
        inTypeOptions.add(new CustomFlowType(0, getString(R.string.all)));
        inTypeOptions.add(new CustomFlowType(-1, getString(R.string.sale_create_order)));

        outTypeOptions.clear();
        outTypeOptions.add(new CustomFlowType(0, getString(R.string.all)));
        outTypeOptions.add(new CustomFlowType(-2, getString(R.string.supplier_buy)));
        outTypeOptions.add(new CustomFlowType(5, getString(R.string.share_benefit)));

        for (CustomFlowType bean : flowTypeList) {
            if (bean.type == 1) {
                inTypeOptions.add(bean);
            } else {
                outTypeOptions.add(bean);
            }
        }
    }

    @Override
    public void applyFilter(FundActivity.FundFilter filter) {
        // Only the keyword changes; date, type, store and pay-type filters stay as they are.
        request.searchText = filter.keyword;
        presenter.loadFlows(true, request);
    }

    @Override
    protected void initViews() {
        // Every list is created here before initData and the presenter callbacks use it.
        selectedInTypes = new ArrayList<>();
        selectedOutTypes = new ArrayList<>();
        stores = new ArrayList<>();
        // Stores are offered only when isDepartmentFlag1Set is true. An empty list keeps the store
        // part of the more-type filter hidden in initData.
        if (storeRepository.isDepartmentFlag1Set()) {
            stores.addAll(storeRepository.getEnabledStores());
        }
        flows = new ArrayList<>();
        payTypes = new ArrayList<>();

        inTypeOptions = new ArrayList<>();
        inTypeOptions.add(new CustomFlowType(0, getString(R.string.all)));
        inTypeOptions.add(new CustomFlowType(-1, getString(R.string.sale_create_order)));
        // "All" starts selected on both sides, which applyTypeFilter treats as no type filter.
        selectedInTypes.add(inTypeOptions.get(0));

        outTypeOptions = new ArrayList<>();
        outTypeOptions.add(new CustomFlowType(0, getString(R.string.all)));
        outTypeOptions.add(new CustomFlowType(-2, getString(R.string.supplier_buy)));
        outTypeOptions.add(new CustomFlowType(5, getString(R.string.share_benefit)));
        selectedOutTypes.add(outTypeOptions.get(0));

        dateOptions = new ArrayList<>();
        // Only "today" starts preselected. Its code 2 is also the rangeType used for the default
        // range below.
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.today), true, 2));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.last_day), false, 3));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_month), false, 4));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.season), false, 6));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_year), false, 8));

        // 默认为今天
        long[] val = DateUtil.rangeForType(2);
        startDate = new Date(val[0]);
        endDate = new Date(val[1]);

        request = LocalManager.getInstance().createFundPageRequest();
        request.rangeType = 2;

        // Arguments are optional; without them no keyword is set.
        if (getArguments() != null) {
            byte[] data = getArguments().getByteArray("fund_params");
            FundActivity.FundFilter filter = (FundActivity.FundFilter) SerializeUtil.deserialize(data);
            request.searchText = filter.keyword;
        }
    }

    @Override
    public void initListeners() {
        // The adapter comes from initData, so listeners must be set after it.
        adapter.setOnItemClickListener(this::openFlowDetail);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page only when the last showFlows reported more; otherwise it
                // just stops the indicator.
                if (hasMore) {
                    presenter.loadFlows(false, request);
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFlows(true, request);
            }
        });
    }

    /**
     * Builds the list and header, adds the "all" store entry, then starts the first loads.
     */
    @Override
    public void initData() {
        AuthorityUtils.updateVisibilityByAuthority(3, 131072L, ivAddFund);
        adapter = new AllFlowAdapter(flows);
        rvRecord.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvRecord.setHasFixedSize(true);
        rvRecord.setItemAnimator(new DefaultItemAnimator());
        rvRecord.setAdapter(adapter);

        // Inflated with no parent and attached as the adapter header.
        View head = getLayoutInflater().inflate(R.layout.layout_of_fund_head, null);
        incomeView = head.findViewById(R.id.tv_income_money);
        expenseView = head.findViewById(R.id.tv_expense_money);
        diffView = head.findViewById(R.id.tv_diff_money);
        adapter.addHeaderView(head);

        // The "all" store has no storeId, which is why showMoreTypeDialog treats index 0 as "all"
        // and starts matching at index 1.
        if (!stores.isEmpty()) {
            Store storeModel = new Store();
            storeModel.storeName = AppConfig.getInstance().getResources().getString(R.string.all);
            stores.add(0, storeModel);
            llMoreType.setVisibility(View.VISIBLE);
        }

        // Filter data and the first page are requested only after the adapter and header exist,
        // since showFlows and showSummary write to them.
        presenter.finishRefresh();
        presenter.loadFilterData();
        presenter.loadFlows(true, request);
    }

    public FundPageRequest getRequest() {
        return request;
    }

    @Override
    public void finishRefresh() {
        // Both indicators are stopped because this runs after either a refresh or a load-more. Day
        // header rows count toward flows, so any record hides the empty view.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        rvRecord.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showFlows(List<FinanceFlow> flowList, boolean hasMore, boolean refresh) {
        // Paging cursor: maxTime becomes the last record's payTime, and excludeIds gathers the ids
        // of every trailing record sharing that time. For example, payTimes 100, 90, 90 with ids
        // a, b, c give maxTime 90 and excludeIds [c, b].
        this.hasMore = hasMore;
        if (flowList.size() > 0) {
            request.maxTime = flowList.get(flowList.size() - 1).payTime;
            request.excludeIds = new ArrayList<>();
            request.excludeIds.add(flowList.get(flowList.size() - 1).financeId);
            if (flowList.size() > 1) {
                int i = flowList.size() - 2;
                while (i >= 0 && flowList.get(i).payTime == request.maxTime) {
                    request.excludeIds.add(flowList.get(i).financeId);
                    i--;
                }
            }
        }

        // flows is rebuilt from flowList alone; the refresh flag is not read here.
        flows.clear();

        for (FinanceFlow flow : flowList) {
            // A day header copying createTime and payTime goes before each record whose day
            // differs from the last entry. Records on day 1, day 1, day 2 become [H1, r1, r2, H2,
            // r3]. Only neighbours are compared, so a day that comes back later gets a second
            // header.
            if (flows.isEmpty() || !DateUtil.isSameDay(flows.get(flows.size() - 1).payTime, flow.payTime)) {
                FinanceFlow item = new FinanceFlow();
                item.createTime = flow.createTime;
                item.payTime = flow.payTime;
                item.itemType = 0;
                flows.add(item);
                flow.itemType = 1;
                flows.add(flow);
            } else {
                flow.itemType = 1;
                flows.add(flow);
            }
        }
        // Load-more stays off once the presenter reports no more pages.
        refreshLayout.setEnableLoadMore(hasMore);
        adapter.notifyDataSetChanged();
        finishRefresh();
    }

    /**
     * 显示总金额
     */
    @Override
    public void showSummary(int count, Double income, Double expense) {
        // The difference is income + expense, and expense is shown with its sign flipped. For
        // example, income 100.0 and expense -30.0 show 100.00, 30.00 and 70.00.
        this.recordCount = count;
        incomeView.setText(NumberFormatUtil.formatHalfUp(income, 2));
        expenseView.setText(NumberFormatUtil.formatHalfUp(-1 * expense, 2));
        diffView.setText(NumberFormatUtil.formatHalfUp(income + expense, 2));
    }

    @Override
    public int getPrintCount() {
        return recordCount;
    }

    /**
     * 支付方式
     */
    @Inject
    @Named("le_pay")
    Provider<PayType> payTypeProvider;
    /**
     * Index 0 is the "all" entry and index 1 the provider's PayType, both added in setPayTypes.
     */
    private List<PayType> payTypes;
    private List<Store> stores;

    @Override
    public void setPayTypes(List<PayType> payTypeList) {
        payTypes.clear();
        payTypes.addAll(payTypeList);

        //添加一项为全部
        if (!payTypes.isEmpty()) {
            PayType payTypeModel = new PayType();
            payTypeModel.payTypeName = getString(R.string.all);
            payTypes.add(0, payTypeModel);
            // After "all", one PayType from the "le_pay" provider is inserted at index 1. An empty
            // list from the presenter gets neither entry and leaves the filter entry's visibility
            // as it was.
            payTypes.add(1, payTypeProvider.get());
            if (llMoreType.getVisibility() == View.GONE) {
                llMoreType.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler for the four click targets wired in the view binding.
     */
    @OnClick({R.id.iv_add_fund, R.id.ll_more_type, R.id.ll_date, R.id.ll_type})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_fund:
                Intent intent = AddFlowActivity.getAddFlowIntent(hostActivity);
                // An OK result from the add screen reloads the first page through onAddFlowResult.
                ActivityLauncher.withFragmentActivity(hostActivity)
                        .startForResult(intent, this::onAddFlowResult);
                break;
            case R.id.ll_more_type:
                showMoreTypeDialog();
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.ll_type:
                showTypeFilter();
                break;
            default:
        }

    }

    @Override
    public boolean needsInjection() {
        // The @Inject fields allFlowPresenter, storeRepository and payTypeProvider are read in
        // createPresenter, initViews and setPayTypes.
        return true;
    }

}
