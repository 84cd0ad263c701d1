/*
 * Summary row of one stock-count sheet in the sheet list: warehouse, creator and follower, times,
 * status, print count and counted totals with profit and loss figures. It carries data only and
 * has no behaviour.
 */
package com.cytatix.operator.pojo;

//盘点单列表
public class InventorySheet {
  public long stockInventorySheetId;
  public String inventorySheetNo;
  public long warehouseId;
  public String warehouseName;
  public long happenTime;
  public long creatorId;
  public String creatorName;
  public long followId;
  public String followName;

  public double countQuantity;
  public double countQuantityLoss;
  public double countQuantityProfit;
  public double hadCountProfit;
  public int hadCount;
  public int sheetStatus;
  public String remark;

  public long modifyTime;
  public long createTime;
  public long corpId;
  public int sysVersion;
  public boolean existInventorySku;
  public int printCount;
}
