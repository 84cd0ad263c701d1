/*
 * Scan-to-pay result: order id, amount, third-party order id and code URI.
 */
package com.cytatix.operator.remote.model.response;

public class OrderScanPayResp {

  public long orderId;
  public double payAmount;
  public String thirdOrderId;
  public String codeUri;
}
