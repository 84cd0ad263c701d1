/*
 * Shows the lines of a delivery in a list for DeliveryOperationActivity and lets the operator
 * enter how much of each line to ship. bindProduct computes per-row state: the remaining quantity,
 * the stock in the chosen warehouse, and whether the row can ship. It then installs text watchers
 * that validate every edit against those values, write accepted quantities into the item's
 * dvyProduct and its first detail, and call activity.updateSummary. Adapter-level state
 * (warehouse, hint flag, productIdMap, scale, keyboard, stock-module flag) is shared by all
 * holders, and each setter rebinds every row so holders pick up the change. Excluded-stock and
 * batch rows cannot be typed into; taps on their fields and +/- buttons go to the item listener
 * instead.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class DeliveryOperationAdapter extends BaseRvAdapter<DeliveryOperationAdapter.DeliveryOperationHolder> {

    /**
     * Rows in display order. While null, getItemCount reports 0 and getProductAt returns null. The
     * list reference is stored as given, and holders write selected quantities straight into its
     * objects.
     */
    private List<DvyProductExtend> products;
    /**
     * Product ids whose rows are highlighted: a row whose product id is present gets 10px padding
     * on its swipe layout. Within this adapter, entries are only read and removed; any edit of a
     * row's main quantity removes that product's id.
     */
    private LongSparseArray<Long> productIdMap = new LongSparseArray<>();

    /**
     * Rows show tvProductHint only when this is true and the stock module is on; the hint then
     * marks a selected quantity above the warehouse stock.
     */
    private boolean hintEnabled;
    /**
     * Warehouse whose stock each row sums. While it is null, the stock text is not updated and
     * stockQty stays 0.
     */
    private Warehouse warehouse;
    private boolean stockModuleEnabled;

    @Inject
    DataManager appComponent;

    /**
     * Number of decimal places used to format, round and filter every quantity the rows show or
     * write.
     */
    private int scale;
    private DeliveryOperationActivity activity;
    /**
     * Custom numeric keyboard. It stays null when isLegacyIDataDevice is true; those devices
     * instead get soft input disabled and the field emptied on focus.
     */
    private NumberKeyboardController keyboard;

    /**
     * Injection runs first because the stock-module flag below reads appComponent. The keyboard
     * starts hidden, hides when its field loses focus, and reselects the text when shown.
     */
    DeliveryOperationAdapter(DeliveryOperationActivity activity, int decimalScale) {
        KpApp.getApp().getAppComponent().inject(this);
        this.scale = decimalScale;
        this.activity = activity;
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboard = new NumberKeyboardController(activity);
            keyboard.setHideOnFocusLost(true);
            keyboard.setReselectOnShow(true);
            keyboard.hideKeyboard();
        }

        // Only bit value 8 of the module flag is tested. The flag is read once here, so a later
        // settings change needs a new adapter.
        stockModuleEnabled = (appComponent.getCorporationManager().getCorpSettingRead().getModuleFlag() & 8) != 0;
    }

    /**
     * Null-safe because legacy devices have no keyboard instance.
     */
    private void hideKeyboard() {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ship_operation_item, parent, false);
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    /**
     * Returns null when no list is set or the position is past the end; bindProduct then returns
     * before touching any view.
     */
    DvyProductExtend getProductAt(int position) {
        return products != null && products.size() > position ? products.get(position) : null;
    }

    List<DvyProductExtend> getProducts() {
        return products;
    }

    LongSparseArray<Long> getProductIdMap() {
        return productIdMap;
    }

    public boolean isHintEnabled() {
        return hintEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryOperationHolder holder, int position) {
        holder.bindProduct(getProductAt(position));
    }

    @Override
    protected DeliveryOperationHolder createViewHolder(View view, int viewType) {
        return new DeliveryOperationHolder(view);
    }

    /**
     * Replaces the list and rebinds every row. Stored quantities live in the list objects, so
     * rebinding shows what earlier edits wrote.
     */
    void setProducts(List<DvyProductExtend> products) {
        this.products = products;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds all rows because holders read hintEnabled only inside bindProduct.
     */
    public void setHintEnabled(boolean hintEnabled) {
        this.hintEnabled = hintEnabled;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds all rows because stock sums, the cannot-ship state and the stock cap used by the
     * watchers are all computed from the warehouse during bindProduct.
     */
    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        this.notifyDataSetChanged();
    }

    /**
     * One row of the list. Its numeric fields are recomputed on each bindProduct and then read by
     * that row's watchers and button handlers, so they describe the item bound last.
     */
    class DeliveryOperationHolder extends BaseViewHolder {
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_product_hint)
        TextView tvProductHint;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_attr)
        TextView tvProductAttr;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.iv_subduction)
        ImageView ivSubduction;
        @BindView(R.id.pb_sub)
        ContentLoadingProgressBar pbSub;
        @BindView(R.id.et_product_number)
        NumberEditTextView etQty;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.pb_add)
        ContentLoadingProgressBar pbAdd;
        @BindView(R.id.ll_qty)
        LinearLayout llQty;
        @BindView(R.id.tv_overhang)
        TextView tvOverhang;
        @BindView(R.id.line_remark)
        View lineRemark;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_check_completed)
        TextView tvCheckCompleted;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.tv_product_sort)
        TextView tvProductSort;
        @BindView(R.id.tv_cannot_shipped)
        TextView tvCannotShipped;
        @BindView(R.id.tv_exclude_stock)
        TextView tvExcludeStock;
        @BindView(R.id.tv_combo)
        TextView tvCombo;
        @BindView(R.id.iv_video)
        protected ImageView ivVideo;
        @BindView(R.id.tv_aux_unit)
        TextView tvAuxUnit;
        @BindView(R.id.iv_aux_subduction)
        ImageView ivAuxSubduction;
        @BindView(R.id.pb_aux_sub)
        ContentLoadingProgressBar pbAuxSub;
        @BindView(R.id.et_product_aux_number)
        NumberEditTextView etAuxQty;
        @BindView(R.id.iv_aux_add)
        ImageView ivAuxAdd;
        @BindView(R.id.pb_aux_add)
        ContentLoadingProgressBar pbAuxAdd;
        @BindView(R.id.ll_aux_qty)
        LinearLayout llAuxQty;

        /**
         * Item bound last, or null when bound to a missing position. onViewClicked reads it to
         * fill in the remaining quantity.
         */
        private DvyProductExtend product;

        /**
         * Set from status bits at each bind. Excluded-stock or batch rows refuse typing and send
         * taps to the item listener; combo or excluded-stock rows pass the complete-check click to
         * the base handler.
         */
        private boolean isExcludeStock;
        private boolean isBatch;
        private boolean isCombo;
        private boolean hasAuxUnit;

        /**
         * 剩余数量
         */
        private double remainQty = 0;
        /**
         * Remaining auxiliary quantity (should minus real). It is updated only for products with
         * an auxiliary unit and otherwise keeps its earlier value.
         */
        private double remainAuxQty = 0;
        /**
         * Stock units per selected delivery unit, used as the divisor when capping input by stock;
         * 1 for unit index 0.
         */
        private double baseRatio = 1;
        /**
         * Stock summed over the product's SKUs in the chosen warehouse at bind time; it stays 0
         * when no warehouse is set.
         */
        private double stockQty = 0;

        /**
         * Binds the annotated fields, then installs the decimal input filter on etQty using the
         * adapter's scale. This runs once per holder rather than on every bind.
         */
        DeliveryOperationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtils.setDecimalInputFilter(etQty, 8, scale);
        }

        /**
         * Shows and wires the auxiliary-quantity controls. It reads hasAuxUnit, isBatch and
         * remainAuxQty, so bindProduct must set those before calling it.
         */
        private void bindAuxQty(final DvyProductExtend item, boolean isExcludeStock) {
            if (!hasAuxUnit) {
                llAuxQty.setVisibility(View.GONE);
                tvAuxUnit.setVisibility(View.GONE);
            } else {
                // The row appears for excluded-stock items or when some auxiliary quantity is due.
                // For example, a normal item with 0 auxiliary due hides it.
                if (isExcludeStock || item.dvyProduct.shouldDeliverAuxiliaryQuantity != 0) {
                    llAuxQty.setVisibility(View.VISIBLE);
                    tvAuxUnit.setVisibility(View.VISIBLE);
                    tvAuxUnit.setText(item.productDetail.auxiliaryUnitName);

                    // Editable mode allows signed decimals, because remainAuxQty can be negative
                    // and entries then run from 0 down to it.
                    if (!isExcludeStock && !isBatch) {
                        etAuxQty.setSelectAllOnFocus(true);
                        etAuxQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                                | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                            ViewUtils.disableSoftInputOnFocus(etAuxQty);
                            etAuxQty.setOnFocusChangeListener((v, hasFocus) -> DeliveryOperationHolder.this.onAuxQtyFocusChange(v, hasFocus));
                        } else if (keyboard != null) {
                            keyboard.bind(etAuxQty);
                        }
                    } else {
                        // Read-only mode: TYPE_NULL blocks typing, and the click handler hands the
                        // tap to the item listener.
                        etAuxQty.setSelectAllOnFocus(false);
                        etAuxQty.setInputType(InputType.TYPE_NULL);
                        etAuxQty.setOnFocusChangeListener(null);
                        // 无法输入、无法让edittext获取焦点时处理方式
                        etAuxQty.setOnClickListener(v -> onAuxQtyClick(v));
                    }

                    // With a non-negative remainder, entries run from 0 up to it: plus goes
                    // INVISIBLE (keeping its space) at the remainder and minus goes GONE at 0.
                    // With remainAuxQty -3 the range is reversed: at 0 plus hides, and at -3 minus
                    // hides.
                    if (remainAuxQty >= 0) {
                        ivAuxAdd.setVisibility(item.dvyProduct.selectDeliverAuxiliaryQuantity == remainAuxQty ? View.INVISIBLE : View.VISIBLE);
                        ivAuxSubduction.setVisibility(item.dvyProduct.selectDeliverAuxiliaryQuantity == 0 ? View.GONE : View.VISIBLE);
                    } else {
                        ivAuxAdd.setVisibility(item.dvyProduct.selectDeliverAuxiliaryQuantity == 0 ? View.INVISIBLE : View.VISIBLE);
                        ivAuxSubduction.setVisibility(item.dvyProduct.selectDeliverAuxiliaryQuantity == remainAuxQty ? View.GONE : View.VISIBLE);
                    }

                    // 取消绑定EditText,重新赋值
                    etAuxQty.clearWatchers();
                    // A zero quantity shows as empty text, so a fresh row has a blank field.
                    etAuxQty.setText(item.dvyProduct.selectDeliverAuxiliaryQuantity == 0 ?
                            "" : NumberFormatUtil.formatHalfUp(item.dvyProduct.selectDeliverAuxiliaryQuantity, scale));

                    ivAuxAdd.setOnClickListener(DeliveryOperationHolder.this.clickListener);
                    ivAuxSubduction.setOnClickListener(DeliveryOperationHolder.this.clickListener);
                    // This watcher closes over this bind's item. Every setText inside it re-enters
                    // onTextChanged with the replacement text, which is checked again before
                    // anything is stored.
                    etAuxQty.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            double inputNum = NumberUtils.parseDouble(s.toString());

                            // For a non-negative remainder, a negative entry is rejected and the
                            // field cleared. For a negative remainder, a positive entry is
                            // cleared, and one below the remainder is clamped to it: remainAuxQty
                            // -2 with input -5 resets the text to -2, which then passes.
                            if (remainAuxQty >= 0) {
                                if (inputNum < 0) {
                                    ToastUtils.showShortToastRes(R.string.delivery_input);
                                    etAuxQty.setText("");
                                    return;
                                } else {
                                    ivAuxAdd.setVisibility(inputNum == remainAuxQty ? View.INVISIBLE : View.VISIBLE);
                                    ivAuxSubduction.setVisibility(inputNum == 0 ? View.GONE : View.VISIBLE);
                                }
                            } else {
                                if (inputNum > 0) {
                                    ToastUtils.showShortToastRes(R.string.delivery_input1);
                                    etAuxQty.setText("");
                                    return;
                                } else if (inputNum < remainAuxQty) {
                                    ToastUtils.showShortToastText(String.format(getItemContext().getString(R.string.delivery_error_hint),
                                            NumberFormatUtil.formatHalfUp(remainAuxQty, scale)));
                                    etAuxQty.setText(NumberFormatUtil.formatHalfUp(remainAuxQty, scale));
                                    ViewUtils.focusAndMoveCursorToEnd(etAuxQty);
                                    return;
                                } else {
                                    ivAuxAdd.setVisibility(inputNum == 0 ? View.INVISIBLE : View.VISIBLE);
                                    ivAuxSubduction.setVisibility(inputNum == remainAuxQty ? View.GONE : View.VISIBLE);
                                }
                            }

                            // Upper bound for a non-negative remainder: with remainAuxQty 4, an
                            // entry of 5 shows a toast and clears the field.
                            if (remainAuxQty >= 0) {
                                if (inputNum > remainAuxQty) {
                                    ToastUtils.showShortToastRes(R.string.delivery_input2);
                                    etAuxQty.setText("");
                                    return;
                                }
                            }

                            // The value is mirrored into the first detail only, so details must
                            // hold at least one entry or get(0) throws.
                            item.dvyProduct.selectDeliverAuxiliaryQuantity = inputNum;
                            item.dvyProduct.details.get(0).selectDeliverAuxiliaryQuantity = inputNum;
                            // Lets the activity recompute its totals after each accepted entry.
                            activity.updateSummary();
                        }
                    });
                } else {
                    llAuxQty.setVisibility(View.GONE);
                    tvAuxUnit.setVisibility(View.GONE);
                }
            }
        }

        /**
         * On devices without soft input, focusing empties the field so typed digits replace the
         * old value. The emptying itself goes through the watcher.
         */
        private void onAuxQtyFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                etAuxQty.setText("");
                etAuxQty.selectAll();
            }
        }

        /**
         * The item listener receives etAuxQty as the view, so it can tell this field's tap from
         * etQty's.
         */
        private void onAuxQtyClick(View v) {
            hideKeyboard();
            if (listener != null) {
                listener.onItemClick(etAuxQty, getAdapterPosition());
            }
        }

        /**
         * Shared by all four +/- buttons. Closing the swipe menu first keeps an open menu from
         * staying over the row.
         */
        private void onCountButtonClick(View v) {
            swipeLayout.closeMenu();
            // Excluded-stock and batch rows do not change quantities here; the tapped button goes
            // to the item listener.
            if (isExcludeStock || isBatch) {
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
                return;
            }
            // Each case reads the field, steps it by 1, writes the result formatted to scale, and
            // selects it. The watcher then validates and stores it. For example, text 1 with
            // remainQty 5 and a plus press becomes 2, which is stored and updates the summary.
            switch (v.getId()) {
                case R.id.iv_subduction:
                    hideKeyboard();
                    String minusStr = etQty.getText().toString().trim();
                    double minusNum = NumberUtils.parseDouble(minusStr);
                    etQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(minusNum, 1), scale));
                    etQty.selectAll();
                    break;
                case R.id.iv_add:
                    hideKeyboard();
                    String plusStr = etQty.getText().toString().trim();
                    double plusNum = NumberUtils.parseDouble(plusStr);
                    etQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.add(plusNum, 1), scale));
                    etQty.selectAll();
                    break;
                case R.id.iv_aux_subduction:
                    hideKeyboard();
                    String auxMinusStr = etAuxQty.getText().toString().trim();
                    double auxMinusNum = NumberUtils.parseDouble(auxMinusStr);
                    etAuxQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(auxMinusNum, 1), scale));
                    etAuxQty.selectAll();
                    break;
                case R.id.iv_aux_add:
                    hideKeyboard();
                    String auxPlusStr = etAuxQty.getText().toString().trim();
                    double auxPlusNum = NumberUtils.parseDouble(auxPlusStr);
                    etAuxQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.add(auxPlusNum, 1), scale));
                    etAuxQty.selectAll();
                    break;
            }
        }

        private void onQtyFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                etQty.setText("");
                etQty.selectAll();
            }
        }

        private void onQtyClick(View v) {
            hideKeyboard();
            if (listener != null) {
                listener.onItemClick(etQty, getAdapterPosition());
            }
        }

        /**
         * Fills both fields with everything still due, letting the watchers validate and store it.
         * Excluded-stock and combo rows go to the base click handling instead.
         */
        @OnClick(R.id.tv_check_completed)
        public void onViewClicked(View view) {
            swipeLayout.closeMenu();
            if (isExcludeStock || isCombo) {
                super.onClick(view);
                return;
            }
            switch (view.getId()) {
                case R.id.tv_check_completed:
                    hideKeyboard();
                    if (product != null) {
                        if (hasAuxUnit) {
                            // The auxiliary field is filled first, then the main one. With should
                            // 10 and real 4, etQty gets 6; its watcher may still lower that to the
                            // stock cap.
                            etAuxQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(product.dvyProduct.shouldDeliverAuxiliaryQuantity, product.dvyProduct
                                    .realDeliverAuxiliaryQuantity), scale));
                        }
                        etQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(product.dvyProduct.shouldDeliverQuantity, product.dvyProduct
                                .realDeliverQuantity), scale));
                        etQty.selectAll();
                    }
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }

        /**
         * One listener instance serves the main and auxiliary +/- buttons and dispatches on the
         * view id.
         */
        private final View.OnClickListener clickListener = DeliveryOperationHolder.this::onCountButtonClick;

        @Override
        public int getClickViewId() {
            return R.id.root;
        }

        /**
         * Rebinds the whole row. It computes flags, remainders and warehouse stock first, because
         * the input setup, watchers, cannot-ship check and hint below all read them. A null item
         * leaves the views as they were.
         */
        public void bindProduct(final DvyProductExtend item) {
            this.product = item;
            if (item == null) {
                return;
            }

            // Status bits are tested independently: productStatus 0x44 marks an item as both combo
            // and excluded-stock.
            isCombo = (item.productDetail.productStatus & 0x40L) != 0;
            tvCombo.setVisibility(isCombo ? View.VISIBLE : View.GONE);
            isExcludeStock = (item.productDetail.productStatus & 4L) != 0;
            isBatch = (item.productDetail.batchStatus & 1L) != 0;
            hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(item.productDetail);
            // The complete-check shortcut is offered only to rows that accept typed quantities.
            tvCheckCompleted.setVisibility(isExcludeStock || isBatch ? View.GONE : View.VISIBLE);

            Product productDetail = item.productDetail;

            tvProductName.setText(productDetail.productName);
            tvProductAttr.setText(ProductHelper.getAttrText(productDetail));

            // Unit index 0 uses ratio 1, index 1 uses unit2Ratio, and any other index uses
            // unit3Ratio. Without the stock module, baseRatio is not refreshed.
            if (stockModuleEnabled) {
                baseRatio = item.dvyProduct.unitIndex == 0 ? 1 : item.dvyProduct.unitIndex == 1 ? item.dvyProduct.unit2Ratio : item.dvyProduct.unit3Ratio;
            }

            // Quantity still to ship: should 10 and real 4 give 6. It can be negative, and the
            // input rules then mirror to the range from the remainder up to 0.
            remainQty = DoubleUtil.subtract(item.dvyProduct.shouldDeliverQuantity, item.dvyProduct
                    .realDeliverQuantity);

            String auxStr = "";
            if (hasAuxUnit) {
                remainAuxQty = DoubleUtil.subtract(item.dvyProduct.shouldDeliverAuxiliaryQuantity, item.dvyProduct.realDeliverAuxiliaryQuantity);
                auxStr = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(remainAuxQty, scale), item.productDetail.auxiliaryUnitName);
            }

            String unitName = "";
            // An index outside 0-4 leaves the unit name empty, so only the number shows.
            switch (item.dvyProduct.unitIndex) {
                case 0:
                    unitName = item.dvyProduct.unit1Name;
                    break;
                case 1:
                    unitName = item.dvyProduct.unit2Name;
                    break;
                case 2:
                    unitName = item.dvyProduct.unit3Name;
                    break;
                case 3:
                    unitName = item.dvyProduct.unit4Name;
                    break;
                case 4:
                    unitName = item.dvyProduct.unit5Name;
                    break;
            }
            // Reads, for example, 6 plus the unit name, followed by the auxiliary remainder in
            // parentheses when the product has an auxiliary unit.
            tvOverhang.setText(String.format("%s%s%s", NumberFormatUtil.formatHalfUp(remainQty, scale), unitName, auxStr));
            // Black marks rows with quantity left to ship; zero or negative remainders use the
            // grey color.
            tvOverhang.setTextColor(ContextCompat.getColor(tvOverhang.getContext(), remainQty > 0 ? R.color.black : R.color.color_515151));


            if (!TextUtils.isEmpty(item.dvyProduct.productRemark)) {
                lineRemark.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(item.dvyProduct.productRemark);
            } else {
                lineRemark.setVisibility(View.GONE);
                tvRemark.setVisibility(View.GONE);
                tvRemark.setText("");
            }

            // Reset each bind so a recycled holder never carries over the previous item's stock.
            stockQty = 0;
            double auxiliaryStockQty = 0;
            if (warehouse != null) {
                for (ProductSkuModel skuModel : productDetail.productSkuModels) {
                    for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                        // Only the first stock entry for the warehouse in each SKU is added, then
                        // the SKU loop moves on. Two SKUs with 3 and 5 there give stockQty 8.
                        if (stocks.warehouseId == warehouse.warehouseId) {
                            stockQty = DoubleUtil.add(stockQty, stocks.stock);
                            if (hasAuxUnit) {
                                auxiliaryStockQty = DoubleUtil.add(auxiliaryStockQty, stocks.auxiliaryStock);
                            }
                            break;
                        }
                    }
                }
                // The stock line is rewritten only when a warehouse is set; otherwise the view
                // keeps its earlier text.
                this.tvStock.setText(String.format("%s: %s%s", getItemContext().getString(R.string.stock),
                        ProductHelper.formatStock(stockQty, productDetail, scale),
                        hasAuxUnit ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp(auxiliaryStockQty, scale), productDetail.auxiliaryUnitName) : ""));
                tvStock.setTextColor(ContextCompat.getColor(tvStock.getContext(), stockQty > 0 ? R.color.color_7F7F7F : R.color.color_515151));
            }

            ivVideo.setVisibility(TextUtils.isEmpty(productDetail.video) ? View.GONE : View.VISIBLE);

            // Rows whose product id is in productIdMap get 10px padding as a highlight, which the
            // first quantity edit removes.
            if (productIdMap.get(item.productDetail.productId) == null) {
                swipeLayout.setPadding(0, 0, 0, 0);
            } else {
                swipeLayout.setPadding(10, 10, 10, 10);
            }

            tvExcludeStock.setVisibility(View.GONE);
            // The tag shows when any detail has excludeStock 1. Its text depends on whether the
            // product itself carries the excluded-stock bit.
            for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
                if (detail.excludeStock == 1) {
                    tvExcludeStock.setVisibility(View.VISIBLE);
                    tvExcludeStock.setText((productDetail.productStatus & 4L) == 0 ? R.string.exclude_stock : R.string.exclude_stock2);
                    break;
                }
            }

            // 绑定商品图片
            String url = productDetail.getFirstImage();
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, ivProductImage);
            ivProductImage.setOnClickListener(v -> ProductHelper.openImagePreview(productDetail));

            // The same editable/read-only split as the auxiliary field. Clearing the click
            // listener first stops a recycled holder from routing taps of a now-editable row to
            // the item listener.
            if (!isExcludeStock && !isBatch) {
                etQty.setSelectAllOnFocus(true);
                etQty.setOnClickListener(null);
                etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | InputType.TYPE_NUMBER_FLAG_SIGNED);
                if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                    ViewUtils.disableSoftInputOnFocus(etQty);
                    etQty.setOnFocusChangeListener((v, hasFocus) -> DeliveryOperationHolder.this.onQtyFocusChange(v, hasFocus));
                } else if (keyboard != null) {
                    keyboard.bind(etQty);
                }
            } else {
                etQty.setSelectAllOnFocus(false);
                etQty.setInputType(InputType.TYPE_NULL);
                etQty.setOnFocusChangeListener(null);
                // 无法输入、无法让edittext获取焦点时处理方式
                etQty.setOnClickListener(v -> onQtyClick(v));
            }

            // Same visibility rule as the auxiliary buttons: with remainQty 6, plus hides at 6 and
            // minus at 0.
            if (remainQty >= 0) {
                ivAdd.setVisibility(item.dvyProduct.selectDeliverQuantity == remainQty ? View.INVISIBLE : View.VISIBLE);
                ivSubduction.setVisibility(item.dvyProduct.selectDeliverQuantity == 0 ? View.GONE : View.VISIBLE);
            } else {
                ivAdd.setVisibility(item.dvyProduct.selectDeliverQuantity == 0 ? View.INVISIBLE : View.VISIBLE);
                ivSubduction.setVisibility(item.dvyProduct.selectDeliverQuantity == remainQty ? View.GONE : View.VISIBLE);
            }

            // 取消绑定EditText,重新赋值
            etQty.clearWatchers();
            // Existing watchers are dropped first, so this setText cannot write into another item.
            etQty.setText(item.dvyProduct.selectDeliverQuantity == 0 ?
                    "" : NumberFormatUtil.formatHalfUp(item.dvyProduct.selectDeliverQuantity, scale));
            etQty.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit drops the stock hint and the productIdMap highlight for this
                    // product, even when the edit is then rejected.
                    tvProductHint.setVisibility(View.GONE);
                    productIdMap.remove(item.productDetail.productId);
                    swipeLayout.setPadding(0, 0, 0, 0);

                    double inputNum = NumberUtils.parseDouble(s.toString());
                    if (remainQty >= 0) {
                        if (inputNum < 0) {
                            ToastUtils.showShortToastRes(R.string.delivery_input);
                            etQty.setText("");
                            return;
                        } else {
                            ivAdd.setVisibility(inputNum == remainQty ? View.INVISIBLE : View.VISIBLE);
                            ivSubduction.setVisibility(inputNum == 0 ? View.GONE : View.VISIBLE);
                        }
                    } else {
                        if (inputNum > 0) {
                            ToastUtils.showShortToastRes(R.string.delivery_input1);
                            etQty.setText("");
                            return;
                        } else if (inputNum < remainQty) {
                            ToastUtils.showShortToastText(String.format(getItemContext().getString(R.string.delivery_error_hint),
                                    NumberFormatUtil.formatHalfUp(remainQty, scale)));
                            etQty.setText(NumberFormatUtil.formatHalfUp(remainQty, scale));
                            ViewUtils.focusAndMoveCursorToEnd(etQty);
                            return;
                        } else {
                            ivAdd.setVisibility(inputNum == 0 ? View.INVISIBLE : View.VISIBLE);
                            ivSubduction.setVisibility(inputNum == remainQty ? View.GONE : View.VISIBLE);
                        }
                    }

                    // With a non-negative remainder, entries are capped at stock divided by
                    // baseRatio, rounded to scale. The cap applies only if stock covers less than
                    // the remainder: stock 24, ratio 12, remainQty 5 and input 3 resets the text
                    // to 2.
                    if (stockModuleEnabled) {
                        if (remainQty >= 0) {
                            // 库存不足相关逻辑，已存数量大于可出货数量不处理
                            double curMaxQty = DoubleUtil.divideRound(scale, stockQty, baseRatio);
                            if (inputNum > curMaxQty && curMaxQty < remainQty) {
                                ToastUtils.showShortToastRes(R.string.delivery_error_hint1);
                                etQty.setText(NumberFormatUtil.formatHalfUp(curMaxQty, scale));
                                ViewUtils.focusAndMoveCursorToEnd(etQty);
                                return;
                            }
                        }
                    }

                    // Bound check for the remainder, applied after the stock cap.
                    if (remainQty >= 0) {
                        if (inputNum > remainQty) {
                            ToastUtils.showShortToastRes(R.string.delivery_input2);
                            etQty.setText("");
                            return;
                        }
                    }

                    // The accepted value goes to the item and its first detail. The watcher keeps
                    // this item even if the holder is later rebound, until clearWatchers drops it.
                    item.dvyProduct.selectDeliverQuantity = inputNum;
                    item.dvyProduct.details.get(0).selectDeliverQuantity = inputNum;

                    activity.updateSummary();
                }
            });

            // One-based position shown as the row's sequence number.
            tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
            ivAdd.setOnClickListener(clickListener);
            ivSubduction.setOnClickListener(clickListener);

            // Decides whether the row is blocked for lack of stock; without the stock module it
            // never is.
            boolean excludeStockCannotShipped = false;
            // For normal items, an unset warehouse leaves stockQty at 0, so any item with a
            // positive remainder is marked unshippable.
            if (stockModuleEnabled) {
                // 判断是否有货
                if (isExcludeStock) {
                    if (warehouse != null) {
                        for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
                            for (ProductSkuModel skuModel : productDetail.productSkuModels) {
                                if (detail.skuId == skuModel.skuId) {
                                    for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                                        if (stocks.warehouseId == warehouse.warehouseId) {
                                            // A detail is unshippable when its SKU has stock 0 or
                                            // less in the warehouse and it still has quantity due,
                                            // e.g. should 3 and real 1.
                                            excludeStockCannotShipped = stocks.stock <= 0 && DoubleUtil.subtract(detail.shouldDeliverQuantity, detail
                                                    .realDeliverQuantity) > 0;
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                            // The detail loop stops as soon as the flag is false, so the row ends
                            // up blocked only if each detail checked left it true.
                            if (!excludeStockCannotShipped) {
                                break;
                            }
                        }
                    }
                } else {
                    // 所选仓库没有库存且仍有未出货数量时，不可出货
                    excludeStockCannotShipped = remainQty > 0 && stockQty <= 0;
                }
            }

            // A blocked row hides every quantity control, the hint and the complete-check button,
            // and shows only the cannot-ship label.
            if (excludeStockCannotShipped) {
                llQty.setVisibility(View.GONE);
                llAuxQty.setVisibility(View.GONE);
                tvAuxUnit.setVisibility(View.GONE);
                tvProductHint.setVisibility(View.GONE);
                tvCheckCompleted.setVisibility(View.GONE);
                tvCannotShipped.setVisibility(View.VISIBLE);
                if (!isExcludeStock) {
                    // Only normal items get notClick set; excluded-stock items stay clickable so
                    // their details can still be handled through the item listener.
                    item.dvyProduct.notClick = true;
                }
            } else {
                // The auxiliary row is configured only for shippable rows, after the main input.
                bindAuxQty(item, isExcludeStock);
                llQty.setVisibility(View.VISIBLE);
                tvCannotShipped.setVisibility(View.GONE);
                // 库存不足相关逻辑，已存数量大于可出货数量不处理
                if (hintEnabled && stockModuleEnabled) {
                    // Hidden first, then shown only when a selected quantity exceeds the stock it
                    // is drawn from.
                    tvProductHint.setVisibility(View.GONE);
                    if (!isExcludeStock) {
                        if (item.dvyProduct.selectDeliverQuantity >= 0) {
                            // Compares the stored selection with stock over baseRatio: selection 3
                            // with stock 24 and ratio 12 (cap 2) shows the hint.
                            if (item.dvyProduct.selectDeliverQuantity > DoubleUtil.divideRound(scale, stockQty, baseRatio)) {
                                tvProductHint.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (warehouse != null) {
                            outer:
                            for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
                                for (ProductSkuModel skuModel : productDetail.productSkuModels) {
                                    if (detail.skuId == skuModel.skuId) {
                                        for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                                            if (stocks.warehouseId == warehouse.warehouseId) {
                                                // For excluded-stock items each detail is compared
                                                // with its own SKU's stock in the warehouse. The
                                                // first detail over its cap shows the hint and ends
                                                // all loops.
                                                if (detail.selectDeliverQuantity > 0 && detail.selectDeliverQuantity > DoubleUtil.divideRound(scale,
                                                        stocks.stock, baseRatio)) {
                                                    tvProductHint.setVisibility(View.VISIBLE);
                                                    break outer;
                                                }
                                                break;
                                            }
                                        }
                                        break;

                                    }
                                }
                            }
                        }
                    }

                } else {
                    tvProductHint.setVisibility(View.GONE);
                }
            }
        }
    }
}
