/*
 * One spec combination of a counted product, named by up to three element ids, with its stock and
 * the batches counted under it.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class InventoryProductSku {
  public long skuId;
  public long elementId1;
  public long elementId2;
  public long elementId3;
  public String elementName1;
  public String elementName2;
  public String elementName3;
  public double realStock;
  public double auxiliaryRealStock;

  public List<InventoryProductBatch> inventoryProductBatchDataList;
}
