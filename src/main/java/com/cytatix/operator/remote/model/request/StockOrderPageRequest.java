/*
 * Paged stock order list by warehouse and follower, with a time ceiling, excluded ids and a
 * queryType from QueryType. statisticalOrder asks for statistics on each tab.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class StockOrderPageRequest extends PageRequest {

  public Long warehouseId;
  public Long followerId;

  public Long maxTime;

  public Integer queryType;
  public List<String> excludeIds;

  /**
   * 是否需要单据统计信息  (没有邀约的全部单据默认只查询全部状态，
   * 然后手动在内存中根据某些条件过滤再算其他几个tab的数据，减少了查数据库的时间)
   */
  public boolean statisticalOrder;

  /**
   * The codes do not follow declaration order, since INVALID is 2 and COMPLETED is 3, so use the
   * named constants rather than counting entries.
   */
  public interface QueryType {
    /**
     * 未入库
     */
    int PENDING_STOCK = 0;
    /**
     * 已入库
     */
    int STOCKED = 1;
    /**
     * 3 已完成
     */
    int COMPLETED = 3;
    /**
     * 挂账
     */
    int DEBT = 4;
    /**
     * 作废单
     */
    int INVALID = 2;
    /**
     * 全部
     */
    int ALL = 5;
    /**
     * 部分入库
     */
    int STOCK_PART = 6;
    /**
     * 进货单
     */
    int FREE = 7;
  }
}
