/*
 * Stock order check result that adds an includeCostResult flag to ValidateResult.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.ValidateResult;

public class CheckStockOrderResp extends ValidateResult {

  public boolean includeCostResult;
}
