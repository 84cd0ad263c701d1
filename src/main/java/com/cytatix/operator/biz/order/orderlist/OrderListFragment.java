/*
 * Shows a paged, filterable list of sales orders with a statistics header, and sends row actions
 * to editing, warehouse delivery, voiding and express entry. Every filter (status tab, date range,
 * store, handler, search text, customer) writes into the one shared OrderPageRequest and asks the
 * presenter for a fresh first page. The presenter answers through onOrdersLoaded,
 * onStatisticsLoaded and the dialog methods, and onOrdersLoaded turns the last rows into the
 * maxTime and excludeIds cursor that the next load-more sends. The orders list is owned here,
 * handed to the adapter and changed only in place, each change followed by a notify call. EventBus
 * subscriptions registered in initData and dropped in onDestroy keep print counts, the cart
 * customer and the status tabs in step with other screens.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.common.date.DatePicker;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.IndexedItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.view.animation.TransientBuilder;
import com.cytatix.operator.view.animation.TransientHandle;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleFragment;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.history.SearchHistoryHelper;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OrderListFragment extends BasePerfectFragment<OrderListPresenter> {

    /**
     * Handler options for the popup; addAllStaffOption refills this same instance, so a popup
     * already built on it sees the new contents without being rebuilt.
     */
    private List<SelectableItem> staffList;
    /**
     * Built on the first showDatePicker call and reused afterwards, so the picker keeps its last
     * selection between openings.
     */
    private DatePicker datePicker;
    /**
     * Rebuilt on every multi-warehouse delivery attempt and opened only through the PRICE_TYPE
     * action of the transfer dialog.
     */
    private BottomListDialog<Warehouse> warehouseDialog;
    /**
     * Built lazily in showStorePopup, which is also the only place the all-stores entry is
     * inserted, so that insertion happens once.
     */
    private SelectListPopup<Store> storePopup;
    /**
     * Built lazily on top of staffList; position 0 of its items is the all-staff entry added by
     * addAllStaffOption.
     */
    private SelectListPopup<SelectableItem> handlerPersonPopup;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.cet_input)
    ClearableEditText cetSearch;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.store_line)
    View storeLine;
    @BindView(R.id.tv_handler_person)
    TextView tvHandlerPerson;
    @BindView(R.id.iv_handler_person)
    ImageView ivHandlerPerson;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.space_view)
    View spaceView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.rl_statistics)
    RelativeLayout rlStatistics;
    @BindView(R.id.tv_statistics_text)
    TextView tvStatisticsText;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    @Inject
    OrderListPresenter presenter;

    /**
     * Stays null until the posted initSearchHistory runs; the default row click saves the search
     * text through it.
     */
    private SearchHistoryHelper searchHistory;

    /**
     * Backing list shared with the adapter; it is cleared and refilled rather than reassigned, so
     * the adapter's reference stays valid.
     */
    private List<Order> orders;

    /**
     * The single query object every filter mutates and every loadOrderPage call receives; the
     * paging cursor fields are written by onOrdersLoaded.
     */
    private OrderPageRequest request;
    private OrderListAdapter adapter;
    /**
     * Copied from isNew in onOrdersLoaded; while false, onLoadMore sends no request.
     */
    private boolean hasMore = false;

    /**
     * Saved by editOrder before validation so that confirmEditOrder, reached later through
     * checkEditPermission, knows which order to open as the cart.
     */
    private Order editingOrder;
    /**
     * Warehouse chosen for a multi-warehouse delivery; set from the stored default or the bottom
     * list, and reset to null when the transfer dialog is dismissed.
     */
    private Warehouse selectedWarehouse;
    private List<DateRange> dateRanges;
    /**
     * Status tabs from the presenter; a tab's getIndex becomes request.queryType and the last tab
     * with getSelected true becomes the initial page.
     */
    private List<IndexedItem> orderTabs;

    /**
     * The last statistics are cached so updatePrecision can reformat them with new digit counts
     * without reloading.
     */
    private Double totalAmount;
    private Double paidAmount;
    private Double unpaidAmount;
    private Double orderCount;
    private Double profitAmount;

    /**
     * Called when the search bar is closed; it is used without a null check, so it must be set
     * before that click.
     */
    private OrderFragment.Callback orderCallback;

    /**
     * Taken from the intent extra customer_id, 0 when absent; a nonzero value pins the list to
     * that customer and changes how empty results and cleared searches behave.
     */
    private long customerId;

    /**
     * Created on first use by showTipToast and cancelled in onDestroyView.
     */
    private TransientHandle tipToast;

    /**
     * Remembered by showTipToast so that tapping the tip opens express entry for the order and
     * batch it was shown for.
     */
    private long tipOrderId;
    private long tipBatchId;

    @Inject
    ModuleChecker permissionChecker;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    protected void initViews() {
        // Used as the number of decimal digits for the total, paid and unpaid amounts in
        // updateStatistics.
        screenWidth = 2;

        orders = new ArrayList<>();
        staffList = new ArrayList<>();
        // Tabs must exist before setupViewPager and switchTab read them.
        orderTabs = presenter.buildStatusTabs();

        dateRanges = presenter.getDateRangeTypes();
        // Defaults for the shared query: rangeType 4 is the same type showDatePicker preselects,
        // queryType 0 starts on the first status, and storeId -1 is the same value onStoreSelected
        // writes for the all-stores entry.
        request = LocalManager.getInstance().createOrderPageRequest();
        request.rangeType = 4;
        request.queryType = 0;
        request.storeId = -1L;
        // 0 when the host was not opened for a particular customer.
        customerId = hostActivity.getIntent().getLongExtra("customer_id", 0L);
    }

    @Override
    protected void initListeners() {
        // Reselecting the current tab does nothing; selecting another one clears and reloads
        // through switchTab.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                switchTab(position);
            }
        });

        // Row and button clicks from the adapter are dispatched by view id in onOrderItemClick.
        adapter.setListener(this::onOrderItemClick);

        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further pages no request is sent and the refresh indicator is finished
                // instead.
                if (hasMore) {
                    presenter.loadOrderPage(false, request);
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the first page with the current filters.
                presenter.loadOrderPage(true, request);
            }
        });

        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
                // The same keyword goes to the adapter for display and to the query as searchText,
                // then the list reloads from the first page.
                String keyword = charSequence.toString();
                adapter.setKeyword(keyword);

                request.searchText = keyword;

                // Clearing the text also drops a customer filter that came from the cart or a
                // search, but a customer pinned by the intent extra is kept.
                if (TextUtils.isEmpty(keyword) && customerId == 0) {
                    request.customerId = null;
                }
                presenter.loadOrderPage(true, request);
            }
        });

        // Tapping the clear control only hides the keyboard; the resulting text change reloads
        // through the watcher above.
        cetSearch.setOnClearListener(this::hideKeyboard);
    }

    @Override
    protected void initData() {
        // Balanced by the unregister in onDestroy; the three @Subscribe methods below receive
        // events only between these calls.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // The store divider and the store filter appear only when more than one enabled store
        // exists; with one store or none the filter would have nothing to choose.
        storeLine.setVisibility(KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores() != null &&
                KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores().size() > 1 ? View.VISIBLE : View.GONE);

        llStore.setVisibility(KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores() != null &&
                KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores().size() > 1 ? View.VISIBLE : View.GONE);

        // A pinned customer wins; otherwise a named cart customer becomes the filter and its name
        // fills the search box, while a visitor cart leaves the list unfiltered.
        if (customerId != 0) {
            cetSearch.setHint(R.string.search_transfer_order_filter);
            request.customerId = customerId;
        } else {
            cetSearch.setHint(R.string.search_order_filter);
            ShoppingCart cart = KpApp.getAppComponent().getDataManager().getOrderManager().getCart();
            if (cart.isVisitor()) {
                request.customerId = null;
                cetSearch.setText("");
            } else {
                request.customerId = cart.customerId;
                cetSearch.setText(cart.customerName);
                setSearchBarVisible(true);
            }
        }

        // The clickable statistics link must be built once before updateStatistics can reveal it.
        initStatisticsText();

        // The adapter shares the orders list, which is still empty until the first page arrives.
        adapter = new OrderListAdapter(hostActivity, orders);
        rvOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvOrder.setItemAnimator(new DefaultItemAnimator());
        rvOrder.setAdapter(adapter);
        // Starts the adapter with whatever text initData placed in the box, such as the cart
        // customer's name.
        adapter.setKeyword(cetSearch.getText().toString());

        // The staff list is requested up front so the handler popup can open on the first tap.
        presenter.loadStaffList();
        presenter.loadOrderPage(true, request);

        // 初始化tab和viewPager
        viewPager.post(this::initSearchHistory);
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return presenter;
    }

    /**
     * 选择仓库并出库
     */
    public void chooseWarehouseAndStockOut(Order order) {
        // With exactly one warehouse the order is delivered straight away; otherwise a transfer
        // dialog lets the user pick one, preselecting the warehouse stored under
        // local.delivery.operation.warehouse.
        List<Warehouse> warehouses = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehousesFiltered(false);
        if (warehouses.size() == 1) {
            presenter.deliverOrder(order.orderId, warehouses.get(0).warehouseId, warehouses.get(0).warehouseName, false);

        } else {
            // 使用仓库转移Dialog来选择仓库
            UsingWarehouseTransferDialog warehouseTransferDialog = new UsingWarehouseTransferDialog(hostActivity);
            // The order is captured here, so the dialog's own orderId and warehouse arguments are
            // not what onTransferAction delivers.
            warehouseTransferDialog.setActionListener((action, orderId, warehouseId, warehouseName) -> onTransferAction(warehouseTransferDialog, order, action, orderId, warehouseId, warehouseName));
            // Clearing selectedWarehouse on dismiss makes the next opening start again from the
            // stored default.
            warehouseTransferDialog.setOnDismissListener((dialog) -> onWarehouseDialogDismissed(dialog));
            warehouseTransferDialog.setIdsAndTitle(0, 0, getString(R.string.store_warehouse_tip));
            long selectedWarehouseId;
            // 如果当前选择的门店有默认仓库即使用默认仓库的id值，否则取第一个
            selectedWarehouseId = Long.parseLong(LocalManager.getInstance().getStringOrDefaultWithScope("local.delivery.operation.warehouse", false, "0"));
            // 设置默认选中
            List<Warehouse> warehouseList = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehousesFiltered(false);
            // Marks only the warehouse whose id equals the stored value; e.g. a stored "15" with
            // ids 10 and 15 selects 15 and unselects 10.
            for (int i = 0; i < warehouseList.size(); i++) {
                Warehouse warehouse = warehouseList.get(i);
                if (selectedWarehouseId == warehouse.warehouseId) {
                    warehouse.selected = true;
                    selectedWarehouse = warehouse;
                    warehouseTransferDialog.setPriceType(warehouse.warehouseName);
                } else {
                    warehouse.selected = false;
                }

            }
            // No stored match (for example the default "0") falls back to the first warehouse in
            // the list.
            if (selectedWarehouse == null) {
                warehouseList.get(0).selected = true;
                selectedWarehouse = warehouseList.get(0);
                warehouseTransferDialog.setPriceType(selectedWarehouse.warehouseName);
            }

            // 初始化仓库选择弹框
            warehouseDialog = new BottomListDialog<>(hostActivity, warehouseList, getString(R.string.store_warehouse_tip), R.style.BottomDialog);
            // Picking from the bottom list only updates the choice shown in the transfer dialog;
            // delivery waits for its confirm action.
            warehouseDialog.setOnSelectListener((position, item) -> onWarehouseSelected(warehouseTransferDialog, position, item));
            warehouseTransferDialog.hideHint();
            warehouseTransferDialog.show();
        }
    }

    /**
     * 出库
     */
    public void stockOutOrder(Order order) {
        // Asks for confirmation first; confirming calls presenter.voidOrder with this order, and
        // cancelling does nothing.
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.out_stock_confirm_hint));
        TwoButtonDialog confirmDialog = builder.build(hostActivity);
        confirmDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onConfirm(View v) {
                presenter.voidOrder(order);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        confirmDialog.show();
    }

    public void setOrderCallback(OrderFragment.Callback callback) {
        this.orderCallback = callback;
    }

    /**
     * A null or empty message shows no dialog at all.
     */
    public void showErrorMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(msg);
            builder.setBottomText(getString(R.string.sure));
            builder.build(hostActivity).show();
        }
    }

    public void setSearchBarVisible(boolean visible) {
        llSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * screenHeight becomes the digit count for the profit amount, and the cached statistics are
     * redrawn with isRangeExceeded false.
     */
    public void updatePrecision(int adapterPrecision, int screenHeight) {
        this.screenHeight = screenHeight;
        adapter.resetDisplayMode(adapterPrecision);
        updateStatistics(false);
    }

    /**
     * 判断是否设置搜索内容
     */
    public boolean hasSearchKeyword() {
        // Trimmed first, so text made only of spaces counts as no keyword.
        String keyword = cetSearch.getEditableText().toString().trim();
        return !TextUtils.isEmpty(keyword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK, whatever the request code, is treated like finishAndReturn: open the cart
        // inside SaleActivity, otherwise pass OK back to the host's caller and leave.
        if (resultCode == Activity.RESULT_OK) {
            // 购物车跳转
            if (hostActivity instanceof SaleActivity) {
                ((SaleActivity) hostActivity).openShoppingCart();
            } else {
                hostActivity.setResult(Activity.RESULT_OK);
                hostActivity.onBackPressed();
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onCorpChangeEvent(CorporationManager.CorporationUpdatedEvent event) {
        // Corporation updates may change whether the cloud tab should exist; refreshTabs rebuilds
        // only when that changes.
        refreshTabs();
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the tip attached to llTip, whose view is torn down with this view.
        if (tipToast != null) {
            tipToast.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment becomes visible again, since other screens may have
        // changed orders meanwhile.
        if (!hidden) {
            presenter.reloadOrders();
        }
    }

    /**
     * 小票打印次数广播
     */
    @org.greenrobot.eventbus.Subscribe
    public void onOrderPrintCountEvent(OrderManager.OrderFetchParams param) {
        // Finds the first loaded order with the event's id and its position; orders not in the
        // current page are ignored.
        com.annimon.stream.IntPair match = (com.annimon.stream.IntPair) com.annimon.stream.Stream
                .of(orders)
                .findIndexed((index, order) -> order.orderId == param.id)
                .orElse(null);

        // Enabled adds one print; otherwise one is removed but never below zero, e.g. a count of 0
        // stays 0. Only that row is redrawn.
        if (match != null) {
            if (param.enabled) {
                ((Order) match.getSecond()).printCount++;
            } else if (((Order) match.getSecond()).printCount > 0) {
                ((Order) match.getSecond()).printCount--;
            }

            adapter.notifyItemChanged(match.getFirst());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onShoppingCartUpdate(OrderManager.CartUpdateEvent event) {
        // A positive customer id becomes the filter and its name the search text; 0 clears both;
        // negative ids change nothing.
        if (event.customerId > 0) {
            request.customerId = event.customerId;
            cetSearch.setText(event.customerName);
            ViewUtils.focusAndMoveCursorToEnd(cetSearch);
        } else if (event.customerId == 0) {
            request.customerId = null;
            cetSearch.setText("");
        }
    }

    @OnClick({
            R.id.iv_exit_search, R.id.ll_date, R.id.ll_store, R.id.ll_handler_person,
            R.id.ll_tip, R.id.tv_expand
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit_search:
                // The text is reset only when there is some, then the keyboard and bar are hidden
                // and the host callback runs.
                if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
                    cetSearch.setText("");
                }
                ViewUtils.hideSoftInput(cetSearch);
                setSearchBarVisible(false);
                orderCallback.call();
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.ll_handler_person:
                // 判断是否有“查看所有经手人”权限，没有则提示只能查看自己的
                if (AuthorityUtils.canOrder(1L)) {
                    // If staff has not loaded yet, this tap only requests it and the popup does
                    // not open; the next tap shows it.
                    if (staffList.size() == 0) {
                        presenter.loadStaffList();
                    } else {
                        showHandlerPersonPopup();
                    }
                } else {
                    showToast(R.string.only_look_yours);
                }
                break;
            case R.id.ll_store:
                showStorePopup();
                break;
            case R.id.ll_tip:
                // Uses the ids saved by the most recent showTipToast call.
                InputExpressActivity.start(Objects.requireNonNull(getContext()), 1, tipOrderId, tipBatchId, false);
                break;
            case R.id.tv_expand:
                // The toggle state is read from the label itself: showing "expand" means
                // collapsed, so it opens to five lines, and otherwise folds back to one.
                if (tvExpand.getText().equals(getString(R.string.expand))) {
                    tvExpand.setText(R.string.pack_up);
                    tvDesc.setMaxLines(5);
                } else {
                    tvExpand.setText(R.string.expand);
                    tvDesc.setMaxLines(1);
                }
                break;
        }
    }


    //销售单点击具体处理
    private void onOrderItemClick(View view, int position) {
        // A row that is being removed or animated reports NO_POSITION and is ignored before
        // indexing orders.
        if (position == RecyclerView.NO_POSITION) return;

        final Order order = orders.get(position);
        switch (view.getId()) {
            case R.id.ll_edit:
                editOrder(order);
                break;

            case R.id.ll_send_all:
                chooseWarehouseAndStockOut(order);
                break;

            case R.id.ll_out_stock:
                stockOutOrder(order);
                break;

            case R.id.ll_input_express:
                InputExpressActivity.startForSaleOrder(hostActivity, 1, order.orderId, true);
                break;
            default:
                //查看单笔销售单的订单明细
                searchHistory.saveHistory(cetSearch.getText().toString());
                // The keyword is saved to history before leaving; the detail screen is started for
                // a result, which onActivityResult handles.
                Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
                intent.putExtra("order_id", order.orderId);
                startActivityForResult(intent, 0);
                break;
        }
    }

    public void addAllStaffOption(List<Staff> staffList) {
        // Inserts an all-staff entry at position 0, marked as chosen, into the caller's list, then
        // copies everything into the shared staffList in place.
        Staff allStaff = LocalManager.getInstance().createStaff();
        allStaff.staffName = hostActivity.getString(R.string.all);
        allStaff.choose = true;
        staffList.add(0, allStaff);
        this.staffList.clear();
        this.staffList.addAll(staffList);
    }

    public void finishAndReturn() {
        // Inside SaleActivity the cart is opened in place; any other host returns RESULT_OK to its
        // caller and goes back.
        if (getActivity() instanceof SaleActivity) {
            ((SaleActivity) getActivity()).openShoppingCart();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        }
    }

    public void checkEditPermission(boolean hasPermission, String message) {
        // Both branches can end in confirmEditOrder; without permission the message is shown first
        // and the edit still proceeds if the user confirms.
        if (hasPermission) {
            confirmEditOrder();
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(message);
            builder.setConfirmText(getString(R.string.sure));
            builder.setCancelText(getString(com.jxccp.ui.R.string.cancel));

            TwoButtonDialog dialog = builder.build(hostActivity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    confirmEditOrder();
                }

                @Override
                public void onCancel(View v) {
                }
            });
            dialog.show();
        }
    }

    public void editOrder(Order order) {
        // Stored before the check so the later confirm path can use it even though validation
        // answers asynchronously.
        editingOrder = order;

        // Orders with payStatus 3 get a toast and are never sent for validation.
        if (order.payStatus == 3) {
            showToast(R.string.edit_order_error);
        } else {
            presenter.validateOrder(order);
        }
    }

    private void hideKeyboard() {
        ViewUtils.hideKeyboard(hostActivity);
    }

    /**
     * 显示/隐藏 没有更多 的图标
     */
    public void updateEmptyView() {
        // Both the refresh and load-more indicators are stopped here, so every load result must
        // pass through this method.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Which empty image shows: unpinned with empty text or a customer filter gives
        // no-documents; unpinned with text and no customer, e.g. "abc", gives no-search-results
        // with its hint; pinned gives no-documents only when the text is empty.
        if (orders.isEmpty()) {

            llEmpty.setVisibility(View.VISIBLE);

            // 按关键字搜索无结果时显示无搜索结果，否则显示无单据
            if ((customerId != 0 || request.customerId != null || TextUtils.isEmpty(request.searchText))
                    && (customerId == 0 || TextUtils.isEmpty(request.searchText))) {
                ivEmpty.setImageResource(R.mipmap.no_documents);
                tvEmpty.setVisibility(View.GONE);
            } else {
                ivEmpty.setImageResource(R.mipmap.no_search_results);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty view's space in the layout.
            llEmpty.setVisibility(View.INVISIBLE);
        }
    }

    public void onOrdersLoaded(List<Order> orders, boolean isNew, boolean needScroll) {
        // The presenter's isNew flag decides both hasMore and whether load-more stays enabled.
        hasMore = isNew;

        if (orders.size() > 0) {
            // The next page starts at the last row's completeStatusTime, and rows at exactly that
            // time are excluded by id so they are not repeated.
            request.maxTime = orders.get(orders.size() - 1).completeStatusTime;
            request.excludeIds = new ArrayList<>();

            request.excludeIds.add(orders.get(orders.size() - 1).orderId + "");

            // 当返回结果多于1个时 补充一次上一次查询的 excludeIds
            if (orders.size() > 1) {
                // Walks back from the second-to-last row while times equal maxTime; e.g. times
                // 9,8,7,7,7 with ids a,b,c,d,e give maxTime 7 and excludeIds e,d,c.
                for (int i = orders.size() - 2; i >= 0; i--) {
                    // 联动补充
                    if (orders.get(i).completeStatusTime == request.maxTime) {
                        request.excludeIds.add("" + orders.get(i).orderId);
                    } else {
                        break;
                    }
                }
            }
        }

        // An empty result, or a caller that asks for scrolling, expands the app bar so the
        // statistics header is visible again.
        if (needScroll || orders.size() <= 0) {
            //全部展开所有统计数据条目
            appBarLayout.setExpanded(true);
        }

        refreshLayout.setEnableLoadMore(isNew);
        // The shown list is replaced by the given list, not appended to; an empty result leaves
        // the previous cursor untouched.
        this.orders.clear();
        this.orders.addAll(orders);

        adapter.notifyDataSetChanged();

        updateEmptyView();
    }

    // 展示订单统计信息
    public void onStatisticsLoaded(Double totalAmount, Double paidAmount, Double unpaidAmount,
                                   Double profitAmount, Double orderCount, boolean isRangeExceeded) {
        // All values are cached first so updatePrecision can redraw them later.
        this.totalAmount = totalAmount;
        this.paidAmount = paidAmount;
        this.unpaidAmount = unpaidAmount;
        this.profitAmount = profitAmount;
        this.orderCount = orderCount;

        updateStatistics(isRangeExceeded);
    }

    private void updateStatistics(boolean isRangeExceeded) {
        // For a date range over the limit, unless isRangeExceeded is true, the panel is hidden and
        // the clickable text is shown so statistics are loaded only on demand.
        if (DateRangeFactory.exceedsMaxRange(request.startTime, request.endTime, 1) && !isRangeExceeded) {
            rlStatistics.setVisibility(View.GONE);
            tvStatisticsText.setVisibility(View.VISIBLE);
        } else {
            rlStatistics.setVisibility(View.VISIBLE);
            tvStatisticsText.setVisibility(View.GONE);
            // With authority 8192 every amount is shown; without it only the order count. Null
            // values print as 0 and the count always uses 0 digits.
            if (AuthorityUtils.hasCommonAuthority(8192L)) {
                tvDesc.setText(String.format(getString(R.string.stat_format),
                        NumberFormatUtil.formatHalfUp(totalAmount == null ? 0 : totalAmount, screenWidth),
                        NumberFormatUtil.formatHalfUp(paidAmount == null ? 0 : paidAmount, screenWidth),
                        NumberFormatUtil.formatHalfUp(unpaidAmount == null ? 0 : unpaidAmount, screenWidth),
                        NumberFormatUtil.formatHalfUp(profitAmount == null ? 0 : profitAmount, screenHeight),
                        NumberFormatUtil.formatHalfUp((orderCount == null ? 0 : orderCount), 0)));
            } else {
                tvDesc.setText(String.format(getString(R.string.order_number_format),
                        NumberFormatUtil.formatHalfUp((orderCount == null ? 0 : orderCount), 0)));
            }
            // 延迟检查是否需要显示展开按钮
            addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(this::updateExpandVisibility, 300));
        }
    }

    /**
     * 根据宽度 显示/隐藏 展开
     */
    private void updateExpandVisibility() {
        // A zero-width spaceView is taken to mean the text has filled the row, so the expand
        // toggle is shown; the 300 ms delay in updateStatistics gives the layout time to measure
        // after the text changes.
        if (spaceView.getWidth() == 0) {
            tvExpand.setVisibility(View.VISIBLE);
        } else {
            tvExpand.setVisibility(View.GONE);
        }
    }

    public void tryShowTipToast(long orderId, long batchId) {
        // The tip appears only when isModule4Enabled holds; otherwise nothing is shown.
        if (permissionChecker.isModule4Enabled()) {
            showTipToast(orderId, batchId);
        }
    }

    public void showWarehouseErrorDialog(final List<DvyProductBatchWarehouse> dvyProductBatchWarehouses, final long orderId, final long warehouseId, final String warehouseName) {
        // Builds one line per entry as "#index:product(elements)warehouse", with serial elements
        // joined without separators; e.g. two entries give "#0:A(X)W1" and "#1:BW2" on separate
        // lines.
        hideProgress();
        StringBuilder stringBuilderContent = new StringBuilder();
        // Holds the last index so no newline follows the final line; an empty list leaves the
        // content empty.
        int size = dvyProductBatchWarehouses.size() - 1;
        for (int i = 0; i < dvyProductBatchWarehouses.size(); i++) {
            DvyProductBatchWarehouse batchWarehouse = dvyProductBatchWarehouses.get(i);
            stringBuilderContent.append("#");
            stringBuilderContent.append(i);
            stringBuilderContent.append(":");
            stringBuilderContent.append(batchWarehouse.productName);
            // 是否有串码
            if (batchWarehouse.elements != null && !batchWarehouse.elements.isEmpty()) {
                // 获取所有串码
                String elementName = "";
                for (DvyProductBatchWarehouse.SpecialElement specialElement : batchWarehouse.elements) {
                    elementName = elementName + specialElement.elementName;
                }
                stringBuilderContent.append("(");
                stringBuilderContent.append(elementName);
                stringBuilderContent.append(")");
            }

            stringBuilderContent.append(batchWarehouse.warehouseName);
            if (i != size) stringBuilderContent.append("\n");
        }
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.check_product_warehouse_error));
        builder.setContent(stringBuilderContent);
        builder.setContentGravity(Gravity.START);
        builder.setTitleGravity(Gravity.START);
        builder.setCancelText(getString(R.string.back_modify));
        builder.setConfirmText(getString(R.string.whole_out_stock));
        TwoButtonDialog buttonDialog = builder.build(hostActivity);
        // Confirming repeats the delivery with the last flag set to true; going back just closes
        // the dialog.
        buttonDialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                presenter.deliverOrder(orderId, warehouseId, warehouseName, true);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        buttonDialog.show();
    }

    private void initStatisticsText() {
        String text1 = getString(R.string.more_than_a_year_tip);
        String text2 = getString(R.string.view_statistics);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text1).append(text2);
        // The span covers the last character of the first text plus all of the second, so the
        // whole link text is clickable.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A deep copy lets the paging cursor be cleared and statisticalOrder set without
                // touching the list's shared request.
                OrderPageRequest copyRequest = SerializeUtil.deepCopy(request);
                copyRequest.maxTime = null;
                copyRequest.excludeIds = null;
                copyRequest.statisticalOrder = true;
                presenter.loadOrderStatistics(copyRequest);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_0082FF));
                ds.setUnderlineText(false);
            }
        }, text1.length() - 1, text1.length() + text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for a ClickableSpan inside a TextView to receive taps.
        tvStatisticsText.setMovementMethod(LinkMovementMethod.getInstance());
        tvStatisticsText.setText(builder);
    }

    /**
     * 显示日期选择
     */
    private void showDatePicker() {
        // Preselects range type 4, the same value initViews puts in the request, and limits
        // choices to three years.
        if (datePicker == null) {
            DatePicker.DatePickerBuilder builder = DatePicker.newBuilder(getActivity());
            builder.setSelectedType(4);
            builder.setDateRanges(dateRanges);
            builder.addThreeYearLimit();
            builder.setStyle(1);
            builder.setListener((dateRange) -> applyDateRange(dateRange));
            builder.setOnDismissListener(this::resetDateIcon);
            datePicker = builder.build();
        }
        // The date arrow stays highlighted until the picker is dismissed, when resetDateIcon
        // clears it.
        ivDate.setSelected(true);
        datePicker.show(llFilter);
    }

    private void applyDateRange(DateRange dateRange) {
        // The chosen range overwrites type and both bounds, then the list reloads from the first
        // page.
        request.rangeType = dateRange.getType();
        request.startTime = dateRange.getStartTime();
        request.endTime = dateRange.getEndTime();
        // Custom ranges show start and end dates in two views; preset ranges show only their name.
        if (dateRange.isCustom()) {
            tvDate.setVisibility(View.GONE);
            llDate.setVisibility(View.VISIBLE);
            tvDate1.setText(dateRange.getStartDateText());
            tvDate2.setText(dateRange.getEndDateText());
        } else {
            tvDate.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
            tvDate.setText(dateRange.getName());
        }
        presenter.loadOrderPage(true, request);
    }

    private void resetDateIcon() {
        ivDate.setSelected(false);
    }

    /**
     * 显示经手人选择弹框
     */
    private void showHandlerPersonPopup() {
        if (handlerPersonPopup == null) {
            handlerPersonPopup = new SelectListPopup<>(hostActivity, staffList);
            handlerPersonPopup.setSelectListener(this::onHandlerPersonSelected);
            handlerPersonPopup.setDismissListener(this::resetHandlerPersonIcon);
        }
        handlerPersonPopup.show(hostActivity, llFilter);
        ivHandlerPerson.setSelected(true);
    }

    private void onHandlerPersonSelected(int position, SelectableItem item) {
        // The cast holds because staffList is filled with Staff objects by addAllStaffOption.
        Staff staff = (Staff) item;
        // Position 0 is the all-staff entry, so the handler filter is removed and the default
        // label restored.
        if (position == 0) {
            request.followId = null;
            tvHandlerPerson.setText(R.string.handler_person);
        } else {
            tvHandlerPerson.setText(staff.staffName);
            request.followId = staff.staffId;
        }
        presenter.loadOrderPage(true, request);
    }

    private void resetHandlerPersonIcon() {
        ivHandlerPerson.setSelected(false);
    }

    /**
     * 显示门店选择弹框
     */
    private void showStorePopup() {
        // The all-stores entry is added to the enabled store list the first time only and is
        // preselected, because the popup is then kept.
        if (storePopup == null) {
            List<Store> enabledStores = KpApp.getAppComponent().getDataManager().getCorporationManager().getEnabledStores();
            CorporationManager.addAllStoreOption(enabledStores);
            enabledStores.get(0).selected = true;
            storePopup = new SelectListPopup<>(getActivity(), enabledStores);
            storePopup.setSelectListener(this::onStoreSelected);
            storePopup.setDismissListener(this::resetStoreIcon);
        }
        storePopup.show(hostActivity, llFilter);
        ivStore.setSelected(true);
    }

    private void onStoreSelected(int position, Store store) {
        // Position 0 is the all-stores entry and maps to storeId -1, matching the initial default.
        if (position == 0) {
            tvStore.setText(R.string.store);
            request.storeId = -1L;
        } else {
            tvStore.setText(store.storeName);
            request.storeId = store.storeId;
        }
        presenter.loadOrderPage(true, request);
        // The icon is reset here as well as in the dismiss listener, so it clears however the
        // popup closes.
        ivStore.setSelected(false);
    }

    private void resetStoreIcon() {
        ivStore.setSelected(false);
    }

    /**
     * 云端状态变化时重建状态标签
     */
    private void refreshTabs() {
        // 是否有云端标签
        boolean hasCloud = com.annimon.stream.Stream
                .of(orderTabs)
                .anyMatch(indexedItem -> indexedItem.getIndex() == 2);
        // Rebuilds only when the presence of a tab with index 2 disagrees with the corporation's
        // cloud flag, so repeated events with no change do nothing.
        if (CorpDataUtils.getCorpRead().isHasCloud() != hasCloud) {
            // queryType is reset because the old tab index may not exist in the new set.
            request.queryType = 0;
            orderTabs = presenter.buildStatusTabs();
            setupViewPager();
            // The last tab marked selected wins, matching the choice setupViewPager makes.
            int selectIndex = 0;
            for (int i = 0; i < orderTabs.size(); i++) {
                if (orderTabs.get(i).getSelected()) {
                    selectIndex = i;
                }
            }
            slidingTabLayout.setCurrentTab(selectIndex);
            slidingTabLayout.notifyDataSetChanged();
            // switchTab reloads for the new tab, since setting the current tab here does not pass
            // through the select listener's reload.
            switchTab(selectIndex);
        }
    }

    /**
     * 修改订单弹框
     */
    private void confirmEditOrder() {
        // A cart that already holds products asks before being replaced by the order; an empty
        // cart is replaced at once.
        ShoppingCart shoppingCart = KpApp.getAppComponent().getDataManager().getOrderManager().getCart();
        if (shoppingCart.productCount != 0) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.edit_order_hint));
            builder.setConfirmText(getString(R.string.sure));
            builder.setCancelText(getString(com.jxccp.ui.R.string.cancel));
            TwoButtonDialog dialog = builder.build(hostActivity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    presenter.openOrderAsCart(editingOrder);
                }

                @Override
                public void onCancel(View v) {
                }
            });
            dialog.show();
        } else {
            presenter.openOrderAsCart(editingOrder);
        }
    }

    private void switchTab(int position) {
        // Rows from the previous tab are dropped immediately so they do not show while the new
        // page loads.
        orders.clear();
        adapter.notifyDataSetChanged();
        request.queryType = orderTabs.get(position).getIndex();
        presenter.loadOrderPage(true, request);
    }

    private void onWarehouseSelected(UsingWarehouseTransferDialog transferDialog, int position, Warehouse item) {
        Warehouse warehouse = item;
        selectedWarehouse = warehouse;
        transferDialog.setPriceType(selectedWarehouse.warehouseName);
    }

    private void onTransferAction(UsingWarehouseTransferDialog transferDialog,
                                  Order order,
                                  UsingWarehouseTransferDialog.Action action,
                                  long orderId,
                                  long warehouseId,
                                  String warehouseName) {
        // CONFIRM delivers the captured order to selectedWarehouse, ignoring the dialog's id
        // arguments; PRICE_TYPE opens the bottom warehouse list.
        switch (action) {
            case CONFIRM:
                // Without a selection the tip is shown and the dialog stays open.
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.store_warehouse_tip));
                    return;
                } else {
                    transferDialog.dismiss();
                    presenter.deliverOrder(order.orderId, selectedWarehouse.warehouseId, selectedWarehouse.warehouseName, false);
                }
                break;
            case PRICE_TYPE:
                warehouseDialog.show();
                break;
            default:
                break;
        }
    }

    private void onWarehouseDialogDismissed(DialogInterface dialogInterface) {
        // Resets the choice so a later delivery does not reuse the last selection.
        selectedWarehouse = null;
    }

    private void initSearchHistory() {
        // The posted call may run after the view is unbound, leaving viewPager null, in which case
        // nothing is set up.
        if (viewPager == null) {
            return;
        }
        setupViewPager();
        // History is stored under the key local.history.search.order and attached to the search
        // box.
        searchHistory = SearchHistoryHelper.create(
                Objects.requireNonNull(getContext()), cetSearch, "local.history.search.order");
    }

    private void setupViewPager() {
        List<String> tabTitles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        int selectedIndex = 0;
        // One placeholder page per tab carries only the title; the list itself is shared across
        // tabs and reloaded on switch.
        for (int i = 0; i < orderTabs.size(); i++) {
            tabTitles.add(orderTabs.get(i).getTitle());
            fragments.add(SimpleFragment.newInstance(orderTabs.get(i).getTitle()));
            if (orderTabs.get(i).getSelected()) {
                selectedIndex = i;
            }
        }

        ViewPagerAdapter viewPagerAdapter =
                new ViewPagerAdapter(getFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps every tab page alive instead of recreating them while swiping.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(selectedIndex);
    }

    private void initTipToast() {
        TransientBuilder builder = new TransientBuilder(llTip);
        // The tip built on llTip hides itself after 3000 ms.
        builder.setDelay(3000);
        tipToast = builder.build();
    }

    private void showTipToast(Long orderId, long batchId) {
        if (tipToast == null) {
            initTipToast();
        }

        // The ids are stored before showing so a tap on the tip opens express entry for this order
        // and batch.
        tipOrderId = orderId;
        tipBatchId = batchId;

        tipToast.show();
    }
}
