/*
 * Shows a pageable, filterable list of stock orders with a totals line, and drives the in-stock,
 * edit and void flows for single orders. Filter changes from the warehouse, date and status popups
 * and from search all write into one shared StockOrderPageRequest, then ask the presenter to
 * reload. The presenter answers through onOrdersLoaded, updateStatistics and the dialog methods.
 * onOrdersLoaded stores the paging cursor (maxTime and excludeIds) back into that same request, so
 * later load-more calls continue from the last row. Setup runs through initViews (request and
 * flags), initData (adapter, filters, first auto refresh) and initListeners, which needs the
 * adapter that initData creates.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.common.date.DatePicker;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.ValueItem;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.popwindow.menu.BlackMenuPopup;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockOrderListFragment extends WarehouseOrderBaseFragment<StockOrderListPresenter> {

    /**
     * Always null; initViews copies it into request.followerId, so this screen sends no follower
     * id.
     */
    private final Long followerId = null;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_two_date)
    LinearLayout llDate;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_warehouse)
    ImageView ivWarehouse;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.warehouse_line)
    View warehouseLine;
    @Inject
    StockOrderListPresenter presenter;
    @Inject
    CorporationManager companyManager;
    private StockOrderListAdapter adapter;
    private List<DateRange> dateRanges;
    private List<Warehouse> warehouses;

    private List<StockOrder> orders;
    /**
     * One request object shared by every filter handler, search, paging and the statistics link;
     * each change stays in it across reloads until overwritten.
     */
    private StockOrderPageRequest request;
    /**
     * Set by onOrdersLoaded; onLoadMore asks for another page only while it is true.
     */
    private boolean hasMore = false;
    private SelectListPopup<Warehouse> warehousePopup;
    private DatePicker datePopup;
    private Warehouse selectedWarehouse;
    /**
     * True only when module flag bits 1 and 2 are both set; it picks the search hint, is passed to
     * the adapter, and gates the cost-inclusive totals format.
     */
    protected boolean showCostInfo;
    /**
     * Totals from the last updateStatistics call; refreshStatistics shows a null value as 0.
     */
    private Double totalAmount;
    private Double totalCost;
    private Double totalQuantity;
    private Double totalCount;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private BlackMenuPopup<ValueItem<Integer>> statusPopup;
    @BindView(R.id.tv_statistics_text)
    TextView tvStatisticsText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stockorder_list;
    }

    @Override
    public String getHistoryKey() {
        return "local.history.search.stock.order";
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected StockOrderListPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        // screenWidth acts as a decimal-place count here: initData passes it to the adapter and
        // refreshStatistics formats amount and cost with it, at a scale of 2.
        screenWidth = 2;
        orders = new ArrayList<>();
        warehouses = new ArrayList<>();
        // Both bits must be set: a module flag of 3 gives true, while 1 or 2 alone gives false.
        showCostInfo = (companyManager.getCorpSettingRead().getModuleFlag() & 1) != 0
                && (companyManager.getCorpSettingRead().getModuleFlag() & 2) != 0;
        dateRanges = presenter.buildDateFilters();
        request = LocalManager.getInstance().createStockOrderPageRequest();
        request.followerId = followerId;
        // Starts with range type 4, the same type showDatePopup preselects in the picker, so the
        // request and the picker's first choice agree.
        request.rangeType = 4;
    }

    @Override
    protected void initListeners() {
        // adapter is created in initData, so this must run after it or setListener is called on
        // null.
        adapter.setListener(this::onItemChildClick);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With no more pages no request goes out; finishRefresh is called instead.
                if (hasMore) {
                    presenter.loadOrders(false, request);
                } else {
                    //没有更多数据
                    refreshlayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh and autoRefresh both reload from the first page with the current
                // filters.
                presenter.loadOrders(true, request);
            }
        });
    }

    private void onItemChildClick(View view, int position) {
        // The clicked child id picks the action: ll_edit starts the presenter check through
        // deleteOrder, ll_in_stock starts the in-stock check, and any other click opens the detail
        // screen.
        switch (view.getId()) {
            case R.id.ll_edit:
                deleteOrder(orders.get(position).orderId);
                break;
            case R.id.ll_in_stock:
                inStockOrder(orders.get(position).orderId, orders.get(position).warehouseName);
                break;
            default:
                dismissSearchHistory();
                Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
                intent.putExtra("order_id", orders.get(position).orderId);
                // Request code 0 is not checked later; onActivityResult reacts to any RESULT_OK.
                startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void initData() {
        // onOrdersLoaded and removeOrder change the orders list and then notify this adapter.
        adapter = new StockOrderListAdapter(hostActivity, orders, showCostInfo);
        // The same two scales refreshStatistics uses; setDisplayMode later passes new ones.
        adapter.setQuantityScale(screenWidth, screenHeight);
        rvOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvOrder.setItemAnimator(new DefaultItemAnimator());
        rvOrder.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));
        rvOrder.setAdapter(adapter);
        // Initial status query type; onStatusSelected replaces it with the chosen tab's value.
        request.queryType = 5;
        initWarehouseFilter();
        initStatusPopup();
        initStatisticsText();
        // Runs last so the first load, made through onRefresh, already carries the warehouse and
        // status filters set above.
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the tip shown in place of the totals line when refreshStatistics hides it, with a
     * tappable part that fetches the totals on demand.
     */
    private void initStatisticsText() {
        String warningMsg = getString(R.string.more_than_a_year_tip);
        String warningContext = getString(R.string.view_statistics);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(warningMsg).append(warningContext);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Works on a deep copy so clearing the paging cursor does not disturb the list's
                // next load-more; the totals query keeps the filters but carries no cursor.
                StockOrderPageRequest statisticsRequest = SerializeUtil.deepCopy(request);
                statisticsRequest.maxTime = null;
                statisticsRequest.excludeIds = null;
                statisticsRequest.statisticalOrder = true;
                presenter.loadStatistics(statisticsRequest);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_0082FF));
                ds.setUnderlineText(false);
            }
        };
        // The span starts one character before the end of warningMsg and runs to the end of the
        // text; with a 10-character tip and a 4-character link it covers indexes 9 to 13.
        ssb.setSpan(clickableSpan, warningMsg.length() - 1, warningMsg.length() + warningContext.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tvStatisticsText.setMovementMethod(LinkMovementMethod.getInstance());
        tvStatisticsText.setText(ssb);
    }

    @Override
    public void search(String keyword) {
        // Each new keyword reloads from the first page; updateEmptyView later reads searchText to
        // choose the empty image.
        adapter.setKeyword(keyword);
        request.searchText = keyword;
        presenter.loadOrders(true, request);
    }

    @Override
    public int getSearchHint() {
        return showCostInfo ?
                R.string.stock_order_search_hint :
                R.string.stock_order_search_no_supplier_hint;
    }

    /**
     * Only starts a presenter check; this method removes nothing itself.
     */
    public void deleteOrder(long orderId) {
        presenter.checkOrderValid(orderId);
    }

    public void updateEmptyView() {
        // Stops both the refresh and the load-more indicators, since either kind of load ends
        // here.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (orders.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            // With search text, an empty list shows the no-results image and text; without it, the
            // no-documents image shows with no text.
            if (!TextUtils.isEmpty(request.searchText)) {
                ivEmpty.setImageResource(R.mipmap.no_search_results);
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                ivEmpty.setImageResource(R.mipmap.no_documents);
                tvEmpty.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty view's layout space.
            llEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the shown list with data rather than appending, so data must hold every row to
     * display, not just the newest page.
     */
    public void onOrdersLoaded(List<StockOrder> data, boolean more, boolean outReload) {
        hasMore = more;
        if (data.size() > 0) {
            // Cursor for the next page: the last row's createTime plus the ids of trailing rows
            // whose createTime compares equal to it. For rows ending at times 90, 100, 100,
            // maxTime is 100 and two ids are excluded. An empty result leaves the previous cursor
            // in place.
            request.maxTime = data.get(data.size() - 1).createTime;
            request.excludeIds = new ArrayList<>();
            request.excludeIds.add(data.get(data.size() - 1).orderId + "");

            if (data.size() > 1) {
                // Walks back only while createTime matches, down to the first row.
                for (int i = data.size() - 2; i >= 0 && data.get(i).createTime == request.maxTime; i--) {
                    request.excludeIds.add(data.get(i).orderId + "");
                }
            }
        }
        // Expands the app bar on an outside reload or an empty result; any other load leaves it as
        // scrolled.
        if (outReload || data.size() <= 0) {
            appBarLayout.setExpanded(true);
        }
        // Load-more is switched off once the presenter reports no more pages.
        refreshLayout.setEnableLoadMore(more);
        orders.clear();
        orders.addAll(data);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Argument order is amount, count, quantity, cost, unlike the field order; forceUpdate shows
     * the totals even for a range that would otherwise show the tip.
     */
    public void updateStatistics(Double totalAmount, Double totalCount, Double totalQuantity, Double totalCost, boolean forceUpdate) {
        this.totalAmount = totalAmount;
        this.totalCost = totalCost;
        this.totalQuantity = totalQuantity;
        this.totalCount = totalCount;
        refreshStatistics(forceUpdate);
    }

    public void inStockOrder(long orderId, String warehouseName) {
        presenter.checkStockOrder(orderId, warehouseName);
    }

    /**
     * Removes only the first row with this id and animates its removal; an unknown id changes
     * nothing.
     */
    public void removeOrder(long orderId) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).orderId == orderId) {
                orders.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK switches the host to its first radio button; the cast means this fragment
        // must be hosted by WarehouseActivity.
        if (resultCode == Activity.RESULT_OK) {
            ((WarehouseActivity) hostActivity).checkFirstRadioButton();
        }
    }

    @OnClick({R.id.ll_warehouse, R.id.ll_date, R.id.ll_status})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_warehouse:
                // warehousePopup is built only when initWarehouseFilter shows llWarehouse;
                // otherwise that view is INVISIBLE.
                warehousePopup.show(getActivity(), llFilter);
                break;
            case R.id.ll_date:
                showDatePopup();
                break;
            case R.id.ll_status:
                statusPopup.showAsDropDown(tvStatus);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the warehouse filter only when department flag 2 is set, restoring the choice saved by
     * onWarehouseSelected; otherwise hides it and sends no warehouse id.
     */
    private void initWarehouseFilter() {
        if (companyManager.isDepartmentFlag2Set()) {
            warehouseLine.setVisibility(View.VISIBLE);
            llWarehouse.setVisibility(View.VISIBLE);
            warehouses = companyManager.getWarehousesWithAll();
            initWarehousePopup();
            // The saved id defaults to "0", meaning the first list entry and no warehouse id;
            // Long.parseLong throws if the stored string is not a number.
            long warehouseId = Long.parseLong(LocalManager.getInstance().getStringOrDefaultWithScope
                    ("local.warehouse.stock_order", false, "0"));
            if (warehouseId == 0L) {
                selectedWarehouse = warehouses.get(0);
                warehouses.get(0).selected = true;
                request.warehouseId = null;
            } else {
                // Marks only the matching entry selected; if the saved id is no longer in the
                // list, selectedWarehouse stays null and the label keeps its current text.
                for (int i = 0; i < warehouses.size(); i++) {
                    if (warehouseId == warehouses.get(i).warehouseId) {
                        request.warehouseId = warehouseId;
                        selectedWarehouse = warehouses.get(i);
                        warehouses.get(i).selected = true;
                    } else {
                        warehouses.get(i).selected = false;
                    }
                }
            }
            if (selectedWarehouse != null) {
                tvWarehouse.setText(selectedWarehouse.warehouseName);
            }
        } else {
            warehouseLine.setVisibility(View.INVISIBLE);
            llWarehouse.setVisibility(View.INVISIBLE);
            // Without the filter, selectedWarehouse and request.warehouseId are both null, so
            // loads carry no warehouse id.
            warehouses = companyManager.getWarehousesCached();
            selectedWarehouse = null;
            request.warehouseId = null;
        }
    }

    private void initStatusPopup() {
        BlackMenuPopup.BlackMenuBuilder<ValueItem<Integer>> builder = ConfigBuilder
                .obtain(getContext())
                .createSelector(presenter.buildStatusTabs());
        builder.setSelectListener(this::onStatusSelected);
        statusPopup = builder.create();
    }

    private void initWarehousePopup() {
        // Built once and reused; it is given the warehouses list whose selected flags
        // initWarehouseFilter sets right after.
        if (warehousePopup == null) {
            warehousePopup = new SelectListPopup<>(getActivity(), warehouses);
            warehousePopup.setSelectListener(this::onWarehouseSelected);
        }
    }

    private void onStatusSelected(int position, ValueItem selectedObject) {
        tvStatus.setText(selectedObject.getTitle());
        // Clears the rows at once so rows of the previous status do not stay on screen while the
        // new load runs.
        orders.clear();
        adapter.notifyDataSetChanged();
        // The cast holds because the popup was built from ValueItem<Integer> tabs.
        request.queryType = (Integer) selectedObject.getValue();
        presenter.loadOrders(true, request);
    }

    private void onWarehouseSelected(int position, Warehouse selectedObject) {
        // Position 0 gets the generic warehouse label instead of its own name.
        if (position == 0) {
            tvWarehouse.setText(com.jxccp.ui.R.string.warehouse);
        } else {
            tvWarehouse.setText(selectedObject.warehouseName);
        }
        // Saved so initWarehouseFilter restores this choice next time; an id of 0 is saved too and
        // maps back to no warehouse id.
        LocalManager.getInstance().saveStringWithScope("local.warehouse.stock_order", String.valueOf(selectedObject.warehouseId), false);
        // An id of 0 becomes null, meaning no warehouse id; any other id, such as 12, is sent as
        // is.
        request.warehouseId = (selectedObject.warehouseId == 0 ? null : selectedObject.warehouseId);
        selectedWarehouse = selectedObject;
        presenter.loadOrders(true, request);
    }

    private void showDatePopup() {
        // The picker is built once, so later openings reuse the same instance.
        if (datePopup == null) {
            DatePicker.DatePickerBuilder builder = DatePicker.newBuilder(getActivity());
            builder.setSelectedType(4);
            builder.setDateRanges(dateRanges);
            builder.addThreeYearLimit();
            builder.setStyle(2);
            builder.setListener(this::onDateRangeSelected);
            builder.setOnDismissListener(this::onDateDismissed);
            datePopup = builder.build();
        }
        // ivDate stays selected while the picker is open; onDateDismissed clears it.
        ivDate.setSelected(true);
        datePopup.show(llFilter);
    }

    private void onDateRangeSelected(DateRange range) {
        request.rangeType = range.getType();
        request.startTime = range.getStartTime();
        request.endTime = range.getEndTime();
        // Custom ranges show start and end dates in two fields; other ranges show only their name.
        if (range.isCustom()) {
            tvDate.setVisibility(View.GONE);
            llDate.setVisibility(View.VISIBLE);
            tvDate1.setText(range.getStartDateText());
            tvDate2.setText(range.getEndDateText());
        } else {
            tvDate.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
            tvDate.setText(range.getName());
        }

        // Reloads from the first page; refreshStatistics also reads the new startTime and endTime
        // to decide whether totals show.
        presenter.loadOrders(true, request);
    }

    private void onDateDismissed() {
        ivDate.setSelected(false);
    }

    /**
     * The dialog argument is not used; choosing to stock in leads to the confirm dialog.
     */
    private void onInStockConfirmed(long orderId, String warehouseName, Dialog dialog) {
        showInStockDialog(orderId, warehouseName);
    }

    private void showInStockDialog(long orderId, String warehouseName) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.confirm_in_stock));
        // The warehouse clause is filled in only when department flag 2 is set; otherwise an empty
        // string goes into the hint.
        builder.setContent(getString(R.string.in_stock_hint, KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set() ?
                String.format(getString(R.string.in_stock_hint_warehouse_name), warehouseName) : ""));
        TwoButtonDialog confirmDialog = builder.build(hostActivity);
        confirmDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Confirm calls presenter.voidOrder with this id; cancel does nothing.
                presenter.voidOrder(orderId);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        confirmDialog.show();
    }

    private void showInStockChooseDialog(long orderId, String warehouseName, String textTip, String noPurchaseTip) {
        ChooseDialog.Builder builder = ChooseDialog.builder(getActivity());
        builder.setLeftText(getString(R.string.no_in_stock));
        builder.setRightText(getString(R.string.to_in_stock));
        builder.setTitle(textTip);
        builder.setRightListener(dialog -> onInStockConfirmed(orderId, warehouseName, dialog));
        ChooseDialog dialog = builder.build();
        // Only whether noPurchaseTip is empty counts; the message shown is always the
        // to_set_exclude_cost_hint string.
        if (!TextUtils.isEmpty(noPurchaseTip)) {
            dialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        }
        dialog.show();
    }

    /**
     * Both paths end in loadShoppingCart; a cart with products asks first, and cancelling makes no
     * call.
     */
    public void clearCartAndEdit(long orderId) {
        if (KpApp.getAppComponent().getDataManager().getStockManager().getStockCart().productCount > 0) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.clear_stock_cart_hint));
            TwoButtonDialog confirmDialog = builder.build(hostActivity);
            confirmDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    presenter.loadShoppingCart(orderId);
                }

                @Override
                public void onCancel(View view) {

                }
            });
            confirmDialog.show();
        } else {
            presenter.loadShoppingCart(orderId);
        }
    }

    public void showErrorDialog(String info) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(info);
        builder.build(hostActivity).show();
    }

    /**
     * Confirming leads to clearCartAndEdit, which asks a second time if the stock cart has
     * products.
     */
    public void showForceEditDialog(long orderId, String info) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(info);
        builder.setTitle(getString(R.string.force_edit));
        TwoButtonDialog forceEditDialog = builder.build(hostActivity);
        forceEditDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                clearCartAndEdit(orderId);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        forceEditDialog.show();
    }

    /**
     * A false result goes straight to the confirm dialog, while a true result shows a choice
     * first. Without product authority 32 the choice uses the auto purchase price hint. With it, a
     * cost calculation type other than 1 together with includeCostResult gives the cost hint plus
     * the exclude-cost message; any other case gives the price hint with no message.
     */
    public void onCheckStockOrderResult(CheckStockOrderResp data, long orderId, String warehouseName) {
        if (data.result) {
            if (!AuthorityUtils.canProduct(32L)) {
                showInStockChooseDialog(orderId, warehouseName, getString(R.string.auto_purchase_price_hint), null);
            } else {
                showInStockChooseDialog(orderId, warehouseName, getString((KpApp.getAppComponent().getDataManager().getCorporationManager()
                        .getCorpSettingRead()
                        .getCostCalculationType() != 1 && data.includeCostResult) ?
                        R.string.in_stock_cost_hint : R.string.in_stock_price_hint), (KpApp.getAppComponent().getDataManager().getCorporationManager()
                        .getCorpSettingRead()
                        .getCostCalculationType() != 1 && data.includeCostResult) ?
                        getString(R.string.to_set_exclude_cost_hint) : null);
            }
        } else {
            showInStockDialog(orderId, warehouseName);
        }
    }

    /**
     * Shows either the totals line or the tap-to-load tip. The tip replaces the totals when the
     * range exceeds the limit checked with 1, unless forceUpdate is set. Null totals count as 0,
     * and the order count is printed with no decimals.
     */
    private void refreshStatistics(boolean forceUpdate) {
        if (DateRangeFactory.exceedsMaxRange(request.startTime, request.endTime, 1) && !forceUpdate) {
            tvDesc.setVisibility(View.GONE);
            tvStatisticsText.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvStatisticsText.setVisibility(View.GONE);
            String desc;
            // Cost figures appear only with product authority 32 and showCostInfo; amount and cost
            // use the screenWidth scale.
            if (AuthorityUtils.canProduct(32L) && showCostInfo) {
                desc = String.format(getString(R.string.stat_format3), NumberFormatUtil.formatHalfUp(totalAmount == null ? 0 : totalAmount, screenWidth),
                        NumberFormatUtil.formatHalfUp(totalCost == null ? 0 : totalCost, screenWidth), NumberFormatUtil.formatHalfUp(totalQuantity == null ? 0 : totalQuantity, screenHeight),
                        NumberFormatUtil.formatHalfUp(totalCount == null ? 0 : totalCount, 0));
            } else {
                // In this format, quantity uses the screenHeight scale too.
                desc = String.format(getString(R.string.stock_order_summary_format2), NumberFormatUtil.formatHalfUp(totalQuantity == null ? 0 : totalQuantity, screenHeight),
                        NumberFormatUtil.formatHalfUp(totalCount == null ? 0 : totalCount, 0));
            }
            // Without common authority 8192 the text is cut to start at the order_count label, so
            // 'Qty 2, Count 3' with label 'Count' becomes 'Count 3'. If the label is absent,
            // indexOf gives -1 and substring throws.
            if (!AuthorityUtils.hasCommonAuthority(8192L)) {
                desc = desc.substring(desc.indexOf(getString(R.string.order_count)));
            }
            tvDesc.setText(desc);
        }
    }

    /**
     * Stores valueDecimal in screenHeight, which refreshStatistics uses for quantity, and gives
     * both scales to the adapter; screenWidth keeps its initViews value. The totals are redrawn
     * without force, so a wide range still shows the tip.
     */
    public void setDisplayMode(int qtyDecimal, int valueDecimal) {
        screenHeight = valueDecimal;
        adapter.setQuantityScale(qtyDecimal, valueDecimal);
        refreshStatistics(false);
    }
}
