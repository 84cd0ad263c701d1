/*
 * Binds a flat list of finance flow records to a list with two row layouts: day-title rows (type
 * 0) that show the payment date, and detail rows (type 1) that show the counterparty, store or
 * warehouse tag, amount, pay type, remark, flow label and order number. convert picks the branch
 * from the holder's view type. Detail rows branch on financeType, then on orderMark and flowType.
 * Custom flow types go to bindCustomFlow, which overwrites the counterparty, store, amount and
 * order number set before it. Store-tag visibility reads corporation settings from the app
 * component each time a row binds, and the divider check looks at the next element of mData.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

/**
 * Title and detail rows share one data list, and each item's itemType picks its layout.
 */
public class AllFlowAdapter extends BaseMultiItemQuickAdapter<FinanceFlow, BaseViewHolder> {

    AllFlowAdapter(List<FinanceFlow> data) {
        super(data);

        // The type keys 0 and 1 must match the FinanceFlow itemType values, because the divider
        // check also compares against 0.
        addItemType(0, R.layout.item_of_fund_day_title);
        addItemType(1, R.layout.item_of_fund);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {

        switch (helper.getItemViewType()) {
            case 0:
                // Title rows use only payTime, shown as a day such as 2023-05-07, so every record
                // of that day should carry a payTime on the same date.
                helper.setText(R.id.tv_title, DateUtil.formatTime(item.payTime, "yyyy-MM-dd"));
                break;
            case 1:
                helper.setText(R.id.tv_order_time, DateUtil.formatRelativeTime(item.payTime));
                if (item.financeType == 2) {
                    // For flowType 12 the supplier name comes before the company in the dot2
                    // format; every other supplier flow puts the company first.
                    if (item.flowType == 12) {
                        if (TextUtils.isEmpty(item.supplierCompany)) {
                            helper.setText(R.id.tv_customer_name, item.supplierName);
                        } else {
                            helper.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2), item.supplierName, item.supplierCompany));
                        }
                    } else {
                        if (TextUtils.isEmpty(item.supplierCompany)) {
                            helper.setText(R.id.tv_customer_name, item.supplierName);
                        } else {
                            helper.setText(R.id.tv_customer_name, String.format(mContext.getString(R.string.dot2), item.supplierCompany, item.supplierName));
                        }
                    }
                    // A true argument to setGone shows the view and false removes it, so the
                    // warehouse tag shows only when a name exists and multiple warehouses are
                    // enabled.
                    helper.setGone(R.id.tv_store, !TextUtils.isEmpty(item.warehouseName) && KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouseEnabled());
                    // Names longer than four characters are cut to four and wrapped by dot_format,
                    // so "Northside" becomes "Nort" inside that format; null passes through
                    // unchanged.
                    helper.setText(R.id.tv_store, item.warehouseName != null && item.warehouseName.length() > 4 ? String.format(mContext.getString(R.string.dot_format), item.warehouseName.substring(0, 4)) : item.warehouseName);
                    helper.setText(R.id.tv_money, NumberFormatUtil.formatHalfUp(item.amount, 2));
                } else if (item.financeType == 1) {
                    // Customer rows always put the person's name before the company.
                    helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.customerCompany) ? item.customerName : String.format(mContext.getString(R.string.dot2), item.customerName, item.customerCompany));
                    // The store tag shows only when the corporation has more than one store.
                    helper.setGone(R.id.tv_store, !TextUtils.isEmpty(item.storeName) && KpApp.getAppComponent().getDataManager().getCorporationManager().getStores().size() > 1);
                    helper.setText(R.id.tv_store, item.storeName != null && item.storeName.length() > 4 ? String.format(mContext.getString(R.string.dot_format), item.storeName.substring(0, 4)) : item.storeName);
                    helper.setText(R.id.tv_money, NumberFormatUtil.formatHalfUp(item.amount, 2));
                }
                helper.setGone(R.id.tv_pay_type_name_left, item.payTypeName != null);
                helper.setGone(R.id.tv_pay_type_name_right, item.payTypeName != null);
                // Only this exact pay type name shows the logo; a null payTypeName hides the logo
                // and both pay-type labels.
                if (item.payTypeName != null && item.payTypeName.equals("快批支付")) {
                    helper.setGone(R.id.iv_pay_type_logo, true);
                } else {
                    helper.setGone(R.id.iv_pay_type_logo, false);
                }
                helper.setText(R.id.tv_pay_way, item.payTypeName);
                helper.setText(R.id.tv_remark, item.remark);
                helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.remark));
                // Below 100 the label comes from bizType, for example bizType 4 gives the supplier
                // purchase label; from 100 up, the flowTypeName text from the record is shown as
                // is.
                if (item.flowType < 100) {
                    switch (item.bizType) {
                        case 1:
                        case 2:
                            helper.setText(R.id.tv_flow_type, R.string.sale_create_order);
                            break;
                        case 3:
                        case 4:
                            helper.setText(R.id.tv_flow_type, R.string.supplier_buy);
                            break;
                        case 5:
                            helper.setText(R.id.tv_flow_type, R.string.share_benefit);
                            break;
                        default:
                            helper.setText(R.id.tv_flow_type, R.string.no_know_type);
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_flow_type, item.flowTypeName);
                }
                // Hide the divider when the next item is a day title or this is the last item
                if ((helper.getAdapterPosition() - getHeaderLayoutCount() + 1 < mData.size() && mData.get(helper.getAdapterPosition() - getHeaderLayoutCount() + 1).itemType == 0) || helper.getAdapterPosition() - getHeaderLayoutCount() + 1 == mData.size()) {
                    // Reached when the next data index, adapter position minus header count plus
                    // one, is a title item or equals the list size; with one header and five
                    // items, position 5 maps to index 4, next index 5 equals 5, so the last row
                    // has no line.
                    helper.setVisible(R.id.bottom_line, false);
                } else {
                    helper.setVisible(R.id.bottom_line, true);
                }
                // orderMark 2 shows the order-state view and always uses orderNum; other marks
                // hide it and choose the number source by flowType.
                if (item.orderMark == 2) {
                    helper.setGone(R.id.tv_order_state, true);
                    helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, TextUtils.isEmpty(item.followName) ? "" : item.followName));
                    // bindCustomFlow runs after the order number above, so its own order number
                    // replaces it.
                    if (item.isCustomFlowType()) {
                        bindCustomFlow(helper, item);
                    }
                } else {
                    helper.setGone(R.id.tv_order_state, false);
                    // flowType 1 is checked before the custom-type test, so it always shows
                    // orderNum even if isCustomFlowType would also match.
                    if (item.flowType == 1) {
                        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNum, TextUtils.isEmpty(item.followName) ? "" : item.followName));
                    } else if (item.isCustomFlowType()) {
                        bindCustomFlow(helper, item);
                    } else if (item.flowType == 3 || item.flowType == 4) {
                        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.balanceFlowNum, TextUtils.isEmpty(item.followName) ? "" : item.followName));
                    } else {
                        if (item.flowType == 12) {
                            helper.setText(R.id.tv_order_number,
                                    TextUtils.isEmpty(item.followName) ? "" : item.followName);
                        } else if (item.flowType == 11 || item.flowType == 13) {
                            // Without a financeNo these rows fall back to the clear_debt label in
                            // place of the number.
                            helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), TextUtils.isEmpty(item.financeNo) ? mContext.getString(R.string.clear_debt) : item.financeNo,
                                    TextUtils.isEmpty(item.followName) ? "" : item.followName));
                        } else {
                            // Remaining flows show a balance label: customerId 0 means the
                            // operator's own balance, any other id a customer's balance.
                            helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), mContext.getString(item.customerId == 0 ? R.string.my_balance : R.string.customer_balance),
                                    TextUtils.isEmpty(item.followName) ? "" : item.followName));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Rebinds the counterparty, store tag, amount and order number for custom flow types,
     * overriding values convert set earlier on the same holder.
     */
    private void bindCustomFlow(@NonNull BaseViewHolder helper, FinanceFlow item) {
        // With a financeNo the supplier wins over the customer; with neither name the label falls
        // back to income or spending by the sign of amount, where zero counts as income.
        if (item.financeNo != null) {
            if (!TextUtils.isEmpty(item.supplierName)) {
                helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.supplierCompany) ? item.supplierName : String.format(mContext.getString(R.string.dot2), item.supplierCompany, item.supplierName));
            } else if (!TextUtils.isEmpty(item.customerName)) {
                helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.customerCompany) ? item.customerName : String.format(mContext.getString(R.string.dot2), item.customerName, item.customerCompany));
            } else {
                helper.setText(R.id.tv_customer_name, item.amount >= 0 ? R.string.income_account : R.string.spending);
            }
        } else {
            // Without a financeNo the payer or receiver names the counterparty, and the payer is
            // preferred when both are present.
            if (TextUtils.isEmpty(item.payer) && TextUtils.isEmpty(item.receiver)) {
                helper.setText(R.id.tv_customer_name, item.amount >= 0 ? R.string.income_account : R.string.spending);
            } else {
                helper.setText(R.id.tv_customer_name, TextUtils.isEmpty(item.payer) ? item.receiver : item.payer);
            }
        }
        if (!TextUtils.isEmpty(item.warehouseName)) {
            // A warehouse name takes priority over a store name, and it shows only when more than
            // one warehouse exists; it is truncated to four characters like the store tag.
            helper.setGone(R.id.tv_store, KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouseCount() > 1);
            helper.setText(R.id.tv_store, item.warehouseName.length() > 4 ? String.format(mContext.getString(R.string.dot_format), item.warehouseName.substring(0, 4)) : item.warehouseName);
        } else {
            // The store tag here depends on the department setting, not on the store count used
            // for customer flows.
            helper.setGone(R.id.tv_store, !TextUtils.isEmpty(item.storeName) && KpApp.getAppComponent().getDataManager().getCorporationManager().isDepartmentEnabled());
            helper.setText(R.id.tv_store, item.storeName != null && item.storeName.length() > 4 ? String.format(mContext.getString(R.string.dot_format), item.storeName.substring(0, 4)) : item.storeName);
        }
        // financeType 3 shows the magnitude only, so an amount of -12.5 is formatted as 12.5 to
        // two places.
        if (item.financeType == 3) {
            helper.setText(R.id.tv_money, NumberFormatUtil.formatHalfUp(Math.abs(item.amount), 2));
        } else {
            helper.setText(R.id.tv_money, NumberFormatUtil.formatHalfUp(item.amount, 2));
        }
        // An empty or null financeNo falls back to orderNum, and a missing follower name becomes
        // an empty second argument.
        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
                !TextUtils.isEmpty(item.financeNo) ? item.financeNo : item.orderNum, TextUtils.isEmpty(item.followName) ? "" : item.followName));
    }
}
