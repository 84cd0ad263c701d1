/*
 * Edits one product line of a sales-order cart: it shows the product, then lets the user set
 * quantity and price units, price type, unit price or discount, auxiliary quantity, gift flag,
 * batch mode, stock warehouse and remark, and hands a checked copy of the line to the activity's
 * presenter to save. The presenter drives it through the ProductView callbacks, above all
 * showProduct, which sets up every view from productExtend and the order settings. From then on,
 * text watchers and dialog listeners keep shared state (unit indexes, selectedPrice, discountRate,
 * batchType, selectedWarehouse) and the shown total in step. showProduct relies on orderActivity
 * and keyboardHelper, which initViews sets in onActivityCreated, so it must run after that.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanFragment;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.ProductView;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BasePopupWindow;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SelectOrderPriceTypeBottomDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderSpecActionsKt;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.popwindow.menu.BlackMenuPopup;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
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
 * Acts as the scan callback for its own ScanFragment base, as the ProductView the presenter calls,
 * and as the click listener of the embedded spec view. When the product has specs, most quantity
 * entry goes through specView rather than etQty.
 */
public class OrderPlacingFragment extends ScanFragment implements KeyEventHandler.ScanDataListener, ProductView,
        OrderPlacingSpecView.OrderPlacingSpecClickListener {

    /**
     * Read only in selectUnitIndex, where bit 0x800 of the product setting's productFlag decides
     * whether an unchanged unit index is re-applied.
     */
    @Inject CorporationManager settingsManager;
    /**
     * Supplies the current cart (orderId, productCount, draft state, delivery type) and the
     * corporation manager used for warehouse data.
     */
    @Inject DataManager cartManager;
    /**
     * Module and stock-flag checks that decide whether the stock row, the warehouse-based stock
     * and the exclude-stock checkbox are used.
     */
    @Inject ModuleChecker stockHelper;

    @BindView(R.id.tv_aux_qty_title) TextView tvAuxQtyTitle;
    @BindView(R.id.rl_discount) RelativeLayout rlPrice, rlDiscount;
    @BindView(R.id.iv_price_unit) ImageView ivPriceUnit;
    @BindView(R.id.et_aux_qty) NumberEditTextView etQty, etPrice, etAuxQty;
    @BindView(R.id.tv_remark) TextView tvRemark;
    @BindView(R.id.tv_batch) TextView tvTotalStock, tvPrice, tvPriceUnit, tvAuxQtyUnit, tvQtyUnit, tvBatch;
    @BindView(R.id.cb_gift) CheckBox cbGift;

    /**
     * Despite its name, this holds the batch-type drop-down menu. showBatchPicker builds it
     * lazily, and showProduct resets it to null so the menu is rebuilt from the next product's
     * batchStatus bits.
     */
    private BlackMenuPopup<CommonListSelect> unitPicker;
    /**
     * Filled by loadOrderSettings during showProduct. onData ignores scans while it is still null,
     * and many flag checks dereference it, so it must be loaded before those paths run.
     */
    private SaleOrderConfig orderSettings;
    /**
     * Created once by setupPriceDialog. changeUnit only re-resolves the price type for a new price
     * unit when this is non-null, so unit changes made before the dialog exists keep the old
     * selectedPrice.
     */
    private SelectOrderPriceTypeBottomDialog priceTypeDialog;
    /**
     * The price-type entry currently in force. It is the base for the discount maths and supplies
     * the price, name and type id written into each detail on save.
     */
    private Product.Unit.Price selectedPrice;
    /**
     * Index into a unit's priceList, taken from ProductHelper.getPriceIndex. updateUnitPrice
     * clears the price field when the list is shorter than this, and setupPriceDialog falls back
     * to 0.
     */
    private int priceTypeIndex = 0;
    /**
     * Discount as a percentage of selectedPrice.price; 100 means no discount. For example, a list
     * price of 10 and a rate of 80 give a unit price of 8.
     */
    private double discountRate = 100.0;
    private OrderPlacingActivity orderActivity;

    /**
     * Quantity loaded from an existing line in restoreDetail. For a saved order that is not new,
     * qtyWatcher only re-applies the sale-quantity limit once the typed quantity differs from this
     * value.
     */
    private double lastTotalQty = 0.0;
    /**
     * Set by showPriceTitleWarning so the delayed price-change popup is scheduled at most once per
     * fragment.
     */
    private boolean warningShown = false;
    /**
     * Bit-derived product flags set at the start of showProduct. In gift mode the price and
     * discount rows are hidden and totals are built from each detail's own selectPrice.
     */
    private boolean isGiftMode = false;
    private boolean isBarcodeMode = false;
    private boolean priceManuallySet = false;
    private boolean hasAuxUnit = false;
    private boolean batchEnabled = false;
    /**
     * Barcode passed in through the activity intent; read in initViews before showProduct uses it
     * to pick a unit or SKU.
     */
    private String initialBarcode = null;

    /**
     * Gate for onData: scans are rejected with a hint until focusQtyAndExpand, a spec check change
     * or showLoading(true) sets it, and showLoading(false) clears it while a lookup is running.
     */
    private boolean barcodeReady;
    @BindView(R.id.line_spec) View lineGift, lineSpec;
    @BindView(R.id.ll_gift) LinearLayout llBatch, llQty, llPriceTitle, llStock, llSelectBatch, llGift;

    @BindView(R.id.iv_qty_unit) ImageView ivWarehouseDrop, ivPriceTitle, ivBatch, ivQtyUnit;
    @BindView(R.id.spec) OrderPlacingSpecView specView;
    @BindView(R.id.tv_select_batch) TextView tvQtyTotal, tvSelectBatch;
    @BindView(R.id.rl_aux_qty) RelativeLayout rlAuxQty;
    @BindView(R.id.et_discount) NumberEditTextView etDiscount;
    @BindView(R.id.et_empty) EditText etEmpty;

    /**
     * Indexes into product.unitList. changeUnit refuses a quantity unit below priceUnitIndex, so
     * qtyUnitIndex >= priceUnitIndex is kept for user choices, and updateTotalAmount only converts
     * when the quantity index is the larger.
     */
    private int qtyUnitIndex;
    private int priceUnitIndex;

    /**
     * Batch delivery mode 0 to 5, stored in the line's batchDeliveryType. Mode 5 means explicitly
     * picked batches, whose quantities must add up to each detail's quantity before saving.
     */
    private int batchType;

    private ProductExtend productExtend;
    private SelectListPopup<Warehouse> warehousePicker;
    private Warehouse selectedWarehouse;
    private NumberKeyboardController keyboardHelper;

    /**
     * warehouseStock is the stock that qtyWatcher limits and colours against. defaultStock is the
     * figure used for warehouse id 0 (product-wide stock) and is set in applyWarehouses.
     */
    private double warehouseStock;
    private double defaultStock;
    /**
     * True for a line that did not exist before, or once showProduct has treated it as new. It
     * also decides whether the last warehouse is read from local storage and whether batches may
     * be changed freely.
     */
    private boolean isNewCart;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_orderplacing, container, false);
    }

    @Override
    public KeyEventHandler.ScanDataListener createScanCallback() {
        return this;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Called by the presenter once the product is loaded. It stores extend even when the views are
     * not yet bound, but only goes on to fill the screen once they are.
     */
    @Override
    public void showProduct(final ProductExtend extend) {
        this.productExtend = extend;
        if (extend == null || ivQtyUnit == null) {
            return;
        }

        // 是否需要辅助单位
        hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(extend.product);
        // Bit 1 of batchStatus enables batches; bits 0x80 and 0x100 of productStatus select gift
        // mode and barcode (SKU-by-barcode) mode.
        batchEnabled = (extend.product.batchStatus & 1L) != 0L;
        isGiftMode = (extend.product.productStatus & 0x80L) != 0L;
        isBarcodeMode = (extend.product.productStatus & 0x100L) != 0L;

        // 保证数据不为空
        boolean isEdit = extend.saleProduct != null;
        // When there is no saved line, an empty SaleOrderData is created here, so every later step
        // can read extend.saleProduct and its details without a null check.
        if (!isEdit || isNewCart) {
            isNewCart = true;
            if (extend.saleProduct == null) {
                extend.saleProduct = LocalManager.getInstance().createSaleOrderData();
            }
        }

        // In gift mode focus moves to the hidden-input etEmpty, whose soft input initViews
        // disabled, so no price or quantity field grabs the keyboard.
        if (isGiftMode) {
            rlPrice.setVisibility(View.GONE);
            rlDiscount.setVisibility(View.GONE);
            etEmpty.setVisibility(View.VISIBLE);
            etEmpty.requestFocus();
        }

        // 单位的初始化工作
        int[] defaultUnitIndexes = ProductHelper.getDefaultUnitIndexes(extend.product);
        // Element 0 is the default quantity-unit index and element 1 the default price-unit index.
        // Both are used directly with unitList.get, so the helper must return in-range values.
        qtyUnitIndex = defaultUnitIndexes[0];
        priceUnitIndex = defaultUnitIndexes[1];
        // With one unit or none, the unit drop-down arrows are hidden; showUnitPicker returns
        // early in the same case.
        if (extend.product.unitList.size() <= 1) {
            ivQtyUnit.setVisibility(View.GONE);
            ivPriceUnit.setVisibility(View.GONE);
        }
        Product.Unit qtyUnit = extend.product.unitList.get(qtyUnitIndex);
        Product.Unit priceUnit = extend.product.unitList.get(priceUnitIndex);
        if (!TextUtils.isEmpty(qtyUnit.unitName)) {
            tvQtyUnit.setText(qtyUnit.unitName);
        }
        if (!TextUtils.isEmpty(priceUnit.unitName)) {
            updatePriceUnitLabel(priceUnit);
        }
        // priceTypeIndex must be set before setupPriceDialog and restoreDetail, which both index
        // the price list with it.
        priceTypeIndex = ProductHelper.getPriceIndex(priceUnit);

        // The spec view is bound before units and prices are applied, because changeUnit and
        // updatePriceDisplay forward to it.
        specView.bindProduct(extend, screenWidth, screenHeight, llQty, etQty, keyboardHelper, 0);
        specView.setUnit(qtyUnit, false);
        specView.applyUnit(priceUnit, true, false);

        // 初始化库存以及仓库数据
        loadStockAndWarehouses();

        // 订单配置
        loadOrderSettings();

        // Order matters here: the price dialog fixes selectedPrice first, then restoreDetail
        // either fills in a new line's defaults or re-applies the saved line's units, prices and
        // quantity on top of it.
        setupPriceDialog();

        restoreDetail(priceUnit);

        // 使用数字输入键盘
        if (keyboardHelper != null) {
            // The price, discount and aux-quantity fields are put in the ignored set for the
            // number keyboard. etPrice is only bound when enabled; initViews disables it without
            // the 512 order right, leaving only the aux field bound.
            SparseArray<Integer> ignoreTheseIds = new SparseArray<>();
            ignoreTheseIds.put(etPrice.getId(), etPrice.getId());
            ignoreTheseIds.put(etDiscount.getId(), etDiscount.getId());
            ignoreTheseIds.put(etAuxQty.getId(), etAuxQty.getId());
            keyboardHelper.setIgnoredIds(ignoreTheseIds);
            keyboardHelper.setShowOnFocus(false);
            if (etPrice.isEnabled()) {
                keyboardHelper.bind(etPrice, etDiscount, etAuxQty);
            } else {
                keyboardHelper.bind(etAuxQty);
            }
            keyboardHelper.setShowOnFocus(true);
        }

        // Without specs, the single etQty field uses the number keyboard, which is shown after a
        // delay. With specs, quantities are entered in the spec view and only the divider and
        // batch padding change.
        if (!specView.hasSpecs()) {
            if (keyboardHelper != null) {
                keyboardHelper.bind(etQty);
                keyboardHelper.showKeyboardDeferred();
            }
        } else {
            lineSpec.setVisibility(View.VISIBLE);
            llBatch.setPadding(0, 0, 0, 0);
        }

        // With module 16 on, the exclude-stock checkbox is restored as checked, and its row is
        // shown, if any saved detail has excludeStock equal to 1.
        if (stockHelper.isModule16Enabled()) {
            boolean isExclude = false;
            for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                if (detail.excludeStock == 1) {
                    isExclude = true;
                    break;
                }
            }
            orderActivity.cbExcludeStock.setChecked(isExclude);
            if (isExclude) {
                orderActivity.rlExcludeStock.setVisibility(View.VISIBLE);
            }
        }

        // Both quantity fields get auxQtyWatcher, so a sign mismatch between main and auxiliary
        // quantity is reported whichever field is edited.
        if (hasAuxUnit) {
            // 启用辅助单位
            rlAuxQty.setVisibility(View.VISIBLE);
            tvAuxQtyTitle.setVisibility(View.VISIBLE);
            etAuxQty.setSelectAllOnFocus(true);
            etQty.addTextChangedListener(auxQtyWatcher);
            etAuxQty.addTextChangedListener(auxQtyWatcher);
            etAuxQty.addTextChangedListener(etAuxQty.barcodeWatcher);
            ViewUtils.setDecimalInputFilter(etAuxQty, 8, screenHeight);
            tvAuxQtyUnit.setText(extend.product.auxiliaryUnitName);
        }

        // Bit 0x40 of productStatus hides the auxiliary-quantity row even when hasAuxUnit turned
        // it on just above.
        if ((extend.product.productStatus & 0x40L) != 0L) {
            rlAuxQty.setVisibility(View.GONE);
            tvAuxQtyTitle.setVisibility(View.GONE);
        }

        if (isBatchEnabled()) {
            llBatch.setVisibility(View.VISIBLE);
        }

        // Without the 512 order right the gift checkbox gets no listener, so toggling it does not
        // change the price.
        if (AuthorityUtils.canOrder(512L)) {
            cbGift.setOnCheckedChangeListener(giftCheckListener);
        }

        // 数字输入
        etQty.removeTextChangedListener(etQty.barcodeWatcher);
        etQty.removeTextChangedListener(qtyWatcher);
        // Both etQty watchers were removed just before and are added again here, so repeated
        // showProduct calls leave a single copy of each.
        etQty.addTextChangedListener(etQty.barcodeWatcher);
        etQty.addTextChangedListener(qtyWatcher);

        schedulePriceTitleWarning();
        // In barcode mode with a scanned code, restoreDetail's asynchronous SKU lookup takes over,
        // so the delayed focus (which also marks scanning as ready) is skipped.
        if (!isBarcodeMode || TextUtils.isEmpty(initialBarcode)) {
            // 聚焦至qty字段
            focusQtyWithDelay(150);
        }

        etPrice.removeTextChangedListener(etPrice.barcodeWatcher);
        etPrice.addTextChangedListener(etPrice.barcodeWatcher);

        // Gift-mode products and legacy devices start with the activity's app bar expanded.
        if (isGiftMode || DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            if (orderActivity.appBarLayout != null) {
                orderActivity.appBarLayout.setExpanded(true);
            }
        }
        unitPicker = null;
    }

    // region 数量和单价等以及总金额处理
    private Object[] loadProductStock(boolean flag) {
        double[] skuStockList = null;
        if (flag) {
            skuStockList = ProductHelper.sumStocks(productExtend.product);
        }
        List<Warehouse> warehouses = ((OrderPlacingPresenter) (orderActivity.presenter)).getWarehouses
                (productExtend, skuStockList, screenHeight);
        return new Object[]{skuStockList, warehouses};
    }

    /**
     * Warehouse id 0 stands for product-wide stock, so defaultStock is used; any other warehouse
     * supplies its own warehouseStock.
     */
    private void updateStockByWarehouse(Warehouse warehouse) {
        warehouseStock = warehouse.warehouseId != 0L ? warehouse.warehouseStock : defaultStock;
    }

    /**
     * Only the warehouse name is shown here, and the spec view is told the warehouse so it can use
     * that warehouse's per-SKU stock.
     */
    private void refreshWarehouseStock() {
        tvTotalStock.setText(selectedWarehouse.warehouseName);
        if (specView.hasSpecs()) {
            specView.setWarehouse(selectedWarehouse);
        }
    }

    /**
     * A change of spec option reopens the price-unit picker.
     */
    @Override
    public void onSpecOptionChanged() {
        showUnitPicker(true);
    }

    private void onHistoryRemarkPicked(String id, String remark) {
        tvRemark.setText(remark);
    }

    /**
     * Only an OK result with data changes the label; an empty returned remark puts the add-remark
     * placeholder back.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        }
    }

    // 选择价格单位 以及 数量单位
    private void showUnitPicker(boolean isPriceUnit) {
        if (productExtend.product.unitList.size() <= 1) {
            return;
        }

        if (!isPriceUnit) {
            if (productExtend.saleProduct != null && productExtend.saleProduct.realDeliverQuantity != 0.0) {
                showToast(R.string.update_unit_error);
                return;
            }
        }

        // 切换单位的时候 选中的是当前单位
        List<SelectableItem> list = new ArrayList<>(SerializeUtil.deepCopy(productExtend.product.unitList));
        if (isPriceUnit) {
            list.get(priceUnitIndex).setSelected(true);
        } else {
            list.get(qtyUnitIndex).setSelected(true);
        }
        BottomListDialog<SelectableItem> dialog = new BottomListDialog<>(getContext(), list,
                isPriceUnit ? getString(R.string.select_price_unit) : getString(R.string.choose_order_product_unit),
                R.style.BottomDialog);
        dialog.setOnSelectListener((position, item) -> onUnitSelected(isPriceUnit, position, item));
        dialog.show();
    }

    /**
     * After the unit change, the total-quantity hint is recomputed, because it depends on
     * qtyUnitIndex.
     */
    private void onUnitSelected(boolean isPriceUnit, int index, SelectableItem item) {
        changeUnit(true, isPriceUnit, index);
        if (isPriceUnit) {
            if (etPrice.isEnabled()) {
                etPrice.selectAll();
            }
        }
        updateQtyTotalDisplay(getTotalQty());
    }

    /**
     * Picks the entry at priceTypeIndex from the unit's priceList. If the list is missing or too
     * short, the price field is cleared instead of being left on the previous unit's price.
     */
    private void updateUnitPrice(Product.Unit unit) {
        if (unit.priceList != null && unit.priceList.size() > priceTypeIndex) {
            selectedPrice = unit.priceList.get(priceTypeIndex);
            specView.applyPrice(selectedPrice, false, false);
            // The shown price is the list price × ProductHelper.getPriceTagRatio(), rounded half
            // up to screenWidth.
            etPrice.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(selectedPrice.price, ProductHelper
                            .getPriceTagRatio()),
                    screenWidth));
        } else {
            etPrice.setText("");
        }
    }

    /**
     * Each reader returns 0 when its view is not bound, and otherwise lets NumberUtils.parseDouble
     * decide what empty or invalid text becomes.
     */
    private double getPrice() {
        return etPrice == null ? 0 : NumberUtils.parseDouble(etPrice.getText().toString());
    }

    private double getQty() {
        return etQty == null ? 0 : NumberUtils.parseDouble(etQty.getText().toString());
    }

    private double getAuxQty() {
        return etAuxQty == null ? 0 : NumberUtils.parseDouble(etAuxQty.getText().toString());
    }

    /**
     * Applies a unit change. fromIndex is true for user-driven changes, which also clear batches
     * and the gift flag. Both branches end by setting qtyUnitIndex to position, so choosing a
     * price unit also moves the quantity unit to it; restoreDetail and applyLastPrice then switch
     * the quantity unit back separately. A quantity unit below the price unit is rejected with a
     * toast before any state changes.
     */
    private void changeUnit(boolean fromIndex, boolean isPriceUnit, int position) {
        if (position >= productExtend.product.unitList.size()) {
            return;
        }

        if (specView.hasSpecs()) {
            specView.onSpecStateChanged(false, false);
        }

        Product.Unit unit = productExtend.product.unitList.get(position);
        // 价格单位参数
        if (isPriceUnit) {
            priceUnitIndex = position;

            updatePriceUnitLabel(unit);
            if (priceTypeDialog != null) {
                // Looks up the entry with the same priceTypeId in the new price unit, so the
                // chosen price type (for example a wholesale type) carries over between units.
                for (Product.Unit.Price price : productExtend.product.unitList.get(this.priceUnitIndex).priceList) {
                    if (price.priceTypeId == selectedPrice.priceTypeId) {
                        updatePriceDisplay(price, fromIndex);
                        break;
                    }
                }
            }

            updateLastPriceLabel();
        } else {
            // Quantity units are ordered with the price units, and a quantity unit below the price
            // unit is refused so updateTotalAmount never has to convert downwards.
            if (position < priceUnitIndex) {
                showToast(R.string.select_qty_unit_hint);
                return;
            }
        }

        // 切换数量单位时 清除批次
        if (fromIndex && qtyUnitIndex != position && isBatchEnabled()) {
            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                detail.batchDetails.clear();
            }

            if (specView.hasSpecs()) {
                specView.reloadSpec3(true);
            } else {
                updateBatchSelectionText();
            }
        }

        // 设置qty单位
        qtyUnitIndex = position;
        tvQtyUnit.setText(unit.unitName);

        refreshTotals();
        // Without specs, re-setting etQty to its own text fires qtyWatcher again, so the sale
        // limit and the over-stock colour are rechecked against the new unit's ratio.
        if (!specView.hasSpecs()) {
            if (!isPriceUnit) {
                Editable editable = etQty.getText();
                Objects.requireNonNull(editable);
                String qty = editable.toString();
                if (!TextUtils.isEmpty(qty)) {
                    etQty.setText(qty);
                    etQty.selectAll();
                }
            }
        } else {
            specView.setUnit(unit, fromIndex);
            if (isPriceUnit) {
                specView.applyUnit(unit, true, fromIndex);
            }
        }

        // Only a user-driven price-unit change counts as a price change, which unticks the gift
        // box.
        if (fromIndex) {
            if (isPriceUnit) {
                onPriceChanged();
            }
        }
    }

    /**
     * Derives the discount from a typed price. With a list price of 10 and a typed 8, discountRate
     * = 8 / 10 × 100 = 80, shown as 80.00. discountWatcher is handed to setTextSilently so this
     * update does not loop back into the price.
     */
    private void onPriceInputForDiscount(String priceText) {
        double oldPrice = selectedPrice.price;
        discountRate = DoubleUtil.multiply(DoubleUtil.divide(NumberUtils.parseDouble(priceText), oldPrice), 100.0);
        etDiscount.setTextSilently(NumberFormatUtil.formatHalfUp(discountRate, 2), discountWatcher);
    }

    /**
     * Derives the price from a typed discount. With a list price of 10 and 80 typed, price = 10 ×
     * 80 / 100 = 8. The price field is set silently against both price watchers that would
     * otherwise recompute the discount or rescan the text.
     */
    private void onDiscountInput(String discountText) {
        discountRate = NumberUtils.parseDouble(discountText);
        double price = DoubleUtil.multiply(selectedPrice.price, discountRate);
        price = DoubleUtil.divide(price, 100.0);
        etPrice.setTextSilently(NumberFormatUtil.formatHalfUp(price, screenWidth), pricePercentWatcher, etPrice.barcodeWatcher);
    }

    /**
     * Any real price change turns the gift flag off, because a gift line carries a price of 0.
     */
    private void onPriceChanged() {
        // 价格变化时 要清除赠送
        clearGiftFlag(false);
    }

    /**
     * Only warns; it blocks nothing. The sign rule is enforced again in showProductList, which
     * refuses to save a line whose main and auxiliary quantities have opposite signs.
     */
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double qty = getQty();
            double auxQty = getAuxQty();
            if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                showToast(com.jxccp.ui.R.string.input_aux_qty_hint);
            }
        }
    };

    /**
     * Runs on every etQty edit. Without specs and with a non-zero quantity, it may clamp the
     * quantity through ProductHelper.limitSaleQuantity, and it colours the field red when quantity
     * × unit ratio exceeds warehouseStock. It then updates the exclude-stock row, the total money
     * and the total-quantity hint.
     */
    TextWatcher qtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double qty = NumberUtils.parseDouble(s.toString());

            if (specView != null && !specView.hasSpecs() && qty != 0) {
                // The limit is applied for orders without an id, for new lines, and for saved
                // lines whose quantity has changed from lastTotalQty, so reopening an unchanged
                // saved line does not rewrite its quantity.
                if (cartManager.getOrderManager().getCart().orderId == 0 || isNewCart || (lastTotalQty != 0 && lastTotalQty != qty)) {
                    double newQty = ProductHelper.limitSaleQuantity(qty, ProductOrderUtils.getProductDeliverQuantity(productExtend,
                            productExtend.saleProduct != null && productExtend.saleProduct.details.size() > 0 ?
                                    productExtend.saleProduct.details.get(0) : null), warehouseStock, productExtend.product.unitList
                            .get(qtyUnitIndex));
                    if (qty != newQty) {
                        // The clamped value is written back silently with this watcher, and qty
                        // follows it so the colour and totals below use the limited figure; a
                        // limit of 0 empties the field.
                        etQty.setTextSilently(newQty == 0 ? "" : NumberFormatUtil.formatHalfUp(newQty, screenHeight),
                                this);
                        qty = newQty;
                    }
                }

                // 超过库存的时候变红
                if (DoubleUtil.multiply(qty, productExtend.product.unitList.get(qtyUnitIndex).unitRatio) > warehouseStock) {
                    etQty.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.kpRed));
                } else {
                    etQty.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.black));
                }
            }

            // A negative quantity offers the exclude-stock option; any other value hides and
            // unticks it.
            toggleExcludeStock(qty < 0);
            refreshTotals();

            updateQtyTotalDisplay(qty);
        }
    };

    /**
     * Shown as "/unitName"; an empty name leaves the previous label in place.
     */
    private void updatePriceUnitLabel(Product.Unit unit) {
        String unitName = unit.unitName;
        if (!TextUtils.isEmpty(unitName)) {
            tvPriceUnit.setText(String.format("/%s", unitName));
        }
    }

    /**
     * With specs, the total is the spec view's sum over all SKU cells; otherwise it is etQty's
     * value.
     */
    private double getTotalQty() {
        if (specView == null || etQty == null) {
            return 0;
        }
        return specView.hasSpecs() ? specView.getTotalQty() : getQty();
    }

    private double getTotalAuxQty() {
        if (specView == null || etAuxQty == null) {
            return 0;
        }
        return !specView.hasSpecs() ? getAuxQty() : specView.getTotalAuxQty();
    }

    /**
     * Both total-quantity labels are hidden first. ProductHelper.getValidQtyForUnit returns -1
     * when no total should be shown, and only other values bring a label back.
     */
    private void updateQtyTotalDisplay(double qty) {
        if (tvQtyTotal != null) {
            tvQtyTotal.setVisibility(View.GONE);
            specView.getQtyTotalSpecView().setVisibility(View.GONE);
            double newQty = ProductHelper.getValidQtyForUnit(productExtend.product, qty, qtyUnitIndex);
            if (newQty != -1) {
                updateQtyTotal(newQty);
            }
        }
    }

    /**
     * Only the label for the current mode is shown, but both get the same text, "total: formatted
     * stock".
     */
    private void updateQtyTotal(double qty) {
        if (!specView.hasSpecs()) {
            tvQtyTotal.setVisibility(View.VISIBLE);
        } else {
            specView.getQtyTotalSpecView().setVisibility(View.VISIBLE);
        }
        String totalText = String.format("%s: %s", getString(R.string.qty_total), ProductHelper.formatStock(qty, productExtend.product, screenHeight));
        tvQtyTotal.setText(totalText);
        specView.getQtyTotalSpecView().setText(totalText);
    }

    /**
     * Gift-mode products ignore the entered price and quantity; updateTotalAmount sums the details
     * instead.
     */
    private void refreshTotals() {
        if (!isGiftMode) {
            updateTotalAmount(getPrice(), getTotalQty());
        } else {
            updateTotalAmount(0, 0);
        }
    }

    /**
     * When the quantity unit is larger than the price unit, quantity is converted into price units
     * first. For example, 2 boxes of ratio 12 priced per piece of ratio 1 at 3 give 2 × 12 / 1 × 3
     * = 72. In gift mode each detail's selectPrice × quantity is summed with the same conversion.
     */
    private void updateTotalAmount(double price, double qty) {
        // 数量单位大于价格单位时 数量需按单位比率换算为价格单位
        Product.Unit qtyUnit = null;
        Product.Unit priceUnit = null;

        if (qtyUnitIndex > priceUnitIndex) {
            qtyUnit = productExtend.product.unitList.get(qtyUnitIndex);
            priceUnit = productExtend.product.unitList.get(priceUnitIndex);
        }
        double totalPrice;
        if (!isGiftMode) {
            totalPrice = DoubleUtil.multiply(price, qtyUnit != null ? (DoubleUtil.multiply(qty, DoubleUtil.divide
                    (qtyUnit.unitRatio, priceUnit.unitRatio))) : qty);
        } else {
            totalPrice = 0;

            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                double quantity = detail.quantity;
                if (qtyUnit != null) {
                    quantity = DoubleUtil.multiply(quantity, DoubleUtil.divide(qtyUnit.unitRatio, priceUnit.unitRatio));
                }
                totalPrice = DoubleUtil.add(totalPrice, DoubleUtil.multiply(detail.selectPrice, quantity));
            }
        }
        String priceStr = NumberFormatUtil.formatWithSymbol(totalPrice, screenWidth);
        // A visible, ticked gift box adds a gift suffix to the amount shown by the activity.
        if (llGift != null && llGift.getVisibility() == View.VISIBLE && cbGift.isChecked()) {
            priceStr = String.format("%s(%s)", priceStr, getString(R.string.gift_));
        }
        orderActivity.showTotalMoney(priceStr);
    }
    // endregion

    private void toggleExcludeStock(boolean exclude) {
        if (exclude && stockHelper.isModule16Enabled()) {
            if (orderActivity.rlExcludeStock != null) {
                orderActivity.rlExcludeStock.setVisibility(View.VISIBLE);
            }
        } else {
            if (orderActivity.cbExcludeStock != null) {
                orderActivity.cbExcludeStock.setChecked((false));
            }
            if (orderActivity.rlExcludeStock != null) {
                orderActivity.rlExcludeStock.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing while the fragment is not visible to the user, but marks the warning as shown
     * first so it is not rescheduled. The popup appears only if ProductHelper.isPriceChanged
     * reports a change.
     */
    private void showPriceTitleWarning() {
        if (!getUserVisibleHint()) {
            return;
        }

        warningShown = true;

        if (llPriceTitle != null && ProductHelper.isPriceChanged(productExtend)) {
            BasePopupWindow popupWindow = new BasePopupWindow(orderActivity, R.layout.layout_order_placing_warning, false);
            ScreenUtil.showPopupWindow(orderActivity, llPriceTitle, popupWindow.getPopupWindow());
        }
    }

    /**
     * Applies the intent barcode. In barcode mode it starts the asynchronous SKU lookup and
     * returns false, because applySkuResult applies the last price and totals itself. Otherwise it
     * selects the unit that owns the barcode and returns true so restoreDetail applies them.
     */
    private boolean handleBarcodeUnit() {
        if (!TextUtils.isEmpty(initialBarcode)) {
            if (isBarcodeMode) {
                queryByBarcode(initialBarcode, true);
                return false;
            }
            // 初始化 数量单位
            int unit = ProductHelper.findUnitIndexByBarcode(initialBarcode, productExtend.product);
            if (unit != -1) {
                selectUnitIndex(unit);
            }
        }

        return true;
    }

    /**
     * Runs after the delay set by focusQtyWithDelay. It focuses etQty, or etEmpty in gift mode,
     * hides the number keyboard when specs handle input, and finally lets scans through by setting
     * barcodeReady.
     */
    private void focusQtyAndExpand() {
        if (etQty != null) {
            if (!isGiftMode) {
                etQty.requestFocus();
                etQty.selectAll();
            } else {
                etEmpty.requestFocus();
            }

            if (specView.hasSpecs() && keyboardHelper != null) {
                keyboardHelper.hideKeyboard();
            }

            if (specView.hasSpecs() || DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                if (orderActivity.appBarLayout != null) {
                    orderActivity.appBarLayout.setExpanded(true);
                }
            }
        }
        barcodeReady = true;
    }

    /**
     * Wired to the number keyboard's visibility: when the keyboard hides (expanded is false), the
     * app bar is expanded again.
     */
    private void setAppBarExpanded(boolean expanded) {
        if (!expanded && orderActivity.appBarLayout != null) {
            orderActivity.appBarLayout.setExpanded(true);
        }
    }

    // region 初始化
    private void initViews() {
        initialBarcode = Objects.requireNonNull(getActivity()).getIntent().getStringExtra("barcode");
        orderActivity = (OrderPlacingActivity) getActivity();
        ViewUtils.disableSoftInputOnFocus(etEmpty);
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etQty);
            ViewUtils.disableSoftInputOnFocus(etPrice);
            ViewUtils.disableSoftInputOnFocus(etAuxQty);
            ViewUtils.disableSoftInputOnFocus(etDiscount);
        } else {
            keyboardHelper = new NumberKeyboardController(getActivity());
            keyboardHelper.setReselectOnShow(true);
            keyboardHelper.setVisibilityListener(visible -> setAppBarExpanded(visible));
        }
        etDiscount.addTextChangedListener(discountWatcher);
        etPrice.addTextChangedListener(priceWatcher);
        etPrice.addTextChangedListener(pricePercentWatcher);

        // The 512 order right controls price editing: without it, the price field is disabled and
        // the gift and discount rows are hidden.
        if (!AuthorityUtils.canOrder(512L)) {
            etPrice.setEnabled(false);
            llGift.setVisibility(View.GONE);
            rlDiscount.setVisibility(View.GONE);
        } else {
            etPrice.setSelectAllOnFocus(true);
            etDiscount.setSelectAllOnFocus(true);
            llGift.setVisibility(View.VISIBLE);
        }

        // Without module 1 the stock row is hidden, and a divider is shown if the gift row is also
        // gone.
        if (!stockHelper.isModule1Enabled()) {
            llStock.setVisibility(View.GONE);
            if (llGift.getVisibility() == View.GONE) {
                lineGift.setVisibility(View.VISIBLE);
            }
        }

        etQty.setSelectAllOnFocus(true);
        etQty.selectAll();

        specView.setOnOrderPlacingSpecClickListener(this);
        // Quantity and price inputs get a decimal filter with their own precision argument; the
        // discount filter is fixed at (3, 2).
        ViewUtils.setDecimalInputFilter(etQty, 8, screenHeight);
        ViewUtils.setDecimalInputFilter(etPrice, 8, screenWidth);
        ViewUtils.setDecimalInputFilter(etDiscount, 3, 2);
        etQty.post(() -> focusQtyInput());
    }

    /**
     * The presenter calls this with false while a scanned code is being looked up and with true
     * when done, so scans cannot overlap.
     */
    @Override
    public void showLoading(boolean finish) {
        barcodeReady = finish;
    }

    /**
     * Refuses to delete the only product of an existing order, or a line with any delivered
     * quantity. Otherwise it asks the presenter to delete it; showLoading() asks for confirmation
     * first.
     */
    private void deleteProduct() {
        if (cartManager.getOrderManager().getCart().orderId != 0L
                && cartManager.getOrderManager().getCart().productCount == 1) {
            ToastUtils.showShortToastRes(R.string.del_shopping_cart_product_hint);
            return;
        }
        if (productExtend.saleProduct.realDeliverQuantity != 0.0) {
            ToastUtils.showShortToastRes(R.string.del_shopping_cart_product_hint2);
            return;
        }
        orderActivity.presenter.deleteCartProduct(productExtend);
    }

    // 价格类型弹窗的初始化工作
    private void setupPriceDialog() {
        if (priceTypeDialog == null) {
            Product.Unit priceUnit = productExtend.product.unitList.get(priceUnitIndex);
            List<Product.Unit.Price> saleUnitPrices = ProductHelper.getSaleUnitPrices(priceUnit);
            int priceIndex = priceTypeIndex >= priceUnit.priceList.size() ? 0 : priceTypeIndex;
            Product.Unit.Price defaultPrice = priceUnit.priceList.get(priceIndex);
            Product.Unit.Price temp = null;
            for (Product.Unit.Price price : saleUnitPrices) {
                if (defaultPrice.priceTypeId == price.priceTypeId) {
                    temp = price;
                    break;
                }
            }
            if (temp == null) {
                temp = saleUnitPrices.get(0);
            }
            selectPriceType(temp);
            priceTypeDialog = new SelectOrderPriceTypeBottomDialog(getActivity(), screenWidth);
            priceTypeDialog.setListener((c, index) -> onPriceTypeSelected(c, index));
        }
    }

    /**
     * priceManuallySet is set before updatePriceDisplay so the spec view and the gift-mode label
     * treat the price as chosen by the user. A different unit picked in the dialog switches the
     * price unit after the price is applied.
     */
    private void onPriceTypeSelected(final Product.Unit.Price selectedPrice, final int newPriceUnitIdx) {
        priceManuallySet = true;
        if (specView.hasSpecs()) {
            specView.onSpecStateChanged(false, false);
        }

        updatePriceDisplay(selectedPrice, true);

        if (priceUnitIndex != newPriceUnitIdx) {
            changeUnit(true, true, newPriceUnitIdx);
        }

        if (etPrice.isEnabled()) {
            etPrice.selectAll();
        }

        onPriceChanged();
    }

    /**
     * Applies the price type without pushing it into the spec cells, for defaults and restores
     * rather than user picks.
     */
    private void selectPriceType(final Product.Unit.Price selectedPrice) {
        updatePriceDisplay(selectedPrice, false);
    }

    /**
     * Stores the price type and builds the "type:price/unit" label. In gift mode, when settings
     * flag bit 1 is set, the price was not picked by hand and a last price exists, the label shows
     * the last price range for the current price unit, or "0" if none matches. Outside gift mode
     * the price field is also overwritten with the list price.
     */
    private void updatePriceDisplay(final Product.Unit.Price selectedPrice, boolean applyToView) {
        if (selectedPrice != null) {
            this.selectedPrice = selectedPrice;
            specView.applyPrice(selectedPrice, applyToView, priceManuallySet);

            String priceTypeName;
            String priceText;
            if (isGiftMode && !priceManuallySet && orderSettings.flagBit1 && productExtend.productLastPrice != null) {
                priceTypeName = getString(R.string.last_price);
                priceText = "0";
                for (ProductLastPrice.SkuUnitPrices prices : productExtend.productLastPrice.skuUnitPrices) {
                    if (prices.lastPriceUnitIndex == priceUnitIndex) {
                        priceText = prices.getUnitPriceRange(screenWidth);
                        break;
                    }
                }
            } else {
                priceTypeName = selectedPrice.getTitle();
                if (!isGiftMode) {
                    priceText = NumberFormatUtil.formatHalfUp(selectedPrice.price, screenWidth);
                } else {
                    priceText = selectedPrice.getPriceRange(1.0, screenWidth);
                }
            }

            Product.Unit unit = productExtend.product.unitList.get(priceUnitIndex);
            String priceUnitName = unit.unitName;
            if (!TextUtils.isEmpty(priceUnitName)) {
                priceText = String.format("%s/%s", priceText, priceUnitName);
            }

            tvPrice.setText(String.format("%s:%s", priceTypeName, priceText));

            if (!isGiftMode) {
                etPrice.setText(NumberFormatUtil.formatHalfUp(selectedPrice.price, screenWidth));
            }
        }
    }

    /**
     * Builds the last-price text for the activity's unit display. In gift mode it is taken from
     * the SKU price range of the same price unit; otherwise it is shown only when the last sale
     * used the current price unit. In all other cases content stays null.
     */
    public void updateLastPriceLabel() {
        Product.Unit unit = productExtend.product.unitList.get(priceUnitIndex);
        String content = null;
        String unitName = "";
        if (productExtend.productLastPrice != null) {
            if (!TextUtils.isEmpty(unit.unitName)) {
                unitName = String.format("/%s", unit.unitName);
            }
            if (isGiftMode) {
                for (ProductLastPrice.SkuUnitPrices prices : productExtend.productLastPrice.skuUnitPrices) {
                    if (prices.lastPriceUnitIndex == priceUnitIndex) {
                        content = String.format("%s%s", LocaleUtils.getCurrencySymbol(),
                                prices.getUnitPriceRange(screenWidth));
                        break;
                    }
                }
            } else {
                if (priceUnitIndex == productExtend.productLastPrice.priceUnitIndex) {
                    content = NumberFormatUtil.formatWithSymbol(productExtend.productLastPrice.selectPrice,
                            screenWidth);
                }
            }
        }
        orderActivity.updateUnit(unit, content, unitName);
    }

    /**
     * Handles a scan while this line is open. Scans are ignored when empty, when the fragment is
     * hidden, or before the product and settings are loaded, and refused until barcodeReady. A
     * barcode of one of this product's units or SKUs is handled locally; any other code makes the
     * presenter load a different product.
     */
    @Override
    public void onData(String code) {
        if (TextUtils.isEmpty(code) || !(getUserVisibleHint()) || productExtend == null || orderSettings == null) {
            return;
        }

        if (!barcodeReady) {
            showToast(R.string.scan_barcode_hint);
            return;
        }

        if (!isBarcodeMode) {
            int unitIndex = ProductHelper.findUnitIndexByBarcode(code, productExtend.product);
            if (unitIndex != -1) {
                // 通过单位查询
                if (orderSettings.flagBit8 && !specView.hasSpecs()) {
                    etQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.add(NumberUtils.parseDouble(etQty.getText().toString()),
                            orderSettings.getProductNumOrOne()), screenHeight));
                    ViewUtils.focusAndMoveCursorToEnd(etQty);
                }
                return;
            }
        } else {
            // Element 0 of the result is the matching ProductSkuModel; with flag bit 8 that SKU is
            // selected and its quantity raised in the spec view.
            Object[] skuInfo = ProductHelper.findSkuByBarcode(code, productExtend.product);
            if (skuInfo != null) {
                // 通过sku查询
                if (orderSettings.flagBit8) {
                    specView.selectSku((ProductSkuModel) skuInfo[0], true);
                }
                return;
            }
        }

        showLoading(false);
        orderActivity.presenter.loadProductByCode(code);
    }

    /**
     * Switches the price unit, and through changeUnit the quantity unit, to index, then reloads
     * the list price. With several units and bit 0x800 of productFlag set, the switch is skipped
     * when the index is already current, but the price is still reloaded.
     */
    private void selectUnitIndex(int index) {
        if (productExtend.product.unitList.size() > 1 && (settingsManager.getProductSetting().productFlag &
                0x800L) != 0L) {
            if (priceUnitIndex != index) {
                priceUnitIndex = index;
                switchUnit(true, index);
            }
        } else {
            priceUnitIndex = index;
            switchUnit(true, index);
        }
        updateUnitPrice(productExtend.product.unitList.get(priceUnitIndex));
    }

    private void switchUnit(boolean isPriceUnit, int index) {
        changeUnit(false, isPriceUnit, index);
    }

    /**
     * Looks up the SKU on an io thread and applies the result on the main thread. Errors are only
     * logged, and the subscription is registered with the fragment through addSubscription.
     */
    private void queryByBarcode(String barcode, boolean apply) {
        addSubscription(Observable.fromCallable(() -> loadSkuByBarcode(barcode))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(os -> onSkuLoaded(apply, os), Logger::logThrowable));
    }

    private Object[] loadSkuByBarcode(String barcode) throws Exception {
        return ProductHelper.findSkuByBarcode(barcode, productExtend.product);
    }

    private void onSkuLoaded(boolean apply, Object[] os) throws Exception {
        applySkuResult(os, apply);
    }

    /**
     * os holds [sku model, unit index]. With apply true, the unit is selected and the last price
     * and totals are reapplied. A null result still clears the SKU selection in the spec view.
     */
    private void applySkuResult(Object[] os, boolean apply) {
        ProductSkuModel model;
        if (os != null) {
            model = (ProductSkuModel) os[0];
            if (apply) {
                selectUnitIndex((Integer) os[1]);
            }
        } else {
            model = null;
        }
        if (apply) {
            applyLastPrice();
            refreshTotals();
        }
        specView.selectSku(model, false);
    }

    // 恢复已有明细 或者 初始化新建明细
    private void restoreDetail(Product.Unit priceUnit) {
        if (isNewCart) {
            updateUnitPrice(priceUnit);
            if (handleBarcodeUnit()) {
                applyLastPrice();
                refreshTotals();
            }
            if (!specView.hasSpecs() && productExtend.saleProduct.details.isEmpty()) {
                SaleOrderData.Detail newDetail = new SaleOrderData.Detail();
                if (!productExtend.product.productSkuModels.isEmpty()) {
                    newDetail.skuId = productExtend.product.productSkuModels.get(0).skuId;
                }
                productExtend.saleProduct.details.add(newDetail);
            }
            return;
        }

        if (AuthorityUtils.canSale()) {
            orderActivity.ivDel.setVisibility(View.VISIBLE);
        }
        if (productExtend.saleProduct.details.size() > 0) {
            SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
            // Saved unit indexes that no longer fit the product's unit list mean the product
            // changed since the line was saved, so the user is told and the screen is closed.
            if (detail.priceUnitIndex < productExtend.product.unitList.size()
                    && detail.unitIndex < productExtend.product.unitList.size()) {
                priceUnitIndex = detail.priceUnitIndex;
                switchUnit(true, priceUnitIndex);
                // switchUnit with a price unit also sets qtyUnitIndex, so the saved quantity unit
                // is written afterwards and applied separately when it differs.
                qtyUnitIndex = detail.unitIndex;
                if (qtyUnitIndex != priceUnitIndex) {
                    switchUnit(false, qtyUnitIndex);
                }
                if (isBatchEnabled()) {
                    batchType = productExtend.saleProduct.batchDeliveryType;
                    String batchTitle;
                    // Each batch mode gets its own label. Mode 5 also turns on batch selection, in
                    // the spec view or in the "selected(n)" row, where n is the number of saved
                    // batch details of the first line.
                    switch (batchType) {
                        case 0:
                            batchTitle = getString(R.string.no_choice);
                            break;
                        case 1:
                            batchTitle = getString(R.string.batch_item1);
                            break;
                        case 2:
                            batchTitle = getString(R.string.batch_item2);
                            break;
                        case 3:
                            batchTitle = getString(R.string.batch_item3);
                            break;
                        case 4:
                            batchTitle = getString(R.string.batch_item4);
                            break;
                        case 5:
                            if (specView.hasSpecs()) {
                                specView.setShowBatch(true);
                            }
                            batchTitle = getString(R.string.batch_item5);
                            if (!specView.hasSpecs()) {
                                llSelectBatch.setVisibility(View.VISIBLE);
                                tvSelectBatch.setText(String.format("%s(%s)", getString(R.string.selected_),
                                        detail.batchDetails.size()));
                            }
                            break;
                        default:
                            batchTitle = "";
                            break;
                    }
                    tvBatch.setText(batchTitle);
                }
                if (!TextUtils.isEmpty(productExtend.saleProduct.remark)) {
                    tvRemark.setText(productExtend.saleProduct.remark);
                }
                // The saved price type is looked up in the saved price unit's list; if none
                // matches, the default chosen by setupPriceDialog stays.
                for (Product.Unit.Price price : productExtend.product.unitList.get(priceUnitIndex).priceList) {
                    if (detail.priceTypeId == price.priceTypeId) {
                        selectedPrice = price;
                        selectPriceType(price);
                        break;
                    }
                }
                if (!isGiftMode) {
                    etPrice.setText(NumberFormatUtil.formatHalfUp(detail.selectPrice, screenWidth));
                    if (hasAuxUnit) {
                        double auxiliaryQuantity = detail.auxiliaryQuantity;
                        etAuxQty.setText(auxiliaryQuantity != 0.0
                                ? NumberFormatUtil.formatHalfUp(auxiliaryQuantity, screenHeight) : "");
                    }
                    double totalQty = productExtend.saleProduct.totalQty;
                    lastTotalQty = totalQty;
                    // 扫码进入时 数量累加默认数量
                    if (!specView.hasSpecs() && orderSettings.barcodeQtyMode == 2
                            && !TextUtils.isEmpty(Objects.requireNonNull(getActivity()).getIntent().getStringExtra("barcode"))) {
                        totalQty = DoubleUtil.add(totalQty, orderSettings.productNum);
                    }
                    etQty.setText(NumberFormatUtil.formatHalfUp(totalQty, screenHeight));
                    etQty.selectAll();
                }
                if (isBarcodeMode && !TextUtils.isEmpty(initialBarcode)) {
                    queryByBarcode(initialBarcode, false);
                }
                // A saved gift line shows a zero amount with the gift suffix, and in gift mode the
                // spec cells are marked as gifts.
                cbGift.setChecked(productExtend.saleProduct.isFree());
                if (cbGift.isChecked()) {
                    orderActivity.showTotalMoney(String.format("%s(%s)",
                            NumberFormatUtil.formatWithSymbol(0.0, screenWidth), getString(R.string.gift_)));
                    if (isGiftMode) {
                        specView.setGift(true);
                    }
                }
                return;
            }
            showToast(R.string.product_info_change);
            orderActivity.onBackPressed();
        }
    }
    // endregion

    private void loadStockAndWarehouses() {
        boolean needLoadStock = cartManager.getCorporationManager().isDepartmentFlag2Set();
        if (specView.hasSpecs()) {
            addSubscription(Observable.fromCallable(() -> loadStockData(needLoadStock))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(os -> applyStockData(needLoadStock, os)));
        } else {
            Object[] results = loadProductStock(needLoadStock);
            applyWarehouses(needLoadStock, (double[]) results[0], (List<Warehouse>) results[1]);
        }
    }

    private Object[] loadStockData(boolean needLoadStock) throws Exception {
        return loadProductStock(needLoadStock);
    }

    private void applyStockData(boolean needLoadStock, Object[] os) throws Exception {
        applyWarehouses(needLoadStock, (double[]) os[0], (List<Warehouse>) os[1]);
    }

    /**
     * Chooses the stock warehouse and the stock figures. With no warehouses, the corporation's
     * first warehouse is used. With several warehouses and stock loading on, the first is
     * preselected, then replaced by the last used one (from local storage for new lines, from the
     * saved line otherwise), and a picker is built. Without stock loading, the product's own stock
     * is shown and used.
     */
    private void applyWarehouses(boolean flag, double[] skuStockList, List<Warehouse> warehouses) {
        if (warehouses == null || warehouses.size() == 0) {
            selectedWarehouse = cartManager.getCorporationManager().getFirstWarehouse();
        } else {
            selectedWarehouse = warehouses.get(0);
            if ((warehouses.size() > 1) && flag) {
                selectedWarehouse.setSelected(true);
                // 新增订单 取上次仓库
                long lockWarehouseId = 0;
                if (isNewCart) {
                    String warehouseId = LocalManager.getInstance().getStoredString("local.order.placing.warehouse", false);
                    if (!TextUtils.isEmpty(warehouseId)) {
                        lockWarehouseId = Long.parseLong(warehouseId);
                    }
                } else {
                    lockWarehouseId = productExtend.saleProduct.lockStockWarehouseId;
                }

                // 如果有上次的仓库，则使用上次的作为默认仓库
                if (lockWarehouseId != 0) {
                    for (Warehouse warehouse : warehouses) {
                        if (warehouse.warehouseId == lockWarehouseId) {
                            selectedWarehouse.setSelected(false);
                            selectedWarehouse = warehouse;
                            warehouse.setSelected(true);
                            break;
                        }
                    }
                }
                warehousePicker = new SelectListPopup<>(getActivity(), warehouses);
                warehousePicker.setSelectListener((p, warehouse) -> onWarehousePicked(p, warehouse));
            }
        }

        boolean available1Stock = stockHelper.isAvailableStockFlag1Set();
        if (flag) {
            // skuStockList[0] is the stock total. When the available-stock flag is set, element 1
            // is subtracted, for example 100 − 30 = 70.
            defaultStock = available1Stock ? (skuStockList[0] - skuStockList[1]) : skuStockList[0];
            refreshWarehouseStock();
            updateStockByWarehouse(selectedWarehouse);
            ivWarehouseDrop.setVisibility(View.VISIBLE);
            orderActivity.checkWarehouseStock(null, skuStockList[0]);
        } else {
            ivWarehouseDrop.setVisibility(View.GONE);
            if (available1Stock) {
                String auxiliaryUnit = hasAuxUnit ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp
                        (productExtend.product.getAvailableAuxStock(), screenHeight),
                        productExtend.product.auxiliaryUnitName) : "";
                tvTotalStock.setText(String.format("%s:  %s%s", getString(R.string.available_stock), ProductHelper
                                .formatStock(productExtend.product.getAvailableStock(), productExtend.product, screenHeight),
                        auxiliaryUnit));
            } else {
                String auxiliaryUnit = hasAuxUnit ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp
                        (productExtend.product.auxiliaryStock, screenHeight), productExtend.product.auxiliaryUnitName)
                        : "";
                tvTotalStock.setText(String.format("%s:  %s%s", getString(R.string.reality_stock), ProductHelper
                                .formatProductStock(productExtend.product, screenHeight),
                        auxiliaryUnit));
            }

            defaultStock = available1Stock ? productExtend.product.getAvailableStock() : productExtend.product
                    .productStock;
            warehouseStock = defaultStock;
            orderActivity.checkWarehouseStock(null, productExtend.product.productStock);
        }
    }

    /**
     * Refused switches keep the old warehouse. Accepted ones update the stock and label and store
     * the id as the default for the next new line.
     */
    private void onWarehousePicked(int position, Warehouse warehouse) {
        if (!checkWarehouseStock(warehouse)) {
            // 切换仓库前需检测商品数量是否超出仓库库存量，超出不能切换仓库
            return;
        }
        selectedWarehouse = warehouse;
        updateStockByWarehouse(selectedWarehouse);
        refreshWarehouseStock();
        LocalManager.getInstance().saveStringWithScope("local.order.placing.warehouse", String.valueOf
                (selectedWarehouse.warehouseId), false);
    }

    /**
     * Users without the 1024 order right cannot switch to a warehouse whose stock is zero or below
     * a positive quantity already entered, checked per spec detail or on etQty. For example,
     * quantity 8 against stock 5 is refused. On refusal, the picker's marks go back to the current
     * warehouse.
     */
    private boolean checkWarehouseStock(Warehouse warehouse) {
        boolean canModify = true;
        if (!AuthorityUtils.canOrder(1024L)) {
            if (specView.hasSpecs()) {
                boolean available1Stock = stockHelper.isAvailableStockFlag1Set();
                if (!specView.isSpecTableMode()) {
                    for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                        if (detail.quantity > 0) {
                            double[] stockList = ProductHelper.getStockByElements(productExtend, warehouse, detail.elements, available1Stock);
                            if (stockList[0] <= 0) {
                                canModify = false;
                                showToast(R.string.change_warehouse_hint1);
                                break;
                            } else if (detail.quantity > stockList[0]) {
                                canModify = false;
                                showToast(R.string.change_warehouse_hint);
                                break;
                            }
                        }
                    }
                } else {
                    for (OrderDetailSku detail : specView.getItemDetailList()) {
                        if (!detail.isTotal() && detail.getValue() != 0 && detail.getValue() > 0) {
                            double[] stockList = ProductHelper.getStockByElements(productExtend, warehouse, detail.elements, available1Stock);
                            if (stockList[0] <= 0) {
                                canModify = false;
                                showToast(R.string.change_warehouse_hint1);
                                break;
                            } else if (detail.getValue() > stockList[0]) {
                                canModify = false;
                                showToast(R.string.change_warehouse_hint);
                                break;
                            }
                        }
                    }
                }
            } else {
                double qty = getQty();
                if (qty > 0) {
                    double realDefaultStock = warehouse.warehouseId != 0 ? warehouse.warehouseStock : defaultStock;
                    if (realDefaultStock <= 0) {
                        canModify = false;
                        showToast(R.string.change_warehouse_hint1);
                    }
                    if (qty > realDefaultStock) {
                        canModify = false;
                        showToast(R.string.change_warehouse_hint);
                    }
                }
            }

            if (!canModify) {
                // 重置仓库选择记录
                for (Warehouse w : warehousePicker.getData()) {
                    w.setSelected(false);
                }
                selectedWarehouse.setSelected(true);
            }
        }

        return canModify;
    }

    /**
     * Batch mode can only be changed when checkBatchChangeable allows it. Bit 4 of batchStatus
     * adds modes 1 and 2 and bit 2 adds modes 3 and 4; modes 0 and 5 are always listed.
     */
    private void showBatchPicker() {
        if (!checkBatchChangeable(true)) {
            return;
        }

        if (unitPicker == null) {
            List<CommonListSelect> list = new ArrayList<>();
            long batchStatus = productExtend.product.batchStatus;
            boolean productDate = (batchStatus & 4L) != 0L;
            boolean deliveryShelf = (batchStatus & 2L) != 0L;
            list.add(new CommonListSelect(0, getString(R.string.no_choice)));
            if (productDate) {
                list.add(new CommonListSelect(1, getString(R.string.batch_item1)));
                list.add(new CommonListSelect(2, getString(R.string.batch_item2)));
            }
            if (deliveryShelf) {
                list.add(new CommonListSelect(3, getString(R.string.batch_item3)));
                list.add(new CommonListSelect(4, getString(R.string.batch_item4)));
            }
            list.add(new CommonListSelect(5, getString(R.string.batch_item5)));

            ConfigBuilder builder = ConfigBuilder.obtain(getContext());
            builder.setArrowSize((int) getResources().getDimension(com.jxccp.ui.R.dimen.dp_3),
                    (int) getResources().getDimension(com.jxccp.ui.R.dimen.dp_12));
            builder.setVerticalGap(1);
            BlackMenuPopup.BlackMenuBuilder menuBuilder = builder.createSelector(list);
            menuBuilder.setSelectListener((BlackMenuPopup.MenuSelectListener<CommonListSelect>)
                    (p, menu) -> onBatchTypeSelected(p, menu));
            unitPicker = menuBuilder.create();
        }
        unitPicker.showAsDropDown(ivBatch);
    }

    /**
     * Any mode other than 5 drops all batch picks. Mode 5 without specs shows the "selected" row
     * and opens the batch dialog at once; with specs the spec view shows per-SKU batch selection.
     */
    private void onBatchTypeSelected(int index, CommonListSelect menu) {
        if (specView.hasSpecs()) {
            specView.onSpecStateChanged(true, false);
        }

        batchType = menu.getType();
        tvBatch.setText(menu.getTitle());

        // 指定批次时 显示选择批次的按钮
        boolean showInfoDate = batchType == 5;
        if (specView.hasSpecs()) {
            specView.setShowBatch(showInfoDate);
        }
        llSelectBatch.setVisibility(specView.hasSpecs() || !showInfoDate ? View.GONE : View.VISIBLE);
        if (!showInfoDate) {
            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                detail.batchDetails.clear();
            }
        } else if (!specView.hasSpecs()) {
            updateBatchSelectionText();
            openBatchDialog();
        }
    }

    /**
     * The current quantity, and auxiliary quantity if any, are written into the first detail
     * before binding, so the dialog allocates batches against what is on screen. It reads
     * details.get(0), which restoreDetail guarantees for lines without specs.
     */
    private void openBatchDialog() {
        SpecificBatchesDialog dialog = new SpecificBatchesDialog(getActivity(), false,
                productExtend.product.productSkuModels.isEmpty() ? productExtend.saleProduct.details.get(0).skuId
                        : productExtend.product.productSkuModels.get(0).skuId, productExtend.product, null);
        dialog.setOnBatchesSelectedListener(selectedBatches -> applyBatchDetails(selectedBatches));
        SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
        detail.quantity = NumberUtils.parseDouble(etQty.getText().toString());
        if (hasAuxUnit) {
            detail.auxiliaryQuantity = NumberUtils.parseDouble(etAuxQty.getText().toString());
        }
        dialog.bindDetail(
                detail,
                productExtend.product.productSkuModels.isEmpty() ? null : productExtend.product.productSkuModels.get(0),
                productExtend.product.unitList.get(qtyUnitIndex),
                null);
        if (!checkBatchChangeable(false)) {
            dialog.setWarehouseDropEnabled(false);
        }
        dialog.showDialog();
    }

    /**
     * The chosen batches replace those of the first detail, the only detail of a line without
     * specs.
     */
    private void applyBatchDetails(List<SaleOrderData.SaleProductBatchDetailEntity> entities) {
        productExtend.saleProduct.details.get(0).batchDetails = entities;
        updateBatchSelectionText();
    }

    private void updateBatchSelectionText() {
        List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails = productExtend.saleProduct.details.get(0).batchDetails;
        tvSelectBatch.setText(String.format("%s(%s)", getString(R.string.selected_), batchDetails.size()));
    }

    /**
     * New lines and drafts may always change batches. Saved orders may not when their deliveryType
     * is 0 or when any detail has a delivered quantity. flag controls only whether the reason is
     * shown.
     */
    private boolean checkBatchChangeable(boolean flag) {
        ShoppingCart cart = cartManager.getOrderManager().getCart();
        // 新单或者草稿单没有限制
        if (!isNewCart && !cart.isDraft()) {
            if (cart.deliveryType == 0) {
                if (flag) {
                    showToast(R.string.update_batch_type_error);
                }
                return false;
            }

            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                if (detail.realDeliverQuantity != 0) {
                    if (flag) {
                        showToast(R.string.update_batch_type_error1);
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shown when the entered price falls below the limit; the save is abandoned and the user stays
     * on the line.
     */
    private void showLimitPriceWarning() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(R.string.limit_price_warning));
        builder.setBottomText(getString(R.string.guide_know));
        OneButtonDialog dialog = builder.build(getContext());
        dialog.setCancelable(false);
        dialog.setClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Validates the screen and, if all checks pass, saves it through the presenter. The
     * productExtend parameter and scanCode are only passed back to onSaveResult or saveProduct.
     * skip is true when the activity moves on automatically, so a refusal reports
     * onSaveResult(false) instead of prompting.
     */
    @Override
    public void showProductList(boolean skip, ProductExtend productExtend, String scanCode) {
        // Every check and edit below works on extendCopy, which comes from SerializeUtil.deepCopy.
        // The fragment's own productExtend is passed separately to saveProduct. An early return
        // therefore leaves the values used to rebuild the screen as they were.
        ProductExtend extendCopy = SerializeUtil.deepCopy(this.productExtend);
        SaleOrderData saleProduct = extendCopy.saleProduct;

        // 商品详情为空 添加购物车失败
        if (saleProduct == null) {
            showToast(R.string.add_shopping_cart_error);
            Objects.requireNonNull(getActivity()).finish();
            return;
        }

        double auxQty = hasAuxUnit && !specView.hasSpecs() ? getTotalAuxQty() : 0;

        double qty = getTotalQty();
        // 数量为0不能添加商品
        if (qty == 0) {
            if (skip) {
                orderActivity.onSaveResult(false, productExtend, scanCode);
                return;
            }
            if (!specView.hasSpecs()) {
                if (saleProduct.saleProductId != 0) {
                    showLoading();
                } else {
                    showToast(R.string.input_order_qty_hint);
                    etQty.selectAll();
                }
                return;
            }
            // 判断规格
            boolean hasQty = false;
            if (!specView.isSpecTableMode()) {
                for (SaleOrderData.Detail detail : saleProduct.details) {
                    if (detail.quantity != 0) {
                        hasQty = true;
                        break;
                    }
                }
            } else {
                for (OrderDetailSku detail : specView.getItemDetailList()) {
                    if (detail.isTotal() || detail.getValue() == 0) {
                        continue;
                    }
                    hasQty = true;
                    break;
                }
            }

            if (!hasQty) {
                if (saleProduct.saleProductId != 0) {
                    showLoading();
                } else {
                    showToast(R.string.input_order_qty_hint);
                }
                return;
            }
        }
        // Main and auxiliary quantities must not have opposite signs, checked per detail with
        // specs or on the two fields without.
        if (hasAuxUnit) {
            boolean isOK = true;
            if (specView.hasSpecs()) {
                for (SaleOrderData.Detail detail : saleProduct.details) {
                    if ((detail.quantity > 0 && detail.auxiliaryQuantity < 0) || (detail.quantity < 0 && detail.auxiliaryQuantity > 0)) {
                        isOK = false;
                        showToast(R.string.input_aux_qty_hint1);
                        break;
                    }
                }
            } else {
                if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                    isOK = false;
                    showToast(com.jxccp.ui.R.string.input_aux_qty_hint);
                }
            }

            // 主单位与辅助单位需同为正或负
            if (!isOK) {
                if (skip) {
                    orderActivity.onSaveResult(false, productExtend, scanCode);
                }
                return;
            }
        }

        // In mode 5 every detail's batch quantities are totalled and must equal its quantity; for
        // example, quantity 10 with batches of 4 and 5 is refused.
        if (batchType == 5) {
            // 指定批次时 检测批次的数量是否等于商品数量
            for (SaleOrderData.Detail detail : saleProduct.details) {
                detail.countTotalBatchQty();
                if (detail.quantity != detail.totalSkuBatchQty) {
                    showToast(R.string.allocation_batch_qty_error3);
                    return;
                }
            }
        }

        ShoppingCartRead read = KpApp.getAppComponent().getDataManager().getOrderManager().getCartRead();
        // Changing a partly delivered line is checked against the cart. A refused single quantity
        // empties etQty; with specs, the first refused detail is reset to its delivered quantity
        // and the spec view redrawn.
        if (saleProduct.realDeliverQuantity != 0) {
            if (!specView.hasSpecs()) {
                if (checkRealDeliverQty(read, extendCopy.saleProduct.realDeliverQuantity, qty)) {
                    etQty.setText("");
                    return;
                }
            } else {
                for (SaleOrderData.Detail detail : extendCopy.saleProduct.details) {
                    double q = detail.quantity;
                    if (q == 0) {
                        q = detail.getValue();
                    }
                    if (checkRealDeliverQty(read, detail.realDeliverQuantity, q)) {
                        detail.quantity = detail.realDeliverQuantity;
                        detail.setValue(detail.quantity);
                        extendCopy.saleProduct.getTotalQty();
                        specView.resetSpecView();
                        return;
                    }
                }
            }
        }

        saleProduct.productId = extendCopy.product.productId;
        saleProduct.cost = extendCopy.product.productCostPrice;
        saleProduct.totalQty = qty;
        saleProduct.totalAuxQty = auxQty;
        saleProduct.batchDeliveryType = batchType;
        saleProduct.setFree(cbGift.isChecked());

        String remark = tvRemark.getText().toString().trim();
        // The placeholder text shown in tvRemark counts as an empty remark. It is never saved or
        // sent to saveProductRemark.
        if (remark.equals(getString(R.string.add_remark))) {
            remark = "";
        }
        saleProduct.remark = remark;

        // 保存选中的仓库
        if (selectedWarehouse != null) {
            saleProduct.lockStockWarehouseId = selectedWarehouse.warehouseId;
            saleProduct.lockStockWarehouseName = selectedWarehouse.warehouseId != 0 ? selectedWarehouse.warehouseNameOriginal : "";
        }

        // The price is read as entered, so a discount or manual change is saved as selectPrice,
        // while detail.price keeps the list price.
        double price = getPrice();
        Product.Unit priceUnit = extendCopy.product.unitList.get(priceUnitIndex);  // 价格单位
        Product.Unit qtyUnit = extendCopy.product.unitList.get(qtyUnitIndex); // 数量单位

        // 是否小于限制单价
        if (!cbGift.isChecked() && !isGiftMode && orderSettings.flagBit64) {
            double limitPrice = extendCopy.product.productLimitPrice != 0 ?
                    extendCopy.product.productLimitPrice :
                    extendCopy.product.productCostPrice;

            if (priceUnitIndex > 0) {
                limitPrice = DoubleUtil.multiply(limitPrice, priceUnit.unitRatio);
            }
            if (price < limitPrice) {
                showLimitPriceWarning();
                return;
            }
        }

        // 如果规格显示是表格要取表格数据
        if (specView.hasSpecs() && specView.isSpecTableMode()) {
            saleProduct.details.clear();
            for (OrderDetailSku detail : specView.getItemDetailList()) {
                if (detail.isTotal() || detail.getValue() == 0) {
                    continue;
                }

                detail.quantity = detail.getValue();
                saleProduct.details.add((SaleOrderData.Detail) detail);
            }
        }

        Product.Unit.Price selectPrice = selectedPrice;
        boolean includeExcludeStock = orderActivity.cbExcludeStock.isChecked();

        // A detail without spec elements takes the screen totals. Zero-quantity details are
        // dropped, and the rest get the chosen units, ratios, price fields (outside gift mode) and
        // exclude-stock flag.
        Iterator<SaleOrderData.Detail> iterator = saleProduct.details.iterator();
        while (iterator.hasNext()) {
            SaleOrderData.Detail detail = iterator.next();
            if (detail.elements.isEmpty()) {
                detail.quantity = qty;
                detail.auxiliaryQuantity = auxQty;
            }
            // 没有数量的去除
            if (detail.quantity == 0) {
                iterator.remove();
                continue;
            }

            detail.unitIndex = qtyUnitIndex;
            detail.priceUnitIndex = priceUnitIndex;
            detail.priceUnitName = priceUnit.unitName;
            detail.unitName = qtyUnit.unitName;
            detail.priceUnitRatio = priceUnit.unitRatio;
            detail.unitRatio = qtyUnit.unitRatio;

            if (!isGiftMode) {
                detail.selectPrice = price;
                detail.price = selectPrice.price;
                detail.priceName = selectPrice.name;
                detail.priceTypeId = selectPrice.priceTypeId;
            }

            if (hasAuxUnit) {
                detail.auxiliaryUnitName = extendCopy.product.auxiliaryUnitName;
            }

            // 只有开启了按钮并且数量小于0才不计入库存
            detail.excludeStock = includeExcludeStock && detail.quantity < 0 ? 1 : 0;
        }

        extendCopy.sameProductStatus = Objects.requireNonNull(getActivity()).getIntent().getIntExtra("sameProduct", 0);
        orderActivity.presenter.saveProduct(extendCopy, productExtend, scanCode);
        if (!TextUtils.isEmpty(remark)) {
            orderActivity.presenter.saveProductRemark(remark);
        }
    }

    /**
     * Applies only to non-draft carts with deliveryType 1. A quantity may not drop below a
     * positive delivered amount, or rise above a negative one; for example, delivered 5 and
     * entered 3 shows the dialog and returns true.
     */
    private boolean checkRealDeliverQty(ShoppingCartRead cart, double realDeliverQty, double qty) {
        if (!cart.isDraft() && cart.getDeliveryType() == 1 &&
                ((realDeliverQty > 0 && qty < realDeliverQty) || (realDeliverQty < 0 && qty > realDeliverQty))) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(getString(R.string.update_qty_error));
            OneButtonDialog dialog = builder.build(getContext());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setClickListener(v -> dialog.dismiss());
            dialog.show();
            return true;
        }

        return false;
    }

    // 赋值上次售价以及对应单位
    private void applyLastPrice() {
        boolean applyLastPrice = orderSettings.flagBit1;
        if (applyLastPrice && orderSettings.flagBit128 && !isGiftMode) {
            // 价格改变不赋值上次价格
            applyLastPrice = !ProductHelper.isPriceChanged(productExtend);
        }
        if (productExtend.productLastPrice != null && applyLastPrice) {
            // A last price recorded against a unit index the product no longer has is ignored
            // completely.
            if (productExtend.productLastPrice.priceUnitIndex >= productExtend.product.unitList.size()) {
                return;
            }
            if (!isGiftMode) {
                List<Product.Unit.Price> units = ProductHelper.getSaleUnitPrices(productExtend.product.unitList.get
                        (priceUnitIndex));
                for (Product.Unit.Price price : units) {
                    if (price.priceTypeId == productExtend.productLastPrice.lastPriceTypeId) {
                        selectPriceType(price);
                        break;
                    }
                }
            }

            int savedQtyIndex = qtyUnitIndex;
            switchUnit(true, isGiftMode ? (!productExtend.productLastPrice.skuSales.isEmpty() ?
                    productExtend.productLastPrice.skuSales.get(0).lastPriceUnitIndex : 0) : productExtend
                    .productLastPrice.priceUnitIndex);
            // Without bit 256, a larger quantity unit chosen from a scanned barcode is restored
            // after the price-unit switch. With it, the last sale's quantity unit is used when it
            // is at or above the price unit.
            if (!orderSettings.flagBit256) {
                if (savedQtyIndex > productExtend.productLastPrice.priceUnitIndex &&
                        !TextUtils.isEmpty(Objects.requireNonNull(getActivity()).getIntent().getStringExtra("barcode"))) {
                    switchUnit(false, savedQtyIndex);
                }
            } else {
                int unitIndex = productExtend.productLastPrice.unitIndex;
                if (unitIndex != priceUnitIndex && unitIndex >= priceUnitIndex) {
                    switchUnit(false, unitIndex);
                }
            }

            etPrice.setText(NumberFormatUtil.formatHalfUp(productExtend.productLastPrice.selectPrice,
                    screenWidth));
        }
    }

    /**
     * 订单默认设置
     */
    public void loadOrderSettings() {
        orderSettings = CorporationManager.getCorpFlagConfig();
        specView.setOrderSettingBean(orderSettings);
        // 设置默认数量
        if (NumberUtils.parseDouble(etQty.getText().toString()) == 0) {
            int productNum = orderSettings.productNum;
            if (productNum != 0) {
                etQty.setText(String.valueOf(productNum));
                etQty.selectAll();
            }
        }
    }

    private void focusQtyInput() {
        if (etQty != null) {
            etQty.requestFocus();
            etQty.selectAll();
        }
    }

    /**
     * The delay lets layout and the keyboard settle before focusing; the follow-up also marks
     * scans as ready.
     */
    public void focusQtyWithDelay(int delay) {
        etQty.postDelayed(() -> focusQtyAndExpand(), delay);
    }

    /**
     * A non-zero price unticks the gift box; setting the price to 0 when ticking gift therefore
     * does not undo itself.
     */
    TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getPrice() != 0) {
                onPriceChanged();
            }
            refreshTotals();
        }
    };
    /**
     * Keeps the discount field in step with a typed price; see onPriceInputForDiscount.
     */
    TextWatcher pricePercentWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onPriceInputForDiscount(s.toString());
        }
    };
    TextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onDiscountInput(s.toString());
        }
    };
    CompoundButton.OnCheckedChangeListener giftCheckListener = (buttonView, isChecked) -> onGiftChecked(buttonView,
            isChecked);

    /**
     * Outside gift mode, ticking sets the price to 0. Unticking restores the last sale price when
     * it used the current price unit, otherwise the same price type's list price × the price-tag
     * ratio (without that ratio if the price was picked by hand). Gift-mode products instead flag
     * the spec cells and recompute totals. The price cursor is kept from jumping to the end during
     * these writes.
     */
    private void onGiftChecked(CompoundButton buttonView, boolean isChecked) {
        etPrice.setCursorLast(false);
        if (isChecked) {
            if (!isGiftMode) {
                etPrice.setText("0");
                etPrice.selectAll();
            } else {
                specView.setGift(true);
                refreshTotals();
            }
        } else {
            if (!isGiftMode) {
                double priceValue = 0;
                if (productExtend.productLastPrice != null && productExtend.productLastPrice.priceUnitIndex == priceUnitIndex) {
                    priceValue = productExtend.productLastPrice.selectPrice;
                } else {
                    // 查找相同priceType的商品价格
                    for (Product.Unit.Price price : productExtend.product.unitList.get(priceUnitIndex).priceList) {
                        if (price.priceTypeId == selectedPrice.priceTypeId) {
                            priceValue = price.price;
                            if (!priceManuallySet) {
                                priceValue = DoubleUtil.multiply(priceValue, ProductHelper
                                        .getPriceTagRatio());
                            }
                            break;
                        }
                    }
                }
                etPrice.setText(NumberFormatUtil.formatHalfUp(priceValue, screenWidth));
                etPrice.selectAll();
            } else {
                specView.setGift(false);
                refreshTotals();
            }
        }
        etPrice.setCursorLast(true);
    }

    /**
     * The listener is detached while unticking so onGiftChecked does not rewrite the price that
     * has just changed. skip is true when the spec view itself triggered the change, which then
     * leaves its gift cells alone.
     */
    private void clearGiftFlag(boolean skip) {
        if (cbGift.isChecked()) {
            showToast(R.string.gift_hint);
            cbGift.setOnCheckedChangeListener(null);
            cbGift.setChecked(false);
            cbGift.setOnCheckedChangeListener(giftCheckListener);
            if (!skip && isGiftMode) {
                specView.setGift(false);
            }
            refreshTotals();
        }
    }

    /**
     * ProductView's showLoading: under this name it asks before deleting the current product.
     */
    @Override
    public void showLoading() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.sure_del));
        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                deleteProduct();
            }
        });
        dialog.show();
    }

    /**
     * Click handler for the line's rows; each case opens the matching picker or dialog.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gift:
                cbGift.setChecked(!cbGift.isChecked());
                break;
            case R.id.ll_price_unit:
                showUnitPicker(true);
                break;
            case R.id.ll_qty_unit:
                showUnitPicker(false);
                break;
            case R.id.tv_batch:
            case R.id.iv_batch:
                showBatchPicker();
                break;
            case R.id.ll_add_remark:
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 27);
                String remark = tvRemark.getText().toString();
                // The placeholder text is sent as an empty remark, so the remark screen does not
                // open with it filled in.
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.withFragment(this)
                        .startForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.iv_history:
                // 展开备注历史
                HistoryBottomDialog dialog = new HistoryBottomDialog(getActivity(), screenWidth);
                dialog.setOnHistorySelectListener((id, remark1) -> onHistoryRemarkPicked(id, remark1));
                // Remark history is read under the local key shared with other order-placing
                // screens.
                dialog.showHistory(getString(R.string.remark), "local.order.placing.productRemark");
                dialog.showDialog();
                break;
            case R.id.ll_select_batch:
                // The batch dialog here only serves lines without specs in mode 5; spec lines pick
                // batches inside the spec view.
                if (!specView.hasSpecs() && batchType == 5) {
                    openBatchDialog();
                }
                break;
            case R.id.ll_stock:
                if (warehousePicker != null) {
                    warehousePicker.show(getActivity(), llStock);
                }
                break;
            case R.id.ll_price_title:
                if (priceTypeDialog != null) {
                    priceTypeDialog.setProductData(productExtend.product, priceUnitIndex, selectedPrice);
                    priceTypeDialog.showDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * ProductView's hideLoading: under this name it saves the current product.
     */
    @Override
    public void hideLoading() {
        showProductList(false, null, null);
    }

    /**
     * Schedules the price-change popup 600 ms later, only for new non-gift lines, only once, and
     * only when last-price use is on (flag bit 1) and bit 128 is off.
     */
    public void schedulePriceTitleWarning() {
        if (isGiftMode || warningShown || !isNewCart) {
            return;
        }

        if (!orderSettings.flagBit1 || orderSettings.flagBit128) {
            return;
        }

        llPriceTitle.postDelayed(() -> showPriceTitleWarning(), 600L);
    }

    /**
     * Any spec check change reopens scanning.
     */
    @Override
    public void onSpecCheckChanged(final boolean state) {
        barcodeReady = true;
    }

    @Override
    public void onSpecRefreshRequested() {
        OrderSpecActionsKt.confirmSpec(this);
    }

    @Override
    public void onSpecCleared() {
        refreshTotals();
    }

    /**
     * Called by the spec view with its new total. With module 16 on, any negative cell (table
     * value or detail quantity) offers the exclude-stock option.
     */
    @Override
    public void onTotalQtyChanged(double qty) {
        updateTotalAmount(getPrice(), qty);
        updateQtyTotalDisplay(qty);
        if (stockHelper.isModule16Enabled()) {
            // 有负数时 显示不计入库存
            List<OrderDetailSku> detailList = specView.getItemDetailList();
            boolean isExclude = false;
            for (OrderDetailSku detail : detailList) {
                double val = specView.isSpecTableMode() ? detail.getValue() : detail.quantity;
                if (val < 0) {
                    isExclude = true;
                    break;
                }
            }
            toggleExcludeStock(isExclude);
        }
    }

    @Override
    public void onSpecUriSelected(final String uri) {
        orderActivity.productDetailView.setImageUrl(uri);
    }

    @Override
    public void onUnitDropClick() {
        showUnitPicker(false);
    }

    /**
     * A spec cell click unticks the gift box but leaves the spec cells' gift state for the spec
     * view to handle.
     */
    @Override
    public void onSpecViewClick() {
        clearGiftFlag(true);
    }

    private boolean isBatchEnabled() {
        return batchEnabled;
    }
}
