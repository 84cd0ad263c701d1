/*
 * Shows one fast stock order: header fields come from an Order passed to setOrder, and a paged,
 * pull-to-refresh product list comes through onProductsLoaded. The two save buttons run the same
 * submit chain and differ only in the audit flag. That chain is an optional delivery-status
 * confirmation, then a warehouse choice (the default, the only one, or one picked in a dialog that
 * remembers the last id), then presenter.auditOrder. Public methods such as
 * checkSupplierThenSubmit, showAddSupplierError and onFastOrderProgress continue the chain with
 * supplier checks, error dialogs and progress reporting. The order and selectedWarehouse fields
 * are the state every step reads.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailProductAdapter;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.LoadingDialogs;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class FastOrderDetailActivity extends BasePerfectActivity<FastOrderDetailPresenter> {

    /**
     * Key under which the last picked in-stock warehouse id is stored as a string. A stored "0"
     * (the default when nothing is saved) makes submitOrder fall back to the first warehouse.
     */
    private static final String ORDER_END_FIRSTID = "local.fastOrder.warehouseId";
    @Inject
    DataManager dataManager;
    @Inject
    FastOrderDetailPresenter presenter;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.tv_user_name_and_phone)
    TextView tvUserNameAndPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_handler_person)
    TextView tvHandlerPerson;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_handler_person)
    LinearLayout llHandlerPerson;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_store_name)
    LinearLayout llStoreName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    /**
     * Created in initData. initListeners registers the item click listener on it, so that step
     * needs initData to have run first.
     */
    private StockOrderDetailProductAdapter productAdapter;
    /**
     * Read from the "fastOrderId" extra, defaulting to 0. Every load, delete and warehouse change
     * request uses it.
     */
    private long fastOrderId;
    /**
     * Set by each onProductsLoaded call and read by onLoadMore to decide whether another page is
     * requested.
     */
    private boolean hasMore;
    /**
     * Set only by setOrder. fillOrderInfo, the save chain and the supplier steps all dereference
     * it, so they need setOrder to have been called first.
     */
    private Order order;
    /**
     * Built on the first multi-warehouse submit and reused afterwards. Its preselection therefore
     * runs only once per screen.
     */
    private UsingWarehouseTransferDialog warehouseDialog;
    /**
     * Warehouse passed to changeWarehouse. It is set by the defaults in submitOrder or by a pick
     * in the list dialog.
     */
    private Warehouse selectedWarehouse;

    /**
     * Created lazily by showProgressDialog. progressBar and tvProgress are its child views and
     * stay null until then, which is why onFastOrderProgress checks progressBar before updating.
     */
    private Dialog progressDialog;
    private TextView tvProgress;
    private ProgressBar progressBar;

    @Override
    protected FastOrderDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        // Defaults to 0 when the extra is missing.
        fastOrderId = getIntent().getLongExtra("fastOrderId", 0);
    }

    @Override
    protected void initListeners() {
        productAdapter.setOnItemClickListener(this::onProductItemClick);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_fast_order_detail);
        // Starts with no rows; rows arrive through onProductsLoaded.
        productAdapter = new StockOrderDetailProductAdapter(null, 2);
        rvProduct.setLayoutManager(new LinearLayoutManager(activity));
        rvProduct.setHasFixedSize(true);
        rvProduct.setItemAnimator(new DefaultItemAnimator());
        // Adds an 8dp gap between the vertically stacked product rows.
        rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_8),
                LinearLayout.VERTICAL));
        rvProduct.setAdapter(productAdapter);
        initRefreshLayout();

        // The header and the product list are requested together. Here the list load passes true,
        // the same value onRefresh uses, while load-more passes false.
        presenter.loadOrder(fastOrderId);
        presenter.loadProducts(fastOrderId, true);
        // Whether the audit-save button is shown depends on an authority check with these fixed
        // arguments.
        AuthorityUtils.updateVisibilityByAuthority(3, 64, tvSave);
    }

    /**
     * Stores the loaded order and redraws every header field from it.
     */
    public void setOrder(Order order) {
        this.order = order;
        fillOrderInfo();
    }

    private void fillOrderInfo() {
        // The company line shows corpName only when the contact name is non-empty. Because no
        // branch sets it back to VISIBLE, once hidden it stays hidden on later setOrder calls.
        if (!TextUtils.isEmpty(order.cloudStoreContactName)) {
            tvCompany.setText(order.corpName);
        } else {
            tvCompany.setVisibility(View.GONE);
        }
        // The phone is appended after a space only when present: contact "A" with phone "123"
        // gives "A 123", and with an empty phone gives "A".
        tvUserNameAndPhone.setText(TextUtils.isEmpty(order.cloudStoreContactPhone)
                ? order.cloudStoreContactName : String.format("%s %s", order.cloudStoreContactName,
                order.cloudStoreContactPhone));
        if (TextUtils.isEmpty(order.corpAddress)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(order.corpAddress);
        }
        String text;
        // Four cases set the order number text. Source 2 with no number shows the cloud-order
        // label alone. Source 2 with a number formats the number together with that label. Any
        // other source with a number shows the bare number. Everything else shows an empty string.
        if (order.source == 2 && TextUtils.isEmpty(order.orderNum)) {
            text = getString(R.string.cloud_order);
        } else if (order.source == 2 && !TextUtils.isEmpty(order.orderNum)) {
            text = String.format(getString(R.string.space_format), order.orderNum, getString(R.string.cloud_order));
        } else if (order.source != 2 && !TextUtils.isEmpty(order.orderNum)) {
            text = order.orderNum;
        } else {
            text = "";
        }
        tvOrderNumber.setText(text);
        // Creation time is shown to minute precision.
        tvTime.setText(DateUtil.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));

        // The handler row is shown if any one condition holds: a follow id is set, a follow name
        // is set, the low bit of orderStatus is clear, or deliveryStatus is non-zero. For example,
        // orderStatus 6 gives 6 & 1 = 0, so the row shows even without a handler.
        if (order.followId > 0 || !TextUtils.isEmpty(order.followName)
                || (order.orderStatus & 1) == 0 || order.deliveryStatus != 0) {
            llHandlerPerson.setVisibility(View.VISIBLE);
            tvHandlerPerson.setText(order.followName);
        } else {
            llHandlerPerson.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.storeName)) {
            tvStoreName.setText(order.storeName);
            llStoreName.setVisibility(View.VISIBLE);
        } else {
            llStoreName.setVisibility(View.GONE);
        }
        // 备注
        if (TextUtils.isEmpty(order.remark)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(order.remark);
        }
    }

    /**
     * Both save buttons enter the same chain; tv_save passes audit = true and tv_save1 passes
     * false.
     */
    @OnClick({R.id.tv_save, R.id.tv_delete, R.id.tv_save1})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                checkDeliveryThenSave(true);
                break;
            case R.id.tv_delete:
                deleteOrder();
                break;
            case R.id.tv_save1:
                checkDeliveryThenSave(false);
                break;
        }
    }

    /**
     * Deletion happens only on confirm; cancel just closes the dialog.
     */
    private void deleteOrder() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.del_fast_order_hint));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
                presenter.deleteFastOrder(fastOrderId);
            }
        });
        dialog.show();
    }

    /**
     * Opens the spec screen for a product row. It returns early when the first detail has no
     * elements and there is no batch info or no further batches.
     */
    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend item = productAdapter.getItem(position);
        // Reads details.get(0), so every row's product needs at least one detail.
        if (item.saleProduct.details.get(0).elements.size() == 0) {
            SaleOrderData.ProductBatchInfo batchInfo = item.saleProduct.productBatchInfo;
            if (batchInfo == null || !batchInfo.hasMore) {
                return;
            }
        }
        // Clears the SKU models on the adapter's own item before serializing, so the intent extra
        // carries no SKU list.
        item.product.productSkuModels = null;
        Intent intent = new Intent(activity, FastStockOrderProductSpecActivity.class);
        intent.putExtra("product", SerializeUtil.serialize(item));
        startActivity(intent);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout layout) {
        presenter.loadProducts(fastOrderId, true);
    }

    /**
     * With no further page the spinner is stopped at once, because no request will arrive to
     * finish it.
     */
    private void onLoadMore(RefreshLayout layout) {
        if (hasMore) {
            presenter.loadProducts(fastOrderId, false);
        } else {
            layout.finishLoadMore();
        }
    }

    /**
     * hasMore is stored before the spinners stop, and the list is then replaced with the given
     * products.
     */
    public void onProductsLoaded(List<ProductExtend> products, int pageNum, boolean hasMore) {
        this.hasMore = hasMore;
        resetRefreshState();
        productAdapter.setNewData(products);
    }

    public void resetRefreshState() {
        // A delay of 0 stops both the load-more and the refresh indicators immediately.
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    /**
     * A pick in this list goes to onWarehouseSelected, which updates the open warehouse dialog.
     */
    private void showWarehouseList(List<Warehouse> shops) {
        BottomListDialog dialog = new BottomListDialog<>(activity, shops, getString(R.string.please_choose_in_stock_warehouse), R.style.BottomDialog);
        dialog.setOnSelectListener((BottomListDialog.OnItemSelectListener<Warehouse>) (position, entity) -> onWarehouseSelected(position, entity));
        dialog.show();
    }

    /**
     * A valid supplier submits straight away. Otherwise the user chooses between two paths: the
     * cancel button saves the order through saveOrder, and the confirm button opens the supplier
     * picker.
     */
    public void checkSupplierThenSubmit(long supplierId, boolean supplierValid, boolean audit) {
        if (supplierValid) {
            submitFastOrder(supplierId, audit);
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.validate_supplier_hint));
            builder.setCancelText(getString(R.string.create_file));
            builder.setConfirmText(getString(R.string.decorrelation));
            TwoButtonDialog dialog = builder.build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onCancel(View view) {
                    presenter.saveOrder(order, audit);
                }

                @Override
                public void onConfirm(View view) {
                    selectSupplier(audit);
                }
            });
            dialog.show();
        }
    }

    /**
     * The audit flag is captured in the result callback so the chosen supplier is submitted with
     * the same mode.
     */
    private void selectSupplier(boolean audit) {
        Intent intent = new Intent(this, SupplierListActivity.class);
        intent.putExtra("select_supplier", true);
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, (result, data) -> onSupplierPicked(audit, result, data));
    }

    private void onSupplierPicked(boolean audit, int result, Intent data) {
        // Cancelled results, a missing intent, or a supplier that does not deserialize all end
        // here with no request.
        if (result == Activity.RESULT_OK && data != null) {
            Supplier supplier = (Supplier) SerializeUtil.deserialize(data.getByteArrayExtra("supplier"));
            if (supplier != null) {
                presenter.updateOrderStatus(order, supplier.supplierId, audit);
            }
        }
    }

    /**
     * The dialog is created on the first call. Every call resets the bar to 0 and the text to
     * "0%".
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = LoadingDialogs.createProgressDialog(FastOrderDetailActivity.this, false);
            progressBar = progressDialog.findViewById(R.id.progress);
            tvProgress = progressDialog.findViewById(R.id.tv_progress);
        }
        progressBar.setProgress(0);
        tvProgress.setText(String.format("%s%s", 0, "%"));
        progressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onBackRequested() {
        onBackPressed();
    }

    /**
     * A deliveryStatus of 2 submits directly. Any other value first requires a confirmation that
     * back and outside touches cannot dismiss.
     */
    private void checkDeliveryThenSave(boolean audit) {
        if (order.deliveryStatus == 2) {
            submitOrder(audit);
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.delivery_status_hint));
            TwoButtonDialog dialog = builder.build(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    submitOrder(audit);
                }
            });
            dialog.show();
        }
    }

    public void onCancelBack() {
        onBackPressed();
    }

    /**
     * With a single-warehouse corporation the default warehouse is used without asking. Otherwise
     * an empty list blocks the order with a toast, a one-item list is used directly, and a longer
     * list opens the picker dialog.
     */
    public void submitOrder(boolean audit) {
        if (!dataManager.getCorporationManager().isMultiWarehouse()) {
            selectedWarehouse = dataManager.getCorporationManager().getDefaultWarehouse();
            presenter.auditOrder(order, audit);
        } else {
            List<Warehouse> warehouseList = dataManager.getCorporationManager().getWarehouseList(true);
            if (warehouseList == null || warehouseList.size() == 0) {
                showToastRes(R.string.can_not_order);
            } else {
                if (warehouseList.size() == 1) {
                    selectedWarehouse = warehouseList.get(0);
                    presenter.auditOrder(order, audit);
                    return;
                }
                // Preselection runs only when the dialog is first built. On later calls the dialog
                // keeps whatever warehouse was chosen before.
                if (warehouseDialog == null) {
                    String warehouseId = LocalManager.getInstance().getStringOrDefaultWithScope(ORDER_END_FIRSTID, false, "0");
                    // The stored value is written only by onWarehouseSelected with String.valueOf,
                    // so it parses. For example, a stored "0" picks the first warehouse, a stored
                    // 17 that matches an entry picks that entry, and a 17 that is no longer in the
                    // list falls back to the first.
                    long lastwarehouseId = Long.parseLong(warehouseId);
                    if (lastwarehouseId == 0) {
                        selectedWarehouse = warehouseList.get(0);
                        warehouseList.get(0).selected = true;
                    } else {
                        boolean isHasWarehouse = false;
                        // The loop has no break, so if two entries share the stored id the last
                        // one becomes selectedWarehouse.
                        for (Warehouse warehouse : warehouseList) {
                            if (lastwarehouseId == warehouse.warehouseId) {
                                warehouse.selected = true;
                                isHasWarehouse = true;
                                selectedWarehouse = warehouse;
                            }
                        }
                        if (!isHasWarehouse) {
                            selectedWarehouse = warehouseList.get(0);
                            warehouseList.get(0).selected = true;
                        }
                    }
                    warehouseDialog = new UsingWarehouseTransferDialog(activity);
                    // The dialog shows the name of the currently selected warehouse.
                    warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
                    warehouseDialog.setTitleAndHint(getString(R.string.please_choose_in_stock_warehouse), "", getString(R.string.please_choose_in_stock_warehouse));
                }
                // The listener is replaced on every call so it captures this call's audit flag and
                // warehouse list.
                warehouseDialog.setActionListener((action, firstId, secondId, extra) -> onWarehouseDialogAction(audit, warehouseList, action, firstId, secondId, extra));
                warehouseDialog.show();
            }
        }
    }

    /**
     * Updates the shared selection and the dialog label, then persists the id so the next screen
     * preselects it.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
        LocalManager.getInstance().saveStringWithScope(ORDER_END_FIRSTID, String.valueOf(selectedWarehouse.warehouseId), false);
    }

    /**
     * PRICE_TYPE opens the warehouse list. CONFIRM needs a selected warehouse, closes the dialog
     * and sends the audit request.
     */
    private void onWarehouseDialogAction(boolean audit, List warehouseList, UsingWarehouseTransferDialog.Action action, long firstId, long secondId, String extra) {
        switch (action) {
            case PRICE_TYPE:
                showWarehouseList(warehouseList);
                break;
            case CONFIRM:
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_in_stock_warehouse));
                    return;
                }
                warehouseDialog.dismiss();
                presenter.auditOrder(order, audit);
                break;
            default:
                break;
        }
    }

    /**
     * Submits with the given supplier without the validity check done in checkSupplierThenSubmit.
     */
    public void submitWithSupplier(long supplierId, boolean audit) {
        submitFastOrder(supplierId, audit);
    }

    /**
     * Sends the warehouse change using the current selectedWarehouse, so it relies on the
     * warehouse step having set it.
     */
    private void submitFastOrder(long supplierId, boolean audit) {
        presenter.changeWarehouse(fastOrderId, supplierId, selectedWarehouse, audit);
    }

    /**
     * Cancel only closes the dialog. Confirm opens the product editor for productId.
     */
    public void showEditProductDialog(String error, long productId) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(error);
        builder.setCancelText(getString(R.string.cancel_in_stock));
        builder.setConfirmText(getString(R.string.go_edit));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
                AddProductActivity.launch(activity, productId, "", false, false);
            }
        });
        dialog.show();
    }

    /**
     * The dialog cannot be dismissed any other way than its button, and confirming also leaves the
     * screen.
     */
    public void showMessageDialog(String error) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(error);
        builder.setBottomText(getString(R.string.sure));
        OneButtonDialog dialog = builder.build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(view -> onErrorDialogConfirm(dialog, view));
        dialog.show();
    }

    private void onErrorDialogConfirm(OneButtonDialog dialog, View view) {
        dialog.dismiss();
        onBackPressed();
    }

    /**
     * The cancel-side button retries updateOrderStatus with the same supplier and audit flag. The
     * confirm-side button only closes the dialog.
     */
    public void showAddSupplierError(boolean audit, long supplierId) {
        TwoButtonDialog.Builder data = new TwoButtonDialog.Builder();
        data.setContent(getString(R.string.add_supplier_error));
        data.setCancelText(getString(R.string.yes));
        data.setConfirmText(getString(R.string.cancel_in_stock));
        TwoButtonDialog dialog = data.build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View view) {
                presenter.updateOrderStatus(order, supplierId, audit);
            }

            @Override
            public void onConfirm(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Status 1 updates the bar and text and re-polls after 500 ms; for example, progress 40 shows
     * "40%". Status 2 shows the success summary. Status 3 closes the progress dialog and toasts
     * the server error or a default message. Any other status does nothing.
     */
    public void onFastOrderProgress(FastOrderResponse res) {
        if (res.enterStatus == 1) {
            if (progressBar != null) {
                progressBar.setProgress(res.progress);
                tvProgress.setText(String.format("%s%s", res.progress, "%"));
            }
            // The delayed poll is registered through addDisposable.
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> pollFastOrderResult(res), 500));
        } else if (res.enterStatus == 2) {
            showSucceedDialog(res);
        } else if (res.enterStatus == 3) {
            progressDialog.dismiss();
            showToast(!TextUtils.isEmpty(res.errorInfo) ? res.errorInfo : getString(R.string.fast_order_error));
        }
    }

    private void pollFastOrderResult(FastOrderResponse res) {
        // Requests the order's current status again; the result comes back through
        // onFastOrderProgress.
        if (presenter != null) presenter.loadFastOrderDetail(res.fastOrderId);
    }

    /**
     * Builds the message from the base text and appends optional parts. A non-zero balance is
     * added with price precision, a non-zero count is added, and errorInfo is appended when it is
     * not null. With a balance of 0 and a count of 3, only the count part is added.
     */
    private void showSucceedDialog(FastOrderResponse res) {
        progressDialog.dismiss();
        StringBuilder text = new StringBuilder(getString(R.string.fast_order_succeed));
        if (res.balance != 0) {
            text.append(String.format(getString(R.string.fast_order_succeed1), NumberFormatUtil.formatWithSymbol(res.balance, getPricePrecision())));
        }
        if (res.count != 0) {
            text.append(String.format(getString(R.string.fast_order_succeed2), res.count));
        }
        if (res.errorInfo != null) {
            text.append(res.errorInfo);
        }
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(text.toString());
        builder.setBottomText(getString(R.string.sure));
        OneButtonDialog dialog = builder.build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(view -> onSucceedDialogConfirm(dialog, view));
        dialog.show();
    }

    /**
     * Confirming the success message also leaves the screen.
     */
    private void onSucceedDialogConfirm(OneButtonDialog dialog, View view) {
        dialog.dismiss();
        onBackPressed();
    }
}
