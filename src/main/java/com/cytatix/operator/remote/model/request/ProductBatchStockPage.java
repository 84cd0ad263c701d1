/*
 * Paged query for the batch stock of one SKU of a product in one warehouse. It has optional boxed
 * stock bounds and an ordering taken from OrderStrategyState.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class ProductBatchStockPage extends PageRequest {
  /**
   * 仓库id
   */
  public long warehouseId;
  /**
   * 商品id
   */
  public long productId;
  /**
   * 商品代表库存
   */
  public long skuId;
  /**
   * 不想等于
   */
  public Double neqStock;
  /**
   * 大于
   */
  public Double gtStock;
  /**
   * 排序策略
   * 0 入库时间降序
   * 1 入库时间升序
   * 2 过期时间降序
   * 3 过期时间升序
   */
  public int orderStrategy;


  /**
   * orderStrategy defaults to 0, BATCH_CREATE_TIME_DESC, so a request that leaves it unset lists
   * the most recently stocked batches first.
   */
  public interface OrderStrategyState {
    /**
     * 0 入库时间降序
     */
    int BATCH_CREATE_TIME_DESC = 0;
    /**
     * 1 入库时间升序
     */
    int BATCH_CREATE_TIME_ASC = 1;
    /**
     * 2 过期时间降序
     */
    int INVALID_TIME_DESC = 2;
    /**
     * 3 过期时间升序
     */
    int INVALID_TIME_ASC = 3;
  }

}
