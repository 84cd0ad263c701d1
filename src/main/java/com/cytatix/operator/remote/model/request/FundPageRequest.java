/*
 * Paged fund query filtered by business types, store, pay type and custom flow types, with sort
 * settings. newModel starts true, and every other primitive starts at false or zero.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class FundPageRequest extends PageRequest {

  public List<Integer> bizTypes;
  public Long storeId;
  public Long payTypeId;
  public String sortKey;
  public int sortDirection;
  public List<Integer> customFlowTypes;
  public List<String> excludeIds;
  public Long maxTime;
  public int pageModel;
  public boolean newModel = true;
}
