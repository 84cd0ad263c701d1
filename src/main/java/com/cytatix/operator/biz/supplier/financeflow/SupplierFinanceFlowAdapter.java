/*
 * Binds each finance flow record to a list row. The time and handler are always filled. The amount
 * goes into the income or expense column by flow type and is coloured by its sign. The title,
 * optional second title and optional action tag are chosen by flowType and, for order flows, by
 * orderMark. Because rows are recycled, convert first blanks the unused amount column and hides
 * the optional views, then each flowType case shows only what it fills.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

public class SupplierFinanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

    /**
     * Number of decimal places used by the half-up rounding of every amount.
     */
    private int scale;
    /**
     * Switches the wording of the type 3 and type 4 titles between the customer-side strings and
     * the user's own strings.
     */
    private boolean isCustomerView;

    protected SupplierFinanceFlowAdapter(int layoutResId, int scale) {
        super(layoutResId);
        this.scale = scale;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceFlow item) {

        // createTime is shown as month-day and 24-hour time, without the year.
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "MM-dd HH:mm"));
        helper.setText(R.id.tv_handler, item.followName);

        // Types 0 and 9 put the amount under income and every other type under expense. The other
        // column is set to an empty string so a recycled row never keeps a stale figure; for
        // example, a type 3 flow fills tv_expense and clears tv_income.
        switch (item.flowType) {
            case 0:
            case 9:
                helper.setText(R.id.tv_income, NumberFormatUtil.formatHalfUp(Double.valueOf(item.amount), scale));
                helper.setText(R.id.tv_expense, "");
                break;
            default:
                helper.setText(R.id.tv_expense, NumberFormatUtil.formatHalfUp(Double.valueOf(item.amount), scale));
                helper.setText(R.id.tv_income, "");
        }
        // Colour follows the sign of the amount, not the column: zero and positive amounts are
        // green, negatives red, and both columns get the same colour.
        if (item.amount >= 0) {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpGreen));
            helper.setTextColor(R.id.tv_income, mContext.getResources().getColor(R.color.kpGreen));
        } else {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpRed));
            helper.setTextColor(R.id.tv_income, mContext.getResources().getColor(R.color.kpRed));
        }
        // setGone with false hides the view; the action views and the second title are hidden
        // here, and each case below re-shows only those it uses.
        helper.setGone(R.id.tv_action, false);

        helper.setGone(R.id.tv_action, false);
        helper.setGone(R.id.tv_action2, false);
        helper.setGone(R.id.tv_flow_title2, false);
        // Picks the title and optional extras per flow type; types outside 0 to 11 set no title.
        switch (item.flowType) {
            case 0:
                helper.setText(R.id.tv_flow_title, item.orderNum);
                // orderMark values 1 to 5 each show one tag in tv_action2; any other mark leaves
                // it hidden.
                switch (item.orderMark) {
                    case 1:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.change_order);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.invalid);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.sales_return);
                        break;
                    case 4:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.receive_discount);
                        break;
                    case 5:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.clear_discount);
                        break;
                }
                break;
            case 1:
                // Same as type 0, plus the payment type name as a second title.
                helper.setText(R.id.tv_flow_title, item.orderNum);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.payTypeName);
                switch (item.orderMark) {
                    case 1:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.change_order);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.invalid);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.sales_return);
                        break;
                    case 4:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.receive_discount);
                        break;
                    case 5:
                        helper.setGone(R.id.tv_action2, true);
                        helper.setText(R.id.tv_action2, R.string.clear_discount);
                        break;
                }
                break;
            case 2:
                //初始化余额
                helper.setText(R.id.tv_flow_title, R.string.init_balance);
                break;
            case 3:
                // Types 3 and 4 differ only in their title strings; both show the payment type
                // name as the second title.
                helper.setText(R.id.tv_flow_title, isCustomerView ? R.string.customer_receipt : R.string.my_pay);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.payTypeName);
                break;
            case 4:
                helper.setText(R.id.tv_flow_title, isCustomerView ? R.string.customer_refund : R.string.my_refund);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.payTypeName);
                break;
            case 5:
                //余额结余，退货单
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                // Types 5, 6, 7 and 10 all use the balance income title with the order number as
                // second title, differing only in the tag: sales return, change order, invalid or
                // init.
                helper.setGone(R.id.tv_action2, true);
                helper.setText(R.id.tv_action2, R.string.sales_return);
                break;
            case 6:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setGone(R.id.tv_action2, true);
                helper.setText(R.id.tv_action2, R.string.change_order);
                break;
            case 7:
                //作废后退回余额
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.tv_action2, true);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setText(R.id.tv_action2, R.string.invalid);
                break;
            case 8:
                //余额消耗
                helper.setText(R.id.tv_flow_title, R.string.balance_expense);
                helper.setGone(R.id.tv_flow_title2, true);
                // An arrearId of 0 shows the order number; any other value shows the initial debt
                // label instead.
                helper.setText(R.id.tv_flow_title2, item.arrearId == 0 ? item.orderNum : mContext.getString(R.string.init_debt));
                break;
            case 9:
                //初始化欠款
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                break;
            case 10:
                //初始化余额
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.orderNum);
                helper.setGone(R.id.tv_action2, true);
                helper.setText(R.id.tv_action2, R.string.init);
                break;
            case 11:
                // Type 11 shares the initial debt title with type 9 but also shows the payment
                // type name.
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                helper.setGone(R.id.tv_flow_title2, true);
                helper.setText(R.id.tv_flow_title2, item.payTypeName);
                break;
        }
    }
}
