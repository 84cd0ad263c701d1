/*
 * Paged query for merged delivery tasks by staff, print status and sort, with a forceMerge flag
 * and a list of task ids.
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class MergeDeliveryPageRequest extends PageRequest {
  public long staffId;
  public String sortKey;
  public String sortDirection;
  public int printStatus;
  /**
   * Written through JsonHelper.BooleanSerializer instead of Gson's default boolean form.
   */
  @JsonAdapter(JsonHelper.BooleanSerializer.class)
  public boolean forceMerge;
  /**
   * toOrderIds
   */
  public List<Long> taskIds;


  /**
   * Starts taskIds as an empty list, so callers can add ids without a null check.
   */
  public MergeDeliveryPageRequest() {
    this.taskIds = new ArrayList<>();
  }
}
