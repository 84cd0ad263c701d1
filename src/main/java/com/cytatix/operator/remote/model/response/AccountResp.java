/*
 * Response holding only the account id returned by the server.
 */
package com.cytatix.operator.remote.model.response;

public class AccountResp {
  public long accountId;
}
