/*
 * Paged items of one stock cart, filtered by staff, category, search text and a boxed label
 * printing flag, with a sort key and direction.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class StockShoppingCartPageRequest extends PageRequest {
  public long cartId;
  public long staffId;
  public int sortDirection;
  public long categoryId;
  public String searchContent;
  public Boolean labelPrinting;
  public String sortKey;
}
