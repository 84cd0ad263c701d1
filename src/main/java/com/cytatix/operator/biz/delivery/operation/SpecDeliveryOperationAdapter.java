/*
 * Shows one row per spec detail of a single delivery product and lets the operator enter how much
 * of each to ship, in the product's chosen unit and, where the product needs one, an auxiliary
 * unit. The constructor fixes per-product settings once: unit name, unit ratio, batch and
 * auxiliary flags, and an optional number keyboard. setDetails then supplies the rows, and each
 * holder's bind fills texts, stock and input wiring from one detail. Text watchers check each
 * entry against the remaining quantity and, when the 8 bit of the corporation's module flag is
 * set, against warehouse stock. They then write the value into the detail, re-sum the product
 * totals and ask the activity to refresh its surplus text.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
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

public class SpecDeliveryOperationAdapter extends BaseRvAdapter<SpecDeliveryOperationAdapter.SpecDeliveryOperationHolder> {

    /**
     * Filled by the inject call at the start of the constructor, which has to run before the
     * module flag is read from it further down.
     */
    @Inject
    DataManager appComponent;

    private final DvyProductExtend productExtend;
    private final String unitName;
    private final int decimalPlaces;
    private final boolean hasModuleFlag;
    private final boolean batchEnabled;
    private final boolean auxiliaryEnabled;
    private final SpecDeliveryOperationActivity activity;
    private final long warehouseId;
    /**
     * Assigned only when hasModuleFlag is true; the stock cap in the main watcher is applied under
     * that same condition.
     */
    private double unitRatio;
    /**
     * Rows being shown; null until setDetails is called, in which case the list is empty. Totals
     * are re-summed from productExtend.dvyProduct.details, not from this list.
     */
    private List<DvyProductExtend.DvyProduct.Detail> details;
    /**
     * Stays null when DeviceChecker.isLegacyIDataDevice() is true; those devices get focus
     * listeners instead, so every use checks for null.
     */
    private NumberKeyboardController keyboard;

    SpecDeliveryOperationAdapter(SpecDeliveryOperationActivity activity, DvyProductExtend productExtend, int decimalPlaces, long warehouseId) {
        KpApp.getAppComponent().getViewInjector().inject(this);
        this.decimalPlaces = decimalPlaces;
        this.warehouseId = warehouseId;
        this.productExtend = productExtend;
        this.activity = activity;
        DvyProductExtend.DvyProduct dvyProduct = productExtend.dvyProduct;
        // unitIndex 0 to 4 picks unit1Name to unit5Name, for example 2 gives unit3Name. Any other
        // index leaves an empty unit suffix in the overhang text.
        switch (dvyProduct.unitIndex) {
            case 0:
                unitName = dvyProduct.unit1Name;
                break;
            case 1:
                unitName = dvyProduct.unit2Name;
                break;
            case 2:
                unitName = dvyProduct.unit3Name;
                break;
            case 3:
                unitName = dvyProduct.unit4Name;
                break;
            case 4:
                unitName = dvyProduct.unit5Name;
                break;
            default:
                unitName = "";
                break;
        }

        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboard = new NumberKeyboardController(activity);
            keyboard.setHideOnFocusLost(true);
            keyboard.setReselectOnShow(true);
            // Hidden straight after creation so the keyboard stays closed until a bound field asks
            // for it.
            keyboard.hideKeyboard();
        }
        // Tests one bit of the module flag; for example 9 (binary 1001) sets it and 6 (binary
        // 0110) does not. When set, entries are capped by warehouse stock and rows with no stock
        // are blocked.
        hasModuleFlag = (appComponent.getCorporationManager().getCorpSetting().getModuleFlag() & 8) != 0;
        if (hasModuleFlag) {
            DvyProductExtend.DvyProduct detailProduct = productExtend.dvyProduct;
            // unitIndex 0 gives 1, index 1 gives unit2Ratio, and any other index gives unit3Ratio.
            unitRatio = detailProduct.unitIndex == 0 ? 1.0f : detailProduct.unitIndex == 1 ? detailProduct.unit2Ratio : detailProduct.unit3Ratio;
        }

        Product productDetail = productExtend.productDetail;
        // Batch mode follows bit 0 of batchStatus, for example 3 enables it and 2 does not. In
        // batch mode the quantity boxes take no typing, and taps go to the item click listener.
        this.batchEnabled = (productDetail.batchStatus & 1L) != 0;
        this.auxiliaryEnabled = CorpDataUtils.needsAuxiliaryUnit(productDetail);
    }

    private void dismissKeyboard() {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_spec_ship_operation_item, parent, false);
    }

    @Override
    public int getItemCount() {
        return details != null ? details.size() : 0;
    }

    /**
     * Returns null for positions at or past the end or when no list is set; bind copes with null
     * by only storing it.
     */
    public DvyProductExtend.DvyProduct.Detail getDetail(int adapterPosition) {
        if (details != null && details.size() > adapterPosition) {
            return details.get(adapterPosition);
        }
        return null;
    }

    public boolean isAuxiliaryEnabled() {
        return auxiliaryEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull SpecDeliveryOperationHolder holder, int position) {
        holder.bind(getDetail(position));
    }

    @Override
    protected SpecDeliveryOperationHolder createViewHolder(View view, int viewType) {
        return new SpecDeliveryOperationHolder(view);
    }

    /**
     * Keeps the caller's list itself; the watchers later write selections straight into these
     * Detail objects.
     */
    public void setDetails(List<DvyProductExtend.DvyProduct.Detail> details) {
        this.details = details;
        notifyDataSetChanged();
    }


    class SpecDeliveryOperationHolder extends BaseViewHolder {
        /**
         * Detail of the current bind. While it is null, the plus, minus and complete buttons do
         * nothing.
         */
        private DvyProductExtend.DvyProduct.Detail detail;
        @BindView(R.id.tv_spec_name)
        TextView tvSpecName;
        @BindView(R.id.iv_subduction)
        ImageView ivSubduction;
        @BindView(R.id.et_product_number)
        NumberEditTextView etQty;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_overhang)
        TextView tvOverhang;
        @BindView(R.id.tv_check_completed)
        TextView tvCheckCompleted;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.ll_qty)
        LinearLayout llQty;
        @BindView(R.id.tv_cannot_shipped)
        TextView tvCannotShipped;
        @BindView(R.id.tv_exclude_stock)
        TextView tvExcludeStock;
        @BindView(R.id.tv_aux_unit)
        TextView tvAuxUnit;
        @BindView(R.id.iv_aux_add)
        ImageView ivAuxAdd;
        @BindView(R.id.iv_aux_subduction)
        ImageView ivAuxSubduction;
        @BindView(R.id.et_product_aux_number)
        NumberEditTextView etAuxQty;
        @BindView(R.id.ll_aux_qty)
        LinearLayout llAuxQty;

        /**
         * Remaining quantities are recomputed on each bind. remainAuxQty is only refreshed when
         * auxiliaryEnabled is true, and the watchers read these fields, not the detail.
         */
        private double remainQty;
        private double remainAuxQty;
        private double stockQty;

        SpecDeliveryOperationHolder(View view) {
            super(view);

            // 绑定视图
            ButterKnife.bind(this, itemView);
            // Set once per holder, because decimalPlaces is the same for every row of this
            // adapter.
            ViewUtils.setDecimalInputFilter(etQty, 8, decimalPlaces);
        }

        /**
         * Hides the auxiliary input when the product has no auxiliary unit or this detail expects
         * none, that is shouldDeliverAuxiliaryQuantity is 0. Otherwise it wires etAuxQty the same
         * way bind wires etQty.
         */
        private void bindAuxQty(DvyProductExtend.DvyProduct.Detail detail) {
            if (!auxiliaryEnabled) {
                llAuxQty.setVisibility(View.GONE);
                tvAuxUnit.setVisibility(View.GONE);
            } else {
                if (detail.shouldDeliverAuxiliaryQuantity == 0) {
                    llAuxQty.setVisibility(View.GONE);
                    tvAuxUnit.setVisibility(View.GONE);
                } else {
                    llAuxQty.setVisibility(View.VISIBLE);
                    tvAuxUnit.setVisibility(View.VISIBLE);
                    tvAuxUnit.setText(productExtend.productDetail.auxiliaryUnitName);

                    if (!batchEnabled) {
                        etAuxQty.setSelectAllOnFocus(true);
                        // Outside batch mode the box takes signed decimals. Legacy devices get no
                        // soft input and clear the box on focus; other devices use the shared
                        // number keyboard.
                        etAuxQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                            ViewUtils.disableSoftInputOnFocus(etAuxQty);
                            etAuxQty.setOnFocusChangeListener((v, hasFocus) -> {
                                onAuxFocusChanged(v, hasFocus);
                            });
                        } else if (keyboard != null) {
                            keyboard.bind(etAuxQty);
                        }
                    } else {
                        etAuxQty.setSelectAllOnFocus(false);
                        etAuxQty.setInputType(InputType.TYPE_NULL);
                        etAuxQty.setOnFocusChangeListener(null);
                        etAuxQty.setOnClickListener(this::onAuxClick);
                    }

                    // With remainAuxQty at 0 or above, valid entries run from 0 to remainAuxQty.
                    // Plus turns INVISIBLE, keeping its space, at the top, and minus is GONE at 0.
                    // With a negative remainder the range is remainAuxQty to 0 and the roles swap.
                    // For example, remainder 6 and selection 6 hide plus but show minus.
                    if (remainAuxQty >= 0) {
                        ivAuxAdd.setVisibility(detail.selectDeliverAuxiliaryQuantity != remainAuxQty ? View.VISIBLE : View.INVISIBLE);
                        ivAuxSubduction.setVisibility(detail.selectDeliverAuxiliaryQuantity != 0 ? View.VISIBLE : View.GONE);
                    } else {
                        ivAuxAdd.setVisibility(detail.selectDeliverAuxiliaryQuantity != 0 ? View.VISIBLE : View.INVISIBLE);
                        ivAuxSubduction.setVisibility(detail.selectDeliverAuxiliaryQuantity != remainAuxQty ? View.VISIBLE : View.GONE);
                    }

                    // Cleared before setText so that showing this detail's value does not fire a
                    // watcher captured by an earlier bind of this recycled holder and write into
                    // that older detail.
                    etAuxQty.clearWatchers();
                    etAuxQty.setText(detail.selectDeliverAuxiliaryQuantity == 0 ? "" : NumberFormatUtil.formatHalfUp(detail.selectDeliverAuxiliaryQuantity, decimalPlaces));
                    etAuxQty.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            double number = NumberUtils.parseDouble(charSequence.toString());

                            // Checks run in a fixed order: sign, lower clamp for a negative
                            // remainder, then upper bound. Each rejection rewrites the text, which
                            // calls this watcher again with the new text.
                            if (remainAuxQty >= 0) {
                                if (number < 0) {
                                    ToastUtils.showShortToastRes(R.string.delivery_input);
                                    etAuxQty.setText("");
                                    return;
                                }

                                ivAuxAdd.setVisibility(number != remainAuxQty ? View.VISIBLE : View.INVISIBLE);
                                ivAuxSubduction.setVisibility(number != 0 ? View.VISIBLE : View.GONE);
                            } else {
                                if (number > 0) {
                                    ToastUtils.showShortToastRes(R.string.delivery_input1);
                                    etAuxQty.setText("");
                                    return;
                                }

                                // For a negative remainder the entry may not go below it. With
                                // remainAuxQty -3, typing -5 shows the hint and resets the box to
                                // the formatted -3 with the cursor at the end.
                                if (number < remainAuxQty) {
                                    ToastUtils.showShortToastText(String.format(getItemContext().getString(R.string.delivery_error_hint), NumberFormatUtil.formatHalfUp(remainAuxQty, decimalPlaces)));
                                    etAuxQty.setText(NumberFormatUtil.formatHalfUp(remainAuxQty, decimalPlaces));
                                    ViewUtils.focusAndMoveCursorToEnd(etAuxQty);
                                    return;
                                }
                                ivAuxAdd.setVisibility(number != 0 ? View.VISIBLE : View.INVISIBLE);
                                ivAuxSubduction.setVisibility(number != remainAuxQty ? View.VISIBLE : View.GONE);
                            }

                            // With remainAuxQty 6, typing 7 clears the box instead of clamping it.
                            if (remainAuxQty >= 0 && number > remainAuxQty) {
                                ToastUtils.showShortToastRes(R.string.delivery_input2);
                                etAuxQty.setText("");
                                return;
                            }

                            // Commits the value, then rebuilds the product-level auxiliary total
                            // by summing every detail, so the activity always sees a fresh sum
                            // rather than an adjusted one.
                            detail.selectDeliverAuxiliaryQuantity = number;
                            productExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                            for (DvyProductExtend.DvyProduct.Detail detail1 : productExtend.dvyProduct.details) {
                                productExtend.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtil.add(productExtend.dvyProduct.selectDeliverAuxiliaryQuantity, detail1.selectDeliverAuxiliaryQuantity);
                            }
                            activity.updateSurplusText(true);
                        }
                    });
                }
            }
        }

        /**
         * On legacy devices focus empties the box so a new entry replaces the old one; the watcher
         * then sees the empty text.
         */
        private void onAuxFocusChanged(View v, boolean hasFocus) {
            if (hasFocus) {
                etAuxQty.setText("");
                etAuxQty.selectAll();
            }
        }

        /**
         * Batch-mode tap: closes the number keyboard and passes the auxiliary box and this row's
         * position to the adapter's item click listener.
         */
        private void onAuxClick(View v) {
            dismissKeyboard();
            if (listener != null) {
                listener.onItemClick(etAuxQty, getAdapterPosition());
            }
        }

        private void onQtyFocusChanged(View v, boolean hasFocus) {
            if (hasFocus) {
                etQty.setText("");
                etQty.selectAll();
            }
        }

        private void onQtyClick(View v) {
            dismissKeyboard();
            if (listener != null) {
                listener.onItemClick(etQty, getAdapterPosition());
            }
        }


        @Override
        public int getClickViewId() {
            return 0;
        }

        /**
         * In batch mode every bound click goes to the base onClick unchanged. Otherwise plus and
         * minus change the box text by 1, for example 2.5 becomes 3.5, and the text watcher then
         * validates and commits it.
         */
        @OnClick({R.id.iv_subduction, R.id.iv_add, R.id.iv_aux_subduction, R.id.iv_aux_add, R.id.tv_check_completed, R.id.root})
        public void onViewClicked(View view) {
            swipeLayout.closeMenu();
            swipeLayout.closeMenu();
            if (batchEnabled) {
                super.onClick(view);
                return;
            }

            switch (view.getId()) {
                case R.id.iv_subduction:
                    if (detail != null) {
                        dismissKeyboard();
                        double text = NumberUtils.parseDouble(etQty.getText().toString().trim());
                        etQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(text, 1), decimalPlaces));
                        etQty.selectAll();
                    }
                    break;
                case R.id.iv_add:
                    if (detail != null) {
                        dismissKeyboard();
                        double text = NumberUtils.parseDouble(etQty.getText().toString().trim());
                        etQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.add(text, 1), decimalPlaces));
                        etQty.selectAll();
                    }
                    break;
                case R.id.iv_aux_subduction:
                    if (detail != null) {
                        dismissKeyboard();
                        double text = NumberUtils.parseDouble(etAuxQty.getText().toString().trim());
                        etAuxQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(text, 1), decimalPlaces));
                        etAuxQty.selectAll();
                    }
                    break;
                case R.id.iv_aux_add:
                    if (detail != null) {
                        dismissKeyboard();
                        double text = NumberUtils.parseDouble(etAuxQty.getText().toString().trim());
                        etAuxQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.add(text, 1), decimalPlaces));
                        etAuxQty.selectAll();
                    }
                    break;
                // Fills the full remaining amount, for example shouldDeliverQuantity 10 with
                // realDeliverQuantity 4 gives 6. The auxiliary box is filled first, only when
                // auxiliaryEnabled, and each setText goes through its watcher's checks.
                case R.id.tv_check_completed:
                    dismissKeyboard();
                    if (detail != null) {
                        if (auxiliaryEnabled) {
                            etAuxQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity), decimalPlaces));
                        }
                        etQty.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(detail.shouldDeliverQuantity, detail.realDeliverQuantity), decimalPlaces));
                        etQty.selectAll();
                    }
                    break;
                // The row root and any other id fall through to the base adapter's click handling.
                default:
                    super.onClick(view);
                    break;
            }
        }

        /**
         * Order matters: remainders are computed first because the texts, button states and
         * watchers read them. Stock is looked up before the watcher, which caps by stockQty. The
         * stock-based block at the end decides whether the inputs are shown at all.
         */
        public void bind(DvyProductExtend.DvyProduct.Detail detail) {
            this.detail = detail;
            if (detail != null) {

                tvCheckCompleted.setVisibility(batchEnabled ? View.GONE : View.VISIBLE);


                // For example shouldDeliverQuantity 10 and realDeliverQuantity 4 leave remainQty
                // 6. A negative result means more was delivered than expected.
                remainQty = DoubleUtil.subtract(detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                String auxText = "";
                if (auxiliaryEnabled) {
                    remainAuxQty = DoubleUtil.subtract(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity);
                    // Auxiliary remainder and unit name in parentheses, appended after the main
                    // unit in the overhang line.
                    auxText = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(remainAuxQty, decimalPlaces), productExtend.productDetail.auxiliaryUnitName);
                }

                tvSpecName.setText(TextUtils.join(" ", detail.elements));
                tvOverhang.setText(String.format("%s %s%s%s", getItemContext().getString(R.string.overhang1), NumberFormatUtil.formatHalfUp(remainQty, decimalPlaces), unitName, auxText));
                tvExcludeStock.setVisibility(View.GONE);
                if (this.detail.excludeStock == 1) {
                    tvExcludeStock.setVisibility(View.VISIBLE);
                    tvExcludeStock.setText(R.string.exclude_stock);
                }

                // Reset so a recycled holder does not keep the previous row's stock. It stays 0
                // when no SKU entry matches both the detail's skuId and this warehouse. The outer
                // loop stops at the first SKU match.
                stockQty = 0;
                for (ProductSkuModel productSkuModel : productExtend.productDetail.productSkuModels) {
                    if (productSkuModel.skuId == detail.skuId) {
                        for (ProductSkuModel.Stocks skuQuantity : productSkuModel.stocks) {
                            if (skuQuantity.warehouseId == warehouseId) {
                                stockQty = skuQuantity.stock;
                                tvStock.setText(String.format("%s: %s", getItemContext().getString(R.string.stock), ProductHelper.formatStock(skuQuantity.stock, productExtend.productDetail, decimalPlaces)));
                                // Uses a different text colour for positive stock than for zero or
                                // negative stock.
                                tvStock.setTextColor(ContextCompat.getColor(tvStock.getContext(), skuQuantity.stock > 0 ? R.color.color_7F7F7F : R.color.color_515151));
                                break;
                            }
                        }
                        break;
                    }
                }

                // Same split as for the auxiliary box, except this box uses the text input type.
                if (!batchEnabled) {
                    etQty.setSelectAllOnFocus(true);
                    etQty.setInputType(InputType.TYPE_CLASS_TEXT);
                    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                        ViewUtils.disableSoftInputOnFocus(etQty);
                        etQty.setOnFocusChangeListener((v, hasFocus) -> {
                            onQtyFocusChanged(v, hasFocus);
                        });
                    } else if (keyboard != null) {
                        keyboard.bind(etQty);
                    }
                } else {
                    etQty.setSelectAllOnFocus(false);
                    etQty.setInputType(InputType.TYPE_NULL);
                    etQty.setOnFocusChangeListener(null);
                    etQty.setOnClickListener(this::onQtyClick);
                }

                // Same visibility rule as the auxiliary buttons, applied against remainQty and the
                // stored selection.
                if (remainQty >= 0) {
                    ivAdd.setVisibility(detail.selectDeliverQuantity != remainQty ? View.VISIBLE : View.INVISIBLE);
                    ivSubduction.setVisibility(detail.selectDeliverQuantity != 0 ? View.VISIBLE : View.GONE);
                } else {
                    ivAdd.setVisibility(detail.selectDeliverQuantity != 0 ? View.VISIBLE : View.INVISIBLE);
                    ivSubduction.setVisibility(detail.selectDeliverQuantity != remainQty ? View.VISIBLE : View.GONE);
                }

                etQty.clearWatchers();
                etQty.setText(detail.selectDeliverQuantity != 0 ? NumberFormatUtil.formatHalfUp(detail.selectDeliverQuantity, decimalPlaces) : "");
                etQty.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Each edit restores the normal look, undoing the over-stock highlight
                        // that bind may have applied.
                        etQty.setBackgroundResource(R.drawable.shape_f1f1f1_round_2dp);
                        etQty.setTextColor(ContextCompat.getColor(etQty.getContext(), R.color.black));
                        double number = NumberUtils.parseDouble(charSequence.toString());

                        if (remainQty >= 0) {
                            if (number < 0) {
                                ToastUtils.showShortToastRes(R.string.delivery_input);
                                etQty.setText("");
                                return;
                            }

                            ivAdd.setVisibility(number != remainQty ? View.VISIBLE : View.INVISIBLE);
                            ivSubduction.setVisibility(number != 0 ? View.VISIBLE : View.GONE);
                        } else {
                            if (number > 0) {
                                ToastUtils.showShortToastRes(R.string.delivery_input1);
                                etQty.setText("");
                                return;
                            }

                            if (number < remainQty) {
                                ToastUtils.showShortToastText(String.format(getItemContext().getString(R.string.delivery_error_hint), NumberFormatUtil.formatHalfUp(remainQty, decimalPlaces)));
                                etQty.setText(NumberFormatUtil.formatHalfUp(remainQty, decimalPlaces));
                                ViewUtils.focusAndMoveCursorToEnd(etQty);
                                return;
                            }
                            ivAdd.setVisibility(number != 0 ? View.VISIBLE : View.INVISIBLE);
                            ivSubduction.setVisibility(number != remainQty ? View.VISIBLE : View.GONE);
                        }

                        // Stock cap, applied only with the module flag and a remainder of 0 or
                        // more. It fires only when the stock-derived maxNumber is below remainQty,
                        // so the smaller limit wins. The box is set to maxNumber instead of being
                        // cleared.
                        if (hasModuleFlag && remainQty >= 0) {
                            double maxNumber = DoubleUtil.divideRound(decimalPlaces, stockQty, unitRatio);
                            if (number > maxNumber && maxNumber < remainQty) {
                                ToastUtils.showShortToastRes(R.string.delivery_error_hint1);
                                etQty.setText(NumberFormatUtil.formatHalfUp(maxNumber, decimalPlaces));
                                ViewUtils.focusAndMoveCursorToEnd(etQty);
                                return;
                            }
                        }

                        // Upper bound for a positive remainder. It is checked after the stock cap,
                        // so an entry above both limits is clamped to stock rather than cleared.
                        if (remainQty >= 0 && number > remainQty) {
                            ToastUtils.showShortToastRes(R.string.delivery_input2);
                            etQty.setText("");
                            return;
                        }

                        // Commits the value and rebuilds the product total from every detail. The
                        // activity is told whether the auxiliary surplus needs refreshing as well.
                        detail.selectDeliverQuantity = number;
                        productExtend.dvyProduct.selectDeliverQuantity = 0;
                        for (DvyProductExtend.DvyProduct.Detail detail1 : productExtend.dvyProduct.details) {
                            productExtend.dvyProduct.selectDeliverQuantity = DoubleUtil.add(productExtend.dvyProduct.selectDeliverQuantity, detail1.selectDeliverQuantity);
                        }
                        activity.updateSurplusText(auxiliaryEnabled);
                    }
                });
                // With the module flag set, something still to ship and no stock, the row shows
                // only the cannot-ship text. The detail is marked notClick, and the auxiliary
                // input is never wired for this bind.
                if (hasModuleFlag && remainQty > 0 && stockQty <= 0) {
                    llQty.setVisibility(View.GONE);
                    llAuxQty.setVisibility(View.GONE);
                    tvAuxUnit.setVisibility(View.GONE);
                    tvCheckCompleted.setVisibility(View.GONE);
                    tvCannotShipped.setVisibility(View.VISIBLE);
                    detail.notClick = true;
                } else {
                    // Wired after the main watcher; the branch then resets the main box to its
                    // normal look.
                    bindAuxQty(detail);

                    llQty.setVisibility(View.VISIBLE);
                    tvCannotShipped.setVisibility(View.GONE);
                    etQty.setBackgroundResource(R.drawable.shape_f1f1f1_round_2dp);
                    etQty.setTextColor(ContextCompat.getColor(etQty.getContext(), R.color.black));
                    // Highlights a stored positive selection that exceeds the stock converted by
                    // unitRatio.
                    if (detail.selectDeliverQuantity > 0 && detail.selectDeliverQuantity > DoubleUtil.divideRound(decimalPlaces, stockQty, unitRatio)) {
                        etQty.setBackgroundResource(R.drawable.shape_ffd7d7_round_2dp);
                        etQty.setTextColor(ContextCompat.getColor(etQty.getContext(), R.color.color_515151));
                    }
                }
            }
        }
    }
}
