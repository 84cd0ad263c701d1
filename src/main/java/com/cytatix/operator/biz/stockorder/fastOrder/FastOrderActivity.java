/*
 * Shows a paged, pull-to-refresh list of fast stock-in orders and takes each order through
 * deletion, supplier checks, warehouse choice and a stock-in job that runs in the background. Row
 * clicks come from the adapter's item-click listener and are routed by the clicked view's id.
 * Stock-in first checks delivery status, then puts a warehouse (the default, the only one, the
 * remembered one or the user's pick) into the shared selectedWarehouse field before it calls the
 * presenter. The presenter calls back into the public methods here to show the list, ask about
 * suppliers or products, and report job progress. Progress is polled every 500 ms until a response
 * reports success or failure.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.LoadingDialogs;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class FastOrderActivity extends BasePerfectActivity<FastOrderPresenter> {

    @BindView(R.id.tv_order_count_title)
    TextView tvOrderCountTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout refreshLayout;

    @Inject
    FastOrderPresenter presenter;

    /**
     * Created in initData and read by initListeners, so initListeners relies on initData having
     * run first.
     */
    private FastOrderAdapter adapter;

    /**
     * Built on the first multi-warehouse stock-in and reused after that; its action listener is
     * rebound on every show so it acts on the order that was clicked last.
     */
    private UsingWarehouseTransferDialog warehouseDialog;
    /**
     * Warehouse that submitOrder passes to the presenter; set by chooseWarehouseAndOrder or by the
     * bottom list picker, and it stays set from one order to the next.
     */
    private Warehouse selectedWarehouse;
    /**
     * Mirrors the hasMore flag of the last page shown; onLoadMore reads it and refreshOrderItem
     * passes it back unchanged.
     */
    private boolean loadMoreEnabled = true;

    /**
     * Created once by showProgress, which also looks up progressBar and progressText from it;
     * handleFastOrderResponse then updates those two views while it polls.
     */
    private Dialog progressDialog;
    private ProgressBar progressBar;
    private TextView progressText;

    @Override
    protected void initListeners() {
        // The holder forwards clicks from the delete button, both stock-in buttons and the row
        // root, so this single listener handles every kind of row tap.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onOrderItemClick(baseQuickAdapter, view, position);
        });
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_fast_stock);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));

        // Starts with no data; the price and quantity precision from the base class set how many
        // decimals each row shows.
        adapter = new FastOrderAdapter(R.layout.adapter_fast_stock, null,
                getPricePrecision(), getQuantityPrecision());
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        // autoRefresh fires onRefresh, which asks the presenter for the first page.
        refreshLayout.autoRefresh();
    }

    private void onOrderItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // getItem returns null for a position out of range (including RecyclerView's -1
        // no-position value), so a click that arrives after the list changed is ignored.
        Order order = adapter.getItem(position);
        if (order != null) {
            switch (view.getId()) {
                //删除订单
                case R.id.tv_del:
                    confirmDeleteOrder(order.fastOrderId);
                    break;
                //快速入库
                case R.id.tv_fast_stock:
                    // Both stock-in buttons run the same flow; the boolean is carried through as
                    // deliveryStatus to the presenter's confirm, update and warehouse-change
                    // calls.
                    checkDeliveryStatus(order, true);
                    break;
                //待快速入库
                case R.id.tv_wait_fast_stock:
                    checkDeliveryStatus(order, false);
                    break;
                // Any other view, in practice the row root, opens the order's detail screen keyed
                // by fastOrderId.
                default:
                    Intent intent = new Intent(this, FastOrderDetailActivity.class);
                    intent.putExtra("fastOrderId", order.fastOrderId);
                    startActivity(intent);
                    break;
            }
        }
    }

    private void checkDeliveryStatus(Order order, boolean deliveryStatus) {
        // Status 2 is the value the adapter labels as sent, and it goes straight to warehouse
        // choice; any other status needs the user to accept a hint dialog first.
        if(order.deliveryStatus == 2){
            chooseWarehouseAndOrder(order, deliveryStatus);
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.delivery_status_hint));
            TwoButtonDialog twoButtonDialog = builder.build(this);
            // Back presses and taps outside cannot close the hint, so the flow goes on only
            // through its confirm button.
            twoButtonDialog.setCancelable(false);
            twoButtonDialog.setCanceledOnTouchOutside(false);
            twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    chooseWarehouseAndOrder(order, deliveryStatus);
                }
            });
            twoButtonDialog.show();
        }
    }
    private void confirmDeleteOrder(long fastOrderId) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.del_fast_order_hint));
        TwoButtonDialog twoButtonDialog = builder.build(this);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // The dialog only asks; the presenter does the deletion and anything shown
                // afterwards.
                presenter.deleteFastOrder(fastOrderId);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        twoButtonDialog.show();
    }

    private void onSupplierSelected(Order order, boolean deliveryStatus, int resultCode, Intent intent) {
        // A cancelled picker or missing result data leaves the order untouched.
        if (resultCode == RESULT_OK && intent != null) {
            byte[] bytes = intent.getByteArrayExtra("supplier");
            // The picked supplier arrives as a serialized byte array under the "supplier" extra; a
            // null result is ignored.
            Supplier supplier = (Supplier) SerializeUtil.deserialize(bytes);
            if (supplier != null) {
                // Restarts the flow with the picked supplier's id.
                presenter.updateOrder(order, supplier.supplierId, deliveryStatus);
            }
        }
    }

    private void onWarehouseActionSelected(Order order,
                                           boolean deliveryStatus,
                                           List<Warehouse> warehouseList,
                                           UsingWarehouseTransferDialog.Action action,
                                           long supplierId,
                                           long customerId,
                                           String actionName
    ) {
        switch (action) {
            case CONFIRM:
                // CONFIRM is refused until some warehouse is selected, and the dialog stays open
                // so the user can pick one.
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_in_stock_warehouse));
                } else {
                    warehouseDialog.dismiss();
                    // The warehouse is not passed here; submitOrder reads selectedWarehouse when
                    // the presenter later calls back.
                    presenter.confirmOrder(order, deliveryStatus);
                }
                break;
            // PRICE_TYPE is the dialog's picker action here; it opens the bottom list of
            // warehouses.
            case PRICE_TYPE:
                showWarehouseList(warehouseList);
                break;
            // Other actions are ignored and the dialog stays open.
            default:
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // true asks for the first page again.
        presenter.loadOrders(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // false asks the presenter for the next page.
        if (loadMoreEnabled) {
            presenter.loadOrders(false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        // Updates both the field used for submission and the label on the open dialog, then stores
        // the id as text so the next new dialog can preselect it.
        selectedWarehouse = warehouse;
        warehouseDialog.setPriceType(warehouse.warehouseName);
        LocalManager.getInstance().saveStringWithScope("local.fastOrder.warehouseId", String.valueOf(selectedWarehouse.warehouseId), false);
    }

    private void reloadOnConfirm(OneButtonDialog alert, View view) {
        // Reloads the first page before closing, so the list is refreshed after any error dialog.
        presenter.loadOrders(true);
        alert.dismiss();
    }

    /**
     * 轮询到快速入库的状态
     */
    private void pollOrderStatus(FastOrderResponse fastOrderResponse) {
        // The poll runs 500 ms after it was scheduled, so it checks the presenter before using it.
        if (presenter != null) {
            presenter.loadFastOrder(fastOrderResponse.fastOrderId);
        }
    }

    @Override
    public boolean needsInjection() {
        // createPresenter returns the injected field, so this activity needs injection to have a
        // presenter.
        return true;
    }

    @Override
    protected FastOrderPresenter createPresenter() {
        return presenter;
    }

    private void chooseSupplier(Order order, boolean deliveryStatus) {
        Intent intent = new Intent(this, SupplierListActivity.class);
        intent.putExtra("select_supplier", true);
        // The lambda captures order and deliveryStatus, so the result is applied to the order that
        // started the pick.
        ActivityLauncher.withFragmentActivity(this).startForResult(intent,
                ((resultCode, data) -> onSupplierSelected(order, deliveryStatus, resultCode, data)));
    }

    public void chooseWarehouseAndOrder(Order order, boolean deliveryStatus) {
        // In single-warehouse mode the corporation's default warehouse is used without asking.
        if(!KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouseEnabled()){
            selectedWarehouse = KpApp.getAppComponent().getDataManager().getCorporationManager().getDefaultWarehouse();
            presenter.confirmOrder(order, deliveryStatus);
        } else {
            List<Warehouse> warehouseList = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouseList(true);
            // An empty or null list means there is no warehouse to stock into, so the flow stops
            // with a toast.
            if(warehouseList == null || warehouseList.size() == 0){
                showToastRes(R.string.can_not_order);
                return;
            }
            // With exactly one warehouse there is nothing to choose, so it is confirmed at once.
            if(warehouseList.size() == 1){
                selectedWarehouse = warehouseList.get(0);
                presenter.confirmOrder(order, deliveryStatus);
                return;
            }
            // Preselection runs only when the dialog is first built; later calls keep
            // selectedWarehouse as it was.
            if (warehouseDialog == null) {
                long warehouseId = Long.parseLong(LocalManager.getInstance().getStringOrDefaultWithScope("local.fastOrder.warehouseId", false, "0"));
                // Example: stored 7 and list ids 3, 7, 9 select warehouse 7; stored 5 with the
                // same list falls back to 3, the first entry; stored 0 (nothing saved) also picks
                // 3.
                if(warehouseId == 0){
                    selectedWarehouse = warehouseList.get(0);
                    warehouseList.get(0).selected = true;
                } else {
                    boolean ifWarehouseUseAble = false;
                    // The loop does not break, so if ids repeat, the last match becomes
                    // selectedWarehouse and more than one entry may be flagged.
                    for (Warehouse warehouse : warehouseList) {
                        if (warehouseId == warehouse.warehouseId) {
                            warehouse.selected = true;
                            selectedWarehouse = warehouse;
                            ifWarehouseUseAble = true;
                        }
                    }
                    if(!ifWarehouseUseAble){
                        selectedWarehouse = warehouseList.get(0);
                        warehouseList.get(0).selected = true;
                    }
                }
                warehouseDialog = new UsingWarehouseTransferDialog(activity);
                warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
                warehouseDialog.setTitleAndHint(getString(R.string.please_choose_in_stock_warehouse),
                        "",
                        getString(R.string.please_choose_in_stock_warehouse));
            }
            // 每次都绑定当前点击的订单
            warehouseDialog.setActionListener((action, supplierId, customerId, actionName) -> onWarehouseActionSelected(order, deliveryStatus, warehouseList, action, supplierId, customerId,actionName));
            warehouseDialog.show();
        }
    }

    private void showOrderSucceed(FastOrderResponse fastOrderResponse) {
        progressDialog.dismiss();
        StringBuilder builder = new StringBuilder(getString(R.string.fast_order_succeed));

        // Each part is added only when it is nonzero or non-null, so a response with zero balance,
        // zero count and no error shows just the base success text.
        if (fastOrderResponse.balance != 0) {
            builder.append(String.format(getString(R.string.fast_order_succeed1),
                    NumberFormatUtil.formatWithSymbol(fastOrderResponse.balance, getPricePrecision())));
        }
        if (fastOrderResponse.count != 0) {
            builder.append(String.format(getString(R.string.fast_order_succeed2), fastOrderResponse.count));
        }
        if (fastOrderResponse.errorInfo != null) {
            builder.append(fastOrderResponse.errorInfo);
        }
        OneButtonDialog.ButtonDialogBuilder dialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        dialogBuilder.setTitleText(builder.toString());
        dialogBuilder.setBottomText(getString(R.string.sure));
        OneButtonDialog alert = dialogBuilder.build(this);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        // Unlike showErrorDialog, confirming here only closes the dialog and does not reload.
        alert.setClickListener(view -> alert.dismiss());
        alert.show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void submitOrder(long orderId, long supplierId, boolean deliveryStatus) {
        // selectedWarehouse must already be set by chooseWarehouseAndOrder or the list picker.
        presenter.changeWarehouse(orderId, supplierId, selectedWarehouse, deliveryStatus);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void showWarehouseList(List<Warehouse> warehouseList) {
        BottomListDialog warehouseListDialog = new BottomListDialog(activity, warehouseList,
                getString(R.string.please_choose_in_stock_warehouse),
                R.style.BottomDialog);
        // The cast gives the method reference a generic listener type of Warehouse.
        warehouseListDialog.setOnSelectListener((BottomListDialog.OnItemSelectListener<Warehouse>) this::onWarehouseSelected);
        warehouseListDialog.show();
    }

    public void showSupplierErrorDialog(boolean deliveryStatus, Order order, long supplierId) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.add_supplier_error));
        builder.setConfirmText(getString(R.string.yes));
        builder.setCancelText(getString(R.string.cancel_in_stock));
        TwoButtonDialog twoButtonDialog = builder.build(this);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                presenter.updateOrder(order, supplierId, deliveryStatus);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        twoButtonDialog.show();
    }

    public void retryOrder(boolean isFirstDelivery, long supplierId, Order order) {
        // Public entry that only reorders its arguments into submitOrder.
        submitOrder(order.fastOrderId, supplierId, isFirstDelivery);
    }

    public void showOrderList(List<Order> orders, int orderTotal, boolean hasMore) {
        // The local flag and the layout's load-more switch both follow hasMore, so load-more is
        // turned off on the last page.
        this.loadMoreEnabled = hasMore;
        refreshLayout.setEnableLoadMore(hasMore);
        finishRefreshing();
        tvOrderCountTitle.setText(String.format(getString(R.string.common_order_count_title), String.valueOf(orderTotal)));
        // setNewData replaces the whole list, so each call must carry every order that should be
        // shown.
        adapter.setNewData(orders);
    }

    /**
     * 结束刷新和上拉加载
     */
    public void finishRefreshing() {
        // A delay of 0 stops both indicators at once, whichever gesture started the load.
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    public void showProgress() {
        // The dialog and its two views are looked up once and reused for later jobs.
        if (progressDialog == null) {
            progressDialog = LoadingDialogs.createProgressDialog(this, false);
            progressBar = progressDialog.findViewById(R.id.progress);
            progressText = progressDialog.findViewById(R.id.tv_progress);
        }
        // Each new job starts the bar and the label from 0%.
        progressBar.setProgress(0);
        progressText.setText(String.format("%s%s", 0, "%"));
        progressDialog.show();
    }

    public void showGoEditProductDialog(String validateProduct, long fastOrderId) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(validateProduct);
        // The labels are swapped against the callbacks: the confirm button shows cancel_in_stock
        // and does nothing, while the cancel button shows go_edit and opens the product screen.
        builder.setConfirmText(getString(R.string.cancel_in_stock));
        builder.setCancelText(getString(R.string.go_edit));
        TwoButtonDialog twoButtonDialog = builder.build(this);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {

            }

            @Override
            public void onCancel(View view) {
                // Hands this fast order's id to the product screen.
                AddProductActivity.launch(activity, fastOrderId, "", false, false);
            }
        });
        twoButtonDialog.show();
    }


    public void showErrorDialog(String errorInfo) {
        OneButtonDialog.ButtonDialogBuilder dialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        dialogBuilder.setTitleText(errorInfo);
        dialogBuilder.setBottomText(getString(R.string.sure));
        OneButtonDialog alert = dialogBuilder.build(this);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        // Confirming reloads the first page and then closes the dialog.
        alert.setClickListener(view -> reloadOnConfirm(alert, view));
        alert.show();
    }

    public void onSupplierValidated(boolean validateSuccessful, boolean deliveryStatus, long supplierId, Order order) {
        if (validateSuccessful) {
            // A valid supplier goes straight to the warehouse change with the selectedWarehouse
            // already chosen.
            submitOrder(order.fastOrderId, supplierId, deliveryStatus);
        } else {
            //弹窗询问是否自动创建一个供应商
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.validate_supplier_hint));
            builder.setCancelText(getString(R.string.decorrelation));
            builder.setConfirmText(getString(R.string.create_file));
            TwoButtonDialog twoButtonDialog = builder.build(this);
            // The confirm button (create_file) passes the order to presenter.saveOrder; the cancel
            // button (decorrelation) opens the supplier picker, whose result restarts the flow
            // through updateOrder.
            twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    presenter.saveOrder(order, deliveryStatus);
                }

                @Override
                public void onCancel(View view) {
                    chooseSupplier(order, deliveryStatus);
                }

            });
            twoButtonDialog.show();
        }
    }

    public void handleFastOrderResponse(FastOrderResponse fastOrderResponse) {
        // Status 1 polls again, 2 shows the success dialog and 3 shows an error toast; any other
        // value does nothing and schedules no further poll.
        if (fastOrderResponse.enterStatus == 1) {
            //repoll
            if (progressBar != null) {
                progressBar.setProgress(fastOrderResponse.progress);
                progressText.setText(String.format("%s%s", fastOrderResponse.progress, "%"));
            }
            // Each status-1 response schedules exactly one poll 500 ms later, registered with
            // addDisposable, so polling goes on until some other status arrives.
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> {
                pollOrderStatus(fastOrderResponse);
            }, 500L));
        } else if (fastOrderResponse.enterStatus == 2) {
            showOrderSucceed(fastOrderResponse);
        } else if (fastOrderResponse.enterStatus == 3) {
            progressDialog.dismiss();
            // The server's errorInfo is shown when present; otherwise a generic failure message is
            // used.
            showToast(!TextUtils.isEmpty(fastOrderResponse.errorInfo) ? fastOrderResponse.errorInfo :
                    getString(R.string.fast_order_error));
        }
    }

    public void refreshOrderItem(long orderId, int updatedPosition, boolean removeOrderForDotIndex) {
        // A removal rebuilds the title from the items still shown: with 5 items the count given is
        // 4, and an empty list gives 0 instead of -1.
        if(removeOrderForDotIndex){
            int pos = adapter.getItemCount() -1;
            if(pos < 0){
                pos = 0;
            }
            showOrderList(adapter.getData(), pos, loadMoreEnabled);
        } else {
            // Otherwise the rows are redrawn from the adapter's current data.
            adapter.notifyDataSetChanged();
        }
    }
}
