/*
 * Drives the quantity-entry form for one product line of a transfer order: the unit and quantity,
 * an optional auxiliary quantity, a spec/SKU grid in OrderPlacingSpecView, a batch list, the
 * source warehouse and a remark. The host activity calls showProductDetail, which reads the
 * product's flags, picks the unit, binds the spec view, sets the warehouse and then refills the
 * form from an existing order line; in batch mode the presenter later returns batch stock through
 * showBatchStock. Scans arrive through createScanCallback and either match unit barcodes locally
 * or look up SKU barcodes. collectOrderProduct checks the input and returns a filled deep copy of
 * the product. State shared across these paths includes productExtend, unitIndex with
 * selectedUnit, warehouseStock and scanEnabled; showProductDetail uses keyboardController and
 * orderSetting, which initListeners sets up.
 */
package com.cytatix.operator.biz.transfer.product;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.base.ScanPerfectFragment;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderSpecActionsKt;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.specificBatches.TransferBatchesAdapter;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The host activity is cast to TransferProductDetailActivity in initViews, and its presenter
 * supplies batch stock and warehouse stock lists.
 */
public class TransferOrderPlacingFragment extends ScanPerfectFragment {
    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.ll_qty) LinearLayout llQty;
    @BindView(R.id.ll_aux_qty) LinearLayout llAuxQty;
    @BindView(R.id.ll_add_remark) LinearLayout llAddRemark;
    @BindView(R.id.spec) OrderPlacingSpecView spec;
    @BindView(R.id.et_qty) NumberEditTextView etQty;
    @BindView(R.id.batch_recyclerview) ScrollRecyclerView batchRecyclerView;
    @BindView(R.id.tv_total_qty) TextView tvTotalQty;
    @BindView(R.id.tv_qty_title) TextView tvQtyTitle;
    @BindView(R.id.tv_qty_unit) TextView tvQtyUnit;
    @BindView(R.id.iv_history) ImageView ivHistory;
    @BindView(R.id.et_aux_qty) NumberEditTextView etAuxQty;
    @BindView(R.id.tv_aux_qty_unit) TextView tvAuxQtyUnit;
    @BindView(R.id.tv_total_aux_qty) TextView tvTotalAuxQty;
    @BindView(R.id.tv_remark) TextView tvRemark;
    @Inject TransferManager transferManager;

    @BindView(R.id.iv_qty_unit) ImageView ivQtyUnit;
    @BindView(R.id.iv_drop) ImageView ivDrop;
    @BindView(R.id.iv_spec_drop) ImageView ivSpecDrop;
    @BindView(R.id.rl_stock) RelativeLayout rlStock;
    @BindView(R.id.rl_spec_stock) RelativeLayout rlSpecStock;
    @BindView(R.id.ll_total_stock) LinearLayout llTotalStock;
    @BindView(R.id.tv_total_stock) TextView tvTotalStock;
    @BindView(R.id.tv_total_spec_stock) TextView tvTotalSpecStock;

    @BindView(R.id.ll_batch_count) LinearLayout llBatchCount;

    /**
     * The batch lines of the first SKU, shared by reference with the batch adapter, which edits
     * them; the LongSparseArray indexes the same objects by batchId, and both exist only after
     * initBatchList.
     */
    private List<TransferOrderProduct.TransferBatchSku> batchSkus;
    private LongSparseArray<TransferOrderProduct.TransferBatchSku> batchSkuMap;
    /**
     * Becomes true when the product arrives without a transfer line and is never reset here, so a
     * later showProductDetail call still treats the line as new.
     */
    private boolean isNewEntry;
    /**
     * The last totals written by setQuantities, mostly from the batch adapter, kept so the labels
     * can be redrawn after a unit change.
     */
    private double quantity;
    private double auxQuantity;

    private TransferBatchesAdapter batchesAdapter;
    private boolean batchEnabled = false;
    /**
     * Set from CorpDataUtils.needsAuxiliaryUnit for the current product; it gates the auxiliary
     * row and every auxiliary quantity and unit name written into the order.
     */
    private boolean hasAuxUnit = false; // 是否启用了多辅助单位

    /**
     * Always set together with unitIndex, in showProductDetail and applyUnitIndex, so selectedUnit
     * is the product unit at unitIndex.
     */
    private Product.Unit selectedUnit;
    private ProductExtend productExtend;

    private NumberKeyboardController keyboardController;
    private String barcode;
    // 调拨商品
    private TransferProductDetailActivity productActivity;
    /**
     * The selected warehouse's stock summed over all SKUs; updateQtyColor compares it with the
     * entered quantity times the unit ratio, and it stays 0 until a warehouse is applied.
     */
    private double warehouseStock;
    /**
     * Gate for incoming scans: fillFromOrder or a spec check change turns it on, an unmatched scan
     * turns it off, and the host can set it through setScanEnabled.
     */
    private boolean scanEnabled;
    private Warehouse selectedWarehouse;

    /**
     * Created only by initWarehouseOptions when the product has a warehouse stock list, so the
     * stock rows check it for null before showing it.
     */
    private SelectListPopup<Warehouse> warehousePopup;

    /**
     * Index into product.unitList for the chosen unit; it is also stored as quantityUnitIndex on
     * the order line.
     */
    private int unitIndex;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_order_placing;
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter of its own; data loading goes through the host activity's presenter.
        return null;
    }

    @Override
    protected void initViews() {
        // The barcode that opened the screen may be absent; requireNonNull throws if the fragment
        // is no longer attached to an activity.
        barcode = Objects.requireNonNull(getActivity()).getIntent().getStringExtra("barcode");
        productActivity = ((TransferProductDetailActivity) getActivity());
    }

    @Override
    protected void initData() {
        // Spec view events are handed to OrderSpecActionsKt helpers, except a unit drop click,
        // which opens the unit picker, and a check change, which re-enables scanning; total
        // changes are ignored.
        spec.setOnOrderPlacingSpecClickListener(new OrderPlacingSpecView.OrderPlacingSpecClickListener() {
            @Override
            public void onUnitDropClick() {
                showUnitPicker();
            }

            @Override
            public void onSpecCleared(){
                OrderSpecActionsKt.closeSpec(this);
            }

            @Override
            public void onSpecCheckChanged(boolean b){
                scanEnabled = true;
            }

            @Override
            public void onSpecOptionChanged(){
                OrderSpecActionsKt.reset(this);
            }

            @Override
            public void onTotalQtyChanged(double v){}

            @Override
            public void onSpecRefreshRequested(){
                OrderSpecActionsKt.confirmSpec(this);
            }

            @Override
            public void onSpecViewClick(){
                OrderSpecActionsKt.clearSpec(this);
            }

            @Override
            public void onSpecUriSelected(String s){
                OrderSpecActionsKt.setSpecText(this, s);
            }
        });

        // Recolors the quantity field on every edit, so it turns red as soon as the typed amount
        // exceeds the selected warehouse's stock.
        etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double number = NumberUtils.parseDouble(s.toString());
                updateQtyColor(etQty, number);
            }
        });
    }

    /**
     * 显示这个商品调拨详情
     *
     * @param productExtend productExtendBean
     */
    public void showProductDetail(final ProductExtend productExtend) {
        // The field is assigned before the guard, so a null product is still stored.
        this.productExtend = productExtend;
        // 如果出现页面销毁后  异步刷新UI  处理异常
        if (productExtend == null || ivQtyUnit == null) {
            return;
        }
        hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);
        // The lowest bit of batchStatus turns batch mode on, and bit 0x100 of productStatus makes
        // barcodes resolve to SKUs instead of unit barcodes.
        batchEnabled = (productExtend.product.batchStatus & 1L) != 0L;
        serverLookup = (productExtend.product.productStatus & 0x100L) != 0L;

        // A missing transfer line marks the entry as new and gets a fresh line from LocalManager,
        // so later code can always read transferOrderProductEntity.
        if (isNewEntry || productExtend.transferOrderProductEntity == null) {
            isNewEntry = true;
            if (productExtend.transferOrderProductEntity == null) {
                productExtend.transferOrderProductEntity = LocalManager.getInstance().createTransferOrderProduct();
            }
        }

        // A stale default index is reset to the first unit; for example, index 3 on a product with
        // two units becomes 0.
        if (productExtend.product.productDefaultUnitIndex >= productExtend.product.unitList.size()) {
            productExtend.product.productDefaultUnitIndex = 0;
        }
        unitIndex = productExtend.product.productDefaultUnitIndex;
        // With a single unit there is nothing to choose, so the picker arrow is hidden and
        // showUnitPicker also returns early.
        if (productExtend.product.unitList.size() <= 1) {
            ivQtyUnit.setVisibility(View.GONE);
        }
        selectedUnit = productExtend.product.unitList.get(productExtend.product.productDefaultUnitIndex);
        tvQtyTitle.setText(R.string.quantity);
        // The callback runs only for a non-empty unit name, and onUnitNameChanged shows
        // selectedUnit's name.
        CallbackUtils.ifNotEmpty(selectedUnit.unitName, name -> onUnitNameChanged(name));

        spec.bindProduct(productExtend, screenWidth, screenHeight, llQty, etQty, keyboardController, 2);
        spec.setOrderSettingBean(orderSetting);
        spec.setUnit(selectedUnit, false);

        llRoot.setVisibility(View.VISIBLE);
        // Products with specs show the spec stock row instead of the plain stock row, only when
        // multi-warehouse is on, and focus the quantity after 100 ms unless a server SKU lookup
        // for the opening barcode is still to come.
        if (spec.hasSpecs()) {
            rlStock.setVisibility(View.GONE);
            if (KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouseEnabled()) {
                rlSpecStock.setVisibility(View.VISIBLE);
            }
            if (!serverLookup || TextUtils.isEmpty(barcode)) {
                etQty.postDelayed(this::focusQty, 100);
            }
        } else {
            rlStock.setVisibility(View.VISIBLE);
            rlSpecStock.setVisibility(View.GONE);
            // keyboardController is null on legacy devices, so the custom keyboard is optional; in
            // batch mode it is not popped up because quantities come from the batch list.
            if (keyboardController != null) {
                keyboardController.bind(etQty);
                if (!batchEnabled) {
                    keyboardController.showKeyboardDeferred();
                }
            }
            refreshWarehouseStockLimit();
            // The auxiliary quantity row is shown only for products without specs; with specs the
            // auxiliary quantity is never read from the field.
            if (hasAuxUnit) {
                llAuxQty.setVisibility(View.VISIBLE);
                if (keyboardController != null) {
                    keyboardController.bind(etAuxQty);
                }
                etAuxQty.setSelectAllOnFocus(true);
                etAuxQty.addTextChangedListener(etAuxQty.barcodeWatcher);
                ViewUtils.setDecimalInputFilter(etAuxQty, 8, screenHeight);

                tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
            }
            if (batchEnabled) {
                initBatchList();
            }
        }
        // 初始化仓库类型
        if (!batchEnabled) {
            initWarehouseOptions();
        } else {
            initDefaultWarehouse();
        }
        // The refill runs last because it needs the unit, spec binding and warehouse already set.
        fillFromOrder();
    }

    /**
     * Batch quantities replace manual entry, so both fields are disabled and the keyboard hidden;
     * batchesAdapter exists only after initBatchList, so this expects batch mode.
     */
    public void showBatchStock(List<ProBatchStockEntity> batchStock) {
        etQty.setEnabled(false);
        etAuxQty.setEnabled(false);
        if (keyboardController != null) {
            keyboardController.hideKeyboard();
        }
        batchesAdapter.setNewData(batchStock);
    }

    /**
     * Returns null after a toast when nothing was entered; otherwise fills the order line on a
     * deep copy, so productExtend itself is left unchanged.
     */
    public ProductExtend collectOrderProduct() {
        ProductExtend result = SerializeUtil.deepCopy(productExtend);

        TransferOrderProduct order = result.transferOrderProductEntity;

        double quantity1 = 0; // 主数量
        double quantity2 = 0; // 辅助数量
        // The auxiliary field is read only when the product uses an auxiliary unit; otherwise
        // quantity2 stays 0.
        if (hasAuxUnit) {
            quantity2 = NumberUtils.parseDouble(etAuxQty.getText().toString());
        }

        if (!spec.hasSpecs()) {
            quantity1 = NumberUtils.parseDouble(etQty.getText().toString());
        } else {
            quantity1 = spec.getTotalQty();
        }
        // A zero total is not yet rejected for spec products: in list mode the copy's SKU list is
        // checked for any non-zero quantity, and in table mode the grid cells are checked,
        // skipping total cells.
        if (quantity1 == 0) {
            if (!spec.hasSpecs()) {
                showToast(R.string.input_order_qty_hint);
                etQty.selectAll();
                return null;
            } else {
                if (!spec.isSpecTableMode()){
                    boolean notEmpty = false;
                    for (OrderDetailSku orderDetailSku : result.transferOrderProductEntity.skuList) {
                        if (orderDetailSku.quantity != 0) {
                            notEmpty = true;
                            break;
                        }
                    }
                    if (!notEmpty) {
                        showToast(R.string.input_order_qty_hint);
                        return null;
                    }
                } else {
                    boolean hasData = false;
                    List<OrderDetailSku> itemDetailList = spec.getItemDetailList();
                    for (OrderDetailSku orderDetailSku : itemDetailList) {
                        if (!orderDetailSku.isTotal() && orderDetailSku.getValue() != 0){
                            hasData = true;
                            break;
                        }
                    }

                    if (!hasData){
                        showToast(R.string.input_order_qty_hint);
                        return null;
                    }
                }
            }
        }

        // Unit fields come from unitIndex, so the picker's choice is written with its ratio and
        // name.
        order.productId = result.product.productId;
        order.quantity = quantity1;
        Product.Unit unit = result.product.unitList.get(unitIndex);
        order.quantityUnitIndex = unitIndex;
        order.quantityUnitRatio = unit.unitRatio;
        order.quantityUnitName = unit.unitName;
        order.productRemark = tvRemark.getText().toString().trim();

        if (hasAuxUnit) {
            order.auxiliaryUnitName = result.product.auxiliaryUnitName;
        }

        // Without specs, a single SKU is created only when the list is empty, using the first SKU
        // id if any and the current batch lines; an existing SKU keeps its place and gets its
        // quantities in the loop below.
        if (!spec.hasSpecs()) {
            // 如果没有sku，则自己生成并将数量赋值
            if (order.skuList.isEmpty()) {
                TransferOrderProduct.TransferSku sku = new TransferOrderProduct.TransferSku();
                sku.quantity = quantity1;
                sku.auxiliaryQuantity = quantity2;
                if (!result.product.productSkuModels.isEmpty()) {
                    sku.skuId = result.product.productSkuModels.get(0).skuId;
                }
                sku.batchDetails = batchSkus;

                order.skuList.add(sku);
            }
        } else {
            // Table mode rebuilds the SKU list from the grid, keeping only non-total cells with a
            // non-zero value and copying each value into quantity.
            if (spec.isSpecTableMode()) {
                order.skuList.clear();
                List<OrderDetailSku> itemDetailList = spec.getItemDetailList();
                for (OrderDetailSku orderDetailSku : itemDetailList) {
                    if (!orderDetailSku.isTotal() && orderDetailSku.getValue() != 0){
                        orderDetailSku.quantity = orderDetailSku.getValue();
                        order.skuList.add((TransferOrderProduct.TransferSku) orderDetailSku);
                    }
                }
            }
        }

        // SKUs with no spec elements take the header quantities; any SKU left at zero is removed,
        // and the rest get the auxiliary unit name when one applies.
        Iterator<TransferOrderProduct.TransferSku> skuIterator = order.skuList.iterator();
        while (skuIterator.hasNext()) {
            TransferOrderProduct.TransferSku sku = skuIterator.next();
            if (sku.elements.isEmpty()) {
                sku.quantity = quantity1;
                sku.auxiliaryQuantity = quantity2;
            }

            if (sku.quantity == 0) {
                skuIterator.remove();
            } else {
                if (hasAuxUnit) {
                    sku.auxiliaryUnitName = result.product.auxiliaryUnitName;
                }
            }
        }
        return result;
    }

    @Override
    protected void initListeners() {
        // The corporation flag config also supplies stepTwo, which is the default quantity for a
        // new line and the increment per matched scan.
        orderSetting = CorporationManager.getCorpFlagConfig();
        // Legacy devices get no soft keyboard on the quantity fields and no custom keyboard, which
        // leaves keyboardController null for every later null check.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etQty);
            ViewUtils.disableSoftInputOnFocus(etAuxQty);
        } else {
            keyboardController = new NumberKeyboardController(getActivity());
            keyboardController.setUseFirstValue(false);
            keyboardController.setReselectOnShow(true);
        }

        // Quantity input is limited by a decimal filter, and barcodeWatcher is attached to the
        // field along with the watcher added below.
        ViewUtils.setDecimalInputFilter(etQty, 8, screenHeight);
        etQty.addTextChangedListener(etQty.barcodeWatcher);
        etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        // Selecting all on focus lets a new number replace the old one without deleting it first.
        etQty.setSelectAllOnFocus(true);
    }

    @OnClick({R.id.iv_history, R.id.tv_clear_batch, R.id.ll_add_remark, R.id.rl_stock, R.id.rl_spec_stock, R.id.iv_qty_unit, R.id.tv_qty_unit
            })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qty_unit:
            case R.id.tv_qty_unit:
                showUnitPicker();
                break;
            case R.id.iv_history:
                HistoryBottomDialog dialog = new HistoryBottomDialog(getActivity(), screenWidth);
                dialog.setOnHistorySelectListener(this::onRemarkHistorySelected);
                // Past remarks are stored under this local key, and a chosen entry replaces the
                // remark text.
                dialog.showHistory(getString(R.string.remark), "local.order.transfer.placing.productRemark");
                dialog.showDialog();
                break;
            case R.id.ll_add_remark:
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                // The remark screen gets type 27 and the current remark; its result comes back
                // through onRemarkResult.
                intent.putExtra("add_remark_type", 27);
                intent.putExtra("productRemark", tvRemark.getText().toString());
                ActivityLauncher.withFragment(this).startForResult(intent, this::onRemarkResult);
                break;
            case R.id.tv_clear_batch:
                clearBatches();
                break;
            case R.id.rl_stock:
                // Both stock rows open the same warehouse popup; it stays null in batch mode or
                // when there is no warehouse stock list, and then the tap does nothing.
                if (warehousePopup != null) {
                    warehousePopup.show(getActivity(), rlStock);
                }
                break;
            case R.id.rl_spec_stock:
                if (warehousePopup != null) {
                    warehousePopup.show(getActivity(), rlSpecStock);
                }

                break;
            default:
                break;
        }
    }

    private void showUnitPicker() {
        if (productExtend.product.unitList.size() <= 1) {
            return;
        }
        // The unit list is deep-copied before marking the current unit selected, so the selection
        // flag never reaches the product's own units.
        List<SelectableItem> items = new ArrayList<>(SerializeUtil.deepCopy(productExtend.product.unitList));
        items.get(unitIndex).setSelected(true);
        BottomListDialog<SelectableItem> dialog = new BottomListDialog<>(getContext(), items, getString(R.string
                .choose_order_product_unit), R.style.BottomDialog);
        dialog.setOnSelectListener((position, item) -> onUnitSelected(position, item));
        dialog.show();
    }

    /**
     * A new line applies the opening barcode and, for plain products, pre-fills stepTwo; an
     * existing line restores its unit, remark and quantities and may redo the SKU lookup.
     */
    private void fillFromOrder() {
        if (isNewEntry) {
            handleInitialBarcode();
            if (!batchEnabled && !spec.hasSpecs()) {
                etQty.setText(String.valueOf(orderSetting.stepTwo));
                etQty.selectAll();
            }
        } else {
            unitIndex = productExtend.transferOrderProductEntity.quantityUnitIndex;

            if (unitIndex >= productExtend.product.unitList.size()) {
                // A stored unit index outside the product's unit list means the units changed
                // since the line was saved, so the user must confirm a reset or leave.
                showUnitChangeDialog();
            } else {
                selectUnitByIndex(unitIndex);
            }
            if (!TextUtils.isEmpty(productExtend.transferOrderProductEntity.productRemark)) {
                tvRemark.setText(productExtend.transferOrderProductEntity.productRemark);
            }
            if (!spec.hasSpecs()) {
                if (hasAuxUnit) {
                    etAuxQty.setText(NumberFormatUtil.formatHalfUp(productExtend.transferOrderProductEntity.auxiliaryQuantity, screenHeight));
                }
                etQty.setText(NumberFormatUtil.formatHalfUp(productExtend.transferOrderProductEntity.quantity,
                        screenHeight));
                etQty.selectAll();
                // In batch mode the saved totals also go through setQuantities, so the stored
                // totals and labels match what the batch adapter will later report.
                if (batchEnabled) {
                    setQuantities(productExtend.transferOrderProductEntity.quantity, productExtend.transferOrderProductEntity
                            .auxiliaryQuantity);
                }
            }

            // Existing lines re-select the SKU from the barcode but keep the stored unit, so
            // selectUnit is false.
            if (serverLookup && !TextUtils.isEmpty(barcode)) {
                queryProductSku(barcode, false);
            }
        }
        // When a server lookup applies to an opening barcode, scanEnabled is left as it was until
        // the spec view reports a check change or the host sets it.
        if (!serverLookup || TextUtils.isEmpty(barcode)) {
            scanEnabled = true;
        }
    }

    /**
     * Writes both fields and the total labels; the total label is the formatted quantity followed
     * directly by the unit name, and the auxiliary total is wrapped in parentheses.
     */
    private void setQuantities(double quantity, double auxQuantity) {
        this.quantity = quantity;
        this.auxQuantity = auxQuantity;

        String qty = NumberFormatUtil.formatHalfUp(quantity, screenHeight);
        etQty.setText(qty);
        tvTotalQty.setText(String.format("%s%s", qty, selectedUnit.unitName));
        if (hasAuxUnit) {
            String auxQty = NumberFormatUtil.formatHalfUp(auxQuantity, screenHeight);
            etAuxQty.setText(auxQty);
            tvTotalAuxQty.setText(String.format("(%s%s)", auxQty, productExtend.product.auxiliaryUnitName));
        }
    }

    private SaleOrderConfig orderSetting;
    private boolean serverLookup = false;

    @Override
    public KeyEventHandler.ScanDataListener createScanCallback() {
        return barcode -> onBarcodeScanned(barcode);
    }

    /**
     * Clears the shared batch lines in place, so the adapter sees the empty list, and then zeroes
     * the totals.
     */
    private void clearBatches() {
        batchSkus.clear();
        batchSkuMap.clear();
        batchesAdapter.notifyDataSetChanged();
        setQuantities(0, 0);
    }

    private void updateQtyColor(EditText edit, double quantity) {
        // The quantity is scaled by the unit ratio before the check; for example, 2 of a unit with
        // ratio 12 gives 24, which is red against a stock of 20.
        double checkValue = selectedUnit != null ? quantity * selectedUnit.unitRatio : quantity;
        if (checkValue > warehouseStock) {
            edit.setTextColor(getResources().getColor(R.color.color_EB5D5D));
        } else {
            edit.setTextColor(getResources().getColor(R.color.black));
        }
    }

    private void selectUnitByIndex(int index) {
        applyUnitIndex(index, false);
    }

    /**
     * updateSpec is passed through to the spec view: true for a user choice, false when restoring
     * or matching a barcode; the stock limit is recomputed since the field is recolored.
     */
    private void applyUnitIndex(int index, boolean updateSpec) {
        selectedUnit = productExtend.product.unitList.get(index);
        unitIndex = index;

        tvQtyUnit.setText(selectedUnit.unitName);

        spec.setUnit(selectedUnit, updateSpec);
        refreshWarehouseStockLimit();
    }

    private void onUnitSelected(int position, SelectableItem item) {
        applyUnitIndex(position, true);

        // In batch mode the totals are redrawn so the label shows the new unit name.
        if (batchEnabled) {
            setQuantities(quantity, auxQuantity);
        }
    }

    private void handleInitialBarcode() {
        if (!TextUtils.isEmpty(barcode)) {
            if (!serverLookup) {
                // Local matching only switches the unit; -1 means the barcode matches no unit.
                int unitIndex = ProductHelper.findUnitIndexByBarcode(barcode, productExtend.product);
                if (unitIndex != -1) {
                    selectUnitByIndex(unitIndex);
                }
            } else {
                queryProductSku(barcode, true);
            }
        }
    }

    /**
     * The SKU search runs on the IO scheduler and its result is applied on the main thread; errors
     * are only logged, and the subscription is tracked by the base fragment.
     */
    private void queryProductSku(String barcode, boolean selectUnit) {
        addSubscription(Observable.fromCallable(() -> findSku(barcode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSkuFound(selectUnit, result), Logger::logThrowable));
    }

    private Object[] findSku(String barcode) throws Exception {
        return ProductHelper.findSkuByBarcode(barcode, productExtend.product);
    }

    private void onSkuFound(boolean selectUnit, Object[] result) throws Exception {
        applySkuResult(result, selectUnit);
    }

    /**
     * result holds the SKU at 0 and the unit index at 1; a null result still reaches
     * spec.selectSku as null when batch mode is off.
     */
    private void applySkuResult(Object[] result, boolean selectUnit) {
        ProductSkuModel skuModel = null;
        if (result != null) {
            skuModel = (ProductSkuModel) result[0];
            if (selectUnit) {
                selectUnitByIndex((Integer) result[1]);
            }
        }
        if (!batchEnabled) {
            // 选择sku
            spec.selectSku(skuModel, false);
        }
    }

    // 修改辅助单位
    private void showUnitChangeDialog() {
        // Confirming falls back to the first unit when the stored index is still out of range;
        // cancelling leaves the screen through the activity's back handling.
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.product_unit_change));
        TwoButtonDialog dialog = builder.build(getActivity());

        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override public void onConfirm(View view) {
                if (unitIndex >= productExtend.product.unitList.size()) {
                    unitIndex = 0;
                }
                selectUnitByIndex(unitIndex);
            }

            @Override public void onCancel(View view) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });
        dialog.show();
    }

    private void onBarcodeScanned(String barcode) {
        // Scans are ignored when empty, when the fragment is not visible, or before a product with
        // a line is loaded.
        if (!TextUtils.isEmpty(barcode) && getUserVisibleHint() && productExtend != null && productExtend.transferOrderProductEntity != null) {
            if (!scanEnabled) {
                showToast(R.string.scan_barcode_hint);
                return;
            }
            boolean hasCode = false;
            if (!serverLookup) {
                int unitIndex = ProductHelper.findUnitIndexByBarcode(barcode, productExtend.product);
                if (unitIndex != -1) {
                    hasCode = true;
                    if (!batchEnabled && !spec.hasSpecs()) {
                        // Each matched scan on a plain product adds stepTwo to the typed quantity;
                        // for example, 3 with a step of 1 becomes 4.
                        final double step = DoubleUtil.add(NumberUtils.parseDouble(etQty.getText().toString()), orderSetting.stepTwo);
                        etQty.setText(NumberFormatUtil.formatHalfUp(step, screenHeight));
                        ViewUtils.focusAndMoveCursorToEnd(etQty);
                    }
                }
            } else {
                // Unlike queryProductSku, this SKU search runs directly in the scan callback, and
                // the SKU is selected with true.
                Object[] result = ProductHelper.findSkuByBarcode(barcode, productExtend.product);
                if (result != null) {
                    hasCode = true;
                    if (!batchEnabled) {
                        // 选择sku
                        spec.selectSku((ProductSkuModel) result[0], true);
                    }
                }
            }
            // An unmatched barcode disables scanning and lets the activity show its message;
            // scanning stays off until setScanEnabled or a spec check change turns it back on.
            if (!hasCode) {
                setScanEnabled(false);
                productActivity.showMessage3(barcode);
            }
        }
    }

    public void setScanEnabled(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }

    /**
     * Expects selectedWarehouse to be set; spec products pass the warehouse to the spec view, and
     * others recompute the stock limit here.
     */
    private void updateWarehouseDisplay() {
        tvTotalStock.setText(selectedWarehouse.warehouseName);
        tvTotalSpecStock.setText(selectedWarehouse.warehouseName);
        if (spec.hasSpecs()) {
            // 如果有规格  直接传递数据
            spec.setWarehouse(selectedWarehouse);
        } else {
            refreshWarehouseStockLimit();
        }
    }

    /**
     * For each SKU only the first stock entry of the selected warehouse is added; for example, two
     * SKUs with 5 and 7 there give 12, and with no warehouse the previous limit stays.
     */
    private void refreshWarehouseStockLimit() {
        if (selectedWarehouse != null) {
            warehouseStock = 0;
            for (ProductSkuModel productSkuModel : productExtend.product.productSkuModels) {
                for (ProductSkuModel.Stocks stock : productSkuModel.stocks) {
                    if (stock.warehouseId == selectedWarehouse.warehouseId) {
                        warehouseStock = DoubleUtil.add(warehouseStock, stock.stock);
                        break;
                    }
                }
            }
            updateQtyColor(etQty, NumberUtils.parseDouble(etQty.getText().toString()));
        }
    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        updateWarehouseDisplay();
    }

    /**
     * Batch lines are taken from the first SKU of the existing line, or start empty, and indexed
     * by batchId; the adapter edits them and reports totals, while the presenter's batch stock
     * arrives later through showBatchStock.
     */
    private void initBatchList() {
        llBatchCount.setVisibility(View.VISIBLE);
        batchRecyclerView.setVisibility(View.VISIBLE);
        batchRecyclerView.setHasFixedSize(true);
        batchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        batchRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        batchesAdapter = new TransferBatchesAdapter(productExtend.product, keyboardController);
        batchRecyclerView.setAdapter(batchesAdapter);
        List<TransferOrderProduct.TransferSku> skuList = productExtend.transferOrderProductEntity.skuList;
        if (skuList != null && !skuList.isEmpty()) {
            batchSkus = productExtend.transferOrderProductEntity.skuList.get(0).batchDetails;
        }
        if (batchSkus == null) {
            batchSkus = new ArrayList<>();
        }
        batchSkuMap = new LongSparseArray<>();
        for (TransferOrderProduct.TransferBatchSku batchSku : batchSkus) {
            batchSkuMap.put(batchSku.batchId, batchSku);
        }
        batchesAdapter.bindSkus(batchSkus, batchSkuMap);
        batchesAdapter.setTotalsListener((qty, aux) -> setQuantities(qty, aux));
        // 让父界面加载批次库存
        productActivity.presenter.loadBatchStock(productExtend);
    }

    private void initDefaultWarehouse() {
        // If the stock list has no entry for the default out warehouse, selectedWarehouse keeps
        // its previous value, or takes the default warehouse when it had none.
        Warehouse outWarehouse = transferManager.getDefaultOutWarehouse();

        // The stock list comes from the presenter cast to TransferProductPresenter; the drop
        // arrows are hidden below because no popup is built in this path.
        List<Warehouse> warehouseStockList = ((TransferProductPresenter) productActivity.presenter).getWarehouseStockList(productExtend, screenHeight);
        if (warehouseStockList != null && warehouseStockList.size() != 0) {
            for (Warehouse warehouse : warehouseStockList) {
                if (warehouse.warehouseId == outWarehouse.warehouseId) {
                    selectedWarehouse = warehouse;
                    break;
                }
            }
            if (selectedWarehouse == null) {
                selectedWarehouse = KpApp.getAppComponent().getDataManager().getCorporationManager().getDefaultWarehouse();
            }
        } else {
            // 针对商品没有库存所有仓库的情况
            selectedWarehouse = KpApp.getAppComponent().getDataManager().getCorporationManager().getDefaultWarehouse();
        }

        ivDrop.setVisibility(View.GONE);
        ivSpecDrop.setVisibility(View.GONE);

        updateWarehouseDisplay();
    }

    /**
     * The first warehouse in the stock list is preselected, then replaced by the one whose id is
     * stored under "local.allot.warehouse_out" if it is in the list; a stored value that is not a
     * number makes Long.valueOf throw.
     */
    private void initWarehouseOptions() {
        List<Warehouse> warehouseStockList = ((TransferProductPresenter) productActivity.presenter).getWarehouseStockList(productExtend, screenHeight);
        if (warehouseStockList != null && warehouseStockList.size() != 0) {
            selectedWarehouse = warehouseStockList.get(0);
            selectedWarehouse.setSelected(true);

            String warehouseStr = LocalManager.getInstance().getStoredString("local.allot.warehouse_out", false);
            if (!TextUtils.isEmpty(warehouseStr)) {
                long warehouseId = Long.valueOf(warehouseStr);

                for (Warehouse warehouse : warehouseStockList) {
                    if (warehouse.warehouseId == warehouseId) {
                        selectedWarehouse.setSelected(false);
                        selectedWarehouse = warehouse;
                        selectedWarehouse.setSelected(true);
                        break;
                    }
                }
            }
            warehousePopup = new SelectListPopup<>(getActivity(), warehouseStockList);
            warehousePopup.setSelectListener((position, warehouse) -> {
                onWarehouseSelected(position, warehouse);
            });
        } else {
            // 针对商品没有库存所有仓库的情况
            selectedWarehouse = KpApp.getAppComponent().getDataManager().getCorporationManager().getDefaultWarehouse();
        }

        // With multiple warehouses the chosen name and drop arrows are shown; otherwise the stock
        // row shows a stock summary for the product, with the auxiliary stock in parentheses when
        // there is an auxiliary unit.
        if (KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouseEnabled()) {
            updateWarehouseDisplay();
            ivDrop.setVisibility(View.VISIBLE);
            ivSpecDrop.setVisibility(View.VISIBLE);
        } else {
            ivDrop.setVisibility(View.GONE);
            ivSpecDrop.setVisibility(View.GONE);
            rlSpecStock.setVisibility(View.GONE);

            String aux;
            if (hasAuxUnit) {
                aux = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(productExtend.product.auxiliaryStock, screenHeight),
                        productExtend.product.auxiliaryUnitName);
            } else {
                aux = "";
            }

            tvTotalStock.setText(String.format("%s:  %s%s", getString(R.string.stock),
                    ProductHelper.formatProductStock(productExtend.product, screenHeight), aux));
        }
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // Only an OK result with data replaces the remark; a cancel leaves the current text.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            tvRemark.setText(remark);
        }
    }

    private void onRemarkHistorySelected(String code, String remark) {
        tvRemark.setText(remark);
    }

    /**
     * The argument is not used; the label always shows selectedUnit's name.
     */
    private void onUnitNameChanged(String s) {
        tvQtyUnit.setText(selectedUnit.unitName);
    }

    /**
     * Posted with a delay from showProductDetail so focus is requested after the spec view has
     * been bound.
     */
    private void focusQty() {
        etQty.requestFocus();
    }

}
