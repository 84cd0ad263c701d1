/*
 * Paged query for the stock count sheets of one warehouse, filtered by sheetStatus.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class InventorySheetPageRequest extends PageRequest {
  public long warehouseId;
  public String warehouseName;
  /**
   * 盘点单状态
   */
  public int sheetStatus;
}
