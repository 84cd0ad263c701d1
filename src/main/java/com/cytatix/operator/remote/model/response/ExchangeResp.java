/*
 * Result of a token exchange: new token, function flag, URLs, role display string and
 * whiteSnStatus.
 */
package com.cytatix.operator.remote.model.response;


public class ExchangeResp {

  public String token;
  public int functionFlag;
  public String miniCustomUrl;
  public String superUrl;
  public String showSuperRoles;
  public int whiteSnStatus;
}
