/*
 * Response after choosing a corporation, returning a token and a bigToken.
 */
package com.cytatix.operator.remote.model.response;


public class ChooseCorpResp {

  public String token;
  public String bigToken;
}
