/*
 * Payment status of an order; payStatus holds a PayStatus code.
 */
package com.cytatix.operator.remote.model.response;

public class OrderPayStatusResp {

  public long orderId;
  public double payAmount;
  public int payStatus;
  public String thirdOrderId;
  public String authCode;

  /**
   * The codes are not sequential (-1, 2, 4, 8, 7), so compare against the named constants and not
   * their order.
   */
  public interface PayStatus {
    int ERROR = -1;

    int DURING_THE_PAYMENT = 2;

    int CLOSE = 4;

    int FAILURE = 8;

    int SUCCEED = 7;
  }
}
