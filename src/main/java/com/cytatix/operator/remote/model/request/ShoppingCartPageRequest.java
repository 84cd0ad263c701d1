/*
 * Paged items of one cart, filtered by category and sorted by sortKey. The interface version
 * defaults to the new one.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class ShoppingCartPageRequest extends PageRequest {
  public int correctNum;
  public long cartId;
  public long categoryId;
  public String sortKey;
  /**
   * 0=旧接口，1=新接口
   */
  public int interfaceVersion = 1;
}
