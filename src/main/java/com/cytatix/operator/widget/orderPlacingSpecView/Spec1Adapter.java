/*
 * Binds one row per value of a product's editable spec element, so the user can enter quantity,
 * auxiliary quantity, price and batch for the SKU that the row's element forms together with the
 * fixed element1 and element2. Edits are written into the detail list of the shared ProductExtend
 * that mode selects. convert wires each row's fields, step buttons and text watchers. The watchers
 * call the update and ensure methods, which look up the matching detail by its three elements, or
 * create and append one, then re-sum the list total and notify the NormalSpecView listener.
 * Binding reads productExtend, so configure must run before any row binds. The stepping buttons
 * and several price paths read config, so setUnitConfig is needed as well.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice.SkuProductSale;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData.Detail;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.StockOrderProductLastPrice.StockSkuProductSale;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockPartTaskProductExtend.SkuDetailsBean;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SkuUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BasePopupWindow;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.UpdateSpecPriceBottomDialog;
import com.cytatix.operator.widget.UpdateStockSpecOrderDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.specificBatches.DeliveryBatchesDialog2;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 单规格选择
 */
public class Spec1Adapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {
    /**
     * getSkuList maps the mode to a list: 0 and 3 edit saleProduct.details, 1 edits
     * stockOrderProduct.skuList, 2 edits transferOrderProductEntity.skuList, 4 edits
     * comboProductData.details, 5 edits productLabel.details and 6 edits
     * stockPartProductDto.skuDetails. For any other value getSkuList returns a fresh empty list.
     */
    private int mode;//模式 0:销售 1:入库 2:转仓
    /**
     * Product model passed in through configure. Rows read stock, prices and batch flags from it,
     * and append or update details in its lists in place.
     */
    private ProductExtend productExtend;
    /**
     * Its unitIndex selects the price list in skuUnitPriceMaps and filters the last-price records.
     * setUnit replaces it and redraws every row.
     */
    private Product.Unit unit;
    /**
     * setQtyColor multiplies the typed quantity by this unit's unitRatio before comparing it with
     * stock, and updateSaleQty limits sales against the unitList entry at its index. When it is
     * null, quantities are compared unconverted and no sale limit applies.
     */
    private Product.Unit secondUnit;
    /**
     * Its priceTypeId picks the default sale price in bindDefaultSalePrice and ensureSaleDetail.
     */
    private Product.Unit.Price priceType;
    private int quantityDecimals = 2;
    private int priceDecimals = 2;
    /**
     * While true, new and restored details get a zero price. setClearPrices toggles it, and
     * entering a non-zero price through updateSalePrice or updateStockPrice turns it back off.
     */
    private boolean isClearPrices = false;
    /**
     * Computed in configure from the product and forced off for modes 4 and 5. When true, each row
     * also shows and edits an auxiliary quantity.
     */
    private boolean isAux = false;//是否辅助单位
    /**
     * Set in configure, only for mode 2, from bit 1 of batchStatus. When set, the quantity fields
     * and step buttons open the batch dialog instead of editing directly.
     */
    private boolean isTransferBatch = false;//转仓是否需要批号
    private boolean isBatch = false;
    /**
     * Gates onQtyFocusChanged, so the default step is filled only once this is true. It becomes
     * true 100 ms after the last row binds, or through setFocusPending.
     */
    private boolean isFocusAtLast = false;
    /**
     * Whether rows show a per-SKU price. configure forces it off except in modes 0 and 3, and in
     * mode 1 with purchase price enabled.
     */
    private boolean isSpec1 = false;
    /**
     * Computed only for mode 1, from a product authority and a module check; in other modes it
     * stays false.
     */
    private boolean item_purchase_price_enabled = false;
    /**
     * When true, default sale prices use the list value unchanged instead of multiplying it by
     * ProductHelper.getPriceTagRatio().
     */
    private boolean isRawPrice = false;//价表原价
    /**
     * The two spec elements that stay fixed for the whole list. Together with a row's element they
     * identify one SKU in findSkuById, and sumQuantity counts only details that contain element2.
     */
    private Element element1 = null;
    private Element element2 = null;
    /**
     * Both dialogs are created on first use and then reused for every row.
     */
    private UpdateStockSpecOrderDialog stockSpecOrderDialog;
    private UpdateSpecPriceBottomDialog updateSpecPriceBottomDialog;
    private Warehouse warehouse;

    private NumberKeyboardController keyboardController;
    private NormalSpecView.OnNormalSpecViewListener listener;
    private SaleOrderConfig config;
    /**
     * Captured from getData() the first time refreshData runs in mode 6. Every later filter
     * therefore starts again from all the original rows.
     */
    private List<SpecElement> originItems = null;

    Spec1Adapter(int layoutResId, @Nullable List<SpecElement> data) {
        super(layoutResId, data);
    }

    public void setListener(NormalSpecView.OnNormalSpecViewListener listener) {
        this.listener = listener;
    }

