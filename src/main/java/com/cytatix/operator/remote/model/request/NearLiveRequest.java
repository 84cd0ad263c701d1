/*
 * Paged request whose type is 4 unless a caller changes it.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class NearLiveRequest extends PageRequest {
  public int type = 4;
}
