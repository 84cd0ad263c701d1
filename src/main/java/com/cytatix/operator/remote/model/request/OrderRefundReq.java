/*
 * Refund request for one order in a store. Its constructor creates an empty financeFlow, so
 * callers can fill it in directly.
 */
package com.cytatix.operator.remote.model.request;

public class OrderRefundReq {
  public long corpId;
  public long storeId;
  public long orderId;
  public String storeName;
  public long forceStatus;
  public OrderFinanceReq financeFlow;

  public OrderRefundReq() {
    financeFlow = new OrderFinanceReq();
  }
}