    public void setUnitConfig(SaleOrderConfig config) {
        this.config = config;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecElement item) {
        helper.setText(R.id.tv_spec_title, item.elementName);
        helper.getView(R.id.tv_spec_title).setOnClickListener(v -> {
            if (listener != null) listener.onSpec2UriChanged(item.uri);
        });
        NumberEditTextView numberEditText = helper.getView(R.id.et_qty);
        numberEditText.setSelectAllOnFocus(true);
        // Modes 2 and 4 accept decimal input. Mode 5 is switched to whole numbers and skips the
        // decimal filter. Every other mode gets ViewUtils.setDecimalInputFilter with 8 and
        // quantityDecimals.
        if (mode == 2 || mode == 4) {
            numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (mode == 5) {
            numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            ViewUtils.setDecimalInputFilter(numberEditText, 8, quantityDecimals);
        }

        // 填充数据
        OrderDetailSku orderDetailSku = findSkuById(item, getSkuList());
        // The total-stock label is shown only outside modes 1, 3 and 6, and only for an ultimate
        // corporation; it is always hidden in mode 5. The detail found on the previous line is
        // null when this SKU has no detail yet.
        boolean isShowTotalStock = (mode != 1 && mode != 3 && mode != 6
                && KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().isUltimate());
        if (mode == 5) isShowTotalStock = false;
        helper.setGone(R.id.tv_total_stock2, isShowTotalStock);
        bindPriceView(helper, item, orderDetailSku);
        bindBatchButton(helper, item, orderDetailSku);
        //辅助计量单位
        if (isAux) bindAuxQty(helper, item, orderDetailSku, isShowTotalStock);
        // Legacy devices get no soft keyboard and instead fill a default step when the field gains
        // focus. Other devices route the field through the custom keyboard controller when one is
        // set.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(numberEditText);
            numberEditText.setOnFocusChangeListener((v, hasFocus) -> onQtyFocusChanged(numberEditText, v, hasFocus));
        } else if (keyboardController != null) keyboardController.bind(numberEditText);
        ImageView subduction = helper.getView(R.id.iv_subduction);
        ImageView iv_add = helper.getView(R.id.iv_add);

        // Modes 1, 2 and 6 use the blue step icons; other modes keep the layout's icons.
        if (mode == 1 || mode == 2 || mode == 6) {
            subduction.setImageResource(R.mipmap.goods_sub_blue);
            iv_add.setImageResource(R.mipmap.goods_add_blue);
        }
        subduction.setOnClickListener(v -> onMinusClick(numberEditText, v));

        iv_add.setOnClickListener(v -> onPlusClick(numberEditText, v));
        // Stock tip for every mode except 1, 5 and 6. Available stock is used only in mode 0 when
        // the module flag is set; otherwise real stock is shown. The format receives the main
        // stock from stock[0] and, with an auxiliary unit, a bracketed auxiliary amount from
        // stock[1]; otherwise it receives an empty string.
        if (mode != 1 && mode != 6 && mode != 5) {//显示库存
            boolean isAvailable = mode == 0 && KpApp.getAppComponent().getModuleChecker().isAvailableStockFlag1Set();
            String availableOrReality = mContext.getString(isAvailable ?
                    R.string.available_format : R.string.reality_format);
            double[] stock = ProductHelper.getStockByElementArray(productExtend, warehouse, getElements(item), isAvailable);
            String tip;
            if (isAux) {
                String auxStock = String.format("(%s%s)",
                        NumberFormatUtil.formatHalfUp(Double.valueOf(stock[1]), quantityDecimals), productExtend.product.auxiliaryUnitName);
                tip = String.format(availableOrReality, ProductHelper.formatStock
                        (stock[0], productExtend.product, quantityDecimals), auxStock);
            } else {
                tip = String.format(availableOrReality, ProductHelper.formatStock
                        (stock[0], productExtend.product, quantityDecimals), "");
            }
            TextView tvTotalStock2 = helper.getView(R.id.tv_total_stock2);
            tvTotalStock2.setText(tip);
            // Tapping the label shows the same tip text in a popup anchored to the label, on the
            // topmost activity.
            tvTotalStock2.setOnClickListener(v -> {
                // 浮窗布局
                BasePopupWindow window = new BasePopupWindow(KpApp.getInstance(), R.layout.layout_hint, false, false);
                // 浮窗提示文本绑定
                TextView stockText = window.getContentView().findViewById(R.id.tv_hint);
                stockText.setText(tip);
                // 显示浮窗
                ScreenUtil.showPopupWindow(ActivityStackManager.getInstance().getLastActivity(), tvTotalStock2, window.getPopupWindow());
            });
        }

        // Watchers left from an earlier bind of this recycled view are removed before the text is
        // set. Otherwise filling the field would fire the previous row's update logic against this
        // row's element.
        numberEditText.clearWatchers();
        if (mode != 6) {
            // A missing detail or a zero quantity shows an empty field rather than 0. In modes 0
            // and 2 the field colour is also checked against stock.
            if (orderDetailSku != null && orderDetailSku.quantity != 0) {
                numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(orderDetailSku.quantity), quantityDecimals));
                if (mode == 0 || mode == 2) {
                    setQtyColor(orderDetailSku.quantity, item, numberEditText);
                }
            } else {
                numberEditText.setText("");
            }
        } else {
            // Mode 6 details are SkuDetailsBean and show their use quantity rather than the plain
            // quantity field.
            StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean = (StockPartTaskProductExtend.SkuDetailsBean) orderDetailSku;
            if (skuDetailsBean == null || skuDetailsBean.getUseQuantity() == 0) {
                numberEditText.setText("");
            } else {
                numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(skuDetailsBean.getUseQuantity()), quantityDecimals));
            }
        }

        // Watchers are attached only after the initial text is set, so binding a row writes
        // nothing back into the details.
        numberEditText.addTextChangedListener(numberEditText.barcodeWatcher);
        numberEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //数量改变
                double quantity = NumberUtils.parseDouble(s.toString());
                // Uses the detail found at bind time, or looks it up again on each keystroke when
                // there was none. A detail created by an earlier keystroke is then reused instead
                // of being created twice.
                OrderDetailSku skuItem = orderDetailSku != null ? orderDetailSku : findSkuById(item, getSkuList());
                // Each mode writes the parsed value into its own detail type. Modes 0 and 3 may
                // also correct the field to the stock limit, mode 2 recolours it, and mode 6 may
                // reset it when the value breaks the remaining-quantity rules.
                switch (mode) {
                    case 0:
                    case 3:
                        updateSaleQty(true, quantity, item, numberEditText, (Detail) skuItem);
                        break;
                    case 1:
                        updateStockQty(false, quantity, item, (StockOrderProduct.Detail) skuItem);
                        break;
                    case 2:
                        updateTransferSku(true, false, quantity, item, (TransferOrderProduct.TransferSku) skuItem);
                        setQtyColor(quantity, item, numberEditText);
                        break;
                    case 4:
                        updateComboSubProduct(true, quantity, item, (SubProduct) skuItem);
                        break;
                    case 5:
                        setLabelSku(true, quantity, item, skuItem);
                        break;
                    case 6:
                        updateStockBatchQty(false, quantity, numberEditText, (SkuDetailsBean) skuItem);
                        break;
                }
            }
        });
        //最后一项绑定完成后标记并恢复键盘聚焦弹出
        if (helper.getAdapterPosition() == getData().size() - 1) {
            // After the last row binds, this waits 100 ms and then enables default-step filling
            // and keyboard show-on-focus for all rows.
            numberEditText.postDelayed(() -> {
                isFocusAtLast = true;
                if (keyboardController != null) keyboardController.setShowOnFocus(true);
            }, 100);
        }
        // The sign check runs only in modes 0, 1 and 3. It is attached to both fields after their
        // own quantity watchers, so it reads values that have already been written to the detail.
        if (isAux) {
            if (mode != 2 && mode != 4 && mode != 5 && mode != 6) {
                AuxQtyWatcher auxQtyWatcher = new AuxQtyWatcher(item, orderDetailSku);
                NumberEditTextView aux_qty = helper.getView(R.id.et_aux_qty);
                numberEditText.addTextChangedListener(auxQtyWatcher);
                aux_qty.addTextChangedListener(auxQtyWatcher);
            }
        }
        // With transfer batches, the quantity fields become non-editable click targets and every
        // step button opens the batch dialog. These listeners replace the step listeners set
        // earlier in convert and bindAuxQty, so this block must stay after them.
        if (mode == 2) {
            if (isTransferBatch) {
                TransferClickListener transferListener = new TransferClickListener(item, (TransferOrderProduct.TransferSku) orderDetailSku, helper.getAdapterPosition());
                ImageView divide = helper.getView(R.id.iv_add);
                ImageView ivSubduction = helper.getView(R.id.iv_subduction);
                NumberEditTextView qty = helper.getView(R.id.et_qty);
                qty.setSelectAllOnFocus(false);
                qty.setOnFocusChangeListener(null);
                qty.setInputType(InputType.TYPE_NULL);
                qty.setOnClickListener(transferListener);
                divide.setOnClickListener(transferListener);
                ivSubduction.setOnClickListener(transferListener);
                if (isTransferBatch) {
                    ImageView ivAuxAdd = helper.getView(R.id.iv_aux_add);
                    ImageView ivAuxSubduction = helper.getView(R.id.iv_aux_subduction);
                    NumberEditTextView etAuxQty = helper.getView(R.id.et_aux_qty);
                    etAuxQty.setSelectAllOnFocus(false);
                    etAuxQty.setOnFocusChangeListener(null);
                    etAuxQty.setInputType(InputType.TYPE_NULL);
                    etAuxQty.setOnClickListener(transferListener);
                    ivAuxAdd.setOnClickListener(transferListener);
                    ivAuxSubduction.setOnClickListener(transferListener);
                }
            }
        }
    }

    /**
     * 数量框获得焦点且为空时填入默认步长
     */
    private void onQtyFocusChanged(NumberEditTextView numberEditText, View v, boolean hasFocus) {
        // Fills the mode's step only when the field reads as zero. Modes 4 and 5 clear the field
        // instead. Mode 6 and unknown modes leave the text unchanged, but selectAll still runs.
        if (hasFocus && isFocusAtLast && NumberUtils.parseDouble(numberEditText.getText().toString()) == 0) {
            switch (mode) {
                case 0:
                case 3:
                    numberEditText.setText(String.valueOf(config.productNum));
                    break;
                case 1:
                    numberEditText.setText(String.valueOf(config.stepOne));
                    break;
                case 2:
                    numberEditText.setText(String.valueOf(config.stepTwo));
                    break;
                case 4:
                case 5:
                    numberEditText.setText("");
                    break;
            }
            numberEditText.selectAll();
        }
    }

    /**
     * Steps the quantity down by the mode's step and writes it back. Setting the text fires the
     * row's watcher, which performs the real update. Modes 2, 4 and 5 stop at 0, while modes 0, 1,
     * 3 and 6 may go negative; for example, mode 2 with 1 and step 2 gives -1, which is clamped to
     * 0.
     */
    private void onMinusClick(NumberEditTextView numberEditText, View v) {
        notifyEditState(true, true);
        double qty = NumberUtils.parseDouble(numberEditText.getText().toString().trim());
        switch (mode) {
            case 0:
            case 3:
                // A productNum of 0 falls back to a step of 1, so the button still moves the
                // value.
                qty = DoubleUtil.subtract(qty, config.productNum != 0 ? config.productNum : 1);
                break;
            case 1:
                qty = DoubleUtil.subtract(qty, config.stepOne);
                break;
            case 2:
                qty = DoubleUtil.subtract(qty, config.stepTwo);
                if (qty < 0) qty = 0;
                break;
            case 4:
                qty = DoubleUtil.subtract(qty, config.comboStep);
                if (qty < 0) qty = 0;
                break;
            case 5:
                qty = DoubleUtil.subtract(qty, 1.0);
                if (qty < 0) qty = 0;
                break;
            case 6:
                qty = DoubleUtil.subtract(qty, 1.0);
                break;
            default:
                // Unknown modes return before any text is set, so the field and the details are
                // left untouched.
                return;
        }
        numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(qty), quantityDecimals));
    }

    /**
     * Works like onMinusClick but with no clamping. Modes 0 and 3 step by
     * config.getProductNumOrOne(), and modes 5 and 6 step by 1.
     */
    private void onPlusClick(NumberEditTextView numberEditText, View v) {
        notifyEditState(true, true);
        double qty = NumberUtils.parseDouble(numberEditText.getText().toString().trim());
        switch (mode) {
            case 0:
            case 3:
                qty = DoubleUtil.add(qty, config.getProductNumOrOne());
                break;
            case 1:
                qty = DoubleUtil.add(qty, config.stepOne);
                break;
            case 2:
                qty = DoubleUtil.add(qty, config.stepTwo);
                break;
            case 4:
                qty = DoubleUtil.add(qty, config.comboStep);
                break;
            case 5:
            case 6:
                qty = DoubleUtil.add(qty, 1.0);
                break;
            default:
                return;
        }
        numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(qty), quantityDecimals));
    }

    /**
     * 单规格绑定辅助单位
     */
    private void bindAuxQty(BaseViewHolder helper, SpecElement item, OrderDetailSku orderDetailSku, boolean isShowTotalStock2) {
        TextView tv_aux_qty_unit = helper.getView(R.id.tv_aux_qty_unit);
        LinearLayout ll_aux_qty = helper.getView(R.id.ll_aux_qty);
        NumberEditTextView numberEditText = helper.getView(R.id.et_aux_qty);
        ImageView ivAddAux = helper.getView(R.id.iv_aux_add);
        ImageView ivSubductionAux = helper.getView(R.id.iv_aux_subduction);
        numberEditText.setSelectAllOnFocus(true);
        ll_aux_qty.setVisibility(View.VISIBLE);
        tv_aux_qty_unit.setVisibility(View.VISIBLE);
        // With an auxiliary row, the batch and stock labels are hidden as INVISIBLE rather than
        // GONE, so they keep their layout space next to the extra field.
        if (!isBatch) helper.getView(R.id.tv_batch).setVisibility(View.INVISIBLE);
        if (!isShowTotalStock2) helper.getView(R.id.tv_total_stock2).setVisibility(View.INVISIBLE);
        tv_aux_qty_unit.setText(productExtend.product.auxiliaryUnitName);
        if (mode == 2 || mode == 4) {
            numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        ViewUtils.setDecimalInputFilter(numberEditText, 8, quantityDecimals);
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice())
            ViewUtils.disableSoftInputOnFocus(numberEditText);
        else if (keyboardController != null) keyboardController.bind(numberEditText);
        // The auxiliary step is config.getUnit(), or 1 when config is null. Only mode 2 clamps the
        // result at 0.
        ivSubductionAux.setOnClickListener(v -> {
            notifyEditState(true, true);
            double aux = NumberUtils.parseDouble(numberEditText.getText().toString().trim());
            aux = DoubleUtil.subtract(aux, config != null ? config.getUnit() : 1);
            if (mode == 2 && aux < 0) {
                aux = 0;
            }
            numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(aux), quantityDecimals));
        });
        ivAddAux.setOnClickListener(v -> {
            notifyEditState(true, true);
            double aux = NumberUtils.parseDouble(numberEditText.getText().toString().trim());
            aux = DoubleUtil.add(aux, config != null ? config.getUnit() : 1);
            numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(aux), quantityDecimals));
        });
        // As with the main field, old watchers are removed before the text is restored. The value
        // comes from auxiliaryQuantity, or from the use auxiliary quantity in mode 6, and zero
        // shows as empty.
        numberEditText.clearWatchers();
        if (mode != 6) {
            if (orderDetailSku != null && orderDetailSku.auxiliaryQuantity != 0) {
                numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(orderDetailSku.auxiliaryQuantity), quantityDecimals));
            } else {
                numberEditText.setText("");
            }
        } else {//拆分任务
            StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean = (StockPartTaskProductExtend.SkuDetailsBean) orderDetailSku;
            if (skuDetailsBean == null || skuDetailsBean.getUseAuxQuantity() == 0) {
                numberEditText.setText("");
            } else {
                numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(skuDetailsBean.getUseAuxQuantity()), quantityDecimals));
            }
        }
        numberEditText.addTextChangedListener(numberEditText.barcodeWatcher);
        numberEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //改变数量
                double quantity = NumberUtils.parseDouble(s.toString());
                OrderDetailSku skuItem = orderDetailSku != null ? orderDetailSku : findSkuById(item, getSkuList());
                // Auxiliary edits in modes 0 and 3 only store the value and notify, with no stock
                // limiting. Modes 4 and 5 do not reach this code, because configure turns isAux
                // off for them.
                switch (mode) {
                    case 0:
                    case 3:
                        setAuxSaleQty(true, quantity, item, (Detail) skuItem);
                        break;
                    case 1:
                        updateStockQty(true, quantity, item, (StockOrderProduct.Detail) skuItem);
                        break;
                    case 2:
                        updateTransferSku(true, true, quantity, item, (TransferOrderProduct.TransferSku) skuItem);
                        break;
                    case 6:
                        updateStockBatchQty(true, quantity, numberEditText, (SkuDetailsBean) skuItem);
                        break;
                }
            }
        });
    }

    /**
     * 批号按钮
     */
    private void bindBatchButton(BaseViewHolder helper, SpecElement item, OrderDetailSku orderDetailSku) {
        // The button is visible only when isBatch is set. Mode 1 and mode 6 delegate to their own
        // binders, and modes 0 and 3 build the label here.
        TextView batch = helper.getView(R.id.tv_batch);
        batch.setVisibility(isBatch ? View.VISIBLE : View.GONE);
        if (!isBatch) return;
        switch (mode) {
            case 1:
                bindStockBatch(helper, item, (StockOrderProduct.Detail) orderDetailSku);
                break;
            case 0:
            case 3:
                String s;
                // The label shows the selected-batch count; for example, three batch details give
                // the selected string followed by (3). A missing detail or an empty batch list
                // shows the select prompt.
                if (orderDetailSku == null) {
                    s = mContext.getString(R.string.select_batch);
                } else {
                    Detail detail = (Detail) orderDetailSku;
                    if (!detail.batchDetails.isEmpty()) {
                        s = String.format("%s(%s)", mContext.getString(R.string.selected_), detail.batchDetails.size());
                    } else {
                        s = mContext.getString(R.string.select_batch);
                    }
                }
                batch.setText(s);
                batch.setOnClickListener(v -> showBatchDialog(item, orderDetailSku, batch, v));
                break;
            case 6:
                bindStockBatchDate(helper, item, (SkuDetailsBean) orderDetailSku);
                break;
        }
    }

    /**
     * 绑定价格
     */
    private void bindPriceView(BaseViewHolder helper, SpecElement item, OrderDetailSku orderDetailSku) {
        NumberTextView tvPrice = helper.getView(R.id.tv_spec_price);
        tvPrice.setVisibility(isSpec1 ? View.VISIBLE : View.GONE);
        if (!isSpec1) return;
        TextView tvDiscount = helper.getView(R.id.tv_spec_discount);
        // The SKU model is found once by element match and cached on the row item. setFirstElement
        // and setSecondElement clear this cache when spec prices are shown.
        if (item.productSkuModel == null) {
            for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                if (SkuUtil.hasThreeDistinctElements(skuModel.elements, item, element1, element2)) {
                    item.productSkuModel = skuModel;
                    break;
                }
            }
        }
        // Without a matching SKU the price shows 0, and no click handler or detail is created.
        if (item.productSkuModel == null) {
            tvPrice.setText("0");
            return;
        }
        if (mode == 0 || mode == 3) {
            //规格价格
            LinearLayout ll_price_warning = helper.getView(R.id.ll_price_warning);
            tvPrice.setOnClickListener(v -> showSalePriceDialog(tvPrice, tvDiscount, ll_price_warning, item, orderDetailSku));
            // The last sale price is tried only when this SKU's price has not been edited,
            // shouldClearPrice is false and price clearing is off. Otherwise the default price
            // path runs.
            if ((orderDetailSku == null || !orderDetailSku.hasUpdatePrice) && !shouldClearPrice() && !isClearPrices) {
                boolean hasLastPrice = false;
                for (SkuProductSale productSale : productExtend.productLastPrice.skuSales) {
                    // A last-price record must match both the SKU id and the current unit index.
                    // Its lastPriceTypeId then picks the list price to compare with.
                    if (item.productSkuModel.skuId == productSale.skuId &&
                            productSale.lastPriceUnitIndex == unit.unitIndex) {
                        for (ProductSkuModel.PriceList priceList : item.productSkuModel.skuUnitPriceMaps.get(unit.unitIndex)) {
                            //上次销售价格通过规格id和价表id去过滤规格价格
                            if (priceList.priceTypeId == productSale.lastPriceTypeId) {
                                //当前规格成本与上次成本不一样，需要提示
                                item.isShowLastPriceWaring = (productSale.lastCost != item.productSkuModel.cost);
                                //成本一样在比较价格
                                if (!item.isShowLastPriceWaring && productSale.lastSalePrice != priceList.price) {
                                    item.isShowLastPriceWaring = true;
                                }
                                //存在该规格下的销售产品时，不展示提示
                                if (orderDetailSku != null) {
                                    Detail detail = (Detail) orderDetailSku;
                                    if (detail.saleProductId != 0) {
                                        item.isShowLastPriceWaring = false;
                                    }
                                }
                                // The condition reduces to: apply the last price unless flagBit128
                                // is set and a warning is showing. Applying it fetches or creates
                                // the sale detail, so binding this row can register a new detail
                                // in saleProduct.details.
                                if (!(config.flagBit128 && (item.isShowLastPriceWaring || !config.flagBit128))) {
                                    Detail detail = ensureSaleDetail(item, (Detail) orderDetailSku);
                                    detail.priceName = priceList.name;
                                    detail.priceTypeId = priceList.priceTypeId;
                                    detail.price = priceList.price;
                                    detail.selectPrice = productSale.lastSaleSelectPrice;
                                    //和标准价的比例
                                    double ratio = DoubleUtil.divide(detail.selectPrice, detail.price);
                                    // For example, a last selected price of 9 on a list price of
                                    // 10 gives a ratio of 0.9, shown as the price name followed by
                                    // a 90 percent label.
                                    showPriceDiscount(tvDiscount, ratio, detail.priceName);
                                    tvPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(detail.selectPrice), priceDecimals));
                                    ll_price_warning.setVisibility(item.isShowLastPriceWaring ? View.VISIBLE : View.GONE);
                                    hasLastPrice = true;
                                }
                                // Only the first matching price type within the first matching SKU
                                // record is considered.
                                break;
                            }
                        }
                        break;
                    }
                }
                // When no record was applied, the default price path runs, which also clears the
                // warning.
                if (!hasLastPrice) {
                    bindDefaultSalePrice(tvPrice, tvDiscount, ll_price_warning, item, orderDetailSku);
                }
            } else {
                bindDefaultSalePrice(tvPrice, tvDiscount, ll_price_warning, item, orderDetailSku);
            }
        } else if (mode == 1 && item_purchase_price_enabled) {
            // In mode 1, tapping the price opens the stock spec dialog for this row.
            tvPrice.setOnClickListener(v -> showStockSpecDialog(helper, item, orderDetailSku));
            if (orderDetailSku == null || !orderDetailSku.hasUpdatePrice) {
                // Last purchase prices are used only with config.allowZero, an existing last-price
                // object and clearing off. A match sets both the origin price and the purchase
                // price to the same value, so the ratio is 1 and the discount label hides.
                if (config.allowZero) {
                    StockOrderProductLastPrice stockOrderProductLastPrice = productExtend.stockOrderProductLastPrice;
                    if (stockOrderProductLastPrice != null && !isClearPrices) {
                        boolean hasLastPrice = false;
                        for (StockSkuProductSale skuProductSale : stockOrderProductLastPrice.skuSales) {
                            if (skuProductSale.skuId == item.productSkuModel.skuId && skuProductSale.lastPriceUnitIndex == unit.unitIndex) {
                                StockOrderProduct.Detail detail = ensureStockDetail(item, (StockOrderProduct.Detail) orderDetailSku);
                                detail.purchaseOrigionPrice = skuProductSale.lastPurchasePrice;
                                detail.purchasePrice = skuProductSale.lastPurchasePrice;
                                tvPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(skuProductSale.lastPurchasePrice), priceDecimals));
                                showPriceDiscount(tvDiscount, DoubleUtil.divide(detail.purchasePrice, detail.purchaseOrigionPrice), mContext.getString(R.string.origin_price));
                                hasLastPrice = true;
                                break;
                            }
                        }
                        if (!hasLastPrice) {
                            bindOriginPurchasePrice(tvPrice, tvDiscount, item, (StockOrderProduct.Detail) orderDetailSku);
                        }
                    } else {
                        bindOriginPurchasePrice(tvPrice, tvDiscount, item, (StockOrderProduct.Detail) orderDetailSku);
                    }
                } else {
                    bindOriginPurchasePrice(tvPrice, tvDiscount, item, (StockOrderProduct.Detail) orderDetailSku);
                }
            } else {
                bindOriginPurchasePrice(tvPrice, tvDiscount, item, (StockOrderProduct.Detail) orderDetailSku);
            }
        }
    }

    /**
     * 显示价格折扣比例，比例为0或1时隐藏
     */
    private void showPriceDiscount(TextView tvDiscount, double ratio, String priceName) {
        // Ratios of 0 and 1 hide the label. Any other ratio is multiplied by 100 and rounded half
        // up to 2 decimals. A price name longer than four characters is cut to its first four
        // followed by three dots.
        if (ratio != 1 && ratio != 0) {
            tvDiscount.setVisibility(View.VISIBLE);
            String percent = NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(ratio, 100), 2);
            // A ratio that rounds to exactly 100 also hides the label.
            if (percent.equals("100")) {
                tvDiscount.setVisibility(View.GONE);
                return;
            }
            tvDiscount.setText(String.format("%s x %s%s",
                    priceName.length() > 4 ? String.format("%s...", priceName.substring(0, 4)) : priceName, percent, "%"));
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * 拆分任务数量改变，数量不能超过剩余数量且正负需一致
     */
    void updateStockBatchQty(boolean aux, double quantity, SuperEditText numberEditText, SkuDetailsBean skuBean) {
        // Without a detail the input is ignored, and neither totals nor fields change.
        if (skuBean == null) return;
        //输入数量与剩余数量正负不一致
        if (quantity > 0 && skuBean.remainQuantity < 0 || quantity < 0 && skuBean.remainQuantity > 0) {
            // Sign mismatch: with remaining 10 and input -2, this toast shows and the field is
            // reset to the stored use quantity. If that stored value also disagrees in sign, the
            // remaining quantity is used instead.
            ToastUtils.showShortToastRes(R.string.input_number_remain_number_abs_same);
            if (numberEditText != null) {
                double useQuantity = !aux ? skuBean.getUseQuantity() : skuBean.getUseAuxQuantity();
                if (useQuantity > 0 && skuBean.remainQuantity < 0 || useQuantity < 0 && skuBean.remainQuantity > 0)
                    useQuantity = skuBean.remainQuantity;
                numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(useQuantity), quantityDecimals));
                ViewUtils.focusAndMoveCursorToEnd(numberEditText);
            }
            return;
        }
        // Magnitude limit: with remaining 10, input 12 shows the limit toast and restores the
        // stored value capped at 10. The auxiliary field is checked against
        // remainAuxiliaryQuantity.
        if ((!aux && Math.abs(quantity) > Math.abs(skuBean.remainQuantity)) || (aux && Math.abs(quantity) > Math.abs(skuBean.remainAuxiliaryQuantity))) {
            String remainQuantityText = NumberFormatUtil.formatHalfUp(!aux ? skuBean.remainQuantity : skuBean.remainAuxiliaryQuantity, quantityDecimals);
            ToastUtils.showShortToastText(mContext.getString(R.string.input_number_big_to_no_in_stock_number_format, remainQuantityText));
            if (numberEditText != null) {
                double useQuantity = !aux ? skuBean.getUseQuantity() : skuBean.getUseAuxQuantity();
                if (!aux && Math.abs(useQuantity) > Math.abs(skuBean.remainQuantity))
                    useQuantity = skuBean.remainQuantity;
                else if (aux && Math.abs(useQuantity) > Math.abs(skuBean.remainAuxiliaryQuantity))
                    useQuantity = skuBean.remainAuxiliaryQuantity;
                numberEditText.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(useQuantity), quantityDecimals));
                ViewUtils.focusAndMoveCursorToEnd(numberEditText);
            }
            return;
        }

        // Any accepted edit clears the product-level select-all and out-stock conflict flags.
        productExtend.stockPartProductDto.selectAll = false;
        productExtend.stockPartProductDto.outStockConflict = false;
        // A row still marked select-all first copies its remaining amounts into both inputs. The
        // field that is not being edited then keeps its full value when the edited one is
        // overwritten just below.
        if (skuBean.selectAll) {
            skuBean.selectAll = false;
            skuBean.inputQuantity = skuBean.remainQuantity;
            skuBean.inputAuxQuantity = skuBean.remainAuxiliaryQuantity;
            if (listener != null) listener.onPriceUpdated();
        }
        if (!aux) skuBean.inputQuantity = quantity;
        else skuBean.inputAuxQuantity = quantity;
        // Main-quantity edits recompute the product input total. Auxiliary edits only notify the
        // listener.
        if (!aux) {
            productExtend.stockPartProductDto.inputQuantity = sumQuantity(productExtend.stockPartProductDto.skuDetails);
        } else {
            if (listener != null) listener.onPriceUpdated();
        }
    }


    /**
     * 入库数量改变
     */
    void updateStockQty(boolean aux, double quantity, SpecElement item, StockOrderProduct.Detail detail) {
        detail = ensureStockDetail(item, detail);
        if (!aux) {
            // Lowering the quantity past the real quantity in its direction only warns. For
            // example, with real 5, input 3 shows the toast and 3 is still stored; with real -5,
            // input -3 warns the same way.
            if (detail.realQuantity != 0 && (detail.realQuantity > 0 && quantity < detail.realQuantity || detail.realQuantity < 0 && quantity > detail.realQuantity)) {
                ToastUtils.showShortToastText(mContext.getString(R.string.edit_shopping_cart_product_error2, NumberFormatUtil.formatHalfUp(Double.valueOf(detail.realQuantity), quantityDecimals)));
            }
            detail.quantity = quantity;
        } else {
            if (detail.realAuxiliaryQuantity != 0 && (detail.realAuxiliaryQuantity > 0 && quantity < detail.realAuxiliaryQuantity || detail.realAuxiliaryQuantity < 0 && quantity > detail.realAuxiliaryQuantity)) {
                ToastUtils.showShortToastText(mContext.getString(R.string.edit_shopping_cart_product_error2, NumberFormatUtil.formatHalfUp(Double.valueOf(detail.realAuxiliaryQuantity), quantityDecimals)));
            }
            detail.auxiliaryQuantity = quantity;
        }
        if (!aux) {
            productExtend.stockOrderProduct.priceQuantity = sumQuantity(productExtend.stockOrderProduct.skuList);
        } else {
            if (listener != null) listener.onPriceUpdated();
        }
    }


    /**
     * 销售数量改变，不允许超卖时按库存修正数量
     */
    public Detail updateSaleQty(boolean isChangeComplete, double quantity, SpecElement item, SuperEditText numberEditText,
                                Detail skuItem) {
        skuItem = ensureSaleDetail(item, skuItem);
        double realQuantity = quantity;
        // Limiting applies only to non-zero input when a second unit is set and
        // AuthorityUtils.canOrder(1024L) is false. limitSaleQuantity receives the delivered
        // quantity, this SKU's stock and the second unit's unitList entry.
        if (quantity != 0 && secondUnit != null && !AuthorityUtils.canOrder(1024L)) {
            boolean hasStockGoods = KpApp.getAppComponent().getModuleChecker().isAvailableStockFlag1Set();
            realQuantity = ProductHelper.limitSaleQuantity(quantity,
                    ProductOrderUtils.getProductDeliverQuantity(productExtend, skuItem),
                    ProductHelper.getStockByElementArray(productExtend, warehouse, getElements(item), hasStockGoods)[0], productExtend.product.unitList.get(secondUnit.unitIndex));
            // A corrected value is written with setTextNotNotify, so the watcher does not fire
            // again; a corrected 0 shows as empty.
            if (quantity != realQuantity) {
                if (numberEditText != null) {
                    numberEditText.setTextNotNotify(realQuantity != 0 ? NumberFormatUtil.formatHalfUp(Double.valueOf(realQuantity), quantityDecimals) : "");
                    ViewUtils.focusAndMoveCursorToEnd(numberEditText);
                }
            }
        }
        setQtyColor(realQuantity, item, numberEditText);
        skuItem.quantity = realQuantity;
        // Only a complete change recomputes the product total, and sumQuantity also reports that
        // total through onTotalQtyChanged.
        if (isChangeComplete) productExtend.saleProduct.totalQty = sumQuantity(productExtend.saleProduct.details);
        return skuItem;
    }

    /**
     * Passing no field means no correction is displayed, and setQtyColor returns early on the null
     * field.
     */
    Detail updateSaleQty(boolean isChangeComplete, double quantity, SpecElement item) {
        return updateSaleQty(isChangeComplete, quantity, item, null, null);
    }


    public boolean isAuxSaleEnable() {
        return isAux;
    }

    /**
     * 销售辅助单位数量改变
     */
    void setAuxSaleQty(boolean isChangeComplete, double quantity, SpecElement item, Detail skuItem) {
        // Only stores the value and, on a complete change, notifies. Unlike main quantity, there
        // is no stock limiting and no total recompute.
        ensureSaleDetail(item, skuItem).auxiliaryQuantity = quantity;
        if (isChangeComplete && listener != null) listener.onPriceUpdated();
    }

    Detail updateSalePrice(double price, SpecElement item, Detail skuItem, boolean skipNotify, boolean isChangeComplete) {
        // When isChangeComplete is false, the value is a percentage of the list price: a list
        // price of 10 and an input of 85 give 10 × 85 / 100 = 8.5.
        skuItem = ensureSaleDetail(item, skuItem);
        //非直接价格时按百分比计算
        if (!isChangeComplete) price = DoubleUtil.divide(DoubleUtil.multiply(skuItem.price, price), 100);
        // A non-zero price typed while prices are cleared leaves clear mode. Details are refreshed
        // before the typed price is stored.
        if (isClearPrices && price != 0) {
            refreshPricesLater(false);
            if (listener != null) listener.onSpecPrepared();
        }
        // Setting hasUpdatePrice stops later binds, and setClearPrices restores, from relying on
        // it as unedited; bindPriceView then shows this stored price instead of the last sale
        // price.
        skuItem.selectPrice = price;
        skuItem.hasUpdatePrice = true;
        if (!skipNotify && listener != null) listener.onDataChanged();
        return skuItem;
    }

    void updateComboSubProduct(boolean isChangeComplete, double quantity, SpecElement item, SubProduct skuItem) {
        // When no detail was passed, a matching sub product is looked up. If none exists, a new
        // one gets the row's elements and is appended to comboProductData.details. The quantity is
        // set on every path.
        if (skuItem == null) {
            for (SubProduct subProduct : productExtend.comboProductData.details) {
                if (SkuUtil.hasThreeDistinctElements(subProduct.elements, item, element1, element2)) {
                    skuItem = subProduct;
                    break;
                }
            }
            if (skuItem == null) {
                skuItem = new SubProduct();
                ProductHelper.fillSkuElements(skuItem, productExtend, getElements(item));
                skuItem.quantity = quantity;
                if (isSpec1 && item.productSkuModel != null) {
                    List<ProductSkuModel.PriceList> prices = item.productSkuModel.skuUnitPriceMaps.get(secondUnit.unitIndex);
                    for (ProductSkuModel.PriceList price : prices) {
                        Product.Unit.Price unitPrice = new Product.Unit.Price();
                        unitPrice.price = price.price;
                        unitPrice.unitIndex = price.unitIndex;
                        unitPrice.priceTypeId = price.priceTypeId;
                        skuItem.priceList.add(unitPrice);
                    }
                }
                productExtend.comboProductData.details.add(skuItem);
            }
        }
        skuItem.quantity = quantity;
        if (isChangeComplete) productExtend.comboProductData.totalQty = sumQuantity(productExtend.comboProductData.details);
    }

    void setLabelSku(boolean isChangeComplete, double quantity, SpecElement item, OrderDetailSku skuItem) {
        if (skuItem == null) {
            skuItem = findSkuById(item, productExtend.productLabel.details);
            if (skuItem == null) {
                skuItem = new OrderDetailSku();
                ProductHelper.fillSkuElements(skuItem, productExtend, getElements(item));
                productExtend.productLabel.details.add(skuItem);
            }
        }
        skuItem.quantity = quantity;
        // The label total is cast to int, so a sum of 2.7 is stored as 2.
        if (isChangeComplete)
            productExtend.productLabel.totalQty = (int) sumQuantity(productExtend.productLabel.details);
    }


    /**
     * Always resolves the detail through ensureStockDetail with null, so it relies on element
     * matching rather than a bound detail. A non-zero picked price leaves clear mode before the
     * new prices are stored, as in updateSalePrice.
     */
    StockOrderProduct.Detail updateStockPrice(double originPrice, double pickPrice, SpecElement item) {
        StockOrderProduct.Detail skuItem = ensureStockDetail(item, null);
        if (isClearPrices && pickPrice != 0) {
            refreshPricesLater(false);
            if (listener != null) listener.onSpecPrepared();
        }
        skuItem.purchasePrice = pickPrice;
        skuItem.purchaseOrigionPrice = originPrice;
        skuItem.hasUpdatePrice = true;
        return skuItem;
    }

    StockOrderProduct.Detail getStockDetail(SpecElement item) {
        return ensureStockDetail(item, null);
    }

    /**
     * Returns null when no split-task detail matches; unlike the ensure methods, it never creates
     * one.
     */
    StockPartTaskProductExtend.SkuDetailsBean getStockBatchDetail(SpecElement item) {
        return findSkuById(item, productExtend.stockPartProductDto.skuDetails);
    }


    TransferOrderProduct.TransferSku updateTransferSku(boolean isChangeComplete, boolean isChangedAuxiliary,
                                                       double quantity, SpecElement item, TransferOrderProduct.TransferSku skuItem) {
        skuItem = ensureTransferSku(item, skuItem);
        // The flag chooses which field receives the value. Only a main-quantity change recomputes
        // the transfer total, while an auxiliary change only notifies.
        if (!isChangedAuxiliary) skuItem.quantity = quantity;
        else skuItem.auxiliaryQuantity = quantity;
        if (isChangeComplete) {
            if (!isChangedAuxiliary) {
                productExtend.transferOrderProductEntity.quantity = sumQuantity(productExtend.transferOrderProductEntity.skuList);
            } else {
                if (listener != null) listener.onPriceUpdated();
            }
        }
        return skuItem;
    }


    /**
     * Rewrites the prices of every existing detail at once but does not redraw; refreshPricesLater
     * adds the posted redraw. Modes other than 0, 1 and 3 only store the flag.
     */
    public void setClearPrices(boolean clearPrices) {
        isClearPrices = clearPrices;
        switch (mode) {
            case 0:
            case 3:
                // Clearing zeroes selectPrice but keeps price, so a later restore can recompute
                // from the list price.
                if (isClearPrices) {
                    for (Detail detail : productExtend.saleProduct.details) {
                        detail.selectPrice = 0;
                    }
                } else {
                    for (Detail detail : productExtend.saleProduct.details) {
                        boolean useDefaultPrice = true;
                        // Restoring prefers the last sale record for the detail's SKU and unit. It
                        // copies the selected price and price type, then the list price and name
                        // from the SKU model matched by element ids. Without such a record, the
                        // list price is used, multiplied by the price tag ratio unless raw prices
                        // are on.
                        if (!shouldClearPrice()) {
                            for (SkuProductSale skuProductSale : productExtend.productLastPrice.skuSales) {
                                if (detail.skuId == skuProductSale.skuId && skuProductSale.lastPriceUnitIndex == unit.unitIndex) {
                                    detail.selectPrice = skuProductSale.lastSaleSelectPrice;
                                    detail.priceTypeId = skuProductSale.lastPriceTypeId;
                                    for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                                        boolean itemFit = SkuUtil.haveSameElementIds(skuModel.elements, detail.elements);
                                        if (itemFit) {
                                            for (ProductSkuModel.PriceList priceList : skuModel.priceList) {
                                                if (priceList.priceTypeId == skuProductSale.lastPriceTypeId) {
                                                    detail.price = priceList.price;
                                                    detail.priceName = priceList.name;
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    useDefaultPrice = false;
                                    break;
                                }
                            }

                        }
                        if (useDefaultPrice) {
                            detail.selectPrice = isRawPrice ? detail.price : DoubleUtil.multiply(detail.price, ProductHelper.getPriceTagRatio());
                        }
                    }
                }
                break;
            case 1:
                if (isClearPrices) {
                    for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
                        detail.purchasePrice = 0;
                    }
                } else {
                    for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
                        boolean useDefaultPrice = true;
                        // Purchase prices return to the last record's purchaseOrigionPrice when
                        // allowZero is set and a record matches the SKU and unit; otherwise they
                        // return to the detail's skuCost.
                        if (config.allowZero && productExtend.stockOrderProductLastPrice != null) {
                            for (StockOrderProductLastPrice.StockSkuProductSale skuProductSale : productExtend.stockOrderProductLastPrice.skuSales) {
                                if (detail.skuId == skuProductSale.skuId && skuProductSale.lastPriceUnitIndex == unit.unitIndex) {
                                    detail.purchasePrice = skuProductSale.purchaseOrigionPrice;
                                    useDefaultPrice = false;
                                    break;
                                }
                            }
                        }
                        if (useDefaultPrice) {
                            detail.purchasePrice = detail.skuCost;
                        }
                    }
                }
                break;
        }

    }

    /**
     * 聚焦指定元素的数量输入框并填入数量
     *
     * @param focusedItem 选中的列表项
     * @param isFocusAux  为 true 时隐藏自定义键盘
     */
    public void focusElementQty(Element focusedItem, boolean isFocusAux) {
        boolean isSucceed = false;
        if (focusedItem != null) {
            // Only the first row with the same element id is used. If that row's quantity view is
            // not currently laid out, the search stops and the listener is told it failed.
            for (int i = 0; i < getData().size(); i++) {
                SpecElement element = getData().get(i);
                //查询到元素
                if (element.elementId == focusedItem.elementId) {
                    int finalI = i;
                    NumberEditTextView et_qty = (NumberEditTextView) getViewByPosition(finalI, R.id.et_qty);
                    if (et_qty == null) break;
                    // After 150 ms the view is fetched again by position, because the row may have
                    // been rebound during the delay.
                    et_qty.postDelayed(() -> {
                        NumberEditTextView et_qty1 = (NumberEditTextView) getViewByPosition(finalI, R.id.et_qty);
                        if (et_qty1 != null) {
                            OrderDetailSku skuItem = findSkuById(element, getSkuList());
                            double newQty = 0;
                            switch (mode) {
                                // Mode 0 example: existing quantity 2, productNum 1 and
                                // saleOrderScan not 1 give 3; with saleOrderScan 1 the quantity
                                // stays 2. A new SKU gets productNum. Focusing for the auxiliary
                                // field adds getProductNumOrOne only to existing quantities. Modes
                                // other than 0 to 3 keep 0.
                                case 3:
                                case 0:
                                    if (skuItem != null) newQty = skuItem.quantity;
                                    else newQty = config.productNum;
                                    if (isFocusAux) {
                                        if (skuItem != null) newQty = DoubleUtil.add(newQty, config.getProductNumOrOne());
                                    } else if (skuItem != null && config.saleOrderScan != 1)
                                        newQty = DoubleUtil.add(newQty, config.productNum);
                                    else if (newQty == 0) newQty = config.productNum;
                                    break;
                                case 1:
                                    if (skuItem != null) newQty = skuItem.quantity;
                                    else {
                                        newQty = config.stepOne;
                                    }
                                    if (isFocusAux) {
                                        if (skuItem != null) newQty = DoubleUtil.add(newQty, config.stepOne);
                                    } else if (skuItem != null && config.stockOrderScan != 1)
                                        newQty = DoubleUtil.add(newQty, config.stepOne);
                                    else if (newQty == 0) newQty = config.stepOne;
                                    break;
                                case 2:
                                    if (skuItem != null) newQty = skuItem.quantity;
                                    else {
                                        newQty = config.stepTwo;
                                    }
                                    if (isFocusAux) {
                                        if (skuItem != null) newQty = DoubleUtil.add(newQty, config.stepTwo);
                                    } else if (skuItem != null && config.stockOrderScan != 1)
                                        newQty = DoubleUtil.add(newQty, config.stepTwo);
                                    else if (newQty == 0) newQty = config.stepTwo;
                                    break;
                            }
                            // Show-on-focus is suspended during an auxiliary focus, so
                            // requestFocus does not open the keyboard. It is switched back on
                            // after the keyboard is hidden.
                            if (keyboardController != null && isFocusAux) keyboardController.setShowOnFocus(false);
                            //设置数量
                            et_qty1.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(newQty), quantityDecimals));
                            et_qty1.requestFocus();
                            et_qty1.selectAll();
                            if (keyboardController != null) {
                                //需要打开或关闭自定义键盘
                                if (!isFocusAux) keyboardController.showKeyboardDeferred();
                                else keyboardController.hideKeyboard();
                                keyboardController.setShowOnFocus(true);
                            }
                        }
                        // Reports whether the field was still available when the delayed task ran.
                        if (listener != null) listener.onBatchSelectChanged(et_qty1 != null);
                    }, 150);
                    isSucceed = true;
                    break;
                }
            }
        }
        // Covers a null element and an element with no matching row; both report failure at once.
        if (!isSucceed && listener != null) listener.onBatchSelectChanged(false);
    }

    /**
     * 拆分任务模式下只保留已有明细的规格，其它模式直接刷新
     */
    private void refreshData() {
        // In mode 6, rows are filtered from originItems each time, so a row hidden earlier comes
        // back once its SKU gains a detail. Other modes only redraw.
        if (mode == 6) {
            if (originItems == null) {
                originItems = getData();
            }
            List<SpecElement> newItems = new ArrayList<>(originItems);
            for (Iterator<SpecElement> iterator = newItems.iterator(); iterator.hasNext(); ) {
                SpecElement item = iterator.next();
                //寻找数据源中是否存在，不存在移除
                OrderDetailSku orderDetailSku = findSkuById(item, getSkuList());
                if (orderDetailSku == null)
                    iterator.remove();
            }
            setNewData(newItems);//更新数据
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Mode 6 sums use quantities. With element2 set, only details containing it count: details of
     * 2 with element2 and 3 without it give 2. Every call also reports the result through
     * onTotalQtyChanged.
     */
    public double sumQuantity(List<? extends OrderDetailSku> details) {
        double result = 0;
        for (OrderDetailSku detail : details) {
            double bean;
            if (mode != 6) {
                bean = detail.quantity;
            } else {
                bean = ((StockPartTaskProductExtend.SkuDetailsBean) detail).getUseQuantity();
            }
            if (element2 != null) {
                for (Element element3 : detail.elements) {
                    if (element3.elementId == element2.elementId) {
                        result = DoubleUtil.add(result, bean);
                        break;
                    }
                }
            } else {
                result = DoubleUtil.add(result, bean);
            }
        }
        if (listener != null) listener.onTotalQtyChanged(result);
        return result;
    }


    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        notifyDataSetChanged();
    }

    /**
     * 草稿单或已发货方式下无实际发货量时返回 true
     */
    private boolean isDeliveryEmpty() {
        // A draft cart yields true. A non-draft cart yields false when deliveryType is 0 or when
        // any detail already has a delivered quantity, and true otherwise.
        ShoppingCart shoppingCart = KpApp.getAppComponent().getDataManager().getOrderManager().getShoppingCart();
        if (!shoppingCart.isDraft()) {
            if (shoppingCart.deliveryType == 0) return false;
            for (Detail detail : productExtend.saleProduct.details) {
                //存在已发货量
                if (detail.realDeliverQuantity != 0) return false;
            }
        }
        return true;
    }

    private void showBatchDialog(SpecElement treeNodeModel, OrderDetailSku data, TextView tvBatch, View ivAdd) {
        // Opening the dialog fetches or creates the sale detail, so the selected batches have a
        // detail to attach to.
        Detail detail = ensureSaleDetail(treeNodeModel, (Detail) data);
        if (treeNodeModel.productSkuModel == null) {
            for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                if (SkuUtil.hasThreeDistinctElements(skuModel.elements, treeNodeModel, element1, element2)) {
                    treeNodeModel.productSkuModel = skuModel;
                    break;
                }
            }
        }
        boolean deliveryEmpty = isDeliveryEmpty();
        Warehouse warehouse = null;
        // Once something has been delivered, the dialog is fixed to the cart's warehouse and its
        // warehouse drop-down is disabled.
        if (!deliveryEmpty) {
            ShoppingCart shoppingCart = KpApp.getAppComponent().getDataManager().getOrderManager().getShoppingCart();
            warehouse = new Warehouse();
            warehouse.warehouseId = shoppingCart.warehouseId;
            warehouse.warehouseName = shoppingCart.warehouseName;
        }
        SpecificBatchesDialog dialog = new SpecificBatchesDialog(ActivityStackManager.getInstance().getLastActivity(), false,
                detail.skuId, productExtend.product, null);
        dialog.bindDetail(detail, treeNodeModel.productSkuModel, secondUnit, warehouse);
        dialog.setOnBatchesSelectedListener(batchDetails -> {
            detail.batchDetails = batchDetails;
            String title = batchDetails.isEmpty() ? mContext.getString(R.string.select_batch) :
                    String.format("%s(%s)", mContext.getString(R.string.selected_), batchDetails.size());
            tvBatch.setText(title);
        });
        if (!deliveryEmpty) {
            dialog.setWarehouseDropEnabled(false);
        }
        dialog.showDialog();
    }

    public void setUnit(Product.Unit unit) {
        this.unit = unit;
        notifyDataSetChanged();
    }

    public void setSecondUnit(Product.Unit secondUnit) {
        this.secondUnit = secondUnit;
        notifyDataSetChanged();
    }

    private void bindStockBatch(BaseViewHolder helper, SpecElement treeNodeModel, StockOrderProduct.Detail detail) {
        TextView tvBatch = helper.getView(R.id.tv_batch);
        tvBatch.setText(R.string.update_batch);
        tvBatch.setVisibility(View.VISIBLE);
        // The batch/date view appears only when a stock detail already exists.
        helper.setGone(R.id.bd_batch_date, detail != null);
        if (detail != null) {
            BatchDateView batchView = helper.getView(R.id.bd_batch_date);
            // Bit 2 of batchStatus controls the batch number and bit 4 controls the dates. Only
            // the enabled parts are written to the view.
            boolean needBatch = (productExtend.product.batchStatus & 2L) != 0;
            boolean needProductDate = (productExtend.product.batchStatus & 4L) != 0;
            if (needProductDate) {
                batchView.setExpiryDateMillis(detail.failureTime);
                batchView.setProducedDateMillis(detail.manufactureTime);
            }
            if (needBatch) {
                batchView.setBatchNum(detail.batchNo);
            }
            // The state is 0 when both batch and dates are needed, 2 whenever dates are not
            // needed, and 1 when dates are needed but the batch is not.
            int type = 0;//完整显示
            if (!needProductDate || !needBatch) {
                type = 1;
                if (!needProductDate) type = 2;
            }
            batchView.setState(type);
            batchView.setMoreVisible(false);
        }
        tvBatch.setOnClickListener(v -> {
            notifyEditState(true, false);
            showStockSpecDialog(helper, treeNodeModel, detail);
        });
    }

    private void notifyEditState(boolean changeColor, boolean moveScroll) {
        if (listener != null) {
            listener.onSpecStateChanged(changeColor, moveScroll);
        }
    }

    /**
     * 显示入库规格的进价，无明细时显示规格成本
     */
    private void bindOriginPurchasePrice(NumberTextView tvPrice, TextView tv_discount, SpecElement treeNodeModel,
                                         StockOrderProduct.Detail orderDetailSku) {
        if (orderDetailSku != null) {
            tvPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(orderDetailSku.purchasePrice), priceDecimals));
            showPriceDiscount(tv_discount, DoubleUtil.divide(orderDetailSku.purchasePrice, orderDetailSku.purchaseOrigionPrice), mContext.getString(R.string.origin_price));
        } else {
            // Without a detail, the SKU cost is shown, or 0 while clearing, and no detail is
            // created.
            tvPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(isClearPrices ? 0 : treeNodeModel.productSkuModel.cost), priceDecimals));
            tv_discount.setVisibility(View.GONE);
        }
    }

    /**
     * 显示默认售价，无明细时按当前价表取规格价格
     */
    private void bindDefaultSalePrice(NumberTextView tvPrice, TextView tv_discount, LinearLayout ll_price_warning,
                                      SpecElement treeNodeModel, OrderDetailSku orderDetailSku) {
        // Resets the warning flag that bindPriceView may have set, so a recycled row does not keep
        // a stale warning.
        ll_price_warning.setVisibility(View.GONE);
        treeNodeModel.isShowLastPriceWaring = false;
        if (orderDetailSku != null) {
            Detail g = (Detail) orderDetailSku;
            double ratio = DoubleUtil.divide(g.selectPrice, g.price);
            showPriceDiscount(tv_discount, ratio, g.priceName);
            tvPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(g.selectPrice), priceDecimals));
        } else {
            // Without a detail, the price comes from the current unit's list for the selected
            // price type. If no entry matches, the price text is left unchanged.
            if (isClearPrices || treeNodeModel.productSkuModel.skuUnitPriceMaps.isEmpty()) {
                tvPrice.setText("0");
                return;
            }

            for (ProductSkuModel.PriceList priceList : treeNodeModel.productSkuModel.skuUnitPriceMaps.get(unit.unitIndex)) {
                if (priceList.priceTypeId == priceType.priceTypeId) {
                    double ratio;
                    if (isRawPrice) ratio = 1.0;
                    else ratio = ProductHelper.getPriceTagRatio();
                    double price = DoubleUtil.multiply(priceList.price, ratio);
                    // A list price of 0 passes a ratio of 0, so the discount label hides. For
                    // example, a list price of 10 with a tag ratio of 0.9 shows 9 and a 90 percent
                    // label.
                    showPriceDiscount(tv_discount, priceList.price == 0 ? 0 : ratio,
                            priceType.getTitle());
                    tvPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(price), priceDecimals));
                    return;
                }
            }
        }
    }

    private void showSalePriceDialog(NumberTextView tvPrice, TextView tvDiscount, LinearLayout llPriceV,
                                     SpecElement treeNodeModel, OrderDetailSku orderDetailSku) {
        // Without the order authority checked here, the user only gets a toast and no dialog
        // opens.
        if (!AuthorityUtils.canOrder(512L)) {
            ToastUtils.showShortToastRes(R.string.no_sale_update_order_price);
            return;
        }
        if (updateSpecPriceBottomDialog == null) {
            updateSpecPriceBottomDialog = new UpdateSpecPriceBottomDialog(
                    ActivityStackManager.getInstance().getLastActivity(), mode, priceDecimals, quantityDecimals);
        }
        // The reused dialog gets a new confirm listener on each show, so it updates this row's
        // views and detail and not those of an earlier row.
        updateSpecPriceBottomDialog.setPriceConfirmListener(changedPrice -> {
            tvPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(changedPrice), priceDecimals));
            llPriceV.setVisibility(View.GONE);
            Detail detail = updateSalePrice(changedPrice, treeNodeModel, (Detail) getDetail(treeNodeModel, orderDetailSku), false, true);
            showPriceDiscount(tvDiscount, DoubleUtil.divide(detail.selectPrice, detail.price), detail.priceName);
        });
        Detail detail = ensureSaleDetail(treeNodeModel, (Detail) getDetail(treeNodeModel, orderDetailSku));
        double selectPrice = detail.selectPrice;
        double price = detail.price;
        // The dialog repeats the warning only for an unedited price on a detail without a
        // saleProductId.
        boolean showLastPriceWaring = !detail.hasUpdatePrice && treeNodeModel.isShowLastPriceWaring && detail.saleProductId == 0;
        SkuProductSale skuProductSale = null;
        if (productExtend.productLastPrice != null) {
            // Only the first record for the SKU is examined. If its unit differs from the current
            // one, no last sale is passed.
            for (SkuProductSale saleItem : productExtend.productLastPrice.skuSales) {
                if (saleItem.skuId == detail.skuId) {
                    if (saleItem.lastPriceUnitIndex == unit.unitIndex) skuProductSale = saleItem;
                    break;
                }
            }
        }
        updateSpecPriceBottomDialog.bindSpec(detail.priceName, getSpecNames(treeNodeModel), unit, price, selectPrice, showLastPriceWaring,
                skuProductSale);
        updateSpecPriceBottomDialog.showDialog();
    }

    /**
     * 显示采购单的规格调价弹框
     */
    private void showStockSpecDialog(BaseViewHolder helper, SpecElement treeNodeModel, OrderDetailSku orderDetailSku) {
        if (stockSpecOrderDialog == null) {
            stockSpecOrderDialog = new UpdateStockSpecOrderDialog(ActivityStackManager.getInstance().getLastActivity(),
                    mode, priceDecimals, quantityDecimals);
            // The confirm listener is set only once, because the dialog hands the position and
            // detail back to onStockSpecConfirm.
            stockSpecOrderDialog.setListener(this::onStockSpecConfirm);
        }
        StockOrderProduct.Detail detail = ensureStockDetail(treeNodeModel, (StockOrderProduct.Detail) orderDetailSku);
        StockSkuProductSale skuProductSale = null;
        if (productExtend.stockOrderProductLastPrice != null) {
            for (StockSkuProductSale saleItem : productExtend.stockOrderProductLastPrice.skuSales) {
                if (saleItem.skuId == detail.skuId) {
                    if (saleItem.lastPriceUnitIndex == unit.unitIndex) skuProductSale = saleItem;
                    break;
                }
            }
        }
        // Opening this dialog fetches or creates a stock detail. The dialog also receives the
        // clear flag, both units and the last purchase record.
        stockSpecOrderDialog.setProductData(helper.getAdapterPosition(), getSpecNames(treeNodeModel), treeNodeModel.uri,
                isClearPrices, productExtend, unit, secondUnit,
                detail, skuProductSale);
        stockSpecOrderDialog.showDialog();
    }

    private void onStockSpecConfirm(int position, boolean keepClearPrices, StockOrderProduct.Detail detail) {
        // Leaving clear mode restores every detail's purchase price, so this detail's chosen price
        // is saved first and written back afterwards.
        if (isClearPrices && !keepClearPrices) {
            //取消清空价格时保留当前明细的进价
            double purchasePrice = detail.purchasePrice;
            refreshPricesLater(false);
            detail.purchasePrice = purchasePrice;
            if (listener != null) listener.onSpecPrepared();
        } else {
            notifyDataSetChanged();
        }
        // Re-summing reports the new total through onTotalQtyChanged; mode 1 and mode 6 each sum
        // their own list.
        if (mode == 1) {
            sumQuantity(productExtend.stockOrderProduct.skuList);
        } else if (mode == 6) {
            sumQuantity(productExtend.stockPartProductDto.skuDetails);
        }
    }

    private String getSpecNames(SpecElement treeNodeModel) {
        // Example: row A with element1 B and no element2 gives A/B.
        String specNames = treeNodeModel.elementName;
        if (element1 != null) {
            specNames += "/" + element1.elementName;
        }
        if (element2 != null) {
            specNames += "/" + element2.elementName;
        }
        return specNames;
    }

    private Element[] getElements(Element item) {
        // The array may contain null for unset fixed elements, and callers pass it on unchanged.
        return new Element[]{item, element1, element2};
    }

    private <T extends OrderDetailSku> T findSkuById(SpecElement item, List<T> list) {
        // Returns the first detail whose elements match the row's element plus both fixed
        // elements, or null when none does.
        for (T sku : list) {
            if (SkuUtil.hasThreeDistinctElements(sku.elements, item, element1, element2)) {
                return sku;
            }
        }
        return null;
    }

    private OrderDetailSku getDetail(SpecElement item, OrderDetailSku orderDetailSku) {
        return orderDetailSku == null ? findSkuById(item, getSkuList()) : orderDetailSku;
    }

    /**
     * 当前模式对应的明细列表
     */
    private List<? extends OrderDetailSku> getSkuList() {
        // The returned list is the live list inside productExtend for known modes. Adding to it
        // through the ensure methods changes the product data directly.
        List<? extends OrderDetailSku> list = new ArrayList<>();
        switch (mode) {
            case 0:
            case 3:
                list = productExtend.saleProduct.details;
                break;
            case 1:
                list = productExtend.stockOrderProduct.skuList;
                break;
            case 2:
                list = productExtend.transferOrderProductEntity.skuList;
                break;
            case 4:
                list = productExtend.comboProductData.details;
                break;
            case 5:
                list = productExtend.productLabel.details;
                break;
            case 6:
                list = productExtend.stockPartProductDto.skuDetails;
                break;
        }
        return list;
    }

    /**
     * 多批次转仓单
     */
    TransferOrderProduct.TransferSku ensureTransferSku(SpecElement treeNodeModel, TransferOrderProduct.TransferSku orderDetailSku) {
        if (orderDetailSku == null) {
            orderDetailSku = findSkuById(treeNodeModel, productExtend.transferOrderProductEntity.skuList);
            if (orderDetailSku == null) {
                orderDetailSku = new TransferOrderProduct.TransferSku();
                ProductHelper.fillSkuElements(orderDetailSku, productExtend, getElements(treeNodeModel));
                productExtend.transferOrderProductEntity.skuList.add(orderDetailSku);
            }
        }
        // The auxiliary unit name is refreshed on every call, whether the detail was found or
        // newly created.
        orderDetailSku.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
        return orderDetailSku;
    }

    /**
     * 非销售开单、使用原价或没有上次售价时返回 true
     */
    public boolean shouldClearPrice() {
        // Raw prices or any mode other than 0 give true, mode 3 included. In mode 0 without raw
        // prices, flagBit1 makes the result true only when there is no last-price data; without
        // flagBit1 the result is false.
        boolean useDefaultPrice = isRawPrice || mode != 0;
        if (config.flagBit1 && !useDefaultPrice) {
            useDefaultPrice = productExtend.productLastPrice == null || productExtend.productLastPrice.skuSales.isEmpty();
        }
        return useDefaultPrice;
    }

    /**
     * 数量超过库存时标红
     */
    private void setQtyColor(double quantity, SpecElement treeNodeModel, EditText et_qty) {
        if (et_qty == null) return;
        double qtyInStock = quantity;
        // Example: 3 in a second unit with a ratio of 12 is 36 base units; compared with a stock
        // of 30, the field turns red.
        if (secondUnit != null) qtyInStock = DoubleUtil.multiply(quantity, secondUnit.unitRatio);
        boolean hasStockGoods = mode == 0 && KpApp.getAppComponent().getModuleChecker().isAvailableStockFlag1Set();
        double[] stocks = ProductHelper.getStockByElementArray(productExtend, warehouse, getElements(treeNodeModel), hasStockGoods);
        if (qtyInStock > stocks[0])
            et_qty.setTextColor(mContext.getResources().getColor(R.color.kpRed));
        else et_qty.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    /**
     * 获取或新建销售明细
     */
    private Detail ensureSaleDetail(SpecElement treeNodeModel, Detail detail) {
        if (detail == null) {
            detail = findSkuById(treeNodeModel, productExtend.saleProduct.details);
            if (detail == null) {
                detail = new Detail();
                detail.hasUpdatePrice = false;
                ProductHelper.fillSkuElements(detail, productExtend, getElements(treeNodeModel));
                if (isSpec1) {
                    ProductSkuModel skuModel = treeNodeModel.productSkuModel;
                    if (skuModel != null) {
                        detail.skuId = skuModel.skuId;
                        detail.image = treeNodeModel.uri;
                        detail.cost = skuModel.cost;
                        // With an empty unit price map, the price fields keep their defaults.
                        // Otherwise selectPrice is 0 while clearing, the list price with raw
                        // prices, and the list price times the tag ratio in all other cases.
                        if (!skuModel.skuUnitPriceMaps.isEmpty()) {
                            for (ProductSkuModel.PriceList priceList : skuModel.skuUnitPriceMaps.get(unit.unitIndex)) {
                                if (priceList.priceTypeId == priceType.priceTypeId) {
                                    detail.price = priceList.price;
                                    detail.priceName = priceList.name;
                                    detail.priceTypeId = priceList.priceTypeId;
                                    break;
                                }
                            }
                            detail.selectPrice = isClearPrices ? 0 : isRawPrice ? detail.price
                                    : DoubleUtil.multiply(detail.price, ProductHelper.getPriceTagRatio());
                        }
                    }
                }
                productExtend.saleProduct.details.add(detail);
            }
        }
        // The image and auxiliary unit name are refreshed on every call, even for an existing
        // detail.
        detail.image = treeNodeModel.uri;
        detail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
        return detail;
    }

    /**
     * 获取或新建入库明细
     */
    StockOrderProduct.Detail ensureStockDetail(SpecElement treeNodeModel, StockOrderProduct.Detail productDetail) {
        if (productDetail == null) {
            productDetail = findSkuById(treeNodeModel, productExtend.stockOrderProduct.skuList);
            if (productDetail == null) {
                productDetail = new StockOrderProduct.Detail();
                productDetail.hasUpdatePrice = false;
                ProductHelper.fillSkuElements(productDetail, productExtend, getElements(treeNodeModel));
                if (isSpec1 && treeNodeModel.productSkuModel != null) {
                    productDetail.skuId = treeNodeModel.productSkuModel.skuId;
                    productDetail.skuCost = treeNodeModel.productSkuModel.cost;
                    productDetail.purchaseOrigionPrice = treeNodeModel.productSkuModel.cost;
                    // The purchase price is seeded only when purchase price entry is enabled, and
                    // it is 0 while clearing.
                    if (item_purchase_price_enabled) productDetail.purchasePrice = isClearPrices ?
                            0 : productDetail.purchaseOrigionPrice;
                }
                productExtend.stockOrderProduct.skuList.add(productDetail);
            }
        }
        productDetail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
        return productDetail;
    }

    public Product.Unit getUnit() {
        return unit;
    }

    public Product.Unit getSecondUnit() {
        return secondUnit;
    }

    /**
     * 拆分任务的批号与日期
     */
    private void bindStockBatchDate(BaseViewHolder helper, SpecElement treeNodeModel, SkuDetailsBean orderDetailSku) {
        boolean hasBatch = orderDetailSku != null;
        helper.setGone(R.id.bd_batch_date, hasBatch);
        TextView batch = helper.getView(R.id.tv_batch);
        batch.setText(R.string.update_batch);
        batch.setVisibility(View.VISIBLE);
        // Click handlers are attached only when a detail exists. Both the button and the batch
        // view open the stock spec dialog.
        if (hasBatch) {
            BatchDateView batchView = helper.getView(R.id.bd_batch_date);
            boolean needBatch = (productExtend.product.batchStatus & 2L) != 0;
            boolean needProductDate = (productExtend.product.batchStatus & 4L) != 0;
            if (needProductDate) {
                batchView.setExpiryDateMillis(orderDetailSku.failureTime);
                batchView.setProducedDateMillis(orderDetailSku.manufactureTime);
            }
            if (needBatch) {
                batchView.setBatchNum(orderDetailSku.batchNo);
            }
            int type = 0;//完整显示
            if (!needProductDate || !needBatch) {
                type = 1;
                if (!needProductDate) type = 2;
            }
            batchView.setState(type);
            batchView.setMoreVisible(false);
            batch.setOnClickListener(v -> {
                notifyEditState(true, false);
                onBatchDateClick(helper, treeNodeModel, orderDetailSku, v);
            });
            batchView.setOnClickListener(v -> {
                notifyEditState(true, false);
                onBatchDateViewClick(helper, treeNodeModel, orderDetailSku, v);
            });
        }
    }

    private void onBatchDateClick(BaseViewHolder helper, SpecElement treeNodeModel, SkuDetailsBean orderDetailSku, View ivAdd) {
        showStockSpecDialog(helper, treeNodeModel, orderDetailSku);
    }

    private void onBatchDateViewClick(BaseViewHolder helper, SpecElement treeNodeModel, SkuDetailsBean orderDetailSku, View ivAdd) {
        showStockSpecDialog(helper, treeNodeModel, orderDetailSku);
    }


    public Product.Unit.Price getPriceType() {
        return priceType;
    }

    /**
     * Unlike setUnit, this does not call notifyDataSetChanged.
     */
    public void setPriceType(Product.Unit.Price priceType, boolean isRawPrice) {
        this.priceType = priceType;
        this.isRawPrice = isRawPrice;
    }

    /**
     * Lets the caller enable default-step filling directly, without waiting for the last row to
     * bind.
     */
    public void setFocusPending(boolean focusAfterAddingMoreSpec) {
        this.isFocusAtLast = focusAfterAddingMoreSpec;
    }

    public void setIsBatch(boolean needStockOrderBatch) {
        this.isBatch = needStockOrderBatch;
        notifyDataSetChanged();
    }

    /**
     * Changing a fixed element changes which SKU each row stands for, so cached SKU models are
     * dropped before refreshData.
     */
    public void setFirstElement(Element firstElement) {
        element1 = firstElement;
        if (isSpec1) {
            for (SpecElement item : getData()) {
                item.productSkuModel = null;
            }
        }
        refreshData();
    }

    public void setSecondElement(Element secondElement) {
        element2 = secondElement;
        if (isSpec1) {
            for (SpecElement item : getData()) {
                item.productSkuModel = null;
            }
        }
        refreshData();
    }

    public void refreshPricesLater(boolean clearPrices) {
        // setClearPrices updates the details at once on the calling thread; the redraw is posted
        // to the main thread.
        setClearPrices(clearPrices);
        EventDispatcher.getInstance().postMain(this::notifyDataSetChanged);
    }

    public void configure(ProductExtend productExtend, boolean isSpec1, int priceDecimals, int quantityDecimals,
                          NumberKeyboardController numberKeyboardController, int mode) {
        // Must run before binding. item_purchase_price_enabled is computed before the isSpec1
        // check below, which reads it.
        this.mode = mode;
        this.productExtend = productExtend;
        this.quantityDecimals = quantityDecimals;
        this.priceDecimals = priceDecimals;
        this.keyboardController = numberKeyboardController;
        if (mode == 1) {
            item_purchase_price_enabled = AuthorityUtils.canProduct(32L)
                    && KpApp.getAppComponent().getModuleChecker().isModule2Enabled();
        }
        this.isSpec1 = isSpec1;
        //只有销售和有进价权限的入库显示规格价格
        if (mode == 1 && !item_purchase_price_enabled || mode != 0 && mode != 3 && mode != 1) {
            this.isSpec1 = false;
        }
        if (mode == 2)
            this.isTransferBatch = (productExtend.product.batchStatus & 1L) != 0;
        this.isAux = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);
        if (mode == 4 || mode == 5) {
            isAux = false;
        }
    }

    public boolean isTransferBatchEnabled() {
        return isTransferBatch;
    }

    /**
     * One instance is shared by a row's main and auxiliary fields, and it keeps the detail it
     * ensures so later checks reuse it.
     */
    private class AuxQtyWatcher extends SimpleTextWatcher {
        SpecElement treeNodeModel;
        OrderDetailSku orderDetailSku;

        public AuxQtyWatcher(SpecElement item, OrderDetailSku orderDetailSku) {
            treeNodeModel = item;
            this.orderDetailSku = orderDetailSku;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Ensures a detail exists so the reads below have a target. The watcher is attached
            // only in modes 0, 1 and 3.
            switch (mode) {
                case 0:
                case 3:
                    orderDetailSku = ensureSaleDetail(treeNodeModel, (Detail) orderDetailSku);
                    break;
                case 1:
                    orderDetailSku = ensureStockDetail(treeNodeModel, (StockOrderProduct.Detail) orderDetailSku);
                    break;
            }
            double qty = 0;
            double auxQty = 0;
            if (mode != 6) {
                qty = orderDetailSku.quantity;
            } else {
                qty = ((StockPartTaskProductExtend.SkuDetailsBean) orderDetailSku).getUseQuantity();
            }
            if (mode != 6) {
                auxQty = orderDetailSku.auxiliaryQuantity;
            } else {
                auxQty = ((StockPartTaskProductExtend.SkuDetailsBean) orderDetailSku).getUseAuxQuantity();
            }
            //数量与辅助数量正负不一致时提示
            if (qty > 0 && auxQty < 0 ||
                    qty < 0 && auxQty > 0) {
                ToastUtils.showShortToastRes(com.jxccp.ui.R.string.input_aux_qty_hint);
            }
        }

    }

    /**
     * 转仓需要录入批号
     */
    private class TransferClickListener implements View.OnClickListener {
        /**
         * Adapter position captured at bind, used to refresh only this row after the dialog
         * returns.
         */
        private int position;
        private final SpecElement specItem;
        private TransferOrderProduct.TransferSku skuItem;

        public TransferClickListener(SpecElement item,
                                     TransferOrderProduct.TransferSku detail, int adapterPosition) {
            position = adapterPosition;
            specItem = item;
            skuItem = detail;
        }

        @Override
        public void onClick(View v) {
            // The transfer detail is fetched or created before the dialog opens, so the dialog
            // edits a detail that is in the transfer list.
            skuItem = ensureTransferSku(specItem, skuItem);
            DeliveryBatchesDialog2 dialog = new DeliveryBatchesDialog2(ActivityStackManager.getInstance().
                    getLastActivity(), skuItem.skuId, productExtend, skuItem);
            // The dialog's result replaces the batches and both quantities. The row is then
            // redrawn, the transfer total recomputed and the listener notified.
            dialog.setListener((batchDetails, qty, auxQty) -> {
                //数据更新
                skuItem.batchDetails = batchDetails;
                skuItem.quantity = qty;
                skuItem.auxiliaryQuantity = auxQty;
                //刷新item
                notifyItemChanged(position);
                //刷新总数量
                productExtend.transferOrderProductEntity.quantity =
                        sumQuantity(productExtend.transferOrderProductEntity.skuList);
                if (listener != null) listener.onPriceUpdated();
            });
            dialog.showDialog();
        }

    }
}
