/*
 * Pairs a sale header with its product lines; both fields start non-null on a new cart.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class OfflineShoppingCart {

  public OfflineSaleEntity offlineSaleEntity = new OfflineSaleEntity();
  public List<OfflineProductExtend> productExtends = new ArrayList<>();
}
