/*
 * Binds FinanceFlow records to list rows in two layouts. View type 0 draws a finance-flow row, and
 * any other type draws a transaction row, which convert splits into customer or supplier columns
 * by isCustomerMode. Flow rows reset every optional view, then let flowType and orderMark decide
 * which labels show, while mode only picks the colour style of the action tag. Taps on a flow
 * row's number or amount go to an optional OnFlowClickListener, which can be set or replaced at
 * any time.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class FinanceFlowAdapter extends BaseMultiItemQuickAdapter<FinanceFlow, BaseViewHolder> {

    //当前是客户还是供应商
    private final boolean isCustomerMode;
    /**
     * Copied from customerType. The value 1, which the two-argument constructor uses as default,
     * gives the red tag style, and any other value gives the blue one. Nothing else reads it.
     */
    private final int mode;
    //金额保留小数位
    private final int decimalPlaces = 2;

    /**
     * Null until setClickListener is called. The notify methods check it at tap time.
     */
    private OnFlowClickListener clickListener;

    public FinanceFlowAdapter(List<FinanceFlow> data, boolean isCustomerMode) {
        // Defaults customerType to 1.
        this(data, isCustomerMode, 1);
    }

    public FinanceFlowAdapter(List<FinanceFlow> data, boolean isCustomerMode, int customerType) {
        // Registers one layout per item type: type 0 uses the flow layout and type 1 the
        // deal-order layout. BaseMultiItemQuickAdapter picks the layout from each item's type.
        super(data);
        //资金流水item
        addItemType(0, R.layout.adapter_item_finance_flow);
        //交易收款item
        addItemType(1, R.layout.item_of_finance_deal_order);
        this.isCustomerMode = isCustomerMode;
        this.mode = customerType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceFlow item) {
        // Anything other than type 0 is bound as a transaction row, so the type values FinanceFlow
        // reports must match the registered 0 and 1.
        if (helper.getItemViewType() == 0) {
            bindFlowItem(helper, item);
        } else {
            if (isCustomerMode) {
                bindCustomerColumns(helper, item);
            } else {
                bindSupplierColumns(helper, item);
            }
        }
    }

    /**
     * 资金流水列表
     */
    private void bindFlowItem(BaseViewHolder helper, FinanceFlow item) {
        // The tag's colour and background depend only on mode, not on the flow.
        TextView tvAction = helper.getView(R.id.tv_action);
        if (mode == 1) {
            tvAction.setTextColor(ContextCompat.getColor(mContext, R.color.lepiRed));
            tvAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_2dp_stroke_kporange));
        } else {
            tvAction.setTextColor(ContextCompat.getColor(mContext, R.color.color_4069C1));
            tvAction.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_2dp_stroke_406921));
        }

        // Rows are recycled, so this chain first resets every view the switch may change. In
        // BaseViewHolder, setGone(id, false) makes a view GONE, setGone(id, true) makes it
        // VISIBLE, and setVisible(id, false) makes it INVISIBLE. An amount below zero is red, and
        // zero or more is green. iv_arrow shows only when mixType is 1 and detailFlow has items.
        // Because && binds before ||, iv_flow_arrow shows for a non-zero orderId, or a non-empty
        // financeId with financeType above 100, or isCustomFlowType.
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.payTime, "MM-dd HH:mm"))
                .setText(R.id.tv_handler, item.followName)
                .setText(R.id.tv_expense, NumberFormatUtil.formatHalfUp(item.amount, decimalPlaces))
                .setTextColor(R.id.tv_expense, mContext.getResources()
                        .getColor(item.amount < 0 ? R.color.kpRed : R.color.kpGreen))
                .setGone(R.id.tv_flow_no, false)
                .setGone(R.id.tv_action, false)
                .setText(R.id.tv_flow_title, "")
                .setVisible(R.id.tv_flow_title, false)
                .setText(R.id.tv_flow_type, "")
                .setVisible(R.id.tv_flow_type, false)
                .setVisible(R.id.iv_arrow,
                        item.mixType != null && item.mixType == 1 && item.detailFlow != null && item.detailFlow.size() > 0)
                .setGone(R.id.iv_flow_arrow,
                        item.orderId != 0 || !TextUtils.isEmpty(item.financeId) && item.financeType > 100
                                || item.isCustomFlowType());

        // Listeners are reassigned on each bind, so a recycled view reports the item it now shows.
        helper.getView(R.id.tv_flow_no).setOnClickListener(v -> notifyOrderNoClick(item, v));

        helper.getView(R.id.tv_expense).setOnClickListener(v -> notifyAmountClick(item, v));

        // flowType picks the labels. Values with no case here, such as 12 and 13, keep the reset
        // state, so only time, handler, amount and arrows show.
        switch (item.flowType) {
            case 0:
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_action, true);
                // orderMark values 1 to 5 give the action tag its text, and any other value hides
                // the tag again. The title stays invisible in this case, unlike case 1.
                if (item.orderMark == 1) {
                    helper.setText(R.id.tv_action, R.string.change_order);
                } else if (item.orderMark == 2) {
                    helper.setText(R.id.tv_action, R.string.invalid);
                } else if (item.orderMark == 3) {
                    helper.setText(R.id.tv_action, R.string.sales_return);
                } else if (item.orderMark == 4) {
                    helper.setText(R.id.tv_action, R.string.receive_discount);
                } else if (item.orderMark == 5) {
                    helper.setText(R.id.tv_action, R.string.clear_debt);
                } else {
                    helper.setGone(R.id.tv_action, false);
                }
                helper.setGone(R.id.tv_flow_type, true);
                //根据往来类别判断，应收货款还是应付货款
                helper.setText(R.id.tv_flow_type, isCustomerMode ? R.string.should_receive : R.string.payable);
                break;
            case 1:
                // Same as case 0, but the payment type name is also shown as the title.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, item.payTypeName)
                        .setGone(R.id.tv_action, true);
                if (item.orderMark == 1) {
                    helper.setText(R.id.tv_action, R.string.change_order);
                } else if (item.orderMark == 2) {
                    helper.setText(R.id.tv_action, R.string.invalid);
                } else if (item.orderMark == 3) {
                    helper.setText(R.id.tv_action, R.string.sales_return);
                } else if (item.orderMark == 4) {
                    helper.setText(R.id.tv_action, R.string.receive_discount);
                } else if (item.orderMark == 5) {
                    helper.setText(R.id.tv_action, R.string.clear_debt);
                } else {
                    helper.setGone(R.id.tv_action, false);
                }
                helper.setGone(R.id.tv_flow_type, true);
                helper.setText(R.id.tv_flow_type, isCustomerMode ? R.string.receive : R.string.pay);
                break;
            //初始金额
            case 2:
                // Initial balance: only the number label and the type label show, and the action
                // tag stays hidden.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, R.string.init_balance)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, isCustomerMode ? R.string.real_charge_sum : R.string.balance1);
                break;
            //充值
            case 3:
                // An empty flow number or payment name shows as empty text. In customer mode,
                // balanceType 1 labels the amount as given and any other value as real charge.
                // Supplier rows always use balance1.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, TextUtils.isEmpty(item.balanceFlowNum) ? "" : item.balanceFlowNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, TextUtils.isEmpty(item.payTypeName) ? "" : item.payTypeName)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, isCustomerMode ? R.string.customer_recharge : R.string.supplier_recharge)
                        .setGone(R.id.tv_flow_type, true);
                if (isCustomerMode) {
                    helper.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            //退款
            case 4:
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, TextUtils.isEmpty(item.balanceFlowNum) ? "" : item.balanceFlowNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, TextUtils.isEmpty(item.payTypeName) ? "" : item.payTypeName)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, isCustomerMode ? R.string.customer_refund : R.string.supplier_refund)
                        .setGone(R.id.tv_flow_type, true);
                if (isCustomerMode) {
                    helper.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            //余额收入
            case 5:
                // Fixed title and tag. The type label depends only on the mode, not on
                // balanceType.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.sales_return)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, isCustomerMode ? R.string.real_charge_sum : R.string.balance1);
                break;
            case 6:
                // Like case 5 with a different tag, but customer rows also read balanceType, as in
                // cases 3 and 4.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.change_order)
                        .setGone(R.id.tv_flow_type, true);
                if (isCustomerMode) {
                    helper.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            case 7:
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.invalid)
                        .setGone(R.id.tv_flow_type, true);
                if (isCustomerMode) {
                    helper.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            //余额支出
            case 8:
                // The clear-debt tag shows only when clearArrearId is non-empty. Otherwise it
                // stays hidden from the reset.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, !TextUtils.isEmpty(item.orderNum) ? item.orderNum : "")
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_expense);
                if (!TextUtils.isEmpty(item.clearArrearId)) {
                    helper.setGone(R.id.tv_action, true)
                            .setText(R.id.tv_action, R.string.clear_debt);
                }
                helper.setGone(R.id.tv_flow_type, true);
                // Reads the iv_arrow visibility set earlier in this method, so that step must stay
                // before the switch. Customer rows without the arrow use balanceType. Rows showing
                // the arrow, and all supplier rows, use balance1.
                if (isCustomerMode && helper.getView(R.id.iv_arrow).getVisibility() == View.INVISIBLE) {
                    helper.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum : R.string.real_charge_sum);
                } else {
                    helper.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            // 初始欠款
            case 9:
                // Initial debt shows only the number and type labels, with no title or tag.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, R.string.init_debt)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, isCustomerMode ? R.string.should_receive : R.string.payable);
                break;
            case 10:
                // This type gets no action tag.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, isCustomerMode ? R.string.real_charge_sum : R.string.balance1);
                break;
            // 结清初始欠款
            case 11:
                // Title and tag both read clear_debt, and the number label shows the fixed
                // init_debt text rather than an order number.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, R.string.init_debt)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.clear_debt)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.clear_debt)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, isCustomerMode ? R.string.receive : R.string.pay);
                break;
            // 结清欠款
            case 14:
                // An empty order number shows as empty text.
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, TextUtils.isEmpty(item.orderNum) ? "" : item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.clear_debt)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.clear_debt)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, isCustomerMode ? R.string.real_charge_sum : R.string.balance1);
                break;
            case 15:
                helper.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, !TextUtils.isEmpty(item.orderNum) ? item.orderNum : "")
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.invalid_balance_out)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.invalid)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, isCustomerMode ? R.string.real_charge_sum : R.string.balance1);
                break;
            default:
                break;
        }
    }

    /**
     * 交易收款列表-客户
     */
    private void bindCustomerColumns(BaseViewHolder helper, FinanceFlow item) {
        // Transaction rows use createTime rather than payTime, and every amount is formatted to
        // decimalPlaces places. No tap listeners are attached to these rows.
        helper.setText(R.id.tv_flow_title, item.orderNum)                                                //单号
                .setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "MM-dd HH:mm"))             //交易时间
                .setText(R.id.tv_handler, item.followName)                                              //操作人
                .setText(R.id.tv_expense, NumberFormatUtil.formatHalfUp(item.received, decimalPlaces)) //实收
                .setText(R.id.tv_income, NumberFormatUtil.formatHalfUp(item.receivable, decimalPlaces)) //应收
                .setText(R.id.tv_debt, NumberFormatUtil.formatHalfUp(item.debt, decimalPlaces));        //欠款
    }

    /**
     * 交易列表-供应商
     */
    private void bindSupplierColumns(BaseViewHolder helper, FinanceFlow item) {
        // Same views as the customer row, filled from the pay-side amount fields.
        helper.setText(R.id.tv_flow_title, item.orderNum)                                                    //交易单号
                .setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "MM-dd HH:mm"))                 //交易时间
                .setText(R.id.tv_handler, item.followName)                                                  //操作人
                .setText(R.id.tv_expense, NumberFormatUtil.formatHalfUp(item.realPayAmount, decimalPlaces)) //实付
                .setText(R.id.tv_income, NumberFormatUtil.formatHalfUp(item.payableAmount, decimalPlaces)) //应付
                .setText(R.id.tv_debt, NumberFormatUtil.formatHalfUp(item.debt, decimalPlaces));            //欠款
    }

    private void notifyOrderNoClick(FinanceFlow flow, View view) {
        // Taps are dropped while no listener is set.
        if (clickListener != null) {
            clickListener.onOrderNoClick(flow);
        }
    }

    private void notifyAmountClick(FinanceFlow flow, View view) {
        if (clickListener != null) {
            clickListener.onAmountClick(flow);
        }
    }

    /**
     * Only flow rows of type 0 wire these callbacks, so transaction rows never report taps.
     */
    public interface OnFlowClickListener {
        /**
         * 订单号点击
         *
         * @param flow flow
         */
        void onOrderNoClick(FinanceFlow flow);

        /**
         * 订单的金额点击
         *
         * @param flow flow
         */
        void onAmountClick(FinanceFlow flow);
    }

    /**
     * Replacing or clearing the listener takes effect on the next tap without rebinding, because
     * the row lambdas look it up at tap time.
     */
    public void setClickListener(OnFlowClickListener listener) {
        this.clickListener = listener;
    }
}
