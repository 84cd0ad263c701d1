/*
 * Adapts a list of transfer batch SKUs for a RecyclerView, filling one BatchDateView per row with
 * the batch number, the dates and a quantity text. setUnitInfo supplies the order id and unit
 * names used when rows are drawn, so rows bound before it is called show quantities without unit
 * names.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

import java.util.List;

public class TransferBatchAdapter extends BaseQuickAdapter<TransferOrderProduct.TransferBatchSku, BaseViewHolder> {

    private String unitName;
    private String auxUnitName;
    private long orderId;
    /**
     * Quantity precision is read once when the adapter is built; a later change does not reach an
     * existing adapter.
     */
    private final int scale = KpApp.getAppComponent().getDataManager().getCorporationManager().getQuantityPrecision();

    public TransferBatchAdapter(@Nullable List<TransferOrderProduct.TransferBatchSku> data) {
        super(R.layout.item_of_batch, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TransferOrderProduct.TransferBatchSku item) {
        // Example: quantity 2.5, scale 2 and unit box give formatHalfUp(2.5, 2) followed by box;
        // with no unit name only the number is shown.
        String skuqty = TextUtils.isEmpty(unitName)?
                NumberFormatUtil.formatHalfUp(item.quantity,scale):
                NumberFormatUtil.formatHalfUp(item.quantity,scale)+unitName;
        // The auxiliary quantity and unit appear in parentheses only when an auxiliary unit name
        // is set; otherwise nothing is appended.
        String secondStr = TextUtils.isEmpty(auxUnitName) ? "" : (String.format("(%s%s)", NumberFormatUtil.formatHalfUp(item.auxiliaryQuantity,scale), auxUnitName));

        BatchDateView batchView = holder.getView(R.id.batch_view);
        batchView.applyFlags(orderId);
        batchView.setMoreText(String.format("%s%s", skuqty, secondStr));
        batchView.setBatchNum(item.batchNo);
        batchView.setExpiryDateMillis(item.failureTime);
        batchView.setProducedDateMillis(item.manufactureTime);
    }

    public void setUnitInfo(long orderId,String unitName, String auxUnitName) {
        this.orderId = orderId;
        this.unitName = unitName;
        this.auxUnitName = auxUnitName;
    }
}
