/*
 * Page request for the renewal records of one service type.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class RenewRecordRequest extends PageRequest {
  public int serviceType;
}
