/*
 * Binds each batch of an order row into a BatchDateView. It sets the quantity text, the batch type
 * chosen by the order page, the batch number, and the expiry and production times.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

import java.util.List;

/**
 * 订单明细批次
 */
public class OrderProductDetailBatchAdapter extends BaseQuickAdapter<SaleOrderData.SaleProductBatchDetailEntity, BaseViewHolder> {


    /**
     * Passed to BatchDateView.setState; the order page computes it as 0, 1 or 2 from the product's
     * batchStatus bits.
     */
    private final int batchType;
    private final String auxiliaryUnitName;
    private final String unitName;

    public OrderProductDetailBatchAdapter(int layoutResId, @Nullable List<SaleOrderData.SaleProductBatchDetailEntity> data, String auxiliaryUnitName, String unitName, int batchStatusType) {
        super(layoutResId, data);
        this.batchType = batchStatusType;
        this.auxiliaryUnitName = auxiliaryUnitName;
        this.unitName = unitName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SaleOrderData.SaleProductBatchDetailEntity item) {
        BatchDateView batchView = (BatchDateView) holder.getView(R.id.batchDateView);
        // Without an auxiliary unit, the text is the rounded quantity followed directly by the
        // unit name. With one, four_str receives the quantity, unit, auxiliary quantity and
        // auxiliary unit. Precision is read from CorpDataUtils on each bind.
        if (TextUtils.isEmpty(auxiliaryUnitName)) {
            batchView.setMoreText(NumberFormatUtil.formatHalfUp(item.quantity, CorpDataUtils.getDecimalPlaces()) + unitName);
        } else {
            batchView.setMoreText(mContext.getString(R.string.four_str,
                    NumberFormatUtil.formatHalfUp(item.quantity, CorpDataUtils.getDecimalPlaces()), unitName,
                    NumberFormatUtil.formatHalfUp(item.auxiliaryQuantity, CorpDataUtils.getDecimalPlaces()), auxiliaryUnitName));
        }
        batchView.setState(batchType);
        batchView.setBatchNum(item.batchNo);
        batchView.setExpiryDateMillis(item.failureTime);
        batchView.setProducedDateMillis(item.manufactureTime);
    }
}
