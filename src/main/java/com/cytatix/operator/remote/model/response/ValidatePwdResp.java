/*
 * Password validation response carrying a code string.
 */
package com.cytatix.operator.remote.model.response;


public class ValidatePwdResp {

  public String code;
}
