/*
 * Binds each flow row on the settlement detail screen; a flow is either a payment line
 * (detailRecord) or a deduction order (settleOrder), and a null settleOrder selects the payment
 * layout.
 */
package com.cytatix.operator.biz.customer.settle;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SettleFlow;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class SettleFlowAdapter extends BaseQuickAdapter<SettleFlow, BaseViewHolder> {

    public SettleFlowAdapter(int layoutResId, @Nullable List<SettleFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleFlow item) {
        // Payment rows show the pay type name, keep the order-number area only when financeNo is
        // non-empty (setVisible hides it but keeps its space), and remove the arrow with setGone.
        if (item.settleOrder == null) {
            helper.setText(R.id.tv_pay_type_name, item.detailRecord.payTypeName);
            helper.setVisible(R.id.ll_order_num, !TextUtils.isEmpty(item.detailRecord.financeNo));
            helper.setGone(R.id.iv_next, false);
            helper.setText(R.id.tv_order_num, TextUtils.isEmpty(item.detailRecord.financeNo) ? ""
                    : item.detailRecord.financeNo);
            helper.setText(R.id.tv_money, LocaleUtils.getCurrencySymbol() + NumberFormatUtil.formatHalfUp(item.detailRecord.amount, 2));
        } else {
            // Deduction rows use a fixed label, show the order number and keep the arrow, which
            // marks them as the rows that open an order.
            helper.setText(R.id.tv_pay_type_name, R.string.payment_of_deduction);
            helper.setVisible(R.id.ll_order_num, true);
            helper.setGone(R.id.iv_next, true);
            helper.setText(R.id.tv_order_num, item.settleOrder.orderNum);
            helper.setText(R.id.tv_money, LocaleUtils.getCurrencySymbol() + NumberFormatUtil.formatHalfUp(item.settleOrder.amount, 2));
        }
        // Registered for both kinds of row; the activity ignores taps on payment rows.
        helper.addOnClickListener(R.id.ll_order_num);
    }

}
