/*
 * Binds each FinanceFlow record to one row of the income-flow list. The list adapter base calls
 * convert for each row it shows, and convert fills in the time, customer, amount, pay type, store,
 * a reference line and the remark. Rows are recycled, so every visibility or color that depends on
 * the record is set in both branches of each decision. The reference line depends first on
 * orderMark and then on flowType. The store label also reads the enabled-store count from the
 * app-wide corporation manager.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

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

public class IncomeFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {
    IncomeFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceFlow financeFlow) {
        TextView tvCustomerName = helper.getView(R.id.tv_customer_name);
        TextView tvMoney = helper.getView(R.id.tv_money);

        helper.setText(R.id.tv_order_time, DateUtil.formatRelativeTime(financeFlow.payTime));
        // When the company is empty only the customer name is shown; otherwise the name and
        // company are combined through the dot2 format string.
        helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(financeFlow.customerCompany) ?
                financeFlow.customerName : String.format(mContext.getString(R.string.dot2), financeFlow.customerName, financeFlow.customerCompany));
        helper.setText(R.id.tv_money, NumberFormatUtil.formatHalfUp(financeFlow.amount, 2));
        // Both pay-type labels are visible only when the record has a pay type name; a null name
        // hides them.
        helper.setGone(R.id.tv_pay_type_name_left, financeFlow.payTypeName != null);
        helper.setGone(R.id.tv_pay_type_name_right, financeFlow.payTypeName != null);
        //特定支付方式显示图标
        if (financeFlow.payTypeName != null && financeFlow.payTypeName.equals("快批支付")) {
            // The logo shows only for the single pay type name matched above. The else branch
            // hides it again, so a recycled row never keeps a logo from an earlier record.
            helper.setGone(R.id.iv_pay_type_logo, true);
        } else {
            helper.setGone(R.id.iv_pay_type_logo, false);
        }
        helper.setText(R.id.tv_pay_way, financeFlow.payTypeName);
        // The store label shows only when the record has a store name and more than one store is
        // enabled, so an account with one enabled store never sees it.
        helper.setGone(R.id.tv_warehouse, (!TextUtils.isEmpty(financeFlow.storeName)) && KpApp.getAppComponent().getDataManager()
                .getCorporationManager().getEnabledStores().size() > 1);
        // A name longer than four characters is cut to its first four and passed through
        // dot_format, so a six-character name keeps characters 0 to 3. A null or short name is set
        // as it is.
        helper.setText(R.id.tv_warehouse, financeFlow.storeName != null && financeFlow
                .storeName.length() > 4 ? String.format(mContext.getString(R.string.dot_format),
                financeFlow.storeName.substring(0, 4)) : financeFlow.storeName);
        //未结
        if (financeFlow.orderMark == 2) {
            // A record with orderMark 2 shows the state label and greys out the name and amount.
            // Its reference line is the order number followed by the follow name.
            helper.setGone(R.id.tv_order_state, true);
            //数字颜色
            tvCustomerName.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));

            // An empty string replaces a missing follow name so that String.format never prints
            // the word null.
            String followName = "";
            if (!TextUtils.isEmpty(financeFlow.followName)) {
                followName = financeFlow.followName;
            }
            helper.setText(R.id.tv_order_number, String.format(mContext.getString(R
                    .string.space_format), financeFlow.orderNum, followName));
        } else {
            // Every other record hides the state label, restores black text, since the row may
            // have been grey before, and picks its reference by flowType.
            helper.setGone(R.id.tv_order_state, false);
            //数字颜色
            tvCustomerName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.black));

            String name = "";
            if (!TextUtils.isEmpty(financeFlow.followName)) {
                name = financeFlow.followName;
            }
            // Type 1 shows the order number with the follow name.
            if (financeFlow.flowType == 1) {
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R
                        .string.space_format), financeFlow.orderNum, name));
            } else if (financeFlow.flowType == 3 || financeFlow.flowType == 4) {
                // Types 3 and 4 show the balance flow number. They are tested before
                // isCustomFlowType, so they take this branch even if that method would also accept
                // them.
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R
                                .string.space_format), financeFlow.balanceFlowNum,
                        TextUtils.isEmpty(financeFlow.followName) ? "" : financeFlow.followName));
            } else if (financeFlow.isCustomFlowType()) {
                // Custom flow types prefer financeNo and fall back to the order number when it is
                // empty.
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R
                                .string.space_format), TextUtils.isEmpty(financeFlow.financeNo) ?
                                financeFlow.orderNum : financeFlow.financeNo,
                        TextUtils.isEmpty(financeFlow.followName) ? "" : financeFlow.followName));
            } else if (financeFlow.flowType == 11 ||
                    financeFlow.flowType == 13) {
                //商户结欠款
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R
                                .string.space_format), TextUtils.isEmpty(financeFlow.financeNo)
                                ? mContext.getString(R.string.clear_debt) : financeFlow.financeNo,
                        TextUtils.isEmpty(financeFlow.followName) ? "" : financeFlow.followName));
            } else {
                // Types 11 and 13, in the branch above, show financeNo or the clear_debt text when
                // it is empty. Any type not matched so far shows the customer_balance text with
                // the follow name.
                helper.setText(R.id.tv_order_number, String.format(mContext.getString(R
                                .string.space_format),
                        mContext.getString(R.string.customer_balance),
                        name));
            }
        }

        // The remark row is hidden when the remark is empty and shown with its text otherwise,
        // which covers recycled rows both ways.
        if (TextUtils.isEmpty(financeFlow.remark)) {
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, financeFlow.remark);
        }
    }
}
