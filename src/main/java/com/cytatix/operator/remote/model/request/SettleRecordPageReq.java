/*
 * Paged settlement records by type, optionally for one customer, supplier or staff member.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class SettleRecordPageReq extends PageRequest {
  public int type;
  public Long customerId;
  public Long supplierId;
  public Long staffId;
}
