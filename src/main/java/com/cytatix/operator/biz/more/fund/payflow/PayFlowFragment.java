/*
 * Shows a filterable, paged list of payment flows with a total line, and opens a flow's detail
 * screen when a row is tapped. One FinancePageRequest holds the filter state (date range, pay
 * type, amount category, search text) and the paging cursor. Every filter change edits that
 * request and asks the presenter to reload from the top, while load-more asks for the next page.
 * The presenter calls back into showFlows, showTotal, setPayTypes and updateViewState, and
 * showFlows writes the next page's cursor into the same request.
 */
package com.cytatix.operator.biz.more.fund.payflow;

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
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.FundFlowPage;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtil;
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

public class PayFlowFragment extends BasePerfectFragment<PayFlowPresenter> implements FundFlowPage {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_income_flow)
    RecyclerView rvIncomeFlow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.iv_pay_type)
    ImageView ivPayType;
    @BindView(R.id.iv_money_type)
    ImageView ivMoneyType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_two_date)
    LinearLayout llDate;
    @BindView(R.id.ll_money_type)
    LinearLayout llMoneyType;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pay_type)
    TextView tyPayType;

    /**
     * The currently chosen date range, handed to the picker as its initial selection; a pick
     * updates it together with the request's start and end times.
     */
    private Date startDate, endDate;
    /**
     * Pay types for the menu, with an 'all' entry at index 0 added by setPayTypes; the list object
     * is kept and refilled in place.
     */
    private List<PayType> payTypes;
    /**
     * Backing list of the adapter; showFlows replaces its contents, and it is not reassigned after
     * initViews.
     */
    private List<FinanceFlow> flows;
    /**
     * Preset ranges for the date picker; the flag marks the preselected option, and the number is
     * the range type that ends up in the request.
     */
    private List<DatePickerUtil.DateOption> dateOptions;
    /**
     * Total from the last refresh, returned by getPrintCount.
     */
    private int totalCount;
    private PayFlowAdapter adapter;
    /**
     * Shared filter and paging state; the presenter clears its cursor fields on refresh, and
     * showFlows sets them after each page.
     */
    private FinancePageRequest filterRequest;
    // 上游分页加载器是否还有多余的数据
    private boolean hasMore = false;

    /**
     * Both popups are created lazily on first use and reused afterwards.
     */
    private SelectListPopup<PayType> payTypePopup;
    private SelectListPopup<SimpleSelectBean> moneyTypePopup;

    /**
     * The filter is serialized to bytes under the fund_params key, and initViews reads it back to
     * seed the search text.
     */
    public static PayFlowFragment newInstance(FundActivity.FundFilter filter) {
        PayFlowFragment fragment = new PayFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("fund_params", SerializeUtil.serialize(filter));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PayFlowPresenter createPresenter() {
        return new PayFlowPresenter();
    }

    @Override
    public void applyFilter(FundActivity.FundFilter filter) {
        FinancePageRequest filterRequest = getFilterRequest();
        filterRequest.searchText = filter.keyword;
        presenter.loadFlows(true, filterRequest);
    }

    @Override
    protected void initViews() {
        payTypes = new ArrayList<>();
        flows = new ArrayList<>();
        dateOptions = new ArrayList<>();
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.today), true, 2));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.last_day), false, 3));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_month), false, 4));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.season), false, 6));
        dateOptions.add(new DatePickerUtil.DateOption(getString(R.string.this_year), false, 8));

        // The initial dates come from the same range type 2, so the picker opens on the range the
        // request uses.
        long[] times = DateUtil.rangeForType(2);
        startDate = new Date(times[0]);
        endDate = new Date(times[1]);

        filterRequest = LocalManager.getInstance().createFinancePageRequest();
        filterRequest.rangeType = 2;
        // A null search type means no amount category, which matches the 'all' entry of the amount
        // menu, whose id is null.
        filterRequest.warehouseId = 0L;
        filterRequest.searchType = null;

        // Arguments are present only when the fragment was created through newInstance.
        if (getArguments() != null) {
            FundActivity.FundFilter filter = (FundActivity.FundFilter) SerializeUtil.deserialize(getArguments().getByteArray("fund_params"));
            filterRequest.searchText = filter.keyword;
        }
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(this::onFlowClick);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the loader has no more pages, the gesture ends without sending a request.
                if (hasMore) {
                    presenter.loadFlows(false, filterRequest);
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFlows(true, filterRequest);
            }
        });
    }

    @Override
    protected void initData() {
        adapter = new PayFlowAdapter(R.layout.item_of_income_flow, flows);
        rvIncomeFlow.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvIncomeFlow.addItemDecoration(new SpaceItemDecoration(
                hostActivity.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));
        rvIncomeFlow.setItemAnimator(new DefaultItemAnimator());
        rvIncomeFlow.setAdapter(adapter);

        presenter.loadPayTypes();

        // 加载流水
        presenter.loadFlows(true, filterRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_flow;
    }

    // 点击查看流水详情
    private void onFlowClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen learns where it was opened from: flow type 12 sends one from_type
        // value and every other type sends another, while finance_id identifies the flow.
        Intent intent = new Intent(hostActivity, FlowDetailActivity.class);
        if (flows.get(position).flowType == 12) {
            intent.putExtra("from_type", 48);
        } else {
            intent.putExtra("from_type", 43);
        }
        intent.putExtra("finance_id", flows.get(position).financeId);
        ActivityLauncher.withFragmentActivity(hostActivity).startForResult(intent, this::onFlowDetailResult);
    }

    // 流水详情页返回
    private void onFlowDetailResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) { // 返回成功后延迟刷新界面
            // The scheduled reload is added to the fragment's subscriptions; any result code other
            // than OK leaves the list as it is.
            addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(this::reloadFlows, 1000L));
        }
    }

    // 重新加载流水
    private void reloadFlows() {
        presenter.loadFlows(true, filterRequest);
    }

    // 选中了新的支付方式
    private void onPayTypeSelected(int position, PayType payType) {
        // Index 0 is the 'all' entry from setPayTypes, so the label returns to the placeholder and
        // the pay-type filter becomes null; any other entry sets its own name and id.
        tyPayType.setText(position == 0 ? getString(R.string.pay_way) : payType.payTypeName);
        filterRequest.payTypeId = (position == 0) ? null : Long.valueOf(payType.payTypeId);
        presenter.loadFlows(true, filterRequest);
    }

    // 重置支付方式向上的箭头
    private void resetPayTypeArrow() {
        ivPayType.setSelected(false);
    }

    // 选中了新的金额分类
    private void onMoneyTypeSelected(int position, SimpleSelectBean selectBean) {
        // The 'all' entry carries a null id, which clears the amount filter.
        filterRequest.searchType = selectBean.id;
        tvMoneyType.setText(selectBean.title);
        presenter.loadFlows(true, filterRequest);
        ivMoneyType.setSelected(false);
    }

    // 重置金额分类向上的箭头
    private void resetMoneyTypeArrow() {
        ivMoneyType.setSelected(false);
    }

    // 弹出时间选择框
    private void showDatePicker() {
        // The picker opens on the current range and the preset options. Picking a range writes
        // start, end and range type into the request and reloads from the top.
        PopupWindow popupWindow = DatePickerUtil.createRangePopupWithFlag(hostActivity, true,
                new Date(0L), startDate, endDate, 5, dateOptions, new DatePickerUtil.DatePickerListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onRangeSelected(long start, long end, String showText, int type) {
                        startDate = new Date(start);
                        endDate = new Date(end);
                        filterRequest.startTime = startDate.getTime();
                        filterRequest.endTime = endDate.getTime();
                        filterRequest.rangeType = type;
                        presenter.loadFlows(true, filterRequest);
                        // When the picker supplies text it shows as a single label; without text,
                        // the two dates show separately as yyyy-MM-dd.
                        if (!TextUtils.isEmpty(showText)) {
                            tvDate.setVisibility(View.VISIBLE);
                            llDate.setVisibility(View.GONE);
                            tvDate.setText(showText);
                        } else {
                            tvDate.setVisibility(View.GONE);
                            llDate.setVisibility(View.VISIBLE);
                            tvDate1.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
                            tvDate2.setText(DateUtil.formatDate(endDate, "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // The arrow icon's selected state follows whether the popup is open: it is
                        // set when the popup is shown and cleared on dismiss.
                        ivDate.setSelected(false);
                    }
                });
        ScreenUtil.showPopupWindow(hostActivity, llFilter, popupWindow);
        ivDate.setSelected(true);
    }

    // 弹出支付方式选择菜单
    private void showPayTypeMenu() {
        if (payTypePopup == null) {
            // The popup is built once around the payTypes list object, which setPayTypes refills
            // rather than replaces.
            payTypePopup = new SelectListPopup<>(hostActivity, payTypes);
            payTypePopup.setSelectListener(this::onPayTypeSelected);
        }
        // The dismiss listener is set on every show so that the arrow is reset each time the menu
        // closes.
        payTypePopup.setDismissListener(this::resetPayTypeArrow);
        payTypePopup.show(hostActivity, llFilter);
        ivPayType.setSelected(true);
    }

    // 弹出金额分类选择菜单
    private void showMoneyTypeMenu() {
        if (moneyTypePopup == null) {
            // The amount categories are 'all' (null id, preselected), purchase (id 1) and share
            // benefit (id 2); the chosen id becomes the request's search type.
            List<SimpleSelectBean> selectBeans = new ArrayList<>();
            selectBeans.add(new SimpleSelectBean(getString(R.string.all), null, true));
            selectBeans.add(new SimpleSelectBean(getString(R.string.purchase), 1L, false));
            selectBeans.add(new SimpleSelectBean(getString(R.string.share_benefit), 2L, false));

            moneyTypePopup = new SelectListPopup<>(getActivity(), selectBeans);
            moneyTypePopup.setSelectListener(this::onMoneyTypeSelected);
        }
        moneyTypePopup.setDismissListener(this::resetMoneyTypeArrow);
        moneyTypePopup.show(hostActivity, llFilter);
        ivMoneyType.setSelected(true);
    }


    @OnClick({R.id.ll_date, R.id.ll_pay_type, R.id.ll_money_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.ll_pay_type:
                // If pay types have not loaded yet, the tap only requests them, and the menu opens
                // on a later tap.
                if (payTypes.size() == 0) {
                    presenter.loadPayTypes();
                } else {
                    showPayTypeMenu();
                }
                break;
            case R.id.ll_money_type:
                showMoneyTypeMenu();
                break;
            default:
                break;
        }
    }

    @Override
    public int getPrintCount() {
        return totalCount;
    }

    // 显示流水
    public void showFlows(List<FinanceFlow> flows, boolean hasMore, boolean isRefresh) {
        this.hasMore = hasMore;

        // This sets the cursor for the next page. maxTime is the last item's pay time, and
        // excludeIds holds the ids of the trailing items that share that pay time, so the next
        // page resumes after them. For example, pay times 900, 1000, 1000 with ids 7, 8, 9 give
        // maxTime 1000 and excludeIds [9, 8], and the scan stops at 900.
        if (flows.size() > 0) {
            // 设置分页加载数据的参数
            filterRequest.maxTime = flows.get(flows.size() - 1).payTime;
            filterRequest.excludeIds = new ArrayList<>();
            filterRequest.excludeIds.add(flows.get(flows.size() - 1).financeId);
            if (flows.size() > 1) { // 记录支付时间相同的id
                for (int i = flows.size() - 2; i >= 0; i--) {
                    if (flows.get(i).payTime == filterRequest.maxTime) {
                        filterRequest.excludeIds.add(flows.get(i).financeId);
                    } else {
                        break;
                    }
                }
            }
        }


        // The app bar expands on a refresh or an empty result so that the filter row is visible.
        if (isRefresh || flows.size() <= 0) {
            appBarLayout.setExpanded(true);
        }

        // Load-more stays enabled only while the loader reports a next page.
        refreshLayout.setEnableLoadMore(hasMore);

        // The incoming list replaces the shown list entirely, so it must hold every loaded item,
        // not only the latest page; an empty list leaves the cursor unchanged.
        this.flows.clear();
        this.flows.addAll(flows);
        adapter.notifyDataSetChanged();
        updateViewState();
    }

    public FinancePageRequest getFilterRequest() {
        return filterRequest;
    }

    public void updateViewState() {
        // Ends both the refresh and the load-more indicators; the presenter also calls this method
        // when a load fails.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The empty image differs between a plain empty list and a search that found nothing.
        if (TextUtils.isEmpty(filterRequest.searchText)) {
            ivEmpty.setImageResource(R.mipmap.no_documents);
        } else {
            ivEmpty.setImageResource(R.mipmap.no_search_results);
        }

        ivEmpty.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // 展示查询到的总数和总金额
    public void showTotal(Double sumAmount, int total) {
        tvTotal.setText(String.format(getString(R.string.pay_total_format), String.valueOf(total),
                NumberFormatUtil.formatHalfUp(sumAmount, screenWidth)));
        // The count is kept for getPrintCount.
        this.totalCount = total;
    }

    public void setPayTypes(List<PayType> payTypes) {
        // An 'all' entry with id 0 is placed first and preselected; clearing the list first keeps
        // repeated loads from duplicating entries.
        PayType allPayType = LocalManager.getInstance().createPayType();
        allPayType.payTypeId = 0L;
        allPayType.setSelected(true);
        allPayType.setTitle(getString(R.string.all));
        this.payTypes.clear();
        this.payTypes.add(allPayType);
        this.payTypes.addAll(payTypes);
    }
}
