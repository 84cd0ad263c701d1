/*
 * Lets the user set the quantity and unit of one product inside a combo, then hands the result to
 * ProductManager.mergeComboDetails. initData sets up the quantity field and asks the presenter to
 * load the product named by the "product_id" extra. onProductLoaded stores product, productExtend
 * and unitIndex, which every later handler reads, then restores saved values, binds the spec view
 * and sets up the warehouse rows. saveCombo takes the quantity from either the plain field or the
 * spec view, stamps unit and product data onto each detail, drops zero-quantity details and closes
 * the screen.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Of the spec view callbacks, only onUnitDropClick does anything; the rest are left empty.
 */
public class ComboProductQtyActivity extends BasePerfectActivity<ComboProductQtyPresenter> implements ComboProductQtyView, OrderPlacingSpecView.OrderPlacingSpecClickListener {

    @Inject
    ComboProductQtyPresenterImpl comboPresenter;
    @Inject
    ProductManager productManager;
    @Inject
    DataManager dataManager;

    @BindView(R.id.pd_view)
    ProductDetailView productDetailView;


    @BindView(R.id.ll_qty)
    LinearLayout llQty;
    @BindView(R.id.et_qty)
    NumberEditTextView etQty;

    @BindView(R.id.spec)
    OrderPlacingSpecView specView;

