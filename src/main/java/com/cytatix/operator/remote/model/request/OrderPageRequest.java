package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

/**
 * Paged order query. Boxed ids and queryType can be null; storeId always carries a value, 0 by
 * default.
 */
public class OrderPageRequest extends PageRequest {
  public long storeId;
  public Long customerId;
  public Long companyId;
  public List<String> excludeIds;
  public Long maxTime;
  /**
   * 0 完成单据， 1 草稿 2 云单据 3 挂账 4 作废单 5 待发货 6 已发货 家居特供 7全部
   */
  public Integer queryType;
  /**
   * 机构代下单的字段
   */
  public Long followId;

  /**
   * 是否需要单据统计信息  (没有邀约的全部单据默认只查询全部状态，
   * 然后手动在内存中根据某些条件过滤再算其他几个tab的数据，减少了查数据库的时间)
   */
  public boolean statisticalOrder;

  /**
   * Constants are not in numeric order; 8 and 9 extend the list given in the queryType note.
   */
  public interface OrderType {
    /**
     * 0 完成单据
     */
    int COMPLETE = 0;
    /**
     * 2 云单据
     */
    int CLOUD = 2;
    /**
     * 7全部
     */
    int ALL = 7;
    /**
     * 3 挂账
     */
    int DEBT = 3;
    /**
     * 4 作废单
     */
    int INVALID = 4;
    /**
     * 1 草稿
     */
    int DRAFT = 1;
    /**
     * 6 已发货
     */
    int DELIVERY_SENT = 6;
    /**
     * 5 待发货
     */
    int DELIVERY_WAIT = 5;
    /**
     * 8 配送中
     */
    int DELIVEEY_SENDING = 8;
    /**
     * 9 退货
     */
    int RETURN = 9;
  }
}
