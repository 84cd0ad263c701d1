package com.cytatix.operator.remote.model.request;

import java.util.List;

/**
 * type picks the fields that matter: UPDATE_PRICE uses price and percent, UPDATE_PRICE_TYPE uses
 * priceTypeId and priceName.
 */
public class OfflineModifySaleProductPriceReq {
  /**
   * 1 改价格
   * 2 改价格类型
   */
  public int type;
  /**
   * 商品Ids
   */
  public List<String> ids;
  /**
   * 新 售价
   */
  public double price;
  /**
   * 新 售价类型
   */
  public long priceTypeId;
  /**
   * 代表只改价格
   * 改动比例（参与价格计算设置的） 例如加价15%
   */
  public double percent;
  /**
   * 代表只改价格类型
   * 新 售价类型 名称
   */
  public String priceName;

  public interface Type {
    /**
     * 改价格
     */
    int UPDATE_PRICE = 1;
    /**
     * 改价格类型
     */
    int UPDATE_PRICE_TYPE = 2;
  }
}
