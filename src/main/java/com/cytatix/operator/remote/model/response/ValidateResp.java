/*
 * Validation result with a status code plus token and openId, both initialised non-null.
 */
package com.cytatix.operator.remote.model.response;


public class ValidateResp {

  public String token = "";
  public String openId = "";
  public int status;
}
