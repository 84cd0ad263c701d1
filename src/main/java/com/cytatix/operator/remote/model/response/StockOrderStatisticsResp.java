/*
 * Stock order totals, all doubles: count, quantity, free product quantity, debt and payable
 * amount.
 */
package com.cytatix.operator.remote.model.response;

public class StockOrderStatisticsResp {

  public double totalCount;
  public double totalQuantity;

  public double totalFreeProductQuantity;
  public double totalDebt;
  public double totalPayableAmount;
}
