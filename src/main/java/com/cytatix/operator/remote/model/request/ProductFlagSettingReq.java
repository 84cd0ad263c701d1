/*
 * Sets the product status flag code for one company.
 */
package com.cytatix.operator.remote.model.request;

public class ProductFlagSettingReq {
  public long corpId;
  /**
   * 商品状态编码
   */
  public long productFlag;
}
