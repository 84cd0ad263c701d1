/*
 * Fills in one row for each debt flow record. A mode flag set at construction picks customer
 * fields or supplier fields, and amounts are formatted with decimalPlaces.
 */
package com.cytatix.operator.biz.customer.debtflow;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class DebtFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

  private boolean isCustomer;
  private int decimalPlaces;

  DebtFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data, int decimalPlaces, boolean isCustomer) {
    super(layoutResId, data);
    this.decimalPlaces = decimalPlaces;
    this.isCustomer = isCustomer;
  }

  @Override
  protected void convert(BaseViewHolder helper, FinanceFlow item) {
    // Type 2 rows get the init_debt text as their title; other rows show orderNum in customer mode
    // or orderNo in supplier mode.
    helper.setText(R.id.tv_flow_title, item.type == 2 ? mContext.getString(R.string.init_debt) : (isCustomer ? item.orderNum : item.orderNo));
    // The type label is always hidden for this list.
    helper.setGone(R.id.tv_flow_type, false);
    helper.setText(R.id.tv_time, DateUtil.formatTime(isCustomer ? item.completeStatusTime : item.createTime, "MM-dd HH:mm"));
    helper.setText(R.id.tv_handler, isCustomer ? item.followName : item.followerName);
    // The income column shows the amount owed, and the expense column shows what is still
    // outstanding. For example, receivable 100 with received 30.5 shows 100 and 69.5.
    double receivable = isCustomer ? item.receivable : item.payableAmount;
    double received = isCustomer ? item.received : item.realPayAmount;
    helper.setText(R.id.tv_income, NumberFormatUtil.formatHalfUp(receivable, decimalPlaces));
    helper.setText(R.id.tv_expense, NumberFormatUtil.formatHalfUp(receivable - received, decimalPlaces));
  }
}
