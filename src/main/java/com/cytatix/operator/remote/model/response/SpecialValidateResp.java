/*
 * Special validation result: a token, initialised non-null, and a show flag.
 */
package com.cytatix.operator.remote.model.response;

public class SpecialValidateResp {

  public String token = "";
  public boolean show;

}
