/*
 * Fills one balance flow row from a FinanceFlow. convert first writes the parts shared by all
 * rows: time, handler, signed amount with its colour, and balance type. It also hides the optional
 * views. It then switches on flowType to choose the title, tags, flow number and a subtitle built
 * up in a local string, which is shown or hidden at the end. Rows are recycled, so the resets at
 * the start keep a row from showing another entry's tags.
 */
package com.cytatix.operator.biz.customer.balance;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class BalanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

    /**
     * Decimal places for every amount, fixed at 2.
     */
    private int scale = 2;

    BalanceFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
        // The pattern shows month, day, hour and minute, without the year.
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "MM-dd HH:mm"));
        helper.setText(R.id.tv_handler, item.followName);

        TextView tvExpense = helper.getView(R.id.tv_expense);
        tvExpense.setText(NumberFormatUtil.formatHalfUp(item.amount, scale));
        // Zero counts as income and is green; only negative amounts are red. The colour comes from
        // the stored sign, even where a case below prints the negated amount.
        if (item.amount >= 0) {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpGreen));
        } else {
            helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpRed));
        }

        // setGone with false hides a view and frees its space. These three start hidden on each
        // bind so a recycled row does not keep another entry's tag, extra info block or flow
        // number; the cases below turn them back on.
        helper.setGone(R.id.tv_action, false);
        helper.setGone(R.id.ll_extra_info, false);
        helper.setGone(R.id.tv_flow_no, false);

        // balanceType 1 shows give_sum; any other value shows real_charge_sum.
        helper.setText(R.id.tv_balance_type, mContext.getString(item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum));

        // The subtitle starts empty; each case either appends to it or replaces it outright.
        String subTitle = "";

        // A flow number leads the subtitle with a trailing space. For example, "A1 " followed by
        // payTypeName "B" gives "A1 B". Cases that assign orderNum drop this prefix.
        if (!TextUtils.isEmpty(item.balanceFlowNum)) {
            subTitle += item.balanceFlowNum + " ";
        }

        // Cleared so that a flowType matched by no case shows no title instead of a recycled one.
        helper.setText(R.id.tv_flow_title, "");
        // In cases 0 and 1, orderMark values 1 to 3 show a tag in tv_action; any other mark leaves
        // it hidden.
        switch (item.flowType) {
            case 0:
                helper.setText(R.id.tv_flow_title, item.orderNum);
                //0-正常 1-变更 2-作废 3-退货
                switch (item.orderMark) {
                    case 1:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.sales_return);
                        break;
                }
                break;
            // Like case 0, plus the extra info block, with tv_action2 hidden and the payment name
            // appended to the subtitle.
            case 1:
                helper.setText(R.id.tv_flow_title, item.orderNum);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    subTitle += item.payTypeName;
                }

                switch (item.orderMark) {
                    case 1:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_action, true);
                        helper.setText(R.id.tv_action, R.string.sales_return);
                        break;
                }
                break;
            case 2:
                helper.setText(R.id.tv_flow_title, R.string.init_balance);
                break;
            case 9:
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                break;
            case 3:
                helper.setText(R.id.tv_flow_title, R.string.customer_recharge);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    subTitle += item.payTypeName;
                }

                // For payTypeId 996 the amount is printed negated while the colour set earlier
                // stays. A stored 50 is therefore formatted from -50 but remains green.
                if (item.payTypeId == 996L) {
                    tvExpense.setText(NumberFormatUtil.formatHalfUp(-item.amount, scale));
                }
                break;
            case 4:
                helper.setText(R.id.tv_flow_title, R.string.customer_refund);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);

                if (!TextUtils.isEmpty(item.payTypeName)) {
                    subTitle += item.payTypeName;
                }
                break;
            case 8:
                helper.setText(R.id.tv_flow_title, R.string.balance_expense);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                // For payTypeId 995 or 994 the payment name is appended. Otherwise the flow number
                // moves to tv_flow_no, and if there is an order number the subtitle becomes that
                // order number alone.
                if (item.payTypeId == 995L || item.payTypeId == 994L) {
                    if (!TextUtils.isEmpty(item.payTypeName)) {
                        subTitle += item.payTypeName;
                    }
                } else {
                    if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                        helper.setGone(R.id.tv_flow_no, true);
                        helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                    }
                    if (!TextUtils.isEmpty(item.orderNum)) {
                        subTitle = item.orderNum;
                    }
                }
                break;
            case 5:
                // Cases 5, 7 and 6 differ only in the tv_action2 label. Each shows the flow number
                // separately and replaces the subtitle with the order number when one is present.
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    subTitle = item.orderNum;
                }
                helper.setText(R.id.tv_action2, R.string.sales_return);
                break;
            case 7:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    subTitle = item.orderNum;
                }
                helper.setText(R.id.tv_action2, R.string.invalid);
                break;
            case 6:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    subTitle = item.orderNum;
                }
                helper.setText(R.id.tv_action2, R.string.change_order);
                break;
            case 14:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                // The clear_debt text follows any flow number prefix.
                subTitle += mContext.getString(R.string.clear_debt);
                break;
            // Same as case 5, but tv_action2 is hidden.
            case 10:
                helper.setText(R.id.tv_flow_title, R.string.balance_income);
                helper.setGone(R.id.ll_extra_info, true);
                if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                    helper.setGone(R.id.tv_flow_no, true);
                    helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                }
                if (!TextUtils.isEmpty(item.orderNum)) {
                    subTitle = item.orderNum;
                }
                helper.setGone(R.id.tv_action2, false);
                break;
            case 11:
                helper.setText(R.id.tv_flow_title, R.string.init_debt);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (!TextUtils.isEmpty(item.payTypeName)) {
                    subTitle += item.payTypeName;
                }
                break;
            case 15:
                // Same branching on payTypeId as case 8, with a different title.
                helper.setText(R.id.tv_flow_title, R.string.invalid_balance_out);
                helper.setGone(R.id.ll_extra_info, true);
                helper.setGone(R.id.tv_action2, false);
                if (item.payTypeId == 995L || item.payTypeId == 994L) {
                    if (!TextUtils.isEmpty(item.payTypeName)) {
                        subTitle += item.payTypeName;
                    }
                } else {
                    if (!TextUtils.isEmpty(item.balanceFlowNum)) {
                        helper.setGone(R.id.tv_flow_no, true);
                        helper.setText(R.id.tv_flow_no, item.balanceFlowNum);
                    }
                    if (!TextUtils.isEmpty(item.orderNum)) {
                        subTitle = item.orderNum;
                    }
                }
                break;
        }

        // setVisible with false makes the view invisible but keeps its space. It is made visible
        // first so that a row recycled with it hidden shows it again; an empty subtitle then hides
        // it.
        helper.setVisible(R.id.tv_flow_title2, true);
        if (TextUtils.isEmpty(subTitle)) {
            helper.setVisible(R.id.tv_flow_title2, false);
        } else {
            helper.setText(R.id.tv_flow_title2, subTitle);
        }
    }
}
