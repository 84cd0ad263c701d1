/*
 * Operations the refund screen asks for, each reporting back through StockOrderRefundView instead
 * of returning a value.
 */
package com.cytatix.operator.biz.stockorder.orderrefund;

import com.cytatix.operator.base.Presenter;

public interface StockOrderRefundPresenter extends Presenter<StockOrderRefundView> {
  void submitRefund(long stockOrderId, double payAmount, long payTypeId, String payTypeName, String payRemark, long sysVersion);

  void loadPayTypes();
}
