/*
 * Paged query for finance flow records of a customer or supplier, with flags for detail rows, the
 * counteract detail, first-time printing and the sort direction. flowType is marked
 * Expose(serialize = false), so a Gson instance that honors Expose reads it but never writes it.
 * FlowType and SearchFlowType hold the allowed values for flowType and searchFlowType.
 * sortDirection starts at 0, which is descending time order.
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.Expose;

import com.cytatix.operator.remote.model.PageRequest;

public class FinanceFlowPageRequest extends PageRequest {

  /**
   * 客户Id
   */
  public Long customerId;
  /**
   * 供应商Id
   */
  public Long supplierId;
  /**
   * 流水类型
   */
  @Expose(serialize = false) public int flowType;
  /**
   * 流水ShareType
   */
  public Long shareType;
  /**
   * 搜索流水类型结余or收付款
   * 0:收付款，1:结余
   */
  public Integer searchFlowType;

  public boolean includeDetail;
  /**
   * 是否包含反结清之前的详情数据
   */
  public boolean counteractDetail;

  /**
   * 是否标记这次请求为首次打开打印
   */
  public boolean newPrinting;

  /**
   * 时间顺序0 降序，1 升序
   */
  public int sortDirection = 0;

  /*
   * 流水类型
   */
  public interface FlowType {
    /**
     * 往来
     */
    int FINANCE = 0;
    /**
     * 客户
     */
    int ORDER = 1;
  }

  /**
   * 搜索流水类型
   */
  public interface SearchFlowType {
    /**
     * 收付款
     */
    int RECEIVE_AND_PAY = 0;
    /**
     * 结余
     */
    int BALANCE = 1;
  }
}
