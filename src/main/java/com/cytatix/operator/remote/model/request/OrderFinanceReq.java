/*
 * Payment data for an order: the amount and pay type, a second pay type for other receivables, a
 * boxed discount that is null when unset, and a balance deduction.
 */
package com.cytatix.operator.remote.model.request;

public class OrderFinanceReq {
  public double amount;
  public long payTypeId;
  public long payTime;
  public String payTypeName;
  public double otherReceivable;// 其他收款金额
  public Double discountAmount;
  public String remark;
  public String remarkImage;
  public long otherReceivablePayTypeId;
  public String otherReceivablePayTypeName;
  /**
   * 结清抹零清除上次欠款
   */
  public boolean cashBalance;
  /**
   * 余额抵扣金额
   */
  public double balanceDeductAmount;
}
