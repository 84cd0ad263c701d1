/*
 * Refund for a stock order: amount, pay type and remark, with an optional boxed system version.
 */
package com.cytatix.operator.remote.model.request;

public class RefundStockOrderReq {
  public long payTypeId;
  public String payTypeName;
  public double amount;
  public long corpId;
  public long orderId;
  public String payRemark;
  public Long sysVersion;
}
