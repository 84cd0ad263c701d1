/*
 * Payment request for one order, carrying an auth code and a third-party order id.
 */
package com.cytatix.operator.remote.model.request;

public class OrderPayReq {
  public long corpId;
  // 单据ID
  public long orderId;

  public String authCode;

  public String thirdOrderId;
}
