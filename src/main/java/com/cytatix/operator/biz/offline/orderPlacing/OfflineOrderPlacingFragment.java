/*
 * Edits one product line of an offline sale order: quantity and unit, price type, price or
 * discount, gift flag, optional auxiliary quantity and remark. The product arrives through
 * showOfflineProduct, and bindProduct does the binding only once both the views and the product
 * exist, so both initView and showOfflineProduct call it. Text watchers keep price, discount,
 * quantity totals and the activity's total-money text in step with each other. Scanned barcodes
 * enter through onData and either raise the quantity, pick a SKU or ask the activity's presenter
 * for another product. showProducts checks the input, writes it into the SaleOrderData and passes
 * a copy of the product extension to the activity's presenter to save.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.ScanFragment;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.OfflineProductView;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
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
import com.branovo.operator.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as its own scan listener (createScanCallback returns this), as the offline product view
 * driven by the presenter, and as the click and change listener of the spec view.
 */
public class OfflineOrderPlacingFragment extends ScanFragment implements KeyEventHandler.ScanDataListener, OfflineProductView, OrderPlacingSpecView.OrderPlacingSpecClickListener {
    /**
     * Null until a product is shown; bindProduct then creates a fresh order and marks newOrder,
     * otherwise the existing details are restored.
     */
    public SaleOrderData saleOrder;
    @BindView(R.id.et_qty)
    NumberEditTextView etQty;
    @BindView(R.id.iv_qty_unit)
    ImageView ivQtyUnit;
    @BindView(R.id.tv_qty_unit)
    TextView tvQtyUnit;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.cb_gift)
    CheckBox cbGift;
    @Inject
    OfflineOrderManager presenter;
    @BindView(R.id.tv_qty_total)
    TextView tvQtyTotal;
    @BindView(R.id.et_price)
    NumberEditTextView etPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_unit)
    ImageView ivPriceUnit;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.iv_price_title)
    ImageView ivPriceTitle;
    @BindView(R.id.ll_price_title)
    LinearLayout llPriceTitle;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.et_discount)
    NumberEditTextView etDiscount;
    @BindView(R.id.et_empty)
    EditText etEmpty;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.line_gift)
    View lineGift;
    @BindView(R.id.ll_qty)
    LinearLayout llQty;
    @BindView(R.id.spec)
    OrderPlacingSpecView specView;
    @BindView(R.id.rl_aux_qty)
    RelativeLayout rlAuxQty;
    @BindView(R.id.et_aux_qty)
    NumberEditTextView etAuxQty;
    @BindView(R.id.tv_aux_qty_title)
    TextView tvAuxQtyTitle;
    @BindView(R.id.tv_aux_qty_unit)
    TextView tvAuxQtyUnit;
    /**
     * Product being edited; most methods read product.unitList and assume at least one unit.
     */
    private Product product;
    private SaleOrderConfig orderSetting;
    /**
     * Index into product.unitList of the unit that prices are quoted in.
     */
    private int priceUnitIndex;
    /**
     * Index into product.unitList of the unit the quantity is entered in; setUnit rejects a
     * quantity unit below the price unit.
     */
    private int qtyUnitIndex;
    private OfflineProductExtend productExtend;
    private NumberKeyboardController keyboard;
    private OfflineOrderPlacingActivity activity;
    private SelectOrderPriceTypeBottomDialog priceTypeDialog;
    /**
     * Starts true and is replaced in bindProduct by bit 0x80 of productStatus; while true the
     * price and quantity rows are hidden and totals come from the order details.
     */
    private boolean priceHidden = true;
    /**
     * Price entry of the current price unit whose list price is the base for discount and price
     * conversions.
     */
    private Product.Unit.Price selectedPrice;
    /**
     * Discount as a percentage of the list price; 100 means the list price.
     */
    private double discountRate = 100D;
    /**
     * Read from bit 0x100 of productStatus; when set, barcodes are resolved to SKUs instead of
     * units.
     */
    private boolean skuScanMode = false;
    /**
     * Barcode passed in the launching intent, used once the product is bound.
     */
    private String barcode = null;
    private boolean newOrder;
    private boolean hasAuxUnit;

    /**
     * Set once a price type is picked in the price-type dialog; after that, unchecking the gift
     * restores the raw list price without the price tag ratio.
     */
    private boolean priceEdited = false;

    /**
     * A non-zero price unchecks the gift, since a gift is entered as price 0; the gift handler
     * writes "0", so it does not uncheck itself.
     */
    TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getPrice() != 0D) {
                resetGift();
            }
            refreshTotal();
        }
    };
    /**
     * Recomputes the money total and the converted quantity total on every keystroke in the
     * quantity field.
     */
    TextWatcher qtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double qty = NumberUtils.parseDouble(s.toString());
            refreshTotal();
            updateQtyTotal(qty);
        }
    };
    /**
     * The price and discount watchers update each other through setTextSilently, each leaving out
     * the other watcher, so an edit does not bounce back and forth between the two fields.
     */
    TextWatcher priceToDiscountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDiscount(s.toString());
        }
    };
    TextWatcher discountToPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePriceFromDiscount(s.toString());
        }
    };
    /**
     * Attached to both the quantity and auxiliary fields when the product has an auxiliary unit;
     * it only warns when the two values have opposite signs, and a zero on either side passes.
     */
    SimpleTextWatcher auxWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double orderQty = getQty();
            double auxQty = getAuxQty();
            if ((orderQty > 0 && auxQty < 0) || (orderQty < 0 && auxQty > 0)) {
                showToast(com.jxccp.ui.R.string.input_aux_qty_hint);
            }
        }
    };
    /**
     * Kept in a field so resetGiftChecked can detach and reattach the same listener.
     */
    CompoundButton.OnCheckedChangeListener giftListener = (v, isChecked) -> onGiftChecked(v, isChecked);
    /**
     * A pick from the unit dialog counts as a user change, so spec values are updated and the gift
     * may be reset.
     */
    private void onUnitChosen(boolean usePriceUnit, int position, SelectableItem selectableItem) {
        setUnit(true, usePriceUnit, position);
        if (usePriceUnit && etPrice.isEnabled()) {
            etPrice.selectAll();
        }
    }

    /**
     * Does nothing for a product with one unit. The copied list holds the same unit objects, so
     * the selection flags are cleared on the product's own units before the current price or
     * quantity unit is marked.
     */
    private void showUnitDialog(final boolean usePriceUnit) {
        if (product.unitList.size() <= 1) {
            return;
        }
        List<SelectableItem> items = new ArrayList<>(product.unitList);
        for (SelectableItem item : items) {
            item.setSelected(false);
        }
        if (usePriceUnit) {
            items.get(priceUnitIndex).setSelected(true);
        } else {
            items.get(qtyUnitIndex).setSelected(true);
        }
        BottomListDialog dialog = new BottomListDialog<>(getContext(), items,
            getString(usePriceUnit ? R.string.select_price_unit : R.string.choose_order_product_unit), R.style.BottomDialog);
        dialog.setOnSelectListener((position, selectableItem) -> onUnitChosen(usePriceUnit, position, selectableItem));
        dialog.show();
    }

    /**
     * 显示单位的默认价格
     */
    private void showUnitPrice(Product.Unit priceUnit) {
        // If the unit has no entry at defaultPriceIndex the price field is emptied and
        // selectedPrice keeps its old value.
        if (priceUnit.priceList == null || priceUnit.priceList.size() <= defaultPriceIndex) {
            etPrice.setText("");
        } else {
            Product.Unit.Price defaultPrice = priceUnit.priceList.get(defaultPriceIndex);
            selectedPrice = defaultPrice;

            specView.applyPrice(selectedPrice, false, false);

            // The list price is scaled by the price tag ratio before display; a list price of 10
            // with a ratio of 0.9 shows 9.
            double price = DoubleUtil.multiply(defaultPrice.price, ProductHelper.getPriceTagRatio());
            etPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(price), screenWidth));
        }
    }

    /**
     * price = list price × discount / 100, so a list price of 20 and a discount of 85 give 17.
     */
    private void updatePriceFromDiscount(String discount) {
        if (selectedPrice == null) {
            return;
        }
        double discountValue = NumberUtils.parseDouble(discount);
        discountRate = discountValue;
        double result = DoubleUtil.multiply(selectedPrice.price, discountValue);
        double price = DoubleUtil.divide(result, 100);
        // The barcode and discount watchers are skipped, but priceWatcher still runs, so the gift
        // reset and the total refresh still happen.
        etPrice.setTextSilently(NumberFormatUtil.formatHalfUp(price, screenWidth), priceToDiscountWatcher, etPrice.barcodeWatcher);
    }

    /**
     * 明显价格单位
     */
    private void showPriceUnit(Product.Unit priceUnit) {
        String unitName = priceUnit.unitName;
        if (!TextUtils.isEmpty(unitName)) {
            unitName = String.format("/%s", unitName);
            tvPriceUnit.setText(unitName);
        }
    }

    /**
     * 选择一种价格
     */
    private void selectPrice(Product.Unit.Price price) {
        applyPrice(price, false);
    }


    /**
     * A null price is ignored. The label reads "title:price/unit", using a price range when prices
     * are hidden; only a visible price is written to the field, which re-triggers the watchers and
     * resets the discount to the list price ratio.
     */
    private void applyPrice(Product.Unit.Price price, boolean updateGift) {
        if (price == null) {
            return;
        }

        selectedPrice = price;
        specView.applyPrice(price, updateGift, updateGift);
        String priceStr;
        if (!priceHidden) {
            priceStr = NumberFormatUtil.formatHalfUp(price.price, screenWidth);
        } else {
            priceStr = price.getPriceRange(1, screenWidth);
        }
        Product.Unit unit = product.unitList.get(priceUnitIndex);
        String unitName = unit.unitName;
        if (!TextUtils.isEmpty(unitName)) {
            priceStr = String.format("%s/%s", priceStr, unitName);
        }

        tvPrice.setText(String.format("%s:%s", price.getTitle(), priceStr));

        if (!priceHidden) {
            etPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(price.price), screenWidth));
        }
    }

    /**
     * 显示总数量
     */
    private void showQtyTotal(double totalQty) {
        if (!specView.hasSpecs()) {
            tvQtyTotal.setVisibility(View.VISIBLE);
        } else {
            specView.getQtyTotalSpecView().setVisibility(View.VISIBLE);
        }
        String
            qtyTotal =
            String
                .format("%s: %s", getString(R.string.qty_total), ProductHelper.formatStock(totalQty, product, screenHeight));
        tvQtyTotal.setText(qtyTotal);
        specView.getQtyTotalSpecView().setText(qtyTotal);
    }

    /**
     * skuData[0] holds the ProductSkuModel and, when scanUnitRequired, skuData[1] holds the index
     * of the unit the barcode belongs to; null data clears the SKU selection.
     */
    private void onSkuResult(Object[] skuData, boolean scanUnitRequired) {
        ProductSkuModel modelSku = null;
        if (skuData != null) {
            modelSku = (ProductSkuModel) skuData[0];

            if (scanUnitRequired) {
                int unitIndex = (int) skuData[1];
                selectUnit(unitIndex);
                refreshTotal();
            }
        }
        specView.selectSku(modelSku, false);
    }

    /**
     * The dialog cannot be cancelled, so the user must press its button; the save has already been
     * abandoned by the caller.
     */
    private void showLimitPriceWarning() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(R.string.limit_price_warning));
        builder.setBottomText(getString(R.string.guide_know));
        OneButtonDialog dialog = builder.build(getContext());
        dialog.setCancelable(false);
        dialog.setClickListener((view) -> dialog.dismiss());
        dialog.show();
    }

    private void bindProduct() {
        // ivQtyUnit is null before the views are bound and product is null before data arrives;
        // whichever comes second performs the binding.
        if (ivQtyUnit == null || product == null) {
            return;
        }

        if (saleOrder == null) {
            newOrder = true;
            saleOrder = LocalManager.getInstance().createSaleOrderData();
        } else {
            newOrder = false;
        }

        // Whether the product needs an auxiliary unit decides if the auxiliary row and its sign
        // check are active.
        hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);

        priceHidden = (product.productStatus & 0x80L) != 0L;
        skuScanMode = (productExtend.product.productStatus & 0x100L) != 0L;

        if (hasAuxUnit) {
            rlAuxQty.setVisibility(View.VISIBLE);
            tvAuxQtyTitle.setVisibility(View.VISIBLE);
            etAuxQty.setSelectAllOnFocus(true);
            etQty.addTextChangedListener(auxWatcher);
            etAuxQty.addTextChangedListener(auxWatcher);
            etAuxQty.addTextChangedListener(etAuxQty.barcodeWatcher);
            ViewUtils.setDecimalInputFilter(etAuxQty, 8, screenHeight);
            tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
        }

        if (priceHidden) {
            rlPrice.setVisibility(View.GONE);
            rlDiscount.setVisibility(View.GONE);
            etEmpty.setVisibility(View.VISIBLE);
            etEmpty.requestFocus();
        }
        // An out-of-range default unit index falls back to the first unit, which is then both
        // price and quantity unit.
        if (product.productDefaultUnitIndex >= product.unitList.size()) {
            product.productDefaultUnitIndex = 0;
        }
        priceUnitIndex = product.productDefaultUnitIndex;
        qtyUnitIndex = priceUnitIndex;
        if (product.unitList.size() <= 1) {
            ivQtyUnit.setVisibility(View.GONE);
            ivPriceUnit.setVisibility(View.GONE);
        }

        //设置默认的价格
        Product.Unit priceUnit = product.unitList.get(product.productDefaultUnitIndex);
        if (!TextUtils.isEmpty(priceUnit.unitName)) {
            showPriceUnit(priceUnit);
            tvQtyUnit.setText(priceUnit.unitName);
        }

        //commodity copy
        ProductExtend product = new ProductExtend();
        product.product = this.product;
        product.saleProduct = saleOrder;
        specView.bindProduct(product, screenWidth, screenHeight, llQty, etQty, keyboard, 3);
        specView.setUnit(priceUnit, false);
        specView.applyUnit(priceUnit, true, false);
        // The order settings must be loaded here, before loadSaleDetail reads saleOrderScan and
        // productNum, and defaultPriceIndex must be set before initPriceType and loadSaleDetail
        // use it.
        initOrderSetting();
        defaultPriceIndex = ProductHelper.getOfflinePriceIndex(priceUnit);

        initPriceType();
        loadSaleDetail(priceUnit);

        // Automatic show-on-focus is switched off while fields are bound so binding does not pop
        // the pad, then switched back on; a disabled price field leaves only the auxiliary field
        // on the pad.
        if (keyboard != null) {
            SparseArray<Integer> ignoredIds = new SparseArray<>();
            ignoredIds.put(etPrice.getId(), etPrice.getId());
            ignoredIds.put(etDiscount.getId(), etDiscount.getId());
            ignoredIds.put(etAuxQty.getId(), etAuxQty.getId());
            keyboard.setIgnoredIds(ignoredIds);
            keyboard.setShowOnFocus(false);
            if (!etPrice.isEnabled()) {
                keyboard.bind(etAuxQty);
            } else {
                keyboard.bind(etPrice, etDiscount, etAuxQty);
            }
            keyboard.setShowOnFocus(true);

            // With specs the quantity is entered inside the spec view, so the plain quantity field
            // is neither bound nor given the pad.
            if (!specView.hasSpecs()) {
                keyboard.bind(etQty);
                keyboard.showKeyboardDeferred();
            }
        }

        if (priceHidden) {
            llQty.setVisibility(View.GONE);
            rlPrice.setVisibility(View.GONE);
        }
        if (AuthorityUtils.canOrder(512L)) {
            cbGift.setOnCheckedChangeListener(giftListener);
        }
        // Removing before adding keeps watchers from stacking when bindProduct runs a second time.
        etQty.removeTextChangedListener(etQty.barcodeWatcher);
        etQty.removeTextChangedListener(qtyWatcher);
        etQty.addTextChangedListener(etQty.barcodeWatcher);
        etQty.addTextChangedListener(qtyWatcher);

        // Focus is deferred unless a SKU barcode lookup is still pending.
        if (!skuScanMode || TextUtils.isEmpty(barcode)) {
            delayFocus(350);
        }
    }

    /**
     * A new order gets the unit's default price and any launch barcode; an existing one is
     * restored from its first detail.
     */
    private void loadSaleDetail(Product.Unit priceUnit) {
        if (newOrder) {
            showUnitPrice(priceUnit);
            handleBarcode();
            refreshTotal();
        }
        else {
            if (AuthorityUtils.hasCashierAuthority()) {
                activity.ivDel.setVisibility(View.VISIBLE);
            }
            if (saleOrder.details.size() > 0) {
                SaleOrderData.Detail preDetail = saleOrder.details.get(0);
                // Price unit is applied first so the quantity unit check in setUnit sees the
                // restored price unit.
                priceUnitIndex = preDetail.priceUnitIndex;
                selectUnitIndex(true, priceUnitIndex);
                qtyUnitIndex = preDetail.unitIndex;
                if (qtyUnitIndex != priceUnitIndex) {
                    selectUnitIndex(false, qtyUnitIndex);
                }
                if (!TextUtils.isEmpty(saleOrder.remark)) {
                    tvRemark.setText(saleOrder.remark);
                }


                List<Product.Unit.Price> priceList = product.unitList.get(priceUnitIndex).priceList;
                // The saved price type is looked up by id in the restored price unit; if none
                // matches, the price chosen earlier stays selected.
                for (Product.Unit.Price price : priceList) {
                    if (preDetail.priceTypeId == price.priceTypeId) {
                        selectedPrice = price;
                        selectPrice(price);
                        break;
                    }
                }
                if (!priceHidden) {
                    if (hasAuxUnit) {
                        etAuxQty.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(preDetail.auxiliaryQuantity), screenHeight));
                    }
                    etPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(preDetail.selectPrice), screenWidth));
                    double totalQty = saleOrder.totalQty;
                    // With saleOrderScan 2, no specs and a launch barcode, one scan step is added
                    // to the restored quantity, so 3 with a productNum of 1 becomes 4.
                    if (!specView.hasSpecs() && orderSetting.saleOrderScan == 2) {
                        String barcode = getActivity().getIntent().getStringExtra("barcode");
                        if (!TextUtils.isEmpty(barcode)) {
                            totalQty = DoubleUtil.add(totalQty, orderSetting.productNum);
                        }
                    }
                    etQty.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(totalQty), screenHeight));
                    etQty.selectAll();
                }
                if (skuScanMode && !TextUtils.isEmpty(barcode)) {
                    queryBarcodeSku(barcode, false);
                }
                // giftListener is attached later in bindProduct, so here the gift total text is
                // written directly instead of by the gift handler.
                cbGift.setChecked(saleOrder.isFree());
                if (cbGift.isChecked()) {
                    activity.setTotalMoney(String.format("%s(%s)", NumberFormatUtil.formatWithSymbol(0, screenWidth), getString(R.string.gift_)));
                    if (priceHidden) {
                        specView.setGift(true);
                    }
                }
            }
        }
    }

    /**
     * Index into a unit's priceList of the default offline price, set in bindProduct from
     * ProductHelper.getOfflinePriceIndex.
     */
    private int defaultPriceIndex = 0;

    /**
     * 初始化售价筛选框
     */
    private void initPriceType() {
        if (priceTypeDialog != null) {
            return;
        }
        Product.Unit priceUnit = product.unitList.get(priceUnitIndex);
        List<Product.Unit.Price> priceList = ProductHelper.getSaleUnitPrices(priceUnit);
        // An out-of-range default index falls back to 0.
        int defaultPriceIndex = this.defaultPriceIndex < priceUnit.priceList.size() ? this.defaultPriceIndex : 0;
        Product.Unit.Price defaultPrice = priceUnit.priceList.get(defaultPriceIndex);
        Product.Unit.Price finalSelect = null;
        for (Product.Unit.Price price : priceList) {
            if (defaultPrice.priceTypeId == price.priceTypeId) {
                finalSelect = price;
                break;
            }
        }

        if (finalSelect == null) {
            finalSelect = priceList.get(0);
        }
        selectPrice(finalSelect);

        priceTypeDialog = new SelectOrderPriceTypeBottomDialog(getActivity(), screenWidth);
        priceTypeDialog.setListener(this::onPriceTypeSelected);
    }

    /**
     * Older scanner devices get no soft input on the numeric fields and no custom pad, so keyboard
     * stays null there.
     */
    private void initView() {
        barcode = getActivity().getIntent().getStringExtra("barcode");
        activity = (OfflineOrderPlacingActivity) getActivity();
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etQty);
            ViewUtils.disableSoftInputOnFocus(etPrice);
            ViewUtils.disableSoftInputOnFocus(etAuxQty);
            ViewUtils.disableSoftInputOnFocus(etDiscount);
        } else {
            keyboard = new NumberKeyboardController(getActivity());
            keyboard.setReselectOnShow(true);
            keyboard.setVisibilityListener((show) -> onKeyboardToggle(show));
        }

        etDiscount.addTextChangedListener(discountToPriceWatcher);
        etPrice.addTextChangedListener(etPrice.barcodeWatcher);
        etPrice.addTextChangedListener(priceWatcher);
        etPrice.addTextChangedListener(priceToDiscountWatcher);

        // Without the order authority the price is read-only and the gift and discount rows are
        // hidden.
        if (!AuthorityUtils.canOrder(512L)) {
            etPrice.setEnabled(false);
            llGift.setVisibility(View.GONE);
            rlDiscount.setVisibility(View.GONE);
            lineGift.setVisibility(View.VISIBLE);
        } else {
            etPrice.setSelectAllOnFocus(true);
            etDiscount.setSelectAllOnFocus(true);
        }
        etQty.setSelectAllOnFocus(true);
        etQty.selectAll();
        specView.setOnOrderPlacingSpecClickListener(this);

        ViewUtils.setDecimalInputFilter(etQty, 8, screenHeight);
        ViewUtils.setDecimalInputFilter(etPrice, 8, screenWidth);
        ViewUtils.setDecimalInputFilter(etDiscount, 3, 2);
        // A product that arrived before the views were bound is bound now.
        bindProduct();
    }

    /**
     * Hidden prices leave no quantity field to focus, so focus goes to the empty placeholder
     * field.
     */
    private void focusInput() {
        if (etQty == null) {
            return;
        }
        if (!priceHidden) {
            etQty.requestFocus();
            etQty.selectAll();
        } else {
            etEmpty.requestFocus();
        }
        // With specs the quantity is edited in the spec view, so the numeric pad is hidden.
        if (specView.hasSpecs()) {
            if (keyboard != null) {
                keyboard.hideKeyboard();
            }
        }
        // with the pad shown (no specs), the pad collapses the header to bring the field into sight
        AppBarLayout appBarLayout = activity.appBarLayout;
        if (appBarLayout != null && (keyboard == null || specView.hasSpecs())) {
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * A cart that already has an order id must keep at least one product, so its last product
     * cannot be removed here.
     */
    private void deleteProduct() {
        if (presenter.getCart().offlineSaleEntity.orderId != 0 && presenter.getCart().productExtends.size() <= 1) {
            ToastUtils.showShortToastRes(R.string.del_shopping_cart_product_hint);
            return;
        }
        activity.placingPresenter.saveProductDetail(activity.getProductExtend());
    }

    /**
     * Returns 0 before the views are bound.
     */
    private double getAuxQty() {
        if (etAuxQty == null) {
            return 0;
        }
        return NumberUtils.parseDouble(etAuxQty.getText().toString());
    }

    /**
     * Without specs the typed quantity is used; with specs the spec view's total is used.
     */
    private double getQty() {
        if (specView == null || etQty == null) {
            return 0;
        }
        return !specView.hasSpecs() ? NumberUtils.parseDouble(etQty.getText().toString()) : specView.getTotalQty();
    }

    private double getPrice() {
        if (etPrice == null) {
            return 0;
        }
        return NumberUtils.parseDouble(etPrice.getText().toString());
    }

    /**
     * Hidden prices pass zeros; updateTotalText then sums the order details instead.
     */
    private void refreshTotal() {
        if (priceHidden) {
            updateTotalText(0, 0);
        } else {
            updateTotalText(getPrice(), getQty());
        }
    }

    /**
     * Quantity is converted into price units only when the quantity unit index is above the price
     * unit index: with unit ratios 12 and 1, a quantity of 2 becomes 24 price units and a price of
     * 3 gives 72.
     */
    private void updateTotalText(double price, double qty) {
        Product.Unit qtyUnit = null;
        Product.Unit priceUnit = null;
        if (qtyUnitIndex > priceUnitIndex) {
            qtyUnit = product.unitList.get(qtyUnitIndex);
            priceUnit = product.unitList.get(priceUnitIndex);
        }

        double total = 0;
        if (!priceHidden) {
            if (qtyUnitIndex > priceUnitIndex && qtyUnit != null) {
                qty = DoubleUtil.multiply(qty, DoubleUtil.divide(qtyUnit.unitRatio, priceUnit.unitRatio));
            }
            total = DoubleUtil.multiply(price, qty);
        } else {
            // With hidden prices the arguments are ignored and the total is the sum of selectPrice
            // × quantity over the order details.
            if (saleOrder != null) {
                for (SaleOrderData.Detail saleProductItem : saleOrder.details) {
                    qty = saleProductItem.quantity;
                    if (qtyUnit != null) {
                        qty = DoubleUtil.multiply(qty, DoubleUtil.divide(qtyUnit.unitRatio, priceUnit.unitRatio));
                    }
                    total = DoubleUtil.add(total, DoubleUtil.multiply(saleProductItem.selectPrice, qty));
                }
            }
        }

        String totalMoney = NumberFormatUtil.formatWithSymbol(total, screenWidth);
        // The gift suffix is added only when the gift row is visible and checked.
        if (llGift.getVisibility() == View.VISIBLE && cbGift.isChecked()) {
            totalMoney = String.format("%s(%s)", totalMoney, getString(R.string.gift_));
        }
        activity.setTotalMoney(totalMoney);
    }

    /**
     * 取消赠品勾选
     */
    private void resetGift() {
        resetGiftChecked(false);
    }

    /**
     * The listener is detached so unchecking does not run onGiftChecked and overwrite the price
     * just typed; the spec view's gift flag is cleared here only for hidden prices when the spec
     * view did not start the reset.
     */
    private void resetGiftChecked(boolean updateSpec) {
        if (cbGift.isChecked()) {
            showToast(R.string.gift_hint);
            cbGift.setOnCheckedChangeListener(null);
            cbGift.setChecked(false);
            cbGift.setOnCheckedChangeListener(giftListener);
            if (!updateSpec && priceHidden) {
                specView.setGift(false);
            }
        }
    }

    /**
     * The lookup runs on an IO thread and its result is handled on the main thread; in RxJava 2 a
     * null result from fromCallable arrives as an error and is only logged.
     */
    private void queryBarcodeSku(String barcode, boolean scanUnitRequired) {
        addSubscription(
            Observable.fromCallable(() -> findSku(barcode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((skuData) -> onSkuFound(scanUnitRequired, skuData), Logger::logThrowable)
        );
    }

    private Object[] findSku(String barcode) throws Exception {
        return ProductHelper.findSkuByBarcode(barcode, product);
    }

    private void onSkuFound(boolean scanUnitRequired, Object[] skuData) throws Exception {
        onSkuResult(skuData, scanUnitRequired);
    }

    /**
     * Posted on the quantity field, so it must be called after views are bound.
     */
    public void delayFocus(long delay) {
        etQty.postDelayed(() -> {
            focusInput();
        }, delay);
    }

    /**
     * Programmatic unit change, so spec values and the gift are left alone.
     */
    private void selectUnitIndex(boolean priceUnit, int selectIndex) {
        setUnit(false, priceUnit, selectIndex);
    }

    /**
     * 显示数量总计
     */
    private void updateQtyTotal(double qty) {
        tvQtyTotal.setVisibility(View.GONE);
        specView.getQtyTotalSpecView().setVisibility(View.GONE);
        Product.Unit qtyUnit = product.unitList.get(qtyUnitIndex);
        // With ratios 1 and 12 and the first unit chosen, typing 12 shows a total of 12.
        if (product.unitList.size() > 1 && qtyUnitIndex == 0) {
            if (qty >= product.unitList.get(1).unitRatio) {
                showQtyTotal(qty);
            }
        } else if (product.unitList.size() > 2 && qtyUnitIndex == 1) {
            // With ratios 1, 12 and 144 and the second unit chosen, the threshold is 144 / 12 =
            // 12, and typing 12 shows 12 × 12 = 144.
            double smallQtyOffset = DoubleUtil.divide(product.unitList.get(2).unitRatio, qtyUnit.unitRatio);
            if (qty >= smallQtyOffset) {
                showQtyTotal(DoubleUtil.multiply(qty, qtyUnit.unitRatio));
            }
        } else if (product.unitList.size() > 3 && qtyUnitIndex == 2) {
            double smallQtyOffset = DoubleUtil.divide(product.unitList.get(3).unitRatio, qtyUnit.unitRatio);
            if (qty >= smallQtyOffset) {
                showQtyTotal(DoubleUtil.multiply(qty, qtyUnit.unitRatio));
            }
        } else if (product.unitList.size() > 4 && qtyUnitIndex == 3) {
            double smallQtyOffset = DoubleUtil.divide(product.unitList.get(4).unitRatio, qtyUnit.unitRatio);
            if (qty >= smallQtyOffset) {
                showQtyTotal(DoubleUtil.multiply(qty, qtyUnit.unitRatio));
            }
        }
    }

    /**
     * 更新打折
     */
    private void updateDiscount(String price) {
        if (selectedPrice == null) {
            return;
        }
        double realPrice = selectedPrice.price;
        double spinnerPrice = NumberUtils.parseDouble(price);
        double discountValue = DoubleUtil.divide(spinnerPrice, realPrice);
        discountRate = DoubleUtil.multiply(discountValue, 100);
        etDiscount.setTextSilently(NumberFormatUtil.formatHalfUp(discountRate, 2), discountToPriceWatcher);
    }

    /**
     * Sets the price unit, which in setUnit also becomes the quantity unit, then loads that unit's
     * default price.
     */
    private void selectUnit(int position) {
        priceUnitIndex = position;
        selectUnitIndex(true, position);
        Product.Unit priceUnit = product.unitList.get(priceUnitIndex);
        showUnitPrice(priceUnit);
    }

    /**
     * 明显数量单位
     */
    private void setUnit(boolean updateSpecValue, boolean usePriceUnit, int position) {
        // An index outside unitList is ignored.
        if (position >= product.unitList.size()) {
            return;
        }
        Product.Unit unit = product.unitList.get(position);

        if (specView.hasSpecs()) {
            specView.setUnit(unit, updateSpecValue);
            if (usePriceUnit) {
                specView.applyUnit(unit, true, updateSpecValue);
            }
        }
        if (usePriceUnit) {
            priceUnitIndex = position;

            showPriceUnit(unit);

            // Before initPriceType has run there is no dialog, and the price is not re-applied;
            // afterwards the same price type is looked up in the new unit.
            if (priceTypeDialog != null) {
                List<Product.Unit.Price> priceList = product.unitList.get(priceUnitIndex).priceList;
                for (Product.Unit.Price price : priceList) {
                    if (price.priceTypeId == selectedPrice.priceTypeId) {
                        applyPrice(price, updateSpecValue);
                        break;
                    }
                }
            }
            showUnitInfo();
        } else {
            // A quantity unit before the price unit is rejected with a toast, leaving qtyUnitIndex
            // unchanged.
            if (position < priceUnitIndex) {
                showToast(R.string.select_qty_unit_hint);
                return;
            }
        }
        qtyUnitIndex = position;
        tvQtyUnit.setText(unit.unitName);

        refreshTotal();

        // Rewriting the same text reruns qtyWatcher so the quantity total is recalculated in the
        // new unit.
        if (!specView.hasSpecs() && !usePriceUnit) {
            String qtyStr = etQty.getText().toString();
            if (!TextUtils.isEmpty(qtyStr)) {
                etQty.setText(qtyStr);
                etQty.selectAll();
            }
        }
        // A user change of the price unit unchecks the gift.
        if (updateSpecValue && usePriceUnit) {
            resetGift();
        }
    }

    /**
     * Without SKU mode the first unit holding the barcode becomes the price and quantity unit; in
     * SKU mode the lookup is asynchronous and also selects the unit.
     */
    private void handleBarcode() {
        if (!TextUtils.isEmpty(barcode)) {
            if (!skuScanMode) {
                for (int i = 0; i < product.unitList.size(); i++) {
                    Product.Unit unit = product.unitList.get(i);
                    boolean unitFound = false;
                    for (int j = 0; j < unit.barcodeList.size(); j++) {
                        if (unit.barcodeList.get(j).barcodeValue.equals(barcode)) {
                            unitFound = true;
                            selectUnit(i);
                            break;
                        }
                    }
                    if (unitFound) {
                        break;
                    }
                }
            } else {
                queryBarcodeSku(barcode, true);
            }
        }
    }

    /**
     * Validates and saves the line: a zero quantity either reports failure when finishing, opens
     * the delete dialog for an existing order, or asks for a quantity for a new one.
     */
    @Override
    public void showProducts(boolean finish, List<Product> products, String barcode) {
        if (product == null) {
            return;
        }
        SaleOrderData saleOrder = this.saleOrder;
        double auxQty = hasAuxUnit && !specView.hasSpecs() ? getAuxQty() : 0D;
        double qty = getQty();
        if (qty == 0) {
            if (finish) {
                activity.onSaveFinished(false, products, barcode);
                return;
            }
            if (!specView.hasSpecs()) {
                if (!newOrder) {
                    showLoading();
                } else {
                    showToast(R.string.input_order_qty_hint);
                    etQty.selectAll();
                }
                return;
            } else {
                boolean hasQty = false;
                // In table mode quantities live in the spec view's rows, otherwise in the order
                // details.
                if (!specView.isSpecTableMode()) {
                    for (SaleOrderData.Detail
                        saleProductItem : saleOrder.details) {
                        if (saleProductItem.quantity != 0) {
                            hasQty = true;
                            break;
                        }
                    }
                } else {
                    List<OrderDetailSku> itemDetailList = specView.getItemDetailList();
                    for (OrderDetailSku sku : itemDetailList) {
                        if (!sku.isTotal() && sku.getValue() != 0 && sku.getValue() != 0) {
                            hasQty = true;
                            break;
                        }
                    }
                }
                if (!hasQty) {
                    if (!newOrder) {
                        showLoading();
                    } else {
                        showToast(R.string.input_order_qty_hint);
                    }
                    return;
                }
            }
        }
        // Each detail, or the single quantity without specs, must not pair a positive quantity
        // with a negative auxiliary quantity or the reverse; a failed check also reports failure
        // when finishing.
        if (hasAuxUnit) {
            boolean validAux = true;
            if (specView.hasSpecs()) {
                for (SaleOrderData.Detail detail : saleOrder.details) {
                    if ((detail.quantity > 0 && detail.auxiliaryQuantity < 0) || (detail.quantity < 0 && detail.auxiliaryQuantity > 0)) {
                        showToast(com.jxccp.ui.R.string.input_aux_qty_hint);
                        validAux = false;
                        break;
                    }
                }
            } else if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                showToast(com.jxccp.ui.R.string.input_aux_qty_hint);
                validAux = false;
            }
            if (!validAux) {
                if (finish) {
                    activity.onSaveFinished(false, products, barcode);
                }
                return;
            }
        }
        saleOrder.productId = product.productId;
        saleOrder.cost = product.productCostPrice;

        saleOrder.totalQty = qty;
        saleOrder.totalAuxQty = auxQty;
        String remark = tvRemark.getText().toString().trim();
        // The placeholder text is stored as an empty remark.
        if (remark.equals(getString(R.string.add_remark))) {
            remark = "";
        }
        saleOrder.remark = remark;
        saleOrder.setFree(cbGift.isChecked());
        double unitPrice = getPrice();
        Product.Unit priceUnit = product.unitList.get(priceUnitIndex);
        Product.Unit qtyUnit = product.unitList.get(qtyUnitIndex);
        //check limit price
        if (!priceHidden && orderSetting.flagBit64) {
            double limitPrice = this.product.productLimitPrice;
            if (limitPrice == 0) {
                limitPrice = this.product.productCostPrice;
            }
            if (priceUnitIndex > 0) {
                limitPrice = DoubleUtil.multiply(limitPrice, priceUnit.unitRatio);
            }
            if (!saleOrder.isFree() && unitPrice < limitPrice) {
                showLimitPriceWarning();
                return;
            }
        }
        // Without specs a single detail is created when none exists, tied to the first SKU if the
        // product has any.
        if (!specView.hasSpecs()) {
            if (saleOrder.details.isEmpty()) {
                SaleOrderData.Detail orderDetailSku = new SaleOrderData.Detail();
                orderDetailSku.quantity = qty;
                if (!product.productSkuModels.isEmpty()) {
                    orderDetailSku.skuId = product.productSkuModels.get(0).skuId;
                }
                saleOrder.details.add(orderDetailSku);
            }
        } else if (specView.isSpecTableMode()) {
            saleOrder.details.clear();
            List<OrderDetailSku> itemDetailList = specView.getItemDetailList();
            for (OrderDetailSku sku : itemDetailList) {
                if (!sku.isTotal() && sku.getValue() != 0) {
                    sku.quantity = sku.getValue();
                    saleOrder.details.add((SaleOrderData.Detail) sku);
                }
            }
        }

        Product.Unit.Price selectedPrice = this.selectedPrice;
        Iterator<SaleOrderData.Detail> iterator = saleOrder.details.iterator();
        while (iterator.hasNext()) {
            SaleOrderData.Detail saleProductItem = iterator.next();
            // Details without spec elements take the single entered quantity and auxiliary
            // quantity.
            if (saleProductItem.elements.isEmpty()) {
                saleProductItem.quantity = qty;
                saleProductItem.auxiliaryQuantity = auxQty;
            }
            // Zero-quantity details are dropped; all others are stamped with the current units,
            // ratios and, unless prices are hidden, the entered and list prices.
            if (saleProductItem.quantity == 0) {
                //quantity 0. remove sku
                iterator.remove();
            } else {
                saleProductItem.unitIndex = qtyUnitIndex;
                saleProductItem.priceUnitIndex = priceUnitIndex;
                saleProductItem.priceUnitName = priceUnit.unitName;
                saleProductItem.unitName = qtyUnit.unitName;
                saleProductItem.priceUnitRatio = priceUnit.unitRatio;
                saleProductItem.unitRatio = qtyUnit.unitRatio;
                if (!priceHidden) {
                    saleProductItem.selectPrice = unitPrice;
                    saleProductItem.price = selectedPrice.price;
                    saleProductItem.priceName = selectedPrice.name;
                    saleProductItem.priceTypeId = selectedPrice.priceTypeId;
                }
                if (hasAuxUnit) {
                    saleProductItem.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
            }
        }
        productExtend.saleProduct = saleOrder;
        // The presenter receives a copy made by SerializeUtil.deepCopy, not the fragment's own
        // instance.
        OfflineProductExtend productExtend = SerializeUtil.deepCopy(this.productExtend);
        ((OfflineOrderPlacingPresenter) activity.placingPresenter).saveProduct(productExtend, products, barcode);
        // The remark is also saved separately, but only when non-empty.
        if (!TextUtils.isEmpty(remark)) {
            activity.placingPresenter.saveProductRemark(remark);
        }
    }

    /**
     * Marks the price as chosen by hand, applies it with spec and gift updates, and switches the
     * price unit when the dialog picked another one.
     */
    private void onPriceTypeSelected(Product.Unit.Price price, int selectPosition) {
        priceEdited = true;
        applyPrice(price, true);
        if (priceUnitIndex != selectPosition) {
            setUnit(true, true, selectPosition);
        }
    }

    /**
     * The header is expanded again whenever the pad hides.
     */
    private void onKeyboardToggle(boolean show) {
        if (!show) {
            AppBarLayout appBarLayout = activity.appBarLayout;
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true);
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_orderplacing, container, false);
    }

    /**
     * May run before or after initView; bindProduct waits for both.
     */
    @Override
    public void showOfflineProduct(OfflineProductExtend productExtend) {
        this.productExtend = productExtend;
        product = productExtend.product;
        saleOrder = productExtend.saleProduct;

        bindProduct();
    }

    /**
     * Opens a confirmation dialog whose confirm button removes the product through deleteProduct.
     */
    @Override
    public void showLoading() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.sure_del));
        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                deleteProduct();
            }
        });
        dialog.show();
    }

    /**
     * Prefills an empty or zero quantity with the configured productNum when it is non-zero.
     */
    public void initOrderSetting() {
        orderSetting = CorporationManager.getCorpFlagConfig();
        specView.setOrderSettingBean(orderSetting);
        if (NumberUtils.parseDouble(etQty.getText().toString()) == 0) {
            int number = orderSetting.productNum;
            if (number != 0) {
                etQty.setText(String.valueOf(number));
                etQty.selectAll();
            }
        }
    }

    /**
     * Tells the activity which unit prices are quoted in.
     */
    public void showUnitInfo() {
        Product.Unit unit = product.unitList.get(priceUnitIndex);
        activity.refreshUnit(unit);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Runs the save path without finishing and without products or a barcode.
     */
    @Override
    public void hideLoading() {
        showProducts(false, null, null);
    }

    @Override
    public void onSpecCheckChanged(boolean active) {
        OrderSpecActionsKt.setSelected(this, active);
    }

    @Override
    public void onSpecRefreshRequested() {
        OrderSpecActionsKt.confirmSpec(this);
    }

    /**
     * Any click in the spec view unchecks the gift, leaving the spec view's gift flag to itself.
     */
    @Override
    public void onSpecViewClick() {
        resetGiftChecked(true);
    }
    @Override
    public void onSpecCleared() {
        refreshTotal();
    }

    /**
     * Uses the total reported by the spec view rather than reading it back through getQty.
     */
    @Override
    public void onTotalQtyChanged(double total) {
        updateTotalText(getPrice(), total);
        updateQtyTotal(total);
    }

    @Override
    public void onUnitDropClick() {
        showUnitDialog(false);
    }

    @Override
    public void onSpecOptionChanged() {
        showUnitDialog(true);
    }

    @Override
    public void onSpecUriSelected(String uri) {
        activity.productDetailView.setImageUrl(uri);
    }

    /**
     * Cursor-last is off while the price is rewritten and on again afterwards.
     */
    private void onGiftChecked(CompoundButton v, boolean isChecked) {
        etPrice.setCursorLast(false);
        if (isChecked) {
            if (!priceHidden) {
                // Price 0 marks the gift; priceWatcher leaves the gift checked because the price
                // is zero.
                etPrice.setText("0");
                etPrice.selectAll();
            } else {
                specView.setGift(true);
                refreshTotal();
            }
        } else {
            // Unchecking restores the selected price type's list price from the current price
            // unit, scaled by the price tag ratio unless a price type was picked by hand.
            if (!priceHidden) {
                double price = 0;
                List<Product.Unit.Price> prices = productExtend.product.unitList.get(priceUnitIndex).priceList;
                for (Product.Unit.Price priceItem : prices) {
                    if (priceItem.priceTypeId == selectedPrice.priceTypeId) {
                        price = priceItem.price;
                        if (!priceEdited) {
                            price = DoubleUtil.multiply(price, ProductHelper.getPriceTagRatio());
                        }
                        break;
                    }
                }
                etPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(price), screenWidth));
                etPrice.selectAll();
            } else {
                specView.setGift(false);
                refreshTotal();
            }
        }
        etPrice.setCursorLast(true);
    }

    @Override
    public void onData(String barcode) {
        if (product == null) {
            return;
        }
        // Scans are handled only while this fragment is visible to the user.
        if (!TextUtils.isEmpty(barcode) && getUserVisibleHint()) {
            if (!skuScanMode) {
                int barcodeUnitIndex = ProductHelper.findUnitIndexByBarcode(barcode, product);
                if (barcodeUnitIndex != -1) {
                    // A barcode of this product adds one scan step to the typed quantity when
                    // scanning is enabled and there are no specs, so 2 with a step of 1 becomes 3.
                    if (orderSetting.enabled && !specView.hasSpecs()) {
                        String qtyStr = etQty.getText().toString();
                        double qty = NumberUtils.parseDouble(qtyStr);
                        qty = DoubleUtil.add(qty, orderSetting.getProductNumOrOne());
                        etQty.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(qty), screenHeight));
                        ViewUtils.focusAndMoveCursorToEnd(etQty);
                    }
                    return;
                }
            } else {
                Object[] skuData = ProductHelper.findSkuByBarcode(barcode, product);
                if (skuData != null) {
                    if (orderSetting.enabled) {
                        ProductSkuModel model = (ProductSkuModel) skuData[0];
                        specView.selectSku(model, true);
                    }
                    return;
                }
            }
            // A barcode that matches no unit or SKU of this product is passed on to load another
            // product.
            activity.placingPresenter.loadProductList(barcode);
        }
    }

    @Override
    public KeyEventHandler.ScanDataListener createScanCallback() {
        return this;
    }

    /**
     * Remark history entries are stored under a fixed key; the remark screen receives the current
     * remark with the placeholder stripped.
     */
    @OnClick({R.id.iv_history, R.id.ll_add_remark, R.id.ll_gift, R.id.ll_qty_unit, R.id.ll_price_unit, R.id.ll_price_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_history: {
                HistoryBottomDialog dialog = new HistoryBottomDialog(getActivity(), screenWidth);
                dialog.setOnHistorySelectListener((key, value1) -> onHistoryPicked(key, value1));
                dialog.showHistory(getString(R.string.remark), "local.order.placing.productRemark");
                dialog.showDialog();
                break;
            }
            case R.id.ll_add_remark:
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 27);
                String remark = tvRemark.getText().toString();
                remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
                intent.putExtra("productRemark", remark);
                ActivityLauncher.withFragment(this).startForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.ll_gift:
                cbGift.setChecked(!cbGift.isChecked());
                break;
            case R.id.ll_qty_unit:
                showUnitDialog(false);
                break;
            case R.id.ll_price_unit:
                showUnitDialog(true);
                break;
            case R.id.ll_price_title:
                if (priceTypeDialog != null) {
                    priceTypeDialog.setProductData(product, priceUnitIndex, selectedPrice);
                    priceTypeDialog.showDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A cleared remark brings the placeholder text back.
     */
    private void onRemarkResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        }
    }

    private void onHistoryPicked(String key, String value1) {
        tvRemark.setText(value1);
    }

    /**
     * initView needs the fragment's views and its activity, so it runs here rather than at
     * construction.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }
}
