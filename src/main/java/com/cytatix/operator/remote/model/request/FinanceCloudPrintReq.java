/*
 * Parameters for a finance cloud print job: company, customer, time window, template and printer.
 * The type field takes a PrintType value, which chooses between the flow and order statements and
 * their detail forms.
 */
package com.cytatix.operator.remote.model.request;

public class FinanceCloudPrintReq {
  public long corpId;
  /**
   * 过滤时间内part
   */
  public long startTime;
  public long endTime;
  public long customerId;
  /**
   * 打印模板
   */
  public long templateId;
  /**
   * 打印机
   */
  public long deviceId;
  /**
   * 打印任务 类型
   */
  public int type;

  /**
   * 升降序
   */
  public long sortDirection;

  public interface PrintType {
    /**
     * 往来流水
     */
    int FLOW = 1;
    /**
     * 往来流水详情
     */
    int FLOW_DETAIL = 2;
    /**
     * 账目信息(普通订单，售后单)
     */
    int ORDER = 3;
    /**
     * 账目明细(普通订单，售后单)
     */
    int ORDER_DETAIL = 4;
  }
}
