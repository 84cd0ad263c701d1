/*
 * Paged query over the products of one stock count sheet, filtered by profitType and ordered by
 * profitSortType. Both default to 0, which means ALL and NONE.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class InventoryProductPageRequest extends PageRequest {
  public long stockInventorySheetId;
  /**
   * 盈亏类型
   */
  public int profitType;
  /**
   * 盈利or亏损排序 0 不排序，1 asc升序，-1 desc降序
   */
  public int profitSortType;

  /**
   * The sign of each value follows its direction: 1 for gain, -1 for loss and 0 for no filter.
   */
  public interface ProfitType {
    /**
     * 全部的盘点商品
     */
    int ALL = 0;
    /**
     * 盈利商品
     */
    int PROFIT = 1;
    /**
     * 亏损商品
     */
    int LOSS = -1;
  }

  public interface ProfitSortType {
    /**
     * 不排序
     */
    int NONE = 0;
    /**
     * asc升序
     */
    int ASC = 1;
    /**
     * desc降序
     */
    int DESC = -1;
  }
}
