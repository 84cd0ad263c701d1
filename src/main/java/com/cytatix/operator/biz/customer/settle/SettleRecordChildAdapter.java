/*
 * Lists the pay-type lines of one settle record with their name and amount, formatted with two as
 * the precision argument; amounts are red when the parent record is a refund and black otherwise.
 */
package com.cytatix.operator.biz.customer.settle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class SettleRecordChildAdapter extends BaseQuickAdapter<SettleRecord.DetailRecordBean, BaseViewHolder> {
    /**
     * Set once per parent record by SettleRecordAdapter from refundTag == 1, and applied to every
     * line.
     */
    private final boolean isRefund;

    public SettleRecordChildAdapter(int layoutId, @Nullable List<SettleRecord.DetailRecordBean> data, boolean isRefund) {
        super(layoutId, data);
        this.isRefund = isRefund;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleRecord.DetailRecordBean item) {
        helper.setText(R.id.tv_pay_type_name, item.payTypeName);
        helper.setText(R.id.tv_money, NumberFormatUtil.formatHalfUp(item.amount, 2));
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, isRefund ? R.color.kpRed : R.color.black));
    }
}
