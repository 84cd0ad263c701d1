/*
 * Offline order list query. type chooses a list from Type, values 0 to 5, and search holds the
 * search text.
 */
package com.cytatix.operator.remote.model.request;

public class OfflineOrderListReq {
  public int type;
  public String search;

  public interface Type {
    /**
     * 完成单据
     */
    int COMPLETE = 0;
    /**
     * 草稿
     */
    int DRAFT = 1;
    /**
     * 挂账
     */
    int DEBT = 2;
    /**
     * 待结清
     */
    int DELIVERY_WAIT = 3;
    /**
     * 退货单
     */
    int RETURN = 4;
    /**
     * 配送中
     */
    int DELIVERY_SEND = 5;
  }
}
