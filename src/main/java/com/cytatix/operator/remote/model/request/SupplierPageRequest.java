/*
 * Paged supplier list with flags for trade and for showing the default supplier, sorted by one of
 * the SortKey strings in the given direction.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class SupplierPageRequest extends PageRequest {
  public boolean hasTrade;
  public boolean showDefaultSupplier;
  public String sortKey;
  public String sortDirection;

  /**
   * These values are sent as the plain field names shown.
   */
  public interface SortKey {
    String LATEST_PURCHASE_TIME = "latestPurchaseTime";
    String TOTAL_DEBT = "totalDebt";
    String PURCHASE_AMOUNT = "purchaseAmount";
    String MODIFY_TIME = "modifyTime";
    String SUPPLIER_BALANCE = "supplierBalance";
  }
}
