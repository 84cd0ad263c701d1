/*
 * Corporation entry returned at login: id, name, status, logo and follow agent staff id.
 */
package com.cytatix.operator.remote.model.response;


public class LoginCorpResp {

  public long corpId;
  public String corpName;
  public int corpStatus;
  public String corpLogo;
  public long followAgentStaffId;
}
