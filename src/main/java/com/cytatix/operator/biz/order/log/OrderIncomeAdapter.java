/*
 * Binds each FinanceFlow of an order's income list to one row. The creation time is split into a
 * time text and a date text, the operator name goes through a format string, the amount is rounded
 * half-up, and the currency symbol comes from LocaleUtils.
 */
package com.cytatix.operator.biz.order.log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class OrderIncomeAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

  /**
   * Read from CorpDataUtils.getDataVersion() once, when the adapter is created, and used as the
   * digit count for every row's amount.
   */
  protected int decimalPlaces = CorpDataUtils.getDataVersion();

  OrderIncomeAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, FinanceFlow item) {
    helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "HH:mm"));
    helper.setText(R.id.tv_date, DateUtil.formatTime(item.createTime, "yyyy-MM-dd"));
    helper.setText(R.id.tv_pay_way, item.payTypeName);
    helper.setText(R.id.tv_handler_person, String.format(mContext.getString(R.string.format_operate_name), item.followName));
    // The amount goes through Double.valueOf and is then formatted with decimalPlaces digits using
    // half-up rounding.
    helper.setText(R.id.tv_money, NumberFormatUtil.formatHalfUp(Double.valueOf(item.amount), decimalPlaces));

    helper.setText(R.id.tv_money_char, LocaleUtils.getCurrencySymbol());
  }

}
