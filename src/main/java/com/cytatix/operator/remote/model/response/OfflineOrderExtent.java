/*
 * Offline order totals: debt, receivable, quantity and order count.
 */
package com.cytatix.operator.remote.model.response;

public class OfflineOrderExtent {

  public double debt;
  public double receivable;
  public double quantity;
  public int orderCount;
}
