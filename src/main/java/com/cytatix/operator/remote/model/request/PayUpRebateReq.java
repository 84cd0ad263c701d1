/*
 * Payment of rebates to a customer. It covers one or more rebate QR code ids, the amount actually
 * paid and its pay type.
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class PayUpRebateReq {
  //申请公司id
  public long corpId;
  //客户id
  public long customerId;
  //客户名称
  public String customerName;
  //返利二维码id(可多个)
  public List<Long> qrcodeRebateId = new ArrayList<>();
  //返利实付金额
  public double realPayAmount;
  public long payTypeId;
  public String payTypeName;
  /**
   * Marked Expose(serialize = false), so a Gson instance that honors Expose reads allMoney but
   * never writes it.
   */
  @Expose(serialize = false)
  public double allMoney;
  public String payReMark;
  public String companyName;
}
