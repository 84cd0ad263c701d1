/*
 * Paged list of products to restock for a cart, store and supplier. It has include and exclude id
 * lists, a category filter, a region and a sort type.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class ReplenishmentProductRequest extends PageRequest {
  public long cartId;
  public List<Long> categoryIds;
  public List<Long> excludeIds;
  public List<Long> includeIds;
  public long storeId;
  public long supplierId;
  public long categoryIndex;
  /**
   * By default the sort is by QUANTITY in DESC order.
   */
  public String sortDirection = "DESC";
  public int sortType = SortType.QUANTITY;
  /**
   * 查询国别 0 国内， 1 进口
   */
  public int region;

  public interface SortType {
    /**
     * 数量
     */
    int QUANTITY = 0;
    /**
     * 库存
     */
    int INVENTORY = 1;
    /**
     * 销量
     */
    int SALE_NUM = 2;
    /**
     * Together with the three above, the sort codes run from 0 to 4 with no gaps.
     */
    int ORDER_NUM = 3;
    int SALES = 4;
  }
}
