/*
 * Paged stock flow for a warehouse and a list of SKUs. flowType chooses inbound or outbound flow,
 * or both when it is null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class StockFlowPageRequest extends PageRequest {

  /**
   * 仓库id
   */
  public long warehouseId;
  /**
   * 商品主键id
   */
  public List<Long> skuIds = new ArrayList<>();
  /**
   * 1 入库流水， -1 出库流水， null 全部
   */
  public Integer flowType;
}
