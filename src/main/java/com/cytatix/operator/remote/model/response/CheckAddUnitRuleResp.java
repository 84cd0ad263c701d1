/*
 * Response to a unit-rule check, carrying only a message string.
 */
package com.cytatix.operator.remote.model.response;

public class CheckAddUnitRuleResp {

  public String msg;

}
