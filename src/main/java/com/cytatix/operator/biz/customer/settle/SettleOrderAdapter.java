/*
 * Binds each settled order row: mixType 4 rows show recordNo and createTime in black, and other
 * rows show orderNum and completeStatusTime in the link colour, since the activity opens those on
 * tap. Rows with refundTag 1 get red money and the refund label, and all others get green money
 * and the receive label.
 */
package com.cytatix.operator.biz.customer.settle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SettleOrder;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class SettleOrderAdapter extends BaseQuickAdapter<SettleOrder, BaseViewHolder> {

    public SettleOrderAdapter(int layoutResId, @Nullable List<SettleOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleOrder item) {
        if (item.mixType == 4) {
            // obsoleteTag 1 joins the number and the "order invalid" label through
            // format_two_string; any other value shows the number alone.
            helper.setText(R.id.tv_order_num, item.obsoleteTag == 1 ?
                    mContext.getString(R.string.format_two_string, item.recordNo, mContext.getString(R.string.order_invalid)) :
                    item.recordNo);
            helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "MM-dd HH:mm"));
            helper.setTextColor(R.id.tv_order_num, ContextCompat.getColor(mContext, R.color.black));
        } else {
            helper.setText(R.id.tv_order_num, item.obsoleteTag == 1 ?
                    mContext.getString(R.string.format_two_string, item.orderNum, mContext.getString(R.string.order_invalid)) :
                    item.orderNum);
            helper.setText(R.id.tv_time, DateUtil.formatTime(item.completeStatusTime, "MM-dd HH:mm"));
            helper.setTextColor(R.id.tv_order_num, ContextCompat.getColor(mContext, R.color.color_0082FF));
        }
        helper.setText(R.id.tv_money, LocaleUtils.getCurrencySymbol() + NumberFormatUtil.formatHalfUp(item.amount, 2));
        // Only refundTag 1 counts as a refund; any other value, 0 included, is shown as money
        // received.
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, item.refundTag == 1 ? R.color.kpRed : R.color.color_2EB82F));
        helper.setText(R.id.tv_status, item.refundTag == 1 ? R.string.refund : R.string.receive_money);
        // The click is registered on every row, mixType 4 included; the activity decides whether a
        // tap opens anything.
        helper.addOnClickListener(R.id.tv_order_num);
    }

}
