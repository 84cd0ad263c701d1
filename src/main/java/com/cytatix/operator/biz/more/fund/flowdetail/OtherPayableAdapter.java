/*
 * Adapter for finance detail rows. It shows a counterparty row for item type 1 and a simple row
 * for every other type. Party rows take the names and the order number from the parent flow held
 * here, and the amount from each item's own financeFlow, formatted to the given scale. Simple rows
 * always format to two places. The list starts empty, so the caller supplies the data later
 * through the base adapter.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceDetailWrapBean;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

public class OtherPayableAdapter extends BaseMultiItemQuickAdapter<FinanceDetailWrapBean,
        BaseViewHolder> {

    /**
     * The parent flow that every party row reads. Its financeType picks payer or payee, and it
     * supplies the names and the order number.
     */
    private FinanceFlow flow;
    /**
     * Number of decimal places used for party-row amounts only.
     */
    private int scale;

    protected OtherPayableAdapter(FinanceFlow flow, int scale) {
        super(null);
        this.flow = flow;
        this.scale = scale;
    }

    private void bindSimpleItem(BaseViewHolder holder, FinanceDetailWrapBean item) {
        // The amount here uses a fixed two decimals, unlike party rows, which use scale.
        holder.setText(R.id.tv_type, "" + item.financeFlow.subFlowTypeName)
                .setText(R.id.tv_order_num, "" + (item.financeFlow.orderNum))
                .setText(R.id.tv_amount, NumberFormatUtil.formatHalfUp(item.financeFlow.amount, 2));
    }

    private void bindPartyItem(BaseViewHolder holder, FinanceDetailWrapBean item) {
        // finance type 1: customer pays, otherwise a supplier is paid
        if (flow.financeType == 1) {
            holder.setText(R.id.tv_customer_text, mContext.getString(R.string.payer))
                    .setText(R.id.tv_customer, getCustomerName());
        } else {
            holder.setText(R.id.tv_customer_text, mContext.getString(R.string.payee))
                    .setText(R.id.tv_customer, getSupplierName());
        }

        holder.setText(R.id.tv_payment, NumberFormatUtil.formatHalfUp(item.financeFlow.amount, scale))
                .setText(R.id.tv_detail_num, "" + (flow.orderNum));

        // The order number, arrow and copy views are registered as child clicks, so the owner's
        // item child click listener can tell them apart by view id.
        holder.addOnClickListener(R.id.tv_detail_num, R.id.iv_arrow, R.id.tv_copy_order);
    }

    private String getCustomerName() {
        String customerName;
        // With a company set, the name and company are joined through the dot2 resource, name
        // first; without one, only the bare name is shown.
        if (TextUtils.isEmpty(flow.customerCompany)) {
            customerName = flow.customerName;
        } else {
            customerName = String.format(mContext.getString(R.string.dot2), flow.customerName,
                    flow.customerCompany);
        }
        return customerName;
    }

    private String getSupplierName() {
        String supplierName;
        // Here the company comes first in dot2, the reverse of getCustomerName. When either part
        // is empty, the two are simply joined.
        if (!TextUtils.isEmpty(flow.supplierName) && !TextUtils.isEmpty(flow.supplierCompany)) {
            supplierName = String.format(mContext.getString(R.string.dot2), flow.supplierCompany,
                    flow.supplierName);
        } else {
            supplierName = String.format("%s%s", flow.supplierName, flow.supplierCompany);
        }
        return supplierName;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, FinanceDetailWrapBean item) {
        // Only type 1 gets a party row; every other type, including unknown ones, falls back to
        // the simple binding.
        if (item.getItemType() == 1) {
            bindPartyItem(holder, item);
        } else {
            bindSimpleItem(holder, item);
        }
    }


}
