/*
 * Binds each sale-product batch entry to a batch date row. The row shows the batch number, the
 * expiry and production dates, and the quantity rounded half-up to the corporation's decimal scale
 * with base and auxiliary units. setBatchInfo supplies the batch id and units that every row uses.
 * It triggers no rebind, so it must be called before rows bind for them to pick it up.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

import java.util.List;

public class FastBatchAdapter extends BaseQuickAdapter<SaleOrderData.SaleProductBatchDetailEntity, BaseViewHolder> {

    private long batchId;
    /**
     * Read once when the adapter is created, so a later change to the corporation setting does not
     * reach this adapter.
     */
    private final int scale = KpApp.getAppComponent().getDataManager().getCorporationManager().getQuantityScale();//取小数位数
    private String unit;
    private String auxUnit;

    public FastBatchAdapter(@Nullable List<SaleOrderData.SaleProductBatchDetailEntity> data) {
        super(R.layout.item_of_batch, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.SaleProductBatchDetailEntity item) {
        // With unit "kg" and auxUnit "box", the text is the rounded quantity followed by "kg",
        // then the rounded auxiliary quantity and "box" in parentheses. An empty auxUnit drops the
        // parenthesised part.
        String quantityStr = TextUtils.isEmpty(unit) ? NumberFormatUtil.formatHalfUp(item.quantity, scale) : NumberFormatUtil.formatHalfUp(item.quantity, scale) + unit;
        String auxQuantityStr = TextUtils.isEmpty(auxUnit) ? "" : String.format("(%s%s)", NumberFormatUtil.formatHalfUp(item.auxiliaryQuantity, scale), auxUnit);
        BatchDateView batchDateView = helper.getView(R.id.batch_view);
        batchDateView.applyFlags(batchId);
        batchDateView.setMoreText(String.format("%s%s", quantityStr, auxQuantityStr));
        batchDateView.setBatchNum(item.batchNo);
        batchDateView.setExpiryDateMillis(item.failureTime);
        batchDateView.setProducedDateMillis(item.manufactureTime);

    }

    public void setBatchInfo(long batchId, String baseUnit, String assistUnit) {
        this.batchId = batchId;
        this.unit = baseUnit;
        this.auxUnit = assistUnit;
    }
}
