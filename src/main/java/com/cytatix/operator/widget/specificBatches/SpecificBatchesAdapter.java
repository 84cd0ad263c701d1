/*
 * Lets the user split an order line's quantity across stock batches, or shows the batches
 * read-only. Each row binds one stock batch. A typed main or auxiliary quantity is checked against
 * the line's open amount and the batch stock, then written by updateBatchQuantity into the shared
 * batch-detail list and map, which also notifies the QuantityChangeListener. bindAllocation must
 * run before rows are bound or edited, because convert and the watchers read detail, unit and
 * batchDetailMap. When an empty field gains focus, FocusFillListener fills in the smaller of the
 * batch's available stock and the amount still open.
 */
package com.cytatix.operator.widget.specificBatches;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public class SpecificBatchesAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {

    private final boolean hasAuxUnit;

    /**
     * Holds the allocated batch details. It is kept in step with batchDetailMap, which indexes the
     * same entries by batchId so a row can find its allocation without scanning.
     */
    public List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails;
    public LongSparseArray<SaleOrderData.SaleProductBatchDetailEntity> batchDetailMap;
    private final Product product;
    private NumberKeyboardController keyboard;
    private QuantityChangeListener quantityListener;

    /**
     * Fixed in the constructor: it picks the layout and, in convert, whether a row shows a
     * BatchDateView summary or the editable quantity fields.
     */
    private final boolean readOnly;

    private final boolean hasExpiryDate;
    private final boolean hasBatchNo;
    private final boolean showAvailable;
    /**
     * When false, a positive line quantity may not take more from a batch than that batch's stock.
     */
    private final boolean allowNegativeStock;

    /**
     * The order line being allocated; its quantities are the targets that the watchers and
     * FocusFillListener compare against.
     */
    private SaleOrderData.Detail detail;
    private Product.Unit unit;

    /**
     * Baselines set through setOriginalQuantity. The gap detail.quantity minus originalQuantity is
     * the open amount used by the watchers and by the focus fill.
     */
    private double originalQuantity;
    private double originalAuxQuantity;

    public interface QuantityChangeListener {
        void onQuantityChanged();
    }

    public SpecificBatchesAdapter(boolean readOnly, Product product) {
        // Read-only and editable rows use different layouts, so the mode is fixed for each
        // adapter.
        super(readOnly ? R.layout.adapter_specific_batches_read_item : R.layout.adapter_specific_batches_item);
        this.product = product;
        this.readOnly = readOnly;
        hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(product);
        // Bit 4 of batchStatus decides whether expiry and production dates are shown; bit 2
        // decides whether the batch number is shown.
        hasExpiryDate = (product.batchStatus & 4L) != 0;
        hasBatchNo = (product.batchStatus & 2L) != 0;
        // Switches editable rows between available and real stock, both in the label and in
        // getAvailableStock.
        showAvailable = KpApp.getAppComponent().getModuleChecker().isAvailableStockFlag1Set();
        // Result of a permission check; when true, the stock ceiling in both quantity watchers is
        // skipped.
        allowNegativeStock = AuthorityUtils.canOrder(1024L);
    }

    /**
     * Stores the caller's list and map objects themselves, so entries that updateBatchQuantity
     * adds also appear in the caller's collections. It then rebinds every row.
     */
    public void bindAllocation(SaleOrderData.Detail detail, Product.Unit unit, List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails,
                               LongSparseArray<SaleOrderData.SaleProductBatchDetailEntity> batchDetailMap) {
        this.detail = detail;
        this.unit = unit;
        this.batchDetails = batchDetails;
        this.batchDetailMap = batchDetailMap;
        notifyDataSetChanged();
    }

    public void setKeyboard(NumberKeyboardController keyboard) {
        this.keyboard = keyboard;
    }


    public void setQuantityListener(QuantityChangeListener listener) {
        this.quantityListener = listener;
    }

    /**
     * Until this is called both baselines are 0, so the open amount equals the full line quantity.
     */
    public void setOriginalQuantity(double originalQuantity, double originalAuxQuantity) {
        this.originalQuantity = originalQuantity;
        this.originalAuxQuantity = originalAuxQuantity;
    }

    /**
     * Finds the batch's allocation by batchId. On the first entry it creates one, copying the
     * batch number and dates, and adds it to both the list and the map so the two stay in step.
     * Only the main or the auxiliary quantity is overwritten; the other keeps its value. A zero is
     * stored too, so clearing a field leaves an entry holding 0 rather than removing it.
     */
    private void updateBatchQuantity(boolean aux, double num, ProBatchStockEntity batch) {
        SaleOrderData.SaleProductBatchDetailEntity entity = batchDetailMap.get(batch.batchId);
        if (entity == null) {
            entity = new SaleOrderData.SaleProductBatchDetailEntity();
            entity.batchId = batch.batchId;
            entity.batchNo = batch.batchNo;
            entity.failureTime = batch.failureTime;
            entity.manufactureTime = batch.manufactureTime;
            batchDetails.add(entity);
            batchDetailMap.put(batch.batchId, entity);
        }
        if (!aux) {
            entity.quantity = num;
        } else {
            entity.auxiliaryQuantity = num;
        }
        if (quantityListener != null) {
            quantityListener.onQuantityChanged();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProBatchStockEntity item) {
        int pointNum = CorpDataUtils.getDecimalPlaces();
        // Read-only rows label the raw stock with a colon and a space. Editable rows pick the
        // available or real label, followed by a colon with no space, and use
        // getAvailableStock(showAvailable). With an auxiliary unit, the auxiliary stock and unit
        // name are appended in brackets.
        String stockText = String.format("%s%s%s", readOnly ? mContext.getString(R.string.now_stock) + ": " : (showAvailable ? mContext.getString(R.string.available) : mContext.getString(R.string.reality)) + ":",
                ProductHelper.formatStock(readOnly ? item.stock : item.getAvailableStock(showAvailable), product, pointNum),
                hasAuxUnit ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp(readOnly ? item.auxiliaryStock : item.getAvailableAuxStock(showAvailable), pointNum), product.auxiliaryUnitName) : "");
        // A missing batch number or a zero time is shown as "-".
        String batchNo = TextUtils.isEmpty(item.batchNo) ? "-" : item.batchNo;
        String indate_time = item.failureTime == 0L ? "-" : DateUtil.formatTime(item.failureTime, "yyyy-MM-dd");
        String production_time = item.manufactureTime == 0L ? "-" : DateUtil.formatTime(item.manufactureTime, "yyyy-MM-dd");

        if (readOnly) {
            // The BatchDateView gets dates and the batch number only for the flags that are set;
            // when neither flag is set, the state below still resolves to 2.
            BatchDateView bdBatchDate = helper.getView(R.id.bd_batch_date);
            if (hasExpiryDate) {
                bdBatchDate.setExpiryDateMillis(item.failureTime);
                bdBatchDate.setProducedDateMillis(item.manufactureTime);
            }

            if (hasBatchNo) {
                bdBatchDate.setBatchNum(item.batchNo);
            }

            // 0: dates and batch number, 1: dates only, 2: batch number only
            bdBatchDate.setState(hasExpiryDate && hasBatchNo ? 0 : hasExpiryDate ? 1 : 2);
            bdBatchDate.setMoreText(stockText);
        } else {
            TextView tvBatchNum = helper.getView(R.id.tv_batch_num);
            TextView tvExpiryDate = helper.getView(R.id.tv_expiry_date);
            TextView tvDateInProduced = helper.getView(R.id.tv_date_in_produced);

            String batchNumText = String.format("%s:%s", mContext.getString(R.string.batch_number), batchNo);
            String expiryDateText = String.format("%s:%s", mContext.getString(R.string.invalid_date), indate_time);
            String dateInProducedText = String.format("%s:%s", mContext.getString(R.string.production), production_time);
            helper.setText(R.id.tv_stock, stockText);

            if (hasExpiryDate) {
                // The expiry date is highlighted in red inside its label.
                tvExpiryDate.setText(ViewUtils.highlightKeywordWithColor(expiryDateText, indate_time, R.color.kpRed));
                tvDateInProduced.setText(dateInProducedText);
            } else {
                tvExpiryDate.setVisibility(View.GONE);
                tvDateInProduced.setVisibility(View.GONE);
            }

            if (hasBatchNo) {
                tvBatchNum.setText(ViewUtils.highlightKeyword(batchNumText, batchNo));
            } else {
                tvBatchNum.setVisibility(View.GONE);
            }

            // Without a batch number, the batch-number line is reused: it shows the production
            // date, and the third line shows the highlighted expiry date, so the dates move up one
            // slot. If dates are also off, that third line stays hidden.
            if (!hasBatchNo) {
                tvExpiryDate.setVisibility(View.GONE);
                tvBatchNum.setVisibility(View.VISIBLE);
                tvBatchNum.setText(dateInProducedText);
                tvDateInProduced.setText(ViewUtils.highlightKeywordWithColor(expiryDateText, indate_time, R.color.kpRed));
            }

            NumberEditTextView etQty = helper.getView(R.id.et_qty);
            NumberEditTextView etAux = helper.getView(R.id.et_aux);
            etQty.setSelectAllOnFocus(true);
            etAux.setSelectAllOnFocus(true);
            // The new watchers are added only after the stored quantity is written, so binding a
            // row does not itself call updateBatchQuantity.
            etQty.clearWatchers();
            etAux.clearWatchers();

            SaleOrderData.SaleProductBatchDetailEntity batchDetail = batchDetailMap.get(item.batchId);
            if (batchDetail != null) {
                double quantity = batchDetail.quantity;
                // A stored 0 is shown as an empty field, not as "0".
                etQty.setText(quantity == 0 ? "" : NumberFormatUtil.formatHalfUp(quantity, CorpDataUtils.getDecimalPlaces()));
                if (hasAuxUnit) {
                    double auxiliaryQuantity = batchDetail.auxiliaryQuantity;
                    etAux.setText(auxiliaryQuantity == 0 ? "" : NumberFormatUtil.formatHalfUp(auxiliaryQuantity, CorpDataUtils.getDecimalPlaces()));
                }
            } else {
                // With no allocation yet, both fields are cleared so a recycled row shows none of
                // the previous batch's values.
                etQty.setText("");
                etAux.setText("");
            }

            FocusFillListener focusFillListener = new FocusFillListener();
            // Legacy iData devices suppress the soft keyboard and use the focus listener directly.
            // Otherwise a supplied keyboard controller binds both fields and takes the listener;
            // without a controller, the listener goes straight onto the fields.
            if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
                ViewUtils.disableSoftInputOnFocus(etQty);
                ViewUtils.disableSoftInputOnFocus(etAux);
                etQty.setOnFocusChangeListener(focusFillListener);
                etAux.setOnFocusChangeListener(focusFillListener);
            } else if (keyboard != null) {
                keyboard.bind(etQty, etAux);
                keyboard.setFocusChangeListener(focusFillListener);
            } else {
                etQty.setOnFocusChangeListener(focusFillListener);
                etAux.setOnFocusChangeListener(focusFillListener);
            }

            // FocusFillListener reads this tag to look up the row's batch in getData().
            etQty.setTag(helper.getAdapterPosition());
            etAux.setTag(helper.getAdapterPosition());

            ViewUtils.setDecimalInputFilter(etQty, 8, CorpDataUtils.getDecimalPlaces());
            etQty.addTextChangedListener(etQty.barcodeWatcher);
            etQty.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    double parseQty = NumberUtils.parseDouble(s.toString());
                    if (parseQty != 0) {
                        SaleOrderData.SaleProductBatchDetailEntity batchDetail = batchDetailMap.get(item.batchId);
                        double quantity = batchDetail == null ? 0 : batchDetail.quantity;
                        double change = detail.quantity - originalQuantity;
                        double total = change + quantity;
                        double round = DoubleUtil.round(total, CorpDataUtils.getDecimalPlaces());
                        // correct is true when the entry must be rejected.
                        boolean correct = detail.quantity == 0 || (Math.abs(round) < 0) ||
                                detail.quantity > 0 && round < parseQty ||
                                detail.quantity < 0 && round > parseQty;
                        if (correct) {
                            ToastUtils.showShortToastRes(R.string.allocation_batch_qty_error);
                            // Clearing the field fires this watcher again with the emptied text.
                            etQty.setText("");
                            return;
                        }
                        // The batch stock is divided by the unit ratio so it compares in the
                        // line's unit. For example, stock 12 at ratio 3 allows at most 4 when
                        // negative stock is not permitted. Only positive lines get this check.
                        double quantity1 = DoubleUtil.divide(item.stock, unit.unitRatio);
                        if (!allowNegativeStock && detail.quantity > 0 && (quantity1 < parseQty)) {
                            ToastUtils.showShortToastRes(R.string.allocation_batch_qty_error1);
                            etQty.setText("");
                            return;
                        }
                    }
                    updateBatchQuantity(false, parseQty, item);
                }
            });

            // The auxiliary field is made visible and given watchers only here.
            if (hasAuxUnit) {
                etAux.setVisibility(View.VISIBLE);
                ViewUtils.setDecimalInputFilter(etAux, 8, CorpDataUtils.getDecimalPlaces());

                // One warning watcher is shared by both fields, so an edit to either one re-checks
                // the sign pair.
                AuxSignWarningWatcher warningWatcher = new AuxSignWarningWatcher(etQty, etAux);
                etQty.addTextChangedListener(warningWatcher);
                etAux.addTextChangedListener(warningWatcher);
                etAux.addTextChangedListener(etAux.barcodeWatcher);
                etAux.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Applies the same limit check using the auxiliary line quantity and
                        // baseline. The stock ceiling compares the batch's auxiliary stock
                        // directly, with no unit-ratio division.
                        double parseQty = NumberUtils.parseDouble(s.toString());
                        if (parseQty != 0) {
                            SaleOrderData.SaleProductBatchDetailEntity batchDetail = batchDetailMap.get(item.batchId);
                            double auxiliaryQuantity = batchDetail == null ? 0 : batchDetail.auxiliaryQuantity;
                            double change = detail.auxiliaryQuantity - originalAuxQuantity;
                            double total = change + auxiliaryQuantity;
                            double round = DoubleUtil.round(total, CorpDataUtils.getDecimalPlaces());
                            boolean correct = detail.auxiliaryQuantity == 0 || (Math.abs(round) < 0) ||
                                    detail.auxiliaryQuantity > 0 && round < parseQty ||
                                    detail.auxiliaryQuantity < 0 && round > parseQty;
                            if (correct) {
                                ToastUtils.showShortToastRes(R.string.allocation_batch_qty_error);
                                etAux.setText("");
                                return;
                            }
                            boolean error = !allowNegativeStock && detail.auxiliaryQuantity > 0 && (item.auxiliaryStock < parseQty);
                            if (error) {
                                ToastUtils.showShortToastRes(R.string.allocation_batch_qty_error1);
                                etAux.setText("");
                                return;
                            }
                        }
                        updateBatchQuantity(true, parseQty, item);
                    }
                });
            }
        }
    }

    private class FocusFillListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The tag set in convert holds the adapter position; the cast needs that tag to be
            // present.
            int position = (int) v.getTag();
            ProBatchStockEntity proBatchStockEntity = getData().get(position);
            NumberEditTextView etView = (NumberEditTextView) v;
            if (v.getId() == R.id.et_qty) {
                if (hasFocus) {
                    double qty = NumberUtils.parseDouble(etView.getText().toString());
                    if (qty == 0) {
                        // Nothing is filled when the gap is zero or has the opposite sign to the
                        // line.
                        double diff = detail.quantity - originalQuantity;
                        if (detail.quantity > 0 && diff > 0
                                || detail.quantity < 0 && diff < 0) {
                            double numDouble = Math.min(DoubleUtil.divide(proBatchStockEntity.getAvailableStock(showAvailable), unit.unitRatio), diff);
                            String num = numDouble == 0 ? "" : NumberFormatUtil.formatHalfUp(numDouble, CorpDataUtils.getDecimalPlaces());
                            // Setting the text fires the quantity watchers, so the filled value is
                            // checked and recorded like typed input.
                            etView.setText(num);
                            etView.selectAll();
                        }
                    }
                }
            } else if (v.getId() == R.id.et_aux) {
                if (hasFocus) {
                    double qty = NumberUtils.parseDouble(etView.getText().toString());
                    if (qty == 0) {
                        double diff = detail.auxiliaryQuantity - originalAuxQuantity;
                        if (detail.auxiliaryQuantity > 0 && diff > 0
                                || detail.auxiliaryQuantity < 0 && diff < 0) {
                            // The auxiliary fill uses the batch's available auxiliary stock with
                            // no ratio division.
                            double numDouble = Math.min(proBatchStockEntity.getAvailableAuxStock(showAvailable), diff);
                            // A computed 0 leaves the field empty.
                            String num = numDouble == 0 ? "" : NumberFormatUtil.formatHalfUp(numDouble, CorpDataUtils.getDecimalPlaces());
                            etView.setText(num);
                            etView.selectAll();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a warning, without changing either field, when the main and auxiliary entries have
     * opposite signs, such as 5 and -2. A zero on either side never warns.
     */
    private class AuxSignWarningWatcher extends SimpleTextWatcher {
        NumberEditTextView qtyView;
        NumberEditTextView auxView;

        public AuxSignWarningWatcher(NumberEditTextView qtyView, NumberEditTextView auxView) {
            this.qtyView = qtyView;
            this.auxView = auxView;
        }

        /**
         * A missing view reads as 0.
         */
        private double readAuxValue() {
            if (auxView == null) {
                return 0;
            }

            return NumberUtils.parseDouble(auxView.getText().toString());
        }

        private double readQtyValue() {
            if (qtyView == null) {
                return 0;
            }

            return NumberUtils.parseDouble(qtyView.getText().toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);

            double qtyValue = readQtyValue();
            double auxValue = readAuxValue();

            if ((qtyValue > 0 && auxValue < 0) || (qtyValue < 0 && auxValue > 0)) {
                ToastUtils.showShortToastRes(com.jxccp.ui.R.string.input_aux_qty_hint);
            }
        }
    }
}
