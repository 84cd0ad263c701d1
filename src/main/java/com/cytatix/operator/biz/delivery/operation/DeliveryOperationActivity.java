/*
 * Screen where an operator picks how much of each product line of a delivery task to deliver or
 * return, from a chosen warehouse, and submits the result as a delivery order. initViews asks the
 * presenter to load the task by id, and setDeliveryData fills the header, picks the warehouse,
 * builds the sort popup and sorts the list. Selections change through select-all, per-product edit
 * screens, the batch dialog and barcode scans, and updateSummary then recomputes the footer
 * totals. Work over the whole list runs through EventDispatcher.postWork and posts its UI refresh
 * back with postMain. productList, warehouse, sortKey and the selection totals are shared across
 * all of these paths.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.ActivityUtil;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.RecyclerScroller;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.specificBatches.DeliveryBatchesDialog;
import com.branovo.operator.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 发货操作页
 */
public class DeliveryOperationActivity extends ScanPerfectActivity<DeliveryOperationPresenter>
        implements KeyEventHandler.ScanDataListener {

    /**
     * Supplies the corporation settings, the print manager and the default warehouse used across
     * this screen.
     */
    @Inject
    DataManager dataManager;

    /**
     * Injected instance that createPresenter hands to the base class; loading, sorting, searching,
     * saving and cancelling all go through it.
     */
    @Inject
    DeliveryOperationPresenter presenter;

    /**
     * Its isModule4Enabled result decides whether the express-input entry is shown at all.
     */
    @Inject
    ModuleChecker expressFeature;

    @BindView(R.id.action_bar)
    SimpleActionBar actionBar;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_order_number_title)
    TextView tvOrderNumberTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.ll_customer_phone)
    LinearLayout llCustomerPhone;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.ll_order_batch)
    LinearLayout llOrderBatch;
    @BindView(R.id.tv_order_batch)
    TextView tvOrderBatch;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_sale_remark)
    ScrollRecyclerView rvSaleRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.rv_distribution)
    ScrollRecyclerView rvDistribution;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;

    @BindView(R.id.tv_product_count_title)
    TextView tvProductCountTitle;
    @BindView(R.id.ll_deliver)
    LinearLayout llDeliver;
    @BindView(R.id.tv_total_qty)
    TextView tvTotalQty;
    @BindView(R.id.ll_sales_return)
    LinearLayout llSalesReturn;
    @BindView(R.id.tv_sales_return_total_qty)
    TextView tvSalesReturnTotalQty;

    @BindView(R.id.tv_select_warehouse)
    TextView tvSelectWarehouse;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;
    /**
     * Built only in initWarehouse when the warehouse list is non-empty, so it stays null otherwise
     * and the ll_warehouse click checks for that.
     */
    private SelectListPopup<Warehouse> warehousePopup;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Built by initFilterPopup once data arrives; the ll_filter click rebuilds it if it is still
     * null.
     */
    private SelectListPopup<SortableOptionItem> filterPopup;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_product_total_count)
    TextView tvProductTotalCount;
    /**
     * Search bar container, shown by the action bar's right button and hidden again by
     * iv_search_back.
     */
    @BindView(R.id.ll_select)
    LinearLayout llSearch;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;

    @BindView(R.id.tv_product_qty)
    TextView tvProductQty;
    @BindView(R.id.tv_sales_return_qty)
    TextView tvSalesReturnQty;

    @BindView(R.id.cb_cloud_print)
    CheckBox cbCloudPrint;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;

    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @BindView(R.id.hint)
    TextView hint;

    @BindView(R.id.tv_input_express)
    TextView tvInputExpress;

    /**
     * Starts as the task passed in the intent and is replaced by the loaded task in
     * setDeliveryData; initViews and onPostInit both stop early while it is null.
     */
    private Delivery delivery;
    /**
     * Full list of the task's product lines, which holds the selection state that submitDelivery
     * reads. The adapter may show a filtered or re-sorted list instead, so code that works from an
     * adapter position looks lines up here by saleProductId.
     */
    private List<DvyProductExtend> productList;
    private DeliveryOperationAdapter adapter;
    private RecyclerScroller scrollHelper;

    /**
     * Set only when the order has a batch delivery type and at least one line carries the batch
     * flag. Once set, select-all is disabled and warehouse switches need confirmation.
     */
    private boolean batchDelivery;               //是否是分批发货
    /**
     * Number of distinct product ids that have a non-zero selected quantity, as last computed by
     * updateSummary.
     */
    private int selectedProductCount;
    /**
     * Sum of positive selected quantities, meaning goods going out.
     */
    private double selectedQuantity;
    /**
     * Sum of the magnitudes of negative selected quantities, meaning goods coming back.
     */
    private double returnQuantity;
    /**
     * Remaining quantity still to deliver, summed in bindDeliveryInfo from should minus real on
     * each detail.
     */
    private double totalDeliverQuantity;
    private double totalSalesReturnQuantity;
    /**
     * Subtitle of the active sort option. It defaults to "productName" and is sent with the order
     * request.
     */
    private String sortKey;
    private OrderDetailRemarkImageAdapter remarkImageAdapter, distributionImageAdapter;
    /**
     * Timestamp for the one-second guard in onItemClick against opening an edit screen twice.
     */
    private long lastClickTime;
    /**
     * When true, select-all skips lines whose SKU has no stock in the current warehouse.
     */
    private boolean stockCheckEnabled;
    /**
     * Warehouse whose stock is checked and which the order is created against; submitDelivery and
     * showBatchSelect dereference it without a null check.
     */
    private Warehouse warehouse;

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Hands this activity over as the scan listener, so each barcode arrives in onData.
     */
    @Override
    public KeyEventHandler.ScanDataListener defaultScanCallback() {
        return this;
    }

    /**
     * Returns the injected presenter rather than building a new one.
     */
    @Override
    protected DeliveryOperationPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        // Task sent by the caller as serialized bytes under "Delivery". If it cannot be
        // deserialized it stays null, and the screen then closes in initViews.
        delivery = SerializeUtil.deserialize(getIntent().getByteArrayExtra("Delivery"));
    }

    @Override
    protected void onPostInit() {
        // Same guard as in initViews, because a null task means the screen is already finishing.
        if (delivery == null) {
            return;
        }
        actionBar.setRightOnClickListener(v -> onSearchClick(v));

        // Uses the adapter created in initViews; the click position indexes the adapter's current
        // list.
        adapter.setListener((view, position) -> onItemClick(view, position));

        cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));

        // Each text change searches the full productList, not the list currently shown.
        // productList is still null until setDeliveryData has run.
        etSearch.setDelayTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.searchProducts(productList, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initViews() {
        // Finish before setContentView so that no view work runs against a missing task.
        if (delivery == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_ship_operation);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // The adapter formats quantities with the same precision that the footer totals use.
        adapter = new DeliveryOperationAdapter(this, getQuantityPrecision());
        recyclerView.setAdapter(adapter);
        // Used by scrollToBarcodeMatch to bring a scanned product into view.
        scrollHelper = new RecyclerScroller(recyclerView, true, DeliveryOperationActivity.this);

        tvInputExpress.setVisibility(expressFeature.isModule4Enabled() ? View.VISIBLE : View.GONE);

        // Asks the presenter to load the task by its id.
        presenter.loadDelivery(delivery.dvyTaskId);

        // Tests the bit with mask (int) Math.pow(2, 3) = 8 in the corporation module flag. For
        // example, a flag of 12 gives 12 & 8 = 8, so stock checks are on; a flag of 4 gives 0, so
        // they are off.
        stockCheckEnabled = (dataManager.getCorporationManager().getCorpSetting().getModuleFlag() & (int) Math.pow(2, 3)) != 0;
    }

    /**
     * Fills the screen from the loaded task. Batch detection runs before the adapter gets the
     * list, and initWarehouse runs before the sort because the sort takes the warehouse id.
     * initFilterPopup needs sortKey, which is set first.
     */
    public void setDeliveryData(Delivery delivery, SortEntity sortEntity, List<DvyProductExtend> productList) {
        this.delivery = delivery;
        this.productList = productList;

        sortKey = delivery.sortKey;
        if (TextUtils.isEmpty(sortKey)) {
            sortKey = "productName";
        }

        // The batch flag is mask 1 of batchStatus. For example, a batchStatus of 3 has that bit,
        // so one such line is enough to turn on batch mode.
        if (delivery.orderExtendEntity != null && delivery.orderExtendEntity.batchDeliveryType != 0) {
            for (DvyProductExtend dvyProductExtend : productList) {
                if ((dvyProductExtend.productDetail.batchStatus & (int) Math.pow(2, 0)) != 0) {
                    batchDelivery = true;
                    cbAllSelect.setEnabled(false);
                    break;
                }
            }
        }

        adapter.setProducts(productList);

        bindDeliveryInfo(productList);

        initWarehouse();

        initFilterPopup();

        presenter.sortDeliverProducts(productList, sortKey, warehouse != null ? warehouse.warehouseId : 0L);
    }

    /**
     * The product-count title shows the size of the filtered list, and the filtered list is then
     * re-sorted with the current sort key and warehouse.
     */
    public void refreshFilteredList(List<DvyProductExtend> filteredList) {
        showProductCount(filteredList.size());
        presenter.sortDeliverProductsAsync(filteredList, sortKey, warehouse != null ? warehouse.warehouseId : 0L, false);
    }

    public void showSearchResults(List<DvyProductExtend> filteredList) {
        // Shows the empty-result hint only when nothing matches.
        hint.setVisibility(filteredList.isEmpty() ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.setProducts(filteredList);
        }
    }

    /**
     * Turns on the adapter's hint state, which onItemClick later forwards to edit screens as
     * "showNoStock", and offers to fit the selections to stock.
     */
    public void showCannotShipDialog(String message) {
        if (adapter != null) {
            adapter.setHintEnabled(true);
        }

        // Keeps only the text before the localized cannot_shipped phrase and adds the
        // modify-and-deliver hint on a new line. If the phrase is missing, indexOf gives -1 and
        // substring throws. The exception is logged and the unchanged message is shown instead.
        try {
            int indexOf = message.indexOf(getString(R.string.cannot_shipped));
            message = message.substring(0, indexOf);
            message = String.format("%s\n%s", message, getString(R.string.batch_modify_and_deliver));
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(message);
        builder.setConfirmText(getString(R.string.modify_and_deliver));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Confirming caps every selected quantity at the available stock; see
                // redistributeStock.
                redistributeAsync();
            }

            @Override
            public void onCancel(View view) {
            }
        });
        dialog.show();
    }

    /**
     * Recomputes the footer from every line's details. Only non-zero selections count, positive
     * ones as deliveries and negative ones as returns. Product ids go into a LongSparseArray so
     * that several lines of one product count once. For example, details +3 and +2 of product 7
     * and -1 of product 9 give count 2, total 5 and return 1.
     */
    public void updateSummary() {
        int productCount = 0;
        double totalQle = 0;
        double returnQty = 0;
        LongSparseArray<Long> arrayProductId = new LongSparseArray<>();

        if (productList != null) {
            for (DvyProductExtend dvyProductExtend : productList) {
                for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                    if (detail.selectDeliverQuantity != 0) {
                        arrayProductId.put(detail.productId, detail.productId);
                        if (detail.selectDeliverQuantity > 0) {
                            totalQle = DoubleUtil.add(Math.abs(totalQle), Math.abs(detail.selectDeliverQuantity));
                        } else {
                            returnQty = DoubleUtil.add(Math.abs(returnQty), Math.abs(detail.selectDeliverQuantity));
                        }
                    }
                }
            }
        }

        // The number of keys in the map is the number of distinct products.
        productCount = arrayProductId.size();

        updateTotals(productCount, totalQle, returnQty);
    }

    /**
     * Stores the totals that completeDelivery and onBackPressed rely on, then updates the footer.
     * The complete button only gets its active background when at least one product is selected.
     */
    public void updateTotals(int count, double totalQty, double returnQty) {
        selectedQuantity = totalQty;
        selectedProductCount = count;
        returnQuantity = returnQty;

        tvComplete.setBackgroundResource((count != 0 ?
                R.drawable.selector_blue_radius_selector
                : R.drawable.shape_d4d4d4_round_4dp));

        tvProductCount.setText(String.valueOf(count));

        // Both values are shown as magnitudes and rounded half up to the corporation's quantity
        // precision.
        tvProductQty.setText(NumberFormatUtil.formatHalfUp(Math.abs(totalQty), getQuantityPrecision()));
        tvSalesReturnQty.setText(NumberFormatUtil.formatHalfUp(Math.abs(returnQty), getQuantityPrecision()));
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Runs after an order is saved. When isFinishCurrent is true (the keep-data path from the save
     * dialog) or no order id came back, printing and express info are skipped. Either way,
     * exitConfirmed makes the following onBackPressed leave the screen instead of asking again.
     */
    public void finishWithPrint(boolean isFinishCurrent, long dvyOrderId) {
        if (!isFinishCurrent && dvyOrderId != 0) {
            boolean isPrint = cbPrint.isChecked();

            // With both boxes ticked, local printing starts only if a local delivery printer is
            // configured for one of the two types queried. Cloud printing is started separately
            // below.
            if (cbPrint.isChecked() && cbCloudPrint.isChecked()) {//都需要打印的情况
                isPrint = dataManager.getPrintManager().getLocalDeliverPrinter(1) != null || dataManager.getPrintManager().getLocalDeliverPrinter(2) != null;
            }

            if (isPrint) {
                PrintEntryActivity.startDeliveryPrint(this, dvyOrderId);
            }

            if (cbCloudPrint.isChecked()) {
                PrintEntryActivity.startCloudType5(this, dvyOrderId, true);
            }

            // Express details entered earlier can only be attached once the new order id exists.
            if (expressInfo != null) {
                presenter.addExpressInfo(dvyOrderId, expressInfo);
            }
        }
        exitConfirmed = true;
        onBackPressed();
    }

    public void finishWithMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        finish();
    }

    /**
     * EventBus handler for a task conflict. The dialog cannot be dismissed by back or by touching
     * outside it, so its single button, which cancels the delivery, is the only way out.
     */
    @Subscribe
    public void onDeliveryTaskConflict(DeliveryManager.OrderHolder orderHolder) {
        if (orderHolder != null) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setContentText(orderHolder.value);
            builder.setBottomText(getString(R.string.sure));
            OneButtonDialog dialog = builder.build(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setClickListener(view -> exitOnConflict(dialog, view));
            dialog.show();
        }
    }

    /**
     * Batch picks belong to the old warehouse, so they are cleared before switching.
     */
    private void confirmWarehouseSwitch(Warehouse warehouse, Dialog dialog) {
        clearBatchSelections();
        changeWarehouse(warehouse);
    }

    /**
     * Does nothing before data is loaded. Like redistributeAsync and onData, it calls
     * showError("") before posting work, and the worker's main-thread refresh calls hideProgress.
     */
    private void selectAll(boolean selectAll) {
        if (productList != null) {
            showError("");
            EventDispatcher.getInstance().postWork(() -> setAllSelected(selectAll));
        }
    }

    /**
     * Dismisses first, then leaves through the presenter's cancel path.
     */
    private void exitOnConflict(OneButtonDialog dialog, View v) {
        dialog.dismiss();
        presenter.cancelDelivery(delivery);
    }

    /**
     * Stores the express details for finishWithPrint to attach after saving; a cancelled input
     * leaves any earlier value untouched.
     */
    private void onExpressInputResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            expressInfo = SerializeUtil.deserialize(data.getByteArrayExtra("express"));
        }
    }

    /**
     * Runs redistributeStock on a worker thread; it is skipped before data is loaded.
     */
    private void redistributeAsync() {
        if (productList != null) {
            showError("");
            EventDispatcher.getInstance().postWork(() -> redistributeStock());
        }
    }

    private void showCancelDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.cancel_delivery));

        TwoButtonDialog twoButtonDialog = builder.build(this);

        // Confirming leaves the task through presenter.cancelDelivery and submits nothing.
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                presenter.cancelDelivery(delivery);
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Result of the batch dialog. It writes the chosen batches and quantities onto the first
     * detail only, and copies the same quantities onto the product, replacing earlier values
     * rather than adding to them. This relies on a batch line having a single detail.
     */
    private void applySkuBatches(DvyProductExtend dvyProductExtend, List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs, double quantity, double auxQuantity) {
        DvyProductExtend.DvyProduct.Detail detail = dvyProductExtend.dvyProduct.details.get(0);
        detail.skuBatchs = skuBatchs;

        detail.selectDeliverQuantity = quantity;
        detail.selectDeliverAuxiliaryQuantity = auxQuantity;

        dvyProductExtend.dvyProduct.selectDeliverQuantity = quantity;
        dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = auxQuantity;

        adapter.notifyDataSetChanged();

        updateSummary();
    }

    /**
     * Only matters in batch mode after a warehouse change. With select-all ticked it reselects
     * everything against the new stock; otherwise it zeroes lines that the new warehouse cannot
     * supply.
     */
    private void refreshSelection() {
        if (batchDelivery) {
            if (cbAllSelect.isChecked()) {
                selectAll(true);
            } else {
                EventDispatcher.getInstance().postWork(() -> clearZeroStock());
            }
        }
    }

    /**
     * Resets quantities and batch lists only on lines carrying the batch flag; other lines keep
     * their selections.
     */
    private void clearBatchSelections() {
        for (DvyProductExtend dvyProductExtend : productList) {
            if ((dvyProductExtend.productDetail.batchStatus & (int) Math.pow(2, 0)) != 0) {
                dvyProductExtend.dvyProduct.selectDeliverQuantity = 0;
                dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                    detail.selectDeliverQuantity = 0;
                    detail.selectDeliverAuxiliaryQuantity = 0;
                    if (detail.skuBatchs != null) {
                        detail.skuBatchs.clear();
                    }
                    // The list is emptied before the reference is dropped, so any other holder of
                    // it also sees it empty.
                    detail.skuBatchs = null;
                }
            }
        }
    }

    /**
     * Builds the order from lines that have at least one non-zero detail. Each such line is
     * deep-copied so that trimming its details to the selected ones does not change what the
     * screen shows. If nothing qualifies, it returns without contacting the presenter. The task's
     * sysVersion is sent as the request version.
     */
    private void submitDelivery(boolean isFinishCurrent) {
        if (productList != null) {
            CreateDvyOrderReq createDvyOrderReq = LocalManager.getInstance().createDvyOrderReq();
            createDvyOrderReq.version = delivery.sysVersion;
            createDvyOrderReq.sortKey = sortKey;
            createDvyOrderReq.taskId = delivery.dvyTaskId;
            createDvyOrderReq.warehouseId = warehouse.warehouseId;
            createDvyOrderReq.warehouseName = warehouse.warehouseName;
            for (DvyProductExtend dvyProductExtend : productList) {
                List<DvyProductExtend.DvyProduct.Detail> details = new ArrayList<>();
                for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                    if (detail.selectDeliverQuantity != 0) {
                        details.add(detail);
                    }
                }

                if (details.size() > 0) {
                    DvyProductExtend.DvyProduct dvyProduct = SerializeUtil.deepCopy(dvyProductExtend.dvyProduct);
                    dvyProduct.details = details;

                    createDvyOrderReq.products.add(dvyProduct);
                }
            }

            if (createDvyOrderReq.products.size() < 1) {
                return;
            }

            presenter.saveDeliveryOrder(createDvyOrderReq, isFinishCurrent);
        }
    }

    /**
     * Without any selection nothing happens. When the keep-data path applies, or everything is
     * covered, it submits directly; otherwise it asks first. For example, with a task of 3
     * products and should quantity 10, selecting 3 products with 8 delivered and 2 returned gives
     * 8 + 2 = 10, so it submits without the dialog.
     */
    private void completeDelivery(boolean isFinishCurrent) {
        if (selectedProductCount == 0) {
            return;
        }

        if (isFinishCurrent || (selectedProductCount == delivery.productCount
                && DoubleUtil.add(selectedQuantity, returnQuantity) == delivery.shouldDeliverQuantity)) {
            submitDelivery(isFinishCurrent);
        } else {
            showCompleteConfirm();
        }
    }

    private void bindDeliveryInfo(List<DvyProductExtend> productList) {
        //地址
        llAddress.setVisibility(TextUtils.isEmpty(delivery.customerAddress) ? View.GONE : View.VISIBLE);
        tvAddress.setText(delivery.customerAddress);

        tvOrderNumber.setText(String.format("%s | %s", delivery.saleOrderNo, delivery.followName));

        String customerInfo = delivery.customerName;
        if (!TextUtils.isEmpty(delivery.customerCompany)) {
            customerInfo = customerInfo + " · " + delivery.customerCompany;
        }
        tvCustomerName.setText(customerInfo);
        // The phone is shown only when it is present and the current staff member may view this
        // customer's phone.
        if (!TextUtils.isEmpty(delivery.customerPhone)
            && SessionManager.getInstance().getCurrentStaff().hasViewCustomerPhone(delivery.customerFollowId)) {
            llCustomerPhone.setVisibility(View.VISIBLE);
            tvCustomerPhone.setText(delivery.customerPhone);
        }

        if (delivery.orderExtendEntity == null || delivery.orderExtendEntity.batchDeliveryType == 0) {
            llOrderBatch.setVisibility(View.GONE);
        } else {
            llOrderBatch.setVisibility(View.VISIBLE);
            // Batch type 1 shows first_out; any other non-zero type shows lifo.
            tvOrderBatch.setText(getString(delivery.orderExtendEntity.batchDeliveryType == 1 ? R.string.first_out : R.string.lifo));
        }

        //底部布局
        showProductCount(delivery.productCount);
        tvProductTotalCount.setText(String.format("/%s", delivery.productCount));

        // Reset before summing, because setDeliveryData can run again on the same activity.
        totalDeliverQuantity = 0;
        totalSalesReturnQuantity = 0;

        if (productList != null) {
            for (DvyProductExtend dvyProductExtend : productList) {
                for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                    // Per detail, remaining = should minus real. A positive value counts toward
                    // delivery, anything else toward returns. For example, should 5 and real 2 add
                    // 3 to delivery, while should -2 and real 0 add 2 to returns.
                    double diff = DoubleUtil.subtract(detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                    if (diff > 0) {
                        totalDeliverQuantity = DoubleUtil.add(totalDeliverQuantity, diff);
                    } else {
                        totalSalesReturnQuantity = DoubleUtil.add(totalSalesReturnQuantity, Math.abs(diff));
                    }
                }
            }
        }

        // The delivery row is GONE when there is nothing to deliver, while the returns row below
        // uses INVISIBLE and keeps its space.
        llDeliver.setVisibility(totalDeliverQuantity > 0 ? View.VISIBLE : View.GONE);
        tvTotalQty.setText(String.format("/%s", NumberFormatUtil.formatHalfUp(totalDeliverQuantity, getQuantityPrecision())));
        llSalesReturn.setVisibility(totalSalesReturnQuantity > 0 ? View.VISIBLE : View.INVISIBLE);
        tvSalesReturnTotalQty.setText(String.format("/%s", NumberFormatUtil.formatHalfUp(totalSalesReturnQuantity, getQuantityPrecision())));

        bindRemark();

        bindDistribution();

        updateSummary();
    }

    private void bindRemark() {
        // The whole remark block is hidden only when there is neither text nor images.
        if (TextUtils.isEmpty(delivery.remark) && TextUtils.isEmpty(delivery.remarkImage)) {
            llRemark.setVisibility(View.GONE);
            return;
        }

        tvRemark.setText(delivery.remark);

        if (TextUtils.isEmpty(delivery.remarkImage)) {
            rvSaleRemark.setVisibility(View.GONE);
            return;
        }

        // The grid and adapter are set up once and then reused when this runs again, so
        // decorations are not added twice.
        if (remarkImageAdapter == null) {
            rvSaleRemark.addItemDecoration(new SpaceItemDecoration(10, 4));
            rvSaleRemark.setLayoutManager(new GridLayoutManager(activity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            rvSaleRemark.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }

        List<String> imageList = new ArrayList<>();
        // remarkImage holds image paths separated by commas, and each one becomes a grid cell.
        Collections.addAll(imageList, delivery.remarkImage.split(","));
        remarkImageAdapter.setNewData(imageList);
    }

    private void bindDistribution() {
        // Distribution type 0 hides the block; type 2 names the target location, and any other
        // type uses the noutoasiakas string.
        if (delivery.orderExtendEntity == null || delivery.orderExtendEntity.distributeType == 0) {
            llDistribution.setVisibility(View.GONE);
        } else {
            llDistribution.setVisibility(View.VISIBLE);
            String distributionText = getString(R.string.noutoasiakas);

            if (delivery.orderExtendEntity.distributeType == 2) {
                distributionText = String.format("%s-%s", getString(R.string.deliver_to_the_specified_location), delivery.orderExtendEntity.getDetailAddress());
            }

            if (!TextUtils.isEmpty(delivery.orderExtendEntity.distributeRemark)) {
                // An optional remark is appended in full-width parentheses.
                distributionText = String.format("%s（%s）", distributionText, delivery.orderExtendEntity.distributeRemark);
            }

            tvDistribution.setText(distributionText);

            if (TextUtils.isEmpty(delivery.orderExtendEntity.distributeImage)) {
                rvDistribution.setVisibility(View.GONE);
            } else {
                if (distributionImageAdapter == null) {
                    rvDistribution.addItemDecoration(new SpaceItemDecoration(10, 4));
                    rvDistribution.setLayoutManager(new GridLayoutManager(activity, 4));
                    distributionImageAdapter = new OrderDetailRemarkImageAdapter();
                    rvDistribution.setAdapter(distributionImageAdapter);

                    distributionImageAdapter.setOnItemClickListener(this::onDistributionImageClick);
                }

                List<String> imageList = new ArrayList<>();
                Collections.addAll(imageList, delivery.orderExtendEntity.distributeImage.split(","));
                distributionImageAdapter.setNewData(imageList);
            }

        }
    }

    /**
     * Converts the line's selected unit into the base stock unit. unitIndex 1 to 4 picks
     * unit2Ratio to unit5Ratio, and any other index, including 0, keeps 1. For example, unitIndex
     * 1 with unit2Ratio 12 makes 2 units equal 24 in stock terms.
     */
    private double getUnitRatio(DvyProductExtend dvyProductExtend) {
        double ratio = 1;
        switch (dvyProductExtend.dvyProduct.unitIndex) {
            case 1:
                ratio = dvyProductExtend.dvyProduct.unit2Ratio;
                break;
            case 2:
                ratio = dvyProductExtend.dvyProduct.unit3Ratio;
                break;
            case 3:
                ratio = dvyProductExtend.dvyProduct.unit4Ratio;
                break;
            case 4:
                ratio = dvyProductExtend.dvyProduct.unit5Ratio;
                break;
        }

        return ratio;
    }

    /**
     * Marks the option whose subtitle equals sortKey and puts its title in the filter label. If
     * none matches, the first option is marked, but the label keeps its previous text.
     */
    private void initFilterPopup() {
        List<SortableOptionItem> itemList = presenter.buildSortOptions();
        boolean selected = false;
        for (SortableOptionItem selectableItem : itemList) {
            if (selectableItem.getSubtitle().equals(sortKey)) {
                selected = true;
                selectableItem.setSelected(true);
                tvFilter.setText(String.format(getString(R.string.product_filter), selectableItem.getTitle()));
                break;
            }
        }
        if (!selected) {
            itemList.get(0).setSelected(true);
        }

        filterPopup = new SelectListPopup<SortableOptionItem>(this, itemList);
        filterPopup.setSelectListener(this::onFilterSelected);
    }

    /**
     * Builds a count, delivered, returned summary that leaves out the delivered or returned part
     * when it is zero; confirming submits with isFinishCurrent false.
     */
    private void showCompleteConfirm() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        String summary = String.format("%s%s，%s%s，%s%s",
                getString(R.string.category1),
                selectedProductCount,
                selectedQuantity != 0 ? getString(R.string.deliver) : "",
                selectedQuantity != 0 ? NumberFormatUtil.formatHalfUp(selectedQuantity, getQuantityPrecision()) : "",
                returnQuantity != 0 ? getString(R.string.delivery_return) : "",
                returnQuantity != 0 ? NumberFormatUtil.formatHalfUp(returnQuantity, getQuantityPrecision()) : "");
        builder.setContent(getString(R.string.complete_delivery, summary));
        TwoButtonDialog twoButtonDialog = builder.build(this);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                submitDelivery(false);
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Batches are listed for the first detail's SKU in the current warehouse; the chosen result
     * comes back through applySkuBatches.
     */
    private void showBatchSelect(DvyProductExtend dvyProductExtend) {
        DeliveryBatchesDialog batchesDialog = new DeliveryBatchesDialog(this,
                dvyProductExtend.dvyProduct.details.get(0).skuId, dvyProductExtend, warehouse.warehouseId);
        batchesDialog.setSelectListener((skuBatchs, quantity, auxQuantity) ->
                applySkuBatches(dvyProductExtend, skuBatchs, quantity, auxQuantity));
        batchesDialog.showDialog();
    }

    /**
     * Picks the warehouse in increasing priority: first in the list, then the id saved by
     * changeWarehouse, then the task's selectWarehouseId. Each swap clears the previous selected
     * flag so that only one item stays marked. For example, with warehouses 1, 2 and 3, a saved
     * "2" and a task selection of 3, the result is 3. With no list there is no popup and the
     * corporation default is used.
     */
    private void initWarehouse() {
        List<Warehouse> itemList = presenter.loadWarehouses();
        if (itemList != null && itemList.size() != 0) {
            warehouse = itemList.get(0);
            warehouse.setSelected(true);

            // restore the warehouse chosen last time
            String savedWarehouseId = LocalManager.getInstance().getStoredString("local.delivery.operation.warehouse", false);
            if (!TextUtils.isEmpty(savedWarehouseId)) {
                long warehouseId = Long.valueOf(savedWarehouseId);
                for (Warehouse wh : itemList) {
                    if (wh.warehouseId == warehouseId) {
                        warehouse.setSelected(false);
                        warehouse = wh;
                        wh.setSelected(true);
                        break;
                    }
                }
            }

            // the warehouse chosen on the delivery task takes precedence
            long selectWarehouseId = delivery.selectWarehouseId;
            if (selectWarehouseId != 0 && selectWarehouseId != warehouse.warehouseId) {
                for (Warehouse wh : itemList) {
                    if (wh.warehouseId == delivery.selectWarehouseId) {
                        warehouse.setSelected(false);
                        warehouse = wh;
                        wh.setSelected(true);
                        break;
                    }
                }
            }

            warehousePopup = new SelectListPopup<>(this, itemList);
            warehousePopup.setSelectListener(this::onWarehousePicked);
        } else {
            warehouse = dataManager.getCorporationManager().getDefaultWarehouse();
        }

        // For source 2, the chosen warehouse is passed through CorpDataUtils.selectCloudWarehouse
        // against the list, which may be null here.
        if (delivery.source == 2) {
            warehouse = CorpDataUtils.selectCloudWarehouse(warehouse, itemList);
        }

        tvSelectWarehouse.setText(warehouse.warehouseName);
        adapter.setWarehouse(warehouse);
        // The picker row is hidden unless multiple warehouses are enabled for the corporation.
        llWarehouse.setVisibility(!dataManager.getCorporationManager().isMultiWarehouseEnabled() ? View.GONE : View.VISIBLE);
    }

    /**
     * Asked when leaving with selections. The confirm button, labelled back, cancels the task. The
     * other button, labelled retained data, submits the current selection through
     * completeDelivery(true), which skips the completeness check.
     */
    private void showSaveDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.sure_save_delivery_data));
        builder.setConfirmText(getString(R.string.back));
        builder.setCancelText(getString(R.string.retained_data));
        TwoButtonDialog twoButtonDialog = builder.build(this);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                //返回
                presenter.cancelDelivery(delivery);
            }

            @Override
            public void onCancel(View view) {
                completeDelivery(true);
            }
        });
        twoButtonDialog.show();
    }

    /**
     * The search bar stays open until iv_search_back hides it.
     */
    private void onSearchClick(Object v) throws Exception {
        llSearch.setVisibility(View.VISIBLE);
        ViewUtils.showKeyboard(etSearch);
    }

    /**
     * Only combo, no-stock or batch lines respond. Combo is productStatus mask 64, no-stock is
     * productStatus mask 4 and batch is batchStatus mask 1. For example, productStatus 68 has both
     * the 64 and 4 bits, so the line opens the combo screen. A batch line that is neither no-stock
     * nor notClick opens the batch dialog instead.
     */
    private void onItemClick(View v, int position) {
        DvyProductExtend dvyProductExtend = adapter.getProductAt(position);
        if (dvyProductExtend == null) return;
        boolean isCombo = (dvyProductExtend.productDetail.productStatus & (int) Math.pow(2, 6)) != 0;
        boolean isBatch = (dvyProductExtend.productDetail.batchStatus & (int) Math.pow(2, 0)) != 0;
        boolean isNoStock = (dvyProductExtend.productDetail.productStatus & (int) Math.pow(2, 2)) != 0;

        if (isNoStock || isCombo || isBatch) {
            long currentTime = System.currentTimeMillis();
            // Ignores a second tap within 1000 ms so that two edit screens are not stacked.
            if (currentTime - lastClickTime < 1000) {
                return;
            }
            lastClickTime = currentTime;

            if (!isNoStock && isBatch && !dvyProductExtend.dvyProduct.notClick) {
                showBatchSelect(dvyProductExtend);
                return;
            }

            Class cls = SpecDeliveryOperationActivity.class;
            if (isCombo) {
                cls = ComboDeliveryOperationActivity.class;
            }

            Intent intent = new Intent(this, cls);
            intent.putExtra("showNoStock", adapter.isHintEnabled());
            intent.putExtra("warehouseId", warehouse.warehouseId);
            intent.putExtra("DvyProductExtend", SerializeUtil.serialize(dvyProductExtend));
            // The position is captured so that the returned line replaces the same row.
            ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> {
                onProductEditResult(position, resultCode, data);
            });
        }

    }

    /**
     * Unticking also turns off the adapter hint state that showCannotShipDialog turned on.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean b) {
        if (!b) {
            adapter.setHintEnabled(false);
        }
        selectAll(b);
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<TextItem> imageList = new ArrayList<>();
        // The preview receives every remark image and opens at the tapped position.
        for (String s : remarkImageAdapter.getData()) {
            imageList.add(new TextItem(s, false));
        }

        Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", imageList);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void onDistributionImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<TextItem> imageList = new ArrayList<>();
        for (String s : distributionImageAdapter.getData()) {
            imageList.add(new TextItem(s, false));
        }

        Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", imageList);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * In batch mode with something selected, switching would drop the batch picks made for the old
     * warehouse, so it asks first. "Not switch" only clears the tapped item's selected flag.
     */
    private void onWarehousePicked(int position, Warehouse item) {
        if (batchDelivery && selectedQuantity != 0) {
            ChooseDialog.Builder builder = ChooseDialog.builder(this);
            builder.setTitle(getString(R.string.switch_warehouse_hint));
            builder.setLeftText(getString(R.string.not_switch));
            builder.setRightText(getString(R.string.confirm_switch));
            builder.setLeftListener(dialog -> item.setSelected(false));
            builder.setRightListener(dialog -> confirmWarehouseSwitch(item, dialog));
            builder.show();
        } else {
            changeWarehouse(item);
        }
    }

    private void onFilterSelected(int position, SortableOptionItem item) {
        sortKey = item.getSubtitle();
        // Also stored on the task object, so a later setDeliveryData call made with this same
        // object starts from this key.
        delivery.sortKey = sortKey;
        tvFilter.setText(String.format(getString(R.string.product_filter), item.getTitle()));
        // Sorts the adapter's current list, which may be a search result, rather than productList.
        presenter.sortDeliverProducts(adapter.getProducts(), sortKey, warehouse != null ? warehouse.warehouseId : 0L);
    }

    /**
     * Replaces the edited line in the adapter's list by position, then in productList by
     * saleProductId, because the two lists can differ after searching or sorting. Totals are
     * recomputed afterwards.
     */
    private void onProductEditResult(int position, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            DvyProductExtend res = SerializeUtil.deserialize(data.getByteArrayExtra("DvyProductExtend"));
            if (res != null) {
                adapter.getProducts().set(position, res);
                adapter.notifyDataSetChanged();

                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).dvyProduct.saleProductId == res.dvyProduct.saleProductId) {
                        productList.set(i, res);
                        break;
                    }
                }

                updateSummary();
            }
        }
    }

    /**
     * Runs on a worker thread. It records the product id of every line with a unit barcode equal
     * to the scan in the adapter's id map and remembers the first matching index. That index, or
     * -1, is sent back to the main thread.
     */
    private void onScanResultData(List<DvyProductExtend> productList, String barcode) {
        long firstPosition = -1;
        for (int pos = 0; pos < productList.size(); pos++) {
            DvyProductExtend dvyProductExtend = productList.get(pos);
            boolean barcodeMatched = false;
            for (Product.Unit unit : dvyProductExtend.productDetail.unitList) {
                for (Barcode barcode1 : unit.barcodeList) {
                    if (barcode1.barcodeValue.equals(barcode)) {
                        barcodeMatched = true;
                        if (firstPosition == -1) {
                            firstPosition = pos;
                        }
                        // Leaves only the barcode loop; the remaining units are still checked,
                        // which does not change the result.
                        break;
                    }
                }
            }

            if (barcodeMatched) {
                adapter.getProductIdMap().put(dvyProductExtend.productDetail.productId, dvyProductExtend.productDetail.productId);
            }
        }

        long finalFirstPosition = firstPosition;
        EventDispatcher.getInstance().postMain(() -> scrollToBarcodeMatch((int) finalFirstPosition));
    }

    /**
     * Orders lines by should quantity converted to base units, largest first. For example, 2 boxes
     * at ratio 12 give 24 and 30 pieces at ratio 1 give 30, so the second line sorts first.
     */
    private int compareByShouldQuantity(DvyProductExtend o1, DvyProductExtend o2) {
        double ratio1 = getUnitRatio(o1);
        double ratio2 = getUnitRatio(o2);
        double quantity1 = DoubleUtil.multiply(o1.dvyProduct.shouldDeliverQuantity, ratio1);
        double quantity2 = DoubleUtil.multiply(o2.dvyProduct.shouldDeliverQuantity, ratio2);

        return Double.compare(quantity2, quantity1);
    }

    /**
     * Main-thread end of setAllSelected: hides progress, then refreshes the totals and rows.
     */
    private void refreshAfterSelectAll() {
        hideProgress();

        updateSummary();

        adapter.notifyDataSetChanged();
    }

    /**
     * Main-thread end of clearZeroStock.
     */
    private void refreshAfterZeroStock() {
        hideProgress();

        updateSummary();

        adapter.notifyDataSetChanged();
    }

    /**
     * Main-thread end of redistributeStock.
     */
    private void refreshAfterRedistribute() {
        hideProgress();

        updateSummary();

        adapter.notifyDataSetChanged();
    }

    /**
     * A match collapses the app bar and scrolls to the row. No match gives scan-error feedback and
     * a toast.
     */
    private void scrollToBarcodeMatch(int pos) {
        hideProgress();
        if (pos != -1) {
            appBarLayout.setExpanded(false);
            scrollHelper.scrollTo(pos);
            adapter.notifyDataSetChanged();
        } else {
            ActivityUtil.notifyScanError(this);
            ToastUtils.showShortToastRes(R.string.delivery_error);
        }
    }

    /**
     * Set by finishWithPrint so that the next back press really leaves instead of prompting again.
     */
    private boolean exitConfirmed;
    /**
     * Express details from InputExpressActivity, held until an order id is available.
     */
    private OrderExpressInfo expressInfo;

    @Override
    public void onBackPressed() {
        if (exitConfirmed) {
            super.onBackPressed();
        } else {
            // When both totals are zero the task is cancelled without a prompt; any selection
            // leads to the save dialog.
            if (selectedProductCount == 0 && selectedQuantity == 0) {
                presenter.cancelDelivery(delivery);
            } else {
                showSaveDialog();
            }
        }
    }

    @Override
    public void onData(String barcode) {
        // Clears matches from the previous scan before searching again.
        adapter.getProductIdMap().clear();

        // Searches the list as currently shown, so matching positions line up with the rows on
        // screen.
        List<DvyProductExtend> list = adapter.getProducts();
        if (list != null) {
            showError("");
            EventDispatcher.getInstance().postWork(() -> onScanResultData(list, barcode));
        }
    }

    private void showProductCount(int count) {
        // The count is formatted with zero decimals.
        tvProductCountTitle.setText(getString(R.string.together_product_count, NumberFormatUtil.formatHalfUp(Double.valueOf(count), 0)));
    }

    /**
     * Runs on a worker thread. With stock checks on and selecting, each detail gets its remaining
     * quantity, should minus real, unless its SKU has a stock entry for this warehouse that is 0
     * or less; then it gets 0. The product total is the sum of its details. Otherwise, product and
     * details are set separately to their own remaining quantity, or to 0 when deselecting.
     * Auxiliary quantities are only touched when the product needs a sub unit.
     */
    private void setAllSelected(boolean selected) {
        for (DvyProductExtend dvyProductExtend : productList) {
            boolean needSubUnit = CorpDataUtils.needsAuxiliaryUnit(dvyProductExtend.productDetail);
            if (selected && stockCheckEnabled) {
                dvyProductExtend.dvyProduct.selectDeliverQuantity = 0;
                dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                    double quantity = DoubleUtil.subtract(detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                    boolean hasStock = true;
                    // A SKU with no entry for this warehouse counts as in stock. The remaining
                    // quantity is not capped by stock; for example, should 5, real 2 and stock 1
                    // still select 3.
                    if (warehouse != null && quantity > 0) {
                        for (ProductSkuModel productSkuModel : dvyProductExtend.productDetail.productSkuModels) {
                            if (detail.skuId == productSkuModel.skuId) {
                                for (ProductSkuModel.Stocks stock : productSkuModel.stocks) {
                                    if (stock.warehouseId == warehouse.warehouseId) {
                                        if (!(stock.stock > 0)) {
                                            hasStock = false;
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    detail.selectDeliverQuantity = !hasStock ? 0 : quantity;

                    if (needSubUnit) {
                        detail.selectDeliverAuxiliaryQuantity = !hasStock ? 0 : DoubleUtil.subtract(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity);
                    }

                    if (hasStock) {
                        dvyProductExtend.dvyProduct.selectDeliverQuantity = DoubleUtil.add(dvyProductExtend.dvyProduct.selectDeliverQuantity, detail.selectDeliverQuantity);
                        if (needSubUnit) {
                            dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtil.add(dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity, detail.selectDeliverAuxiliaryQuantity);
                        }
                    }
                }
            } else {
                dvyProductExtend.dvyProduct.selectDeliverQuantity = selected ? DoubleUtil.subtract(dvyProductExtend.dvyProduct.shouldDeliverQuantity, dvyProductExtend.dvyProduct.realDeliverQuantity) : 0;

                if (needSubUnit) {
                    dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = selected ? DoubleUtil.subtract(dvyProductExtend.dvyProduct.shouldDeliverAuxiliaryQuantity, dvyProductExtend.dvyProduct.realDeliverAuxiliaryQuantity) : 0;
                }

                for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                    detail.selectDeliverQuantity = selected ? DoubleUtil.subtract(detail.shouldDeliverQuantity, detail.realDeliverQuantity) : 0;

                    if (needSubUnit) {
                        detail.selectDeliverAuxiliaryQuantity = selected ? DoubleUtil.subtract(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity) : 0;
                    }
                }
            }
        }

        EventDispatcher.getInstance().postMain(() -> refreshAfterSelectAll());
    }

    private void changeWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        tvSelectWarehouse.setText(warehouse.warehouseName);

        adapter.setWarehouse(this.warehouse);

        // Only the "quantity" sort is re-run on a warehouse change; other keys keep the current
        // order.
        if (sortKey.equals("quantity")) {
            presenter.sortDeliverProducts(adapter.getProducts(), sortKey, warehouse != null ? warehouse.warehouseId : 0L);
        }

        // Saves the choice so that initWarehouse can restore it next time.
        LocalManager.getInstance().saveStringWithScope("local.delivery.operation.warehouse", String.valueOf(warehouse.warehouseId), false);

        refreshSelection();
    }

    /**
     * Runs on a worker thread and caps selections at the current warehouse's stock. Lines are
     * grouped by product id. In groups of two or more, stock is handed out greedily, largest base
     * quantity first. Lines of a product that appears once are capped on their own in the second
     * pass.
     */
    private void redistributeStock() {
        LongSparseArray<List<DvyProductExtend>> arrayProductId = new LongSparseArray<>();
        for (DvyProductExtend dvyProductExtend : productList) {
            List<DvyProductExtend> list = arrayProductId.get(dvyProductExtend.productDetail.productId);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(dvyProductExtend);

            arrayProductId.put(dvyProductExtend.productDetail.productId, list);
        }

        int size = arrayProductId.size();
        for (int i = 0; i < size; i++) {
            List<DvyProductExtend> list = arrayProductId.valueAt(i);
            if (list.size() <= 1) {
                continue;
            }

            LongSparseArray<Double> arrayBaseStock = new LongSparseArray<>();
            if (warehouse != null) {
                for (ProductSkuModel productSkuModel : list.get(0).productDetail.productSkuModels) {
                    for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
                        if (stocks.warehouseId == warehouse.warehouseId) {
                            arrayBaseStock.put(productSkuModel.skuId, stocks.stock);
                            break;
                        }
                    }

                }
            }

            if (arrayBaseStock.size() <= 0) {
                continue;
            }

            // Sorts only the group list, so the on-screen order is unchanged.
            Collections.sort(list, (o1, o2) -> {
                int result = compareByShouldQuantity(o1, o2);
                return result;
            });


            // Each detail is capped at stock / ratio, rounded to the quantity precision, and the
            // rest is carried forward in base units. For example, with stock 30, a line at ratio
            // 12 selecting 2 may take 2.5, keeps 2 and leaves 6; a following line at ratio 1
            // selecting 10 is cut to 6. Negative selections are never cut.
            for (DvyProductExtend dvyProductExtend : list) {
                double ratio = getUnitRatio(dvyProductExtend);
                dvyProductExtend.dvyProduct.selectDeliverQuantity = 0;
                for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                    Double stock = arrayBaseStock.get(detail.skuId);
                    // A SKU without a stock entry keeps its selection, which is still added to the
                    // product total.
                    if (stock == null) {
                        dvyProductExtend.dvyProduct.selectDeliverQuantity = DoubleUtil.add(dvyProductExtend.dvyProduct.selectDeliverQuantity, detail.selectDeliverQuantity);
                        continue;
                    }

                    double selectableStock = 0;
                    if (stock > 0) {
                        selectableStock = DoubleUtil.divideRound(getQuantityPrecision(), stock, ratio);
                    }

                    if (detail.selectDeliverQuantity > selectableStock) {
                        detail.selectDeliverQuantity = selectableStock;
                    }

                    if (detail.selectDeliverQuantity > 0) {
                        arrayBaseStock.put(detail.skuId, DoubleUtil.multiply(DoubleUtil.subtract(selectableStock, detail.selectDeliverQuantity), ratio));
                    }

                    dvyProductExtend.dvyProduct.selectDeliverQuantity = DoubleUtil.add(dvyProductExtend.dvyProduct.selectDeliverQuantity, detail.selectDeliverQuantity);
                }
            }
        }

        // Second pass for products that appear on a single line; multi-line groups were settled
        // above.
        for (DvyProductExtend dvyProductExtend : productList) {
            List<DvyProductExtend> list = arrayProductId.get(dvyProductExtend.productDetail.productId);
            if (list != null && list.size() > 1) {
                continue;
            }

            if (warehouse == null) {
                continue;
            }

            double ratio = getUnitRatio(dvyProductExtend);

            for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                for (ProductSkuModel productSkuModel : dvyProductExtend.productDetail.productSkuModels) {
                    if (detail.skuId == productSkuModel.skuId) {
                        for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
                            if (stocks.warehouseId == warehouse.warehouseId) {
                                if (detail.selectDeliverQuantity > 0) {
                                    double selectableStock = DoubleUtil.divideRound(getQuantityPrecision(), stocks.stock, ratio);
                                    if (detail.selectDeliverQuantity > selectableStock) {
                                        // The product total drops by the amount cut. For example,
                                        // a selection of 5 against stock 3 at ratio 1 lowers the
                                        // total by 2 and sets the detail to 3.
                                        dvyProductExtend.dvyProduct.selectDeliverQuantity = DoubleUtil.subtract(dvyProductExtend.dvyProduct.selectDeliverQuantity, DoubleUtil.subtract(detail.selectDeliverQuantity, selectableStock));
                                        detail.selectDeliverQuantity = selectableStock;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }

        EventDispatcher.getInstance().postMain(() -> {
            refreshAfterRedistribute();
        });
    }

    /**
     * Runs on a worker thread. Any detail with a positive remaining quantity whose SKU has 0 or
     * less stock here is zeroed, and its whole product total is set to 0 with it.
     */
    private void clearZeroStock() {
        for (DvyProductExtend dvyProductExtend : productList) {
            for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                double quantity = DoubleUtil.subtract(detail.shouldDeliverQuantity, detail.realDeliverQuantity);

                boolean hasStock = true;
                if (warehouse != null && quantity > 0) {
                    for (ProductSkuModel productSkuModel : dvyProductExtend.productDetail.productSkuModels) {
                        if (detail.skuId == productSkuModel.skuId) {
                            for (ProductSkuModel.Stocks stock : productSkuModel.stocks) {
                                if (stock.warehouseId == warehouse.warehouseId) {
                                    if (!(stock.stock > 0)) {
                                        hasStock = false;
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }

                if (!hasStock) {
                    detail.selectDeliverQuantity = 0;
                    dvyProductExtend.dvyProduct.selectDeliverQuantity = 0;
                }
            }
        }

        EventDispatcher.getInstance().postMain(() -> {
            refreshAfterZeroStock();
        });
    }

    @OnClick({R.id.tv_cancel, R.id.ll_all_select, R.id.ll_cloud_print, R.id.ll_print, R.id.tv_complete, R.id.iv_search_back, R.id.ll_filter, R.id.ll_warehouse, R.id.tv_input_express})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                showCancelDialog();
                break;
            case R.id.ll_all_select:
                // In batch mode a toast explains why select-all is blocked. Otherwise, toggling
                // the box fires onSelectAllChanged through its listener.
                if (batchDelivery) {
                    showToastRes(R.string.all_delivery_hint);
                    return;
                }
                cbAllSelect.setChecked(!cbAllSelect.isChecked());
                break;
            case R.id.ll_cloud_print:
                cbCloudPrint.setChecked(!cbCloudPrint.isChecked());
                break;
            case R.id.ll_print:
                cbPrint.setChecked(!cbPrint.isChecked());
                break;
            case R.id.tv_complete:
                completeDelivery(false);
                break;
            case R.id.iv_search_back:
                if (llSearch.getVisibility() == View.VISIBLE) {
                    // Clearing the text sends an empty query to presenter.searchProducts before
                    // the bar is hidden.
                    etSearch.setText("");
                    ViewUtils.hideSoftInput(etSearch);
                    llSearch.setVisibility(View.GONE);
                    actionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_filter:
                // Covers a tap made before setDeliveryData has built the popup.
                if (filterPopup == null) {
                    initFilterPopup();
                }

                filterPopup.show(this, llFilter);
                break;
            case R.id.ll_warehouse:
                if (warehousePopup != null) {
                    warehousePopup.show(DeliveryOperationActivity.this, llWarehouse);
                }
                break;
            case R.id.tv_input_express:
                // The entered express details come back through onExpressInputResult and are
                // attached only after the order is saved.
                Intent intent = InputExpressActivity.createIntent(this, 0, 0, delivery.dvyTaskId, false);
                ActivityLauncher.withFragmentActivity(DeliveryOperationActivity.this).startForResult(intent, (resultCode, data) -> {
                    onExpressInputResult(resultCode, data);
                });
                break;
        }
    }
}
