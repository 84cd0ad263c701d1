package com.cytatix.operator.remote.model.request;

/**
 * 批量配送
 */
public class OrderDeliveryAll {
  /**
   * 配送员id
   */
  public long followId;

  /**
   * 配送员名字
   */
  public String followName;

  /**
   * 出货仓库id
   */
  public long warehouseId;

  /**
   * 出货仓库名称
   */
  public String warehouseName;

  /**
   * 单据id
   */
  public long orderId;

  /**
   * 企业id
   */
  public long corpId;
}
