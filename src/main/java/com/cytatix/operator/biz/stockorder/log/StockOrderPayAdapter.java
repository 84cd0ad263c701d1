/*
 * Renders an order's payment flows, showing time, date, payment method, handler name, the amount
 * at the price precision and the currency symbol. The item layout is chosen by the caller.
 */
package com.cytatix.operator.biz.stockorder.log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class StockOrderPayAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {
  /**
   * Read once when the adapter is created. Later precision changes therefore need a new adapter.
   */
  protected int amountScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getPricePrecision();

  StockOrderPayAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, FinanceFlow item) {
    helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "HH:mm"))
      .setText(R.id.tv_date, DateUtil.formatTime(item.createTime, "yyyy-MM-dd"))
      .setText(R.id.tv_pay_way, item.payTypeName)
      .setText(R.id.tv_handler_person, String.format(mContext.getString(R.string.format_operate_name), item.followName))
      .setText(R.id.tv_money, NumberFormatUtil.formatHalfUp(item.amount, amountScale))
      .setText(R.id.tv_money_char, LocaleUtils.getCurrencySymbol());
  }
}
