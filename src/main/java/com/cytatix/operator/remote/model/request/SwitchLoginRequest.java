/*
 * Holds the fields of a switch-login request as public mutable fields; CheckType lists the integer
 * codes meant for type.
 */
package com.cytatix.operator.remote.model.request;

public class SwitchLoginRequest {

  public String account;
  public int type;

  public String code;

  public String snNo;

  public long corpId;

  public int forceLogin;

  public int deviceType;

  public String imei;

  public long portId;

  public String bigToken;

  public String deviceInfo;

  /**
   * Boxed Long, so it stays null when unset, unlike corpId and portId, which default to zero.
   */
  public Long staffId;

  public interface CheckType {
    int CHECK_PHONE = 1;
    int CHECK_EMAIL = 2;
    int CHECK_WECHAT = 3;
  }
}
