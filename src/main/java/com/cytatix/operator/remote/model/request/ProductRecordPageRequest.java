/*
 * Product page query for records. It adds a supplier id and includes deleted products unless
 * containDeletedProduct is set to false.
 */
package com.cytatix.operator.remote.model.request;

public class ProductRecordPageRequest extends ProductPageRequest {

  // 调拨 代表调出仓库id
  public long supplier;
  public boolean containDeletedProduct = true;
}
