/*
 * Error detail naming the account and the corporation involved.
 */
package com.cytatix.operator.remote.model.response;


public class CorpErrorRes {

  public String account;
  public String corpName;
}