    @BindView(R.id.tv_qty_unit)
    TextView tvQtyUnit;
    @BindView(R.id.iv_qty_unit)
    ImageView ivQtyUnit;

    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;
    @BindView(R.id.rl_stock)
    RelativeLayout rlStock;
    @BindView(R.id.tv_total_stock1)
    TextView tvTotalStock1;
    @BindView(R.id.rl_spec_storage)
    RelativeLayout rlSpecStorage;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.iv_drop1)
    ImageView ivDrop1;

    @BindView(R.id.tv_qty_total)
    TextView tvQtyTotal;

    /**
     * Set from bit 0x80 of productStatus in onProductLoaded. When true, saveCombo keeps each
     * detail's own priceList instead of copying the selected unit's.
     */
    private boolean hasPriceList = false;


    private Product product;
    private ProductExtend productExtend;
    /**
     * Index into product.unitList. It is written by onProductLoaded and setUnit, and saveCombo
     * copies it onto every saved detail.
     */
    private int unitIndex;
    /**
     * Stays null on devices where isLegacyIDataDevice is true, because those disable soft input
     * instead, so each use checks for null.
     */
    private NumberKeyboardController keyboard;

    private Warehouse warehouse;
    /**
     * Created only when department restriction is on and more than one warehouse exists; otherwise
     * it stays null and the stock rows ignore taps.
     */
    private SelectListPopup<Warehouse> warehousePopup;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected ComboProductQtyPresenter createPresenter() {
        return comboPresenter;
    }

    /**
     * A unit picked from the dialog passes clearSpec true, so spec entries made for the previous
     * unit are reset; barcode selection passes false.
     */
    private void onUnitSelected(int index, SelectableItem selectableItem) {
        setUnit(index, true);
    }

    /**
     * Both stock rows open the same popup, anchored under the row that was tapped: rlStock for a
     * plain product and rlSpecStorage for one with specs.
     */
    @OnClick({R.id.ll_qty_unit, R.id.ll_total_stock, R.id.tv_save, R.id.ll_total_stock1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qty_unit:
                showUnitDialog();
                break;
            case R.id.tv_save:
                saveCombo();
                break;
            case R.id.ll_total_stock:
                if (warehousePopup != null) {
                    warehousePopup.show(this, rlStock);
                }
                break;
            case R.id.ll_total_stock1:
                if (warehousePopup != null) {
                    warehousePopup.show(this, rlSpecStorage);
                }
                break;
        }
    }

    /**
     * Selecting all the text lets the next digits replace the current quantity instead of being
     * appended to it.
     */
    private void focusQtyInput() {
        if (etQty != null) {
            etQty.requestFocus();
            etQty.selectAll();
        }
    }

    /**
     * The order matters: validate the quantity, build the detail list for the current mode, then
     * fill and prune the details before merging.
     */
    private void saveCombo() {

        double qty;
        // A plain product reads the text field (parsed by NumberUtils.parseDouble); a product with
        // specs uses the spec view's total.
        if (!specView.hasSpecs()) {
            qty = NumberUtils.parseDouble(etQty.getText().toString());
        } else {
            qty = specView.getTotalQty();
        }
        // A zero total does not always mean nothing was entered when specs exist, so each
        // non-total table row or each existing detail is checked for a nonzero amount before the
        // empty-quantity hint is shown.
        if (qty == 0) {
            boolean noQty = true;
            if (!specView.hasSpecs()) {
                showToastRes(R.string.input_qty_hint);
                etQty.selectAll();
                return;
            } else {
                if (specView.isSpecTableMode()) {
                    for (OrderDetailSku orderDetailSku : specView.getItemDetailList()) {
                        if (!orderDetailSku.isTotal()) {
                            if (orderDetailSku.getValue() != 0 && orderDetailSku.getValue() != 0) {
                                noQty = false;
                                break;
                            }
                        }
                    }
                } else {
                    for (SubProduct subProduct : productExtend.comboProductData.details) {
                        if (subProduct.quantity != 0) {
                            noQty = false;
                            break;
                        }
                    }
                }
                if (noQty) {
                    showToastRes(R.string.input_qty_hint);
                    return;
                }
            }
        }

        // Without specs, a detail is created only when the list is empty, and it takes the first
        // SKU's id if there is one. Existing details are kept and receive the quantity in the loop
        // below.
        if (!specView.hasSpecs()) {
            if (productExtend.comboProductData.details.isEmpty()) {
                SubProduct subProduct = new SubProduct();
                subProduct.quantity = qty;
                if (!product.productSkuModels.isEmpty()) {
                    subProduct.skuId = product.productSkuModels.get(0).skuId;
                }
                productExtend.comboProductData.details.add(subProduct);
            }
        } else {
            // has spec
            if (specView.isSpecTableMode()) {
                // Table mode rebuilds the list from scratch. The total row and zero rows are
                // skipped, and each shown value is copied into quantity. For example, rows 2 and 0
                // plus a total row yield one detail with quantity 2.
                productExtend.comboProductData.details.clear();
                for (OrderDetailSku orderDetailSku : specView.getItemDetailList()) {
                    if (orderDetailSku.isTotal()) {
                        continue;
                    }
                    if (orderDetailSku.getValue() == 0) {
                        continue;
                    }
                    orderDetailSku.quantity = orderDetailSku.getValue();
                    productExtend.comboProductData.details.add((SubProduct) orderDetailSku);
                }
            }
        }

        // Every detail whose elements list is empty receives the overall qty; any detail that is
        // still zero is removed through the iterator, which avoids
        // ConcurrentModificationException. The survivors get the selected unit and the product's
        // identity fields.
        Product.Unit unit = product.unitList.get(unitIndex);
        Iterator<SubProduct> iterator = productExtend.comboProductData.details.iterator();
        while (iterator.hasNext()) {
            SubProduct item = iterator.next();
            if (item.elements.isEmpty()) {
                item.quantity = qty;
            }
            if (item.quantity == 0) {
                iterator.remove();
                continue;
            }

            item.unitIndex = unitIndex;
            item.unitName = unit.unitName;
            item.unitRatio = unit.unitRatio;
            if (!hasPriceList) {
                item.priceList = unit.priceList;
            }
            item.productName = product.productName;
            item.productNo = product.productNo;
            item.productAttr1 = product.productAttr1;
            item.productAttr2 = product.productAttr2;
            item.productAttr3 = product.productAttr3;
            item.productAttr4 = product.productAttr4;
            item.productAttr5 = product.productAttr5;
            item.productAttr6 = product.productAttr6;
            item.productAttr7 = product.productAttr7;
            item.productAttr8 = product.productAttr8;
            item.productId = product.productId;
            item.video = product.video;
            item.imageList = product.imageList;
        }
        // The edited copy is merged only here; leaving by back without saving discards the
        // changes.
        productManager.mergeComboDetails(productExtend);
        onBackPressed();
    }


    /**
     * Products with zero or one unit get no dialog. The current unit is marked selected in the
     * list handed to the dialog.
     */
    private void showUnitDialog() {
        if (product.unitList.size() <= 1) {
            return;
        }
        ArrayList<Product.Unit> units = new ArrayList<>(SerializeUtil.deepCopy(product.unitList));
        units.get(unitIndex).setSelected(true);
        BottomListDialog<Product.Unit> unitDialog = new BottomListDialog<>(this, units, getString(R.string.select_unit), R.style.BottomDialog);
        unitDialog.setOnSelectListener((index, item) -> {
            onUnitSelected(index, item);
        });
        unitDialog.show();
    }

    /**
     * setContentView must run first because every bound view used below comes from that layout,
     * and loading the product comes last because its callback needs the views ready.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_combo_product_qty);

        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etQty);
        } else {
            keyboard = new NumberKeyboardController(this);
            keyboard.setReselectOnShow(true);
        }
        etQty.setSelectAllOnFocus(true);
        etQty.selectAll();
        // Limits typed input to the quantity precision from getQuantityPrecision.
        ViewUtils.setDecimalInputFilter(etQty, 8, getQuantityPrecision());

        // If the extra is missing, 0 is passed to the loader.
        long productId = getIntent().getLongExtra("product_id", 0);
        presenter.loadProduct(productId);
    }

    /**
     * Both labels always receive the same text, but only the one for the current mode (plain field
     * or spec view) is made visible.
     */
    private void showQtyTotal(double qty) {
        if (!specView.hasSpecs()) {
            tvQtyTotal.setVisibility(View.VISIBLE);
        } else {
            specView.getQtyTotalSpecView().setVisibility(View.VISIBLE);
        }
        String qtyTotal = String.format("%s: %s", getString(R.string.qty_total),ProductHelper.formatStock(qty, product, getQuantityPrecision()));
        tvQtyTotal.setText(qtyTotal);
        specView.getQtyTotalSpecView().setText(qtyTotal);
    }

    /**
     * Both totals are hidden first, and one is shown again only when
     * ProductHelper.getValidQtyForUnit returns something other than -1. The null check skips the
     * update once the bound views have been cleared.
     */
    private void updateQtyTotal(double qty) {
        if (tvQtyTotal != null) {
            tvQtyTotal.setVisibility(View.GONE);
            specView.getQtyTotalSpecView().setVisibility(View.GONE);

            double newQty = ProductHelper.getValidQtyForUnit(product, qty, unitIndex);
            if (newQty != -1) {
                showQtyTotal(newQty);
            }
        }
    }

    /**
     * Both stock labels are updated because either may be visible, and the spec view receives the
     * warehouse only when the product has specs.
     */
    private void showWarehouse() {
        tvTotalStock.setText(warehouse.warehouseName);
        tvTotalStock1.setText(warehouse.warehouseName);
        if (specView.hasSpecs()) {
            specView.setWarehouse(warehouse);
        }
    }

    private void selectUnit(int unitIndex) {
        setUnit(unitIndex, false);
    }

    /**
     * Updates the price shown for one of the unit, the unit label and the spec view; clearSpec is
     * passed through to the spec view.
     */
    private void setUnit(int unitIndex, boolean clearSpec) {
        this.unitIndex = unitIndex;
        Product.Unit unit = product.unitList.get(unitIndex);


        productDetailView.showUnitPrice(unit, 1, ProductHelper.getDefaultPriceTypeIndex(), getPricePrecision());
        tvQtyUnit.setText(unit.unitName);

        specView.setUnit(unit, clearSpec);
    }

    /**
     * The first unit with an exact barcode match wins. This runs after the saved unit has been
     * restored in onProductLoaded, so a scanned barcode overrides it.
     */
    private void selectBarcodeUnit() {
        String barcode = getIntent().getStringExtra("barcode");
        if (TextUtils.isEmpty(barcode)) {
            return;
        }
        for (int i = 0; i < product.unitList.size(); i++) {
            Product.Unit item = product.unitList.get(i);
            for (int j = 0; j < item.barcodeList.size(); j++) {
                if (item.barcodeList.get(j).barcodeValue.equals(barcode)) {
                    selectUnit(i);
                    return;
                }
            }
        }
    }

    /**
     * With department restriction on, the presenter's list starts with an "all" entry, which is
     * selected unless a stored warehouse id matches a later entry. For example, with [all, A, B]
     * and A stored, A becomes selected. Without restriction, there is no popup or drop arrows, and
     * the stock row shows the product's overall stock.
     */
    private void initWarehouses() {
        boolean hasStorage = dataManager.getCorporationManager().isDepartmentRestricted();

        double[] totalStocks = null;
        if (hasStorage) {
            totalStocks = ProductHelper.sumStocks(product);
        }
        List<Warehouse> warehouses = presenter.getWarehouses(product, totalStocks, getQuantityPrecision());
        if (warehouses == null || warehouses.size() == 0) {
            warehouse = dataManager.getCorporationManager().getFirstWarehouse();
        } else {
            warehouse = warehouses.get(0);
            if (warehouses.size() > 1 && hasStorage) {
                warehouse.setSelected(true);

                // This id is saved by onWarehouseSelected, so the last choice is preselected on
                // the next visit.
                String warehouseId = LocalManager.getInstance().getStoredString("local.order.combo.product.warehouse", false);
                if (!TextUtils.isEmpty(warehouseId)) {
                    long selectWarehouseId = Long.parseLong(warehouseId);
                    for (Warehouse wh : warehouses) {
                        if (wh.warehouseId == selectWarehouseId) {
                            warehouse.setSelected(false);
                            warehouse = wh;
                            warehouse.setSelected(true);
                            break;
                        }
                    }
                }

                warehousePopup = new SelectListPopup<>(this, warehouses);
                warehousePopup.setSelectListener((index, item) -> {
                    onWarehouseSelected(index, item);
                });
            }
        }

        if (hasStorage) {
            showWarehouse();
            ivDrop.setVisibility(View.VISIBLE);
            ivDrop1.setVisibility(View.VISIBLE);
        } else {
            ivDrop.setVisibility(View.GONE);
            ivDrop1.setVisibility(View.GONE);
            rlSpecStorage.setVisibility(View.GONE);
            tvTotalStock.setText(String.format("%s:  %s", getString(R.string.reality_stock),
                    ProductHelper.formatProductStock(product, (getQuantityPrecision()))));

        }
    }

    /**
     * The choice is saved under the same key that initWarehouses reads.
     */
    private void onWarehouseSelected(int index, Warehouse warehouse) {
        this.warehouse = warehouse;
        showWarehouse();
        LocalManager.getInstance().saveStringWithScope("local.order.combo.product.warehouse", String.valueOf(this.warehouse.warehouseId), false);
    }

    /**
     * Runs once the presenter has the product; everything else on the screen depends on the fields
     * set here.
     */
    @Override
    public void onProductLoaded(Product product) {
        this.product = product;
        hasPriceList = (product.productStatus & 0x80) != 0;

        productExtend = new ProductExtend();
        productExtend.product = this.product;
        productExtend.comboProductData = SerializeUtil.deepCopy(productManager.getComboProductData(productExtend.product, true));

        // An out-of-range default unit index falls back to the first unit.
        unitIndex = this.product.productDefaultUnitIndex < this.product.unitList.size() ? this.product.productDefaultUnitIndex : 0;
        Product.Unit unit = this.product.unitList.get(unitIndex);

        productDetailView.bindProduct(this.product, 4, getPricePrecision(), getQuantityPrecision());
        // Existing combo details restore the unit of the first detail (if its index is valid) and
        // the saved total quantity.
        if (!productExtend.comboProductData.details.isEmpty()) {
            SubProduct subProduct = productExtend.comboProductData.details.get(0);
            if (subProduct.unitIndex < this.product.unitList.size()) {
                unitIndex = subProduct.unitIndex;
                unit = this.product.unitList.get(subProduct.unitIndex);
            }

            etQty.setText(NumberFormatUtil.formatHalfUp(productExtend.comboProductData.totalQty, getQuantityPrecision()));
        }
        if (!TextUtils.isEmpty(unit.unitName)) {
            tvQtyUnit.setText(unit.unitName);
        }
        if (this.product.unitList.size() <= 1) {
            ivQtyUnit.setVisibility(View.GONE);
        }

        // The spec view is bound before initWarehouses because showWarehouse asks it hasSpecs, and
        // before the keyboard is attached so the mode decision below can be made.
        specView.bindProduct(productExtend, getPricePrecision(), getQuantityPrecision(), llQty, etQty, keyboard, 4);
        specView.setOrderSettingBean(CorporationManager.getCorpFlagConfig());
        specView.setUnit(unit, false);
        initWarehouses();
        if (specView.hasSpecs()) {
            specView.setOnOrderPlacingSpecClickListener(this);
            rlStock.setVisibility(View.GONE);
            if (dataManager.getCorporationManager().isDepartmentRestricted()) {
                rlSpecStorage.setVisibility(View.VISIBLE);
            }
        } else {
            rlStock.setVisibility(View.VISIBLE);
            rlSpecStorage.setVisibility(View.GONE);


            if (keyboard != null) {
                keyboard.bind(etQty);
                keyboard.showKeyboardDeferred();
            }
        }
        // This runs after the saved unit has been applied, so a barcode match takes precedence.
        selectBarcodeUnit();

        // The listener is added after the setText above, so restoring the saved quantity does not
        // trigger a total update.
        etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double qty = NumberUtils.parseDouble(s.toString());
                updateQtyTotal(qty);
            }
        });

        // Posting defers focus until the view has been laid out.
        etQty.post(() -> focusQtyInput());
    }

    @Override
    public void onLoadError() {
        onBackPressed();
    }

    @Override
    public void onUnitDropClick() {
        showUnitDialog();
    }

    @Override
    public void onSpecViewClick() {
    }

    @Override
    public void onTotalQtyChanged(double totalQty) {
    }

    @Override
    public void onSpecOptionChanged() {
    }

    @Override
    public void onSpecUriSelected(String skuItems) {
    }

    @Override
    public void onSpecCheckChanged(boolean selectAll) {
    }

    @Override
    public void onSpecCleared() {
    }

    @Override
    public void onSpecRefreshRequested() {
    }
}
