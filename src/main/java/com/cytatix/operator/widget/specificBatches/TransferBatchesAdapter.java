/*
 * Lets the user choose quantities per stock batch for a transfer line. Each row shows the batch
 * number, dates and stock, with main and optional auxiliary quantity fields plus step buttons.
 * Every text change goes through updateSku, which writes into the shared sku list and map, and
 * notifyTotals then reports the summed quantities to the TotalsChangeListener. bindSkus must be
 * called before rows are bound, since convert and updateSku read skuMap and skus. Entries are not
 * checked against stock.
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
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public class TransferBatchesAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {

    private TotalsChangeListener totalsListener;
    private List<TransferOrderProduct.TransferBatchSku> skus;
    private LongSparseArray<TransferOrderProduct.TransferBatchSku> skuMap;

    private final Product product;
    private final boolean hasAuxUnit;
    private final boolean hasExpiryDate;
    private final boolean hasBatchNo;

    private NumberKeyboardController keyboard;

    public TransferBatchesAdapter(Product product, NumberKeyboardController keyboard) {
        // The base adapter starts with null data. The batchStatus bits work as elsewhere: bit 4
        // controls dates and bit 2 the batch number.
        super(R.layout.adapter_transfer_batches_item, null);
        this.product = product;
        this.keyboard = keyboard;
        hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(product);
        hasExpiryDate = (product.batchStatus & 4L) != 0;
        hasBatchNo = (product.batchStatus & 2L) != 0;
    }


    /**
     * Stores the caller's list and map themselves, so skus created by updateSku appear in them. No
     * refresh is triggered here, so rows already bound are not rebound.
     */
    public void bindSkus(List<TransferOrderProduct.TransferBatchSku> skus, LongSparseArray<TransferOrderProduct.TransferBatchSku> skuMap) {
        this.skus = skus;
        this.skuMap = skuMap;
    }

    public void acceptSku(TransferOrderProduct.TransferSku sku) {
    }


    /**
     * Receives the sums over all skus after every quantity change.
     */
    public interface TotalsChangeListener {
        void onTotalsChanged(double totalQty, double totalAuxQty);
    }

    /**
     * Scans skus for the batchId, and the first match gets the new main or auxiliary value. A
     * batch with no sku gets a new one that copies the batch number and dates and is added to both
     * list and map. Either way the totals are re-sent, and zero values are stored rather than
     * removed.
     */
    private void updateSku(ProBatchStockEntity item, boolean aux, double num) {
        for (TransferOrderProduct.TransferBatchSku sku : skus) {
            if (sku.batchId == item.batchId) {
                if (!aux) {
                    sku.quantity = num;
                } else {
                    sku.auxiliaryQuantity = num;
                }
                notifyTotals();
                return;
            }
        }

        TransferOrderProduct.TransferBatchSku sku = new TransferOrderProduct.TransferBatchSku();
        sku.batchNo = item.batchNo;
        sku.batchId = item.batchId;
        sku.failureTime = item.failureTime;
        sku.manufactureTime = item.manufactureTime;
        if (!aux) {
            sku.quantity = num;
        } else {
            sku.auxiliaryQuantity = num;
        }
        skus.add(sku);
        skuMap.put(sku.batchId, sku);
        notifyTotals();
    }

    /**
     * Sums every sku with DoubleUtil.add, zero entries included; for example, 1.5 and 2 give 3.5.
     * Nothing is reported without a listener.
     */
    public void notifyTotals() {
        double quantity = 0;
        double auxQuantity = 0;

        for (TransferOrderProduct.TransferBatchSku sku : skus) {
            quantity = DoubleUtil.add(quantity, sku.quantity);
            auxQuantity = DoubleUtil.add(auxQuantity, sku.auxiliaryQuantity);
        }

        if (totalsListener != null) {
            totalsListener.onTotalsChanged(quantity, auxQuantity);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProBatchStockEntity item) {
        int pointNum = CorpDataUtils.getDecimalPlaces();

        String stockText = String.format("%s: %s%s",
                mContext.getString(R.string.stock),
                ProductHelper.formatStock(item.stock, product, pointNum),
                hasAuxUnit ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp(item.auxiliaryStock, pointNum), product.auxiliaryUnitName) : "");
        // A missing batch number or a zero time shows as empty text here.
        String batchNo = TextUtils.isEmpty(item.batchNo) ? "" : item.batchNo;
        String indateTime = item.failureTime == 0L ? "" : DateUtil.formatTime(item.failureTime, "yyyy-MM-dd");
        String productionTime = item.manufactureTime == 0L ? "" : DateUtil.formatTime(item.manufactureTime, "yyyy-MM-dd");

        TextView tvBatchNum = helper.getView(R.id.tv_batch_num);
        TextView tvExpiryDate = helper.getView(R.id.tv_expiry_date);
        TextView tvDateInProduced = helper.getView(R.id.tv_date_in_produced);

        String batchNumText = String.format("%s: %s", mContext.getString(R.string.batch_number), batchNo);
        String expiryDateText = String.format("%s: %s", mContext.getString(R.string.invalid_date), indateTime);
        String dateInProducedText = String.format("%s: %s", mContext.getString(R.string.production), productionTime);

        // The flags never change for an adapter, so views hidden here do not need to be shown
        // again on recycled rows.
        if (hasBatchNo) {
            tvBatchNum.setText(batchNumText);
        } else {
            tvBatchNum.setVisibility(View.GONE);
        }

        if (hasExpiryDate) {
            tvExpiryDate.setText(expiryDateText);
            tvDateInProduced.setText(dateInProducedText);
        } else {
            tvExpiryDate.setVisibility(View.GONE);
            tvDateInProduced.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_stock, stockText);

        // 获取选中
        TransferOrderProduct.TransferBatchSku sku = skuMap.get(item.batchId);


        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivSubduction = helper.getView(R.id.iv_subduction);
        NumberEditTextView etQuantity = helper.getView(R.id.et_product_number);
        NumberEditTextView etAuxQuantity = helper.getView(R.id.et_product_aux_number);

        ViewUtils.setDecimalInputFilter(etQuantity, 8, CorpDataUtils.getDecimalPlaces());
        ViewUtils.setDecimalInputFilter(etAuxQuantity, 8, CorpDataUtils.getDecimalPlaces());

        etQuantity.setSelectAllOnFocus(true);
        etAuxQuantity.setSelectAllOnFocus(true);

        // 绑定数字键盘
        boolean isLegacyIData = DeviceModelUtils.DeviceChecker.isLegacyIDataDevice();
        if (isLegacyIData) {
            ViewUtils.disableSoftInputOnFocus(etQuantity);
            ViewUtils.disableSoftInputOnFocus(etAuxQuantity);
        } else if (keyboard != null) {
            keyboard.bind(etQuantity, etAuxQuantity);
        }

        // Each step button captures this row's field, and the resulting setText runs the watcher
        // and so updateSku.
        ivAdd.setOnClickListener(v -> increaseQty(etQuantity, pointNum, v));
        ivSubduction.setOnClickListener(v -> decreaseQty(etQuantity, pointNum, v));

        // The update watcher is added only after the stored value is written, so binding does not
        // call updateSku. A missing sku shows empty; an existing one shows its quantity even when
        // that is 0.
        etQuantity.clearWatchers();
        etQuantity.setText(sku == null ? "" : NumberFormatUtil.formatHalfUp(sku.quantity, pointNum));
        etQuantity.addTextChangedListener(etQuantity.barcodeWatcher);

        etQuantity.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including clearing, records the parsed value, with no stock or
                // sign check.
                double text = NumberUtils.parseDouble(s.toString());
                updateSku(item, false, text);
            }
        });

        // The auxiliary controls are shown and wired only when there is an auxiliary unit.
        if (hasAuxUnit) {
            ImageView ivAuxAdd = helper.getView(R.id.iv_aux_add);
            ImageView ivAuxSubduction = helper.getView(R.id.iv_aux_subduction);
            TextView tvAuxUnit = helper.getView(R.id.tv_aux_unit);
            LinearLayout llAuxQty = helper.getView(R.id.ll_aux_qty);

            tvAuxUnit.setText(product.auxiliaryUnitName);
            tvAuxUnit.setVisibility(View.VISIBLE);
            llAuxQty.setVisibility(View.VISIBLE);

            ivAuxAdd.setOnClickListener(v -> increaseAuxQty(etAuxQuantity, pointNum, v));
            ivAuxSubduction.setOnClickListener(v -> decreaseAuxQty(etAuxQuantity, pointNum, v));

            etAuxQuantity.clearWatchers();
            etAuxQuantity.setText(sku == null ? "" : NumberFormatUtil.formatHalfUp(sku.auxiliaryQuantity, pointNum));
            etAuxQuantity.addTextChangedListener(etAuxQuantity.barcodeWatcher);
            etAuxQuantity.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    double text = NumberUtils.parseDouble(s.toString());
                    updateSku(item, true, text);
                }
            });
        }
    }

    public void setTotalsListener(TotalsChangeListener listener) {
        this.totalsListener = listener;
    }

    /**
     * Hides the keyboard first, then adds 1 to the parsed text and rewrites it rounded half-up;
     * for example, "2.5" becomes 3.5 at the configured decimals.
     */
    private void increaseQty(NumberEditTextView etQuantity, int pointNum, View view) {
        if (keyboard != null) keyboard.hideKeyboardThenRestore();
        double text = NumberUtils.parseDouble(etQuantity.getText().toString().trim());
        double newQty = DoubleUtil.add(text, 1);
        String formattedString = NumberFormatUtil.formatHalfUp(newQty, pointNum);
        etQuantity.setText(formattedString);
    }

    /**
     * Subtracts 1 but clamps at 0, so "0.5" gives 0 instead of -0.5.
     */
    private void decreaseQty(NumberEditTextView etQuantity, int pointNum, View view) {
        if (keyboard != null) keyboard.hideKeyboardThenRestore();
        double text = NumberUtils.parseDouble(etQuantity.getText().toString().trim());
        double newQty = DoubleUtil.subtract(text, 1);
        newQty = newQty < 0 ? 0 : newQty;
        String formattedString = NumberFormatUtil.formatHalfUp(newQty, pointNum);
        etQuantity.setText(formattedString);
    }

    /**
     * Same stepping as increaseQty, applied to the auxiliary field.
     */
    private void increaseAuxQty(NumberEditTextView etAuxQuantity, int pointNum, View view) {
        if (keyboard != null) keyboard.hideKeyboardThenRestore();
        double text = NumberUtils.parseDouble(etAuxQuantity.getText().toString().trim());
        double newQty = DoubleUtil.add(text, 1);
        String formattedString = NumberFormatUtil.formatHalfUp(newQty, pointNum);
        etAuxQuantity.setText(formattedString);
    }

    /**
     * Auxiliary counterpart of decreaseQty, also clamped at 0.
     */
    private void decreaseAuxQty(NumberEditTextView etAuxQuantity, int pointNum, View view) {
        if (keyboard != null) keyboard.hideKeyboardThenRestore();
        double text = NumberUtils.parseDouble(etAuxQuantity.getText().toString().trim());
        double newQty = DoubleUtil.subtract(text, 1);
        newQty = newQty < 0 ? 0 : newQty;
        String formattedString = NumberFormatUtil.formatHalfUp(newQty, pointNum);
        etAuxQuantity.setText(formattedString);
    }
}
