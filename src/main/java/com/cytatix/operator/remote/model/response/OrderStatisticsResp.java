/*
 * Order statistics sums, all doubles: order count, receivable, debt, summation receivable and
 * quantity.
 */
package com.cytatix.operator.remote.model.response;


public class OrderStatisticsResp {

  public double sumOrderCount;
  public double sumReceivable;
  public double sumDebt;
  public double sumSummationReceivable;
  public double sumQuantity;
}
