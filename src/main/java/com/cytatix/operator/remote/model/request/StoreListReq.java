/*
 * Paged store list for one staff member; doUse chooses between stores and suppliers.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class StoreListReq extends PageRequest {
  //  0：门店查询；1：供应商查询
  public double doUse;
  public long staffId;

}
