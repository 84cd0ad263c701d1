/*
 * Generic response with a boolean outcome and an accompanying message string.
 */
package com.cytatix.operator.remote.model.response;

public class ApiMsgResp {
  public boolean result;
  public String msg;
}
