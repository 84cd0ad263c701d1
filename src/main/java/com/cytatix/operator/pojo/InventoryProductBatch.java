package com.cytatix.operator.pojo;

/**
 * One batch under a spec line on a count sheet. Boxed quantities may be null, which is distinct
 * from 0.
 */
public class InventoryProductBatch {
  public long batchId;
  public long stockInventorySheetSkuId;
  public String batchNo;
  /**
   * Held as a yyyyMMdd number, not epoch millis.
   */
  public long manufactureTime;  // 生产日期, yyyyMMdd
  public long failureTime;  // 失效时间, yyyyMMdd
  public double realStock;//当前库存(单位1)
  public double auxiliaryRealStock;//当前库存(辅助单位)

  public String auxiliaryUnit;
  public Double unit1Quantity;//盘点数量

  public Double unit2Quantity;//盘点数量
  public Double unit3Quantity;//盘点数量
  public Double unit4Quantity;//盘点数量
  public Double unit5Quantity;//盘点数量


  public Double auxiliaryUnitQuantity;//辅助单位盘点库存量

}
