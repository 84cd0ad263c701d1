/*
 * Paged finance query that can be narrowed by store, warehouse, money direction, pay type, a time
 * ceiling and ids to exclude.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class FinancePageRequest extends PageRequest {

  /**
   * These ids are boxed, so they stay null when unset, unlike primitive fields, which start at 0.
   */
  public Long storeId;
  public Long warehouseId;
  /**
   * 搜索类型  -1 支出， 0 不筛选， 1 收款
   */
  public Long searchType;

  public Long maxTime;
  /**
   * 支付方式id
   */
  public Long payTypeId;

  public List<String> excludeIds;

}
