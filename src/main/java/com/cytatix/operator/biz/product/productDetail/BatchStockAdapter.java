/*
 * Binds one list row per product batch, showing the batch number, expiry and production dates, and
 * the batch stock as text, plus an edit icon whose visibility follows the editable flag. Units,
 * auxiliary unit name, precision, edit type and editable are fixed for each adapter instance. Edit
 * clicks go to the hosting context with editType and the row's current adapter position.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

import java.util.List;

public class BatchStockAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {

    private final List<Product.Unit> units;
    private final String auxiliaryUnitName;
    private final int precision;
    private final int editType;
    private final boolean editable;

    public BatchStockAdapter(int layoutResId,
                             @Nullable List<ProBatchStockEntity> data,
                             List<Product.Unit> units,
                             String auxiliaryUnitName,
                             int precision,
                             int editType,
                             boolean editable) {
        super(layoutResId, data);
        this.units = units;
        this.auxiliaryUnitName = auxiliaryUnitName;
        this.editType = editType;
        this.precision = precision;
        this.editable = editable;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, ProBatchStockEntity item) {
        BatchDateView batchDateView = helper.getView(R.id.batchDateView);
        // precision configures only the date view; the stock text below is rounded with
        // CorpDataUtils.getDecimalPlaces instead.
        batchDateView.setState(precision);
        batchDateView.setMoreVisible(false);
        batchDateView.setBatchNum(item.batchNo);
        batchDateView.setExpiryDateMillis(item.failureTime);
        batchDateView.setProducedDateMillis(item.manufactureTime);
        // With no auxiliary unit the text is the stock label plus the stock split across units.
        // Otherwise the auxiliary stock, rounded half-up to the corporation's decimal places, and
        // the auxiliary unit name are appended in parentheses.
        helper.setText(R.id.tv_batch, TextUtils.isEmpty(auxiliaryUnitName) ?
                mContext.getString(R.string.stock1) + ProductHelper.formatStockByUnits(item.stock, units, CorpDataUtils.getDecimalPlaces()) :
                mContext.getString(R.string.stock1) + ProductHelper.formatStockByUnits(item.stock, units, CorpDataUtils.getDecimalPlaces())
                        + "(" + NumberFormatUtil.formatHalfUp(Double.valueOf(item.auxiliaryStock), CorpDataUtils.getDecimalPlaces()) + auxiliaryUnitName + ")");
        helper.setGone(R.id.iv_edit_batch, editable);
        // The listener is reattached on every bind, so a recycled row reports the row it currently
        // shows.
        helper.getView(R.id.iv_edit_batch).setOnClickListener((v) -> onEditClicked(helper, v));
    }

    /**
     * The position is read at click time, not at bind time, and can be RecyclerView.NO_POSITION
     * while the row is being removed. The cast throws ClassCastException if mContext does not
     * implement OnBatchEditListener.
     */
    private void onEditClicked(BaseViewHolder helper, View v) {
        ((OnBatchEditListener) mContext).onEditBatch(editType, helper.getAdapterPosition());
    }

    public interface OnBatchEditListener {
        void onEditBatch(int type, int position);
    }
}
