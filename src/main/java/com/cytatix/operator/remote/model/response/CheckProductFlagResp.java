/*
 * Response holding a single boolean result for a product flag check.
 */
package com.cytatix.operator.remote.model.response;

public class CheckProductFlagResp {
  public boolean result;
}
