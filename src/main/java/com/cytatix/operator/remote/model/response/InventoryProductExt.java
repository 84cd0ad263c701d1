/*
 * Inventory count summary for a product: counted quantity, profit and loss figures, and counted
 * totals.
 */
package com.cytatix.operator.remote.model.response;

public class InventoryProductExt {

  public double countQuantity;
  public double countQuantityProfit;
  public double countQuantityLoss;
  public int hadCount;
  public double hadCountProfit;

}
