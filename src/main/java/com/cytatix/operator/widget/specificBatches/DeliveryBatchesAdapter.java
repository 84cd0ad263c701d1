/*
 * Lists a product's stock batches for one delivery line and lets the operator enter a main-unit
 * and, optionally, an auxiliary-unit quantity per batch. Entries live in the selectedBatches list
 * and the batch-id map handed in by setBatchData; each edit updates the matching SkuBatchs or adds
 * a new one to both. Every edit is checked for sign against the should-deliver quantity, then
 * against batch stock when the corporation flag is on, then the summed totals against what is left
 * to deliver; totals that pass go to the OnTotalsChangeListener. setDetail and setBatchData must
 * run before rows are bound, since convert and the checks read those fields without null checks.
 */
package com.cytatix.operator.widget.specificBatches;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.DvyProductExtend.DvyProduct.Detail;
import com.cytatix.operator.pojo.DvyProductExtend.DvyProduct.SkuBatchs;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.InputTextWatcher;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public class DeliveryBatchesAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {

    private final Product product;
    private final boolean showBatchNo;
    private final boolean showDates;
    /**
     * Not final because setDetail may switch it off; its value at bind time decides whether the
     * auxiliary row is shown.
     */
    private boolean hasAuxUnit;
    /**
     * Multiplies a main-unit quantity before it is compared with the batch stock in
     * updateBatchQuantity.
     */
    private double conversionRate;
    private Detail detail = null;
    private List<SkuBatchs> selectedBatches;
    /**
     * Lets convert refill a recycled row from earlier input; it must hold the same SkuBatchs
     * objects as selectedBatches, which updateBatchQuantity keeps by adding to both.
     */
    private LongSparseArray<SkuBatchs> batchMap;
    private OnTotalsChangeListener changeListener;
    private boolean stockLimited;
    private NumberKeyboardController numberKeyboard;

    public interface OnTotalsChangeListener {
        void onTotalsChanged(double totalQty, double totalAuxQty);
    }

    public DeliveryBatchesAdapter(Product product, double conversionRate) {
        super(R.layout.adapter_delivery_batches_item, null);
        this.product = product;
        this.conversionRate = conversionRate;
        hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(product);
        // Bits of batchStatus pick the shown fields, e.g. batchStatus 6 shows dates and batch
        // number, 2 shows only the batch number.
        showDates = (product.batchStatus & 0x4) != 0;
        showBatchNo = (product.batchStatus & 0x2) != 0;
        // Bit 8 of the module flag turns on the per-batch stock check in updateBatchQuantity.
        stockLimited = (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSetting().getModuleFlag() & 8) !=
                0;
    }

    @Override protected void convert(@NonNull BaseViewHolder helper, ProBatchStockEntity item) {
        // Used for stock text, prefilled quantities and the plus and minus steps of this row.
        final int dec = CorpDataUtils.getDecimalPlaces();
        String stock = String.format("%s: %s", mContext.getString(R.string.stock),
                ProductHelper.formatStock(item.stock, product, dec));
        // The auxiliary stock is appended in parentheses right after the main stock text, followed
        // by the auxiliary unit name.
        if (hasAuxUnit) {
            String auxStock = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(item.auxiliaryStock, dec), product.auxiliaryUnitName);
            stock += auxStock;
        }

        String strBatchNo = item.batchNo;
        if (TextUtils.isEmpty(strBatchNo)) {
            strBatchNo = "";
        }
        long failureTime = item.failureTime;
        // A time of 0 means unset and leaves only the label.
        String strFailTime = failureTime == 0 ? "" : DateUtil.formatTime(failureTime, "yyyy-MM-dd");

        long manufactureTime = item.manufactureTime;
        String strManufactureTime = manufactureTime == 0 ? "" : DateUtil.formatTime(manufactureTime, "yyyy-MM-dd");

        TextView tvBatchNum = helper.getView(R.id.tv_batch_num);
        TextView tvExpiryDate = helper.getView(R.id.tv_expiry_date);
        TextView tvProductDate = helper.getView(R.id.tv_date_in_produced);
        String strBatchNo1 = String.format("%s:%s", mContext.getString(R.string.batch_number), strBatchNo);
        String strValid = String.format("%s:%s", mContext.getString(R.string.invalid_date), strFailTime);
        String strProduction = String.format("%s:%s", mContext.getString(R.string.production), strManufactureTime);
        if (showBatchNo) {
            // 批次号
            tvBatchNum.setText(strBatchNo1);
        } else {
            // Both flags are final, so every row takes the same branch and a recycled view never
            // needs to be made visible again.
            tvBatchNum.setVisibility(View.GONE);
        }

        if (showDates) {
            // 失效日期
            tvExpiryDate.setText(strValid);
            // 生产日期
            tvProductDate.setText(strProduction);
        } else {
            tvExpiryDate.setVisibility(View.GONE);
            tvProductDate.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_stock, stock);

        // A batch with earlier input is found here, so its quantities reappear when its view is
        // rebound.
        SkuBatchs skuBatch = batchMap.get(item.batchId);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivSubduction = helper.getView(R.id.iv_subduction);
        NumberEditTextView etProductNumber = helper.getView(R.id.et_product_number);
        NumberEditTextView etProductAuxNumber = helper.getView(R.id.et_product_aux_number);
        ViewUtils.setDecimalInputFilter(etProductNumber, 8, CorpDataUtils.getDecimalPlaces());
        ViewUtils.setDecimalInputFilter(etProductAuxNumber, 8, CorpDataUtils.getDecimalPlaces());
        etProductNumber.setSelectAllOnFocus(true);
        etProductAuxNumber.setSelectAllOnFocus(true);

        // Legacy devices get no soft keyboard on these editors; elsewhere the custom number
        // keyboard is bound to both editors when one has been set.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etProductNumber);
            ViewUtils.disableSoftInputOnFocus(etProductAuxNumber);
        } else if (numberKeyboard != null) {
            numberKeyboard.bind(etProductNumber, etProductAuxNumber);
        }

        ivAdd.setOnClickListener(v -> onAddClick(etProductNumber, dec, v));

        ivSubduction.setOnClickListener(v -> onSubtractClick(etProductNumber, dec, v));
        // Old watchers are cleared before the prefill so setText neither writes into the batch a
        // recycled view showed before nor triggers validation; the watchers are added again only
        // after the text is set.
        etProductNumber.clearWatchers();
        String text = "";
        if (null != skuBatch) {
            double qty = skuBatch.selectDeliverQuantity;
            // A stored zero is shown as empty text.
            if (qty != 0) {
                text = NumberFormatUtil.formatHalfUp(qty, dec);
            }
        }
        etProductNumber.setText(text);
        etProductNumber.addTextChangedListener(etProductNumber.barcodeWatcher);
        etProductNumber.addTextChangedListener(new InputTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change is parsed and validated; rejected input is cleared or restored by
                // the check, which fires this watcher again.
                updateBatchQuantity(item, false, NumberUtils.parseDouble(s.toString()), etProductNumber);
            }
        });

        if (hasAuxUnit) {
            ImageView ivAuxSubduction = helper.getView(R.id.iv_aux_subduction);
            ImageView ivAuxAdd = helper.getView(R.id.iv_aux_add);
            TextView tvAuxUnit = helper.getView(R.id.tv_aux_unit);
            LinearLayout llAuxQty = helper.getView(R.id.ll_aux_qty);
            tvAuxUnit.setText(product.auxiliaryUnitName);
            tvAuxUnit.setVisibility(View.VISIBLE);
            llAuxQty.setVisibility(View.VISIBLE);
            ivAuxAdd.setOnClickListener(v -> onAuxAddClick(etProductAuxNumber, dec, v));

            ivAuxSubduction.setOnClickListener(v -> onAuxSubtractClick(etProductAuxNumber, dec, v));
            etProductAuxNumber.clearWatchers();
            String auxText = "";
            if (null != skuBatch) {
                double qty = skuBatch.selectDeliverAuxiliaryQuantity;
                if (qty != 0) {
                    auxText = NumberFormatUtil.formatHalfUp(qty, dec);
                }
            }
            etProductAuxNumber.setText(auxText);
            etProductAuxNumber.addTextChangedListener(etProductAuxNumber.barcodeWatcher);
            etProductAuxNumber.addTextChangedListener(new InputTextWatcher() {
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateBatchQuantity(item, true, NumberUtils.parseDouble(s.toString()), etProductAuxNumber);
                }
            });
        }
    }

    /**
     * The keyboard is closed first; the new text, e.g. "2" becoming 3 formatted to dec places,
     * fires the text watcher, so the step goes through the same checks as typed input.
     */
    private void onAddClick(NumberEditTextView editTextView, int dec, View v) {
        dismissKeyboard();
        String s = editTextView.getText().toString().trim();
        double value = NumberUtils.parseDouble(s);
        editTextView.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.add(value, 1), dec));
    }

    /**
     * Stepping below zero is rejected by the sign check when the should-deliver quantity is zero
     * or more.
     */
    private void onSubtractClick(NumberEditTextView editTextView, int dec, View v) {
        dismissKeyboard();
        String s = editTextView.getText().toString().trim();
        double value = NumberUtils.parseDouble(s);
        editTextView.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(value, 1), dec));
    }

    private void onAuxAddClick(NumberEditTextView editTextView, int dec, View v) {
        dismissKeyboard();
        String s = editTextView.getText().toString().trim();
        double value = NumberUtils.parseDouble(s);
        editTextView.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.add(value, 1), dec));
    }

    private void onAuxSubtractClick(NumberEditTextView editTextView, int dec, View v) {
        dismissKeyboard();
        String s = editTextView.getText().toString().trim();
        double value = NumberUtils.parseDouble(s);
        editTextView.setText(NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(value, 1), dec));
    }

    private void updateBatchQuantity(ProBatchStockEntity stock, boolean isAuxNumber,
            double number, NumberEditTextView editTextView) {
        // A should-deliver quantity of 0 or more rejects negatives; a negative one, as in a
        // return, rejects positives. Zero passes both.
        if (detail.shouldDeliverQuantity >= 0) {
            if (number < 0) {
                ToastUtils.showShortToastRes(R.string.delivery_input);
                editTextView.setText("");
                return;
            }
        } else if (number > 0) {
            ToastUtils.showShortToastRes(R.string.delivery_input1);
            editTextView.setText("");
            return;
        }
        //需要校验库存是否足够
        if (stockLimited && (isAuxNumber ? number > stock.auxiliaryStock : DoubleUtil.multiply(number, conversionRate) > stock.stock)) {
            ToastUtils.showShortToastRes(R.string.delivery_error_hint1);
            editTextView.setText("");
            return;
        }
        // An existing entry is changed in place and its old value kept, so a failed total check
        // can put it back; a zero input is passed as empty so the check leaves the editor alone.
        for (SkuBatchs batch : selectedBatches) {
            if (batch.batchId == stock.batchId) {
                double old;
                if (!isAuxNumber) {
                    old = batch.selectDeliverQuantity;
                    batch.selectDeliverQuantity = number;
                } else {
                    old = batch.selectDeliverAuxiliaryQuantity;
                    batch.selectDeliverAuxiliaryQuantity = number;
                }
                validateDeliverTotals(editTextView, number == 0, old);
                return;
            }
        }

        // The first input for a batch creates an entry that copies the batch's identity and dates
        // and is added to both the list and the map, so convert finds it on rebinding.
        SkuBatchs item = new SkuBatchs();
        item.batchNo = stock.batchNo;
        item.batchId = stock.batchId;
        item.skuId = detail.skuId;
        item.failureTime = stock.failureTime;
        item.manufactureTime = stock.manufactureTime;
        if (!isAuxNumber) {
            item.selectDeliverQuantity = number;
        } else {
            item.selectDeliverAuxiliaryQuantity = number;
        }
        selectedBatches.add(item);
        batchMap.put(item.batchId, item);
        // With no old value, a failed total check clears the editor.
        recalculateTotals(editTextView);
    }

    private void dismissKeyboard() {
        if (numberKeyboard != null) {
            numberKeyboard.hideKeyboardThenRestore();
        }
    }

    public void setNumberKeyboard(NumberKeyboardController numberKeyboard) {
        this.numberKeyboard = numberKeyboard;
    }

    public void setChangeListener(OnTotalsChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * hasAuxUnit is only ever switched off here, so a line with no auxiliary quantity due hides
     * the auxiliary input for every row bound afterwards.
     */
    public void setDetail(Detail data) {
        this.detail = data;
        //应发辅助数量为0时不需要辅助单位输入
        if (detail.shouldDeliverAuxiliaryQuantity == 0) {
            hasAuxUnit = false;
        }
    }

    public void setBatchData(List<SkuBatchs> selectedBatches, LongSparseArray<SkuBatchs> batchMap) {
        this.selectedBatches = selectedBatches;
        this.batchMap = batchMap;
    }

    /**
     * With a null editor the totals are checked and reported without touching any input.
     */
    public void recalculateTotals(NumberEditTextView editTextView) {
        validateDeliverTotals(editTextView, false, 0);
    }

    public void validateDeliverTotals(NumberEditTextView editTextView, boolean isInputEmpty, double oldNumber) {
        double qty = 0, auxQty = 0;
        // Sums over all selected batches, not only the one just edited.
        for (SkuBatchs batch : selectedBatches) {
            qty = DoubleUtil.add(qty, batch.selectDeliverQuantity);
            auxQty = DoubleUtil.add(auxQty, batch.selectDeliverAuxiliaryQuantity);
        }

        // What is left equals the should-deliver quantity minus the already delivered quantity
        // minus this selection, e.g. 10 − 4 − 7 = −1, which fails for a positive should-deliver
        // quantity.
        double diffNumber = detail.shouldDeliverQuantity - detail.realDeliverQuantity;
        diffNumber = DoubleUtil.subtract(diffNumber, qty);
        double diffAux = detail.shouldDeliverAuxiliaryQuantity - detail.realDeliverAuxiliaryQuantity;
        diffAux = DoubleUtil.subtract(diffAux, auxQty);

        //应发数量大于0时，剩余数量不能小于0
        if (detail.shouldDeliverQuantity > 0 && (diffAux < 0 || diffNumber < 0)
                //应发数量小于0时，剩余数量不能大于0
                || detail.shouldDeliverQuantity < 0 && (diffAux > 0 || diffNumber > 0)) {

            ToastUtils.showShortToastRes(detail.shouldDeliverQuantity > 0 ? R.string.delivery_input2 :
                    R.string.delivery_input3);
            // The restored text fires the row's watcher, which writes the old value back into the
            // batch and checks again.
            if (editTextView != null && !isInputEmpty) {
                if (oldNumber == 0) {
                    editTextView.setText("");
                } else {
                    editTextView.setText(NumberFormatUtil.formatHalfUp(oldNumber, CorpDataUtils.getDecimalPlaces()));
                    // 将光标移动到末尾
                    ViewUtils.focusAndMoveCursorToEnd(editTextView);
                }
            }
        } else {
            // The listener hears only totals that passed the check.
            if (changeListener != null) {
                changeListener.onTotalsChanged(qty, auxQty);
            }
        }
    }
}
