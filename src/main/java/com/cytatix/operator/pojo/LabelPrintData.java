/*
 * Data for printing one product label: an image, print instructions, and the SKU, unit index and
 * price index it belongs to.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class LabelPrintData {
  public long productId;
  public String  labelImage;
  public List<String> instructions;
  public long skuId;
  public int unitIndex;
  public int priceIndex;
}
