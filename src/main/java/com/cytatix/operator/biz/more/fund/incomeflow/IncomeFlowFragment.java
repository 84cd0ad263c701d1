/*
 * Shows the paged list of income flows, with date, pay-type and store filters and a total line.
 * One FinancePageRequest, created in initViews, carries every filter and the paging cursor. Each
 * filter handler edits that request and calls the presenter's loadFlows with isRefresh true, while
 * pull-up calls it with false. The presenter reports back through onFlowsLoaded, showTotal,
 * refreshEmptyState and onPayTypesLoaded. onFlowsLoaded writes the cursor, maxTime and excludeIds,
 * from the last page so the next load-more continues after it.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.FundFlowPage;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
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

public class IncomeFlowFragment extends BasePerfectFragment<IncomeFlowPresenter> implements FundFlowPage {

    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_date1) TextView tvDate1;
    @BindView(R.id.tv_date2) TextView tvDate2;
    @BindView(R.id.tv_pay_type) TextView tyPayType;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_store) TextView tvStore;
    @BindView(R.id.rv_income_flow) RecyclerView rvIncomeFlow;
    @BindView(R.id.iv_empty) ImageView ivEmpty;
    @BindView(R.id.iv_date) ImageView ivDate;
    @BindView(R.id.iv_pay_type) ImageView ivPayType;
    @BindView(R.id.iv_store) ImageView ivStore;
    @BindView(R.id.ll_filter) LinearLayout llFilter;
    @BindView(R.id.ll_two_date) LinearLayout llDate;
    @BindView(R.id.ll_store) LinearLayout llStore;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;

    @Inject IncomeFlowPresenter presenter;
    /**
     * Supplies the extra pay type placed second in the options list; get is called each time
     * onPayTypesLoaded rebuilds that list.
     */
    @Inject @Named("le_pay") Provider<PayType> cashPayTypeProvider;
    @Inject CorporationManager dataService;

    private IncomeFlowAdapter adapter;
    /**
     * The single request shared with the presenter: filters, search text and paging cursor all
     * live in this one object.
     */
    private FinancePageRequest request;
    /**
     * Backing list of the adapter. It is emptied and refilled in place and never reassigned, so
     * the adapter keeps reading the same list.
     */
    private List<FinanceFlow> flows;
    /**
     * Index 0 holds the all entry, index 1 the provider's pay type, then the loaded types. The
     * list stays empty until onPayTypesLoaded runs.
     */
    private List<SelectableItem> payTypeOptions;
    private List<DatePickerUtil.DateOption> dateOptions;
    /**
     * The current date range. It starts at range type 2 and is passed back into the picker, so the
     * picker opens on the last choice.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Both popups are built on first open and reused after that.
     */
    private SelectListPopup<SelectableItem> payTypePopup;
    private SelectListPopup<Store> storePopup;
    /**
     * Count from the latest showTotal, reported by getPrintCount.
     */
    private int flowCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_flow;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @OnClick({R.id.ll_date, R.id.ll_pay_type, R.id.ll_store})
    public void onViewClicked(View view) {
        // Routes clicks from the three filter containers bound in the view binding.
        switch (view.getId()) {
            case R.id.ll_date:
                //时间
                showDatePicker();
                break;
            case R.id.ll_pay_type:
                //收款方式
                if (payTypeOptions.size() == 0) {
                    // With no options yet, the pay types are requested again instead of opening an
                    // empty popup. The response only fills the list, so another click is needed to
                    // open the popup.
                    presenter.loadPayTypes();
                } else {
                    showPayTypePopup();
                }
                break;
            case R.id.ll_store:
                //仓库
                showStorePopup();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the range picker below the filter bar and marks the date arrow active until the
     * popup's onDismiss resets it.
     */
    private void showDatePicker() {
        DatePickerUtil.DatePickerListener listener = new DatePickerUtil.DatePickerListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onRangeSelected(long start, long end, String flag, int rangeType) {
                // The chosen range is kept both for the next opening of the picker and in the
                // request, and the list then reloads from the first page.
                startDate = new Date(start);
                endDate = new Date(end);
                request.startTime = startDate.getTime();
                request.endTime = endDate.getTime();
                request.rangeType = rangeType;
                presenter.loadFlows(true, request);

                // A non-empty flag replaces the two dates with that single label; otherwise both
                // ends are shown as yyyy-MM-dd.
                if (!TextUtils.isEmpty(flag)) {// 今日，昨日的特殊数据
                    tvDate.setVisibility(View.VISIBLE);
                    llDate.setVisibility(View.GONE);
                    tvDate.setText(flag);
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
        PopupWindow popup = DatePickerUtil.createRangePopupWithFlag(hostActivity, true,
                new Date(0), startDate,
                endDate, 5, dateOptions, listener);
        ScreenUtil.showPopupWindow(hostActivity, llFilter, popup);
        ivDate.setSelected(true);
    }

    /**
     * Position 0 is the all entry: the label returns to its default text and payTypeId becomes
     * null, so no pay-type filter is sent. The cast holds because onPayTypesLoaded adds only
     * PayType entries.
     */
    private void onPayTypeSelected(int position, SelectableItem type) {
        PayType payType = (PayType) type;
        tyPayType.setText((position == 0) ? getString(R.string.receive_money_way) : payType.payTypeName);
        request.payTypeId = position == 0 ? null : payType.payTypeId;
        presenter.loadFlows(true, request);
    }

    private void resetPayTypeArrow() {
        ivPayType.setSelected(false);
    }

    private void showPayTypePopup() {
        if (payTypePopup == null) {
            payTypePopup = new SelectListPopup<>(hostActivity, payTypeOptions);
            payTypePopup.setSelectListener(this::onPayTypeSelected);
        }
        // The dismiss listener is attached on every show, so the arrow resets whenever this popup
        // closes.
        payTypePopup.setDismissListener(this::resetPayTypeArrow);
        payTypePopup.show(hostActivity, llFilter);
        ivPayType.setSelected(true);
    }

    /**
     * Position 0 is the all-stores entry, sent as storeId -1, the same value initViews uses when
     * no store filter is set.
     */
    private void onStoreSelected(int position, Store store) {
        if (position == 0) {
            tvStore.setText(R.string.store);
            request.storeId = -1L;
        } else {
            tvStore.setText(store.storeName);
            request.storeId = store.storeId;
        }
        presenter.loadFlows(true, request);
        ivStore.setSelected(false);
    }

    private void resetStoreArrow() {
        ivStore.setSelected(false);
    }

    private void showStorePopup() {
        if (storePopup == null) {
            // The enabled-store list is extended in place: an all-stores option is added, the
            // first entry is preselected, and an extra entry with id 999 is inserted at index 1,
            // so later entries shift by one position. This happens only once, when the popup is
            // first built.
            List<Store> stores = KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores();
            CorporationManager.addAllStoreOption(stores);

            stores.get(0).selected = true;
            // 云店
            Store store = new Store();
            store.storeName = "云店";
            store.storeId = 999L;
            stores.add(1, store);

            storePopup = new SelectListPopup<>(getActivity(), stores);
            storePopup.setSelectListener(this::onStoreSelected);
        }
        storePopup.setDismissListener(this::resetStoreArrow);
        storePopup.show(hostActivity, llFilter);
        ivStore.setSelected(true);
    }

    /**
     * The filter travels serialized under fund_params and is read back in initViews to set the
     * initial search text.
     */
    public static IncomeFlowFragment newInstance(FundActivity.FundFilter filter) {
        IncomeFlowFragment fragment = new IncomeFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("fund_params", SerializeUtil.serialize(filter));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected IncomeFlowPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {

        flows = new ArrayList<>();
        payTypeOptions = new ArrayList<>();

        dateOptions = new ArrayList<>();
        // Five quick ranges. Only the first is preselected, with range type 2, which matches the
        // default range and request.rangeType set below.
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.today), true, 2));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.last_day), false, 3));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_month), false, 4));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.season), false, 6));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_year), false, 8));

        // rangeForType returns the start at index 0 and the end at index 1.
        long[] rangeForType = DateUtil.rangeForType(2);
        startDate = new Date(rangeForType[0]);
        endDate = new Date(rangeForType[1]);

        // A storeId of -1 means all stores, as in onStoreSelected.
        request = LocalManager.getInstance().createFinancePageRequest();
        request.rangeType = 2;
        request.storeId = -1L;
        // Without arguments the search text stays as createFinancePageRequest left it.
        if (getArguments() != null) {
            FundActivity.FundFilter filter = (FundActivity.FundFilter) SerializeUtil.deserialize(getArguments().getByteArray("fund_params"));
            request.searchText = filter.keyword;
        }
    }

    @Override
    protected void initListeners() {
        // This uses adapter, which initData creates, so it relies on initData having already run.
        adapter.setOnItemClickListener(this::openFlowDetail);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page only while the last response said more pages
                // exist.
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

    @Override
    protected void initData() {
        // The store filter is shown only when the corporation manager's department flag is set.
        llStore.setVisibility(KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag1Set() ? View.VISIBLE : View.GONE);

        // The adapter wraps the flows list itself, which onFlowsLoaded updates in place.
        adapter = new IncomeFlowAdapter(R.layout.item_of_income_flow, flows);
        rvIncomeFlow.setLayoutManager(new LinearLayoutManager(hostActivity));
        int spaceSize = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10);
        rvIncomeFlow.addItemDecoration(new SpaceItemDecoration(spaceSize, 1));
        rvIncomeFlow.setItemAnimator(new DefaultItemAnimator());
        rvIncomeFlow.setAdapter(adapter);

        // Pay types and the first page are requested together at start.
        presenter.loadPayTypes();
        presenter.loadFlows(true, request);
    }

    private void openFlowDetail(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes flows, the same list the adapter displays.
        FinanceFlow flow = flows.get(position);
        Intent intent = new Intent(hostActivity, FlowDetailActivity.class);
        intent.putExtra("from_type", 40);
        intent.putExtra("finance_id", flow.financeId);
        ActivityLauncher.withFragmentActivity(hostActivity)
                .startForResult(intent, this::onFlowDetailResult);
    }

    private void onFlowDetailResult(int resultCode, Intent data) {
        // Only an OK result from the detail screen reloads the list from the first page.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadFlows(true, request);
        }
    }

    private boolean hasMore = false;

    /**
     * Records whether more pages exist, builds the next-page cursor, then replaces the list
     * contents and redraws.
     */
    public void onFlowsLoaded(List<FinanceFlow> flowList, boolean hasMore, boolean isRefresh) {
        this.hasMore = hasMore;
        if (flowList.size() > 0) {
            // The cursor is the last item's payTime plus the ids of every trailing item that
            // shares it. For payTimes 100, 90, 80, 80 with ids a, b, c, d, maxTime is 80 and
            // excludeIds is d, c, and the loop stops at b. An empty page leaves the previous
            // cursor untouched.
            request.maxTime = flowList.get(flowList.size() - 1).payTime;
            request.excludeIds = new ArrayList<>();
            request.excludeIds.add(flowList.get(flowList.size() - 1).financeId);
            if (flowList.size() > 1) {
                for (int i = flowList.size() - 2; i >= 0; i--) {
                    FinanceFlow flow = flowList.get(i);
                    if (flow.payTime == request.maxTime) {
                        request.excludeIds.add(flow.financeId);
                    } else {
                        break;
                    }
                }
            }
        }
        // A refresh or an empty result expands the app bar back to the top.
        if (isRefresh || flowList.size() <= 0) {
            //刷新的时候滑动到顶部
            appBarLayout.setExpanded(true);
        }

        // Pull-up loading is enabled only while the presenter reports more pages.
        refreshLayout.setEnableLoadMore(hasMore);
        flows.clear();
        flows.addAll(flowList);

        adapter.notifyDataSetChanged();
        refreshEmptyState();
    }

    public FinancePageRequest getRequest() {
        return request;
    }

    /**
     * Runs on both success and error, so both loading indicators stop either way. The empty image
     * tells an unfiltered list apart from a search with no results, and it is visible only while
     * the list is empty.
     */
    public void refreshEmptyState() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        //暂无数据的情况，需要验证搜索
        ivEmpty.setImageResource((TextUtils.isEmpty(request.searchText)) ?
                R.mipmap.no_documents : R.mipmap.no_search_results);
        ivEmpty.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the options in place: an all entry with id 0, preselected, then the provider's pay
     * type, then the loaded types.
     */
    public void onPayTypesLoaded(List<PayType> payTypes) {
        PayType allEntry = LocalManager.getInstance().createPayType();
        allEntry.payTypeId = 0L;
        allEntry.setSelected(true);
        allEntry.setTitle(getString(R.string.all));

        payTypeOptions.clear();
        payTypeOptions.add(allEntry);
        payTypeOptions.add(cashPayTypeProvider.get());
        payTypeOptions.addAll(payTypes);
    }

    /**
     * The count is also stored so getPrintCount can report it.
     */
    public void showTotal(Double total, int count) {
        tvTotal.setText(String.format(getString(R.string.income_total_format), String.valueOf(count),
                NumberFormatUtil.formatHalfUp(total, screenWidth)));
        flowCount = count;
    }

    @Override
    public void applyFilter(FundActivity.FundFilter filter) {
        request.searchText = filter.keyword;
        presenter.loadFlows(true, request);
    }

    @Override
    public int getPrintCount() {
        return flowCount;
    }
}
