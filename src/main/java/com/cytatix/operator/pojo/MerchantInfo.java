package com.cytatix.operator.pojo;

/**
 * Payment merchant config of a corp; merchantType holds a provider code such as LE_PAY.
 */
public class MerchantInfo {

  //支付服务商（0：汇付，7：乐刷）
  public interface MerchantType {
    int LE_PAY = 7;
  }

  public long payConfigId;
  public int merchantType;
  public String merchantName;
  public String merchantNo;
  public int configStatus;
  public long corpId;
}
