/*
 * Paged query for the detail rows of one order, with a staff id and a readPrimary flag.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class OrderDetailPageRequest extends PageRequest {
  public long orderId;
  public long staffId;
  public boolean readPrimary;
}
