/*
 * Shows a paged, filterable list of delivery orders and routes the actions on each row. The date,
 * warehouse, status and keyword filters all write into the one DeliveryOrderPageRequest built in
 * initFilterData, then ask the presenter to load with refresh set. Pull-to-refresh and load-more
 * reuse that same request. Loaded pages arrive through onOrdersLoaded. initData creates the
 * adapter and the request, so it must run before the listeners or filters are used.
 */
package com.cytatix.operator.biz.delivery.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * @desc 配送列表fragment
 */

public class DeliveryOrderListFragment extends WarehouseOrderBaseFragment<DeliveryOrderListPresenter> {

    /**
     * createPresenter returns this same injected instance, so the base fragment and this class
     * share one presenter.
     */
    @Inject
    DeliveryOrderListPresenter presenter;
    @Inject
    DataManager shopComponent;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_single)
    TextView tvSingle;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.rl_filter_warehouse)
    RelativeLayout rlFilterWarehouse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DeliveryOrderListAdapter orderAdapter;

    /**
     * Whether the last loaded page reported more data; onLoadMoreRequested checks it before asking
     * for another page.
     */
    private boolean hasMore;
    private List<DatePickerUtil.DateOption> dateRanges;
    private List<Warehouse> warehouses;
    /**
     * Both stay null until the first date pick, and the picker is opened with whatever they
     * currently hold.
     */
    private Date startDate, endDate;
    private SelectListPopup warehouseFilterWindow;
    private SelectListPopup stateFilterWindow;
    /**
     * One request shared by every filter: each selection changes one field and reloads, so earlier
     * filter choices stay in effect alongside the new one.
     */
    private DeliveryOrderPageRequest pageRequest;

    /**
     * Five preset ranges for the date picker. Only this-month is built with true, and its 4
     * matches the rangeType that initFilterData puts in the first request.
     */
    private List<DatePickerUtil.DateOption> buildDateRanges() {
        List<DatePickerUtil.DateOption> dateRanges = new ArrayList<>();
        dateRanges.add(new DatePickerUtil.DateOption(getString(R.string.today), false, 2));
        dateRanges.add(new DatePickerUtil.DateOption(getString(R.string.last_day), false, 3));
        dateRanges.add(new DatePickerUtil.DateOption(getString(R.string.this_month), true, 4));
        dateRanges.add(new DatePickerUtil.DateOption(getString(R.string.season), false, 6));
        dateRanges.add(new DatePickerUtil.DateOption(getString(R.string.this_year), false, 8));
        return dateRanges;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
    }

    private void initFilterData() {
        // Must exist before the first loadPage, which receives this object.
        pageRequest = new DeliveryOrderPageRequest();
        pageRequest.rangeType = 4;
        dateRanges = buildDateRanges();

        warehouses = presenter.getWarehouses();
        // 未开启多仓或小于3个仓库，则隐藏仓库筛选条件
        if (!shopComponent.getCorporationManager().isMultiWarehouse() || warehouses.size() < 3) {
            rlFilterWarehouse.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        // Relies on initData having already created orderAdapter.
        orderAdapter.setListener(this::onItemChildClick);
        initRefreshLayout();
    }

    /**
     * Receives every click the adapter forwards, with the tapped view and the row position; the
     * view id picks the action.
     */
    private void onItemChildClick(View view, int position) {
        DeliveryOrder order = orderAdapter.getItem(position);
        // getItem returns null for positions past the end of the list, such as a tap on a row
        // whose list was just replaced by a shorter one.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_print: {//打印
                PrintEntryActivity.startDeliveryPrint(getActivity(), order.dvyOrderId);
                break;
            }
            case R.id.ll_del: {//作废
                confirmObsolete(order);
                break;
            }
            case R.id.ll_input_express: {//录入快递单号
                InputExpressActivity.startForDelivery(getContext(), 2, order.dvyOrderId, true);
                break;
            }
            case R.id.ll_cloud_print: {//云打印
                PrintEntryActivity.startCloudType5(getActivity(), order.dvyOrderId, true);
                break;
            }
            default: {
                // Search history is dismissed before leaving; the detail screen receives the order
                // id under the key order_id.
                dismissSearchHistory();
                Intent intent = new Intent(getActivity(), DeliveryOrderDetailActivity.class);
                intent.putExtra("order_id", order.dvyOrderId);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Refresh reloads with the current filters and refresh set to true.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        presenter.loadPage(pageRequest, true);
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // Another page is requested only when the last result said there is more; otherwise the
        // refresh layout's indicator is stopped so it does not keep spinning.
        if (hasMore) {
            presenter.loadPage(pageRequest, false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void onStateSelected(int position, SelectableItem item) {
        // The badge is the status code of the chosen item: 0, 1 or 2, as built in showStateFilter.
        // 0 means all and restores the generic label.
        pageRequest.orderStatus = ((SortableOptionItem) item).getBadge();
        if (pageRequest.orderStatus == 0) {
            tvState.setText(R.string.state);
        } else {
            tvState.setText(item.getTitle());
        }
        presenter.loadPage(pageRequest, true);
    }

    private void onWarehouseSelected(int position, SelectableItem item) {
        // Position 0 restores the generic label, but warehouseId is still read from that first
        // entry. The cast holds because the popup is built from the warehouses list.
        if (position == 0) {
            tvWarehouse.setText(R.string.warehouse);
        } else {
            tvWarehouse.setText(item.getTitle());
        }
        pageRequest.warehouseId = ((Warehouse) item).warehouseId;
        presenter.loadPage(pageRequest, true);
    }

    /**
     * Only the confirm button calls obsoleteOrder, so nothing is voided until the user confirms.
     */
    private void confirmObsolete(DeliveryOrder order) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.obsolete_delivery_order_hint));
        builder.setConfirmText(getString(R.string.sure_obsolete));
        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                presenter.obsoleteOrder(order);
            }
        });
        dialog.show();
    }

    @Override
    protected void initData() {
        // The adapter is created here, so initListeners, search and onOrdersLoaded all depend on
        // this method having run.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        orderAdapter = new DeliveryOrderListAdapter(screenHeight);
        recyclerView.setAdapter(orderAdapter);
        initRefreshLayout();
        // initFilterData creates pageRequest, so it must precede this first load, which passes
        // false for refresh.
        initFilterData();
        presenter.loadPage(pageRequest, false);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
    }

    private void showDatePicker() {
        // A new popup is built on every opening, seeded with the current start and end dates.
        PopupWindow popupWindow =
                DatePickerUtil.createRangePopupWithFlag(getActivity(), true,
                        new Date(0), startDate, endDate, 5, dateRanges, new DatePickerUtil.DatePickerListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onRangeSelected(long start, long end, String title, int rangeType) {
                                startDate = new Date(start);
                                endDate = new Date(end);
                                // A non-empty title means a preset was chosen and is shown as one
                                // label; an empty title means a custom range, shown as two
                                // yyyy-MM-dd dates.
                                if (!TextUtils.isEmpty(title)) {
                                    tvSingle.setVisibility(View.VISIBLE);
                                    tvDate1.setVisibility(View.GONE);
                                    tvDate2.setVisibility(View.GONE);
                                    tvSingle.setText(title);
                                } else {
                                    tvSingle.setVisibility(View.GONE);
                                    tvDate1.setVisibility(View.VISIBLE);
                                    tvDate2.setVisibility(View.VISIBLE);
                                    tvDate1.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
                                    tvDate2.setText(DateUtil.formatDate(endDate, "yyyy-MM-dd"));
                                }
                                // The range goes into the request as epoch milliseconds together
                                // with the picker's rangeType, then the list reloads with refresh
                                // set.
                                pageRequest.startTime = startDate.getTime();
                                pageRequest.endTime = endDate.getTime();
                                pageRequest.rangeType = rangeType;
                                presenter.loadPage(pageRequest, true);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
        ScreenUtil.showPopupWindow(getActivity(), llFilter, popupWindow);
    }

    private void showStateFilter() {
        // Built once and reused on later openings; All carries badge 0, which onStateSelected
        // treats as no status filter.
        if (stateFilterWindow == null) {
            List<SelectableItem> items = new ArrayList<>();
            items.add(new SortableOptionItem(getString(R.string.all), true, 0));
            items.add(new SortableOptionItem(getString(R.string.completed), false, 1));
            items.add(new SortableOptionItem(getString(R.string.order_invalid), false, 2));
            stateFilterWindow = new SelectListPopup(getActivity(), items);
            stateFilterWindow.setSelectListener(this::onStateSelected);
        }
        stateFilterWindow.show(getActivity(), llFilter);
    }

    private void showWarehouseFilter() {
        // Also built once, from the warehouses list captured in initFilterData, so
        // onWarehouseSelected can cast each item to Warehouse.
        if (warehouseFilterWindow == null) {
            warehouseFilterWindow = new SelectListPopup(getActivity(), warehouses);
            warehouseFilterWindow.setSelectListener(this::onWarehouseSelected);
        }
        warehouseFilterWindow.show(getActivity(), llFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ship_order_list;
    }

    @Override
    public String getHistoryKey() {
        // Fixed key naming this list's search history.
        return "local.history.search.delivery.order";
    }

    @Override
    public void search(String keyword) {
        // The keyword goes to the request to filter results and to the adapter to highlight
        // matches; the reload then redraws the rows with the new highlight.
        pageRequest.searchText = keyword;
        orderAdapter.setSearchText(keyword);
        presenter.loadPage(pageRequest, true);
    }

    @Override
    protected DeliveryOrderListPresenter createPresenter() {
        return presenter;
    }

    public void onOrdersLoaded(List<DeliveryOrder> orders, boolean hasMore) {
        // hasMore is stored for onLoadMoreRequested and also switches load-more on or off in the
        // layout.
        this.hasMore = hasMore;
        refreshLayout.setEnableLoadMore(hasMore);
        finishRefreshing();
        // The received list replaces the adapter's contents entirely and redraws all rows.
        orderAdapter.setOrders(orders);
    }

    public void finishRefreshing() {
        // Zero delay stops both the load-more and the refresh indicators at once.
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    public void showMessageDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        builder.setBottomText(getString(R.string.sure));
        OneButtonDialog oneButtonDialog = builder.build(getActivity());
        // Neither an outside tap nor back closes the dialog, so the user must press its single
        // button.
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.show();
    }

    @OnClick({R.id.rl_filter_date, R.id.rl_filter_warehouse, R.id.rl_filter_state})
    public void onViewClicked(View view) {
        // Dispatch for the three filter headers; each opens its popup anchored below the filter
        // bar.
        switch (view.getId()) {
            case R.id.rl_filter_date: {
                showDatePicker();
                break;
            }
            case R.id.rl_filter_warehouse: {
                showWarehouseFilter();
                break;
            }
            case R.id.rl_filter_state: {
                showStateFilter();
                break;
            }
            default:
                break;
        }
    }
}
