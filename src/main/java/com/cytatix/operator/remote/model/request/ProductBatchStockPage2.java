/*
 * List form of ProductBatchStockPage, where each filter takes several warehouses, products or
 * SKUs, plus batch numbers.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class ProductBatchStockPage2 extends PageRequest {
  /**
   * 仓库id
   */
  public List<Long> warehouseIds;
  /**
   * 商品id
   */
  public List<Long> productIds;
  /**
   * 商品代表库存
   */
  public List<Long> skuIds;
  /**
   * None of the lists here is initialized, so each one stays null until a caller sets it.
   */
  public List<String> batchNos;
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
}
