/*
 * Inventory product search result wrapping a single Product.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Product;


public class SearchProductForInventoryResp {

  public Product product;
}
