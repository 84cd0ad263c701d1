/*
 * Paged sale flow of one product, with an optional time ceiling and ids to exclude.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class SaleFlowPageRequest extends PageRequest {
  public long productId;
  public Long maxTime;
  public List<String> excludeIds;
}
