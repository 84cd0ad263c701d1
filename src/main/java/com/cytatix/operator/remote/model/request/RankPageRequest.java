/*
 * Paged ranking query, sorted by one of the SortKey strings, which name the field to rank by.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class RankPageRequest extends PageRequest {
  /**
   * categoryIndex is boxed, so it stays null when unset.
   */
  public Long categoryIndex;
  public String sortKey;

  public interface SortKey {
    /**
     * 销售额
     */
    String SALE = "receivable";
    /**
     * 订单数
     */
    String ORDER_COUNT = "orderCount";
    /**
     * 销量
     */
    String QUANTITY = "selectDeliverQuantity";
    /**
     * 销售量
     */
    String PRODUCT_QUANTITY = "quantityOfBaseUnit";
    /**
     * 毛利润
     */
    String PROFIT = "profit";
  }
}
