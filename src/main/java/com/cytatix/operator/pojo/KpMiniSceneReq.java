/*
 * Request body carrying a token, a uuid, a staff id, the company name and admin contact details.
 */
package com.cytatix.operator.pojo;

public class KpMiniSceneReq {
  public String token;
  public String uuid;
  public long staffId;
  public String corpName;
  public String adminName;
  public String adminPhone;
}
