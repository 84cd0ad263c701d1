/*
 * Starts clearing the debts of a customer or supplier and lists the arrears orders involved. The
 * list starts empty, never null.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class StartClearDebtRequest {

  public long corpId;
  public Long customerId;
  public Long supplierId;
  public List<ClearDebtOrderRequest.ArrearsOrderBean> clearArrearEntityList = new ArrayList<>();
}
