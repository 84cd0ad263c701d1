/*
 * Fills one row of the payment-flow list from a FinanceFlow: time, amount rounded half-up to two
 * decimals, pay type, counterparty name, an optional warehouse or share-benefit tag, a reference
 * line and an optional remark. The flow type decides the order of the names, which tag shows and
 * which identifier fills the reference line. An order mark of 2 greys the name and amount and
 * shows the order-state label. Rows are recycled, so every branch sets visibility and colour
 * explicitly and no state carries over from an item bound earlier.
 */
package com.cytatix.operator.biz.more.fund.payflow;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class PayFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

    PayFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
        // These two views are fetched directly because their text colour changes with the order
        // mark below, not only their text.
        TextView tvCustomerName = helper.getView(R.id.tv_customer_name);
        TextView tvMoney = helper.getView(R.id.tv_money);

        helper.setText(R.id.tv_order_time, DateUtil.formatRelativeTime(item.payTime));
        helper.setText(R.id.tv_money, NumberFormatUtil.formatHalfUp(item.amount, 2));

        // setGone shows the view when the flag is true and hides it otherwise, so both pay-type
        // labels appear only when a pay type name is present.
        helper.setGone(R.id.tv_pay_type_name_left, item.payTypeName != null);
        helper.setGone(R.id.tv_pay_type_name_right, item.payTypeName != null);
        // The logo appears only for the one pay type name compared here; a null name hides it
        // without calling equals.
        helper.setGone(R.id.iv_pay_type_logo, item.payTypeName != null && item.payTypeName.equals("快批支付"));
        helper.setText(R.id.tv_pay_way, item.payTypeName);

        // For flow type 12 the supplier name comes first in the combined text, and the tag always
        // shows the share-benefit string instead of a warehouse.
        if (item.flowType == 12) {
            if (TextUtils.isEmpty(item.supplierCompany)) {
                helper.setText(R.id.tv_customer_name, item.supplierName);
            } else {
                helper.setText(R.id.tv_customer_name,
                        String.format(mContext.getString(R.string.dot2), item.supplierName, item.supplierCompany));
            }
            helper.setGone(R.id.tv_warehouse, true);
            helper.setText(R.id.tv_warehouse, R.string.share_benefit);
        } else {
            if (TextUtils.isEmpty(item.supplierCompany)) {
                helper.setText(R.id.tv_customer_name, item.supplierName);
            } else {
                // Here the company comes first and the supplier name second, the reverse of the
                // flow type 12 branch; with no company, only the supplier name shows.
                helper.setText(R.id.tv_customer_name,
                        String.format(mContext.getString(R.string.dot2), item.supplierCompany, item.supplierName));
            }
            // The warehouse tag needs both a non-empty name and the corporation flag checked here;
            // otherwise it is hidden, but its text is still set.
            boolean showWarehouse = !TextUtils.isEmpty(item.warehouseName) &&
                    KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentFlag2Set();
            helper.setGone(R.id.tv_warehouse, showWarehouse);
            // Names longer than four characters are cut to their first four and passed through the
            // dot_format string; for example, a seven-character name keeps characters 0 to 3.
            // Shorter or null names are set unchanged.
            helper.setText(R.id.tv_warehouse, item.warehouseName != null && item.warehouseName.length() > 4 ?
                    String.format(mContext.getString(R.string.dot_format), item.warehouseName.substring(0, 4)) : item.warehouseName);
        }

        // An order mark of 2 shows the order-state label, greys the name and amount, and builds
        // the reference line from the order number and follower name, whatever the flow type.
        if (item.orderMark == 2) {
            helper.setGone(R.id.tv_order_state, true);
            tvCustomerName.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            String receiptNum = String.format(mContext.getString(R.string.space_format), item.orderNum, (TextUtils.isEmpty(item.followName) ? "" : item.followName));
            helper.setText(R.id.tv_order_number, receiptNum);
        } else {
            // Colours go back to black here because a recycled row may have been greyed by an
            // earlier item.
            helper.setGone(R.id.tv_order_state, false);
            tvCustomerName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // The reference line depends on the flow type. Type 12 shows only the follower name, 1
            // the order number, 3 and 4 the balance flow number, and custom types the finance
            // number or else the order number. Types 11 and 13 show the finance number or else the
            // clear_debt text, and any other type the my_balance text. Each is followed by the
            // follower name or an empty string.
            if (item.flowType == 12) {
                helper.setText(R.id.tv_order_number, TextUtils.isEmpty(item.followName) ? "" : item.followName);
            } else if (item.flowType == 1) {
                String orderId = String.format(mContext.getString(R.string.space_format), item.orderNum, (TextUtils.isEmpty(item.followName) ? "" : item.followName));
                helper.setText(R.id.tv_order_number, orderId);
            } else if (item.flowType == 3 || item.flowType == 4) {
                // 显示平台流水号
                String orderId = String.format(mContext.getString(R.string.space_format), item.balanceFlowNum, (TextUtils.isEmpty(item.followName) ? "" : item.followName));
                helper.setText(R.id.tv_order_number, orderId);
            } else if (item.isCustomFlowType()) {
                String orderId = String.format(mContext.getString(R.string.space_format),
                        !TextUtils.isEmpty(item.financeNo) ? item.financeNo : item.orderNum,
                        !TextUtils.isEmpty(item.followName) ? item.followName : "");
                helper.setText(R.id.tv_order_number, orderId);
            } else {
                if (item.flowType == 11 || item.flowType == 13) {
                     String orderId = String.format(mContext.getString(R.string.space_format),
                            TextUtils.isEmpty(item.financeNo) ? mContext.getString(R.string.clear_debt) : item.financeNo,
                             !TextUtils.isEmpty(item.followName) ? item.followName : "");
                    helper.setText(R.id.tv_order_number, orderId);
                }else {
                    String content = String.format(mContext.getString(R.string.space_format),
                            mContext.getString(R.string.my_balance),
                            !TextUtils.isEmpty(item.followName) ? item.followName : "");
                    helper.setText(R.id.tv_order_number, content);
                }
            }
        }

        // The remark row shows only for a non-empty remark and is hidden otherwise, so a recycled
        // row loses an earlier remark.
        if (!TextUtils.isEmpty(item.remark)) {
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, item.remark);
        } else {
            helper.setGone(R.id.tv_remark, false);
        }
    }
}
