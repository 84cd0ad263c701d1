/*
 * Binds each FinanceFlow record to one row of a supplier's balance history list. Every row gets
 * the time, the handler name and the signed amount, which is green when zero or above and red when
 * negative. The title and the optional second line then depend on flowType, and for order-based
 * types on orderMark, which decides whether an action tag appears. The action tag and the
 * extra-info line are hidden before the switch, and each case shows only what it needs, so a
 * recycled row does not keep views from the item it showed before.
 */
package com.cytatix.operator.biz.supplier.balance;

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

public class SupplierBalanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

  /**
   * Number of decimal places passed to every amount formatting call in this adapter.
   */
  private int decimalPlaces = 2;

  /**
   * Package-private, so only classes in this package can build it, and the given layout must
   * contain every view id used in convert.
   */
  SupplierBalanceFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {

    // Only month, day, hour and minute are shown; the year is dropped.
    helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "MM-dd HH:mm"));
    helper.setText(R.id.tv_handler, item.followName);
    TextView tvPrice = helper.getView(R.id.tv_expense);
    tvPrice.setText(NumberFormatUtil.formatHalfUp(item.amount, this.decimalPlaces));
    // A zero amount counts as non-negative and is colored green.
    if (item.amount >= 0) {
      helper.setTextColor(R.id.tv_expense, mContext.getResources()
              .getColor(R.color.kpGreen));
    } else {
      helper.setTextColor(R.id.tv_expense, mContext.getResources()
              .getColor(R.color.kpRed));
    }

    helper.setGone(R.id.tv_action, false);
    helper.setGone(R.id.ll_extra_info, false);

    // The flow type picks the title and whether the second line (ll_extra_info) is shown; any type
    // not listed leaves that line hidden.
    switch (item.flowType) {
      case 2:
        helper.setText(R.id.tv_flow_title, R.string.init_balance);
        break;
      // An order flow with a second line that shows the payment type name; orderMark 1, 2 or 3
      // adds an action tag, and any other mark leaves the tag hidden.
      case 1:
        helper.setText(R.id.tv_flow_title, item.orderNum);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);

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
      // Same orderMark tag logic as type 1, but without the second line.
      case 0:
        helper.setText(R.id.tv_flow_title, item.orderNum);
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
      // Types 5, 6 and 7 share one layout and differ only in the tag text beside the order number;
      // type 10 below uses the same layout with that tag hidden.
      case 5:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setText(R.id.tv_action2, R.string.sales_return);
        break;
      case 6:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setText(R.id.tv_action2, R.string.change_order);
        break;
      case 7:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setText(R.id.tv_action2, R.string.invalid);
        break;
      case 10:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        break;
      case 3:
        helper.setText(R.id.tv_flow_title, R.string.my_pay);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        // this pay type shows the amount with the opposite sign
        if (item.payTypeId == 996L) {
          // Only the text is replaced; the color chosen earlier still follows the original sign,
          // so an amount of -50 shows as a positive figure in red.
          tvPrice.setText(NumberFormatUtil.formatHalfUp(-item.amount, this.decimalPlaces));
        }
        break;
      case 4:
        helper.setText(R.id.tv_flow_title, R.string.my_refund);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        break;
      case 8:
      // Types 8 and 15 share this branch; the title is picked by type, and the second line shows
      // the payment type name for payTypeId 995, otherwise the order number.
      case 15:
        helper.setText(R.id.tv_flow_title, item.flowType == 8 ? R.string.balance_expense : R.string.invalid_balance_out);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        if (item.payTypeId == 995L) {
          helper.setText(R.id.tv_flow_title2, item.payTypeName);
        } else {
          helper.setText(R.id.tv_flow_title2, item.orderNum);
        }
        break;
      // Type 9 shows only the title, while type 11 below uses the same title and adds the payment
      // type line.
      case 9:
        helper.setText(R.id.tv_flow_title, R.string.init_debt);
        break;
      case 11:
        helper.setText(R.id.tv_flow_title, R.string.init_debt);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        break;

      // The second line shows a fixed string rather than data from the item.
      case 14:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, mContext.getString(R.string.clear_debt));
        break;
    }
  }
}
